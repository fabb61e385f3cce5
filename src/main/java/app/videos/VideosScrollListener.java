package app.videos;

import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.video.go.ui.videos.VideosFragment;


/**
 * Both types behave the same way: the FAB follows the vertical scroll direction.
 */
public final class VideosScrollListener implements View.OnScrollChangeListener {
    public final int type;
    public final VideosFragment fragment;

    public VideosScrollListener(VideosFragment videosFragment, int type) {
        this.type = type;
        this.fragment = videosFragment;

    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int currentType = type;
        VideosFragment videosFragment = this.fragment;
        switch (currentType) {
            case 0:
                videosFragment.getClass();
                if (VideosFragment.EMPTY.equals("")) {
                    ExtendedFloatingActionButton extendedFloatingActionButton = videosFragment.fab;
                    // e(1) is called when the content scrolls down (scrollY grows). e(0) is called
                    // for upward scrolls and for scrolls with no vertical change.
                    if (scrollY > oldScrollY) {
                        extendedFloatingActionButton.e(1);
                        return;
                    }
                    extendedFloatingActionButton.e(0);
                    return;
                }
                return;
            default:
                videosFragment.getClass();
                if (VideosFragment.EMPTY.equals("")) {
                    ExtendedFloatingActionButton extendedFloatingActionButton2 = videosFragment.fab;
                    if (scrollY > oldScrollY) {
                        extendedFloatingActionButton2.e(1);
                        return;
                    }
                    extendedFloatingActionButton2.e(0);
                    return;
                }
                return;
        }
    }
}
