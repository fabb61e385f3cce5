// Compile-only stand-in for Firebase in-app messaging's TestDeviceHelper.
package app.adapter;

public class TestDeviceHelper {
    public boolean isTestDevice;
    public boolean isFreshInstall;
    public int foregroundCount;
    public PreferenceStore preferences;
}
