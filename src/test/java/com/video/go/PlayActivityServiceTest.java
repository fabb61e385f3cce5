/*
 * Robolectric tests that drive PlayActivity through the intents it reads and MainService the way
 * PlayerActivity starts it, checking the results on views, preferences "f", the DownloadManager
 * shadow, toasts, notifications and the recorded analytics events. setUp resets the static hooks
 * the app reads (queued test ad, MessagingPrefs singleton, playlist) and registers a 60000 ms
 * length for SRC, which every activity test relies on. Activity tests use open() to wait until a
 * player exists, then click, touch or call callbacks directly. Service tests write the playlist
 * and saved position first, start the service by hand, and step the main looper a task at a time.
 */
package com.video.go;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.video.go.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.media.session.p_2;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.download.DownloadItem;
import app.mediaservice.MediaItem;
import app.mediaservice.MessagingPrefs;
import app.ui.PlayerController;
import app.videos.VideoItem;
import com.android.billingclient.api.Purchase;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.go.Services.MainService;

import io.reactivex.internal.observers.LambdaObserver;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Issue 19: PlayActivity started by the intents it reads; MainService started as PlayerActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityServiceTest {
    /**
     * Every activity test plays this source; its string form also prefixes preference keys in "f"
     * and is the nameUri a saved download must carry to count as this video.
     */
    private static final Uri SRC = Uri.parse("https://example.com/v/clip.mp4");
    /**
     * Granted together before tests that expect a download to be queued with no permission prompt.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private Application app;
    private ActivityController<PlayActivity> ctl;
    /**
     * Kept so tearDown can destroy whichever MainService a service test started; it stays null in
     * activity tests.
     */
    private MainService service;

    @Before
    public void setUp() {
        // Every shared-preferences, system-service and broadcast check below goes through this
        // application.
        app = RuntimeEnvironment.getApplication();
        // With the list emptied, logged() and the events.get(0) check in
        // adFalseIsLoggedWithItsItem see only the current test's events.
        FirebaseAnalytics.getInstance(app).a.events.clear();
        // Resetting these statics keeps one test's queued ad, preferences singleton or playlist
        // from leaking into the next.
        InterstitialAd.nextTestAd = null;
        MessagingPrefs.instance = null;
        PlayerController.playlist = new ArrayList<>();
        // The 60000 ms length is where the fast-forward clamp stops and what the swipe overlay is
        // measured against; midRollCountsDownThenShowsAndResumes replaces it with 600000.
        duration(SRC, 60000);
    }

    @After
    public void tearDown() {
        // A service a test left running is destroyed so its player and session do not carry into
        // the next test.
        if (service != null && service.player != null) service.onDestroy();
        k3.b_2.resetForTests();
    }

    /** The engine decodes nothing: a source's length is what MediaMetadataRetriever reports. */
    private void duration(Uri uri, long ms) {
        // The duration is stored as a string because metadata values come back from the retriever
        // as strings.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
    }

    /**
     * asData true puts SRC in the intent data; false sends it as the "uri" string extra. The
     * "name" extra becomes the toolbar title and, with the space turned to an underscore, the
     * download name "My_clip.mp4".
     */
    private static Intent intent(String action, boolean asData) {
        Intent i = new Intent(action).putExtra("name", "My clip");
        return asData ? i.setData(SRC) : i.putExtra("uri", SRC.toString());
    }

    /** Starts PlayActivity as the system does and waits for its loader thread and delayed start. */
    private PlayActivity open(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume before polling begins.
        ctl = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        PlayActivity a = ctl.get();
        // Each round sleeps 5 ms of real time for the loader thread and advances the main looper
        // 100 ms so delayed posts fire; at most 300 rounds, about 30 s of looper time, and it
        // stops as soon as player is set.
        for (int i = 0; i < 300 && a.player == null; i++) {
            Thread.sleep(5);
            idle(100);
        }
        assertNotNull(a.player);
        return a;
    }

    private boolean logged(String itemId) {
        // True when any select_content event has this item_id; tests use it both to require an
        // event and to require its absence, as with exo_rew.
        return FirebaseAnalytics.getInstance(app).a.events.stream().anyMatch(e ->
                e.name.equals("select_content") && itemId.equals(e.params.getString("item_id")));
    }

    private static void click(PlayActivity a, int id) {
        // performClick returns false when the view has no click listener, so a view that ignores
        // clicks fails the test instead of passing silently.
        assertTrue(a.findViewById(id).performClick());
    }

    private static int vis(PlayActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private DownloadManager downloads() {
        return (DownloadManager) app.getSystemService("download");
    }

    /** An earlier download of SRC with this status, in the "download" list as the app saves it. */
    private long savedDownload(int status) {
        // The request must really be enqueued so getRequest(id) can find it and have its status
        // set.
        long id = downloads().enqueue(new DownloadManager.Request(SRC));
        shadowOf(shadowOf(downloads()).getRequest(id)).setStatus(status);
        DownloadItem item = new DownloadItem();
        item.uri = "/sdcard/Download/My_clip.mp4";
        item.name = "My_clip.mp4";
        item.downloadId = id;
        item.nameUri = SRC.toString();
        // The JSON list under "download" ties the download id to SRC through nameUri; commit()
        // writes at once so an activity opened next reads it.
        app.getSharedPreferences("f", 0).edit().putString("download", new com.google.gson.Gson().toJson(List.of(item))).commit();
        return id;
    }

    /** A finger on the video: the player view's touch listener gets it. */
    private static void touch(PlayActivity a, int action, long down, long at, float x) {
        // Arguments are down time, event time, action, x, y and meta state; y stays at 400, so
        // only the horizontal position changes between events.
        MotionEvent e = MotionEvent.obtain(down, at, action, x, 400f, 0);
        // The listener is called directly, skipping dispatch through the view hierarchy.
        shadowOf(a.playerView).getOnTouchListener().onTouch(a.playerView, e);
        e.recycle();
    }

    private static void tap(PlayActivity a) {
        // Down and up at the same x, 50 ms apart, make a tap with no horizontal movement;
        // idle(500) then runs whatever the listener posted.
        long t = SystemClock.uptimeMillis();
        touch(a, MotionEvent.ACTION_DOWN, t, t, 100f);
        touch(a, MotionEvent.ACTION_UP, t, t + 50, 100f);
        idle(500);
    }

    @Test
    public void playsFromIntentAndResumesSavedPoint() throws Exception {
        PlayActivity a = open(intent("video", true));
        assertEquals("My clip", a.toolbar.getTitle().toString());
        assertTrue(a.player.isPlaying());
        assertEquals(VISIBLE, a.contentPanel.getVisibility());
        // An intent with action "video" leaves the download button hidden.
        assertEquals(GONE, vis(a, daonlod));
        assertTrue(logged("video_offline"));
        // Advancing the looper 7 s moves playback past 7000 ms before the activity is paused and
        // stopped.
        idle(7000);
        ctl.pause().stop();
        assertFalse(a.player.isPlaying());
        // On stop the position is saved under SRC + "1" and must equal the player's current
        // position, so it is written after playback halts.
        long pos = app.getSharedPreferences("f", 0).getLong(SRC + "1", -1L);
        assertTrue(pos >= 7000L && pos == a.player.getCurrentPosition());
        assertEquals(0, app.getSharedPreferences("f", 0).getInt(SRC.toString(), -1));
        // Reopening the same intent resumes at or beyond the saved point.
        assertTrue(open(intent("video", true)).player.getCurrentPosition() >= pos);
    }

    @Test
    public void uriActionPlaysTheFinishedDownloadOfTheSameUri() throws Exception {
        // The provider, its temp file and the 16-byte length recorded for the id back the
        // downloaded-file lookup made for a successful download.
        Robolectric.setupContentProvider(LinksDownloadsTest.Files.class, "downloads");
        LinksDownloadsTest.Files.file = java.io.File.createTempFile("download", ".mp4");
        long id = savedDownload(DownloadManager.STATUS_SUCCESSFUL);
        LinksDownloadsTest.Files.lengths.put(id, 16L);
        PlayActivity a = open(intent("uri", false));
        // For the "uri" action with a finished download of SRC, the first queued item is the
        // downloaded file's uri, not SRC.
        assertEquals(downloads().getUriForDownloadedFile(id), a.player.items.get(0).uri());
        assertTrue(a.player.isPlaying());
        assertEquals(VISIBLE, vis(a, daonlod));
    }

    @Test
    public void leavingAtOnceEndsTheScreenWithNoPlayer() throws Exception {
        // Built without open(), so the activity is destroyed before its player can exist.
        ctl = Robolectric.buildActivity(PlayActivity.class, intent("uri", false)).setup();
        PlayActivity a = ctl.get();
        ctl.pause().stop().destroy();
        // Twenty rounds give the loader time to finish; the player must still be null because the
        // screen was already gone.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(5);
            idle(100);
        }
        assertNull(a.player);
    }

    @Test
    public void pausePlayAndTenSecondSkipsThatAnimateAndClamp() throws Exception {
        PlayActivity a = open(intent("video", true));
        click(a, exo_pause);
        assertFalse(a.player.isPlaying());
        click(a, exo_play);
        assertTrue(a.player.isPlaying());
        click(a, exo_pause);
        // Seeks window 0 to position 0 so the skips start from a known point.
        a.player.seekTo(0, 0L, false);
        click(a, exo_ffwd);
        // One fast-forward adds 10000 ms: 0 becomes 10000.
        assertEquals(10000L, a.player.getCurrentPosition());
        assertTrue(logged("exo_ffwd"));
        // Drawn as the next frame draws it, the started icon animates.
        ImageView icon = a.findViewById(exo_ffwd);
        // The icon's animation starts when it is next drawn, so drawing it once stands in for the
        // next frame.
        icon.draw(new Canvas());
        assertTrue(((Animatable) icon.getDrawable()).isRunning());
        click(a, exo_rew);
        assertEquals(0L, a.player.getCurrentPosition());
        // Rewind is not logged, unlike fast-forward.
        assertFalse(logged("exo_rew"));
        // From 55000, +10000 would give 65000, which clamps to the 60000 ms length; rewind then
        // takes 10000 off, giving 50000.
        a.player.seekTo(0, 55000L, false);
        click(a, exo_ffwd);
        assertEquals(60000L, a.player.getCurrentPosition());
        click(a, exo_rew);
        assertEquals(50000L, a.player.getCurrentPosition());
    }

    @Test
    public void rotateLockAndResize() throws Exception {
        PlayActivity a = open(intent("video", true));
        // img1 toggles the requested orientation between 0 and 1, the platform's landscape and
        // portrait codes.
        click(a, img1);
        assertEquals(0, a.getRequestedOrientation());
        click(a, img1);
        assertEquals(1, a.getRequestedOrientation());
        Configuration land = new Configuration(a.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The configuration change is delivered directly; in landscape the fullscreen button shows
        // the fill icon.
        a.onConfigurationChanged(land);
        assertEquals(R.drawable.ic_fullscreen_fill0_wght400_grad0_opsz48, shadowOf(a.fullscreenButton.getDrawable()).getCreatedFromResId());

        // Locking hides linear_3, shows lock1 and sets the decor flags to 4871; lock1 undoes it
        // and clears isLocked.
        click(a, lock);
        assertEquals(GONE, vis(a, linear_3));
        assertEquals(VISIBLE, vis(a, lock1));
        assertEquals(4871, a.getWindow().getDecorView().getSystemUiVisibility());
        click(a, lock1);
        assertEquals(VISIBLE, vis(a, linear_3));
        assertEquals(GONE, vis(a, lock1));
        assertFalse(a.isLocked);

        // Each click of long_video moves the resize mode on in the order 4, 3, 0, ExoPlayer's
        // zoom, fill and fit codes, with the matching width icon.
        int[] modes = {4, 3, 0};
        int[] icons = {R.drawable.outline_width_wide_24, R.drawable.outline_width_full_24, R.drawable.outline_width_normal_24};
        for (int i = 0; i < 3; i++) {
            click(a, long_video);
            assertEquals(modes[i], a.playerView.getResizeMode());
            assertEquals(icons[i], shadowOf(a.longVideoButton.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void downloadAsksForStorageThenQueuesOnReturn() throws Exception {
        // The "video.go" action with the source in the "uri" extra shows the download button.
        PlayActivity a = open(intent("video.go", false));
        click(a, daonlod);
        // With no storage permission, the click asks for it with request code 1000 and queues
        // nothing.
        assertEquals(1000, shadowOf(a).getLastRequestedPermission().requestCode);
        // Resuming without a grant still queues nothing.
        ctl.pause().resume();
        assertEquals(0, shadowOf(downloads()).getRequestCount());
        shadowOf(app).grantPermissions(STORAGE);
        // After the grant, the next resume queues the download, shows toast app30, titles it
        // "My_clip.mp4" and records it in downloadedItems and preferences.
        ctl.pause().resume();
        assertEquals(a.getString(R.string.app30), ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(downloads()).getRequestCount());
        assertEquals("My_clip.mp4", shadowOf(shadowOf(downloads()).getRequest(0)).getTitle().toString());
        assertEquals(SRC.toString(), a.downloadedItems.get(0).nameUri);
        assertTrue(app.getSharedPreferences("f", 0).getString("download", "").contains("My_clip.mp4"));
    }

    @Test
    public void belowApi29ADownloadNamedWithAPercentSignIsReadBackOnReopening() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        Intent named = intent("uri", false).putExtra("name", "100% clip");
        // SDK_INT is forced to 28 so the pre-29 path runs; the finally block sets it back to 35
        // for the tests that follow.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            PlayActivity a = open(named);
            click(a, daonlod);
            long id = a.downloadedItems.get(0).downloadId;
            // Marked running so the reopened screen finds an unfinished download of the same
            // source.
            shadowOf(shadowOf(downloads()).getRequest(id)).setStatus(DownloadManager.STATUS_RUNNING);
            ctl.pause().stop().destroy();
            PlayActivity again = open(named);
            // The percent sign survives the round trip: "100% clip" is read back as
            // "100%_clip.mp4", and playback still starts.
            assertEquals("100%_clip.mp4", again.downloadedItems.get(0).name);
            assertTrue(again.player.isPlaying());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void downloadToastsRunningThenPresent() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        // A download already running for SRC makes the first click toast app15 instead of
        // queueing.
        long id = savedDownload(DownloadManager.STATUS_RUNNING);
        PlayActivity a = open(intent("uri", true));
        click(a, daonlod);
        assertEquals(a.getString(R.string.app15), ShadowToast.getTextOfLatestToast());
        // Once it succeeds, a click toasts app31; the request count stays at the 1 from
        // savedDownload.
        shadowOf(shadowOf(downloads()).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        click(a, daonlod);
        assertEquals(a.getString(R.string.app31), ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(downloads()).getRequestCount());
    }

    @Test
    public void exitByNavigationIconOrBack() throws Exception {
        PlayActivity a = open(intent("video", true));
        // Leaving by the toolbar icon logs finish_toolbar; the back key logs finish.
        ShellTest.tapNavigationIcon(a.toolbar);
        assertTrue(a.isFinishing() && logged("finish_toolbar"));
        PlayActivity b = open(intent("video", true));
        b.onBackPressed();
        assertTrue(b.isFinishing() && logged("finish"));
    }

    @Test
    public void pictureInPictureAndItsViews() throws Exception {
        PlayActivity a = open(intent("video", true));
        AppOpsManager ops = (AppOpsManager) app.getSystemService("appops");
        // With the picture-in-picture app op ignored, the button opens the app's details settings
        // instead of entering picture-in-picture.
        shadowOf(ops).setMode("android:picture_in_picture", android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        click(a, video_mine);
        assertFalse(a.isInPictureInPictureMode());
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
        // Once allowed, the same click enters picture-in-picture.
        shadowOf(ops).setMode("android:picture_in_picture", android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        click(a, video_mine);
        assertTrue(a.isInPictureInPictureMode());
        // The mode callbacks are called directly: entering hides normalControls and sets
        // inPictureInPicture, leaving reverses both.
        a.onPictureInPictureModeChanged(true, a.getResources().getConfiguration());
        assertEquals(GONE, a.normalControls.getVisibility());
        assertTrue(a.inPictureInPicture);
        a.onPictureInPictureModeChanged(false, a.getResources().getConfiguration());
        assertEquals(VISIBLE, a.normalControls.getVisibility());
        assertFalse(a.inPictureInPicture);
    }

    @Test
    public void speedDialogSetsSpeedAndMovesTheCheck() throws Exception {
        PlayActivity a = open(intent("video", true));
        // The group_item1 menu action opens settingsDialog; its set1 row closes it and leads to
        // speedDialog.
        assertTrue(a.toolbar.getMenu().performIdentifierAction(group_item1, 0));
        assertTrue(a.settingsDialog.findViewById(set1).performClick());
        assertFalse(a.settingsDialog.isShowing());
        // set1_1 sets 0.25x, shows speedCheck1, hides speedCheck4 and dismisses the dialog.
        assertTrue(a.speedDialog.findViewById(set1_1).performClick());
        assertEquals(0.25f, a.player.speed, 0f);
        assertEquals(VISIBLE, a.speedCheck1.getVisibility());
        assertEquals(View.INVISIBLE, a.speedCheck4.getVisibility());
        assertFalse(a.speedDialog.isShowing());
        // Shown again because the previous choice dismissed it; set1_7 sets 2x and hides
        // speedCheck1.
        a.speedDialog.show();
        assertTrue(a.speedDialog.findViewById(set1_7).performClick());
        assertEquals(2f, a.player.speed, 0f);
        assertEquals(View.INVISIBLE, a.speedCheck1.getVisibility());
    }

    @Test
    public void swipeSeeksWithOverlayAndTapTogglesControls() throws Exception {
        savedDownload(DownloadManager.STATUS_RUNNING);
        PlayActivity a = open(intent("uri", true));
        // Controls are showing after open, so the first tap hides them.
        tap(a);
        assertEquals(GONE, a.playerView.controller.getVisibility());
        a.player.seekTo(0, 0L, false);
        idle(0);
        long t = SystemClock.uptimeMillis();
        touch(a, MotionEvent.ACTION_DOWN, t, t, 100f);
        // A 300 px horizontal drag, x from 100 to 400, seeks from 0 to 30000 ms, shows "+30" in
        // time_text, shows seekLayout and sets seekProgress to 500.
        touch(a, MotionEvent.ACTION_MOVE, t, t + 50, 400f);
        assertEquals(30000L, a.player.getCurrentPosition());
        assertEquals("+30", ((TextView) a.findViewById(time_text)).getText().toString());
        assertEquals(VISIBLE, a.seekLayout.getVisibility());
        assertEquals(500, a.seekProgress.getProgress());
        // Lifting the finger hides the seek overlay.
        touch(a, MotionEvent.ACTION_UP, t, t + 100, 400f);
        assertEquals(GONE, a.seekLayout.getVisibility());
        // A second tap brings the controls back.
        tap(a);
        assertEquals(VISIBLE, a.playerView.controller.getVisibility());
    }

    @Test
    public void controlsShowAndHideTheSystemBars() throws Exception {
        PlayActivity a = open(intent("video", true));
        View decor = a.getWindow().getDecorView();
        // The first toggle hides the controls: decor flags become 4871 and the banner pauses.
        a.togglePlaybackControls();
        assertEquals(4871, decor.getSystemUiVisibility());
        assertTrue(a.bannerAd.paused);
        // The second toggle shows them: the flags change to -2147481856 and the banner resumes.
        a.togglePlaybackControls();
        assertEquals(-2147481856, decor.getSystemUiVisibility());
        assertFalse(a.bannerAd.paused);
        // After 5000 ms with no input the controls hide themselves and the flags go back to 4871.
        idle(5000);
        assertEquals(GONE, a.playerView.controller.getVisibility());
        assertEquals(4871, decor.getSystemUiVisibility());
    }

    @Test
    public void bannerAndPreRollForNonSubscribers() throws Exception {
        // A stored subscribe flag with no purchase behind it is cleared on open, so ads still
        // load.
        app.getSharedPreferences("MyPref", 0).edit().putBoolean("subscribe", true).commit();
        InterstitialAd preRoll = new InterstitialAd();
        InterstitialAd.nextTestAd = preRoll;
        PlayActivity a = open(intent("video.go", false));
        assertFalse("a stored flag alone is cleared", app.getSharedPreferences("MyPref", 0).getBoolean("subscribe", true));
        // The banner is the first child of adContainer and carries this unit id and a request.
        assertEquals(a.bannerAd, a.adContainer.getChildAt(0));
        assertEquals("ca-app-pub-0000000000000000/0000000004", a.bannerAd.adUnitId);
        assertNotNull(a.bannerAd.request);
        assertEquals(preRoll, a.preRollAd);
        // With a pre-roll loaded, the download click shows it first and clears preRollAd, then
        // still asks for storage with code 1000.
        click(a, daonlod);
        assertEquals(a, preRoll.shownIn);
        assertNull(a.preRollAd);
        assertEquals(1000, shadowOf(a).getLastRequestedPermission().requestCode);
    }

    @Test
    public void exitAdShowsThenFinishes() throws Exception {
        InterstitialAd exit = new InterstitialAd();
        InterstitialAd.nextTestAd = exit;
        PlayActivity a = open(intent("video", true));
        // The idle lets the queued exit ad reach the activity before back is pressed.
        idle(10);
        // Back shows the exit ad, clears exitAd and still finishes.
        a.onBackPressed();
        assertEquals(a, exit.shownIn);
        assertTrue(a.isFinishing());
        assertNull(a.exitAd);
    }

    @Test
    public void midRollCountsDownThenShowsAndResumes() throws Exception {
        // A 600000 ms source lets playback run well past the 61 s advanced below.
        duration(SRC, 600000);
        PlayActivity a = open(intent("video.go", true));
        InterstitialAd mid = new InterstitialAd();
        // Queued after open, so this is the ad loaded for the mid-roll.
        InterstitialAd.nextTestAd = mid;
        idle(61000);
        // Polls up to 20 more 100 ms steps for the mid-roll to load.
        for (int i = 0; i < 20 && a.interstitialAd == null; i++) idle(100);
        assertEquals(VISIBLE, a.countdownAdLayout.getVisibility());
        // The countdown text starts at 5 between strings app36 and app37.
        assertEquals(a.getString(R.string.app36) + " 5 " + a.getString(R.string.app37), a.countdownText.getText().toString());
        // 6000 ms outlasts the countdown; the ad is shown, the layout hides and playback goes on.
        idle(6000);
        assertEquals(a, mid.shownIn);
        assertEquals(GONE, a.countdownAdLayout.getVisibility());
        assertTrue(a.player.isPlaying());
    }

    @Test
    public void subscriberPlaysWithoutAds() throws Exception {
        // An active purchase for productId video_go is handed to k3.b_2, so the screen plays with
        // no banner and logs off_ad_play.
        k3.b_2.setTestPurchases("subs", List.of(new Purchase("{\"productId\":\"video_go\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", "sig")));
        PlayActivity a = open(intent("video.go", false));
        assertTrue(a.player.isPlaying());
        assertNull(a.bannerAd);
        assertEquals(0, a.adContainer.getChildCount());
        assertTrue(logged("off_ad_play"));
    }

    @Test
    public void adFalseIsLoggedWithItsItem() throws Exception {
        // With the "Ad" extra false, the first event logged is select_content with item_id "ad"
        // and three params, and no banner is made.
        PlayActivity a = open(intent("video.go", false).putExtra("Ad", false));
        a1_2 first = FirebaseAnalytics.getInstance(app).a.events.get(0);
        assertEquals("select_content", first.name);
        assertEquals("ad", first.params.getString("item_id"));
        assertEquals(3, first.params.size());
        assertTrue(logged("off_ad_cartoon_go"));
        assertNull(a.bannerAd);
    }

    @Test
    public void playbackErrorShowsTheErrorPanel() throws Exception {
        PlayActivity a = open(intent("video", true));
        // Stopping with an error swaps contentPanel for errorPanel and logs error_video.
        a.player.stopInternal(new PlaybackException("no source"));
        assertEquals(VISIBLE, a.errorPanel.getVisibility());
        assertEquals(GONE, a.contentPanel.getVisibility());
        assertTrue(logged("error_video"));
    }

    // ---- MainService: PlaybackUpdater reposts itself at once, so the looper is stepped task by task. ----

    private static void step(int tasks) {
        // runOneTask executes a single queued task, so a task that reposts itself cannot keep the
        // loop running forever.
        for (int i = 0; i < tasks; i++) shadowOf(getMainLooper()).runOneTask();
    }

    private static void tick(long ms) {
        // Advances the clock, then spends a fixed budget of 40 tasks running what came due.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        step(40);
    }

    private VideoItem video(int n, String name, long ms) {
        VideoItem v = new VideoItem();
        v.name = name;
        // Each item gets its own content uri and a registered length, so items 1 and 2 report
        // 10000 and 20000 ms.
        v.uri = Uri.parse("content://media/external/video/media/" + n);
        duration(v.uri, ms);
        return v;
    }

    /** Starts MainService as PlayerActivity does: playlist and MyPrefs written first, then the intent. */
    private MainService startService(int index, long position) {
        // "position" holds the saved millisecond point and "position1" the item index; commit()
        // makes them readable before onStartCommand runs.
        MessagingPrefs.getInstance(app).prefs.edit().putLong("position", position).putInt("position1", index).commit();
        return startService(video(1, "First", 10000), video(2, "Second", 20000));
    }

    private MainService startService(VideoItem... playlist) {
        // The service takes its items from this static list.
        PlayerController.playlist = new ArrayList<>(List.of(playlist));
        Intent start = new Intent(app, MainService.class);
        // get() gives the service without running its lifecycle, so onCreate and onStartCommand
        // are called by hand with start id 1.
        service = Robolectric.buildService(MainService.class, start).get();
        service.onCreate();
        service.onStartCommand(start, 0, 1);
        // Five tasks let the start work the service posted run before the test checks it.
        step(5);
        return service;
    }

    private void mediaButton(int keyCode) {
        // The explicit class sends the key press straight to MediaReceiver as an ACTION_DOWN
        // event.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, MainService.MediaReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        step(40);
    }

    private static void send(Notification.Action action) throws Exception {
        // Fires the action's pending intent, then runs the tasks it queued.
        action.actionIntent.send();
        step(40);
    }

    private static p_2 session() {
        // Gives tests the session's state and metadata after a cast to p_2.
        return (p_2) MainService.mediaSession.D;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService("notification");
    }

    @Test
    public void servicePlaysThePlaylistFromTheSavedPointAndRepeatsOne() throws Exception {
        // With kayRepeat on, item 1 (20000 ms) started at 3000 reaches its end after 17000 ms and
        // restarts itself below 1000 ms rather than moving on.
        app.getSharedPreferences("f", 0).edit().putBoolean("kayRepeat", true).commit();
        MainService s = startService(1, 3000L);
        assertEquals(2, s.playlistItems.size());
        assertEquals(1, s.player.getCurrentMediaItemIndex());
        assertEquals(3000L, s.player.getCurrentPosition());
        assertTrue(s.player.isPlaying());
        tick(17000);
        assertEquals(1, s.player.getCurrentMediaItemIndex());
        assertTrue(s.player.getCurrentPosition() < 1000L && s.player.isPlaying());
    }

    @Test
    public void serviceWithNothingSavedPlaysFromTheFirstItem() throws Exception {
        // Nothing saved in MessagingPrefs means item 0 from position 0.
        MainService s = startService(video(1, "First", 10000), video(2, "Second", 20000));
        assertEquals(0, s.player.getCurrentMediaItemIndex());
        assertEquals(0L, s.player.getCurrentPosition());
        assertTrue(s.player.isPlaying());
    }

    @Test
    public void serviceNotificationActionsTapAndDismissal() throws Exception {
        MainService s = startService(0, 0L);
        Notification n = shadowOf(s).getLastForegroundNotification();
        assertEquals("First", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Actions come in the order restart, pause, next, and the title is the current item's
        // name.
        assertEquals(s.getString(R.string.restart), n.actions[0].title.toString());
        assertEquals(s.getString(R.string.pause), n.actions[1].title.toString());
        assertEquals(s.getString(R.string.next), n.actions[2].title.toString());
        // Tapping the notification opens PlayerActivity with action "notification", the current
        // index as getList, and position and sleep extras.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PlayerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("notification", open.getAction());
        assertEquals(0, open.getIntExtra("getList", -1));
        assertTrue(open.hasExtra("getCurrentPosition") && open.hasExtra("SleepNotificationInt") && open.hasExtra("isSleep"));

        // Next moves to item 1; after 5000 ms restart brings it back under 1000 ms without
        // changing item.
        send(n.actions[2]);
        assertEquals(1, s.player.getCurrentMediaItemIndex());
        tick(5000);
        send(n.actions[0]);
        assertTrue(s.player.getCurrentMediaItemIndex() == 1 && s.player.getCurrentPosition() < 1000L);
        // Pause leaves the foreground state and updates notification 1 to show "Second" with a
        // play action.
        send(n.actions[1]);
        assertFalse(s.player.isPlaying());
        assertTrue(shadowOf(s).isForegroundStopped());
        Notification paused = shadowOf(notifications()).getNotification(1);
        assertEquals("Second", paused.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(s.getString(R.string.play), paused.actions[1].title.toString());

        // Dismissing the paused notification stops MainService and sets restart_service to false.
        paused.deleteIntent.send();
        step(40);
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(MessagingPrefs.getInstance(app).prefs.getBoolean("restart_service", true));
    }

    @Test
    public void sessionFollowsThePlayerAndMediaButtonsDriveIt() throws Exception {
        MainService s = startService(0, 0L);
        // 3 and 2 are PlaybackStateCompat's playing and paused codes; the session follows each
        // player change.
        assertEquals(3, session().state.state);
        // Three more tasks let the metadata carry item 0's 10000 ms length; after next it carries
        // 20000.
        step(3);
        assertEquals(10000L, session().metadata.bundle.getLong("android.media.metadata.DURATION"));
        mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(s.player.isPlaying());
        assertEquals(2, session().state.state);
        mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(s.player.isPlaying());
        mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(1, s.player.getCurrentMediaItemIndex());
        step(5);
        assertEquals(20000L, session().metadata.bundle.getLong("android.media.metadata.DURATION"));
        mediaButton(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals(0, s.player.getCurrentMediaItemIndex());
        // The session callback is called directly to check that a seek reaches the player.
        MainService.mediaSession.sessionCallback.onSeekTo(5000L);
        assertEquals(5000L, s.player.getCurrentPosition());
    }

    @Test
    public void sleepTimerCountsDownThenPausesAndClears() throws Exception {
        // A sleep value of 2 reads as 1 second left once the service has started.
        MessagingPrefs.getInstance(app).setSleepNotification(2, true);
        MainService s = startService(0, 0L);
        assertEquals(1, s.sleepSecondsLeft);
        tick(1000);
        assertEquals(0, s.sleepSecondsLeft);
        assertTrue(s.player.isPlaying());
        // When the count runs out the player pauses, sleepTimerOn clears, and the sleep
        // preferences become false and 0.
        tick(1000);
        assertFalse(s.player.isPlaying() || s.sleepTimerOn);
        assertFalse(MessagingPrefs.getInstance(app).prefs.getBoolean("SleepNotificationIs", true));
        assertEquals(0, MessagingPrefs.getInstance(app).prefs.getInt("SleepNotificationInt", -1));
    }

    @Test
    public void serviceSendsPlayingAndCurrentItemToPlayerActivity() throws Exception {
        List<Object> playing = new ArrayList<>();
        List<Object> items = new ArrayList<>();
        LambdaObserver a = new LambdaObserver((Consumer<Object>) playing::add);
        LambdaObserver b = new LambdaObserver((Consumer<Object>) items::add);
        // Observers on both targets collect what the service sends: playing flags and the current
        // item.
        PlayerActivity.sharedBuffers.target.subscribe(a);
        PlayerActivity.pendingBuffers.target.subscribe(b);
        try {
            // Starting at 8000 of item 0's 10000 ms means two seconds of ticks reach its end and
            // item "Second" is sent.
            startService(0, 8000L);
            assertEquals(Boolean.TRUE, playing.get(playing.size() - 1));
            tick(2000);
            assertEquals("Second", ((MediaItem) items.get(items.size() - 1)).name);
            mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE);
            assertEquals(Boolean.FALSE, playing.get(playing.size() - 1));
        } finally {
            // Marked disposed so emissions from later tests do not reach these lists.
            a.disposed = true;
            b.disposed = true;
        }
    }

    @Test
    public void removingThePausedTaskStopsWithoutRestart() throws Exception {
        MainService s = startService(0, 0L);
        // Removing the task while playing does not stop the service.
        s.onTaskRemoved(new Intent());
        assertFalse(shadowOf(s).isStoppedBySelf());
        mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE);
        // Once paused, removing the task stops the service and removes notification 1.
        s.onTaskRemoved(new Intent());
        assertTrue(shadowOf(s).isStoppedBySelf());
        assertNull(shadowOf(notifications()).getNotification(1));
        s.onDestroy();
        // After that stop, onDestroy sends no broadcast to RestartServiceBroadcastReceiver, and
        // restart_service stays true.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            assertFalse(i.getComponent() != null
                    && i.getComponent().getClassName().equals(MainService.RestartServiceBroadcastReceiver.class.getName()));
        }
        assertTrue(MessagingPrefs.getInstance(app).prefs.getBoolean("restart_service", false));
    }

    @Test
    public void destroyReleasesAndAsksForARestart() throws Exception {
        MainService s = startService(0, 0L);
        ExoPlayer player = s.player;
        // Destroying releases the player, deactivates the session, and sends a broadcast to
        // RestartServiceBroadcastReceiver as the last one.
        s.onDestroy();
        assertTrue(player.released);
        assertFalse(MainService.mediaSession.sessionActive);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(MainService.RestartServiceBroadcastReceiver.class.getName(), sent.get(sent.size() - 1).getComponent().getClassName());
    }
}
