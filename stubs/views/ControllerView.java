// Stands in for ExoPlayer's control view under a third name.
package views;

import android.content.Context;
import android.util.AttributeSet;

public class ControllerView extends t6.k_2 {
    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
