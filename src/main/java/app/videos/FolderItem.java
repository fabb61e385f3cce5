package app.videos;

import java.util.ArrayList;

public final class FolderItem {

    public final ArrayList items = new ArrayList();
    public boolean expanded = false;
    public String folderName;
    public String folderPath;
    public int itemCount;
    public long totalSize;
    public int selectedCount;
}
