// Stands in for androidx ActivityResult: the result code and data of a started activity.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int C;
    public final Intent D;

    public a_2(int resultCode, Intent data) {
        C = resultCode;
        D = data;
    }
}
