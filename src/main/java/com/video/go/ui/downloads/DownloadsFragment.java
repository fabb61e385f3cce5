/*
 * Shows entries read from the listDownloadTab table, through a DatabaseHelper, in one linear list
 * with swipe-to-refresh. onCreateView checks each required view and builds the binding. It then
 * replaces the static helper and cursor and, when the storage check passes and the query returns
 * columns, creates the view model's LiveData and observes it. loadDownloads, run from swipe
 * refresh, repeats the query, pushes the filtered items into the LiveData and the static
 * downloadList, and creates the adapter on first use. Static fields keep the host activity,
 * helper, cursor and list across view rebuilds.
 */
package com.video.go.ui.downloads;

import app.download.DownloadsAdapter;
import app.download.DownloadsMenuListener;
import app.download.SearchDialogFragment;
import app.download.DownloadsViewModel;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.DownloadsBinding;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.PermissionChecks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.video.go.R;


import java.util.ArrayList;

import database.DatabaseHelper;

import views.ActionClickListener;

import app.ui.DialogDismissListener;
import app.ui.FragmentDataObserver;

public class DownloadsFragment extends Fragment {

    /**
     * Shared list, replaced on each loadDownloads that gets columns back with the view model's
     * items; the adapter is created from it.
     */
    public static ArrayList downloadList = new ArrayList<>();
    public static FragmentActivity hostActivity;
    /**
     * Static helper and cursor, replaced on each onCreateView. loadDownloads closes the cursor
     * directly, so it needs onCreateView to have opened one first.
     */
    public static DatabaseHelper dbHelper;
    public static Cursor downloadCursor;

    public DownloadsBinding binding;
    public LinearLayout permissionLayout;
    public LinearLayout emptyLayout;
    public RecyclerView downloadRecycler;
    public DownloadsAdapter downloadAdapter;
    public DownloadsViewModel downloadViewModel;
    public MaterialToolbar toolbar;
    public ActivityResultLauncher permissionLauncher;
    public SearchDialogFragment searchDialog;

    public static final String EMPTY_TEXT = "";

    public final String[] storagePermissions = new String[]
            {
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            };


