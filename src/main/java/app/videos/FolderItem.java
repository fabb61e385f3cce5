/*
 * A mutable record for one folder: its item list, a selection flag starting false, path, name and
 * summary numbers.
 */
package app.videos;

import java.util.ArrayList;

public final class FolderItem {

    public final ArrayList items = new ArrayList();
    public boolean selected = false;
    public String path;
    public String name;
    public int totalDuration;
    public long totalSize;
    public int newestDate;
}
