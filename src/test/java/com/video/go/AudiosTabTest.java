/*
 * Drives the Audios tab under Robolectric the way a user would, over a fake MediaStore that setUp
 * seeds with four audio rows: a.mp3 and b.mp3 under Music, c.mp3 at the storage root, and
 * empty.mp3, whose zero duration keeps it off the lists, so counts start at three. Each test opens
 * MainActivity through open(), which grants permissions, taps the bottom bar and then waits in
 * settle() for loader threads and the work they post. Helpers read rows, toolbar texts and started
 * intents, and confirmDelete answers both the delete dialog and the consent screen that
 * ResultCallback handles. Shared static state is cleared before and after every test.
 */
package com.video.go;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.AudioFoldersViewModel;
import app.image.AudioItemAdapter;
import app.image.AudioSearchDialog;
import app.image.FolderListAdapter;
import app.ui.PlayerController;
import app.videos.FolderItem;
import app.videos.VideoItem;
import com.google.android.material.card.MaterialCardView;
import com.video.go.ui.audios.AudiosFragment;

import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The Audios tab, opened from MainActivity's bottom bar over a fake MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class AudiosTabTest {
    /**
     * Granting this media-audio permission lets open() load the list at once;
     * belowApi30FilesAreDeletedDirectly grants the older storage permission instead.
     */
    private static final String AUDIO = "android.permission.READ_MEDIA_AUDIO";
    /**
     * Appending a row id gives the stored last-played value, so URI + 3 names c.mp3.
     */
    private static final String URI = "content://media/external/audio/media/";
    private final Application app = RuntimeEnvironment.getApplication();
    private final String root = Environment.getExternalStorageDirectory().getPath();
    /**
     * settle() waits only for threads that were not already alive when this snapshot was taken.
     */
    private final Set<Thread> before = new HashSet<>();
    private MainActivity activity;

    @Before
    public void setUp() {
        // Called here as well as after each test, so the fake store and shared statics start clear
        // whatever ran before.
        reset();
        // Taken before the fake store is installed and before the activity starts, so the loader
        // threads they start count as new in settle().
        before.addAll(Thread.getAllStackTraces().keySet());
        FakeMedia.install();
        // The values after the path are a duration in ms, a size in bytes and a sort value that
        // the flat list orders descending (b 30, c 20, a 10); 65000 ms shows as 01:05.
        FakeMedia.add("audio", 1, root + "/Music/a.mp3", 65000, 1000, 10);
        FakeMedia.add("audio", 2, root + "/Music/b.mp3", 120000, 3000, 30);
        FakeMedia.add("audio", 3, root + "/c.mp3", 30000, 2000, 20);
        // This row's zero duration keeps it off the lists, so the tab counts three audios, not
        // four.
        FakeMedia.add("audio", 4, root + "/Music/empty.mp3", 0, 500, 40);
    }

    @After
    public void reset() {
        ShellTest.reset();
    }

    /** Starts the app and taps the Audios tab of the bottom bar. */
    private AudiosFragment open(String... granted) {
        // Permissions are granted before the activity is built because the tab checks them while
        // it loads.
        shadowOf(app).grantPermissions(granted);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(1).performClick();
        // Lets the folder load finish before the fragment is looked up and returned.
        settle();
        return (AudiosFragment) ShellTest.shownTab(activity);
    }

    /** Lets the rows' loader threads finish and runs what they posted. */
    private void settle() {
        // At most 400 rounds with a 5 ms sleep each, about 2 seconds in all, after which the loop
        // stops waiting and drains the looper once more.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = false;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                // A thread counts as a busy loader if it is alive, has a default "Thread-" name
                // and was not running before the test.
                busy |= t.isAlive() && t.getName().startsWith("Thread-") && !before.contains(t);
            }
            // Both checks are needed: a thread that has just finished may have posted work that
            // the looper has not yet run.
            if (!busy && shadowOf(Looper.getMainLooper()).isIdle()) break;
            SystemClock.sleep(5);
        }
        // A final drain runs anything posted during the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences.Editor prefs() {
        // The callers commit(), which writes synchronously, so the value is in place before the
        // tab is opened.
        return app.getSharedPreferences("f", 0).edit();
    }

    private static View folder(AudiosFragment f, int i) {
        // Index i counts the attached child views, so it follows adapter order only for cards that
        // are currently laid out.
        return f.folderRecyclerView.getChildAt(i).findViewById(R.id.onClick);
    }

    private static MaterialCardView row(RecyclerView list, int i) {
        return list.getChildAt(i).findViewById(R.id.card);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private String count(int n) {
        // For example, count(3) is "3 " followed by the title_audios string, the text the tab
        // shows for three files.
        return n + " " + activity.getString(R.string.title_audios);
    }

    private static void menu(AudiosFragment f, int id) {
        // Runs the menu item as if it had been picked, without opening the overflow.
        f.toolbar.getMenu().performIdentifierAction(id, 0);
    }

    private void action(View bar, int label) {
        FakeMedia.tapItem(bar, activity.getString(label));
    }

    private Set<String> bar(AudiosFragment f) {
        return FakeMedia.texts(f.toolbar);
    }

    private void pull(AudiosFragment f) {
        // A 600-pixel drag down triggers pull-to-refresh, and settle() then waits for the reload.
        FakeMedia.drag(f.swipeRefresh, 600);
        settle();
    }

    /** Confirms the shown delete dialog and answers the system's consent screen. */
    private void confirmDelete(int result) {
        // Confirming starts the delete; on API 30 and above it asks for consent through an
        // IntentSender request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        // The fake store drops the files before the result arrives, matching a device where agreed
        // files are already gone by then. A refusal leaves the files in place.
        if (result == Activity.RESULT_OK) FakeMedia.consent();
        // Delivering the result under the request's own code routes it to the registered
        // ResultCallback.
        shadowOf(activity).callOnActivityResult(request.requestCode, result, null);
        settle();
    }

    private Intent started(Class<?> screen) {
        // Each call takes the next intent off the started queue, so successive calls check
        // successive launches.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the player the tab started, moves it to the point and leaves it. */
    private void playAndLeave(Intent started, long position) {
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, started).setup();
        // Moves playback to the given position before the screen is left.
        player.get().playbackController.player.seekTo(5, position);
        // Running pause, stop and destroy in that order lets the player record where it was left,
        // which the row progress bars show afterwards.
        player.pause().stop().destroy();
        settle();
    }

    // ---- the jobs, as the user runs them ----

    @Test
    public void openTabShowsFolderCardsOfPlayableAudio() {
        AudiosFragment f = open(AUDIO);
        assertFalse(shown(f.permissionLayout));
        assertFalse(shown(f.emptyView));
        assertTrue(shown(f.folderRecyclerView));
        // Three, not four, because empty.mp3 has zero duration.
        assertEquals(count(3), f.countText.getText() + "");
        assertEquals(2, f.folderRecyclerView.getChildCount());
        View music = f.folderRecyclerView.getChildAt(0), rootCard = f.folderRecyclerView.getChildAt(1);
        assertEquals("Music", text(music, R.id.textFolder));
        assertEquals(count(2), text(music, R.id.text_nu));
        // Files directly under the storage root are grouped under the emulated label.
        assertEquals(activity.getString(R.string.emulated), text(rootCard, R.id.textFolder));
        assertEquals(count(1), text(rootCard, R.id.text_nu));
        // Every cursor that the loaders opened must have been closed.
        assertTrue(FakeMedia.cursors.stream().allMatch(Cursor::isClosed));
    }

    @Test
    public void openTabWithNoAudioShowsEmptyLayout() {
        // With no rows at all, the empty layout shows instead of any cards.
        FakeMedia.rows.clear();
        AudiosFragment f = open(AUDIO);
        assertTrue(shown(f.emptyView));
        assertEquals(0, f.folderRecyclerView.getChildCount());
    }

    @Test
    public void grantLoadsTheList() {
        AudiosFragment f = open();
        assertTrue(shown(f.permissionLayout));
        assertEquals(0, f.folderRecyclerView.getChildCount());
        f.storageButton.performClick();
        // A refusal shows the app61 toast and keeps the permission layout visible.
        FakeMedia.answer(activity, false);
        assertEquals(activity.getString(R.string.app61), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(f.permissionLayout));
        f.storageButton.performClick();
        // Only the media-audio permission is requested at the SDK level these tests run with.
        assertArrayEquals(new String[]{AUDIO}, FakeMedia.answer(activity, true));
        settle();
        assertFalse(shown(f.permissionLayout));
        assertEquals(2, f.folderRecyclerView.getChildCount());
    }

    @Test
    public void pullToRefreshRereadsOpenFolderAndEndsSelection() {
        AudiosFragment f = open(AUDIO);
        folder(f, 0).performClick();
        row(f.recyclerView, 0).performLongClick();
        AudioItemAdapter selecting = (AudioItemAdapter) AudiosFragment.audiosController.itemAdapter;
        // Its sort value of 50 is the highest, so d.mp3 comes first in Music after the refresh.
        FakeMedia.add("audio", 5, root + "/Music/d.mp3", 5000, 100, 50);
        pull(f);
        // The refresh ends the selection but keeps the open folder.
        assertNull(selecting.actionMode);
        assertTrue(AudiosFragment.inFolder);
        assertEquals(3, f.recyclerView.getChildCount());
        assertEquals("d.mp3", text(f.recyclerView.getChildAt(0), R.id.text));
        f.folderButton.performClick();
        FakeMedia.add("audio", 6, root + "/e.mp3", 5000, 100, 60);
        pull(f);
        // The count covers a, b, c, d and e: five playable files.
        assertEquals(count(5), f.countText.getText() + "");
    }

    @Test
    public void fabPlaysTheLastPlayedAudioElseTheFirst() {
        // c.mp3 sits at index 1 of audioList (b, c, a), hence getList 1.
        prefs().putString("getUriAudio", URI + 3).commit();
        AudiosFragment f = open(AUDIO);
        f.fab.performClick();
        Intent intent = started(PlayerActivity.class);
        assertEquals("audios", intent.getAction());
        assertEquals(1, intent.getIntExtra("getList", -1));
        assertSame(AudiosFragment.audioList, PlayerController.playlist);
        assertEquals("c.mp3", ((VideoItem) PlayerController.playlist.get(1)).name);
        // An id that matches no row falls back to the first item, index 0.
        prefs().putString("getUriAudio", URI + 99).commit();
        f.fab.performClick();
        assertEquals(0, started(PlayerActivity.class).getIntExtra("getList", -1));
    }

    @Test
    public void openAndLeaveFolder() {
        AudiosFragment f = open(AUDIO);
        folder(f, 0).performClick();
        assertTrue(AudiosFragment.inFolder);
        assertTrue(shown(f.recyclerView));
        assertEquals("Music", f.folderButton.getText() + "");
        assertEquals(count(2), f.countText.getText() + "");
        assertEquals(2, f.recyclerView.getChildCount());

        f.folderButton.performClick();
        assertFalse(AudiosFragment.inFolder);
        assertTrue(shown(f.folderRecyclerView));
        assertFalse(shown(f.folderButton));

        folder(f, 1).performClick();
        assertEquals(1, f.recyclerView.getChildCount());
        // Back leaves the folder rather than closing the activity and restores the full count.
        activity.onBackPressed();
        assertFalse(AudiosFragment.inFolder);
        assertTrue(shown(f.folderRecyclerView));
        assertEquals(count(3), f.countText.getText() + "");
    }

    @Test
    public void tapRowPlaysItAndRowsShowNameTimeSizePlaceholderProgressAndSelection() {
        AudiosFragment f = open(AUDIO);
        folder(f, 0).performClick();
        // Row 1 of Music is a.mp3, because the newer b.mp3 comes first.
        row(f.recyclerView, 1).performClick();
        Intent intent = started(PlayerActivity.class);
        assertEquals("audios", intent.getAction());
        assertEquals("audio/mp4", intent.getType());
        assertEquals(1, intent.getIntExtra("getList", -1));
        // The player's playlist is the open folder's own list object, not a copy.
        assertSame(((FolderItem) AudioFoldersViewModel.folders.get(0)).items, PlayerController.playlist);
        playAndLeave(intent, 30000);
        f.folderButton.performClick();
        folder(f, 0).performClick();
        settle();
        View row = f.recyclerView.getChildAt(1);
        assertEquals("a.mp3", text(row, R.id.text));
        // 65000 ms is 1 minute 5 seconds, shown as 01:05.
        assertEquals("01:05", text(row, R.id.timeText));
        assertEquals(Formatter.formatFileSize(activity, 1000), text(row, R.id.sizeVideo));
        ImageView art = row.findViewById(R.id.image);
        assertEquals(R.drawable.ic_headphones_fill0_wght400_grad0_opsz48, shadowOf(art.getDrawable()).getCreatedFromResId());
        // With no art available, the row keeps the headphones placeholder on its fixed background
        // color.
        assertEquals(0x20000000, ((ColorDrawable) art.getBackground()).getColor());
        ProgressBar progress = row.findViewById(R.id.progress_video);
        assertTrue(shown(progress));
        assertEquals(65000, progress.getMax());
        // The 30000 ms position saved by playAndLeave shows on a bar whose maximum is the 65000 ms
        // duration.
        assertEquals(30000, progress.getProgress());
        // The fab replays the last played file, a.mp3, so leaving it at 40000 ms updates that same
        // row.
        f.fab.performClick();
        playAndLeave(started(PlayerActivity.class), 40000);
        f.folderButton.performClick();
        folder(f, 0).performClick();
        settle();
        row = f.recyclerView.getChildAt(1);
        assertEquals(40000, ((ProgressBar) row.findViewById(R.id.progress_video)).getProgress());

        // A long press selects the row, which then shows a red 5-pixel stroke and a visible check.
        row.findViewById(R.id.card).performLongClick();
        MaterialCardView selected = row(f.recyclerView, 1);
        assertEquals(Color.RED, selected.getStrokeColorStateList().getDefaultColor());
        assertEquals(5, selected.getStrokeWidth());
        assertTrue(selected.findViewById(R.id.check_video).isShown());
    }

    /** A file whose embedded picture is a blue square; counts the retrievers not yet released. */
    @Implements(MediaMetadataRetriever.class)
    public static class BlueArt extends ShadowMediaMetadataRetriever {
        /**
         * Counts setDataSource calls minus release calls; 0 at the end means every retriever was
         * released.
         */
        static int held;

        @Implementation
        protected void setDataSource(Context context, Uri uri) {
            held++;
            super.setDataSource(context, uri);
        }

        @Implementation
        protected void release() {
            held--;
        }

        @Implementation
        protected byte[] getEmbeddedPicture() {
            Bitmap blue = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            blue.eraseColor(Color.BLUE);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            blue.compress(Bitmap.CompressFormat.PNG, 100, png);
            return png.toByteArray();
        }
    }

    // Below API 29 the row art is the file's embedded picture (the system thumbnail needs ImageDecoder, which only native graphics has).
    @Test
    @Config(shadows = BlueArt.class)
    public void rowArtAndPaletteBackground() {
        AudiosFragment f = open(AUDIO);
        // SDK 28 is in force only while the root folder loads, so its row takes the
        // embedded-picture path; finally restores 35 for the rest of the run.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            folder(f, 1).performClick();
            settle();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        ImageView art = f.recyclerView.getChildAt(0).findViewById(R.id.image);
        assertEquals(Color.BLUE, ((BitmapDrawable) art.getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals(Color.BLUE, ((ColorDrawable) art.getBackground()).getColor());
        assertEquals(0, BlueArt.held);
    }

    @Test
    public void selectAudioFilesShareAndDelete() {
        AudiosFragment f = open(AUDIO);
        folder(f, 0).performClick();
        row(f.recyclerView, 0).performLongClick();
        String share = activity.getString(R.string.share);
        // Row 0 is b.mp3, so the bar shows one item of 3000 bytes; select all adds a.mp3, making
        // 4000.
        assertEquals(Set.of(share, "1", Formatter.formatFileSize(activity, 3000)), bar(f));
        action(f.toolbar, R.string.selectAll);
        assertEquals(Set.of(share, "2", Formatter.formatFileSize(activity, 4000)), bar(f));

        action(f.toolbar, R.string.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // Both selected files travel in one multiple-send intent wrapped in a chooser.
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        action(f.toolbar, R.string.app12);
        confirmDelete(Activity.RESULT_OK);
        assertEquals(activity.getString(R.string.app63), ShadowToast.getTextOfLatestToast());
        // Only c.mp3 and empty.mp3 remain, so Music disappears and the tab returns to the folder
        // list.
        assertEquals(2, FakeMedia.rows.get("audio").size());
        assertFalse(AudiosFragment.inFolder);
        assertEquals(1, f.folderRecyclerView.getChildCount());
        assertEquals(activity.getString(R.string.emulated), text(f.folderRecyclerView.getChildAt(0), R.id.textFolder));
        f.fab.performClick();
        // The fab now reaches c.mp3, the only playable file left.
        assertEquals("c.mp3", ((VideoItem) PlayerController.playlist.get(started(PlayerActivity.class).getIntExtra("getList", -1))).name);
    }

    @Test
    public void selectFoldersAndDelete() {
        AudiosFragment f = open(AUDIO);
        // The toolbar texts before any selection, compared again once the selection has ended.
        Set<String> own = bar(f);
        folder(f, 0).performLongClick();
        FolderListAdapter adapter = AudiosFragment.audiosController.folderAdapter;
        String share = activity.getString(R.string.share);
        // Selecting Music counts both of its files: 1000 + 3000 = 4000 bytes.
        assertEquals(Set.of(share, "1", Formatter.formatFileSize(activity, 4000)), bar(f));
        assertEquals(5, ((MaterialCardView) folder(f, 0)).getStrokeWidth());
        action(f.toolbar, R.string.selectAll);
        assertTrue(bar(f).contains("2"));
        action(f.toolbar, R.string.share);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing both folders sends their three playable files.
        assertEquals(3, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // During selection a tap toggles Music off, leaving the root folder and its 2000 bytes.
        folder(f, 0).performClick();
        assertEquals(Set.of(share, "1", Formatter.formatFileSize(activity, 2000)), bar(f));

        action(f.toolbar, R.string.app12);
        confirmDelete(Activity.RESULT_OK);
        assertEquals(activity.getString(R.string.app63), ShadowToast.getTextOfLatestToast());
        // Deleting the root folder's c.mp3 leaves only Music, with its two files.
        assertEquals(1, f.folderRecyclerView.getChildCount());
        assertEquals("Music", text(f.folderRecyclerView.getChildAt(0), R.id.textFolder));
        assertEquals(count(2), f.countText.getText() + "");
        assertNull(adapter.actionMode);
        assertEquals(own, bar(f));
    }

    @Test
    public void menuSwitchesListAndGrid() {
        AudiosFragment f = open(AUDIO);
        menu(f, R.id.viewListGrid);
        // The layout choice is saved under isListGridA, and the toggle item's icon changes with
        // it.
        assertTrue(app.getSharedPreferences("f", 0).getBoolean("isListGridA", false));
        assertEquals(R.drawable.ic_view_agenda_fill0_wght400_grad_25_opsz48,
                shadowOf(f.viewToggleItem.getIcon()).getCreatedFromResId());
        assertEquals(1, f.folderRecyclerView.getChildCount());
        // In grid mode the list has a single child that holds both folder cards.
        assertEquals(2, ((ViewGroup) f.folderRecyclerView.getChildAt(0)).getChildCount());
        menu(f, R.id.viewListGrid);
        assertFalse(app.getSharedPreferences("f", 0).getBoolean("isListGridA", true));
        assertEquals(2, f.folderRecyclerView.getChildCount());
    }

    @Test
    public void menuSortReloadsInNewOrder() {
        AudiosFragment f = open(AUDIO);
        menu(f, R.id.item_ranking);
        AlertDialog dialog = MainActivity.rankingDialog.dialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.radio_size).performClick();
        dialog.findViewById(R.id.progressive).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Sorting by size with the progressive option puts the root folder (2000 bytes) before
        // Music (4000 bytes).
        assertEquals(activity.getString(R.string.emulated), text(f.folderRecyclerView.getChildAt(0), R.id.textFolder));
        assertEquals("Music", text(f.folderRecyclerView.getChildAt(1), R.id.textFolder));
    }

    @Test
    public void menuSearchFiltersPlaysAndDeletes() {
        AudiosFragment f = open(AUDIO);
        menu(f, R.id.search);
        AudioSearchDialog search = f.searchDialog;
        assertTrue(search.mDialog.isShowing());
        // Matching ignores case, so B.MP finds b.mp3 and nothing else.
        search.searchInput.setText("B.MP");
        assertTrue(shown(search.resultList));
        assertEquals(1, search.resultList.getChildCount());
        row(search.resultList, 0).performClick();
        assertEquals(0, started(PlayerActivity.class).getIntExtra("getList", -1));
        // The search's own item list becomes the playlist, so index 0 is b.mp3.
        assertSame(search.items, PlayerController.playlist);
        search.searchInput.setText("zzz");
        assertTrue(shown(search.emptyLayout));
        assertFalse(shown(search.resultList));

        search.searchInput.setText("c.");
        row(search.resultList, 0).performLongClick();
        action(search.toolbar, R.string.app12);
        // ResultCallback kind 22 finds the shown search dialog and deletes through that dialog's
        // adapter rather than the tab's.
        confirmDelete(Activity.RESULT_OK);
        assertEquals(activity.getString(R.string.app63), ShadowToast.getTextOfLatestToast());
        ShellTest.tapNavigationIcon(search.toolbar);
        settle();
        assertFalse(search.mDialog.isShowing());
        assertEquals(1, f.folderRecyclerView.getChildCount());
        // Closing the dialog leaves the tab reloaded: with c.mp3 gone, the root folder goes too
        // and two playable files remain.
        assertEquals(2, AudiosFragment.audioList.size());
    }

    @Test
    public void menuOpensSettingsPremiumAndShare() {
        AudiosFragment f = open(AUDIO);
        menu(f, R.id.settings);
        started(SettingsActivity.class);
        menu(f, R.id.group_item1);
        started(SettingActivity.class);
        menu(f, R.id.group_item3);
        started(PremiumActivity.class);
        menu(f, R.id.group_item2);
        FakeMedia.assertSharesApp(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fabHidesOnScrollDownAndShowsOnScrollUp() {
        // Fifteen extra one-file folders make the folder list long enough to scroll.
        for (int i = 10; i < 25; i++) FakeMedia.add("audio", i, root + "/F" + i + "/x.mp3", 1000, 5, 50 + i);
        AudiosFragment f = open(AUDIO);
        FakeMedia.drag(f.folderRecyclerView, -200);
        // A drag of -200 scrolls the list down and hides the fab; the +100 drag scrolls back up
        // and shows it again.
        assertFalse(shown(f.fab));
        FakeMedia.drag(f.folderRecyclerView, 100);
        assertTrue(shown(f.fab));
    }

    // ---- rules and error paths ----

    @Test
    public void flatListWhenFilesChosenNewestFirst() {
        // With isFile set, the tab skips folders and lists every playable file by descending sort
        // value: b (30), c (20), a (10).
        prefs().putBoolean("isFile", true).commit();
        AudiosFragment f = open(AUDIO);
        assertTrue(shown(f.recyclerView));
        assertFalse(shown(f.folderRecyclerView));
        assertEquals(3, f.recyclerView.getChildCount());
        assertEquals("b.mp3", text(f.recyclerView.getChildAt(0), R.id.text));
        assertEquals("c.mp3", text(f.recyclerView.getChildAt(1), R.id.text));
        assertEquals("a.mp3", text(f.recyclerView.getChildAt(2), R.id.text));
    }

    @Test
    public void refreshLeavesAVanishedFolderAndEmptiesWithoutPermission() {
        AudiosFragment f = open(AUDIO);
        folder(f, 0).performClick();
        // Drops the Music rows behind the open folder, so the refresh finds that folder gone.
        FakeMedia.rows.get("audio").removeIf(r -> ((String) r[5]).contains("/Music/"));
        pull(f);
        // The tab falls back to the folder list, which now has only the root card.
        assertFalse(AudiosFragment.inFolder);
        assertTrue(shown(f.folderRecyclerView));
        assertFalse(shown(f.recyclerView));
        assertFalse(shown(f.emptyView));
        assertEquals(1, f.folderRecyclerView.getChildCount());

        // Without the permission, the refresh empties the list and shows the empty view.
        shadowOf(app).denyPermissions(AUDIO);
        pull(f);
        assertTrue(shown(f.emptyView));
    }

    @Test
    public void refusedConsentKeepsFiles() {
        AudiosFragment f = open(AUDIO);
        folder(f, 1).performLongClick();
        FolderListAdapter adapter = AudiosFragment.audiosController.folderAdapter;
        action(f.toolbar, R.string.app12);
        // On RESULT_CANCELED, ResultCallback returns at once, so all four rows, both folders and
        // the selection remain.
        confirmDelete(Activity.RESULT_CANCELED);
        assertEquals(2, f.folderRecyclerView.getChildCount());
        assertEquals(4, FakeMedia.rows.get("audio").size());
        assertNotNull(adapter.actionMode);
    }

    @Test
    public void belowApi30FilesAreDeletedDirectly() {
        // At SDK 29 no consent screen is used and confirming deletes the files directly; finally
        // restores 35.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            AudiosFragment f = open("android.permission.READ_EXTERNAL_STORAGE");
            folder(f, 1).performClick();
            row(f.recyclerView, 0).performLongClick();
            action(f.toolbar, R.string.app12);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle();
            // No IntentSender request was made.
            assertNull(shadowOf(activity).getLastIntentSenderRequest());
            // Only c.mp3 was deleted, and the root folder went with it, leaving Music.
            assertEquals(3, FakeMedia.rows.get("audio").size());
            assertEquals(activity.getString(R.string.app63), ShadowToast.getTextOfLatestToast());
            assertEquals(1, f.folderRecyclerView.getChildCount());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
