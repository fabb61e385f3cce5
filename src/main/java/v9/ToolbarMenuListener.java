package v9;

import android.view.MenuItem;

import com.video.go.PlayActivity;
import com.video.go.R;

/**
 * Toolbar menu listener. Kind 5 is PlayActivity's menu: the first item opens the settings
 * dialog and the second the options dialog.
 */
public final class ToolbarMenuListener implements androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public ToolbarMenuListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            default: {
                PlayActivity activity = (PlayActivity) target;
                if (item.getItemId() == R.id.group_item1) {
                    activity.settingsDialog.show();
                    return true;
                }
                if (item.getItemId() == R.id.group_item2) {
                    activity.optionsDialog.show();
                    return true;
                }
                return false;
            }
        }
    }
}
