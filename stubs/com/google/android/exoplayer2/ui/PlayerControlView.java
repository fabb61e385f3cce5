// Stands in for ExoPlayer's PlayerControlView: the app's layout holds its children; the player view shows and hides it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PlayerControlView extends FrameLayout {
    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public final void hide() {
        for (android.view.ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof StyledPlayerView) {
                ((StyledPlayerView) p).hideController();
                return;
            }
        }
        setVisibility(View.GONE);
    }
}
