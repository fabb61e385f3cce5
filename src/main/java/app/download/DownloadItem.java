package app.download;

/**
 * One row of the downloads table. downloadId holds the "lon" column, the DownloadManager id.
 */
public final class DownloadItem {
    public int id;
    public String uri;
    public String name;
    public long downloadId;
    public String nameUri;
    public int isVideoGo;
    public boolean selected = false;
}
