// Stand-in for Material's BottomNavigationView: one tab per item of its app:menu; a tap calls the listener and checks the item, drawn in the accent colour.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private OnItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub sets no limit on the number of items, while the library throws when its menu
        // holds more than five.
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        menu.setGroupCheckable(0, true, true);
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{accent.data, tab.getCurrentTextColor()});
            tab.setTextColor(colors);
            tab.setCompoundDrawableTintList(colors);
            tab.setOnClickListener(v -> select(item));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (menu.size() > 0) {
            menu.getItem(0).setChecked(true);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(MenuItem item) {
        // The listener is called on every tap, even on the item that is already checked. In the
        // library, a reselected listener, if one is set, takes taps on the checked item instead.
        if (listener == null || listener.onNavigationItemSelected(item)) {
            item.setChecked(true);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount() && i < menu.size(); i++) {
            getChildAt(i).setSelected(menu.getItem(i).isChecked());
        }
        super.dispatchDraw(canvas);
    }

    /** NavigationBarView.OnItemSelectedListener: true selects the item. */
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
