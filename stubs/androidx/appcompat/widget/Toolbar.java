// Stand-in for androidx appcompat Toolbar: a framework Toolbar that inflates its app:menu and shows its working ActionMode in its place.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;

import androidx.core.view.MenuHostHelper;

/**
 * Unlike androidx, whose Toolbar extends ViewGroup, this one is a framework Toolbar, so it passes
 * instanceof android.widget.Toolbar checks.
 */
public class Toolbar extends android.widget.Toolbar {
    public interface OnMenuItemClickListener extends android.widget.Toolbar.OnMenuItemClickListener {
    }

    public OnMenuItemClickListener mOnMenuItemClickListener;
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    private Mode shown;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int menu = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menu != 0) {
            inflateMenu(menu);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
        super.setOnMenuItemClickListener(listener);
    }

    /**
     * Unlike androidx Toolbar, which leaves action modes to its parents, this shows the mode
     * inside the toolbar itself, ending any mode it already shows first.
     */
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        if (shown != null) {
            shown.finish();
        }
        Mode mode = new Mode(callback);
        if (!callback.onCreateActionMode(mode, mode.menu)) {
            return null;
        }
        mode.show(true);
        callback.onPrepareActionMode(mode, mode.menu);
        return mode;
    }

    /**
     * An action mode shown in the toolbar's place: its title, subtitle and menu items replace the toolbar's
     * while it lives; a tapped item goes to onActionItemClicked; finish() ends it once, through
     * onDestroyActionMode, and gives the toolbar back.
     */
    final class Mode extends ActionMode {
        final ActionMode.Callback callback;
        final ActionMenuView menuView = new ActionMenuView(getContext());
        final Menu menu = menuView.getMenu();
        CharSequence title;
        CharSequence subtitle;
        CharSequence toolbarTitle;
        CharSequence toolbarSubtitle;
        View customView;
        boolean finished;

        Mode(ActionMode.Callback callback) {
            this.callback = callback;
            menuView.setOnMenuItemClickListener(item -> callback.onActionItemClicked(this, item));
        }

        /** Puts the mode's title, subtitle and items on the toolbar in place of its own, or gives them back. */
        void show(boolean show) {
            if (show) {
                toolbarTitle = Toolbar.this.getTitle();
                toolbarSubtitle = Toolbar.this.getSubtitle();
            }
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ActionMenuView) {
                    getChildAt(i).setVisibility(show ? GONE : VISIBLE);
                }
            }
            Toolbar.this.setTitle(show ? title : toolbarTitle);
            Toolbar.this.setSubtitle(show ? subtitle : toolbarSubtitle);
            if (show) {
                addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
            } else {
                removeView(menuView);
            }
            shown = show ? this : null;
        }

        @Override
        public void setTitle(CharSequence title) {
            this.title = title;
            if (shown == this) {
                Toolbar.this.setTitle(title);
            }
        }

        @Override
        public void setTitle(int resId) {
            setTitle(getContext().getText(resId));
        }

        @Override
        public void setSubtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
            if (shown == this) {
                Toolbar.this.setSubtitle(subtitle);
            }
        }

        @Override
        public void setSubtitle(int resId) {
            setSubtitle(getContext().getText(resId));
        }

        /**
         * The view is only stored: unlike framework and AppCompat modes, which show a custom view
         * in place of the title, nothing here displays it.
         */
        @Override
        public void setCustomView(View view) {
            customView = view;
        }

        @Override
        public void invalidate() {
            callback.onPrepareActionMode(this, menu);
        }

        @Override
        public void finish() {
            if (!finished) {
                finished = true;
                callback.onDestroyActionMode(this);
                if (shown == this) {
                    show(false);
                }
            }
        }

        @Override
        public Menu getMenu() {
            return menu;
        }

        @Override
        public CharSequence getTitle() {
            return title;
        }

        @Override
        public CharSequence getSubtitle() {
            return subtitle;
        }

        @Override
        public View getCustomView() {
            return customView;
        }

        @Override
        public MenuInflater getMenuInflater() {
            return new MenuInflater(getContext());
        }
    }
}
