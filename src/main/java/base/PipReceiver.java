/*
 * Turns picture-in-picture control broadcasts into calls on the activity's playback controller,
 * which either starts the player again or pauses it.
 */
package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.video.go.PlayerActivity;

/**
 * Receives the picture-in-picture actions ("media_control" broadcasts of PlayerController
 * .updatePipAction): control_type 1 plays, 2 pauses.
 */
public final class PipReceiver extends BroadcastReceiver {
    public final int kind;
    public final PlayerActivity activity;

    public PipReceiver(int kind, PlayerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0 and, like any value other than 1 or 2, does nothing; the kind
        // field plays no part here.
        switch (intent.getIntExtra("control_type", 0)) {
            case 1:
                activity.playbackController.initPlayer();
                break;
            case 2:
                activity.playbackController.pause();
                break;
        }
    }
}
