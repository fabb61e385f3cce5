/*
 * Reads audio rows from the device's external media store, keeps those with a positive duration,
 * and groups them by parent directory into FolderItem entries with summed duration and size and
 * the newest date_added. loadAudios rebuilds both the instance list audios and the static list
 * folders from empty on each call. The sort column and whether items are appended or prepended
 * come from MainActivity.rankingDialog. sortFolders needs folders built by loadAudios first; it
 * orders them and, if the audio screen has no folder chosen, points the screen at the folder whose
 * path equals AudiosFragment.currentFolder.
 */
package app.image;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.video.go.MainActivity;
import com.video.go.ui.audios.AudiosFragment;

import app.sort.SortComparator;
import app.videos.FolderItem;
import app.videos.VideoItem;

import java.util.ArrayList;
import java.util.Collections;

public final class AudioFoldersViewModel extends ViewModel {
    public static ArrayList folders;
    public MutableLiveData audiosLiveData;
    public ArrayList audios;

    public final void sortFolders() {
        Collections.sort(folders, new SortComparator(24));
        // A selectedIndex of -1 means no folder is chosen. The loop stops at the first folder
        // whose path equals currentFolder and stores that index in both the controller and
        // selectedIndex. Since it runs after sorting, the index is a position in the sorted list.
        // If no folder matches, selectedIndex stays -1.
        if (AudiosFragment.selectedIndex == -1) {
            for (int i = 0; i < folders.size(); i++) {
                if (AudiosFragment.currentFolder.equals(((FolderItem) folders.get(i)).path)) {
                    AudiosFragment.audiosController.setCurrentFolder(i);
                    AudiosFragment.selectedIndex = i;
                    return;
                }
            }
        }
    }

    public final void loadAudios() {
        Uri contentUri;
        String sortOrder;
        this.audios = new ArrayList();
        folders = new ArrayList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = MediaStore.Audio.Media.getContentUri("external");
        } else {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        String[] projection = {"_id", "date_added", "_display_name", "duration", "_size", "_data"};

        // sortMode 0 to 3 picks the ORDER BY column, and any other value passes null, which leaves
        // row order to the provider. No direction is given, so SQL sorts ascending, and the
        // progressive flag below then keeps or reverses that order.
        switch (MainActivity.rankingDialog.sortMode) {
            case 0:
                sortOrder = "date_added";
                break;
            case 1:
                sortOrder = "duration";
                break;
            case 2:
                sortOrder = "_display_name";
                break;
            case 3:
                sortOrder = "_size";
                break;
            default:
                sortOrder = null;
                break;
        }

        Cursor cursor = AudiosFragment.hostActivity.getContentResolver().query(contentUri, projection, null, null, sortOrder);

        int idColumn = cursor.getColumnIndexOrThrow("_id");
        int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
        int durationColumn = cursor.getColumnIndexOrThrow("duration");
        int sizeColumn = cursor.getColumnIndexOrThrow("_size");
        int dataColumn = cursor.getColumnIndexOrThrow("_data");
        int dateColumn = cursor.getColumnIndex("date_added");
        rows:
        while (cursor.moveToNext()) {
            long id = cursor.getLong(idColumn);
            String name = cursor.getString(nameColumn);
            int duration = cursor.getInt(durationColumn);
            long size = cursor.getLong(sizeColumn);
            // The item URI is EXTERNAL_CONTENT_URI plus the row id on every Android version,
            // whichever URI the query used.
            Uri itemUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            String path = cursor.getString(dataColumn);
            int dateAdded = cursor.getInt(dateColumn);
            VideoItem videoItem = new VideoItem();
            videoItem.name = name;
            videoItem.uri = itemUri;
            videoItem.id = id;
            videoItem.duration = duration;
            videoItem.size = size;
            videoItem.path = path;
            videoItem.dateAdded = dateAdded;
            // Rows with zero or negative duration join neither audios nor any folder. Kept rows
            // are appended when progressive is set and put at index 0 otherwise. Durations 10, 20,
            // 30 read in that order therefore end up as 30, 20, 10 without progressive.
            if (duration > 0) {
                if (MainActivity.rankingDialog.progressive) {
                    audios.add(videoItem);
                } else {
                    audios.add(0, videoItem);
                }
                String folderTitle = "";
                // Add the audio to the folder it lies in, if that folder is known already
                if (!folders.isEmpty()) {
                    for (int i = 0; i < folders.size(); i++) {
                        String itemPath = videoItem.path;
                        // lastIndexOf(47) finds the last '/'. For "/sdcard/Music/a.mp3" the parent
                        // path is "/sdcard/Music". A path with no slash gives an empty parent
                        // path, so all such files share one folder.
                        int lastSlash = itemPath.lastIndexOf(47);
                        String parentPath = lastSlash != -1 ? itemPath.substring(0, lastSlash) : "";
                        if (parentPath.equals(((FolderItem) folders.get(i)).path)) {
                            ((FolderItem) folders.get(i)).totalDuration += videoItem.duration;
                            ((FolderItem) folders.get(i)).totalSize += videoItem.size;
                            // newestDate keeps the largest date_added among the folder's
                            // audios.
                            if (videoItem.dateAdded > ((FolderItem) folders.get(i)).newestDate) {
                                ((FolderItem) folders.get(i)).newestDate = videoItem.dateAdded;
                            }
                            if (MainActivity.rankingDialog.progressive) {
                                ((FolderItem) folders.get(i)).items.add(videoItem);
                                // continue rows moves on to the next cursor row, so the new-folder
                                // code below runs only when no existing folder's path matched.
                                continue rows;
                            }
                            ((FolderItem) folders.get(i)).items.add(0, videoItem);
                            continue rows;
                        }
                    }
                }
                // Otherwise start a new folder with this audio
                String itemPath = videoItem.path;
                int lastSlash = itemPath.lastIndexOf(47);
                String parentPath;
                if (lastSlash != -1) {
                    parentPath = itemPath.substring(0, lastSlash);
                } else {
                    parentPath = "";
                }
                // The title is the text after the last '/' of the parent path, so "/sdcard/Music"
                // gives "Music". A parent path without a slash, such as the empty one, leaves the
                // title empty.
                int parentSlash = parentPath.lastIndexOf(47);
                if (parentSlash != -1) {
                    folderTitle = parentPath.substring(parentSlash + 1);
                }
                FolderItem folderItem = new FolderItem();
                // name holds only the last segment, for example "Music". path holds the full
                // parent path, and matching uses path.
                folderItem.name = folderTitle;
                folderItem.path = parentPath;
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
