/*
 * Routes clicks for several screens through one listener class, picking the action from the type
 * passed at construction. target is the owning screen and extra a second object whose class also
 * depends on type, so each case casts both: 0 and 2 change playback speed, 1 starts or gates a
 * download, 3 applies the sleep timer, 4 and 5 launch billing, and any other value opens a
 * link-editing dialog. A wrong pairing of type with target or extra fails with a
 * ClassCastException at click time, not at construction.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.gms.internal.ads.rv0;
import com.google.android.gms.internal.measurement.m3_2;
import com.video.go.PlayActivity;
import com.video.go.PremiumActivity;
import com.video.go.R;
import com.video.go.RemoveAdsActivity;
import com.video.go.ui.links.LinksFragment;

import app.links.EditLinkDialog;

import java.util.ArrayList;

import w9.n1_2;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Chosen once per instance; it must match the classes of target and extra that the matching
     * case casts to.
     */
    public final int type;
    public final Object target;
    public final Object extra;

    public MultiClickListener(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                PlayActivity playActivity = (PlayActivity) target;
                View row = (View) extra;
                playActivity.getClass();
                // The tapped row's id picks the speed. An id not matched below returns at once,
                // and the speed dialog then stays open.
                switch (row.getId()) {
                    case R.id.set1_1:
                        // The check compares the row's check view id with selectedSpeedId, which
                        // each branch sets to set1_imgN; when they match, the tap changes nothing,
                        // but the dialog is still dismissed below.
                        if (playActivity.speedCheck1.getId() != playActivity.selectedSpeedId) {
                            playActivity.speedCheck1.setVisibility(View.VISIBLE);
                            playActivity.hideSpeedCheck();
                            // selectedSpeedId is updated even when player is null, so the choice
                            // is remembered but not applied. For example, tapping set1_1 with a
                            // player present sets speed 0.25, calls logSelectContent, and stores
                            // set1_img1.
                            if (playActivity.player != null) {
                                playActivity.logSelectContent("set1_0_25", "سرعة التشغيل 0.25", "زر");
                                playActivity.player.setPlaybackSpeed(0.25f);
                            }
                            playActivity.selectedSpeedId = R.id.set1_img1;
                        }
                        break;
                    case R.id.set1_2:
                        if (playActivity.speedCheck2.getId() != playActivity.selectedSpeedId) {
                            playActivity.speedCheck2.setVisibility(View.VISIBLE);
                            playActivity.hideSpeedCheck();
                            if (playActivity.player != null) {
                                playActivity.logSelectContent("set1_0_50", "سرعة التشغيل 0.50", "زر");
                                playActivity.player.setPlaybackSpeed(0.5f);
                            }
                            playActivity.selectedSpeedId = R.id.set1_img2;
                        }
                        break;
                    case R.id.set1_3:
                        if (playActivity.speedCheck3.getId() != playActivity.selectedSpeedId) {
                            playActivity.speedCheck3.setVisibility(View.VISIBLE);
                            playActivity.hideSpeedCheck();
                            if (playActivity.player != null) {
                                playActivity.logSelectContent("set1_0_75", "سرعة التشغيل 0.75", "زر");
                                playActivity.player.setPlaybackSpeed(0.75f);
                            }
                            playActivity.selectedSpeedId = R.id.set1_img3;
                        }
                        break;
                    case R.id.set1_4:
                        if (playActivity.speedCheck4.getId() != playActivity.selectedSpeedId) {
                            playActivity.speedCheck4.setVisibility(View.VISIBLE);
                            playActivity.hideSpeedCheck();
                            // Unlike the other rows, this one sets the speed before calling
                            // logSelectContent; the end state is the same.
                            ExoPlayer player = playActivity.player;
                            if (player != null) {
                                player.setPlaybackSpeed(1f);
                                playActivity.logSelectContent("set1_1", "سرعة التشغيل 1", "زر");
                            }
                            playActivity.selectedSpeedId = R.id.set1_img4;
                        }
                        break;
                    case R.id.set1_5:
                        if (playActivity.speedCheck5.getId() != playActivity.selectedSpeedId) {
                            playActivity.speedCheck5.setVisibility(View.VISIBLE);
                            playActivity.hideSpeedCheck();
                            if (playActivity.player != null) {
                                playActivity.logSelectContent("set1_1_25", "سرعة التشغيل 1.25", "زر");
                                playActivity.player.setPlaybackSpeed(1.25f);
                            }
                            playActivity.selectedSpeedId = R.id.set1_img5;
                        }
                        break;
                    case R.id.set1_6:
                        if (playActivity.speedCheck6.getId() != playActivity.selectedSpeedId) {
                            playActivity.speedCheck6.setVisibility(View.VISIBLE);
                            playActivity.hideSpeedCheck();
                            if (playActivity.player != null) {
                                playActivity.logSelectContent("set1_1_50", "سرعة التشغيل 1.50", "زر");
                                playActivity.player.setPlaybackSpeed(1.5f);
                            }
                            playActivity.selectedSpeedId = R.id.set1_img6;
                        }
                        break;
                    case R.id.set1_7:
                        if (playActivity.speedCheck7.getId() != playActivity.selectedSpeedId) {
                            playActivity.speedCheck7.setVisibility(View.VISIBLE);
                            playActivity.hideSpeedCheck();
                            if (playActivity.player != null) {
                                playActivity.logSelectContent("set1_2", "سرعة التشغيل 2", "زر");
                                playActivity.player.setPlaybackSpeed(2f);
                            }
                            playActivity.selectedSpeedId = R.id.set1_img7;
                        }
                        break;
                    default:
                        return;
                }
                // Reached only through a matched row's break, so every recognised tap closes the
                // dialog whether or not the speed changed.
                playActivity.speedDialog.dismiss();
                break;
            case 1:
                PlayerController downloadController = (PlayerController) target;
                androidx.activity.ComponentActivity hostActivity = (androidx.activity.ComponentActivity) extra;
                downloadController.getClass();
                // With storage permissions the download starts at once; without them,
                // permissionLauncher is launched with storagePermissions and startDownload is not
                // called here.
                if (com.bumptech.glide.PermissionChecks.hasStoragePermissions(hostActivity)) {
                    downloadController.startDownload();
                } else {
                    downloadController.permissionLauncher.launch(downloadController.storagePermissions);
                }
                break;
            case 2:
                PlayerController speedController = (PlayerController) target;
                View speedRow = (View) extra;
                speedController.getClass();
                // Same row-to-speed mapping as case 0, applied to a PlayerController and without
                // calls to logSelectContent.
                switch (speedRow.getId()) {
                    case R.id.set1_1:
                        if (speedController.speedCheck1.getId() != speedController.selectedSpeedId) {
                            speedController.speedCheck1.setVisibility(View.VISIBLE);
                            speedController.hideSpeedCheck();
                            // The player is read into a local once per branch, so the null check
                            // and the setPlaybackSpeed call see the same reference.
                            ExoPlayer player2 = speedController.player;
                            if (player2 != null) {
                                player2.setPlaybackSpeed(0.25f);
                            }
                            speedController.selectedSpeedId = R.id.set1_img1;
                        }
                        break;
                    case R.id.set1_2:
                        if (speedController.speedCheck2.getId() != speedController.selectedSpeedId) {
                            speedController.speedCheck2.setVisibility(View.VISIBLE);
                            speedController.hideSpeedCheck();
                            ExoPlayer player2 = speedController.player;
                            if (player2 != null) {
                                player2.setPlaybackSpeed(0.5f);
                            }
                            speedController.selectedSpeedId = R.id.set1_img2;
                        }
                        break;
                    case R.id.set1_3:
                        if (speedController.speedCheck3.getId() != speedController.selectedSpeedId) {
                            speedController.speedCheck3.setVisibility(View.VISIBLE);
                            speedController.hideSpeedCheck();
                            ExoPlayer player2 = speedController.player;
                            if (player2 != null) {
                                player2.setPlaybackSpeed(0.75f);
                            }
                            speedController.selectedSpeedId = R.id.set1_img3;
                        }
                        break;
                    case R.id.set1_4:
                        if (speedController.speedCheck4.getId() != speedController.selectedSpeedId) {
                            speedController.speedCheck4.setVisibility(View.VISIBLE);
                            speedController.hideSpeedCheck();
                            ExoPlayer player2 = speedController.player;
                            if (player2 != null) {
                                player2.setPlaybackSpeed(1f);
                            }
                            speedController.selectedSpeedId = R.id.set1_img4;
                        }
                        break;
                    case R.id.set1_5:
                        if (speedController.speedCheck5.getId() != speedController.selectedSpeedId) {
                            speedController.speedCheck5.setVisibility(View.VISIBLE);
                            speedController.hideSpeedCheck();
                            ExoPlayer player2 = speedController.player;
                            if (player2 != null) {
                                player2.setPlaybackSpeed(1.25f);
                            }
                            speedController.selectedSpeedId = R.id.set1_img5;
                        }
                        break;
                    case R.id.set1_6:
                        if (speedController.speedCheck6.getId() != speedController.selectedSpeedId) {
                            speedController.speedCheck6.setVisibility(View.VISIBLE);
                            speedController.hideSpeedCheck();
                            ExoPlayer player2 = speedController.player;
                            if (player2 != null) {
                                player2.setPlaybackSpeed(1.5f);
                            }
                            speedController.selectedSpeedId = R.id.set1_img6;
                        }
                        break;
                    case R.id.set1_7:
                        if (speedController.speedCheck7.getId() != speedController.selectedSpeedId) {
                            speedController.speedCheck7.setVisibility(View.VISIBLE);
                            speedController.hideSpeedCheck();
                            ExoPlayer player2 = speedController.player;
                            if (player2 != null) {
                                player2.setPlaybackSpeed(2f);
                            }
                            speedController.selectedSpeedId = R.id.set1_img7;
                        }
                        break;
                    default:
                        return;
                }
                speedController.speedDialog.dismiss();
                break;
            case 3:
                PlayerController sleepController = (PlayerController) target;
                AppCompatCheckBox checkBox = (AppCompatCheckBox) extra;
                // sleepDigits is saved under "kayTextSleep" before the check, so it is stored even
                // when the timer is then turned off.
                sleepController.prefs.edit().putString("kayTextSleep", sleepController.sleepDigits).apply();
                // The timer runs only when digits were entered and the checkbox is ticked; an
                // empty string or an unticked box takes the else path.
                if (sleepController.sleepDigits.length() != 0 && checkBox.isChecked()) {
                    sleepController.sleepSecondsLeft = PlayerController.digitsToSeconds(sleepController.sleepDigits);
                    Handler handler = sleepController.timerHandler;
                    Runnable runnable = sleepController.sleepTimerTask;
                    // Removing the pending task before posting it with zero delay keeps a single
                    // queued copy of sleepTimerTask, which then runs on the handler's next turn.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 0L);
                    sleepController.sleepMinutesText.setVisibility(View.VISIBLE);
                    sleepController.sleepSwitch.setChecked(true);
                } else {
                    // Setting the remaining seconds to 0 and unchecking the switch is how the
                    // timer is shown as off here; no callbacks are removed on this path.
                    sleepController.sleepSecondsLeft = 0;
                    sleepController.sleepMinutesText.setVisibility(View.INVISIBLE);
                    sleepController.sleepSwitch.setChecked(false);
                }
                sleepController.sleepDialog.dismiss();
                break;
            case 4:
                PremiumActivity p = (PremiumActivity) target;
                k3.m_2 offerDetails = (k3.m_2) extra;
                p.getClass();
                // The builder is filled from the product details and then given the string held in
                // field a of element 0 of the details' h list; an empty h list fails at get(0).
                m3_2 billingFlowParamsBuilderParams = new m3_2((rv0) null);
                billingFlowParamsBuilderParams.F(offerDetails);
                k3.l_2 offerToken = (k3.l_2) offerDetails.h.get(0);
                billingFlowParamsBuilderParams.E = offerToken.a;
                // The single params object becomes a one-element list through m0_2.C, which is
                // copied into a new ArrayList for builder field F before a() builds the object
                // passed to billingClient.d.
                n1_2 paramsList = w9.m0_2.C(billingFlowParamsBuilderParams.m());
                k3.d_2 builder = new k3.d_2(0);
                builder.F = new ArrayList<>(paramsList);
                k3.g_2 billingFlowParams2 = builder.a();
                // PremiumActivity passes itself as the first argument to billingClient.d.
                p.billingClient.d(p, billingFlowParams2);
                break;
            case 5:
                RemoveAdsActivity act2 = (RemoveAdsActivity) target;
                k3.m_2 offerDetails2 = (k3.m_2) extra;
                act2.getClass();
                m3_2 paramsBuilder2 = new m3_2((rv0) null);
                paramsBuilder2.F(offerDetails2);
                k3.l_2 offerToken2 = (k3.l_2) offerDetails2.h.get(0);
                paramsBuilder2.E = offerToken2.a;
                // Same chain as case 4, built for RemoveAdsActivity.
                n1_2 paramsList2 = w9.m0_2.C(paramsBuilder2.m());
                k3.d_2 builder2 = new k3.d_2(0);
                builder2.F = new ArrayList<>(paramsList2);
                k3.g_2 billingFlowParams3 = builder2.a();
                // Here the first argument is the activity field of RemoveAdsActivity rather than
                // the activity object itself.
                act2.billingClient.d(act2.activity, billingFlowParams3);
                break;
            default:
                // Every type other than 0 to 5 ends up here, so the target must then be a
                // LinksFragment and the extra an EditLinkDialog.
                LinksFragment linksFragment = (LinksFragment) target;
                EditLinkDialog editDialog = (EditLinkDialog) extra;
                linksFragment.getClass();
                // A repeat tap while the dialog is already added is ignored, since FragmentManager
                // rejects adding the same fragment instance twice. The dialog is shown with an
                // empty tag.
                if (!editDialog.isAdded()) {
                    editDialog.show(linksFragment.getChildFragmentManager(), "");
                }
                break;
        }
    }
}
