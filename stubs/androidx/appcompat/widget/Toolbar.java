// Stand-in for androidx appcompat Toolbar: a framework Toolbar that inflates its app:menu and starts its own working ActionMode.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

public class Toolbar extends android.widget.Toolbar {
    public g4_2 n0;
    public final MenuHost l0 = new MenuHost();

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

    public void setOnMenuItemClickListener(g4_2 listener) {
        n0 = listener;
        super.setOnMenuItemClickListener(listener);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        Mode mode = new Mode(callback);
        if (!callback.onCreateActionMode(mode, mode.menu)) {
            return null;
        }
        callback.onPrepareActionMode(mode, mode.menu);
        return mode;
    }

    /** The menu host's item check: nothing here claims an item before the click listener. */
    public static final class MenuHost {
        public boolean z() {
            return false;
        }
    }

    /** An action mode with a real menu whose items go to onActionItemClicked; finish() ends it once, through onDestroyActionMode. */
    final class Mode extends ActionMode {
        final ActionMode.Callback callback;
        final PopupMenu popup = new PopupMenu(getContext(), Toolbar.this);
        final Menu menu = popup.getMenu();
        CharSequence title;
        CharSequence subtitle;
        View customView;
        boolean finished;

        Mode(ActionMode.Callback callback) {
            this.callback = callback;
            popup.setOnMenuItemClickListener(item -> callback.onActionItemClicked(this, item));
        }

        @Override
        public void setTitle(CharSequence title) {
            this.title = title;
        }

        @Override
        public void setTitle(int resId) {
            setTitle(getContext().getText(resId));
        }

        @Override
        public void setSubtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
        }

        @Override
        public void setSubtitle(int resId) {
            setSubtitle(getContext().getText(resId));
        }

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
