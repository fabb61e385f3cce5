/*
 * Reacts to player events for one of three hosts chosen by kind: kind 0 ignores every event, kind
 * 1 drives a PlayActivity, and any other kind drives a PlayerController. For kind 1, an error
 * shows the error panel, while a qualifying event batch or the start of playback shows the content
 * panel. The first start of playback after initialization also logs an analytics event and loads
 * banner and interstitial ads, unless either ad switch is off. For the other kinds, starting
 * playback triggers ad setup once per controller. Every playing or paused change adjusts screen
 * wake, the picture-in-picture action and the controls timeout, and records the source URI.
 * Buffering and ready states toggle a progress animation and reveal the controls. The remaining
 * callbacks have empty bodies.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.video.go.PlayActivity;
import com.video.go.R;

import java.util.List;


/**
 * The target is cast on each call, so it must be a PlayActivity when kind is 1 and a
 * PlayerController for any kind other than 0 and 1.
 */
public final class PlayerListener implements Player.Listener {
    public final int kind;
    public final Object target;

    public PlayerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void C(int state, boolean playWhenReady) {
    }

    @Override
    public final void D(int i, boolean flag) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes value) {
    }

    @Override
    public final void G(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    @Override
    public final void onMetadata(Metadata value) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata value) {
    }

    @Override
    public final void J(boolean flag) {
    }

    @Override
    public final void onSurfaceSizeChanged(int first, int second) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                PlayActivity activity = (PlayActivity) this.target;
                activity.logSelectContent("error_video",
                        "\u062e\u0637\u0627 \u0641\u064a \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0641\u064a\u062f\u064a\u0648",
                        "\u062d\u062f\u062b");
                // An error shows only the error panel.
                activity.errorPanel.setVisibility(View.VISIBLE);
                // The loading and content panels are hidden so that only the error panel stays
                // visible.
                activity.loadingPanel.setVisibility(View.GONE);
                activity.contentPanel.setVisibility(View.GONE);
                break;
            }
            default: {
                PlayerController controller = (PlayerController) this.target;
                // The progress animation is stopped and hidden before the error layout and message
                // appear, so a failed load does not leave the spinner running.
                controller.progressAnimation.cancelAnimation();
                controller.progressAnimation.setVisibility(View.GONE);
                View playerView = controller.playerView;
                playerView.findViewById(R.id.layout_error).setVisibility(View.VISIBLE);
                playerView.findViewById(R.id.text_error_message).setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void N(Player.Events changes) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // The content panel is shown only for batches whose event set includes index 2.
                // Any other batch leaves the panels as they are.
                if (changes.flags.flags.get(2)) {
                    PlayActivity activity = (PlayActivity) this.target;
                    activity.contentPanel.setVisibility(View.VISIBLE);
                    activity.loadingPanel.setVisibility(View.GONE);
                    activity.errorPanel.setVisibility(View.GONE);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCues(CueGroup value) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands value) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // This default unit is only replaced on the video.go path. There the nested check also
        // passes, so the unit ending in 0002 is stored in activity.adUnitId.
        String adUnitId = "ca-app-pub-0000000000000000/0000000001";
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                if (isPlaying) {
                    PlayActivity activity = (PlayActivity) this.target;
                    // The labelled block lets either disabled ad switch skip all ad work with
                    // break ads, while still reaching the panel switch below.
                    ads: if (activity.playerInitialized) {
                        if (!activity.adsEnabled) {
                            // The playerInitialized flag is not cleared on this path. With ads
                            // off, this event is therefore logged again every time playback
                            // starts.
                            activity.logSelectContent("off_ad_play",
                                    "\u0627\u0632\u0627\u0644\u0629 \u0627\u0644\u0627\u0639\u0644\u0627\u0646\u0627\u062a \u0645\u0646 \u0642\u0648\u0642\u0644 \u0628\u0644\u064a",
                                    "\u0634\u0631\u0637");
                            break ads;
                        }
                        if (!activity.showAds) {
                            activity.logSelectContent("off_ad_cartoon_go",
                                    "\u0627\u0632\u0627\u0644\u0629 \u0627\u0644\u0627\u0639\u0644\u0627\u0646\u0627\u062a \u0645\u0646 \u0643\u0631\u062a\u0648\u0646 \u063a\u0648",
                                    "\u0634\u0631\u0637");
                            break ads;
                        }
                        if (activity.action.equals("video.go")) {
                            if (activity.action.equals("video.go")) {
                                adUnitId = "ca-app-pub-0000000000000000/0000000002";
                            } else if (!activity.action.equals("video")) {
                                adUnitId = "ca-app-pub-0000000000000000/0000000003";
                            }
                            activity.adUnitId = adUnitId;
                            // A PlayTimerTask of kind 2 runs one second later on the activity's
                            // handler. It is scheduled only for the video.go action.
                            activity.handler.postDelayed(new PlayTimerTask(activity, 2), 1000L);
                        }
                        // Clearing the flag limits ad loading to the first start of playback after
                        // initialization. Later starts go straight to the panels.
                        activity.playerInitialized = false;
                        // Separate requests are built for the banner and for the interstitial.
                        AdRequest.Builder bannerRequestBuilder = new AdRequest.Builder(19, 0);
                        AdRequest bannerRequest = new AdRequest(bannerRequestBuilder);
                        String event;
                        String label;
                        if (activity.action.equals("video.go")) {
                            // Both branches create an identically sized banner AdView and add it
                            // to adContainer. They differ only in ad unit and in the analytics
                            // event logged afterwards.
                            activity.bannerAd = new AdView(activity);
                            activity.bannerAd.setAdSize(AdSize.BANNER);
                            activity.bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000004");
                            activity.adContainer.addView(activity.bannerAd);
                            event = "on_ad_cartoon_go";
                            label = "\u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u0627\u0639\u0644\u0627\u0646\u0627\u062a \u0645\u0646 \u0643\u0631\u062a\u0648\u0646 \u063a\u0648";
                        } else {
                            activity.bannerAd = new AdView(activity);
                            activity.bannerAd.setAdSize(AdSize.BANNER);
                            activity.bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000005");
                            activity.adContainer.addView(activity.bannerAd);
                            event = "on_ads";
                            label = "\u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0627\u0639\u0644\u0627\u0646\u0627\u062a \u0645\u0646 \u0628\u0642\u064a\u0629 \u0627\u0644\u0645\u0635\u0627\u062f\u0631";
                        }
                        activity.logSelectContent(event, label, "\u0634\u0631\u0637");
                        AdRequest.Builder rewardRequestBuilder = new AdRequest.Builder(19, 0);
                        AdRequest rewardRequest = new AdRequest(rewardRequestBuilder);
                        // The interstitial uses rewardAdUnitId, and a PlayAdCallback of kind 2
                        // receives the load result. The banner request is issued right after it.
                        InterstitialAd.load(activity, activity.rewardAdUnitId, rewardRequest, new PlayAdCallback(activity, 2));
                        activity.bannerAd.loadAd(bannerRequest);
                    }
                    // The content panel is shown whenever playback starts, whether or not ads were
                    // loaded.
                    activity.contentPanel.setVisibility(View.VISIBLE);
                    activity.loadingPanel.setVisibility(View.GONE);
                    activity.errorPanel.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                if (isPlaying) {
                    PlayerController controller = (PlayerController) this.target;
                    // firstStart is cleared before the ad check. Ad setup is therefore attempted
                    // at most once per controller, even when ads are not allowed.
                    if (controller.firstStart) {
                        controller.firstStart = false;
                        // Ads run unless the launching intent's Ad extra is false or the
                        // controller is subscribed. A missing extra counts as true.
                        boolean adsAllowed = controller.intent.getBooleanExtra("Ad", true) && !controller.subscribed;
                        if (adsAllowed) {
                            DeferredAction deferredAction = new DeferredAction(1);
                            // MobileAds is initialized with a DeferredAction of kind 1 as its
                            // listener. The posted HostRunnable of kind 1 calls loadBanner when
                            // adContainer's message queue runs it.
                            MobileAds.initialize(controller.activity, deferredAction);
                            HostRunnable hostRunnable = new HostRunnable(controller, 1);
                            controller.adContainer.post(hostRunnable);
                            controller.loadRewarded();
                            PlayerTimerRunnable playerTimerRunnable = new PlayerTimerRunnable(controller, 2);
                            // 3,000,000 ms is 50 minutes before the PlayerTimerRunnable of kind 2
                            // runs.
                            controller.handler.postDelayed(playerTimerRunnable, 3000000L);
                            // The delayed load is scheduled only for video.go. Because the outer
                            // check already matched, the inner chain always picks the unit ending
                            // in 0002.
                            if (controller.action().equals("video.go")) {
                                String unitId;
                                if (controller.action().equals("video.go")) {
                                    unitId = "ca-app-pub-0000000000000000/0000000002";
                                } else if (controller.action().equals("video")) {
                                    unitId = "ca-app-pub-0000000000000000/0000000001";
                                } else {
                                    unitId = "ca-app-pub-0000000000000000/0000000003";
                                }
                                controller.adDelayTicks = 60;
                                f8.DelayedStart loadTask = new f8.DelayedStart(controller, unitId, 20);
                                // loadTask runs on delayHandler 1000 ms later, after adDelayTicks
                                // is set.
                                controller.delayHandler.postDelayed(loadTask, 1000L);
                            }
                        }
                    }
                }
                // Everything from here on runs on every playing or paused change, not only on the
                // first start.
                PlayerController controller = (PlayerController) this.target;
                // The screen stays on only while the player is playing.
                controller.playerView.setKeepScreenOn(isPlaying);
                // While playing, the picture-in-picture action offers pause, passing codes 2 and
                // 2. While paused it offers play, passing 1 and 1.
                if (controller.isPipAllowed()) {
                    if (isPlaying) {
                        controller.updatePipAction(R.drawable.ic_baseline_pause_24, R.string.exo_controls_pause_description, 2, 2);
                    } else {
                        controller.updatePipAction(R.drawable.ic_outline_play_arrow_24, R.string.exo_controls_play_description, 1, 1);
                    }
                }
                int timeout;
                // During playback the controls auto-hide after 3500 ms. A negative timeout keeps
                // them shown while paused.
                if (isPlaying) {
                    timeout = 3500;
                } else {
                    timeout = -1;
                }
                controller.playerView.setControllerShowTimeoutMs(timeout);
                // The source URI is saved under getUriVideo for the video action or getUriAudio
                // for audios. Any other action returns without writing.
                boolean isVideo = controller.action().equals("video");
                SharedPreferences preferences = controller.prefs;
                SharedPreferences.Editor editor;
                String uri;
                String key;
                if (isVideo) {
                    editor = preferences.edit();
                    uri = controller.sourceUri().toString();
                    key = "getUriVideo";
                } else {
                    if (!controller.action().equals("audios")) {
                        return;
                    }
                    editor = preferences.edit();
                    uri = controller.sourceUri().toString();
                    key = "getUriAudio";
                }
                // apply commits to memory at once and writes to disk in the background.
                editor.putString(key, uri).apply();
                return;
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize value) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Only kinds other than 0 and 1 react to playback state changes.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default: {
                Object target = this.target;
                View view;
                // Only BUFFERING and READY are handled. Every other state returns without touching
                // the views.
                switch (state) {
                    case ExoPlayer.STATE_BUFFERING: {
                        PlayerController controller = (PlayerController) target;
                        if (controller.sourceUri().toString().startsWith("content://") && controller.backgroundPlayAllowed) {
                            return;
                        }
                        LottieAnimationView animation = controller.progressAnimation;
                        // Buffering starts and shows the progress animation, and the shared tail
                        // below hides the error layout.
                        animation.playAnimation();
                        animation.setVisibility(View.VISIBLE);
                        view = controller.playerView.findViewById(R.id.layout_error);
                        break;
                    }
                    case ExoPlayer.STATE_READY: {
                        PlayerController controller = (PlayerController) target;
                        // The first STATE_READY reveals the controls once, and the flag keeps later
                        // STATE_READY events from doing it again.
                        if (!controller.backgroundPlayAllowed) {
                            controller.backgroundPlayAllowed = true;
                            View playerView = controller.playerView;
                            playerView.findViewById(R.id.exo_time).setVisibility(View.VISIBLE);
                            playerView.findViewById(R.id.exo_bottom_bar).setVisibility(View.VISIBLE);
                            playerView.findViewById(R.id.iconsPlay).setVisibility(View.VISIBLE);
                            playerView.findViewById(R.id.layout_View).setVisibility(View.VISIBLE);
                            playerView.findViewById(R.id.exo_basic_controls).setVisibility(View.VISIBLE);
                        }
                        // The view is assigned the animation so that the shared tail hides it
                        // after it is cancelled.
                        LottieAnimationView animation = controller.progressAnimation;
                        view = animation;
                        animation.cancelAnimation();
                        break;
                    }
                    default: {
                        return;
                    }
                }
                // This hides the error layout while buffering and the progress animation when ready.
                view.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final void g(int i) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters value) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int i) {
    }

    @Override
    public final void u(int i) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo value) {
    }

    @Override
    public final void w(boolean flag) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public final void y(boolean flag) {
    }

    @Override
    public final void onTracksChanged(Tracks value) {
    }
}
