// Stands in for Google Mobile Ads' AdView (a banner) under its R8 name.
package y6;

import android.content.Context;

public class g_2 extends app.timer.CountdownTimer {
    public g_2(Context context) {
        super(context);
    }
}
