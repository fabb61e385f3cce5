// Stands in for an R8-merged Google library helper: string joins, and the unused builder argument.
package com.google.android.gms.internal.ads;

public final class rv0 {
    public static String h(String text, int number) {
        return text + number;
    }

    public static String i(String first, String second, String third) {
        return first + second + third;
    }
}
