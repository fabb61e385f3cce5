package com.video.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.a0_2;

import com.video.go.ui.downloads.DownloadsFragment;
import com.video.go.ui.links.LinksFragment;

import database.DatabaseHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Links and Downloads tabs, opened from MainActivity's bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class LinksDownloadsTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** The `downloads` provider behind DownloadManager's file uris: a length per id, deletes recorded. */
    public static class Files extends ContentProvider {
        static final Map<Long, Long> lengths = new HashMap<>();
        static final List<Uri> deleted = new ArrayList<>();

        @Override
        public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
            Long length = lengths.get(ContentUris.parseId(uri));
            if (length == null) {
                throw new FileNotFoundException(uri.toString());
            }
            try {
                File file = File.createTempFile("dl", ".mp4");
                return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, length);
            } catch (java.io.IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            deleted.add(uri);
            lengths.remove(ContentUris.parseId(uri));
            return 1;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;
    private DownloadManager dm;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        dm = (DownloadManager) app.getSystemService("download");
        Files.lengths.clear();
        Files.deleted.clear();
        Robolectric.setupContentProvider(Files.class, "downloads");
        LinksFragment.isLoaded = false;
        DownloadsFragment.downloadList = new ArrayList<>();
    }

    @After
    public void tearDown() {
        MainActivity.rankingDialog = null;
        MainActivity.preferences = null;
    }

    // ---- helpers ----

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts MainActivity and taps the bottom bar's tab (2 links, 3 downloads). */
    private <T> T openTab(int tab, Class<T> type) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.nav_view);
        bar.getChildAt(tab).performClick();
        idle();
        for (a0_2 f : activity.p().added) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void saveLink(String name, String link) {
        ContentValues values = new ContentValues();
        values.put("link", link);
        values.put("name", name);
        new DatabaseHelper(app, 1).getWritableDatabase().insert("listLinkTab", null, values);
    }

    private long linkRows() {
        Cursor c = new DatabaseHelper(app, 1).getWritableDatabase().rawQuery("SELECT * FROM listLinkTab", null);
        return c.getCount();
    }

    /** A DownloadManager entry with this status and its row in listDownloadTab; returns the DM id. */
    private long download(String name, int status) {
        long id = dm.enqueue(new DownloadManager.Request(Uri.parse("http://host/" + name + ".mp4")));
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(status);
        ContentValues values = new ContentValues();
        values.put("uri", "/sdcard/Download/" + name);
        values.put("name", name);
        values.put("lon", id);
        values.put("nameUri", "http://host/" + name + ".mp4");
        values.put("isVideoGo", 1);
        new DatabaseHelper(app, 2).getWritableDatabase().insert("listDownloadTab", null, values);
        return id;
    }

    private void grant() {
        shadowOf(app).grantPermissions(READ, WRITE);
    }

    private ViewGroup list() {
        View tab = activity.p().added.get(activity.p().added.size() - 1).view;
        return tab.findViewById(R.id.recyclerview);
    }

    /** The cards of a list in order, across grid rows. */
    private List<View> rows(ViewGroup group) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == R.id.card) {
                rows.add(child);
            } else if (child instanceof ViewGroup) {
                rows.addAll(rows((ViewGroup) child));
            }
        }
        return rows;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Toolbar toolbar() {
        View tab = activity.p().added.get(activity.p().added.size() - 1).view;
        return tab.findViewById(R.id.topAppBar);
    }

    private void menu(Menu menu, int id) {
        assertTrue(menu.performIdentifierAction(id, 0));
        idle();
    }

    private void waitFor(View view, int id, String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !text(view, id).equals(expected); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(expected, text(view, id));
    }

    // ---- Links ----

    @Test
    public void linksTabShowsSavedLinksNewestFirstInAGrid() {
        saveLink("first", "http://a/1.mp4");
        saveLink("second", "http://a/2.mp4");
        LinksFragment links = openTab(2, LinksFragment.class);
        List<View> rows = rows(list());
        assertEquals(2, rows.size());
        assertEquals("second", text(rows.get(0), R.id.text_title));
        assertEquals("http://a/1.mp4", text(rows.get(1), R.id.text_link));
        assertEquals(View.GONE, links.binding.c == null ? 0 : ((View) links.binding.c).getVisibility());
    }
}
