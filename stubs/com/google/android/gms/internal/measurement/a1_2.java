// Stands in for Firebase Analytics' log-event task: origin, name, parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class a1_2 {
    public final g1_2 sink;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;

    public a1_2(g1_2 sink, String origin, String name, Bundle params, boolean fromApp) {
        this.sink = sink;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
    }
}
