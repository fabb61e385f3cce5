// Stands in for androidx AppCompatActivity: its configuration takes the default night mode (base.OrientationSetter).
package f;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

public class o_2 extends androidx.fragment.app.d0_2 {
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Configuration night = new Configuration();
        night.uiMode = base.OrientationSetter.night(context);
        applyOverrideConfiguration(night);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        base.OrientationSetter.created(this);
    }

    @Override
    protected void onDestroy() {
        base.OrientationSetter.live.remove(this);
        super.onDestroy();
    }
}
