package app.download;

/**
 * One row of the downloads table. totalBytes holds the "lon" column, which callers pass to
 * DownloadManager as an id.
 */
public final class DownloadItem {
    public int id;
    public String uri;
    public String name;
    public long totalBytes;
    public String nameUri;
    public int isVideoGo;
    public boolean selected = false;
}
