// Stand-in for Material's MaterialButtonToggleGroup: a row of buttons of which one is checked.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the child's checked state; checking one unchecks the others. */
    public void b(int id, boolean checked) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() != id && !checked) {
                continue;
            }
            boolean on = child.getId() == id && checked;
            child.setSelected(on);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(on);
            }
        }
    }
}
