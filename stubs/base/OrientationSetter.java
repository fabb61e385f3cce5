// Stands in for androidx AppCompatDelegate's default night mode.
package base;

public final class OrientationSetter {
    public static int mode = -100;

    public static void setNightMode(int nightMode) {
        mode = nightMode;
    }

    public static void setMode(int nightMode) {
        setNightMode(nightMode);
    }
}
