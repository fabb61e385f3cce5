package app.sort;

import com.video.go.MainActivity;

import java.util.Comparator;

import app.videos.FolderItem;

/**
 * Orders the folders of a scan (kind 24 audio, 25 video) by the sort dialog's choice: 0 newest
 * date_added, 1 total duration, 2 name, 3 total size; ascending when progressive is set.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        FolderItem a = (FolderItem) first;
        FolderItem b = (FolderItem) second;
        int order;
        switch (MainActivity.rankingDialog.sortMode) {
            case 0:
                order = Integer.compare(a.newestDate, b.newestDate);
                break;
            case 1:
                order = Integer.compare(a.totalDuration, b.totalDuration);
                break;
            case 2:
                order = a.name.compareToIgnoreCase(b.name);
                break;
            case 3:
                order = Long.compare(a.totalSize, b.totalSize);
                break;
            default:
                return 0;
        }
        return MainActivity.rankingDialog.progressive ? order : -order;
    }
}
