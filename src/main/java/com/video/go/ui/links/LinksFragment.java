/*
 * Shows saved links from a local SQLite table as a grid or a list, with a search dialog, a toolbar
 * menu and a button that opens an edit dialog. onCreateView looks up the required views and builds
 * the binding. It then replaces the shared static database helper and reads the table through
 * loadLinks, but only when the view model has no data source yet. loadLinks fills the view model's
 * list and publishes it through a LiveData, which an observer tied to the view's lifecycle
 * receives. The layout follows a stored preference, and onDestroyView ends any open selection mode
 * before dropping the binding.
 */
package com.video.go.ui.links;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.support.v4.media.session.k_2;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinksBinding;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.links.EditLinkDialog;
import app.links.LinkAdapter;
import app.links.LinkItem;
import app.links.LinkViewModel;
import app.links.SearchDialog;

import database.DatabaseHelper;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.video.go.R;

import app.adapter.DispatchAdapter;

import java.util.ArrayList;

import util.DisplayUtils;

import app.ui.LinksDismissListener;
import app.ui.MultiClickListener;
import app.ui.FragmentDataObserver;

import app.image.FabScrollListener;

public class LinksFragment extends Fragment {
    public static boolean isLoaded;

    public MenuItem viewListGridItem;
    public LinksBinding binding;
    public SharedPreferences prefs;
    public RecyclerView linksRecyclerView;
    public LinearLayout emptyLayout;
    public ArrayList links = new ArrayList<>();
    public SearchDialog searchDialog;
    public MaterialToolbar toolbar;
    public LinkViewModel viewModel;
    /**
     * Static, so one helper is shared by every instance of this fragment; each onCreateView closes
     * the current one and installs a new one.
     */
    public static DatabaseHelper dbHelper;
    /**
     * Static; holds the cursor of the latest query, which loadLinks closes after reading, so it
     * cannot be read afterwards.
     */
    public static Cursor linkCursor;
    public ExtendedFloatingActionButton fab;
    public FragmentActivity hostActivity;
    public LinkAdapter linkAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_links, container, false);
        // Each required view is looked up in the inflated tree, and a missing one stops view
        // creation with a NullPointerException that names its resource ID.
        ExtendedFloatingActionButton extFab = (ExtendedFloatingActionButton) com.bumptech.glide.f_2.findChildViewById(view,
                R.id.extFloatingActionButton);
        if (extFab == null) {
            throw missingView(view, R.id.extFloatingActionButton);
        }
        LinearLayout fabContainer = (LinearLayout) com.bumptech.glide.f_2.findChildViewById(view,
                R.id.layout_extFloatingActionButton);
        if (fabContainer == null) {
            throw missingView(view, R.id.layout_extFloatingActionButton);
        }
        LinearLayout nullListLayout = (LinearLayout) com.bumptech.glide.f_2.findChildViewById(view, R.id.layout_is_null_list);
        if (nullListLayout == null) {
            throw missingView(view, R.id.layout_is_null_list);
        }
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.f_2.findChildViewById(view, R.id.recyclerview);
        if (recyclerView == null) {
            throw missingView(view, R.id.recyclerview);
        }
        MaterialToolbar topAppBar = (MaterialToolbar) com.bumptech.glide.f_2.findChildViewById(view, R.id.topAppBar);
        if (topAppBar == null) {
            throw missingView(view, R.id.topAppBar);
        }
        binding = new LinksBinding((CoordinatorLayout) view, extFab, fabContainer, nullListLayout, recyclerView, topAppBar);
        CoordinatorLayout root = (CoordinatorLayout) binding.root;

        hostActivity = getActivity();
        // Preferences file "f" supplies the "isListGridLink" choice read further down.
        prefs = requireActivity().getSharedPreferences("f", Context.MODE_PRIVATE);

        emptyLayout = (LinearLayout) binding.layoutIsNullList;
        linksRecyclerView = (RecyclerView) binding.recyclerview;
        fab = (ExtendedFloatingActionButton) binding.extFloatingActionButton;
        toolbar = (MaterialToolbar) binding.topAppBar;

        searchDialog = new SearchDialog(binding);
        searchDialog.dismissListener = new LinksDismissListener(5, this);

        // The ranking action is hidden on this screen.
        toolbar.getMenu().findItem(R.id.item_ranking).setVisible(false);
        toolbar.setOnMenuItemClickListener(new DispatchAdapter(16, this));

        // dbHelper and linkCursor are static, so every new view replaces the helper (and a load the
        // cursor) shared by all instances. The previous helper is closed first.
        if (dbHelper != null) dbHelper.close();
        dbHelper = new DatabaseHelper(getContext(), 1);
        viewListGridItem = toolbar.getMenu().findItem(R.id.viewListGrid);

        //set data
        viewModel = (LinkViewModel) new k_2(this).n(LinkViewModel.class);
        // The view model outlives the view, so the table is read only when no data source exists
        // yet. A recreated view reuses the list already published, and its observer receives the
        // current value without a new query.
        if (viewModel.dataSource == null) {
            viewModel.dataSource = new androidx.lifecycle.MutableLiveData();
            loadLinks();
        }
        //get data
        viewModel.dataSource.observe(getViewLifecycleOwner(), new FragmentDataObserver(3, this));

        // A missing preference means grid, with the column count taken from spanCount(requireContext(), 150).
        if (prefs.getBoolean("isListGridLink", true)) {
            viewListGridItem.setIcon(R.drawable.ic_view_agenda_fill0_wght400_grad_25_opsz48);
            linksRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(DisplayUtils.spanCount(requireContext(), 150)));
        } else {
            viewListGridItem.setIcon(R.drawable.ic_grid_view_fill0_wght400_grad_25_opsz48);
            linksRecyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        }

        // EditLinkDialog receives the linkAdapter reference held at this moment, so a later
        // assignment to the field does not reach this dialog.
        fab.setOnClickListener(new MultiClickListener(this, 6, new EditLinkDialog(linkAdapter, viewModel)));

        // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
        // listener here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            linksRecyclerView.setOnScrollChangeListener(new FabScrollListener(2, this));
        }

        return root;
    }

    /** Reads the table's rows into the view model, newest first, and publishes them. */
    public final void loadLinks() {
        // Needs dbHelper and viewModel.dataSource to be set; onCreateView assigns both before it
        // calls this method.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        linkCursor = db.rawQuery("SELECT * FROM listLinkTab", null);
        viewModel.links = new ArrayList<>();
        Cursor cursor = linkCursor;

        // getColumnIndex returns -1 when a column name is absent from the result.
        int idColumn = cursor.getColumnIndex("id");
        int urlColumn = cursor.getColumnIndex("link");
        int titleColumn = cursor.getColumnIndex("name");

        while (cursor.moveToNext()) {
            LinkItem item = new LinkItem();
            item.id = cursor.getInt(idColumn);
            item.url = cursor.getString(urlColumn);
            item.name = cursor.getString(titleColumn);
            // Inserting at index 0 reverses the cursor order: rows read as A, B, C end up as C, B,
            // A.
            viewModel.links.add(0, item);
        }
        // Closed before publishing, so the static linkCursor then refers to a closed cursor.
        cursor.close();
        // setValue must run on the main thread, and it delivers the new list to active observers.
        viewModel.dataSource.setValue(viewModel.links);
    }

    // Builds the exception thrown when a required view is missing from the layout.
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // Sets the flag that the fragment manager checks after a lifecycle callback, in place of a
        // super call.
        mCalled = true;
        if (linkAdapter != null) {
            ActionMode mode;
            // Ends an open selection action mode and clears its callback, so the adapter keeps
            // nothing from the old view.
            if ((mode = linkAdapter.actionMode) != null) {
                mode.finish();
                linkAdapter.selectionCallback = null;
            }
        }
        // Clears the binding once the view is gone.
        binding = null;
    }

    @Override
    public final void onResume() {
        // Only marks the callback as handled; nothing is reloaded on resume.
        mCalled = true;
    }
    
}
