// Compile-only stand-in for the AdMob AdRequest builder data: network extras and test devices.
package adrequest;

import android.os.Bundle;

import java.util.HashSet;

public final class AdMobExtras {
    public final Bundle adapterExtras = new Bundle();
    public final HashSet<String> testDevices = new HashSet<>();
}
