// Stands in for androidx AppCompatDelegate under its shrunk name (setDefaultNightMode; see base.OrientationSetter).
package f;

public final class t_2 {
    public static void k(int nightMode) {
        base.OrientationSetter.setNightMode(nightMode);
    }
}
