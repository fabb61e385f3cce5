/*
 * Handles the player's settings-menu entries by kind: opening the premium or settings screen,
 * switching to the speed or sleep dialog, flipping the repeat or background switch, picking a
 * subtitle file, closing the sleep dialog, or going back. The kinds that open another screen,
 * dialog or picker dismiss the settings dialog afterwards. The subtitle path builds an
 * open-document intent for subtitle MIME types and, below API 30, may pin it to a single system
 * handler before passing it to the owner's subtitleLauncher.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.video.go.PremiumActivity;
import com.video.go.SettingsActivity;

import java.util.List;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayerController owner;

    public MenuClickListener(@NonNull PlayerController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                owner.activity.startActivity(new Intent(owner.activity, PremiumActivity.class));
                owner.settingsDialog.dismiss();
                break;
            case 1:
                owner.activity.startActivity(new Intent(owner.activity, SettingsActivity.class));
                owner.settingsDialog.dismiss();
                break;
            case 2:
                owner.speedDialog.show();
                owner.settingsDialog.dismiss();
                break;
            case 3:
                owner.sleepDialog.show();
                owner.settingsDialog.dismiss();
                break;
            case 4:
                // setChecked notifies any OnCheckedChangeListener on the switch, so the stored
                // setting is changed there; the settings dialog stays open.
                MaterialSwitch repeatSwitchLayout = owner.repeatSwitch;
                repeatSwitchLayout.setChecked(!repeatSwitchLayout.isChecked());
                break;
            case 5:
                MaterialSwitch backgroundSwitchLayout = owner.backgroundSwitch;
                backgroundSwitchLayout.setChecked(!backgroundSwitchLayout.isChecked());
                break;
            case 6:
                Context context = owner.activity;
                try {
                    // Turns auto-rotate on if it was off. Writing system settings can throw
                    // without permission; any exception is printed and ignored, so the picker
                    // still opens.
                    if (Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation") == 0) {
                        Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", 1);
                    }
                } catch (Exception e) { e.printStackTrace(); }

                Intent subtitleIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

                subtitleIntent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                subtitleIntent.addCategory(Intent.CATEGORY_OPENABLE);
                subtitleIntent.setType("*/*");
                subtitleIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                        MimeTypes.APPLICATION_SUBRIP,
                        MimeTypes.TEXT_SSA,
                        MimeTypes.TEXT_VTT,
                        MimeTypes.APPLICATION_TTML,
                        "text/*",
                        "application/octet-stream"
                });

                // Below API 30, the handlers are queried. If there are at least two and exactly
                // one of them is a system app, the intent is pinned to that one. For example,
                // three handlers with one system app target it, while two system apps or a single
                // handler leave the intent unpinned.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    List<ResolveInfo> appsList = owner.activity.getPackageManager().queryIntentActivities(subtitleIntent, 0);
                    ResolveInfo fallbackCandidate = null;
                    int systemAppCount = 0;

                    if (appsList.size() >= 2) {
                        for (ResolveInfo resolveInfo : appsList) {
                            boolean isSystemApp = (resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                            if (isSystemApp) {
                                systemAppCount++;
                                fallbackCandidate = resolveInfo;
                            }
                        }
                    } else {
                        fallbackCandidate = null;
                    }

                    ComponentName fallbackComponent = null;
                    if (systemAppCount == 1 && fallbackCandidate != null) {
                        fallbackComponent = new ComponentName(fallbackCandidate.activityInfo.packageName, fallbackCandidate.activityInfo.name);
                    }

                    if (fallbackComponent != null) {
                        subtitleIntent.setComponent(fallbackComponent);
                    }
                }
                owner.subtitleLauncher.launch(subtitleIntent);
                owner.settingsDialog.dismiss();
                break;
            case 7:
                owner.sleepDialog.dismiss();
                break;
            default:
                // Any kind above 7 acts like the back button.
                owner.activity.onBackPressed();
                break;
        }
    }
}
