package app.ui;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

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
                PlayActivity me = (PlayActivity) target;
                View v = (View) extra;
                int i = PlayActivity.counter;
                me.getClass();
                switch (v.getId()) {
                    case R.id.set1_1:
                        if (me.speedCheck1.getId() != me.selectedSpeedId) {
                            me.speedCheck1.setVisibility(0);
                            me.hideSpeedCheck();
                            if (me.player != null) {
                                me.logSelectContent("set1_0_25", "سرعة التشغيل 0.25", "زر");
                                me.player.t(0.25f);
                            }
                            me.selectedSpeedId = R.id.set1_img1;
                        }
                        break;
                    case R.id.set1_2:
                        if (me.speedCheck2.getId() != me.selectedSpeedId) {
                            me.speedCheck2.setVisibility(0);
                            me.hideSpeedCheck();
                            if (me.player != null) {
                                me.logSelectContent("set1_0_50", "سرعة التشغيل 0.50", "زر");
                                me.player.t(0.5f);
                            }
                            me.selectedSpeedId = R.id.set1_img2;
                        }
                        break;
                    case R.id.set1_3:
                        if (me.speedCheck3.getId() != me.selectedSpeedId) {
                            me.speedCheck3.setVisibility(0);
                            me.hideSpeedCheck();
                            if (me.player != null) {
                                me.logSelectContent("set1_0_75", "سرعة التشغيل 0.75", "زر");
                                me.player.t(0.75f);
                            }
                            me.selectedSpeedId = R.id.set1_img3;
                        }
                        break;
                    case R.id.set1_4:
                        if (me.speedCheck4.getId() != me.selectedSpeedId) {
                            me.speedCheck4.setVisibility(0);
                            me.hideSpeedCheck();
                            u4.f_2 player = me.player;
                            if (player != null) {
                                player.t(1f);
                                me.logSelectContent("set1_1", "سرعة التشغيل 1", "زر");
                            }
                            me.selectedSpeedId = R.id.set1_img4;
                        }
                        break;
                    case R.id.set1_5:
                        if (me.speedCheck5.getId() != me.selectedSpeedId) {
                            me.speedCheck5.setVisibility(0);
                            me.hideSpeedCheck();
                            if (me.player != null) {
                                me.logSelectContent("set1_1_25", "سرعة التشغيل 1.25", "زر");
                                me.player.t(1.25f);
                            }
                            me.selectedSpeedId = R.id.set1_img5;
                        }
                        break;
                    case R.id.set1_6:
                        if (me.speedCheck6.getId() != me.selectedSpeedId) {
                            me.speedCheck6.setVisibility(0);
                            me.hideSpeedCheck();
                            if (me.player != null) {
                                me.logSelectContent("set1_1_50", "سرعة التشغيل 1.50", "زر");
                                me.player.t(1.5f);
                            }
                            me.selectedSpeedId = R.id.set1_img6;
                        }
                        break;
                    case R.id.set1_7:
                        if (me.speedCheck7.getId() != me.selectedSpeedId) {
                            me.speedCheck7.setVisibility(0);
                            me.hideSpeedCheck();
                            if (me.player != null) {
                                me.logSelectContent("set1_2", "سرعة التشغيل 2", "زر");
                                me.player.t(2f);
                            }
                            me.selectedSpeedId = R.id.set1_img7;
                        }
                        break;
                    default:
                        return;
                }
                me.speedDialog.dismiss();
                break;
            case 1:
                PlayerController me2 = (PlayerController) target;
                androidx.activity.ComponentActivity act = (androidx.activity.ComponentActivity) extra;
                me2.getClass();
                if (com.bumptech.glide.PermissionChecks.hasStoragePermissions(act)) {
                    me2.startDownload();
                } else {
                    me2.permissionLauncher.a(me2.storagePermissions);
                }
                break;
            case 2:
                PlayerController me3 = (PlayerController) target;
                View v2 = (View) extra;
                me3.getClass();
                switch (v2.getId()) {
                    case R.id.set1_1:
                        if (me3.speedCheck1.getId() != me3.selectedSpeedId) {
                            me3.speedCheck1.setVisibility(0);
                            me3.hideSpeedCheck();
                            u4.f_2 player2 = me3.player;
                            if (player2 != null) {
                                player2.t(0.25f);
                            }
                            me3.selectedSpeedId = R.id.set1_img1;
                        }
                        break;
                    case R.id.set1_2:
                        if (me3.speedCheck2.getId() != me3.selectedSpeedId) {
                            me3.speedCheck2.setVisibility(0);
                            me3.hideSpeedCheck();
                            u4.f_2 player2 = me3.player;
                            if (player2 != null) {
                                player2.t(0.5f);
                            }
                            me3.selectedSpeedId = R.id.set1_img2;
                        }
                        break;
                    case R.id.set1_3:
                        if (me3.speedCheck3.getId() != me3.selectedSpeedId) {
                            me3.speedCheck3.setVisibility(0);
                            me3.hideSpeedCheck();
                            u4.f_2 player2 = me3.player;
                            if (player2 != null) {
                                player2.t(0.75f);
                            }
                            me3.selectedSpeedId = R.id.set1_img3;
                        }
                        break;
                    case R.id.set1_4:
                        if (me3.speedCheck4.getId() != me3.selectedSpeedId) {
                            me3.speedCheck4.setVisibility(0);
                            me3.hideSpeedCheck();
                            u4.f_2 player2 = me3.player;
                            if (player2 != null) {
                                player2.t(1f);
                            }
                            me3.selectedSpeedId = R.id.set1_img4;
                        }
                        break;
                    case R.id.set1_5:
                        if (me3.speedCheck5.getId() != me3.selectedSpeedId) {
                            me3.speedCheck5.setVisibility(0);
                            me3.hideSpeedCheck();
                            u4.f_2 player2 = me3.player;
                            if (player2 != null) {
                                player2.t(1.25f);
                            }
                            me3.selectedSpeedId = R.id.set1_img5;
                        }
                        break;
                    case R.id.set1_6:
                        if (me3.speedCheck6.getId() != me3.selectedSpeedId) {
                            me3.speedCheck6.setVisibility(0);
                            me3.hideSpeedCheck();
                            u4.f_2 player2 = me3.player;
                            if (player2 != null) {
                                player2.t(1.5f);
                            }
                            me3.selectedSpeedId = R.id.set1_img6;
                        }
                        break;
                    case R.id.set1_7:
                        if (me3.speedCheck7.getId() != me3.selectedSpeedId) {
                            me3.speedCheck7.setVisibility(0);
                            me3.hideSpeedCheck();
                            u4.f_2 player2 = me3.player;
                            if (player2 != null) {
                                player2.t(2f);
                            }
                            me3.selectedSpeedId = R.id.set1_img7;
                        }
                        break;
                    default:
                        return;
                }
                me3.speedDialog.dismiss();
                break;
            case 3:
                PlayerController me4 = (PlayerController) target;
                AppCompatCheckBox checkBox = (AppCompatCheckBox) extra;
                me4.prefs.edit().putString("kayTextSleep", me4.sleepDigits).apply();
                if (me4.sleepDigits.length() != 0 && checkBox.isChecked()) {
                    me4.pendingCount = PlayerController.digitsToSeconds(me4.sleepDigits);
                    Handler handler = me4.timerHandler;
                    Runnable runnable = me4.controllerTask;
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 0L);
                    me4.sleepMinutesText.setVisibility(0);
                    me4.sleepSwitch.setChecked(true);
                } else {
                    me4.pendingCount = 0;
                    me4.sleepMinutesText.setVisibility(4);
                    me4.sleepSwitch.setChecked(false);
                }
                me4.sleepDialog.dismiss();
                break;
            case 4:
                PremiumActivity p = (PremiumActivity) target;
                k3.m_2 offerDetails = (k3.m_2) extra;
                p.getClass();
                m3_2 billingFlowParamsBuilderParams = new m3_2((rv0) null);
                billingFlowParamsBuilderParams.F(offerDetails);
                k3.l_2 offerToken = (k3.l_2) offerDetails.h.get(0);
                billingFlowParamsBuilderParams.E = offerToken.a;
                n1_2 paramsList = w9.m0_2.C(billingFlowParamsBuilderParams.m());
                k3.d_2 builder = new k3.d_2(0);
                builder.F = new ArrayList<>(paramsList);
                k3.g_2 billingFlowParams2 = builder.a();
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
                n1_2 paramsList2 = w9.m0_2.C(paramsBuilder2.m());
                k3.d_2 builder2 = new k3.d_2(0);
                builder2.F = new ArrayList<>(paramsList2);
                k3.g_2 billingFlowParams3 = builder2.a();
                act2.billingClient.d(act2.activity, billingFlowParams3);
                break;
            default:
                LinksFragment me5 = (LinksFragment) target;
                EditLinkDialog dlg = (EditLinkDialog) extra;
                me5.getClass();
                if (!dlg.w()) {
                    dlg.d0(me5.n(), "");
                }
                break;
        }
    }
}
