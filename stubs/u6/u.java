// Stands in for ExoPlayer's DefaultDataSource.Factory.
package u6;

import android.content.Context;

public final class u {
    public final Context context;

    public u(Context context) {
        this.context = context;
    }
}
