// Compile-only stand-in for a GMS measurement flag check.
package com.google.android.gms.internal.measurement;

public final class r9_2 {
    public static void c() {
    }
}
