package com.video.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A fake MediaStore (authority "media": rows per type, consent for delete requests), and the touches and checks the tests share. */
public class FakeMedia extends ContentProvider {
    public static final String[] COLUMNS = {"_id", "date_added", "_display_name", "duration", "_size", "_data"};
    public static final Map<String, List<Object[]>> rows = new HashMap<>();
    /** The uris of the last delete request, deleted by consent(). */
    public static final List<Uri> deleteRequest = new ArrayList<>();
    /** The cursors handed to the app. */
    public static final List<Cursor> cursors = new ArrayList<>();

    /** A finger put on the middle of the view and moved by dy in four steps, dispatched to its window. */
    public static void drag(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y + dy * Math.min(i, 4) / 4f, 0));
        }
    }

    /** The non-empty texts shown in the view (a toolbar's title, subtitle and text items). */
    public static Set<String> texts(View view) {
        Set<String> texts = new HashSet<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Taps the item shown in the bar under this label: its text, or an icon's description. */
    public static void tapItem(View bar, CharSequence label) {
        View item = shownAs(bar, label.toString());
        if (item == null) throw new AssertionError("no item shown as " + label);
        item.performClick();
    }

    private static View shownAs(View view, String label) {
        if (!view.isShown()) return null;
        if (label.equals(view.getContentDescription() + "")
                || view instanceof TextView && label.equals(((TextView) view).getText() + "")) return view;
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shownAs(((ViewGroup) view).getChildAt(i), label);
        }
        return found;
    }

    /** The user answers the last permission request (a grant kept by the framework); returns what was asked. */
    public static String[] answer(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? 0 : -1);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request.requestedPermissions;
    }

    /** The share chooser the tabs' menus start: title app9, a text that starts with app10. */
    public static void assertSharesApp(Intent chooser) {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.app9), String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.app10)));
    }

    /** Clears all rows and registers the provider for this test. */
    public static void install() {
        rows.clear();
        deleteRequest.clear();
        cursors.clear();
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        picker();
    }

    /** A document picker, as a touch phone has: the player stays out of key mode (and its night mode). */
    public static void picker() {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "docs";
        ri.activityInfo.name = "Picker";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("video/*"), ri);
    }

    /** Adds a row of the type; the name is the file name of the path. */
    public static void add(String type, long id, String path, int durationMs, long size, long dateAdded) {
        rows.computeIfAbsent(type, t -> new ArrayList<>()).add(new Object[]{id, dateAdded,
                path.substring(path.lastIndexOf('/') + 1), durationMs, size, path});
    }

    /** What the system's consent screen does once the user agrees: deletes the requested rows. */
    public static void consent() {
        for (Uri uri : deleteRequest) {
            table(uri).removeIf(r -> r[0].equals(Long.parseLong(uri.getLastPathSegment())));
        }
        deleteRequest.clear();
    }

    private static List<Object[]> table(Uri uri) {
        return rows.computeIfAbsent(uri.getPathSegments().get(1), t -> new ArrayList<>());
    }

    private static boolean matches(Uri uri, Object[] row) {
        return uri.getPathSegments().size() < 4 || row[0].equals(Long.parseLong(uri.getLastPathSegment()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        List<Object[]> found = new ArrayList<>();
        for (Object[] row : table(uri)) {
            if (matches(uri, row)) found.add(row);
        }
        int sortColumn = sortOrder == null ? -1 : List.of(COLUMNS).indexOf(sortOrder.split(" ")[0]);
        if (sortColumn >= 0) found.sort(Comparator.comparing(r -> (Comparable<Object>) r[sortColumn]));
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : found) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                int at = List.of(COLUMNS).indexOf(columns[i]);
                values[i] = at < 0 ? null : row[at];
            }
            cursor.addRow(values);
        }
        cursors.add(cursor);
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<Object[]> table = table(uri);
        int before = table.size();
        table.removeIf(row -> matches(uri, row));
        return before - table.size();
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if ("create_delete_request".equals(method)) {
            ClipData clip = extras.getParcelable("clip_data");
            deleteRequest.clear();
            for (int i = 0; i < clip.getItemCount(); i++) deleteRequest.add(clip.getItemAt(i).getUri());
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                    new Intent("android.provider.action.DELETE_REQUEST"), PendingIntent.FLAG_IMMUTABLE));
        }
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
