// Compile-only stand-in for the Firebase Performance AndroidLogger.
package com.google.firebase.perf.logging;

public class AndroidLogger {
    private static final AndroidLogger INSTANCE = new AndroidLogger();

    public static AndroidLogger getInstance() {
        return INSTANCE;
    }

    public void warn(String message) {
    }

    public void log(String message) {
    }
}
