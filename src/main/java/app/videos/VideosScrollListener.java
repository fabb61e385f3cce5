/*
 * Reacts to scroll changes on the video screen by calling fab.e on the fragment's extended
 * floating action button, passing 1 when the view scrolls down and 0 otherwise. Both type values
 * run identical code, and both act only when the check on VideosFragment.EMPTY passes.
 */
package app.videos;

import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.video.go.ui.videos.VideosFragment;


public final class VideosScrollListener implements View.OnScrollChangeListener {
    public final int type;
    public final VideosFragment fragment;

    public VideosScrollListener(VideosFragment videosFragment, int type) {
        this.type = type;
        this.fragment = videosFragment;

    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        VideosFragment videosFragment = this.fragment;
        switch (type) {
            case 0:
                if (VideosFragment.EMPTY.equals("")) {
                    ExtendedFloatingActionButton fab = videosFragment.fab;
                    // scrollY greater than oldScrollY means the view moved down. For example, 120
                    // after 80 passes 1, while equal or smaller values pass 0.
                    if (scrollY > oldScrollY) {
                        fab.e(1);
                        return;
                    }
                    fab.e(0);
                    return;
                }
                return;
            default:
                if (VideosFragment.EMPTY.equals("")) {
                    ExtendedFloatingActionButton fab = videosFragment.fab;
                    if (scrollY > oldScrollY) {
                        fab.e(1);
                        return;
                    }
                    fab.e(0);
                    return;
                }
                return;
        }
    }
}
