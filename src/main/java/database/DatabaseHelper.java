/*
 * Wraps one SQLite file per kind in a SQLiteOpenHelper. onCreate builds that kind's table the
 * first time its file is opened. delete removes a row by id. getAll and findByUrl read download
 * rows into DownloadItem objects through one shared query method.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.download.DownloadItem;

import java.util.ArrayList;

/**
 * The app's SQLite helper, one database per kind: 1 the saved links (listLinkTab), 2 the
 * downloads (listDownloadTab), 3 the videos.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public final int kind;

    public DatabaseHelper(Context context, int kind) {
        // Any kind other than 1 or 2 opens listVideo.db; with version 1 and an empty onUpgrade,
        // the schema is never migrated.
        super(context, kind == 1 ? "listLink.db" : kind == 2 ? "listDownload.db" : "listVideo.db", null, 1);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (kind == 1) {
            db.execSQL("CREATE TABLE listLinkTab(id INTEGER PRIMARY KEY AUTOINCREMENT, link TEXT, name TEXT)");
        } else if (kind == 2) {
            db.execSQL("CREATE TABLE listDownloadTab(id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT, name TEXT, lon INTEGER, nameUri TEXT, isVideoGo INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Deletes the row with this id from the kind's table. */
    public final void delete(int id) {
        SQLiteDatabase db = getWritableDatabase();
        // Any kind but 1 deletes from listDownloadTab. The id is bound as a string argument, and
        // the database is closed after each call.
        db.delete(kind == 1 ? "listLinkTab" : "listDownloadTab", "id = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    /** Every download row. */
    public final ArrayList<DownloadItem> getAll() {
        return downloads(null, null);
    }

    /** The download rows started from this URL. */
    public final ArrayList<DownloadItem> findByUrl(String url) {
        return downloads("nameUri = ?", new String[]{url});
    }

    /**
     * where and args go straight to query, so null for both returns every row. The read always
     * uses listDownloadTab, whatever the kind.
     */
    private ArrayList<DownloadItem> downloads(String where, String[] args) {
        ArrayList<DownloadItem> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query("listDownloadTab", null, where, args, null, null, null);
        while (cursor.moveToNext()) {
            DownloadItem item = new DownloadItem();
            item.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            item.uri = cursor.getString(cursor.getColumnIndexOrThrow("uri"));
            item.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            // The lon column is read as a long into downloadId.
            item.downloadId = cursor.getLong(cursor.getColumnIndexOrThrow("lon"));
            item.nameUri = cursor.getString(cursor.getColumnIndexOrThrow("nameUri"));
            item.isVideoGo = cursor.getInt(cursor.getColumnIndexOrThrow("isVideoGo"));
            list.add(item);
        }
        // Only the cursor is closed here; the database stays open, unlike in delete.
        cursor.close();
        return list;
    }
}
