// Compile-only stand-in for a GMS measurement flag supplier holder.
package com.google.android.gms.internal.measurement;

public final class o7_2 {
    public static final o7_2 D = new o7_2();
    public final p7_2 C = new p7_2();
}
