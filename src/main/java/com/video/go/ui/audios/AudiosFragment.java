/*
 * Shows audio items from AudioFoldersViewModel, either as one flat list or grouped into folders,
 * choosing between them with MainActivity.rankingDialog.isFile. onCreateView checks that each
 * required view exists, builds the binding and a new shared MediaListController over those views.
 * onViewCreated then wires the listeners, picks a linear or grid layout from the saved preference,
 * starts observing the view model and registers the result launchers. Scans end up in the static
 * audioList, which playAudio hands to PlayerController and reloadAudios replaces after a fresh
 * scan. Because the static fields outlive the view, onViewCreated can reopen the folder that was
 * open before the view was rebuilt.
 */
package com.video.go.ui.audios;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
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

import com.bumptech.glide.f_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.video.go.MainActivity;
import com.video.go.PlayerActivity;
import com.video.go.R;


import java.util.ArrayList;

import util.DisplayUtils;

import u4.ResultCallback;

import app.ui.PlayerController;
import app.ui.FragmentDataObserver;

import viewbinding.VideosBinding;

import app.image.AudioItemAdapter;
import app.image.FolderListAdapter;
import app.image.FolderDismissListener;
import app.image.AudiosActionClickListener;
import app.image.AudiosMenuCallbacks;
import app.image.FabScrollListener;
import app.image.AudioSearchDialog;
import app.image.AudioFoldersViewModel;
import app.image.MediaListController;

/**
 * Fragment that lists audio files, either as folders or as one flat list. The fields marked static
 * outlive any single instance, so audioList, inFolder, currentFolder, selectedIndex and audiosController
 * keep their values when the view is rebuilt.
 */
public class AudiosFragment extends Fragment {

    /**
     * Raw list shared by every instance. It starts empty and is replaced by the view model's list
     * in reloadAudios. playAudio passes it on as the playlist, and refreshAudioList shows it in
     * flat mode. While it is empty, onViewCreated skips restoring and playAudio returns at once.
     */
    public static ArrayList audioList = new ArrayList<>();
    public VideosBinding binding;
    public SharedPreferences prefs;
    public ActivityResultLauncher permissionLauncher;
    /**
     * Static launchers for the two delete confirmations; each onViewCreated registers new ones and
     * overwrites the previous references.
     */
    public static ActivityResultLauncher deleteAudiosLauncher;
    public static ActivityResultLauncher deleteFoldersLauncher;
    /**
     * Static, set in onCreateView; playAudio starts PlayerActivity through it.
     */
    public static FragmentActivity hostActivity;
    public ExtendedFloatingActionButton fab;
    public LinearLayout permissionLayout;
    public LinearLayout emptyView;
    public Button storageButton;
    public RecyclerView recyclerView;
    public RecyclerView folderRecyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public MaterialToolbar toolbar;
    public AudioFoldersViewModel audioViewModel;
    public TextView countText;
    public Button folderButton;
    /**
     * Read in onViewCreated to decide whether to reopen a folder, and cleared by reloadAudios when
     * it goes back to the folder list.
     */
    public static boolean inFolder = false;
    public static String currentFolder = "";
    /**
     * -1 means no folder is selected; reloadAudios resets it to -1 before it checks inFolder.
     */
    public static int selectedIndex = -1;
    /** Set once the first scan has been shown. */
    public static boolean initialized;
    public MenuItem viewToggleItem;

    /**
     * Static controller built anew in each onCreateView over that view's widgets. onDestroyView,
     * onViewCreated's restore path and refreshAudioList read it, so it must exist before any of
     * them runs.
     */
    public static MediaListController audiosController;
    public AudioSearchDialog searchDialog;

    public static final String EMPTY_TEXT = "";

    public final String[] storagePermissions = new String[]
            {
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            };


