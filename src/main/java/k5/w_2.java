package k5;

import android.content.Context;
import android.content.SharedPreferences;

/** RemoveAdsActivity's ad manager: keeps whether the ads are removed. */
public final class w_2 {
    public final SharedPreferences prefs;

    public w_2(Context context) {
        prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    public void setAdsRemoved(boolean removed) {
        prefs.edit().putBoolean("adsRemoved", removed).apply();
    }
}
