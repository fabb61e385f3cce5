// Stands in for Firebase Analytics' measurement sink: keeps the events it is given.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class g1_2 {
    public final List<a1_2> events = new ArrayList<>();

    public void b(a1_2 event) {
        events.add(event);
    }
}
