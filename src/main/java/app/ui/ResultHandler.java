/*
 * Handles three kinds of callbacks for a PlayerController: an activity result carrying a subtitle
 * file URI, a user earning a reward, and toolbar menu clicks. A successful result derives a MIME
 * type, a language or a display label from the chosen URI and stores them as the controller's
 * subtitle configuration. It then saves the position, clears the player field and calls
 * initPlayer. A reward calls startDownload and then reads the reward amount. The group_item1 menu
 * item opens the settings dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.OpenableColumns;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.yv;
import com.video.go.R;


public final class ResultHandler implements androidx.activity.result.ActivityResultCallback, Toolbar.OnMenuItemClickListener, OnUserEarnedRewardListener {
    public final PlayerController host;

    public ResultHandler(PlayerController host) {
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        PlayerController controller = host;
        controller.getClass();
        // Any result other than RESULT_OK leaves the player untouched.
        if (result.mResultCode == Activity.RESULT_OK) {
            // An OK result must carry an Intent whose data URI has a path, since both are
            // dereferenced here without a check.
            Uri uri = result.mData.getData();
            Context context = controller.activity;
            // .ssa and .ass map to SSA, .vtt maps to WebVTT, and .ttml, .xml and .dfxp keep the
            // TTML default, in any letter case. Anything else, .srt included, is treated as SubRip.
            String mimeType = "application/ttml+xml";
            String path = uri.getPath().toLowerCase();
            if (path.endsWith(".ssa") || path.endsWith(".ass")) {
                mimeType = "text/x-ssa";
            } else if (path.endsWith(".vtt")) {
                mimeType = "text/vtt";
            } else if (!path.endsWith(".ttml") && !path.endsWith(".xml") && !path.endsWith(".dfxp")) {
                mimeType = "application/x-subrip";
            }
            String language = null;
            String lowerPath = uri.getPath().toLowerCase();
            // The language is the part between the last two dots, as in "name.en.srt".
            if (lowerPath.endsWith(".srt")) {
                // Example: for /subs/movie.en.srt, end is the last dot. The loop walks i down from
                // end, and indexOf keeps returning end until i reaches the dot before en, which
                // becomes start. With a span of 3, language is en. A path with a single dot leaves
                // start equal to end, a span of 0, and no language.
                int end = lowerPath.lastIndexOf(".");
                int start = end;
                for (int i = end; i >= 0; i--) {
                    start = lowerPath.indexOf(".", i);
                    if (start != end) {
                        break;
                    }
                }
                int length = end - start;
                // A span of 2 to 6 allows 1 to 5 characters between the two dots. A farther dot,
                // such as one in a directory name, yields no language.
                if (length >= 2 && length <= 6) {
                    language = lowerPath.substring(start + 1, end);
                }
            }
            String label = null;
            // A label is derived only when no language was found. A subtitle with a language gets
            // a null label.
            if (language == null) {
                try {
                    String scheme = uri.getScheme();
                    if ("content".equals(scheme)) {
                        // Only content-scheme URIs are queried for their display name. Other
                        // schemes fall back to the path.
                        Cursor query = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                        if (query != null) {
                            try {
                                if (query.moveToFirst()) {
                                    int columnIndex = query.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                    if (columnIndex > -1) {
                                        label = query.getString(columnIndex);
                                    } else {
                                        label = null;
                                    }
                                } else {
                                    label = null;
                                }
                            } catch (Throwable th) {
                                // On a read failure, the cursor is closed and any close error is
                                // attached as suppressed before rethrowing. The outer catch then
                                // prints the error, and the label stays null.
                                try {
                                    query.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                        } else {
                            label = null;
                        }
                        if (query != null) {
                            query.close();
                        }
                    } else {
                        label = null;
                    }
                    // Without a display name, the label is the last path segment, for example
                    // movie.srt from /subs/movie.srt.
                    if (label == null) {
                        label = uri.getPath();
                        int cut = label.lastIndexOf('/');
                        if (cut != -1) {
                            label = label.substring(cut + 1);
                        }
                    }
                    // The last extension is stripped only when a dot appears after the first
                    // character. For example, movie.en.srt becomes movie.en, while .srt is kept
                    // unchanged.
                    if (label.indexOf(".") > 0) {
                        label = label.substring(0, label.lastIndexOf("."));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            MediaItem.SubtitleConfiguration.Builder builder = new MediaItem.SubtitleConfiguration.Builder(uri);
            builder.mimeType = mimeType;
            builder.language = language;
            builder.roleFlags = 128;
            builder.label = label;
            builder.selectionFlags = 1;
            controller.subtitleConfig = new MediaItem.SubtitleConfiguration(builder);
            // savePosition runs while player still references the old instance. The field is
            // cleared only after that, and initPlayer then runs with the new subtitleConfig in
            // place.
            controller.savePosition();
            controller.player = null;
            controller.initPlayer();
        }
    }

    @Override
    public final void onUserEarnedReward(yv reward) {
        // startDownload runs before the reward item is inspected, so it runs even when no
        // RewardItem is present.
        host.startDownload();
        RewardItem rewardItem = (RewardItem) reward.D;
        if (rewardItem != null) {
            try {
                // lets the RemoteException handler compile
                if (false) {
                    throw (RemoteException) null;
                }
                rewardItem.getAmount();
            } catch (RemoteException e) {
                h7.y_2.k("Could not forward getAmount to RewardItem", e);
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PlayerController controller = host;
        controller.getClass();
        // Only group_item1 is handled. Returning false reports any other item as not handled.
        if (menuItem.getItemId() == R.id.group_item1) {
            controller.settingsDialog.show();
            return true;
        }
        return false;
    }
}
