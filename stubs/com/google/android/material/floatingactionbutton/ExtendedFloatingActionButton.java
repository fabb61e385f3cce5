// Stand-in for Material's ExtendedFloatingActionButton: a Button whose e(int) shows, hides, shrinks or extends it.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
    /** Padding at the start and end while extended. */
    public int extendedPaddingStart;
    public int extendedPaddingEnd;
    private CharSequence extendedText;

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        extendedPaddingStart = getPaddingStart();
        extendedPaddingEnd = getPaddingEnd();
    }

    public int getCollapsedPadding() {
        return getPaddingTop();
    }

    /** performMotion: 0 show, 1 hide, 2 shrink (icon only), 3 extend (icon and text). */
    public void e(int motion) {
        switch (motion) {
            case 0:
                setVisibility(VISIBLE);
                break;
            case 1:
                setVisibility(GONE);
                break;
            case 2:
                if (extendedText == null) {
                    extendedText = getText();
                    setText("");
                }
                break;
            default:
                if (extendedText != null) {
                    setText(extendedText);
                    extendedText = null;
                }
                break;
        }
    }
}
