package com.video.go;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * A fake MediaStore (authority "media") for tests: rows per media type ("video", "audio") as
 * content://media/external/TYPE/media[/ID] answers them; queries honour the projection and the
 * sort column, deletes drop rows, and a delete request returns a consent PendingIntent.
 */
public class FakeMedia extends ContentProvider {
    public static final String[] COLUMNS = {"_id", "date_added", "_display_name", "duration", "_size", "_data"};
    public static final Map<String, List<Object[]>> rows = new HashMap<>();
    /** The uris of the last delete request, deleted by consent(). */
    public static final List<Uri> deleteRequest = new ArrayList<>();

    /** Clears all rows and registers the provider for this test. */
    public static void install() {
        rows.clear();
        deleteRequest.clear();
        Robolectric.setupContentProvider(FakeMedia.class, "media");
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
