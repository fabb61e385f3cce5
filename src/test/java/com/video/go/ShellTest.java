/*
 * Robolectric tests that drive MainActivity through launch, the storage sheet, the bottom bar, a
 * push message, Back, the sort dialog and the two settings screens. Before and after each test,
 * reset puts the static state shared by the fragments, view models, list controller, activity and
 * player back to empty, so no run sees another's folders, lists or dialogs. Tests launch with an
 * intent and idle the main looper so posted work finishes before asserting. They reach the visible
 * fragment through the NavController kept as the nav host's view tag and act by clicking real
 * views. Results are read from ShadowAlertDialog, the activity shadow's started intents, toasts
 * and SharedPreferences.
 */
package com.video.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.image.AudioFoldersViewModel;
import app.image.MediaListController;
import app.ui.PlayerController;
import app.videos.VideosViewModel;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.video.go.ui.audios.AudiosFragment;
import com.video.go.ui.downloads.DownloadsFragment;
import com.video.go.ui.links.LinksFragment;
import com.video.go.ui.videos.VideosFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Issue 14: launch, storage sheet, tabs, push message, Back, sort dialog and the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Fake media files under the same directory fall into one folder, so these paths decide the
     * folder rows the tabs list.
     */
    static final String MOVIES = "/storage/emulated/0/Movies";
    static final String MUSIC = "/storage/emulated/0/Music";
    Application app;
    Locale locale;
    int sdk;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Saved because tests change the default locale and force SDK_INT by reflection; tearDown
        // puts both back.
        locale = Locale.getDefault();
        sdk = Build.VERSION.SDK_INT;
        // Installed before any activity is built, so every launch in the test sees the fake media.
        FakeMedia.install();
        // Clears statics left by a previous test class or run before this test launches anything.
        reset();
    }

    @After
    public void tearDown() {
        // Restored by reflection because the storage-sheet tests force SDK_INT to 32.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        Locale.setDefault(locale);
        // Reset again so the static lists, flags and dialogs this test filled do not leak into the
        // next one.
        reset();
    }

    /**
     * These fields are static, so they outlive each activity. Flags go to false, folder names to
     * "", lists to new empty lists, selected indices to -1, and controllers, view-model folders,
     * the sort dialog, preferences and playlist to null.
     */
    static void reset() {
        VideosFragment.isFolderMode = false;
        VideosFragment.currentFolder = "";
        VideosFragment.videoList = new ArrayList<>();
        VideosFragment.videosController = null;
        VideosFragment.selectedPosition = -1;
        VideosFragment.initialized = false;
        VideosViewModel.folders = null;
        AudiosFragment.audioList = new ArrayList<>();
        AudiosFragment.inFolder = false;
        AudiosFragment.currentFolder = "";
        AudiosFragment.selectedIndex = -1;
        AudiosFragment.audiosController = null;
        AudiosFragment.initialized = false;
        AudioFoldersViewModel.folders = null;
        MediaListController.openFolder[0] = 0;
        MediaListController.openFolder[1] = 0;
        MainActivity.rankingDialog = null;
        MainActivity.preferences = null;
        AppCompatDelegate.mode = -100;
        PlayerController.playlist = null;
    }

    /**
     * Runs the tasks already queued on the paused main looper, such as fragment transactions,
     * dialog callbacks and posted UI work, so assertions see their result.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launched activity, as recreated by a night mode its start sets. */
    MainActivity launch(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, and idle then runs
        // whatever those steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    static int night(Activity activity) {
        // The mask keeps only the night bits of uiMode, so the result compares directly with
        // UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO.
        return activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    static int accent(Context context) {
        TypedValue accent = new TypedValue();
        // resolveRefs is true, so a colour given as a reference is followed and accent.data holds
        // the final colour value compared against text colours.
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        return accent.data;
    }

    SharedPreferences defaults() {
        // The package name plus "_preferences" in private mode is the default preferences file,
        // where the theme and kayIsPlay values are read.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    static Fragment shownTab(MainActivity activity) {
        NavController controller = (NavController) activity.findViewById(R.id.nav_host_fragment_activity_main).getTag();
        // The last back-stack entry is the top destination, so its fragment is the tab currently
        // on screen.
        return ((NavBackStackEntry) controller.backStack.last()).fragment;
    }

    static void tapMenu(MainActivity activity, int id) {
        ((VideosFragment) shownTab(activity)).toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    static void tapNavigationIcon(View toolbar) {
        ViewGroup bar = (ViewGroup) toolbar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The navigation icon is the toolbar's ImageButton child, so clicking it fires the
            // toolbar's navigation listener.
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
    }

    static void pressBack(MainActivity activity) {
        // Back goes through the same key helper the player tests use, then idle lets the
        // activity's handling finish.
        PlayerActivityTest.key(activity, KeyEvent.KEYCODE_BACK);
        idle();
    }

    /** The picked toggle's text is drawn in the accent colour. */
    static boolean checked(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getCurrentTextColor() == accent(dialog.getContext());
    }

    /** Asks for storage through the sheet's button and answers with the given result. */
    static void answerStorage(MainActivity activity, int result) {
        // Clicking the sheet's button makes the activity request storage permissions.
        activity.storageDialog.findViewById(R.id.button_dialog_file).performClick();
        // true answers with a grant and false with a denial; the lengths must match, so every
        // requested permission gets an answer.
        assertEquals(activity.permissions.length, FakeMedia.answer(activity, result == 0).length);
        idle();
    }

    // Job 1: the stored theme sets the night mode; the bar holds four tabs and Videos is shown.
    @Test
    public void launchAppliesThemeAndShowsVideosTab() {
        // Written before launch so the theme is read from the default preferences during the
        // activity's start.
        defaults().edit().putString("follow_system", "dark").commit();
        MainActivity activity = launch(new Intent());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(activity));
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        assertEquals(4, bar.getMenu().size());
        assertTrue(bar.getMenu().findItem(R.id.navigation_video).isChecked());
        assertTrue(shownTab(activity) instanceof VideosFragment);
        assertTrue(shownTab(activity).view.isShown());
    }

    // Rule: with no stored theme the night mode follows the system.
    @Test
    public void launchWithoutThemeFollowsSystem() {
        // The +night qualifier puts the system configuration in night mode, which the launch must
        // then follow.
        RuntimeEnvironment.setQualifiers("+night");
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(launch(new Intent())));
    }

    // Job 2: below API 33 without storage access the sheet shows; granting closes it and sets up the tabs once.
    @Test
    public void storageSheetGrantSetsUpTabsOnce() {
        // Forced to 32 so the launch takes the path below API 33 that shows the storage sheet.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        MainActivity activity = launch(new Intent());
        assertTrue(activity.storageDialog.isShowing());
        // The bar is absent while the sheet is open: the tabs are only set up once the sheet is
        // resolved.
        assertNull(activity.findViewById(R.id.nav_view));
        answerStorage(activity, 0);
        assertFalse(activity.storageDialog.isShowing());
        View bar = activity.findViewById(R.id.nav_view);
        assertNotNull(bar);
        assertTrue(shownTab(activity) instanceof VideosFragment);
        // Showing and dismissing the sheet again must not set the tabs up a second time;
        // assertSame checks the bar is the same view object.
        activity.storageDialog.show();
        activity.storageDialog.dismiss();
        idle();
        assertSame(bar, activity.findViewById(R.id.nav_view));
    }

    // Rules: a denial toasts app61 and closes the sheet; dismissing the sheet sets up the tabs.
    @Test
    public void storageSheetDeniedOrDismissed() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        MainActivity denied = launch(new Intent());
        answerStorage(denied, -1);
        // A denial shows the app61 string as a toast.
        assertEquals(app.getString(R.string.app61), ShadowToast.getTextOfLatestToast());
        assertFalse(denied.storageDialog.isShowing());
        // A second launch in the same test, this time closing the sheet by cancel, which still
        // leads to the tabs being set up.
        MainActivity dismissed = launch(new Intent());
        dismissed.storageDialog.cancel();
        idle();
        assertTrue(shownTab(dismissed) instanceof VideosFragment);
    }

    // Job 3: each bar item shows its tab and is drawn in the accent colour, the others not.
    @Test
    public void barItemsShowTheirTabs() {
        MainActivity activity = launch(new Intent());
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        ViewGroup host = activity.findViewById(R.id.nav_host_fragment_activity_main);
        Class<?>[] tabs = {VideosFragment.class, AudiosFragment.class, LinksFragment.class, DownloadsFragment.class};
        // Order 1, 2, 3, 0 makes every click move away from the item checked before it, ending
        // back on Videos, which starts checked.
        for (int i : new int[]{1, 2, 3, 0}) {
            bar.getChildAt(i).performClick();
            idle();
            assertTrue(tabs[i].isInstance(shownTab(activity)));
            // The shown fragment's view must be the host's first child, so the tab is what is
            // actually attached.
            assertSame(shownTab(activity).view, host.getChildAt(0));
            View window = activity.getWindow().getDecorView();
            // The whole window is drawn once onto a bitmap of its own size before the text colours
            // are read.
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            for (int j = 0; j < 4; j++) {
                // Only the clicked item matches the accent; for example, after clicking index 2,
                // children 0, 1 and 3 must not.
                assertEquals(i == j, ((TextView) bar.getChildAt(j)).getCurrentTextColor() == accent(activity));
            }
        }
    }

    // Job 4: the message dialog can't be cancelled, breaks lines at "+", and its button opens the url.
    @Test
    public void pushMessageDialogOpensUrl() {
        // "f-ok" marks the intent as carrying a push message; title, message, ok and url fill the
        // dialog and its button.
        MainActivity activity = launch(new Intent().putExtra("f-ok", "1").putExtra("title", "News")
                .putExtra("message", "a+b").putExtra("ok", "Open").putExtra("url", "https://example.com/n"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("News", shadowOf(dialog).getTitle().toString());
        // "a+b" becomes "a\n +b": a line break is inserted before the plus, which is kept after a
        // space.
        assertEquals("a\n +b", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Open", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button starts an ACTION_VIEW intent whose data is the url extra.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/n"), view.getData());
    }

    // Rules: a missing message shows nothing and the start goes on; Arabic reads the ar- extras.
    @Test
    public void pushMessageWithoutMessageOrInArabic() {
        MainActivity activity = launch(new Intent().putExtra("f-ok", "1").putExtra("title", "News"));
        // No dialog was shown in this test, so the latest one is null while launch still reaches
        // the Videos tab.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(shownTab(activity) instanceof VideosFragment);
        // With an Arabic default locale the ar- extras replace title, message and button text.
        Locale.setDefault(new Locale("ar"));
        launch(new Intent().putExtra("f-ok", "1").putExtra("title", "News").putExtra("message", "m")
                .putExtra("ar-title", "AT").putExtra("ar-message", "AM").putExtra("ar-ok", "AO"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("AT", shadowOf(dialog).getTitle().toString());
        assertEquals("AM", shadowOf(dialog).getMessage().toString());
    }

    // Job 5: Back in an open folder shows the folder list again (new list); otherwise it closes the screen.
    @Test
    public void backLeavesFolderThenCloses() {
        // Granted before launch so the audio tab lists the fake file.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        FakeMedia.add("audio", 1, MUSIC + "/a.mp3", 1000, 10, 1);
        MainActivity activity = launch(new Intent());
        ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(1).performClick();
        idle();
        MediaListController audio = AudiosFragment.audiosController;
        // Opens the single folder built from the one file under MUSIC.
        audio.folderList.getChildAt(0).findViewById(R.id.onClick).performClick();
        assertTrue(AudiosFragment.inFolder);
        // Kept so the test can check that Back builds a new folder adapter.
        Object folders = audio.folderAdapter;
        pressBack(activity);
        assertFalse(AudiosFragment.inFolder);
        assertEquals(View.VISIBLE, audio.folderList.getVisibility());
        assertEquals(View.GONE, audio.itemList.getVisibility());
        // Reference comparison: the folder list must have been rebuilt with a new adapter.
        assertTrue(folders != audio.folderAdapter);
        assertFalse(activity.isFinishing());
        // With no folder open, Back finishes the activity.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    // Job 6: the radios and toggles pick the sort; OK saves it to "f", leaves the open folder and the tab re-sorts on close.
    @Test
    public void sortDialogSavesAndResorts() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        // Two files share MOVIES and one sits in Camera, giving two folders. The names b.mp4 and
        // a.mp4 let the name sort show its order.
        FakeMedia.add("video", 1, MOVIES + "/b.mp4", 1000, 10, 1);
        FakeMedia.add("video", 2, MOVIES + "/a.mp4", 1000, 10, 2);
        FakeMedia.add("video", 3, "/storage/emulated/0/Camera/c.mp4", 1000, 10, 3);
        MainActivity activity = launch(new Intent());
        ((ViewGroup) activity.findViewById(R.id.recyclerview_folder)).getChildAt(0).findViewById(R.id.onClick).performClick();
        idle();
        assertTrue(VideosFragment.isFolderMode);
        tapMenu(activity, R.id.item_ranking);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog on screen is the one held by MainActivity.rankingDialog.
        assertSame(MainActivity.rankingDialog.dialog, dialog);
        dialog.findViewById(R.id.radio_name).performClick();
        dialog.findViewById(R.id.progressive).performClick();
        dialog.findViewById(R.id.File).performClick();
        // Picked toggles are drawn in the accent colour: progressive and File are, descending is
        // not.
        assertTrue(checked(dialog, R.id.progressive) && !checked(dialog, R.id.descending) && checked(dialog, R.id.File));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        SharedPreferences f = app.getSharedPreferences("f", 0);
        // The name radio is saved as sort 2, ranking true for progressive and isFile true for
        // File.
        assertEquals(2, f.getInt("sort", -1));
        assertTrue(f.getBoolean("ranking", false));
        assertTrue(f.getBoolean("isFile", false));
        assertFalse(VideosFragment.isFolderMode);
        VideosFragment tab = (VideosFragment) shownTab(activity);
        assertEquals(View.VISIBLE, tab.videosRecyclerView.getVisibility());
        // After OK the tab leaves the folder and lists all three files, with name ascending
        // putting a.mp4 first.
        assertEquals(3, tab.videosRecyclerView.getChildCount());
        TextView first = tab.videosRecyclerView.getChildAt(0).findViewById(R.id.text);
        assertEquals("a.mp4", first.getText().toString());
    }

    // Rule: the dialog opens on the saved choice and Cancel brings it back.
    @Test
    public void sortDialogCancelRestoresChoice() {
        // Seeds the same three keys OK writes, so the dialog must open on name, progressive and
        // File.
        app.getSharedPreferences("f", 0).edit().putInt("sort", 2).putBoolean("ranking", true).putBoolean("isFile", true).commit();
        MainActivity activity = launch(new Intent());
        tapMenu(activity, R.id.item_ranking);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(R.id.radio_name, ((RadioGroup) dialog.findViewById(R.id.sortGroup)).getCheckedRadioButtonId());
        assertTrue(checked(dialog, R.id.progressive) && checked(dialog, R.id.File));
        dialog.findViewById(R.id.radio_size).performClick();
        dialog.findViewById(R.id.descending).performClick();
        dialog.findViewById(R.id.Folder).performClick();
        // Cancel after changing all three choices must restore the saved ones.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, MainActivity.rankingDialog.sortMode);
        assertTrue(MainActivity.rankingDialog.progressive);
        assertTrue(MainActivity.rankingDialog.isFile);
        // pendingApply stays false, so no re-sort is queued by a cancelled dialog.
        assertFalse(MainActivity.rankingDialog.pendingApply);
        // The file still holds only the three seeded keys.
        assertEquals(3, app.getSharedPreferences("f", 0).getAll().size());
    }

    // Job 7: MainActivity3 shows its layout.
    @Test
    public void mainActivity3ShowsItsLayout() {
        // Built directly with no intent; the test checks only the root view of its content.
        MainActivity3 activity = Robolectric.buildActivity(MainActivity3.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ConstraintLayout);
    }

    // Job 8: group_item1 opens SettingActivity; its navigation icon closes it.
    @Test
    public void settingActivityOpensFromMenuAndCloses() {
        MainActivity activity = launch(new Intent());
        // group_item1 is tapped in the Videos toolbar menu.
        tapMenu(activity, R.id.group_item1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records the started intent but does not start the activity, so the test
        // builds SettingActivity from that intent.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        tapNavigationIcon(setting.findViewById(R.id.topAppBar));
        assertTrue(setting.isFinishing());
    }

    // Job 9: settings opens SettingsActivity with the preference rows; its navigation icon closes it.
    @Test
    public void settingsActivityListsPreferencesAndCloses() {
        MainActivity activity = launch(new Intent());
        tapMenu(activity, R.id.settings);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        Set<String> texts = FakeMedia.texts(settings.findViewById(R.id.settings));
        // Each of these five titles must appear somewhere in the preference list's texts.
        for (int title : new int[]{R.string.app48, R.string.pref_play, R.string.pref_lock, R.string.pref_hour, R.string.pref_timer_video}) {
            assertTrue(texts.contains(app.getString(title)));
        }
        // With no value seeded, building the screen leaves kayIsPlay true in the default
        // preferences.
        assertTrue(defaults().getBoolean("kayIsPlay", false));
        tapNavigationIcon(settings.findViewById(R.id.topAppBar));
        assertTrue(settings.isFinishing());
    }

    // Job 10: picking dark turns the screen to night at once and saves it.
    @Test
    public void themePreferenceAppliesAndIsSaved() {
        // Built without an intent; the theme choice here must take effect without MainActivity.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        SettingsActivity settings = controller.get();
        ViewGroup scroll = (ViewGroup) ((ViewGroup) settings.findViewById(R.id.settings)).getChildAt(0);
        ((ViewGroup) scroll.getChildAt(0)).getChildAt(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String[] values = app.getResources().getStringArray(R.array.theme_values);
        // The list item is picked by the position of "dark" in theme_values, so it follows the
        // array's order.
        shadowOf(dialog).clickOnItem(java.util.Arrays.asList(values).indexOf("dark"));
        idle();
        // Read through controller.get() so the check sees the activity the controller holds after
        // the night change.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(controller.get()));
        assertEquals("dark", defaults().getString("follow_system", null));
    }
}
