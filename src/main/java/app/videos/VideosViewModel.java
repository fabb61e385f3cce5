/*
 * Queries MediaStore for videos and builds two lists from the cursor. One is the flat videos list;
 * the other is the static folders list, where each FolderItem groups the videos that share a
 * parent directory, sums their duration and size, and tracks the newest date added. The sort
 * column comes from rankingDialog.sortMode, and the progressive flag decides whether rows are
 * appended or prepended, which flips the query order. sortFolders reorders the folders afterwards
 * and can record the current folder's new index. loadVideos must run before sortFolders, since
 * folders stays null until it does.
 */
package app.videos;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.video.go.MainActivity;
import com.video.go.ui.videos.VideosFragment;

import java.util.ArrayList;
import java.util.Collections;

import app.sort.SortComparator;

public final class VideosViewModel extends ViewModel {
    public final void sortFolders() {
        Collections.sort(folders, new SortComparator(25));
        int position = VideosFragment.selectedPosition;
        // Sorting is in place, so folder indexes move. The index is searched again only when
        // selectedPosition is -1; the first folder whose path equals currentFolder is stored in
        // both the controller and the fragment.
        if (position == -1) {
            for (int i = 0; i < folders.size(); i++) {
                if (VideosFragment.currentFolder.equals(((FolderItem) folders.get(i)).path)) {
                    VideosFragment.videosController.setCurrentFolder(i);
                    VideosFragment.selectedPosition = i;
                    return;
                }
            }
        }

    }

    /**
     * Static, so it outlives this ViewModel and is read directly by VideoAdapter and sortFolders.
     * Each loadVideos call replaces it.
     */
    public static ArrayList folders;
    public ArrayList videos;
    public MutableLiveData videosLiveData;

    public void loadVideos() {
        videos = new ArrayList();
        folders = new ArrayList();
        // From API 29 the "external" volume Uri is queried; older versions use
        // EXTERNAL_CONTENT_URI. Item Uris below are always built on EXTERNAL_CONTENT_URI.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Video.Media.getContentUri(
                "external") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_id", "date_added", "_display_name", "duration", "_size",
                "_data"};
        int sortType = MainActivity.rankingDialog.sortMode;
        // sortMode values 0 to 3 map to date_added, duration, _display_name and _size, sorted
        // ascending. Any other value passes null and leaves the provider's default order.
        Cursor cursor = VideosFragment.hostActivity.getContentResolver().query(uri, projection,
                null,
                null, sortType != 0 ? sortType != 1 ? sortType != 2 ? sortType != 3 ? null : "_size" : "_display_name" : "duration" : "date_added");
        // Required columns use getColumnIndexOrThrow and fail at once if absent, while date_added
        // is looked up with getColumnIndex.
        int idColumn = cursor.getColumnIndexOrThrow("_id");
        int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
        int durationColumn = cursor.getColumnIndexOrThrow("duration");
        int sizeColumn = cursor.getColumnIndexOrThrow("_size");
        int dataColumn = cursor.getColumnIndexOrThrow("_data");
        int dateColumn = cursor.getColumnIndex("date_added");
        outer:
        while (cursor.moveToNext()) {
            long id = cursor.getLong(idColumn);
            String name = cursor.getString(nameColumn);
            int duration = cursor.getInt(durationColumn);
            long size = cursor.getLong(sizeColumn);
            Uri contentUri =
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            id);
            String path = cursor.getString(dataColumn);
            int addedAt = cursor.getInt(dateColumn);
            VideoItem videoItem = new VideoItem();
            videoItem.name = name;
            videoItem.uri = contentUri;
            videoItem.id = id;
            videoItem.duration = duration;
            videoItem.size = size;
            videoItem.path = path;
            videoItem.dateAdded = addedAt;
            // Rows with a duration of 0 or less are skipped, so they appear in neither list.
            if (duration > 0) {
                if (MainActivity.rankingDialog.progressive) {
                    videos.add(videoItem);
                } else {
                    // With progressive off, each row is inserted at the front, which reverses the
                    // ascending query order. For example, sizes 10, 20, 30 end up as 30, 20, 10.
                    videos.add(0, videoItem);
                }
                // Folders are searched linearly by parent path. A match adds the video to that
                // folder and jumps to the next cursor row, so only unmatched videos create a new
                // folder.
                if (!folders.isEmpty()) {
                    for (int i = 0; i < folders.size(); i++) {
                        String videoPath = videoItem.path;
                        int lastSlash = videoPath.lastIndexOf('/');
                        // The parent path is everything before the last '/', or empty when the
                        // path has no '/'.
                        if ((lastSlash != -1 ? videoPath.substring(0, lastSlash) : "").equals(((FolderItem) folders.get(i)).path)) {
                            ((FolderItem) folders.get(i)).totalDuration =
                                    ((FolderItem) folders.get(i)).totalDuration + videoItem.duration;
                            ((FolderItem) folders.get(i)).totalSize =
                                    ((FolderItem) folders.get(i)).totalSize + videoItem.size;
                            if (videoItem.dateAdded > ((FolderItem) folders.get(i)).newestDate) {
                                ((FolderItem) folders.get(i)).newestDate = videoItem.dateAdded;
                            }
                            if (MainActivity.rankingDialog.progressive) {
                                ((FolderItem) folders.get(i)).items.add(videoItem);
                            } else {
                                ((FolderItem) folders.get(i)).items.add(0, videoItem);
                            }
                            continue outer;
                        }
                    }
                }
                // For "/storage/emulated/0/Movies/a.mp4", path is
                // "/storage/emulated/0/Movies" and name is "Movies".
                String parentPath = videoItem.path;
                int parentSlash = parentPath.lastIndexOf('/');
                if (parentSlash != -1) {
                    parentPath = parentPath.substring(0, parentSlash);
                } else {
                    parentPath = "";
                }
                // A parent path with no '/' gives an empty folder name.
                String dirName = "";
                String parentDir = parentPath;
                int nameSlash = parentDir.lastIndexOf('/');
                if (nameSlash != -1) {
                    dirName = parentDir.substring(nameSlash + 1);
                }
                FolderItem folderItem = new FolderItem();
                folderItem.name = dirName;
                folderItem.path = parentDir;
                folderItem.totalDuration = videoItem.duration;
                folderItem.totalSize = videoItem.size;
                folderItem.newestDate = videoItem.dateAdded;
                folderItem.items.add(videoItem);
                folders.add(folderItem);
            }
        }
        cursor.close();
    }
}