    /**
     * Inflates fragment_audios and builds the binding only when every looked-up id is found;
     * otherwise it throws. topAppBar1 is only checked for presence and is not passed into the
     * binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_audios, container, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.FolderButton;
        Button buttonFolder = (Button) f_2.findChildViewById(view, R.id.FolderButton);
        if (buttonFolder != null) {
            missingId = R.id.button_storage;
            Button buttonStorage = (Button) f_2.findChildViewById(view, R.id.button_storage);
            if (buttonStorage != null) {
                missingId = R.id.extFloatingActionButton;
                ExtendedFloatingActionButton extFab = (ExtendedFloatingActionButton) f_2.findChildViewById(view,
                        R.id.extFloatingActionButton);
                if (extFab != null) {
                    missingId = R.id.layout_is_null_list;
                    LinearLayout nullListLayout = (LinearLayout) f_2.findChildViewById(view, R.id.layout_is_null_list);
                    if (nullListLayout != null) {
                        missingId = R.id.layout_is_storage;
                        LinearLayout storageLayout = (LinearLayout) f_2.findChildViewById(view, R.id.layout_is_storage);
                        if (storageLayout != null) {
                            missingId = R.id.recyclerview;
                            RecyclerView audiosRecycler = (RecyclerView) f_2.findChildViewById(view, R.id.recyclerview);
                            if (audiosRecycler != null) {
                                missingId = R.id.recyclerview_folder;
                                RecyclerView foldersRecycler = (RecyclerView) f_2.findChildViewById(view, R.id.recyclerview_folder);
                                if (foldersRecycler != null) {
                                    missingId = R.id.swipeList;
                                    SwipeRefreshLayout swipeList = (SwipeRefreshLayout) f_2.findChildViewById(view, R.id.swipeList);
                                    if (swipeList != null) {
                                        missingId = R.id.text_video_nu;
                                        TextView textVideoNu = (TextView) f_2.findChildViewById(view, R.id.text_video_nu);
                                        if (textVideoNu != null) {
                                            missingId = R.id.topAppBar;
                                            MaterialToolbar topAppBar = (MaterialToolbar) f_2.findChildViewById(view, R.id.topAppBar);
                                            if (topAppBar != null) {
                                                missingId = R.id.topAppBar1;
                                                if (f_2.findChildViewById(view, R.id.topAppBar1) != null) {
                                                    // The layout root must be a CoordinatorLayout, or
                                                    // this cast throws ClassCastException.
                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                    binding = new VideosBinding(root, buttonFolder, buttonStorage,
                                                            extFab, nullListLayout, storageLayout, audiosRecycler,
                                                            foldersRecycler, swipeList, textVideoNu, topAppBar, 0);
                                                    // Preferences file "f" holds the "isListGridA" flag
                                                    // read in L; it must be assigned before audiosController
                                                    // is built, which receives it.
                                                    prefs = requireActivity().getSharedPreferences("f", Context.MODE_PRIVATE);
                                                    // Kept in a static field; playAudio starts the
                                                    // player from it.
                                                    hostActivity = requireActivity();

                                                    fab = binding.extFloatingActionButton;
                                                    permissionLayout = binding.layoutIsStorage;
                                                    emptyView = binding.layoutIsNullList;
                                                    storageButton = binding.buttonStorage;
                                                    recyclerView = binding.recyclerview;
                                                    folderRecyclerView = binding.recyclerviewFolder;
                                                    swipeRefresh = binding.swipeList;
                                                    toolbar = binding.topAppBar;
                                                    countText = binding.textVideoNu;
                                                    folderButton = binding.folderButton;
                                                    // Built only after prefs and all view fields are
                                                    // set, since it takes them as arguments. Replacing
                                                    // the static controller here ties it to this view's
                                                    // widgets.
                                                    audiosController = new MediaListController(
                                                            emptyView,
                                                            toolbar,
                                                            fab,
                                                            prefs,
                                                            recyclerView,
                                                            folderRecyclerView,
                                                            requireActivity(),
                                                            countText,
                                                            folderButton
                                                    );

                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: when recyclerview is absent, missingId still holds R.id.recyclerview, and
        // getResourceName returns its full package:type/entry name, so the message names the exact
        // view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        mCalled = true;

        // audiosController is static and outlives the view, so any open ActionMode in either
        // adapter is finished here before the binding is dropped. This needs onCreateView to have
        // built the controller.
        if (audiosController.itemAdapter != null) {
            AudioItemAdapter audioAdapter = (AudioItemAdapter) audiosController.itemAdapter;
            if (audioAdapter.actionMode != null) {
                audioAdapter.actionMode.finish(); // finish ActionMode
                audioAdapter.actionCallback = null;        // clear reference
            }
        }
        if (audiosController.folderAdapter != null) {
            FolderListAdapter folderAdapter = audiosController.folderAdapter;
            if (folderAdapter.actionMode != null) {
                folderAdapter.actionMode.finish();
                folderAdapter.actionCallback = null;
            }
        }

        // Drops the binding so it no longer holds the destroyed view tree.
        binding = null;
    }

    @Override
    public final void onResume() {
        mCalled = true;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        searchDialog = new AudioSearchDialog();
        searchDialog.dismissListener = new FolderDismissListener(this, 0);

        // The dismiss listener goes on a dialog owned by MainActivity. A Dialog keeps one such
        // listener, so each new view replaces the one set by the previous view.
        MainActivity.rankingDialog.dialog.setOnDismissListener(new FolderDismissListener(this, 1));

        // Folder list
        folderButton.setOnClickListener(new AudiosActionClickListener(this, 2));

        // Shows the flat list or the folder list from rankingDialog.isFile before any data has
        // been bound.
        updateViewVisibility();
        toolbar.setOnMenuItemClickListener(new AudiosMenuCallbacks(this, 1));

        Menu toolbarMenu = toolbar.getMenu();
        viewToggleItem = toolbarMenu.findItem(R.id.viewListGrid);

        // When the saved flag is true both lists use a grid whose span comes from
        // DisplayUtils.spanCount(requireContext(), 100), and the toggle shows the list icon; otherwise both are
        // linear and the toggle shows the grid icon.
        if (prefs.getBoolean("isListGridA", false)) {
            viewToggleItem.setIcon(R.drawable.ic_view_agenda_fill0_wght400_grad_25_opsz48);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), DisplayUtils.spanCount(requireContext(), 100)));
            folderRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), DisplayUtils.spanCount(requireContext(), 100)));
        } else {
            viewToggleItem.setIcon(R.drawable.ic_grid_view_fill0_wght400_grad_25_opsz48);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            folderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        swipeRefresh.setOnRefreshListener(new AudiosMenuCallbacks(this, 2));
        swipeRefresh.setOnRefreshListener(new AudiosMenuCallbacks(this, 3));

        observeAudios();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, hence the check; on older
            // devices neither list gets a scroll listener.
            recyclerView.setOnScrollChangeListener(new FabScrollListener(0, this));
            folderRecyclerView.setOnScrollChangeListener(new FabScrollListener(1, this));
        }

        fab.setOnClickListener(new AudiosActionClickListener(this, 0));
        storageButton.setOnClickListener(new AudiosActionClickListener(this, 1));

        ActivityResultContracts.RequestMultiplePermissions permissionsContract =
                new ActivityResultContracts.RequestMultiplePermissions();
        // registerForActivityResult is allowed here because onViewCreated runs before the fragment
        // reaches STARTED; one launcher of each kind is registered per view.
        permissionLauncher =
                registerForActivityResult(new AudiosMenuCallbacks(this, 0), permissionsContract);

        ActivityResultContracts.StartIntentSenderForResult deleteAudiosContract =
                new ActivityResultContracts.StartIntentSenderForResult();
        deleteAudiosLauncher =
                registerForActivityResult(new ResultCallback(22), deleteAudiosContract);

        ActivityResultContracts.StartIntentSenderForResult deleteFoldersContract =
                new ActivityResultContracts.StartIntentSenderForResult();
        deleteFoldersLauncher =
                registerForActivityResult(new ResultCallback(23), deleteFoldersContract);

        // Restores state only when an earlier scan has filled audioList. On the first view the
        // list is empty, so nothing is shown here.
        if (audioList != null && !audioList.isEmpty()) {
            if (inFolder) {
                // Reopens the folder at audiosController.currentFolderIndex() in the static
                // AudioFoldersViewModel.folders. Its path becomes currentFolder and its name and
                // items are shown. The item list replaces the folder list, and a new
                // AudioItemAdapter over those items is attached to the controller's itemList.
                currentFolder = ((FolderItem) AudioFoldersViewModel.folders.get(audiosController.currentFolderIndex())).path;
                audiosController.showItems(((FolderItem) AudioFoldersViewModel.folders.get(audiosController.currentFolderIndex())).name, ((FolderItem) AudioFoldersViewModel.folders.get(audiosController.currentFolderIndex())).items);
                folderRecyclerView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                audiosController.itemAdapter = new AudioItemAdapter(
                        audiosController.activity,
                        ((FolderItem) AudioFoldersViewModel.folders.get(audiosController.currentFolderIndex())).items,
                        toolbar,
                        audiosController
                );
                audiosController.itemList.setAdapter(audiosController.itemAdapter);
            } else {
                // Outside a folder, the flat list or the folder list is redrawn according to
                // isFile.
                refreshAudioList();
            }
        }
    }

    /**
     * Does nothing when there is no scan. The whole list reaches the player through the static
     * PlayerController.playlist, and only the index travels in the intent: for position 3 the
     * extra getList is 3, with action audios and MIME type audio/mp4.
     */
    public final void playAudio(int position) {
        if (audioList == null || audioList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(getContext(), PlayerActivity.class);
        PlayerController.playlist = audioList;
        intent.setAction("audios");
        intent.putExtra("getList", position);
        intent.setType("audio/mp4");
        hostActivity.startActivity(intent);
    }

    /**
     * When isFile is true, the flat item list is shown and the folders are hidden; when it is
     * false, the reverse.
     */
    public final void updateViewVisibility() {
        if (MainActivity.rankingDialog.isFile) {
            recyclerView.setVisibility(View.VISIBLE);
            folderRecyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            folderRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only when canReadMedia passes does it hide the permission layout, get the view model and
     * observe it. If the check fails, audioViewModel stays null.
     */
    public final void observeAudios() {
        if (
                com.bumptech.glide.PermissionChecks.canReadMedia(getContext(), 2)) {

            permissionLayout.setVisibility(View.GONE);
            audioViewModel = (AudioFoldersViewModel) new android.support.v4.media.session.k_2(this).n(AudioFoldersViewModel.class);

            // Null only the first time this view model is used, so the scan, the sort and the
            // first setValue run once. Later views reuse the stored value, which LiveData delivers
            // to each new observer when it becomes active.
            if (audioViewModel.audiosLiveData == null) {
                audioViewModel.audiosLiveData = new androidx.lifecycle.MutableLiveData();
                audioViewModel.loadAudios();
                audioViewModel.sortFolders();
                audioViewModel.audiosLiveData.setValue(audioViewModel.audios);
            }
            // The observer follows this fragment's view, so a recreated view leaves no old observer.
            audioViewModel.audiosLiveData.observe(getViewLifecycleOwner(), new FragmentDataObserver(1, this));
        }
    }

    /**
     * Flat mode shows audioList under an empty title through showItems; folder mode lets the
     * controller refresh its folder list.
     */
    public final void refreshAudioList() {
        if (MainActivity.rankingDialog.isFile) {
            audiosController.showItems("", audioList);
        } else {
            audiosController.refreshList();
        }
    }

    /** Shows the first scan, as L restores a later one. */
    public final void initialize() {
        initialized = true;
        refreshAudioList();
    }

    /**
     * Assumes observeAudios already created audioViewModel and its audiosLiveData. When the check
     * fails, only the empty view is shown and nothing is reloaded.
     */
    public final void reloadAudios() {
        // Relies on observeAudios having set audioViewModel and its LiveData under a passing
        // check.
        if (!com.bumptech.glide.PermissionChecks.canReadMedia(getContext(), 2)) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        // Cleared before the scan, so the checks below start with no folder selected.
        selectedIndex = -1;
        permissionLayout.setVisibility(View.GONE);
        audioViewModel.loadAudios();
        audioViewModel.sortFolders();

        audioViewModel.audiosLiveData.setValue(audioViewModel.audios);
        // audioList now refers to the list just scanned, which playAudio and refreshAudioList
        // read.
        audioList = audioViewModel.audios;

        // The folder adapter is notified before any view switch, so its rows match the new scan.
        if (audiosController.folderAdapter != null)
            audiosController.folderAdapter.notifyDataSetChanged();

        // Inside a folder, with selectedIndex at -1, the view returns to the folder list and
        // inFolder is cleared. If the new scan is empty, the folder view is left as it is.
        if (inFolder) {

            if (selectedIndex == -1) {

                if (audioList == null || audioList.isEmpty())
                    return;

                inFolder = false;
                audiosController.folderList.setVisibility(View.VISIBLE);
                audiosController.itemList.setVisibility(View.GONE);
                refreshAudioList();
                return;
            }

            if (audiosController.folderAdapter != null)
                audiosController.folderAdapter.onFolderClick(selectedIndex);

        } else {

            // Outside a folder the list is redrawn. emptyView is made visible only when the scan
            // found nothing: a size of 0 reaches the next step, while a size of 5 returns here.
            refreshAudioList();

            if (audioList.size() != 0) {
                return;
            }

            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
