// Stands in for ExoPlayer's PlayerView; the behaviour is StyledPlayerView's.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

public class PlayerView extends StyledPlayerView {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** shouldShowControllerIndefinitely. */
    public final boolean e() {
        return g();
    }

    /** showController(indefinitely). */
    public final void f(boolean indefinitely) {
        h(indefinitely);
    }
}
