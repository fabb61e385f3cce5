/*
 * Expands or shrinks an extended floating action button depending on scroll direction. Kinds 0 and
 * 1 drive the AudiosFragment button, and only while AudiosFragment.EMPTY_TEXT is empty. Any other
 * kind drives the LinksFragment button with arguments 2 and 3.
 */
package app.image;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.video.go.ui.audios.AudiosFragment;
import com.video.go.ui.links.LinksFragment;

public final class FabScrollListener implements View.OnScrollChangeListener {
    public final int kind;
    public final Fragment fragment;

    public FabScrollListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (this.kind) {
            case 0:
                if (AudiosFragment.EMPTY_TEXT.equals("")) {
                    ExtendedFloatingActionButton button = ((AudiosFragment) this.fragment).fab;
                    // A larger new scrollY than the old one means scrolling further down. For
                    // example, 120 after 80 passes 1, while an equal or smaller value passes 0.
                    if (scrollY > oldScrollY) {
                        button.e(1);
                        break;
                    } else {
                        button.e(0);
                        break;
                    }
                }
                break;
            case 1:
                if (AudiosFragment.EMPTY_TEXT.equals("")) {
                    ExtendedFloatingActionButton button = ((AudiosFragment) this.fragment).fab;
                    if (scrollY > oldScrollY) {
                        button.e(1);
                        break;
                    } else {
                        button.e(0);
                        break;
                    }
                }
                break;
            default:
                // Any kind other than 0 and 1 requires the fragment to be a LinksFragment, as this
                // cast demands.
                ExtendedFloatingActionButton button = ((LinksFragment) this.fragment).fab;
                if (scrollY > oldScrollY) {
                    button.e(2);
                    break;
                } else {
                    button.e(3);
                    break;
                }
        }
    }
}
