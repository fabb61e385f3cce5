// Compile-only stand-in for the AdMob mediation adapter class whose name keys the extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
