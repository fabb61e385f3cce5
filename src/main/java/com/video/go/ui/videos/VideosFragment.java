/*
 * Lists videos found on device storage, either flat or grouped by folder, behind a check for
 * storage read access. onCreateView looks up the required views and builds a new shared
 * MediaListController that holds the lists and their adapters. It also wires up the dialogs, menu,
 * swipe refresh and scroll listeners, and registers launchers for permission and delete requests.
 * Most state lives in static fields, so a recreated view restores the previous list and open
 * folder from them instead of scanning again. MainActivity.rankingDialog.isFile decides whether
 * the flat list or the folder list is shown, and onVideosChanged rescans and then chooses between
 * them and the empty layout.
 */
package com.video.go.ui.videos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.media.session.k_2;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.videos.FolderItem;
import app.videos.VideoAdapter;
import app.videos.VideosClickListener;
import app.videos.VideosDismissListener;
import app.videos.VideosMenuHandler;
import app.videos.VideosScrollListener;
import app.videos.VideosViewModel;
import app.videos.SearchDialogFragment;

import com.bumptech.glide.f_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.video.go.MainActivity;
import com.video.go.PlayerActivity;
import com.video.go.R;


import java.util.ArrayList;

import database.DatabaseHelper;

import app.ui.PlayerController;
import app.ui.FragmentDataObserver;

import u4.ResultCallback;

import viewbinding.VideosBinding;

import app.image.MediaListController;

import util.DisplayUtils;

public class VideosFragment extends Fragment {
    public static final String EMPTY = "";

    /**
     * True while one folder's videos are shown in place of the folder list. Being static, it
     * survives view recreation and drives the restore step in onCreateView.
     */
    public static boolean isFolderMode = false;
    /**
     * Path of the folder open in folder mode; onCreateView sets it when it restores a view inside
     * a folder.
     */
    public static String currentFolder = EMPTY;

    /**
     * Last scanned videos, shared by all instances. openPlayer hands this same list to the player,
     * and onVideosChanged replaces it after each rescan.
     */
    public static ArrayList videoList = new ArrayList<>();
    /**
     * Replaced by every onCreateView. onResume and onDestroyView read it without a null check, so
     * a view must have been created first.
     */
    public static MediaListController videosController;
    /**
     * -1 means no folder position is chosen; onVideosChanged resets it to -1 before it rescans.
     */
    public static int selectedPosition = -1;
    /** Set once the first scan has been shown. */
    public static boolean initialized;

    /**
     * Static, so it holds the activity of the most recently created view; openPlayer starts the
     * player from it.
     */
    public static FragmentActivity hostActivity;
    /**
     * Launchers for delete-confirmation requests, one for videos and one for folders. They are
     * static, so they can be reached without an instance.
     */
    public static ActivityResultLauncher deleteVideosLauncher;
    public static ActivityResultLauncher deleteFoldersLauncher;

    public final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    
    public MenuItem viewListGridItem;
    public SharedPreferences prefs;
    public LinearLayout permissionLayout;
    public LinearLayout emptyLayout;
    public RecyclerView videosRecyclerView;
    public MaterialToolbar toolbar;
    public RecyclerView folderRecyclerView;
    public ExtendedFloatingActionButton fab;
    public VideosBinding binding;
    public ActivityResultLauncher permissionLauncher;
    public SearchDialogFragment searchDialog;

    public VideosViewModel viewModel;

