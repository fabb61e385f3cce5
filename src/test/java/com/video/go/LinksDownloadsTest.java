/*
 * Drives MainActivity's Links and Downloads tabs under Robolectric. Each test seeds state
 * directly: link rows in listLinkTab through DatabaseHelper version 1, and download rows in
 * listDownloadTab through version 2, each paired with a shadow DownloadManager request and, for
 * finished ones, a file length in the Files provider. It then taps the bottom bar and checks
 * cards, toolbar texts, dialogs, toasts and started intents. The static fields of Files and the
 * two fragments' static fields carry over between tests, so setUp clears them; the activity field
 * is built lazily by the first tap of each test.
 */
package com.video.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.video.go.ShellTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.video.go.ui.downloads.DownloadsFragment;
import com.video.go.ui.links.LinksFragment;

import database.DatabaseHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The Links and Downloads tabs, opened from MainActivity's bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class LinksDownloadsTest {
    /**
     * The two permissions the Downloads tab requests. The denial test expects exactly this order,
     * and grant() gives both without showing a dialog.
     */
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /** The `downloads` provider behind DownloadManager's file uris: a length per id; deletes are recorded. */
    public static class Files extends ContentProvider {
        /**
         * Keyed by DownloadManager id. A successful entry whose id is absent here has no openable
         * file, which is how the Missing.mp4 case is built.
         */
        static final Map<Long, Long> lengths = new HashMap<>();
        /**
         * Every uri passed to delete, in call order, so a test can compare it with List.of(file).
         */
        static final List<Uri> deleted = new ArrayList<>();
        /**
         * Every descriptor handed out, kept so allClosed can check each one after the app is done
         * with it.
         */
        static final List<ParcelFileDescriptor> opened = new ArrayList<>();
        /**
         * One temp file backs every id. Its content is never read by the tests; the length the app
         * sees comes from lengths.
         */
        static File file;

        /**
         * Resolves the id from the uri's last path segment. For finished("Done.mp4", 2048) it
         * returns a descriptor that declares 2048 bytes, although the freshly created temp file is
         * empty.
         */
        @Override
        public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
            Long length = lengths.get(ContentUris.parseId(uri));
            // Throwing here is what an app sees for a successful download without a file behind
            // it.
            if (length == null) throw new FileNotFoundException(uri.toString());
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            // Recorded before returning, so a descriptor the app never closes still shows up in
            // allClosed.
            opened.add(descriptor);
            return new AssetFileDescriptor(descriptor, 0, length);
        }

        /** True when every file the app opened was closed again. */
        static boolean allClosed() {
            // A closed descriptor reports valid() as false. On an empty list noneMatch is true, so
            // the check also passes when nothing was opened.
            return opened.stream().noneMatch(d -> d.getFileDescriptor().valid());
        }

        /**
         * Records the uri and reports one deleted row, whatever the selection arguments are.
         */
        @Override
        public int delete(Uri uri, String where, String[] args) {
            deleted.add(uri);
            return 1;
        }

        /**
         * The remaining operations are inert; query returns null, so only file opens and deletes
         * go through this provider.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;
    private DownloadManager dm;
    /**
     * Null at the start of each test because JUnit creates a new instance per test; tap() builds
     * it on first use.
     */
    private MainActivity activity;

    /**
     * Each test gets a fresh temp file and empty Files state. The provider is registered again,
     * and the fragments' static state is reset so nothing loaded by an earlier test is reused.
     */
    @Before
    public void setUp() throws IOException {
        Files.file = File.createTempFile("download", ".mp4");
        // Removed only when the JVM exits, not after each test, so one temp file accumulates per
        // test run.
        Files.file.deleteOnExit();
        app = RuntimeEnvironment.getApplication();
        // "download" is the value of Context.DOWNLOAD_SERVICE; the shadow DownloadManager behind
        // it records each enqueued request.
        dm = (DownloadManager) app.getSystemService("download");
        Files.lengths.clear();
        Files.deleted.clear();
        Files.opened.clear();
        // Registered under "downloads" so the uris the tests take from dm.getUriForDownloadedFile
        // resolve to Files.
        Robolectric.setupContentProvider(Files.class, "downloads");
        LinksFragment.isLoaded = false;
        DownloadsFragment.downloadList = new ArrayList<>();
    }

    @After
    public void tearDown() {
        ShellTest.reset();
    }

    // ---- helpers ----

    /** Taps the bottom bar's tab (2 links, 3 downloads), starting MainActivity first if needed. */
    private <T> T tap(int tab, Class<T> type) {
        // Later taps reuse this activity, so switching tabs within one test keeps the same
        // activity, and the tab index is the child position in nav_view.
        if (activity == null) activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(tab).performClick();
        idle();
        // Class.cast throws ClassCastException when a different fragment is shown, so a wrong tab
        // index fails at once.
        return type.cast(ShellTest.shownTab(activity));
    }

    private LinksFragment openLinks() {
        return tap(2, LinksFragment.class);
    }

    private DownloadsFragment openDownloads() {
        return tap(3, DownloadsFragment.class);
    }

    /**
     * Bypasses the UI and inserts straight into listLinkTab. Tests insert "first" and then
     * "second" and expect "second" on top, so insertion order decides the listed order.
     */
    private void saveLink(String name, String link) {
        ContentValues values = new ContentValues();
        values.put("link", link);
        values.put("name", name);
        new DatabaseHelper(app, 1).getWritableDatabase().insert("listLinkTab", null, values);
    }

    /**
     * Counts rows in the table itself, independent of what the list shows, to confirm that saves
     * and deletes reached the database.
     */
    private int linkRows() {
        return new DatabaseHelper(app, 1).getWritableDatabase().rawQuery("SELECT * FROM listLinkTab", null).getCount();
    }

    /** A DownloadManager entry with this status and its row in listDownloadTab; returns the DM id. */
    private long download(String name, int status) {
        long id = dm.enqueue(new DownloadManager.Request(Uri.parse("http://host/" + name)));
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(status);
        ContentValues values = new ContentValues();
        // A file path, not the content uri that the player intent later carries.
        values.put("uri", "/sdcard/Download/" + name);
        values.put("name", name);
        // lon ties the table row to the DownloadManager request through its id.
        values.put("lon", id);
        values.put("nameUri", "http://host/" + name);
        // Read back as the player intent's "isVideoGo" extra, which a test expects to be 1.
        values.put("isVideoGo", 1);
        new DatabaseHelper(app, 2).getWritableDatabase().insert("listDownloadTab", null, values);
        return id;
    }

    /** A finished download whose file has this length. */
    private long finished(String name, long length) {
        // Successful status alone is not enough for a playable file; the length entry makes
        // openAssetFile succeed for this id.
        long id = download(name, DownloadManager.STATUS_SUCCESSFUL);
        Files.lengths.put(id, length);
        return id;
    }

    private void grant() {
        shadowOf(app).grantPermissions(READ, WRITE);
    }

    private View tab() {
        // The shown fragment's root, so lookups stay inside the visible tab. shown(id) instead
        // searches the whole activity.
        return ShellTest.shownTab(activity).view;
    }

    private ViewGroup list() {
        return tab().findViewById(R.id.recyclerview);
    }

    private Toolbar toolbar() {
        return tab().findViewById(R.id.topAppBar);
    }

    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** The cards of a list in order, across grid rows. */
    private List<View> rows(ViewGroup group) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == R.id.card) rows.add(child);
            else if (child instanceof ViewGroup) rows.addAll(rows((ViewGroup) child));
        }
        return rows;
    }

    private List<View> rows() {
        return rows(list());
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the row's worker thread to post the text. */
    private void waitFor(View row, int id, String expected) throws InterruptedException {
        // Up to 250 tries of 20 ms, about five seconds, with idle() each pass so text posted by a
        // worker thread reaches the view before the final assert.
        for (int i = 0; i < 250 && !text(row, id).equals(expected); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(expected, text(row, id));
    }

    private void action(int label) {
        // Matches the label against text or content description, so icon-only toolbar items are
        // tapped by their description string.
        FakeMedia.tapItem(toolbar(), app.getString(label));
        idle();
    }

    private Set<String> bar() {
        // A set, so order and duplicates among the toolbar texts are lost; tests compare
        // membership or the whole set.
        return FakeMedia.texts(toolbar());
    }

    private void menu(Menu menu, int id) {
        // performIdentifierAction returns false when no item with that id handled the action, so a
        // missing or disabled item fails here.
        assertTrue(menu.performIdentifierAction(id, 0));
        idle();
    }

    private Intent started() {
        // Each call removes the intent it returns and gives null when none is left, so consecutive
        // calls see successive starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen, Intent intent) {
        // Compares only the component's class name; the action, data and extras are checked
        // separately.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private void assertToast(int text) {
        assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast().toString());
    }

    private AlertDialog alert() {
        // The cast throws if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    /** Types into the search dialog that the toolbar's search item opened; returns the result cards. */
    private List<View> search(Dialog dialog, String query) {
        ((EditText) dialog.findViewById(R.id.editSearch)).setText(query);
        idle();
        return rows(dialog.findViewById(R.id.recyclerview));
    }

    private void assertMenuScreens() {
        // Both tabs hide item_ranking. Each menu action is followed at once by started(), so every
        // intent is paired with the item that started it.
        Menu menu = toolbar().getMenu();
        assertFalse(menu.findItem(R.id.item_ranking).isVisible());
        menu(menu, R.id.settings);
        assertOpens(SettingsActivity.class, started());
        menu(menu, R.id.group_item1);
        assertOpens(SettingActivity.class, started());
        menu(menu, R.id.group_item3);
        assertOpens(PremiumActivity.class, started());
        menu(menu, R.id.group_item2);
        FakeMedia.assertSharesApp(started());
    }

    // ---- Links ----

    @Test
    public void linksTabShowsSavedLinksNewestFirstInAGrid() {
        saveLink("first", "http://a/1.mp4");
        saveLink("second", "http://a/2.mp4");
        openLinks();
        assertEquals(2, rows().size());
        assertEquals("second", text(rows().get(0), R.id.text_title));
        assertEquals("http://a/1.mp4", text(rows().get(1), R.id.text_link));
        // In grid mode the list's first child is a row container rather than a card.
        assertTrue(list().getChildAt(0).getId() != R.id.card);
        assertEquals(View.GONE, shown(R.id.layout_is_null_list));
    }

    @Test
    public void tabsWithoutRowsShowTheEmptyLayout() {
        openLinks();
        assertEquals(0, rows().size());
        assertEquals(View.VISIBLE, shown(R.id.layout_is_null_list));
        // Granted before opening Downloads, so the empty layout shows rather than the storage
        // request layout.
        grant();
        openDownloads();
        assertEquals(View.VISIBLE, shown(R.id.layout_is_null_list));
        assertEquals(View.GONE, shown(R.id.layout_is_storage));
    }

    /** Opens the add-link dialog with the FAB and fills it in. */
    private Dialog addLink(String name, String link) {
        activity.findViewById(R.id.extFloatingActionButton).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit_neme)).setText(name);
        ((EditText) dialog.findViewById(R.id.dialog_edit_link)).setText(link);
        return dialog;
    }

    private void save(Dialog dialog) {
        menu(((Toolbar) dialog.findViewById(R.id.topAppBar)).getMenu(), R.id.action_save);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addLinkStoresItAtTheTopAndOpensThePlayerWhenTicked() {
        saveLink("old", "http://a/old.mp4");
        LinksFragment links = openLinks();
        Dialog dialog = addLink("Clip", "http://a/clip.mp4");
        // Ticking the box is what makes saving also start the player with the new link.
        dialog.findViewById(R.id.checkBox).performClick();
        save(dialog);
        assertEquals(2, linkRows());
        assertEquals("Clip", text(rows().get(0), R.id.text_title));
        Intent play = started();
        assertOpens(PlayerActivity.class, play);
        // The player is told the data is a plain link by the action "uri".
        assertEquals("uri", play.getAction());
        assertEquals("Clip", play.getStringExtra("name"));
        assertEquals("http://a/clip.mp4", play.getDataString());
        rows().get(0).performLongClick();
        menu(links.linkAdapter.actionMode.getMenu(), R.id.delete);
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        // Switching away and back rereads the links, showing that the delete reached the database
        // and was not just removed from the list.
        openDownloads();
        openLinks();
        assertEquals(1, rows().size());
        assertEquals("old", text(rows().get(0), R.id.text_title));
        // Even with the box checked, an empty link saves nothing: no row, no card and no player.
        dialog = addLink("Name only", "");
        assertTrue(((CheckBox) dialog.findViewById(R.id.checkBox)).isChecked());
        save(dialog);
        assertEquals(1, linkRows());
        assertEquals(1, rows().size());
        assertNull(started());
    }

    @Test
    public void tapALinkOpensThePlayer() {
        saveLink("Movie", "http://a/movie.mp4");
        openLinks();
        rows().get(0).performClick();
        Intent play = started();
        assertOpens(PlayerActivity.class, play);
        assertEquals("uri", play.getAction());
        assertEquals("Movie", play.getStringExtra("name"));
        assertEquals(Uri.parse("http://a/movie.mp4"), play.getData());
    }

    @Test
    public void selectAndDeleteLinks() {
        saveLink("a", "http://a/a");
        saveLink("b", "http://a/b");
        saveLink("c", "http://a/c");
        openLinks();
        // The toolbar texts before selection; a selection replaces them with a count and they must
        // return afterwards.
        Set<String> own = bar();
        rows().get(0).performLongClick();
        assertEquals(View.GONE, shown(R.id.extFloatingActionButton));
        assertTrue(bar().contains("1"));
        assertTrue(rows().get(0).findViewById(R.id.check_link).isShown());
        assertFalse(bar().containsAll(own));
        rows().get(1).performClick();
        assertTrue(bar().contains("2"));
        // Select all lifts the count from 2 to 3; app12 then asks for confirmation before
        // deleting.
        action(R.string.selectAll);
        assertTrue(bar().contains("3"));
        action(R.string.app12);
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, linkRows());
        assertEquals(0, rows().size());
        // After a confirmed delete, the database and list are empty, toast app63 is shown, and the
        // FAB, empty layout and own toolbar texts come back.
        assertToast(R.string.app63);
        assertEquals(View.VISIBLE, shown(R.id.extFloatingActionButton));
        assertEquals(View.VISIBLE, shown(R.id.layout_is_null_list));
        assertEquals(own, bar());
    }

    @Test
    public void deselectingTheLastLinkEndsTheSelectionAndCancelKeepsTheLinks() {
        saveLink("a", "http://a/a");
        openLinks();
        Set<String> own = bar();
        rows().get(0).performLongClick();
        // Clicking the only selected card deselects it, which ends the selection and restores the
        // toolbar and FAB.
        rows().get(0).performClick();
        assertEquals(own, bar());
        assertEquals(View.VISIBLE, shown(R.id.extFloatingActionButton));
        rows().get(0).performLongClick();
        action(R.string.app12);
        // The negative button leaves the row in the database.
        press(alert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, linkRows());
    }

    @Test
    public void viewListGridSwitchesBetweenGridAndList() {
        saveLink("a", "http://a/a");
        LinksFragment links = openLinks();
        Menu menu = toolbar().getMenu();
        // The first toggle switches the default grid to a list, in which cards sit directly in the
        // list, and stores false under "isListGridLink".
        menu(menu, R.id.viewListGrid);
        assertEquals(R.id.card, list().getChildAt(0).getId());
        assertEquals(R.drawable.ic_grid_view_fill0_wght400_grad_25_opsz48,
                shadowOf(menu.findItem(R.id.viewListGrid).getIcon()).getCreatedFromResId());
        assertFalse(links.prefs.getBoolean("isListGridLink", true));
        menu(menu, R.id.viewListGrid);
        assertTrue(list().getChildAt(0).getId() != R.id.card);
        assertEquals(R.drawable.ic_view_agenda_fill0_wght400_grad_25_opsz48,
                shadowOf(menu.findItem(R.id.viewListGrid).getIcon()).getCreatedFromResId());
    }

    @Test
    public void searchFiltersLinksByName() {
        saveLink("Cat video", "http://a/1");
        saveLink("Dog video", "http://a/2");
        saveLink("Another cat", "http://a/3");
        LinksFragment links = openLinks();
        menu(toolbar().getMenu(), R.id.search);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The match ignores case. "Another cat" comes first because it was saved last, and newest
        // rows are listed first.
        List<View> found = search(dialog, "cat");
        assertEquals(2, found.size());
        assertEquals("Another cat", text(found.get(0), R.id.text_title));
        search(dialog, "bird");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_null).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.recyclerview).getVisibility());
        // The clear icon empties the query and hides the no-result layout again.
        dialog.findViewById(R.id.imageSearch).performClick();
        assertEquals("", ((EditText) dialog.findViewById(R.id.editSearch)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_null).getVisibility());
        search(dialog, "cat").get(0).performLongClick();
        menu(links.searchDialog.adapter.actionMode.getMenu(), R.id.delete);
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        ((Toolbar) dialog.findViewById(R.id.topAppBar)).getChildAt(0).performClick();
        idle();
        assertEquals(2, rows().size());
        assertEquals("Dog video", text(rows().get(0), R.id.text_title));
    }

    @Test
    public void toolbarMenusOpenScreensAndShare() {
        openLinks();
        assertMenuScreens();
        // Downloads needs the grant before it loads; the menus are checked the same way in both
        // tabs.
        grant();
        openDownloads();
        assertMenuScreens();
    }

    @Test
    public void fabShrinksOnScrollDownAndExtendsOnScrollUp() {
        // Fifteen links give the list enough height to scroll.
        for (int i = 0; i < 15; i++) saveLink("link " + i, "http://a/" + i);
        openLinks();
        TextView fab = activity.findViewById(R.id.extFloatingActionButton);
        CharSequence label = fab.getText();
        // A negative dy moves the finger up, scrolling the list down; the FAB's text empties.
        // Moving back down restores the saved label.
        FakeMedia.drag(list(), -200);
        assertEquals("", fab.getText().toString());
        FakeMedia.drag(list(), 100);
        assertEquals(label, fab.getText());
    }

    // ---- Downloads ----

    @Test
    public void downloadsTabShowsRowsWithNameSizeTimeAndProgress() throws Exception {
        grant();
        long done = finished("Done.mp4", 2048);
        // Metadata is keyed on the same content uri the app opens. A duration of 65000 ms is 65
        // seconds, shown as "01:05".
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, dm.getUriForDownloadedFile(done)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        long running = download("Running.mp4", DownloadManager.STATUS_RUNNING);
        shadowOf(shadowOf(dm).getRequest(running)).setTotalSize(4000);
        shadowOf(shadowOf(dm).getRequest(running)).setBytesSoFar(1000);
        openDownloads();
        assertEquals(View.GONE, shown(R.id.layout_is_storage));
        assertEquals(View.GONE, shown(R.id.layout_is_null_list));
        List<View> rows = rows();
        // Running.mp4 was stored after Done.mp4, so newest first puts it on top.
        assertEquals("Running.mp4", text(rows.get(0), R.id.text));
        assertEquals("Done.mp4", text(rows.get(1), R.id.text));
        waitFor(rows.get(1), R.id.sizeVideo, Formatter.formatFileSize(app, 2048));
        waitFor(rows.get(1), R.id.timeText, "01:05");
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.progress_video).getVisibility());
        // A running row shows bytes so far over the total, and its progress is 1000 of 4000, that
        // is 25 percent.
        waitFor(rows.get(0), R.id.sizeVideo, Formatter.formatFileSize(app, 1000) + " / " + Formatter.formatFileSize(app, 4000));
        ProgressBar progress = rows.get(0).findViewById(R.id.progress_video);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(25, progress.getProgress());
    }

    @Test
    public void withoutPermissionTheStorageLayoutShowsADenialIsToastedAndAGrantLoadsOnReload() {
        download("Done.mp4", DownloadManager.STATUS_SUCCESSFUL);
        // The entry exists, but without the grant the tab shows the storage layout and no rows.
        openDownloads();
        assertEquals(View.VISIBLE, shown(R.id.layout_is_storage));
        assertEquals(0, rows().size());
        activity.findViewById(R.id.button_storage).performClick();
        // The button requests both permissions, and a denial answers with toast app61.
        assertEquals(List.of(READ, WRITE), List.of(FakeMedia.answer(activity, false)));
        assertToast(R.string.app61);
        grant();
        // The grid toggle also reloads the Downloads tab, which now reads the row because the
        // permission is held.
        menu(toolbar().getMenu(), R.id.viewListGrid);
        assertEquals(View.GONE, shown(R.id.layout_is_storage));
        assertEquals("Done.mp4", text(rows().get(0), R.id.text));
    }

    @Test
    public void pullToRefreshAndReloadRereadTheRows() {
        grant();
        download("One.mp4", DownloadManager.STATUS_RUNNING);
        openDownloads();
        download("Two.mp4", DownloadManager.STATUS_RUNNING);
        // Dragging the top row down by 600 px is a pull to refresh, which picks up Two.mp4, added
        // after the tab was opened.
        FakeMedia.drag(rows().get(0), 600);
        idle();
        assertEquals("Two.mp4", text(rows().get(0), R.id.text));
        download("Three.mp4", DownloadManager.STATUS_RUNNING);
        menu(toolbar().getMenu(), R.id.viewListGrid);
        assertEquals(3, rows().size());
        assertEquals("Three.mp4", text(rows().get(0), R.id.text));
    }

    @Test
    public void tapAFinishedDownloadOpensThePlayerDoesNothingWhileDownloadingAndAsksAgainWhenFailedOrMissing() {
        grant();
        // Newest first, the rows are 0 Missing, 1 Failed, 2 Running, 3 Pending, 4 Paused and 5
        // Done.
        long id = finished("Done.mp4", 10);
        download("Paused.mp4", DownloadManager.STATUS_PAUSED);
        download("Pending.mp4", DownloadManager.STATUS_PENDING);
        download("Running.mp4", DownloadManager.STATUS_RUNNING);
        download("Failed.mp4", DownloadManager.STATUS_FAILED);
        download("Missing.mp4", DownloadManager.STATUS_SUCCESSFUL);
        openDownloads();
        List<View> rows = rows();
        // Clicking a running, pending or paused row starts nothing and shows no dialog.
        for (int i = 2; i < 5; i++) rows.get(i).performClick();
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertNull(started());
        rows.get(1).performClick();
        // A failed row shows title app70 and message app69; the negative button dismisses it.
        assertEquals(app.getString(R.string.app69), shadowOf(alert()).getMessage().toString());
        assertEquals(app.getString(R.string.app70), shadowOf(alert()).getTitle().toString());
        press(alert(), DialogInterface.BUTTON_NEGATIVE);
        rows.get(0).performClick();
        // A successful row without a file shows message app67 and no player.
        assertEquals(app.getString(R.string.app67), shadowOf(alert()).getMessage().toString());
        assertNull(started());
        rows.get(5).performClick();
        Intent play = started();
        assertOpens(PlayerActivity.class, play);
        // A finished row opens the player with action "downloads" and the file's content uri typed
        // video/mp4.
        assertEquals("downloads", play.getAction());
        assertEquals(dm.getUriForDownloadedFile(id), play.getData());
        assertEquals("video/mp4", play.getType());
        assertEquals("Done.mp4", play.getStringExtra("name"));
        assertEquals(1, play.getIntExtra("isVideoGo", 0));
    }

    @Test
    public void downloadAgainReplacesTheEntryAndPutsItOnTop() {
        grant();
        long old = download("Broken clip.mp4", DownloadManager.STATUS_FAILED);
        download("Other.mp4", DownloadManager.STATUS_RUNNING);
        openDownloads();
        // Rows are 0 Other and 1 the failed one, whose dialog offers to download again.
        rows().get(1).performClick();
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        // The old request is removed and a new one enqueued, so the count stays at 2 with Other's
        // request.
        assertNull(shadowOf(dm).getRequest(old));
        assertEquals(2, shadowOf(dm).getRequestCount());
        assertToast(R.string.app30);
        assertEquals(2, rows().size());
        // The new entry's name has its space replaced by an underscore, while its request keeps
        // the original url with the space.
        assertEquals("Broken_clip.mp4", text(rows().get(0), R.id.text));
        app.download.DownloadItem saved = new DatabaseHelper(app, 2).getAll().get(1);
        assertEquals("Broken_clip.mp4", saved.name);
        assertEquals("http://host/Broken clip.mp4", shadowOf(shadowOf(dm).getRequest(saved.downloadId)).getUri().toString());
        DownloadsFragment downloads = openDownloads();
        rows().get(0).performLongClick();
        menu(downloads.downloadAdapter.actionMode.getMenu(), R.id.delete);
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        // Switching tabs rereads the rows, showing the delete made through action mode persisted.
        openLinks();
        openDownloads();
        assertEquals(1, rows().size());
        assertEquals("Other.mp4", text(rows().get(0), R.id.text));
    }

    @Test
    public void selectShareAndDeleteDownloadsWithTheirFiles() {
        grant();
        long done = finished("Done.mp4", 3000);
        download("Running.mp4", DownloadManager.STATUS_RUNNING);
        openDownloads();
        rows().get(1).performLongClick();
        // Selecting the finished row shows share, the count and its 3000-byte size.
        assertEquals(Set.of(app.getString(R.string.share), "1", Formatter.formatFileSize(app, 3000)), bar());
        assertTrue(rows().get(1).findViewById(R.id.check_video).isShown());
        rows().get(0).performClick();
        assertTrue(bar().contains("2"));
        action(R.string.share);
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        Uri file = dm.getUriForDownloadedFile(done);
        // Only the finished download has a file, so the shared stream list holds just its uri.
        assertEquals(List.of(file), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class));
        // Every file opened while building the list or the share was closed again.
        assertTrue(Files.allClosed());
        action(R.string.app12);
        AlertDialog dialog = alert();
        ((CheckBox) dialog.findViewById(R.id.dialog_check)).setChecked(true);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of(file), Files.deleted);
        assertEquals(0, shadowOf(dm).getRequestCount());
        assertEquals(0, new DatabaseHelper(app, 2).getAll().size());
        assertEquals(0, rows().size());
        assertToast(R.string.app63);
        assertEquals(View.VISIBLE, shown(R.id.layout_is_null_list));
    }

    @Test
    public void deleteWithoutFilesKeepsFinishedDownloads() {
        grant();
        long done = finished("Done.mp4", 3000);
        long running = download("Running.mp4", DownloadManager.STATUS_RUNNING);
        openDownloads();
        rows().get(0).performLongClick();
        action(R.string.selectAll);
        assertTrue(bar().contains("2"));
        // The size sums only finished files, so the running row adds nothing; unselecting all
        // drops it to 0.
        assertTrue(bar().contains(Formatter.formatFileSize(app, 3000)));
        action(R.string.unselectall);
        assertTrue(bar().contains(Formatter.formatFileSize(app, 0)));
        action(R.string.selectAll);
        action(R.string.app12);
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        // Without the box ticked no file is deleted and the finished request is kept, while the
        // running request and all rows are removed.
        assertTrue(Files.deleted.isEmpty());
        assertNotNull(shadowOf(dm).getRequest(done));
        assertNull(shadowOf(dm).getRequest(running));
        assertEquals(0, new DatabaseHelper(app, 2).getAll().size());
        assertEquals(0, rows().size());
    }

    @Test
    public void searchFiltersDownloadsByName() {
        grant();
        download("Holiday.mp4", DownloadManager.STATUS_RUNNING);
        download("Work.mp4", DownloadManager.STATUS_RUNNING);
        openDownloads();
        menu(toolbar().getMenu(), R.id.search);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "holi" matches Holiday.mp4 regardless of case.
        List<View> found = search(dialog, "holi");
        assertEquals(1, found.size());
        assertEquals("Holiday.mp4", text(found.get(0), R.id.text));
        search(dialog, "zzz");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_null).getVisibility());
        ((Toolbar) dialog.findViewById(R.id.topAppBar)).getChildAt(0).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDownloadStartedInThePlayerIsEnqueuedRecordedAndListed() {
        grant();
        Intent open = new Intent(app, PlayerActivity.class).setAction("uri")
                .setData(Uri.parse("http://host/films/clip.mp4")).putExtra("name", "My film");
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, open).setup();
        PlayerActivity player = controller.get();
        player.findViewById(R.id.download).performClick();
        assertToast(R.string.app30);
        assertEquals(1, shadowOf(dm).getRequestCount());
        app.download.DownloadItem saved = new DatabaseHelper(app, 2).getAll().get(0);
        // "My film" is stored as "My_film", while the request keeps the url unchanged.
        assertEquals("My_film", saved.name);
        assertEquals("http://host/films/clip.mp4", shadowOf(shadowOf(dm).getRequest(saved.downloadId)).getUri().toString());
        // The player goes through its full lifecycle before openDownloads starts MainActivity and
        // reads the new row.
        controller.pause().stop().destroy();
        openDownloads();
        assertEquals("My_film", text(rows().get(0), R.id.text));
    }
}
