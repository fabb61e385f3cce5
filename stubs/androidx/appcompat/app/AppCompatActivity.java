// Stands in for androidx AppCompatActivity: its configuration takes the default night mode (AppCompatDelegate).
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Unlike AppCompat, no inflater factory swaps framework widgets for AppCompat ones here.
 */
public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Configuration night = new Configuration();
        night.uiMode = AppCompatDelegate.night(context);
        applyOverrideConfiguration(night);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.created(this);
    }

    @Override
    protected void onDestroy() {
        AppCompatDelegate.live.remove(this);
        super.onDestroy();
    }
}
