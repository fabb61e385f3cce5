// Stand-in for Material's MaterialButtonToggleGroup: a row of buttons of which one is checked and drawn in the accent colour.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The checked button's text is drawn in the accent colour. */
    @Override
    public void onViewAdded(View child) {
        TypedValue accent = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        TextView button = (TextView) child;
        button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{accent.data, button.getCurrentTextColor()}));
    }

    /** Sets the child's checked state; checking one unchecks the others. */
    public void setCheckedStateForView(int id, boolean checked) {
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
