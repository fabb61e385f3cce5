// Stands in for ExoPlayer's PlayerControlView: the app's layout holds its children; the player view shows and hides it.
package t6;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class k_2 extends FrameLayout {
    public k_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** isVisible. */
    public final boolean d() {
        return getVisibility() == View.VISIBLE;
    }

    /** hide. */
    public final void b() {
        for (android.view.ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof com.google.android.exoplayer2.ui.StyledPlayerView) {
                ((com.google.android.exoplayer2.ui.StyledPlayerView) p).b();
                return;
            }
        }
        setVisibility(View.GONE);
    }
}
