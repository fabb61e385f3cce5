// Stands in for ExoPlayer's PlayerView and its ControllerVisibilityListener; the behaviour is StyledPlayerView's.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

public class PlayerView extends StyledPlayerView {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** PlayerView.ControllerVisibilityListener. */
    public interface ControllerVisibilityListener {
        /** Controller visibility changed (View.VISIBLE or View.GONE). */
        void onVisibilityChanged(int visibility);
    }
}
