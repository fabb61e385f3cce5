// Stands in for ExoPlayer's control view under a second name.
package controls;

import android.content.Context;
import android.util.AttributeSet;

public class PlayerControllerView extends t6.k_2 {
    public PlayerControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
