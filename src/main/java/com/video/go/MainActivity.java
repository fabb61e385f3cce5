/*
 * Main screen that applies the saved night-mode setting, prepares a screen-rotation choice dialog
 * and a storage-permission bottom sheet, then either shows that sheet or builds the bottom
 * navigation. When the launching intent carries an "f-ok" extra, a non-cancelable message dialog
 * is built from locale-specific extras. The video and audio lists live in static fields of their
 * fragments, which onBackPressed and resetFragmentState read and change. Leaving folder mode
 * restores the folder list and re-shows or refreshes the items. rankingDialog and preferences are
 * static and are replaced each time onCreate runs.
 */
package com.video.go;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.adapter.DispatchAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.video.go.ui.audios.AudiosFragment;
import com.video.go.ui.videos.VideosFragment;


import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import checks.NullChecks;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

import collections.DequeList;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import androidx.preference.PreferenceManager;

import app.ui.DialogClickHandler;
import app.ui.DialogClickListener;
import app.ui.DialogDismissListener;
import app.ui.RankingDialog;
import app.ui.RotationModeClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import sequences.SequenceBuilders;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class MainActivity extends AppCompatActivity {


    /**
     * Holds the rotation choice under the key "smh" in the preference file named "f".
     */
    public SharedPreferences screenPrefs;

    /**
     * Default shared preferences, assigned in onCreate; because the field is static, code that
     * reads it before the first onCreate sees null.
     */
    public static SharedPreferences preferences;


    public final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public BottomSheetDialog storageDialog;

    public boolean navigationPending = true;

    public ActivityResultLauncher permissionLauncher;


    /**
     * Static and recreated on every onCreate; resetFragmentState reads its isFile flag.
     */
    public static RankingDialog rankingDialog;

    /**
     * Filled from intent extras in onCreate; createInfoDialog reads title, message and okText.
     */
    public String title, message, okText, url;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String name = PreferenceManager.getDefaultSharedPreferencesName(MainActivity.this);

        // getDefaultSharedPreferencesName gives the file name PreferenceManager uses for its
        // default preferences, so this opens that same store.
        preferences = getSharedPreferences(name, MODE_PRIVATE);

        screenPrefs = getSharedPreferences("f",MODE_PRIVATE);

        //Applying Theme
        String theme = preferences.getString("follow_system","follow_system");
        // The value under "follow_system" picks the mode. "light" gives MODE_NIGHT_NO (1) and
        // "dark" gives MODE_NIGHT_YES (2). Anything else, including the default, follows the
        // system (-1) on API 28 and up, or uses the battery-saver auto mode (3) below that.
        if (theme.equals("light")) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else if (theme.equals("dark")) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else AppCompatDelegate.setDefaultNightMode(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? -1 : 3);


        rankingDialog = new RankingDialog(this);


        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);

        LayoutInflater themeInflater = getLayoutInflater();


        View themeDialogView = themeInflater.inflate(R.layout.custom_dialog_smh, null);

        RadioButton button1 = themeDialogView.findViewById(R.id.button1);
        RadioButton button2 = themeDialogView.findViewById(R.id.button2);
        RadioButton button3 = themeDialogView.findViewById(R.id.button3);

        // A saved value of 1 or 2 checks the first or second radio button; 3, the default, and any
        // other value check the third.
        if(screenPrefs.getInt("smh",3)==1){
            button1.setChecked(true);
        } else if(screenPrefs.getInt("smh",3)==2){
            button2.setChecked(true);
        }else{
            button3.setChecked(true);
        }

        // The three buttons get listeners over the same preference file with indices 0, 1 and 2 in
        // order.
        button1.setOnClickListener(new RotationModeClickListener(screenPrefs, 0));

        button2.setOnClickListener(new RotationModeClickListener(screenPrefs, 1));

        button3.setOnClickListener(new RotationModeClickListener(screenPrefs, 2));


        // The title is set directly on the builder's AlertParams from the string resource.
        AlertController.AlertParams params = builder.P;
        params.mTitle = params.mContext.getText(R.string.app48);
        builder.setView(themeDialogView)
                .setNegativeButton(R.string.app6, new DialogClickListener(0));


        builder.create();


        storageDialog = new BottomSheetDialog(this);


        LayoutInflater storageInflater = getLayoutInflater();
        View storageDialogView = storageInflater.inflate(R.layout.dialog_file, null);

        storageDialog.setCancelable(true);


        Button storageButton = storageDialogView.findViewById(R.id.button_dialog_file);
        storageButton.setOnClickListener(new views.ActionClickListener(8, this));


        ActivityResultContracts.RequestMultiplePermissions requestPermission = new ActivityResultContracts.RequestMultiplePermissions();
        // Registration happens in onCreate because the Activity Result API only accepts it before
        // the activity reaches STARTED; permission results go to the DispatchAdapter holding this
        // activity.
        permissionLauncher = registerForActivityResult(new DispatchAdapter(9, this), requestPermission);

        storageDialog.setOnDismissListener(new DialogDismissListener(0, this));
        storageDialog.setContentView(storageDialogView);


        Intent intent = getIntent();
        // Only an intent with a non-null "f-ok" extra triggers the info dialog; the extra's value
        // itself is not read.
        if(intent.getStringExtra("f-ok") != null){
            try {
                // A device language of "ar" reads the "ar-" prefixed extras and any other language
                // reads the plain ones; for example, with language "fr" the title comes from
                // "title".
                String language = Locale.getDefault().getLanguage();
                if (language.equals("ar")){

                    title = intent.getStringExtra("ar-title");
                    message = intent.getStringExtra("ar-message");
                    okText = intent.getStringExtra("ar-ok");
                    url = intent.getStringExtra("ar-url");
                } else {
                    title = intent.getStringExtra("title");
                    message = intent.getStringExtra("message");
                    okText = intent.getStringExtra("ok");
                    url = intent.getStringExtra("url");
                }

                // Any exception while building or showing the dialog is swallowed, for example a
                // missing "message" extra making createInfoDialog throw, so onCreate still reaches
                // the permission check.
                final AlertDialog alertDialog1 = createInfoDialog();
                alertDialog1.show();


            } catch (Exception ignored){
            }
        }

        // Show dialog if needed
        boolean hasReadPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED;
        // The storage sheet appears only when read permission is denied and the API level is below
        // 33, and on that path onCreate sets no content view. Otherwise navigation is built
        // immediately.
        if (!hasReadPermission && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            storageDialog.show();
        } else {
            setupNavigation();
        }



    }


    /**
     * Inflates the main layout, makes it the content view, then finds the NavController behind the
     * host view. It links the controller to the bottom bar both ways: item taps go to the
     * controller, and destination changes go to a listener holding the bar.
     */
    public final void setupNavigation() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.activity_main, null, false);
        CoordinatorLayout root = (CoordinatorLayout) rootView;
        BottomNavigationView navView = (BottomNavigationView) com.bumptech.glide.f_2.findChildViewById(rootView, R.id.nav_view);
        // A missing nav_view fails fast, naming the id's resource, before the content view is
        // replaced.
        if (navView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(root);


        ((BottomNavigationView) findViewById(R.id.nav_view)).getMenu().findItem(R.id.navigation_video);


        Object lock = ContextCompat.sLock;
        View hostView;
        // From API 28 the platform requireViewById throws on a missing view; below that the same
        // check is done by hand.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = ActivityCompat.requireViewById(this, R.id.nav_host_fragment_activity_main);
        } else {
            hostView = findViewById(R.id.nav_host_fragment_activity_main);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NullChecks.checkExpressionNotNull("requireViewById<View>(activity, viewId)", hostView);

        // Walk up from the host view and take the first navigation controller found
        sequences.ValueSequence parents = SequenceBuilders.generate(hostView, navlookup.NavLookups.PARENT_VIEW);

        final navlookup.NavLookups toController = navlookup.NavLookups.VIEW_CONTROLLER;

        sequences.MappingSequence result = new sequences.MappingSequence(parents, toController, 1);


        sequences.SequenceIterator iterator = new sequences.SequenceIterator(new sequences.NonNullSequence(result));
        // Takes the first non-null controller found along the parent chain, or null when the
        // sequence is empty.
        NavController controller = (NavController) (iterator.hasNext() ? iterator.next() : null);

        if (controller == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131427952");
        }


        navView.setOnItemSelectedListener(new navselect.NavItemListener(2, controller));


        // The bar is held through a WeakReference, so the controller's listener list does not on
        // its own keep the view reachable.
        WeakReference weakReference = new WeakReference<>(navView);
        navsync.NavBarSync listener = new navsync.NavBarSync(weakReference, controller);
        // The listener goes straight into destinationListeners, so the controller sends no initial
        // callback. If the back stack already has an entry, the listener is called by hand with
        // the top destination so the bar matches the current screen at once.
        controller.destinationListeners.add(listener);
        final DequeList backStack = controller.backStack;
        if (!backStack.isEmpty()) {
            final NavBackStackEntry entry = (NavBackStackEntry) backStack.last();
            final NavDestination destination = entry.destination;
            entry.updateState();
            listener.onDestinationChanged(controller, destination);
        }
    }


    /**
     * Builds a non-cancelable dialog from title, message and okText. Each "+" in message gets a
     * line break before it, so "a+b" becomes "a", a newline, then " +b". A null message makes
     * replace throw.
     */
    public final AlertDialog createInfoDialog() {
        String text = message.replace("+", "\n +");


        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
        AlertController.AlertParams params = builder.P;
        params.mCancelable = false;
        params.mMessage = text;
        builder.setTitle(title).setPositiveButton(okText, new DialogClickHandler(1, this));



        return builder.create();
    }


    /**
     * Only VideosFragment.isFolderMode chooses between the video and audio controllers, so a
     * caller leaving video folder mode must clear that flag after this call. With
     * rankingDialog.isFile set, the chosen controller re-shows its fragment's static list with an
     * empty first argument; otherwise it refreshes.
     */
    public final void resetFragmentState() {
        if (rankingDialog.isFile) {
            // Handle the case when files are present
            if (VideosFragment.isFolderMode) {
                VideosFragment.videosController.showItems("",VideosFragment.videoList);
            } else {
                AudiosFragment.audiosController.showItems("",AudiosFragment.audioList);
            }

        } else {
            // Handle the case when no files are present
            if (VideosFragment.isFolderMode) {
                VideosFragment.videosController.refreshList();
            } else {
                AudiosFragment.audiosController.refreshList();
            }

        }
    }



    /**
     * Back leaves video folder mode first, then audio folder mode, and finishes only when neither
     * is active; super.onBackPressed is never called. Each branch resets before clearing its flag.
     * In the video case resetFragmentState therefore still sees isFolderMode true and acts on the
     * video controller; in the audio case it sees false and acts on the audio controller.
     */
    @Override
    public final void onBackPressed() {
        if (VideosFragment.isFolderMode) {
            VideosFragment.videosController.folderList.setVisibility(View.VISIBLE);
            VideosFragment.videosController.itemList.setVisibility(View.GONE);
            resetFragmentState();
            VideosFragment.isFolderMode = false;
        } else if (AudiosFragment.inFolder) {
            AudiosFragment.audiosController.folderList.setVisibility(View.VISIBLE);
            AudiosFragment.audiosController.itemList.setVisibility(View.GONE);
            resetFragmentState();
            AudiosFragment.inFolder = false;
        }else {
            finish();
        }
    }
}
