// Compile-only stand-in for Firebase Sessions' SessionEvents, holding its JSON encoder.
package com.google.firebase.sessions;

import com.google.android.gms.internal.ads.mx;

public final class SessionEvents {
    public static mx SESSION_EVENT_ENCODER;
}
