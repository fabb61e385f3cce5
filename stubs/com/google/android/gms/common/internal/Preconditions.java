// Stands in for Play services' Preconditions (its state check, message first).
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static void checkState(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }
}
