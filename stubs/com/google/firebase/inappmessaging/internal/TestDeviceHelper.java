// Compile-only stand-in for Firebase in-app messaging's TestDeviceHelper.
package com.google.firebase.inappmessaging.internal;

public class TestDeviceHelper {
    public boolean isTestDevice;
    public boolean isFreshInstall;
    public int foregroundCount;
    public SharedPreferencesUtils preferences;
}
