/*
 * Holds the views of the list layouts so fragment code reaches each one through a final field
 * instead of looking it up again. The constructor copies each view argument into the field of the
 * same name, and nothing reassigns them afterwards. A view added to or renamed in the layout
 * therefore needs both a new field and a new constructor argument.
 */
package viewbinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding of fragment_videos and fragment_audios, which share their ids.
 */
public final class VideosBinding {
    public final Button folderButton;
    public final Button buttonStorage;
    public final ExtendedFloatingActionButton extFloatingActionButton;
    public final LinearLayout layoutIsNullList;
    public final LinearLayout layoutIsStorage;
    public final RecyclerView recyclerview;
    public final RecyclerView recyclerviewFolder;
    public final SwipeRefreshLayout swipeList;
    public final TextView textVideoNu;
    public final MaterialToolbar topAppBar;

    /**
     * Arguments must come in the declared order. Several share a type (two Buttons, two
     * LinearLayouts, two RecyclerViews), so a swapped pair still compiles but binds the wrong
     * view.
     */
    public VideosBinding(CoordinatorLayout root, Button folderButton, Button buttonStorage,
                         ExtendedFloatingActionButton extFloatingActionButton, LinearLayout layoutIsNullList,
                         LinearLayout layoutIsStorage, RecyclerView recyclerview, RecyclerView recyclerviewFolder,
                         SwipeRefreshLayout swipeList, TextView textVideoNu, MaterialToolbar topAppBar, int layout) {
        this.folderButton = folderButton;
        this.buttonStorage = buttonStorage;
        this.extFloatingActionButton = extFloatingActionButton;
        this.layoutIsNullList = layoutIsNullList;
        this.layoutIsStorage = layoutIsStorage;
        this.recyclerview = recyclerview;
        this.recyclerviewFolder = recyclerviewFolder;
        this.swipeList = swipeList;
        this.textVideoNu = textVideoNu;
        this.topAppBar = topAppBar;
    }
}