    /**
     * Builds the binding from seven looked-up views and throws, naming the first missing id; the
     * rest of the setup runs only when all are found.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.button_storage;
        Button buttonStorage = (Button) com.bumptech.glide.f_2.findChildViewById(view, R.id.button_storage);
        if (buttonStorage != null) {
            missingId = R.id.layout_is_null_list;
            LinearLayout nullListLayout = (LinearLayout) com.bumptech.glide.f_2.findChildViewById(view, R.id.layout_is_null_list);
            if (nullListLayout != null) {
                missingId = R.id.layout_is_storage;
                LinearLayout storageLayout = (LinearLayout) com.bumptech.glide.f_2.findChildViewById(view, R.id.layout_is_storage);
                if (storageLayout != null) {
                    missingId = R.id.recyclerview;
                    RecyclerView recycler = (RecyclerView) com.bumptech.glide.f_2.findChildViewById(view, R.id.recyclerview);
                    if (recycler != null) {
                        missingId = R.id.swipeList;
                        SwipeRefreshLayout swipeList = (SwipeRefreshLayout) com.bumptech.glide.f_2.findChildViewById(view,
                                R.id.swipeList);
                        if (swipeList != null) {
                            missingId = R.id.topAppBar;
                            MaterialToolbar topAppBar = (MaterialToolbar) com.bumptech.glide.f_2.findChildViewById(view,
                                    R.id.topAppBar);
                            if (topAppBar != null) {
                                missingId = R.id.topAppBar1;
                                AppBarLayout appBar = (AppBarLayout) com.bumptech.glide.f_2.findChildViewById(view,
                                        R.id.topAppBar1);
                                if (appBar != null) {
                                    binding = new DownloadsBinding((CoordinatorLayout) view, buttonStorage, nullListLayout,
                                            storageLayout, recycler, swipeList, topAppBar, appBar);
                                    CoordinatorLayout root = (CoordinatorLayout) binding.root;
                                    requireActivity().getSharedPreferences("f", Context.MODE_PRIVATE);
                                    hostActivity = requireActivity();

                                    // The search dialog is built per view and takes the whole
                                    // binding.
                                    searchDialog = new SearchDialogFragment(binding);
                                    searchDialog.dismissListener = new DialogDismissListener(1, this);

                                    permissionLayout = (LinearLayout) binding.layoutIsStorage;
                                    emptyLayout = (LinearLayout) binding.layoutIsNullList;
                                    Button storageButton = (Button) binding.buttonStorage;
                                    downloadRecycler = (RecyclerView) binding.recyclerview;
                                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) binding.swipeList;

                                    toolbar = (MaterialToolbar) binding.topAppBar;
                                    // The toolbar menu's ranking item is hidden on this screen.
                                    toolbar.getMenu().findItem(R.id.item_ranking).setVisible(false);
                                    toolbar.setOnMenuItemClickListener(new DownloadsMenuListener(this, 0));

                                    Context context = getContext();
                                    // Static and replaced each time the view is created; the
                                    // previous helper is closed first.
                                    if (dbHelper != null) dbHelper.close();
                                    dbHelper = new DatabaseHelper(context, 2);
                                    Menu toolbarMenu = toolbar.getMenu();
                                    MenuItem item = toolbarMenu.findItem(R.id.viewListGrid);
                                    // The viewListGrid item is given a replay icon, and the list
                                    // stays linear.
                                    item.setIcon(R.drawable.ic_replay_fill0_wght400_grad0_opsz24__1_);
                                    downloadRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

                                    // loadDownloads runs synchronously on the main thread, so the
                                    // spinner can be stopped as soon as it returns.
                                    swipeRefresh.setOnRefreshListener(() -> {
                                        loadDownloads();
                                        swipeRefresh.setRefreshing(false);
                                    });

                                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                                    if (downloadCursor != null) downloadCursor.close();
                                    // SELECT * returns the table's columns even when there are no
                                    // rows. The column check below therefore tests that the query
                                    // has columns, not that entries exist, and an empty table
                                    // still gets the view model, with an empty list.
                                    downloadCursor = db.rawQuery("SELECT * FROM listDownloadTab", null);

                                    if (
                                            PermissionChecks.hasStoragePermissions(getContext())
                                                    &&
                                                    downloadCursor.getColumnCount() > 0) {

                                        permissionLayout.setVisibility(View.GONE);
                                        downloadViewModel = (DownloadsViewModel) new android.support.v4.media.session.k_2(this).n(DownloadsViewModel.class);

                                        // Null only on first use of this view model. Later views
                                        // reuse its stored items, which LiveData delivers to the
                                        // new observer.
                                        if (downloadViewModel.liveItems == null) {
                                            downloadViewModel.liveItems = new androidx.lifecycle.MutableLiveData();
                                            downloadViewModel.filterItems(EMPTY_TEXT);
                                            downloadViewModel.liveItems.setValue(downloadViewModel.items);
                                        }

                                        // Observer follows this fragment's view.
                                        downloadViewModel.liveItems.observe(getViewLifecycleOwner(), new FragmentDataObserver(2, this));
                                    }

                                    storageButton.setOnClickListener(new ActionClickListener(12, this));

                                    ActivityResultContracts.RequestMultiplePermissions permissionsContract =
                                            new ActivityResultContracts.RequestMultiplePermissions();
                                    // Registered during onCreateView, before the fragment is
                                    // started, as registerForActivityResult requires.
                                    permissionLauncher =
                                            registerForActivityResult(new DownloadsMenuListener(this, 1), permissionsContract);

                                    ActivityResultContracts.StartIntentSenderForResult deleteRequestContract =
                                            new ActivityResultContracts.StartIntentSenderForResult();
                                    registerForActivityResult(new DownloadsMenuListener(this, 2), deleteRequestContract);

                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        mCalled = true;

        // Finishes any open ActionMode before the binding is dropped.
        if (downloadAdapter != null) {
            if (downloadAdapter.actionMode != null) {
                downloadAdapter.actionMode.finish(); // finish ActionMode
            }
        }

        binding = null;
    }

    @Override
    public final void onResume() {
        mCalled = true;
        // Each resume rebinds the adapter's rows, so the list reflects downloadList as it stands;
        // before the first load there is no adapter and nothing happens.
        if (downloadAdapter != null)
            downloadAdapter.notifyDataSetChanged();
    }

    public final void loadDownloads() {
        // When the check fails, only permissionLayout is shown. A permission granted after view creation
        // finds no view model yet, so it is made and observed here.
        if (!PermissionChecks.hasStoragePermissions(getContext())) {
            permissionLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (downloadViewModel == null) {
            downloadViewModel = (DownloadsViewModel) new android.support.v4.media.session.k_2(this).n(DownloadsViewModel.class);
            downloadViewModel.liveItems = new androidx.lifecycle.MutableLiveData();
            downloadViewModel.liveItems.observe(getViewLifecycleOwner(), new FragmentDataObserver(2, this));
        }

        permissionLayout.setVisibility(View.GONE);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Closing the old cursor before the new query leaves only one open cursor in the static
        // field.
        downloadCursor.close();
        downloadCursor = db.rawQuery("SELECT * FROM listDownloadTab", null);

        // Example: when rows are present, the items are filtered, pushed and the method returns
        // early. Zero rows give a size of 0 and fall through to show emptyLayout, as does a query
        // with no columns.
        if (downloadCursor.getColumnCount() > 0) {
            downloadViewModel.filterItems(EMPTY_TEXT);
            downloadViewModel.liveItems.setValue(downloadViewModel.items);
            downloadList = downloadViewModel.items;

            // The adapter is made once, with the list as it is at that moment; later loads only
            // notify it.
            if (downloadAdapter == null) {
                downloadAdapter = new DownloadsAdapter(hostActivity, downloadList, toolbar, emptyLayout);
            }
            downloadAdapter.notifyDataSetChanged();

            if (downloadList.size() != 0) {
                return;
            }
        }
        emptyLayout.setVisibility(View.VISIBLE);
    }

}