	@Override
	public final View onCreateView(LayoutInflater inflater, final ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        // Each required view is looked up, and a missing one stops view creation with a
        // NullPointerException that names its resource ID.
        Button foundFolderButton = (Button) f_2.findChildViewById(view, R.id.FolderButton);
        if (foundFolderButton == null) {
            throw missingView(view, R.id.FolderButton);
        }
        Button buttonStorage = (Button) f_2.findChildViewById(view, R.id.button_storage);
        if (buttonStorage == null) {
            throw missingView(view, R.id.button_storage);
        }
        ExtendedFloatingActionButton extFab = (ExtendedFloatingActionButton) f_2.findChildViewById(view,
                R.id.extFloatingActionButton);
        if (extFab == null) {
            throw missingView(view, R.id.extFloatingActionButton);
        }
        LinearLayout nullListLayout = (LinearLayout) f_2.findChildViewById(view, R.id.layout_is_null_list);
        if (nullListLayout == null) {
            throw missingView(view, R.id.layout_is_null_list);
        }
        LinearLayout storageView = (LinearLayout) f_2.findChildViewById(view, R.id.layout_is_storage);
        if (storageView == null) {
            throw missingView(view, R.id.layout_is_storage);
        }
        RecyclerView recyclerview = (RecyclerView) f_2.findChildViewById(view, R.id.recyclerview);
        if (recyclerview == null) {
            throw missingView(view, R.id.recyclerview);
        }
        RecyclerView recyclerviewFolder = (RecyclerView) f_2.findChildViewById(view, R.id.recyclerview_folder);
        if (recyclerviewFolder == null) {
            throw missingView(view, R.id.recyclerview_folder);
        }
        SwipeRefreshLayout swipeList = (SwipeRefreshLayout) f_2.findChildViewById(view, R.id.swipeList);
        if (swipeList == null) {
            throw missingView(view, R.id.swipeList);
        }
        TextView textVideoNu = (TextView) f_2.findChildViewById(view, R.id.text_video_nu);
        if (textVideoNu == null) {
            throw missingView(view, R.id.text_video_nu);
        }
        MaterialToolbar topAppBar = (MaterialToolbar) f_2.findChildViewById(view, R.id.topAppBar);
        if (topAppBar == null) {
            throw missingView(view, R.id.topAppBar);
        }
        // topAppBar1 must exist in the layout even though the binding does not keep it.
        if (f_2.findChildViewById(view, R.id.topAppBar1) == null) {
            throw missingView(view, R.id.topAppBar1);
        }
        CoordinatorLayout root = (CoordinatorLayout) view;
        binding = new VideosBinding(root, foundFolderButton, buttonStorage, extFab, nullListLayout, storageView,
                recyclerview, recyclerviewFolder, swipeList, textVideoNu, topAppBar, 1);

        // Initialize Database & Prefs
        new DatabaseHelper(getContext(), 3);
        // Preferences file "f" supplies the "isListGrid" choice read further down.
        prefs = requireActivity().getSharedPreferences("f", Context.MODE_PRIVATE);
        hostActivity = getActivity();
        
        // Link Binding Variables
        fab = binding.extFloatingActionButton;
        // permissionLayout (layout_is_storage) is hidden once the check in checkPermissionAndLoad
        // passes. emptyLayout (layout_is_null_list) is shown by onVideosChanged.
        permissionLayout = binding.layoutIsStorage;
        emptyLayout = binding.layoutIsNullList;
        videosRecyclerView = binding.recyclerview;
        folderRecyclerView = binding.recyclerviewFolder;
        SwipeRefreshLayout swipeContainer = binding.swipeList;
        Button folderButton = binding.folderButton;
        TextView countText = binding.textVideoNu;

        toolbar = binding.topAppBar;

        // Initialize the Controller (Logic Holder)
        videosController = new MediaListController(
            emptyLayout,
            toolbar,
            fab,
            prefs,
            videosRecyclerView,
            folderRecyclerView,
            requireActivity(),
            countText,
            folderButton,
            0
        );

        // Setup Dialogs
        searchDialog = new SearchDialogFragment();
        // Dismissing either the search dialog or the ranking dialog calls back into this fragment,
        // through the two variants of the same listener.
        searchDialog.dismissListener = new VideosDismissListener(this, 0);
        // MainActivity.rankingDialog and its dialog must already be set when this view is built,
        // or this line throws a NullPointerException.
        MainActivity.rankingDialog.dialog.setOnDismissListener(new VideosDismissListener(this, 1));

        // Attach Listeners
        folderButton.setOnClickListener(new VideosClickListener(this, 1));
        // This must follow the binding assignments, because it switches between the two recycler
        // fields assigned there.
        updateListVisibility();

        // Setup Toolbar
        toolbar.setOnMenuItemClickListener(new VideosMenuHandler(this));
        viewListGridItem = toolbar.getMenu().findItem(R.id.viewListGrid);

        // Setup RecyclerViews
		if (prefs.getBoolean("isListGrid", false)) {
            // A missing "isListGrid" preference means list layout. In grid mode the videos use
            // DisplayUtils.spanCount with 150 and the folders with 100, so the two grids can get
            // different column counts on the same screen.
            viewListGridItem.setIcon(R.drawable.ic_view_agenda_fill0_wght400_grad_25_opsz48);
            videosRecyclerView.setLayoutManager(new GridLayoutManager(DisplayUtils.spanCount(requireContext(), 150)));
            folderRecyclerView.setLayoutManager(new GridLayoutManager(DisplayUtils.spanCount(requireContext(), 100)));
        } else {
            viewListGridItem.setIcon(R.drawable.ic_grid_view_fill0_wght400_grad_25_opsz48);
            videosRecyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
            folderRecyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        }

        // Setup Swipe Refresh
        swipeContainer.setOnRefreshListener(new androidx.fragment.app.f_2(this, 6, swipeContainer));

        // Check Permissions & Load Data
        checkPermissionAndLoad();

        // Scroll Listeners
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setOnScrollChangeListener is a View method from API 23, so older devices get no
            // scroll listeners on either list.
            videosRecyclerView.setOnScrollChangeListener(new VideosScrollListener(this, 0));
            folderRecyclerView.setOnScrollChangeListener(new VideosScrollListener(this, 1));
        }

