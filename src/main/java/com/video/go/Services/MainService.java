/*
 * Runs a background player over the shared playlist and keeps a media session, a notification and
 * saved preferences in step with it. onCreate turns every PlayerController.playlist entry into a
 * MediaItem and a progressive source, concatenates them, restores the saved index, position,
 * repeat and sleep settings, and then registers this service as the player's listener. Player
 * callbacks adjust the playbackState builder and call updateNotification. That method pushes the
 * state to the session, saves the position, and rebuilds the notification with three actions. The
 * "restart_service" flag in MessagingPrefs links onTaskRemoved, onDestroy and the two broadcast
 * receivers, and it decides whether a destroyed service restarts itself.
 */
package com.video.go.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.g_2;
import android.support.v4.media.session.k_2;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.RegistrySubscriber;


import androidx.media.session.MediaButtonReceiver;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.video.go.PlayerActivity;
import com.video.go.R;

import adapter.Registry;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.mediaservice.LocalBinder;
import app.mediaservice.MediaItem;
import app.mediaservice.MessagingPrefs;
import app.mediaservice.PlaybackUpdater;




import app.ui.ApiCompat;
import app.ui.PlayerController;


import app.delegate.MultiDelegate;


import app.videos.VideoItem;


import w9.n1_2;




/**
 * Foreground playback service: builds one concatenated source from PlayerController.playlist, mirrors
 * player events into the media session and a notification, and restarts itself via broadcast on
 * destroy unless "restart_service" was cleared first.
 */
public class MainService extends Service implements Player.Listener {
    /**
     * Static, so every instance shares it; each constructor call adds another subscriber to its
     * target.
     */
    public static final Registry registry = new Registry(4);
    /**
     * Static so MediaReceiver can reach it without a service reference; each onCreate replaces it
     * with a new session.
     */
    public static k_2 mediaSession;
    /**
     * Created in the constructor with the no-argument Handler, so it uses the constructing
     * thread's looper; it schedules sleepRunnable only.
     */
    public final Handler delayHandler;
    public final LambdaObserver eventListener;
    public ExoPlayer player;
    public SharedPreferences preferences;
    public NotificationManager notificationManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the items in the same order as the concatenated sources. It is filled once in onCreate
     * and read by index in G and updateNotification.
     */
    public final ArrayList playlistItems = new ArrayList<>();
    public String currentUri;
    /**
     * C mutates this builder in place, while G replaces it with a new one; updateNotification
     * builds a snapshot from whichever is current.
     */
    public PlaybackStateCompat.Builder playbackState;
    public MultiDelegate mediaQueue;
    /**
     * Loaded from MessagingPrefs when the sleep flag is on, and passed to PlayerActivity through
     * the notification's content intent.
     */
    public int sleepSecondsLeft;
    public boolean sleepTimerOn;
    public final PlaybackUpdater sleepRunnable;

