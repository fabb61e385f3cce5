// Compile-only stand-in for a GMS measurement flag set read through o7_2.
package com.google.android.gms.internal.measurement;

public final class p7_2 {
    public Object b() {
        return this;
    }
}