        // FAB & Button Listeners
        fab.setOnClickListener(new VideosClickListener(this, 2));
        binding.buttonStorage.setOnClickListener(new VideosClickListener(this, 0));

        // Initialize Launchers
        permissionLauncher = registerForActivityResult(new VideosMenuHandler(this), new ActivityResultContracts.RequestMultiplePermissions());
        // Separate launchers send the delete results for videos and for folders to different
        // callbacks.
        deleteVideosLauncher = registerForActivityResult(new ResultCallback(24), new ActivityResultContracts.StartIntentSenderForResult());
        deleteFoldersLauncher = registerForActivityResult(new ResultCallback(25), new ActivityResultContracts.StartIntentSenderForResult());

        // Restore the list state if data already exists
        if (videoList != null && !videoList.isEmpty()) {
			// Restore runs only when an earlier scan left videos in the static list. In folder
			// mode the folder at currentFolderIndex is shown again with a new VideoAdapter over
			// its items, and the folder list is hidden. Otherwise refreshList redraws the flat
			// view or the folder view.
			if (isFolderMode) {
                // Sync internal state of controller with the folder list position
                currentFolder = ((FolderItem) VideosViewModel.folders.get(videosController.currentFolderIndex())).path;
                videosController.showItems(
                    ((FolderItem) VideosViewModel.folders.get(videosController.currentFolderIndex())).name, 
                    ((FolderItem) VideosViewModel.folders.get(videosController.currentFolderIndex())).items
                );
                folderRecyclerView.setVisibility(View.GONE);
                videosRecyclerView.setVisibility(View.VISIBLE);
                videosController.itemAdapter = new VideoAdapter(
                    videosController.activity,
                    ((FolderItem) VideosViewModel.folders.get(videosController.currentFolderIndex())).items,
                    toolbar,
                    videosController
                );
                videosController.itemList.setAdapter(videosController.itemAdapter);
            } else {
                refreshList();
            }
        }
        
