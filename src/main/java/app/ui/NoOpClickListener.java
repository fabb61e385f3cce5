/*
 * Click listener whose only action is to read PlayActivity.counter into an unused local.
 */
package app.ui;

import android.view.View;

import com.video.go.PlayActivity;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int counter = PlayActivity.counter;
    }
}
