package com.video.go;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.res.Configuration;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.mediaservice.MediaItem;
import app.mediaservice.MessagingPrefs;
import app.ui.PlayerController;
import app.videos.VideoItem;
import com.video.go.Services.MainService;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        PlayerController.playlist = new ArrayList<>();
        MediaItem.items = new ArrayList<>();
        MainActivity.preferences = null;
        MessagingPrefs.instance = null;
        PlayerActivity.isFullscreen = false;
        PlayerActivity.volumeStep = 0;
        PlayerActivity.wasPlaying = false;
        MainActivity2.volumeStep = 0;
        interstitial.InterstitialPlacement.nextTestAd = null;
        k3.b_2.resetForTests();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A playlist of n items a0..; each lasts ms (0: unknown). */
    ArrayList<Object> list(int n, long ms) {
        ArrayList<Object> items = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            VideoItem v = new VideoItem();
            v.name = "a" + i;
            v.uri = media("file:///sdcard/a" + i + ".mp4", ms);
            items.add(v);
        }
        return items;
    }

    Uri media(String uri, long ms) {
        Uri u = Uri.parse(uri);
        if (ms > 0) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, u),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        }
        return u;
    }

    ActivityController<PlayerActivity> start(Intent intent) {
        intent.setClass(app, PlayerActivity.class);
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        idle(100);
        return c;
    }

    PlayerActivity video(int n, int index, long ms) {
        PlayerController.playlist = list(n, ms);
        return start(new Intent("video").putExtra("getList", index).setType("video/mp4")).get();
    }

    static void key(Activity a, int code) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    static void tap(View v, float x) {
        touch(v, MotionEvent.ACTION_DOWN, x, 200);
        touch(v, MotionEvent.ACTION_UP, x, 200);
    }

    /** A one-finger drag from (x, y) by (dx, dy) per step. */
    static void drag(View v, float x, float y, float dx, float dy, int steps) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= steps; i++) {
            idle(20);
            touch(v, MotionEvent.ACTION_MOVE, x + dx * i, y + dy * i);
        }
        touch(v, MotionEvent.ACTION_UP, x + dx * steps, y + dy * steps);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    static MotionEvent two(long down, int action, int n, float span) {
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = 160 + (i == 0 ? -span : span) / 2;
            pc[i].y = 235 + (i == 0 ? -span : span) / 2;
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers on a diagonal: down at span from, past the slop, then one move to span to. */
    static void pinch(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(two(t, MotionEvent.ACTION_DOWN, 1, from));
        v.dispatchTouchEvent(two(t, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, from));
        v.dispatchTouchEvent(two(t, MotionEvent.ACTION_MOVE, 2, from + (to > from ? 20 : -20)));
        v.dispatchTouchEvent(two(t, MotionEvent.ACTION_MOVE, 2, to));
        v.dispatchTouchEvent(two(t, MotionEvent.ACTION_POINTER_UP | (1 << 8), 2, to));
        v.dispatchTouchEvent(two(t, MotionEvent.ACTION_UP, 1, to));
        idle(50);
    }

    // ---- jobs ----

    @Test
    public void listRowOpensItemWithTitleAndDimmedEnds() {
        PlayerActivity a = video(2, 1, 0);
        PlayerController pc = a.playbackController;
        assertTrue(pc.player.isPlaying());
        assertEquals("a1", pc.toolbar.getTitle());
        assertEquals(View.VISIBLE, a.previousIcon.getVisibility());
        assertFalse(a.nextIcon.isEnabled());
        assertTrue(a.previousIcon.isEnabled());
    }

    @Test
    public void linkOpensWithNameOrPathTitle() {
        PlayerActivity a = start(new Intent("uri", Uri.parse("http://h/x/live.m3u8")).putExtra("name", "Live")).get();
        assertEquals("Live", a.playbackController.toolbar.getTitle());
        assertEquals(Uri.parse("http://h/x/live.m3u8"), a.playbackController.player.items.get(0).uri());
        assertEquals(View.GONE, a.previousIcon.getVisibility());
        PlayerActivity b = start(new Intent("uri").putExtra(Intent.EXTRA_TEXT, "http://h/clip.mp4")).get();
        assertEquals("clip", b.playbackController.toolbar.getTitle());
        assertTrue(b.playbackController.player.isPlaying());
    }

    @Test
    public void downloadOpensContentUri() {
        Intent i = new Intent("downloads").setDataAndType(Uri.parse("content://downloads/all/7"), "video/mp4");
        PlayerActivity a = start(i.putExtra("name", "Saved").putExtra("isVideoGo", 1)).get();
        assertEquals("Saved", a.playbackController.toolbar.getTitle());
        assertTrue(a.playbackController.player.isPlaying());
        assertEquals(View.GONE, a.playbackController.downloadButton.getVisibility());
    }

    @Test
    public void notificationAdoptsQueuePositionAndSleep() {
        MediaItem.items = list(3, 100000);
        app.getSharedPreferences("f", 0).edit().putString("kayTextSleep", "5").commit();
        PlayerActivity a = start(new Intent("notification").putExtra("getList", 2).putExtra("getCurrentPosition", 42000L)
                .putExtra("isSleep", true).putExtra("SleepNotificationInt", 90)).get();
        PlayerController pc = a.playbackController;
        assertSame(MediaItem.items, PlayerController.playlist);
        assertEquals("a2", pc.toolbar.getTitle());
        assertEquals(42100, pc.player.getCurrentPosition(), 200);
        assertTrue(pc.sleepSwitch.isChecked());
        assertTrue(pc.backgroundSwitch.isChecked());
        assertEquals(89, pc.pendingCount);
    }

    @Test
    public void playPauseKeysAndCentreDoubleTap() {
        PlayerActivity a = video(1, 0, 0);
        PlayerController pc = a.playbackController;
        key(a, KeyEvent.KEYCODE_SPACE);
        assertFalse(pc.player.isPlaying());
        key(a, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(pc.player.isPlaying());
        key(a, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue("debounced", pc.player.isPlaying());
        idle(1000);
        key(a, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(pc.player.isPlaying());
        float mid = a.playerView.getWidth() / 2f;
        tap(a.playerView, mid);
        tap(a.playerView, mid);
        assertTrue(pc.player.isPlaying());
    }

    @Test
    public void seekButtonsKeysAndSideTaps() {
        PlayerActivity a = video(1, 0, 100000);
        PlayerController pc = a.playbackController;
        pc.pause();
        pc.player.seekTo(5, 0);
        click(a.playerView, R.id.exo_icon_plus);
        assertEquals(10000, pc.player.getCurrentPosition());
        click(a.playerView, R.id.exo_icon_minus);
        assertEquals(0, pc.player.getCurrentPosition());
        for (int i = 0; i < 3; i++) key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("+00:30\n00:30", a.playerView.customErrorMessage);
        idle(1000);
        key(a, KeyEvent.KEYCODE_MEDIA_REWIND);
        assertEquals("\u221200:10\n00:20", a.playerView.customErrorMessage);
        float right = a.playerView.getWidth() * 5 / 6f;
        for (int i = 0; i < 3; i++) tap(a.playerView, right);
        assertEquals(40000, pc.player.getCurrentPosition());
        assertTrue(a.onClickPlusText.getText().toString().startsWith("20 " + a.getString(R.string.app47)));
    }

    @Test
    public void horizontalSwipeScrubsWhilePaused() {
        PlayerActivity a = video(1, 0, 100000);
        PlayerController pc = a.playbackController;
        pc.player.seekTo(5, 20000);
        touch(a.playerView, MotionEvent.ACTION_DOWN, 100, 200);
        idle(10);
        for (int i = 1; i <= 2; i++) touch(a.playerView, MotionEvent.ACTION_MOVE, 100 + 40 * i, 200);
        assertFalse(pc.player.isPlaying());
        assertTrue(a.seekbarText.getText().toString().startsWith("10 "));
        assertEquals(30000, pc.player.getCurrentPosition(), 100);
        touch(a.playerView, MotionEvent.ACTION_UP, 180, 200);
        idle(10);
        assertTrue(pc.player.isPlaying());
        assertEquals(View.GONE, a.seekbarText.getVisibility());
    }

    @Test
    public void verticalSwipesSetBrightnessAndVolume() {
        PlayerActivity a = video(1, 0, 0);
        AudioManager am = (AudioManager) a.getSystemService(Activity.AUDIO_SERVICE);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        a.brightnessController.D = 10;
        drag(a.playerView, 60, 300, 0, -30, 4);
        assertEquals(13, a.brightnessController.D);
        assertEquals("13", a.lightsText.getText().toString());
        assertEquals(View.GONE, a.lightsSoundLayout.getVisibility());
        drag(a.playerView, a.playerView.getWidth() - 60, 300, 0, -30, 4);
        assertEquals(8, am.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void volumeKeysAtTopBoostUpToTenSteps() {
        PlayerActivity a = video(1, 0, 0);
        AudioManager am = (AudioManager) a.getSystemService(Activity.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        for (int i = 0; i < 12; i++) key(a, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(10, PlayerActivity.volumeStep);
        assertEquals(String.valueOf(max + 10), a.soundText.getText().toString());
        assertEquals(View.VISIBLE, a.lightsSoundLayout.getVisibility());
        idle(2000);
        assertEquals(View.GONE, a.lightsSoundLayout.getVisibility());
        key(a, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(9, PlayerActivity.volumeStep);
        assertEquals(max, am.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void lockResizeFullscreenNextAndPrevious() {
        PlayerActivity a = video(3, 0, 0);
        PlayerController pc = a.playbackController;
        click(a.playerView, R.id.lock);
        assertTrue(a.isScreenLocked);
        assertEquals(View.VISIBLE, a.layoutLockOn.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.topAppBarPlay).getVisibility());
        click(a.playerView, R.id.lockOn);
        assertFalse(a.isScreenLocked);
        assertEquals(View.VISIBLE, a.findViewById(R.id.topAppBarPlay).getVisibility());
        int[] modes = new int[3];
        for (int i = 0; i < 3; i++) {
            click(a.playerView, R.id.long_video);
            modes[i] = a.playerView.getResizeMode();
        }
        assertArrayEquals(new int[]{4, 3, 0}, modes);
        click(a.playerView, R.id.exo_fullscreen_image);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        click(a.playerView, R.id.exo_icon_next);
        idle(10);
        assertEquals("a1", pc.toolbar.getTitle());
        assertTrue(pc.player.isPlaying());
        click(a.playerView, R.id.exo_icon_previous);
        assertEquals("a0", pc.toolbar.getTitle());
        assertEquals(Uri.parse("file:///sdcard/a0.mp4"), pc.player.items.get(0).uri());
    }

    @Test
    public void endOfItemMovesOnOrRepeats() {
        PlayerActivity a = video(2, 0, 3000);
        PlayerController pc = a.playbackController;
        idle(3100);
        assertEquals(1, pc.position);
        assertEquals("a1", pc.toolbar.getTitle());
        pc.repeatSwitch.setChecked(true);
        idle(3100);
        assertEquals(1, pc.position);
        assertTrue(pc.player.isPlaying());
        assertTrue(app.getSharedPreferences("f", 0).getBoolean("kayRepeat", false));
    }

    @Test
    public void reopeningResumesWhereLeft() {
        ActivityController<PlayerActivity> c = start(new Intent("uri", media("file:///sdcard/m.mp4", 100000)));
        c.get().playbackController.player.seekTo(5, 30000);
        c.pause().stop().destroy();
        PlayerActivity b = start(new Intent("uri", Uri.parse("file:///sdcard/m.mp4"))).get();
        assertEquals(30000, b.playbackController.player.getCurrentPosition(), 200);
    }

    @Test
    public void clockAndPositionLineFollowPreferences() {
        PlayerActivity a = video(1, 0, 100000);
        MainActivity.preferences.edit().putBoolean("kayIsHour", true).putBoolean("kayIsTimerVideo", true).commit();
        a.playerView.b();
        idle(1000);
        assertEquals(View.VISIBLE, a.hourText.getVisibility());
        assertTrue(a.hourText.getText().toString().matches("\\d\\d:\\d\\d .+"));
        assertTrue(a.timeText.getText().toString().endsWith("/01:40"));
    }

    @Test
    public void toolbarBackSettingsAndPictureInPicture() {
        PlayerController.playlist = list(1, 0);
        ActivityController<PlayerActivity> c = start(new Intent("video").putExtra("getList", 0));
        PlayerActivity a = c.get();
        PlayerController pc = a.playbackController;
        pc.toolbar.getMenu().performIdentifierAction(R.id.group_item1, 0);
        assertTrue(pc.settingsDialog.isShowing());
        pc.settingsDialog.dismiss();
        pc.toolbar.getMenu().performIdentifierAction(R.id.group_item2, 0);
        assertTrue(a.isInPictureInPictureMode());
        c.get().onPictureInPictureModeChanged(true, a.getResources().getConfiguration());
        app.sendBroadcast(new Intent("media_control").putExtra("control_type", 2).setPackage(app.getPackageName()));
        idle(10);
        assertFalse(pc.player.isPlaying());
        app.sendBroadcast(new Intent("media_control").putExtra("control_type", 1).setPackage(app.getPackageName()));
        idle(10);
        assertTrue(pc.player.isPlaying());
        a.onPictureInPictureModeChanged(false, a.getResources().getConfiguration());
        assertNull(a.pipReceiver);
        for (int i = 0; i < pc.toolbar.getChildCount(); i++) {
            if (pc.toolbar.getChildAt(i) instanceof android.widget.ImageButton) pc.toolbar.getChildAt(i).performClick();
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void pinchZoomsToTwiceAndSnapsBack() {
        PlayerActivity a = video(1, 0, 0);
        View surface = a.playerView.getVideoSurfaceView();
        pinch(a.playerView, 260, 560);
        assertEquals(4, a.playerView.getResizeMode());
        for (int i = 0; i < 3; i++) pinch(a.playerView, 260, 560);
        assertEquals("200%", a.playerView.customErrorMessage);
        assertEquals(2f, surface.getScaleX(), 0.001);
        for (int i = 0; i < 3; i++) pinch(a.playerView, 560, 100);
        assertEquals(0, a.playerView.getResizeMode());
        assertEquals(1f, surface.getScaleX(), 0.001);
    }

    @Test
    public void settingsSheetSpeedSwitchesSubtitlesAndScreens() {
        PlayerActivity a = video(1, 0, 0);
        PlayerController pc = a.playbackController;
        pc.toolbar.getMenu().performIdentifierAction(R.id.group_item1, 0);
        click(pc.settingsDialog.getWindow().getDecorView(), R.id.set1);
        assertTrue(pc.optionsDialog.isShowing());
        click(pc.optionsDialog.getWindow().getDecorView(), R.id.set1_7);
        assertEquals(2f, pc.player.speed, 0);
        assertEquals(View.VISIBLE, pc.optionCheck7.getVisibility());
        assertEquals(View.INVISIBLE, pc.optionCheck4.getVisibility());
        View sheet = pc.settingsDialog.getWindow().getDecorView();
        click(sheet, R.id.play_background);
        click(sheet, R.id.play_repeat);
        assertTrue(app.getSharedPreferences("f", 0).getBoolean("getSwitchPlayBackground", false));
        assertTrue(app.getSharedPreferences("f", 0).getBoolean("kayRepeat", false));
        click(sheet, R.id.on_ads);
        assertEquals(PremiumActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(sheet, R.id.additional_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        pc.playerView.findViewById(R.id.exo_subtitle).performLongClick();
        assertEquals("android.settings.CAPTIONING_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
        click(sheet, R.id.subtitle);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/film.en.srt")));
        idle(10);
        playback.SubtitleConfig sub = (playback.SubtitleConfig) pc.player.items.get(0).D.subtitles.get(0);
        assertEquals("en", sub.language);
        assertTrue(pc.player.isPlaying());
    }

    @Test
    public void sleepTimerCountsDownAndPauses() {
        PlayerActivity a = video(1, 0, 0);
        PlayerController pc = a.playbackController;
        pc.toolbar.getMenu().performIdentifierAction(R.id.group_item1, 0);
        click(pc.settingsDialog.getWindow().getDecorView(), R.id.sleep_timer);
        View pad = pc.sleepDialog.getWindow().getDecorView();
        click(pad, R.id.button_sleep_1);
        click(pad, R.id.button_sleep_2);
        click(pad, R.id.button_sleep_removal);
        assertEquals("1", ((TextView) pad.findViewById(R.id.text_sleep1)).getText().toString());
        click(pad, R.id.button_sleep_cancel);
        assertFalse(pc.sleepDialog.isShowing());
        pc.sleepDialog.show();
        ((android.widget.CheckBox) pad.findViewById(R.id.check_sleep)).setChecked(true);
        click(pad, R.id.button_sleep_ok);
        assertTrue(pc.sleepSwitch.isChecked());
        idle(30000);
        assertTrue(pc.player.isPlaying());
        idle(31000);
        assertFalse(pc.player.isPlaying());
        assertFalse(pc.sleepSwitch.isChecked());
    }

    @Test
    public void backgroundPlaySavesQueueAndStartsServiceUntilReturn() {
        app.getSharedPreferences("f", 0).edit().putBoolean("getSwitchPlayBackground", true).commit();
        PlayerController.playlist = list(2, 100000);
        ActivityController<PlayerActivity> c = start(new Intent("video").putExtra("getList", 1));
        c.get().playbackController.player.seekTo(5, 5000);
        idle(10);
        c.pause().stop();
        android.content.SharedPreferences mp = app.getSharedPreferences("MyPrefs", 0);
        assertEquals(5000, mp.getLong("position", 0), 20);
        assertEquals(1, mp.getInt("position1", 0));
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        c.restart().resume();
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        idle(10);
        assertTrue(c.get().playbackController.player.isPlaying());
    }

    @Test
    public void downloadAfterRewardDialogThenStatusToast() {
        PlayerActivity a = start(new Intent("uri", Uri.parse("http://h/v.mp4"))).get();
        click(a.playerView, R.id.download);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{0, 0});
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        dialog.getChildAt(1).performClick();
        DownloadManager dm = (DownloadManager) a.getSystemService(Activity.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = shadowOf(dm);
        assertEquals(1, sdm.getRequestCount());
        assertEquals(a.getString(R.string.app30), ShadowToast.getTextOfLatestToast());
        long id = a.playbackController.downloadRecords.get(0) instanceof app.download.DownloadItem
                ? ((app.download.DownloadItem) a.playbackController.downloadRecords.get(0)).totalBytes : -1;
        ((ShadowDownloadManager.ShadowRequest) Shadow.extract(sdm.getRequest(id))).setStatus(DownloadManager.STATUS_RUNNING);
        click(a.playerView, R.id.download);
        req = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{0, 0});
        assertEquals(a.getString(R.string.app15), ShadowToast.getTextOfLatestToast());
        assertEquals(1, sdm.getRequestCount());
    }

    @Test
    public void errorShowsPanelAndBufferingShowsSpinner() {
        PlayerActivity a = start(new Intent("uri", media("file:///sdcard/e.mp4", 100000))).get();
        PlayerController pc = a.playbackController;
        pc.player.seekTo(5, 50000);
        assertEquals(View.VISIBLE, pc.progressAnimation.getVisibility());
        idle(10);
        assertEquals(View.GONE, pc.progressAnimation.getVisibility());
        pc.player.fail(new u4.r_2("boom"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_error).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.text_error_message).getVisibility());
    }

    @Test
    public void adsRunForUnsubscribedUserAndBackShowsInterstitial() {
        PlayerActivity a = start(new Intent("uri", Uri.parse("http://h/v.mp4"))).get();
        PlayerController pc = a.playbackController;
        assertEquals(1, pc.adContainer.getChildCount());
        assertEquals(View.VISIBLE, pc.removeAdsItem.getVisibility());
        i7.a_2 ad = new i7.a_2();
        interstitial.InterstitialPlacement.setNextTestAd(ad);
        idle(2500);
        a.onBackPressed();
        assertSame(a, ad.shownIn);
        assertTrue(a.isFinishing());
    }

    @Test
    public void timedAdCountsDownThenResumesPlay() {
        PlayerActivity a = start(new Intent("video.go", Uri.parse("http://h/go.mp4"))).get();
        PlayerController pc = a.playbackController;
        idle(3000);
        i7.a_2 ad = new i7.a_2();
        interstitial.InterstitialPlacement.setNextTestAd(ad);
        idle(60000);
        assertEquals(View.VISIBLE, pc.adOnLayout.getVisibility());
        String in = a.getString(R.string.app36) + " %d " + a.getString(R.string.app37);
        assertEquals(String.format(in, 3), pc.adText.getText().toString());
        idle(4000);
        assertSame(a, ad.shownIn);
        assertEquals(View.GONE, pc.adOnLayout.getVisibility());
        idle(10);
        assertTrue(pc.player.isPlaying());
    }

    @Test
    public void subscriberSeesNoAds() throws Exception {
        k3.b_2.setTestPurchases(java.util.List.of(new com.android.billingclient.api.Purchase(
                "{\"productId\":\"video_go\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", "s")));
        interstitial.InterstitialPlacement.setNextTestAd(new i7.a_2());
        PlayerActivity a = start(new Intent("uri", Uri.parse("http://h/v.mp4"))).get();
        idle(3000);
        assertEquals(View.GONE, a.playbackController.removeAdsItem.getVisibility());
        assertEquals(0, a.playbackController.adContainer.getChildCount());
        assertNotNull(interstitial.InterstitialPlacement.nextTestAd);
    }

    @Test
    public void eachPlayOrPauseSavesUriForTabs() {
        PlayerController.playlist = list(2, 0);
        PlayerActivity a = start(new Intent("audios").putExtra("getList", 0).setType("audio/mp4")).get();
        android.content.SharedPreferences f = app.getSharedPreferences("f", 0);
        assertEquals("file:///sdcard/a0.mp4", f.getString("getUriAudio", null));
        click(a.playerView, R.id.exo_icon_next);
        idle(10);
        assertEquals("file:///sdcard/a1.mp4", f.getString("getUriAudio", null));
        assertNull(f.getString("getUriVideo", null));
    }

    @Test
    public void keyModeOnTvAndOffOnTouchDevices() {
        Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("video/*");
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "docs";
        ri.activityInfo.name = "Picker";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(pick, ri);
        assertFalse(video(1, 0, 0).useKeyEvents);
        shadowOf(app.getSystemService(android.app.UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        PlayerActivity tv = video(1, 0, 0);
        assertTrue(tv.useKeyEvents);
        assertEquals(2, base.OrientationSetter.mode);
    }

    @Test
    public void mainActivity2PlaysDataUriAndBoostsAtTop() {
        MainActivity2 m = Robolectric.buildActivity(MainActivity2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/m2.mp4"))).setup().get();
        idle(10);
        assertTrue(m.player.isPlaying());
        assertEquals(Uri.parse("file:///sdcard/m2.mp4"), m.player.items.get(0).uri());
        int max = m.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        m.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
        m.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(" " + max, m.playerView.customErrorMessage);
        m.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(1, MainActivity2.volumeStep);
        assertEquals(" " + (max + 1), m.playerView.customErrorMessage);
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)));
    }
}