        return root;
    }

    // Builds the exception thrown when a required view is missing from the layout.
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @Override
    public final void onDestroyView() {
        // Sets the fragment's callback flag in place of a super call.
        mCalled = true;
        
        // Clean up Logic Holder
        if (videosController.itemAdapter != null) {
            // Ends any open selection mode on the video adapter and clears its callback. This
            // relies on videosController having been set by an earlier onCreateView.
            if (((VideoAdapter) videosController.itemAdapter).actionMode != null) {
                ((VideoAdapter) videosController.itemAdapter).actionMode.finish();
                ((VideoAdapter) videosController.itemAdapter).actionCallback = null;
            }
        }
        // The same cleanup for the folder adapter's selection mode.
        if (videosController.folderAdapter != null) {
            if (videosController.folderAdapter.actionMode != null) {
                videosController.folderAdapter.actionMode.finish();
                videosController.folderAdapter.actionCallback = null;
            }
        }
        // Clears the binding once the view is gone.
        binding = null;
    }

    @Override
    public final void onResume() {
        mCalled = true;
        // Rebinds all rows of the video adapter on each resume, when that adapter exists.
        if (videosController.itemAdapter != null) {
            ((VideoAdapter) videosController.itemAdapter).notifyDataSetChanged();
        }
    }
    
    public final void openPlayer(int position) {
        // A null or empty list does nothing. The position goes out as the "getList" extra and is
        // not range-checked here.
        if (videoList != null && !videoList.isEmpty()) {
            // The player receives the same list object, not a copy.
            PlayerController.playlist = videoList;
            Intent intent = new Intent(getContext(), PlayerActivity.class);
            intent.setAction("video");
            intent.putExtra("getList", position);
            intent.setType("video/mp4");
            // Started from the static hostActivity, which belongs to the most recently created
            // view.
            hostActivity.startActivity(intent);
        }
    }

    public final void updateListVisibility() {
        // isFile true shows the flat video list, and false shows the folder list. Only visibility
        // changes here; the adapters are left untouched.
        if (MainActivity.rankingDialog.isFile) {
            videosRecyclerView.setVisibility(View.VISIBLE);
            folderRecyclerView.setVisibility(View.GONE);
        } else {
            videosRecyclerView.setVisibility(View.GONE);
            folderRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final void checkPermissionAndLoad() {
        // When canReadMedia fails, nothing is loaded and no observer is attached.
        if (com.bumptech.glide.PermissionChecks.canReadMedia(getContext(), 1)) {
            permissionLayout.setVisibility(View.GONE);
            viewModel = (VideosViewModel) new k_2(this).n(VideosViewModel.class);
            // Videos are loaded, sorted and published only while videosLiveData is null. Later
            // views reuse the published list. When the check fails nothing is loaded and
            // permissionLayout keeps its state.
            if (viewModel.videosLiveData == null) {
                viewModel.videosLiveData = new androidx.lifecycle.MutableLiveData();
                viewModel.loadVideos();
                viewModel.sortFolders();
                viewModel.videosLiveData.setValue(viewModel.videos);
            }
            // Tied to the view lifecycle, so the observer is removed when the view is destroyed,
            // and the next view adds its own.
            viewModel.videosLiveData.observe(getViewLifecycleOwner(), new FragmentDataObserver(4, this));
        }
    }

    public final void refreshList() {
        // In flat mode the whole videoList is shown with an empty title; otherwise the controller
        // redraws its folder list.
        if (MainActivity.rankingDialog.isFile) {
            videosController.showItems(EMPTY, videoList);
        } else {
            videosController.refreshList();
        }
    }

    /** Shows the first scan, as a new view restores a later one. */
    public final void initialize() {
        // Static, so the flag stays set for later views of this fragment.
        initialized = true;
        refreshList();
    }

    public final void onVideosChanged() {
		// Without read access the scan is skipped and the method falls through to show
		// emptyLayout.
		if (com.bumptech.glide.PermissionChecks.canReadMedia(getContext(), 1)) {
            selectedPosition = -1;
			permissionLayout.setVisibility(View.GONE);
            
			// Rescans every time, unlike checkPermissionAndLoad, and republishes the result;
			// videoList then refers to the new list.
			viewModel.loadVideos();
			viewModel.sortFolders();
			viewModel.videosLiveData.setValue(viewModel.videos);
			videoList = viewModel.videos;
            
			// The folder adapter is refreshed so that the folder rows reflect the new scan.
			if (videosController.folderAdapter != null) videosController.folderAdapter.notifyDataSetChanged();
            
			if (isFolderMode) {
				// With no chosen folder, a non-empty scan leaves folder mode and shows the folder
				// list. Example: five videos found while a folder is open give isFolderMode false,
				// folderList visible and itemList hidden. An empty scan stays in folder mode and
				// returns without showing emptyLayout.
				if (selectedPosition == -1) {
					if (videoList != null && !videoList.isEmpty()) {
						isFolderMode = false;
						videosController.folderList.setVisibility(View.VISIBLE);
						videosController.itemList.setVisibility(View.GONE);
						refreshList();
					}
					return;
				} else {
                    // With a chosen position, the folder at that position is reopened through the
                    // folder adapter.
                    if (videosController.folderAdapter != null) videosController.folderAdapter.onFolderClick(selectedPosition);
                    return;
                }
			} else {
                // Example: a flat scan with zero videos redraws an empty list and then shows
                // emptyLayout, while a scan with three videos returns here.
                refreshList();
                // An empty flat list falls through to show emptyLayout. Folder mode always
                // returns before that point.
                if (videoList.size() != 0) return;
            }
		}
		// Reached for an empty flat scan or when read access is missing; this method only ever
		// shows the layout and never hides it.
		emptyLayout.setVisibility(View.VISIBLE);
	}
}
