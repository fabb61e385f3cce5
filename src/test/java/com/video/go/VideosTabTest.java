/*
 * Exercises MainActivity's videos tab against media rows served by FakeMedia. It covers folder and
 * flat listings, the permission flow, starting playback, selection and action modes, deletion on
 * both sides of API 30, search, pull-to-refresh, scrolling and sorting. setUp clears shared state
 * and seeds four videos in two folders. Each test opens the activity with or without the
 * permission and drives it through taps, long presses, menu actions and dialogs. It reads back
 * views, started intents, toasts and the static fields of VideosFragment, VideosViewModel and
 * PlayerController, calling idle after each step so that posted work has run before asserting.
 */
package com.video.go;

import static org.junit.Assert.*;
import static com.video.go.ShellTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.text.format.Formatter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import app.image.FolderListAdapter;
import app.ui.PlayerController;
import app.videos.FolderItem;
import app.videos.VideoAdapter;
import app.videos.VideoItem;
import app.videos.VideosViewModel;

import com.video.go.ui.videos.VideosFragment;

import java.util.ArrayList;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideosTabTest {
    /**
     * The only permission the tab requests, as grant_loadsList asserts.
     */
    static final String VIDEO = "android.permission.READ_MEDIA_VIDEO";
    /**
     * The folder label shown is the last path segment, Movies or Camera.
     */
    static final String MOVIES = "/storage/emulated/0/Movies", CAMERA = "/storage/emulated/0/Camera";
    MainActivity activity;
    ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Clearing first removes anything a previous test class left before the rows are seeded.
        reset();
        FakeMedia.install();
        // After the path come duration in ms, size in bytes and date: alpha 65000/3000/10, beta
        // 120000/1000/30, gamma 30000/5000/20, broken 0/10/40. Broken's zero duration keeps it out
        // of every listing, so newest-first puts Movies (30) before Camera (20).
        FakeMedia.add("video", 1, MOVIES + "/alpha.mp4", 65000, 3000, 10);
        FakeMedia.add("video", 2, MOVIES + "/beta.mp4", 120000, 1000, 30);
        FakeMedia.add("video", 3, CAMERA + "/gamma.mp4", 30000, 5000, 20);
        FakeMedia.add("video", 4, CAMERA + "/broken.mp4", 0, 10, 40);
    }

    @After
    public void reset() {
        ShellTest.reset();
    }

    private MainActivity open(boolean granted) {
        // Granting before the build lets the first scan run during setup, and idle delivers its
        // results.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VIDEO);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        idle();
        return activity;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart (about two seconds), running the main looper after
        // each sleep so that background results get posted, then fails if the condition still does
        // not hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView folders() {
        return view(R.id.recyclerview_folder);
    }

    private RecyclerView videos() {
        return view(R.id.recyclerview);
    }

    private int vis(int id) {
        return view(id).getVisibility();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("f", Context.MODE_PRIVATE);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(RecyclerView list, int row, int id) {
        // Rows are the RecyclerView's laid-out children, so index 0 is the first row on screen,
        // not necessarily the first in the data.
        return text(list.getChildAt(row), id);
    }

    private String size(long bytes) {
        return Formatter.formatFileSize(activity, bytes);
    }

    private static void tap(RecyclerView list, int row, int card) {
        // Clicks, or in press long-clicks, the view inside the row that the adapter listens on:
        // the card for video rows, onClick for folder rows.
        list.getChildAt(row).findViewById(card).performClick();
    }

    private static void press(RecyclerView list, int row, int card) {
        list.getChildAt(row).findViewById(card).performLongClick();
    }

    private static VideoAdapter itemAdapter() {
        // Read from the static controller, so it is the adapter the current fragment installed.
        return (VideoAdapter) VideosFragment.videosController.itemAdapter;
    }

    private void action(View bar, int label) {
        FakeMedia.tapItem(bar, activity.getString(label));
    }

    private Set<String> shown(View bar) {
        // The set of texts visible in a bar, compared to check the action mode's title, subtitle
        // and items.
        return FakeMedia.texts(bar);
    }

    private void menu(int id) {
        // performIdentifierAction returns false when no menu item has the id, which fails the
        // test.
        assertTrue(((Toolbar) view(R.id.topAppBar)).getMenu().performIdentifierAction(id, 0));
        idle();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the player the tab started, moves it to the point, leaves it and returns to the tab. */
    private void playAndLeave(long position) {
        // MainActivity is paused and stopped while the player runs, then restarted and resumed, so
        // the tab's resume code runs after the player has saved its position.
        main.pause().stop();
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, nextStarted()).setup();
        player.get().playbackController.player.seekTo(5, position);
        player.pause().stop().destroy();
        main.restart().resume();
        idle();
    }

    /**
     * Throws ClassCastException if the latest dialog is not an AlertDialog.
     */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Confirms the delete dialog and answers the system's delete request as the user agreeing. */
    private void confirmDelete() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirm();
        // The request code of the launched intent sender is answered with RESULT_OK after
        // FakeMedia.consent, as if the user allowed the system delete.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        FakeMedia.consent();
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        idle();
    }

    // Job 1: the folders of the scan, newest first, each with its count; the zero-length row is skipped.
    @Test
    public void openTab_showsFolders() {
        open(true);
        assertEquals(View.GONE, vis(R.id.layout_is_storage));
        assertEquals(View.VISIBLE, vis(R.id.recyclerview_folder));
        assertEquals(View.GONE, vis(R.id.recyclerview));
        // Two folders: Camera holds only gamma, and the header counts three listed videos.
        assertEquals(2, folders().getChildCount());
        assertEquals("Movies", text(folders(), 0, R.id.textFolder));
        assertEquals("2 Videos", text(folders(), 0, R.id.text_nu));
        assertEquals("Camera", text(folders(), 1, R.id.textFolder));
        assertEquals("3 Videos", text(activity.getWindow().getDecorView(), R.id.text_video_nu));
        assertEquals(View.VISIBLE, vis(R.id.extFloatingActionButton));
        // Every cursor the scan opened on FakeMedia must be closed.
        assertTrue(FakeMedia.cursors.stream().allMatch(Cursor::isClosed));
    }

    // Job 2: without the permission the storage layout shows and its button asks for READ_MEDIA_VIDEO;
    // denied, toast app61 and nothing loads; granted, the list loads.
    @Test
    public void grant_loadsList() {
        open(false);
        assertEquals(View.VISIBLE, vis(R.id.layout_is_storage));
        // Without the permission no scan has run, so folders stays null.
        assertNull(VideosViewModel.folders);
        view(R.id.button_storage).performClick();
        // Denying the pending request must keep the storage layout and toast app61.
        FakeMedia.answer(activity, false);
        idle();
        assertEquals(activity.getString(R.string.app61), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, vis(R.id.layout_is_storage));
        view(R.id.button_storage).performClick();
        // answer returns the requested permissions, which must be exactly READ_MEDIA_VIDEO.
        assertArrayEquals(new String[]{VIDEO}, FakeMedia.answer(activity, true));
        idle();
        assertEquals(View.GONE, vis(R.id.layout_is_storage));
        assertEquals(2, folders().getChildCount());
    }

    // Job 4: the FAB plays the video the player saved last; without one, the first.
    @Test
    public void fab_playsLastVideo() {
        open(true);
        // Storing the third listed video's uri as getUriVideo makes the FAB start the player with
        // getList 2 and share the same list object as the playlist.
        VideoItem last = (VideoItem) VideosFragment.videoList.get(2);
        prefs().edit().putString("getUriVideo", last.uri.toString()).commit();
        view(R.id.extFloatingActionButton).performClick();
        Intent intent = nextStarted();
        assertEquals(2, intent.getIntExtra("getList", -1));
        assertSame(VideosFragment.videoList, PlayerController.playlist);
        // A uri that matches no listed video falls back to index 0.
        prefs().edit().putString("getUriVideo", "content://gone").commit();
        view(R.id.extFloatingActionButton).performClick();
        assertEquals(0, nextStarted().getIntExtra("getList", -1));
    }

    // Job 5: a folder opens with its header and button, stays open across tabs; the button and Back leave it.
    @Test
    public void openAndLeaveFolder() {
        open(true);
        // Folder row 1 is Camera.
        tap(folders(), 1, R.id.onClick);
        assertTrue(VideosFragment.isFolderMode);
        assertEquals(View.VISIBLE, vis(R.id.recyclerview));
        assertEquals(View.GONE, vis(R.id.recyclerview_folder));
        ViewGroup tabs = view(R.id.nav_view);
        // Going to the second tab and back must keep folder mode and its single gamma row.
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(0).performClick();
        assertEquals(1, videos().getChildCount());
        assertEquals("gamma.mp4", text(videos(), 0, R.id.text));
        assertEquals("1 Videos", text(activity.getWindow().getDecorView(), R.id.text_video_nu));
        TextView button = view(R.id.FolderButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Camera", button.getText().toString());
        // FolderButton, labelled with the open folder's name, returns to the folders and hides
        // itself.
        button.performClick();
        assertFalse(VideosFragment.isFolderMode);
        assertEquals(View.VISIBLE, vis(R.id.recyclerview_folder));
        assertEquals(View.GONE, button.getVisibility());
        tap(folders(), 0, R.id.onClick);
        // Back inside a folder only leaves the folder; the activity keeps running.
        activity.onBackPressed();
        assertFalse(VideosFragment.isFolderMode);
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, vis(R.id.recyclerview_folder));
        assertEquals(2, folders().getChildCount());
    }

    // Job 6: long press selects; title counts, subtitle sizes; select-all toggles; share; last deselect ends.
    @Test
    public void selectVideos() {
        open(true);
        tap(folders(), 0, R.id.onClick);
        View bar = view(R.id.topAppBar);
        // The bar's texts before any selection, kept to check that they return when selection
        // ends.
        Set<String> own = shown(bar);
        press(videos(), 0, R.id.card);
        VideoAdapter adapter = itemAdapter();
        // Movies row 0 is beta (1000 bytes): the bar shows Share, a count of 1 and the size total.
        assertEquals(Set.of(activity.getString(R.string.share), "1", size(1000)), shown(bar));
        assertTrue(videos().getChildAt(0).findViewById(R.id.check_video).isShown());
        // In selection mode a plain tap toggles selection instead of playing.
        tap(videos(), 1, R.id.card);
        assertTrue(shown(bar).contains("2"));
        action(bar, R.string.unselectall);
        assertTrue(shown(bar).contains("0"));
        action(bar, R.string.selectAll);
        // Select all: 2 videos, 3000 + 1000 = 4000 bytes.
        assertEquals(Set.of(activity.getString(R.string.share), "2", size(4000)), shown(bar));
        action(bar, R.string.share);
        // The started intent wraps the share intent in EXTRA_INTENT, with one stream per selected
        // video.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Deselecting both rows ends the action mode and restores the bar's own texts.
        tap(videos(), 0, R.id.card);
        tap(videos(), 1, R.id.card);
        assertNull(adapter.actionMode);
        assertFalse(adapter.selectionMode);
        assertEquals(own, shown(bar));
    }

    // Job 7: delete confirmed through the system's request (API 30+): rows go (the FAB skips them), then the emptied folder, toast app63.
    @Test
    public void deleteVideos() {
        open(true);
        tap(folders(), 0, R.id.onClick);
        // Row 0 is beta, so alpha remains after the delete.
        press(videos(), 0, R.id.card);
        action(view(R.id.topAppBar), R.string.app12);
        confirmDelete();
        assertEquals(1, videos().getChildCount());
        assertEquals("alpha.mp4", text(videos(), 0, R.id.text));
        assertEquals(activity.getString(R.string.app63), ShadowToast.getTextOfLatestToast());
        // The FAB starts the newest remaining video: gamma (date 20), now that beta (30) is gone.
        view(R.id.extFloatingActionButton).performClick();
        assertEquals("gamma.mp4", ((VideoItem) PlayerController.playlist.get(nextStarted().getIntExtra("getList", -1))).name);
        press(videos(), 0, R.id.card);
        action(view(R.id.topAppBar), R.string.app12);
        // Deleting alpha empties Movies, so the tab returns to the folder list with only Camera;
        // FakeMedia keeps two rows, gamma and broken.
        confirmDelete();
        assertFalse(VideosFragment.isFolderMode);
        assertEquals(View.VISIBLE, vis(R.id.recyclerview_folder));
        assertEquals(1, folders().getChildCount());
        assertEquals("Camera", text(folders(), 0, R.id.textFolder));
        assertEquals(2, FakeMedia.rows.get("video").size());
    }

    // Job 8: folders are selected and deleted as videos are; their mode shows in the window's bar on top.
    @Test
    public void selectAndDeleteFolders() {
        open(true);
        View window = activity.getWindow().getDecorView();
        // A long press on Camera selects its one listed video (5000 bytes); the folder mode's bar
        // belongs to the window, not the toolbar.
        press(folders(), 1, R.id.onClick);
        FolderListAdapter adapter = VideosFragment.videosController.folderAdapter;
        assertTrue(shown(window).containsAll(Set.of(activity.getString(R.string.share), "1", size(5000))));
        action(window, R.string.selectAll);
        assertTrue(shown(window).contains("2"));
        action(window, R.string.share);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // Both folders selected share 2 + 1 = 3 videos.
        assertEquals(3, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Tapping Movies deselects it, so only Camera is deleted.
        tap(folders(), 0, R.id.onClick);
        assertTrue(shown(window).contains("1"));
        action(window, R.string.app12);
        confirmDelete();
        assertEquals(1, folders().getChildCount());
        assertEquals("Movies", text(folders(), 0, R.id.textFolder));
        // The header now counts Movies' two videos, alpha and beta.
        assertEquals("2 Videos", text(activity.getWindow().getDecorView(), R.id.text_video_nu));
        assertEquals(activity.getString(R.string.app63), ShadowToast.getTextOfLatestToast());
        assertNull(adapter.actionMode);
        // Camera's 5000-byte total leaves the window once the mode ends.
        assertFalse(shown(window).contains(size(5000)));
    }

    // Job 9: the toolbar menu's share text and list/grid switch (its screens, sort and search have their own tests).
    @Test
    public void toolbarMenu() {
        open(true);
        // group_item2 starts the app's share text, which assertSharesApp checks.
        menu(R.id.group_item2);
        FakeMedia.assertSharesApp(nextStarted());
        // The first toggle stores isListGrid and swaps the icon: the cards then sit side by side
        // (same y, Movies left); the second toggle restores one column (same x, Movies above).
        menu(R.id.viewListGrid);
        assertTrue(prefs().getBoolean("isListGrid", false));
        assertEquals(R.drawable.ic_view_agenda_fill0_wght400_grad_25_opsz48,
                shadowOf(((Toolbar) view(R.id.topAppBar)).getMenu().findItem(R.id.viewListGrid).getIcon()).getCreatedFromResId());
        assertEquals("side by side", at("Movies")[1], at("Camera")[1]);
        assertTrue(at("Movies")[0] < at("Camera")[0]);
        menu(R.id.viewListGrid);
        assertFalse(prefs().getBoolean("isListGrid", true));
        assertEquals("one column", at("Movies")[0], at("Camera")[0]);
        assertTrue(at("Movies")[1] < at("Camera")[1]);
    }

    /** Where the folder card labelled so is laid out in the window. */
    private int[] at(String label) {
        // findViewsWithText matches text containing the label, ignoring case; get(0) throws if no
        // laid-out card matches.
        ArrayList<View> found = new ArrayList<>();
        folders().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        int[] xy = new int[2];
        found.get(0).getLocationInWindow(xy);
        return xy;
    }

    // Job 10: the search dialog filters by name, shows layout_null on no match, clears, and reloads on close after a delete.
    @Test
    public void search() {
        open(true);
        menu(R.id.search);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.editSearch);
        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        // Matching ignores case and accepts part of a name: A.MP4 matches alpha, beta and gamma.
        input.setText("A.MP4");
        assertEquals(3, list.getChildCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        input.setText("zzz");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_null).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // gam leaves only gamma; deleting it from the dialog empties the results.
        input.setText("gam");
        press(list, 0, R.id.card);
        action(dialog.findViewById(R.id.topAppBar), R.string.app12);
        confirmDelete();
        assertEquals(0, list.getChildCount());
        dialog.findViewById(R.id.imageSearch).performClick();
        assertEquals("", input.getText().toString());
        // Closing the dialog after a delete reloads the tab and clears needsReload, leaving only
        // Movies.
        ShellTest.tapNavigationIcon(dialog.findViewById(R.id.topAppBar));
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(VideosFragment.videosController.needsReload);
        assertEquals(1, folders().getChildCount());
    }

    // Job 12: pulling the list down reloads it and its header count and ends the action mode; the spinner stops, so a second pull reloads again.
    @Test
    public void pullToRefresh() {
        open(true);
        // A folder selection is started so the refresh can be seen ending the action mode.
        press(folders(), 0, R.id.onClick);
        FolderListAdapter adapter = VideosFragment.videosController.folderAdapter;
        // Music/delta has date 50, newer than every other row, so it heads the list after the
        // pull, and the header becomes 3 + 1 = 4 Videos.
        FakeMedia.add("video", 5, "/storage/emulated/0/Music/delta.mp4", 1000, 5, 50);
        FakeMedia.drag(folders().getChildAt(0), 600);
        idle();
        assertNull(adapter.actionMode);
        assertEquals(3, folders().getChildCount());
        assertEquals("Music", text(folders(), 0, R.id.textFolder));
        assertEquals("4 Videos", text(activity.getWindow().getDecorView(), R.id.text_video_nu));
        // Epsilon has date 60, so Clips must head the list after the second pull.
        FakeMedia.add("video", 6, "/storage/emulated/0/Clips/epsilon.mp4", 1000, 5, 60);
        FakeMedia.drag(folders().getChildAt(0), 600);
        idle();
        assertEquals("Clips", text(folders(), 0, R.id.textFolder));
    }

    // Job 1 with no videos: the empty layout; Job 12 over its message, where no row takes the touch.
    @Test
    public void pullOverEmptyList() {
        // Clearing the rows makes the scan empty: the empty layout shows and there are no folder
        // rows.
        FakeMedia.rows.clear();
        open(true);
        assertEquals(View.VISIBLE, vis(R.id.layout_is_null_list));
        assertEquals(0, folders().getChildCount());
        FakeMedia.add("video", 5, MOVIES + "/delta.mp4", 1000, 5, 50);
        // The drag starts on the empty message, not on a row, and must still trigger a refresh.
        FakeMedia.drag(view(R.id.layout_is_null_list), 600);
        idle();
        assertEquals(View.GONE, vis(R.id.layout_is_null_list));
        assertEquals("Movies", text(folders(), 0, R.id.textFolder));
    }

    // Job 13: the FAB hides while the list is dragged down its content and shows again dragged back.
    @Test
    public void fabFollowsScroll() {
        // isFile makes the tab show the flat list, so the videos RecyclerView is the one being
        // dragged.
        prefs().edit().putBoolean("isFile", true).commit();
        // Fifteen more Camera videos (ids 10 to 24) make the list longer than the screen so that
        // it can scroll.
        for (int i = 10; i < 25; i++) FakeMedia.add("video", i, CAMERA + "/v" + i + ".mp4", 1000, 5, 50 + i);
        open(true);
        View fab = view(R.id.extFloatingActionButton);
        FakeMedia.drag(videos(), -200);
        assertEquals(View.GONE, fab.getVisibility());
        FakeMedia.drag(videos(), 100);
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    // Job 1 with isFile set: the flat list of every video, newest first. Job 14: a row shows its name, duration, size,
    // thumbnail and the resume point the player saved when the FAB played it. Job 3: tapping a row plays it, from there.
    @Test
    public void rowShowsDetails() throws InterruptedException {
        prefs().edit().putBoolean("isFile", true).commit();
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A 4x4 frame registered for beta's uri (id 2) at time 1 becomes its thumbnail, compared
        // pixel by pixel.
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), Uri.parse("content://media/external/video/media/2"), 1, frame);
        open(true);
        // In the flat list the FAB starts beta, the newest listed (date 30); the player then stops
        // at 60000 ms.
        view(R.id.extFloatingActionButton).performClick();
        playAndLeave(60000);
        View row = videos().getChildAt(0);
        assertTrue(frame.sameAs(((BitmapDrawable) ((ImageView) row.findViewById(R.id.image)).getDrawable()).getBitmap()));
        // Duration, size and the resume bar fill in asynchronously, so the test waits for all
        // three.
        await(() -> !text(row, R.id.timeText).isEmpty() && !text(row, R.id.sizeVideo).isEmpty()
                && row.findViewById(R.id.progress_video).getVisibility() == View.VISIBLE);
        assertEquals("beta.mp4", text(row, R.id.text));
        // 120000 ms shows as 02:00; the bar's max is the duration and its progress the saved
        // point, halfway.
        assertEquals("02:00", text(row, R.id.timeText));
        assertEquals(size(1000), text(row, R.id.sizeVideo));
        ProgressBar bar = row.findViewById(R.id.progress_video);
        assertEquals(120000, bar.getMax());
        assertEquals(60000, bar.getProgress());
        View other = videos().getChildAt(1);
        await(() -> !text(other, R.id.timeText).isEmpty());
        // gamma was never played, so it shows no resume bar.
        assertNotEquals(View.VISIBLE, other.findViewById(R.id.progress_video).getVisibility());
        assertEquals(View.VISIBLE, vis(R.id.recyclerview));
        // Three rows: broken's zero duration keeps it out of the flat list too.
        assertEquals(3, videos().getChildCount());
        assertEquals("gamma.mp4", text(other, R.id.text));
        tap(videos(), 1, R.id.card);
        Intent intent = nextStarted();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("video", intent.getAction());
        assertEquals("video/mp4", intent.getType());
        // Tapping gamma, row 1, starts the player at index 1 of the shared playlist.
        assertEquals(1, intent.getIntExtra("getList", -1));
        assertEquals("gamma.mp4", ((VideoItem) PlayerController.playlist.get(1)).name);
        tap(videos(), 0, R.id.card);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, nextStarted()).setup().get();
        // Reopening beta resumes at the saved 60000 ms, within 200 ms.
        assertEquals(60000, player.playbackController.player.getCurrentPosition(), 200);
    }

    // Below API 30 videos and folders are deleted at once through the provider.
    @Test
    public void deleteBelowApi30_deletesDirectly() {
        open(true);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 29 and restored in finally, so later tests see the real value even
        // if an assertion fails here.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
            tap(folders(), 1, R.id.onClick);
            press(videos(), 0, R.id.card);
            action(view(R.id.topAppBar), R.string.app12);
            confirm();
            // Gamma is deleted at once: three rows remain, Camera leaves the list because broken
            // alone is not listed, and folder mode ends.
            assertEquals(3, FakeMedia.rows.get("video").size());
            assertEquals(1, folders().getChildCount());
            assertFalse(VideosFragment.isFolderMode);
            press(folders(), 0, R.id.onClick);
            action(activity.getWindow().getDecorView(), R.string.app12);
            confirm();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // No intent sender request was made; deleting Movies leaves only broken, which is not
        // listed, so the empty layout shows.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        assertEquals(1, FakeMedia.rows.get("video").size());
        assertEquals(View.VISIBLE, vis(R.id.layout_is_null_list));
    }

    // The scan: the sort mode orders the folders both ways, and a reload reopens the open folder.
    @Test
    public void sortRules_andReloadReopensFolder() {
        open(true);
        // With sortMode 3, progressive true puts Movies first and false puts Camera first; Movies,
        // then at index 1, totals 65000 + 120000 = 185000 ms.
        MainActivity.rankingDialog.sortMode = 3;
        MainActivity.rankingDialog.progressive = true;
        VideosFragment fragment = (VideosFragment) ShellTest.shownTab(activity);
        fragment.onVideosChanged();
        assertEquals("Movies", text(folders(), 0, R.id.textFolder));
        MainActivity.rankingDialog.progressive = false;
        fragment.onVideosChanged();
        assertEquals("Camera", text(folders(), 0, R.id.textFolder));
        assertEquals(185000, ((FolderItem) VideosViewModel.folders.get(1)).totalDuration);
        tap(folders(), 0, R.id.onClick);
        // new.mp4 adds a second Camera video, and the reload keeps the open folder and shows both
        // rows.
        FakeMedia.add("video", 6, CAMERA + "/new.mp4", 1000, 1, 5);
        fragment.onVideosChanged();
        assertTrue(VideosFragment.isFolderMode);
        assertEquals(2, videos().getChildCount());
    }
}
