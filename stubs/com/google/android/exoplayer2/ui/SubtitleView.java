// Stands in for ExoPlayer's SubtitleView: it keeps its text size (no cues are rendered).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SubtitleView extends FrameLayout {
    public float fractionalTextSize = 0.0533f;

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setFractionalTextSize(float fraction) {
        fractionalTextSize = fraction;
        invalidate();
    }
}
