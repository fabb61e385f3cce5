/*
 * A mutable record of one video's id, location, duration, size, date added and selection flag,
 * starting unselected.
 */
package app.videos;

import android.net.Uri;

public final class VideoItem {
    public long id;
    public int duration;
    public boolean selected = false;
    public long size;
    public String name;
    public String path;
    public Uri uri;
    public int dateAdded;
}