    /**
     * The adapter registered with the shared registry here is the same one handed to DisposableHelper.dispose in
     * onDestroy.
     */
    public MainService() {
        // The subscription exists from construction, before onCreate, and lives until onDestroy
        // disposes it.
        RegistrySubscriber lifecycle = new RegistrySubscriber(this);
        Observable target = MainService.registry.target;
        LambdaObserver adapter = new LambdaObserver(lifecycle);
        target.subscribe(adapter);
        eventListener = adapter;
        // Services are constructed on the main thread, so this handler and mainHandler both post
        // to the main looper.
        delayHandler = new Handler();
        sleepSecondsLeft = 0;
        sleepTimerOn = false;
        sleepRunnable = new PlaybackUpdater(this, 0);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind gets a new LocalBinder instance.
        return new LocalBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The private "f" file stores per-uri positions and the "kayRepeat" flag, apart from the
        // MessagingPrefs store used for the saved index and sleep settings.
        preferences = getSharedPreferences("f", MODE_PRIVATE);

        mediaSession = new k_2(this, null);
        ((android.support.v4.media.session.p_2) mediaSession.D).i();
        ((android.support.v4.media.session.p_2) mediaSession.D).setMediaButtonReceiver(null);
        playbackState = new PlaybackStateCompat.Builder();
        // 822 = PLAY | PAUSE | SKIP_TO_PREVIOUS | SKIP_TO_NEXT | SEEK_TO | PLAY_PAUSE
        playbackState.actions = 822L;
        ((android.support.v4.media.session.p_2) mediaSession.D).setPlaybackState(playbackState.build());
        mediaQueue = new MultiDelegate(1, 0);
        Uri uri = null;
        // The callback gets this service, and the session is set up before any player exists.
        mediaSession.F(new android.support.v4.media.session.MediaSessionCallback(this), null);
        mediaSession.D(true);

        // The player field is null on a fresh instance and onDestroy nulls it, so onCreate builds
        // the player here.
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();

            // This shares the list object rather than copying it; onDestroy later points MediaItem.items
            // at a fresh list and leaves PlayerController.playlist untouched.
            MediaItem.items = PlayerController.playlist;

            List<MediaItem> items = new ArrayList<>();
            // Each playlist entry is cast to VideoItem; its id is narrowed to int and its uri
            // becomes the source string.
            for (int i = 0; i < MediaItem.items.size(); i++) {
                VideoItem videoData = (VideoItem) MediaItem.items.get(i);
                MediaItem mediaItem = new MediaItem((int) videoData.id, videoData.name, videoData.uri.toString());
                items.add(mediaItem);
            }

            // The array has one slot per converted item, so the concatenated source keeps the
            // playlist order.
            BaseMediaSource[] mediaSources = new BaseMediaSource[items.size()];
            for (int i = 0; i < items.size(); i++) {
                MediaItem item = items.get(i);

                if (item == null) {
                    Toast.makeText(this, getString(R.string.sample_not_found_error), Toast.LENGTH_SHORT).show();
                    continue;
                }
                // playlistItems is later indexed with player.getCurrentMediaItemIndex(), so it must stay one-to-one with
                // mediaSources in the same order.
                playlistItems.add(item);
                // A new data source factory, extractors factory and load error policy are built
                // for every item, not shared across sources.
                DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                r0.c_2 loadErrorHandler = new r0.c_2(22, extractorsFactory);
                Object lock = new Object();
                DefaultLoadErrorHandlingPolicy loadRules = new DefaultLoadErrorHandlingPolicy();
                String source = item.source;
                // A null source leaves uri null for this item, because uri is declared outside the
                // loop and overwritten on every pass.
                if(source == null)
                    uri = null;
                else
                    uri = Uri.parse(source);

                com.google.android.exoplayer2.MediaItem.Builder builder = new com.google.android.exoplayer2.MediaItem.Builder();
                builder.uri = uri;
                com.google.android.exoplayer2.MediaItem mediaItemData = builder.build();

                // The DRM manager comes from the item's DRM configuration when one is present and
                // the SDK is at least JELLY_BEAN_MR2; otherwise DRM_UNSUPPORTED is passed.
                com.google.android.exoplayer2.MediaItem.DrmConfiguration drmConfig = mediaItemData.localConfiguration.drmConfiguration;
                DrmSessionManager drmManager;
                if (drmConfig != null && Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    synchronized (lock) {
                        if (!Util.areEqual(drmConfig, null)) {
                            drmManager = DefaultDrmSessionManagerProvider.a(drmConfig);
                        } else {
                            drmManager = null;
                        }
                    }
                } else {
                    drmManager = DrmSessionManager.DRM_UNSUPPORTED;
                }

                mediaSources[i] = new ProgressiveMediaSource(mediaItemData, dataSourceFactory, loadErrorHandler, drmManager, loadRules, 1048576);
            }

            // All items play as a single concatenated source, so getCurrentMediaItemIndex maps
            // straight to a position in playlistItems.
            ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource(mediaSources);
            player.verifyApplicationThread();
            List sourceList = Collections.singletonList(mediaSource);
            player.verifyApplicationThread();
            // Passing true resets the position. The saved index and position are applied
            // afterwards by seekTo.
            player.setMediaSources(sourceList, true);
            player.prepare();

            SharedPreferences savedPrefs = MessagingPrefs.getInstance(this).prefs;
            // Restores the saved item index and position. With nothing saved it starts at index 0,
            // position 0.
            int savedIndex = savedPrefs.getInt("position1", 0);
            long savedPosition = savedPrefs.getLong("position", 0L);
            // Sleep settings come from MessagingPrefs, not from the "f" preferences.
            sleepTimerOn = MessagingPrefs.getInstance(this).prefs.getBoolean("SleepNotificationIs", false);

            if (sleepTimerOn) {
                sleepSecondsLeft = MessagingPrefs.getInstance(this).prefs.getInt("SleepNotificationInt", 0);
                // A zero delay queues sleepRunnable to run as soon as delayHandler's looper gets
                // to it. This only happens when the saved sleep flag is on.
                delayHandler.postDelayed(sleepRunnable, 0L);
            }
            if (preferences.getBoolean("kayRepeat", false)) {
                // Mode 1 is Player.REPEAT_MODE_ONE, so the current item repeats when "kayRepeat"
                // is set.
                player.setRepeatMode(1);
            }
            // A saved index of 2 with position 30000 resumes the third source at 30 seconds. With
            // nothing saved, playback starts at the first item.
            player.seekTo(savedIndex, savedPosition, false);
            player.setPlayWhenReady(false);
            // The service is registered only after playlistItems is filled, because the callbacks
            // index into it.
            player.listeners.add(this);
        }

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // play() sets playWhenReady to true again, so playback starts once onCreate returns, even
        // though it was set to false just above.
        player.play();
    }

    @Override
    public final void onIsPlayingChanged(boolean value) {
        // The notification is refreshed first; then subscribers of PlayerActivity.sharedBuffers
        // receive the player's current isPlaying value.
        updateNotification();
        Registry target = PlayerActivity.sharedBuffers;
        Boolean playing = player.isPlaying();
        target.target.onNext(playing);
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException value) {
    }

    /**
     * Only STATE_READY changes playbackState; other states keep the last one but still refresh the
     * notification.
     */
    @Override
    public final void C(int state, boolean playWhenReady) {
        // Ready with playWhenReady gives STATE_PLAYING, and ready without it gives STATE_PAUSED.
        // Both record the position together with elapsedRealtime at speed 1.0, so session clients
        // can extrapolate the position.
        if (state == ExoPlayer.STATE_READY && playWhenReady) {
            long position = player.getCurrentPosition();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            playbackState.state = PlaybackStateCompat.STATE_PLAYING;
            playbackState.position = position;
            playbackState.updateTime = elapsedRealtime;
            playbackState.speed = 1.0F;
        } else if (state == ExoPlayer.STATE_READY) {
            long position = player.getCurrentPosition();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            playbackState.state = PlaybackStateCompat.STATE_PAUSED;
            playbackState.position = position;
            playbackState.updateTime = elapsedRealtime;
            playbackState.speed = 1.0F;
        }
        // Runs for every state, so buffering or ended states republish the last stored state along
        // with the current item and position.
        updateNotification();
    }

    @Override
    public final void D(int value, boolean flag) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes value) {
    }

    /**
     * Reason 0 builds a new state from scratch, so the action mask 822 and the position must be
     * set again here.
     */
    @Override
    public final void G(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        if (reason == 0) {
            // The new builder also sets bufferedPosition to the player's duration; the other
            // fields match what C writes for STATE_PLAYING.
            PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
            long position = player.getCurrentPosition();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            builder.state = PlaybackStateCompat.STATE_PLAYING;
            builder.position = position;
            builder.updateTime = elapsedRealtime;
            builder.speed = 1.0F;
            builder.bufferedPosition = player.getDuration();
            builder.actions = 822L;
            playbackState = builder;
        } else if (reason == 2) {
            // For reason 2 only playWhenReady is set; the stored playback state is left as it was.
            player.setPlayWhenReady(true);
        }
        updateNotification();
        // Subscribers of PlayerActivity.pendingBuffers are told which item is now current, after
        // the notification has been refreshed.
        Registry target = PlayerActivity.pendingBuffers;
        MediaItem currentItem = (MediaItem) playlistItems.get(player.getCurrentMediaItemIndex());
        target.target.onNext(currentItem);
    }

    @Override
    public final void onMetadata(Metadata value) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata value) {
    }

    @Override
    public final void J(boolean value) {
    }

    @Override
    public final void onSurfaceSizeChanged(int first, int second) {
    }

    @Override
    public final void onPlayerError(PlaybackException value) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void N(Player.Events value) {
    }

    @Override
    public final void onCues(CueGroup value) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands value) {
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
    public final void onPlaybackStateChanged(int value) {
    }

    @Override
    public final void g(int value) {
    }

    @Override
    public final void onRepeatModeChanged(int value) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters value) {
    }

    @Override
    public final void onMediaItemTransition(com.google.android.exoplayer2.MediaItem value, int index) {
    }

    @Override
    public final void u(int value) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo value) {
    }

    @Override
    public final void w(boolean value) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public final void y(boolean value) {
    }

    @Override
    public final void onTracksChanged(Tracks value) {
    }

    public final void updateNotification() {
        // Queued on the main looper, so when this runs on the main thread the runnable executes
        // only after this method returns.
        mainHandler.post(new PlaybackUpdater(this, 1));
        // The local snapshot shadows the field; the state read further down comes from this
        // snapshot.
        PlaybackStateCompat playbackState = this.playbackState.build();
        ((android.support.v4.media.session.p_2) mediaSession.D).setPlaybackState(playbackState);
        MediaItem mediaItem = (MediaItem) playlistItems.get(player.getCurrentMediaItemIndex());
        currentUri = mediaItem.source;
        if (player != null) {
            long currentPosition = player.getCurrentPosition();
            preferences.edit().putInt(currentUri, 0).apply();

            preferences.edit().putLong(currentUri + "1", currentPosition).apply();
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));
        // This one state value chooses both the play or pause button and whether the service stays
        // in the foreground.
        int state = playbackState.state;
        String actionTitle;
        int actionIcon;
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            actionTitle = getString(R.string.pause);
            actionIcon = R.drawable.ic_pause_circle_fill0_wght400_grad0_opsz24;
        } else {
            actionTitle = getString(R.string.play);
            actionIcon = R.drawable.ic_play_circle_fill0_wght400_grad0_opsz24;
        }
        NotificationCompat.Action playPauseAction = new NotificationCompat.Action(actionIcon, actionTitle,
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE));
        NotificationCompat.Action restartAction = new NotificationCompat.Action(R.drawable.ic_skip_previous_fill0_wght400_grad200_opsz48,
                getString(R.string.restart), MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));
        NotificationCompat.Action nextAction = new NotificationCompat.Action(R.drawable.ic_skip_next_fill0_wght400_grad200_opsz48,
                getString(R.string.next), MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and overwrites its
        // extras each time. PlayerActivity therefore gets the latest index, position and sleep
        // values.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, PlayerActivity.class).setAction("notification").putExtra("SleepNotificationInt", sleepSecondsLeft).putExtra("isSleep", sleepTimerOn).putExtra("getList", player.getCurrentMediaItemIndex()).putExtra("getCurrentPosition", player.getCurrentPosition()), PendingIntent.FLAG_UPDATE_CURRENT);
        Intent intent = new Intent(this, StopServiceBroadcastReceiver.class);
        // Dismissing the notification sends this broadcast. StopServiceBroadcastReceiver then
        // clears "restart_service" and stops the service, so onDestroy does not restart it.
        PendingIntent deleteIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);
        Bitmap largeIcon = MediaItem.loadThumbnail(this, Uri.parse(mediaItem.source));
        notificationBuilder.contentTitle = NotificationCompat.Builder.limitCharSequenceLength(mediaItem.name);
        notificationBuilder.contentText = NotificationCompat.Builder.limitCharSequenceLength(mediaItem.prefix);
        notificationBuilder.contentIntent = contentIntent;
        // The delete intent and small icon are written straight onto the builder's notification
        // object, before build().
        Notification baseNotification = notificationBuilder.notification;
        baseNotification.deleteIntent = deleteIntent;
        baseNotification.icon = R.drawable.ic_headphones_fill0_wght400_grad0_opsz48;
        notificationBuilder.setLargeIcon(largeIcon);
        // Visibility 1 is VISIBILITY_PUBLIC and priority -1 is PRIORITY_LOW.
        notificationBuilder.visibility = 1;
        notificationBuilder.priority = -1;
        // Order matters: restart is index 0, play/pause is 1 and next is 2, which is why the
        // compact view lists indices 1 and 2.
        ArrayList actions = notificationBuilder.actions;
        actions.add(restartAction);
        actions.add(playPauseAction);
        actions.add(nextAction);
        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
        mediaStyle.token = ((android.support.v4.media.session.p_2) mediaSession.D).getSessionToken();
        mediaStyle.actionsToShowInCompact = new int[]{1, 2};
        notificationBuilder.setStyle(mediaStyle);
        int sdkInt = Build.VERSION.SDK_INT;
        // On Android O and later the channel is created on every refresh; creating a channel whose
        // id already exists does not fail.
        if (sdkInt >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.notification_channel_id);
            ApiCompat.noOpH();
            NotificationChannel channel = ApiCompat.createNotificationChannel(channelId, getString(R.string.notification_channel_name));
            b8.a_2.m(channel);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.channelId = channelId;
        }
        Notification notification = notificationBuilder.build();
        // Paused takes the non-foreground branch; older SDKs keep the notification through
        // stopForeground(false). notify with the same id 1 then updates it in place.
        if (state == PlaybackStateCompat.STATE_PAUSED) {
            if (sdkInt >= Build.VERSION_CODES.N) {
                n2.a_2.u(this);
            } else {
                stopForeground(false);
            }
            notificationManager.notify(1, notification);
        } else {
            // Every other state takes this branch, including a fresh builder's default state
            // before the first READY, and the service runs in the foreground with id 1.
            startForeground(1, notification);
        }
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // While playing, removing the task leaves the service running. Otherwise the notification
        // goes away, the restart flag is cleared and the service stops itself.
        if (!player.isPlaying()) {
            notificationManager.cancel(1);
            SharedPreferences.Editor edit = MessagingPrefs.getInstance(this).prefs.edit();
            edit.putBoolean("restart_service", false);
            edit.apply();
            stopSelf();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The listener is removed first, so stopping and releasing the player below trigger no
        // callbacks into updateNotification.
        player.removeListener(this);
        player.verifyApplicationThread();
        player.audioFocusManager.updateFocus(1, player.isPlaying());
        player.stopInternal(null);
        n1_2 emptyList = n1_2.G;
        long positionUs = player.playbackInfo.positionUs;
        player.currentCueGroup = new CueGroup(positionUs, emptyList);
        // MediaItem.items is pointed at a new empty list, which leaves PlayerController.playlist
        // untouched.
        MediaItem.items = new ArrayList<>();
        player.release();
        // Setting the field to null lets a later onCreate build a new player.
        player = null;
        // Disposes the subscriber that the constructor attached to the shared registry.
        DisposableHelper.dispose(eventListener);
        // Drops any PlaybackUpdater runnables still queued by updateNotification.
        mainHandler.removeCallbacksAndMessages(null);
        mediaSession.D(false);
        // The flag defaults to true, so a destroy restarts the service unless onTaskRemoved or the
        // stop receiver cleared the flag beforehand.
        if (MessagingPrefs.getInstance(this).prefs.getBoolean("restart_service", true)) {
            sendBroadcast(new Intent(this, RestartServiceBroadcastReceiver.class));

        } else {
            // A cleared flag skips the restart once and is then set back to true, so the next
            // destroy restarts again.
            SharedPreferences.Editor edit = MessagingPrefs.getInstance(this).prefs.edit();
            edit.putBoolean("restart_service", true);
            edit.apply();
        }
    }

    public static class StopServiceBroadcastReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Log.d("MainService", "StopServiceBroadcastReceiver$onReceive()");
            // The flag is written before stopService, so onDestroy sees false and does not
            // broadcast a restart.
            SharedPreferences.Editor edit = MessagingPrefs.getInstance(context).prefs.edit();
            edit.putBoolean("restart_service", false);
            edit.apply();
            context.stopService(new Intent(context, MainService.class));
        }
    }

    public static class RestartServiceBroadcastReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Log.d("MainService", "RestartServiceBroadcastReceiver$onReceive()");
            Intent serviceIntent = new Intent(context, MainService.class);

            // On Android O and later startForegroundCompat runs first; startService is called on
            // every SDK level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ApiCompat.startForegroundCompat(context, serviceIntent);
            }
            context.startService(serviceIntent);
        }
    }

    public static class MediaReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Log.d("MainService", "MediaReceiver$onReceive()");
            k_2 session = MainService.mediaSession;
            // The event is forwarded only when the session exists and the intent is a media button
            // action that carries a key event; anything else is ignored.
            if (session != null && intent != null && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) && intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
                KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                k_2 controller = (k_2) session.E;
                // A media button intent whose key extra resolves to null throws
                // IllegalArgumentException.
                if (keyEvent == null) {
                    throw new IllegalArgumentException("KeyEvent may not be null");
                }
                ((g_2) controller.D).dispatchMediaButtonEvent(keyEvent);
            }
        }
    }

}
