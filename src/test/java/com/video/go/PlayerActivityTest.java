/*
 * Robolectric tests drive PlayerActivity, and MainActivity2 at the end, through intents, key and
 * touch events, settings dialogs and virtual looper time. They assert on player state, views,
 * stored preferences, and the activities and services that get started. Each test builds a
 * playlist or uri whose metadata is registered with the shadow retriever, starts the activity,
 * then sends input. Time moves only when idle() is called, so every delayed effect is checked
 * after an explicit idle. reset() clears the static state that the activities share, so no test
 * sees another's playlist, preferences, volume boost or queued ad.
 */
package com.video.go;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.mediaservice.MediaItem;
import app.mediaservice.MessagingPrefs;
import app.ui.PlayerController;
import app.videos.VideoItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.gms.ads.interstitial.InterstitialAd;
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
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    Application app;
    /**
     * The preferences file "f" is where the activity stores switches and last uris, such as
     * kayRepeat, getSwitchPlayBackground and getUriAudio, so tests read it back to check what was
     * saved.
     */
    SharedPreferences f;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        f = app.getSharedPreferences("f", 0);
        PlayerController.playlist = new ArrayList<>();
        MediaItem.items = new ArrayList<>();
        MainActivity.preferences = null;
        MessagingPrefs.instance = null;
        PlayerActivity.isFullscreen = false;
        PlayerActivity.volumeStep = 0;
        PlayerActivity.wasPlaying = false;
        MainActivity2.volumeStep = 0;
        InterstitialAd.nextTestAd = null;
        k3.b_2.resetForTests();
        androidx.appcompat.app.AppCompatDelegate.mode = -100;
    }

    /**
     * Advances the paused main looper by virtual time and runs each task that falls due in that
     * window; seek overlays, ad timers, the sleep countdown and posted playback start only happen
     * through this.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    ArrayList<Object> list(int n, long ms) {
        ArrayList<Object> items = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            VideoItem v = new VideoItem();
            v.name = "a" + i;
            v.uri = media("file:///sdcard/a" + i + ".mp4", ms, 0);
            items.add(v);
        }
        return items;
    }

    /** A uri with a duration and a width (height 100) for the engine's metadata retriever. */
    Uri media(String uri, long ms, int width) {
        // The metadata is keyed by a DataSource built from the same app and uri, so a later parse
        // of the same string finds it. A width of 1000 with height 100 is used once, and that test
        // expects a picture-in-picture ratio of 239/100 rather than 1000/100.
        Uri u = Uri.parse(uri);
        DataSource d = DataSource.toDataSource(app, u);
        if (ms > 0) ShadowMediaMetadataRetriever.addMetadata(d, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + ms);
        if (width > 0) {
            ShadowMediaMetadataRetriever.addMetadata(d, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + width);
            ShadowMediaMetadataRetriever.addMetadata(d, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "100");
        }
        return u;
    }

    ActivityController<PlayerActivity> start(Intent intent) {
        // setClass changes the given intent to point at PlayerActivity whatever its action;
        // setup() runs create, start and resume.
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class, intent.setClass(app, PlayerActivity.class)).setup();
        // Playback is posted and not yet running after setup, so 100 ms are idled here. That is
        // why resume checks expect the saved position plus about 100, for example 42000 becoming
        // about 42100.
        idle(100);
        return c;
    }

    PlayerActivity open(String action, String uri) {
        return start(new Intent(action, Uri.parse(uri))).get();
    }

    PlayerActivity video(int n, int index, long ms) {
        PlayerController.playlist = list(n, ms);
        // getList carries the index of the item to play within PlayerController.playlist.
        return start(new Intent("video").putExtra("getList", index).setType("video/mp4")).get();
    }

    static void key(Activity a, int code) {
        // Both halves go through dispatchKeyEvent, so the activity's own key handling sees a
        // complete press, not only onKeyDown.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A single-pointer event whose down time and event time are both now, with no meta state.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * No time passes between the two events, and tests call this back to back, so two taps form a
     * double tap. Middle x values such as 160 hit the centre, and x 300 hits the right side.
     */
    static void tap(View v, float x) {
        touch(v, MotionEvent.ACTION_DOWN, x, 200);
        touch(v, MotionEvent.ACTION_UP, x, 200);
    }

    /**
     * Each move adds dx and dy once more. For example, drag(v, 60, 300, 0, -30, 4) moves up
     * through 270, 240, 210 and 180 and releases at 180, a 120 px upward swipe.
     */
    static void drag(View v, float x, float y, float dx, float dy, int steps) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= steps; i++) touch(v, MotionEvent.ACTION_MOVE, x + dx * i, y + dy * i);
        touch(v, MotionEvent.ACTION_UP, x + dx * steps, y + dy * steps);
    }

    /**
     * Places n pointers around the centre (160, 235) at minus and plus span/2 on both axes. For a
     * span of 260, pointer 0 is at (30, 105) and pointer 1 at (290, 365), so the fingers are span
     * times the square root of two apart.
     */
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
        // Shifting 1 by 8 puts pointer index 1 into the action's index bits, which marks this as
        // the second finger going down.
        v.dispatchTouchEvent(two(t, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, from));
        // The 60 px step in the direction of the pinch gets past the scale slop, so the final move
        // to span "to" counts as a real scale change.
        v.dispatchTouchEvent(two(t, MotionEvent.ACTION_MOVE, 2, from + (to > from ? 60 : -60)));
        v.dispatchTouchEvent(two(t, MotionEvent.ACTION_MOVE, 2, to));
        v.dispatchTouchEvent(two(t, MotionEvent.ACTION_POINTER_UP | (1 << 8), 2, to));
        v.dispatchTouchEvent(two(t, MotionEvent.ACTION_UP, 1, to));
        // Lets any zoom text or mode change posted by the gesture run before the caller asserts.
        idle(50);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    static View sheet(android.app.Dialog d) {
        // The sheet's own buttons are reached through the dialog window's decor view, not the
        // activity's views.
        return d.getWindow().getDecorView();
    }

    String started(Activity a) {
        // Pops the next started intent and returns the class name when it is explicit, otherwise
        // its action, as with the captioning settings screen.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
    }

    @Test
    public void opensFromListLinkDownloadAndNotification() {
        // Two items starting at index 1, the last one, so next is disabled and previous is
        // enabled.
        PlayerActivity a = video(2, 1, 0);
        assertTrue(a.playbackController.player.isPlaying());
        assertEquals("a1", a.playbackController.toolbar.getTitle());
        assertEquals(View.VISIBLE, a.previousIcon.getVisibility());
        assertFalse(a.nextIcon.isEnabled());
        assertTrue(a.previousIcon.isEnabled());
        // The "uri" action plays the intent data as a single item named by the "name" extra, and
        // the previous button is hidden.
        a = start(new Intent("uri", Uri.parse("http://h/live.m3u8")).putExtra("name", "Live")).get();
        assertEquals("Live", a.playbackController.toolbar.getTitle());
        assertEquals(Uri.parse("http://h/live.m3u8"), a.playbackController.player.items.get(0).uri());
        assertEquals(View.GONE, a.previousIcon.getVisibility());
        // With no data, the link comes from EXTRA_TEXT and the title is taken from the file name
        // without its extension.
        a = start(new Intent("uri").putExtra(Intent.EXTRA_TEXT, "http://h/clip.mp4")).get();
        assertEquals("clip", a.playbackController.toolbar.getTitle());
        Intent d = new Intent("downloads").setDataAndType(Uri.parse("content://downloads/all/7"), "video/mp4");
        // An isVideoGo download hides the download button, since the file is already local.
        a = start(d.putExtra("name", "Saved").putExtra("isVideoGo", 1)).get();
        assertEquals("Saved", a.playbackController.toolbar.getTitle());
        assertTrue(a.playbackController.player.isPlaying());
        assertEquals(View.GONE, a.playbackController.downloadButton.getVisibility());
        MediaItem.items = list(3, 100000);
        f.edit().putString("kayTextSleep", "5").commit();
        // The notification entry reuses MediaItem.items as the playlist itself, resumes from
        // getCurrentPosition and restores the sleep timer, with 90 seconds given and 89 left by
        // the time of the check.
        PlayerController pc = start(new Intent("notification").putExtra("getList", 2).putExtra("getCurrentPosition", 42000L)
                .putExtra("isSleep", true).putExtra("SleepNotificationInt", 90)).get().playbackController;
        assertSame(MediaItem.items, PlayerController.playlist);
        assertEquals("a2", pc.toolbar.getTitle());
        assertEquals(42100, pc.player.getCurrentPosition(), 200);
        assertTrue(pc.sleepSwitch.isChecked());
        assertTrue(pc.backgroundSwitch.isChecked());
        assertEquals(89, pc.sleepSecondsLeft);
    }

    @Test
    public void playPauseKeysAndCentreDoubleTap() {
        PlayerActivity a = video(1, 0, 0);
        ExoPlayer p = a.playbackController.player;
        // Space toggles playback, so pressing it on a playing video pauses it.
        key(a, KeyEvent.KEYCODE_SPACE);
        assertFalse(p.isPlaying());
        key(a, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        // The second play/pause within one second is dropped, so playback stays on. idle(1000)
        // then clears that window before the next key.
        key(a, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue("second press within 1 s is ignored", p.isPlaying());
        idle(1000);
        key(a, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(p.isPlaying());
        // Two quick taps in the centre play again after the pause key.
        tap(a.playerView, 160);
        tap(a.playerView, 160);
        assertTrue(p.isPlaying());
    }

    @Test
    public void seekButtonsKeysAndSideTaps() {
        PlayerActivity a = video(1, 0, 100000);
        ExoPlayer p = a.playbackController.player;
        // Paused first so that positions stay fixed between seeks.
        a.playbackController.pause();
        p.seekTo(5, 0);
        // Plus adds 10 s. Minus twice from 10 s gives 0, not -10 s, because the seek is clamped at
        // the start.
        click(a.playerView, R.id.exo_icon_plus);
        assertEquals(10000, p.getCurrentPosition());
        click(a.playerView, R.id.exo_icon_minus);
        click(a.playerView, R.id.exo_icon_minus);
        assertEquals(0, p.getCurrentPosition());
        for (int i = 0; i < 3; i++) key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Seeks made in quick succession add up in the overlay: three right keys show +00:30, and
        // the new position 00:30 appears on the second line.
        assertEquals("+00:30\n00:30", a.playerView.customErrorMessage);
        idle(1000);
        key(a, KeyEvent.KEYCODE_MEDIA_REWIND);
        // After a one-second idle the overlay total starts over, so rewind shows −00:10 and
        // position 00:20.
        assertEquals("\u221200:10\n00:20", a.playerView.customErrorMessage);
        // Three right-side taps from 20 s reach 40 s, and the label shows the 20 s gained by this
        // run of taps.
        for (int i = 0; i < 3; i++) tap(a.playerView, 300);
        assertEquals(40000, p.getCurrentPosition());
        assertTrue(a.onClickPlusText.getText().toString().startsWith("20 " + a.getString(R.string.app47)));
        p.seekTo(5, 95000);
        // R1 from 95 s would pass the 100 s duration, so it stops at 100000.
        key(a, KeyEvent.KEYCODE_BUTTON_R1);
        assertEquals(100000, p.getCurrentPosition());
    }

    @Test
    public void horizontalSwipeScrubsWhilePaused() {
        PlayerActivity a = video(1, 0, 100000);
        ExoPlayer p = a.playbackController.player;
        p.seekTo(5, 20000);
        idle(10);
        touch(a.playerView, MotionEvent.ACTION_DOWN, 100, 200);
        // Two 40 px moves to the right while the finger is down: scrubbing pauses, and 80 px moves
        // the position from 20 s to about 30 s, shown as "10 ".
        for (int i = 1; i <= 2; i++) touch(a.playerView, MotionEvent.ACTION_MOVE, 100 + 40 * i, 200);
        assertFalse(p.isPlaying());
        assertTrue(a.seekbarText.getText().toString().startsWith("10 "));
        assertEquals(30000, p.getCurrentPosition(), 100);
        // Releasing resumes playback and hides the scrub label.
        touch(a.playerView, MotionEvent.ACTION_UP, 180, 200);
        idle(10);
        assertTrue(p.isPlaying());
        assertEquals(View.GONE, a.seekbarText.getVisibility());
    }

    @Test
    public void verticalSwipesSetBrightnessAndVolume() {
        PlayerActivity a = video(1, 0, 0);
        AudioManager am = a.audioManager;
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        a.brightnessController.level = 10;
        // The left side (x 60) is brightness: a 120 px upward swipe raises the level from 10 to
        // 13, and the overlay hides when the finger lifts.
        drag(a.playerView, 60, 300, 0, -30, 4);
        assertEquals(13, a.brightnessController.level);
        assertEquals("13", a.lightsText.getText().toString());
        assertEquals(View.GONE, a.lightsSoundLayout.getVisibility());
        // The right side (x 260) is volume: the same swipe raises the music stream from 5 to 8.
        drag(a.playerView, 260, 300, 0, -30, 4);
        assertEquals(8, am.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void pinchZoomsToTwiceAndSnapsBack() {
        PlayerActivity a = video(1, 0, 0);
        View surface = a.playerView.getVideoSurfaceView();
        // The first spread, from 260 to 560, only switches the resize mode to 4. Four more spreads
        // reach the 200% cap with a surface scale of 2.
        pinch(a.playerView, 260, 560);
        assertEquals(4, a.playerView.getResizeMode());
        for (int i = 0; i < 4; i++) pinch(a.playerView, 260, 560);
        assertEquals("200%", a.playerView.customErrorMessage);
        assertEquals(2f, surface.getScaleX(), 0.001);
        // Three pinches inward step back to resize mode 0 and scale 1.
        for (int i = 0; i < 3; i++) pinch(a.playerView, 560, 130);
        assertEquals(0, a.playerView.getResizeMode());
        assertEquals(1f, surface.getScaleX(), 0.001);
    }

    @Test
    public void volumeKeysAtTopBoostUpToTenSteps() {
        PlayerActivity a = video(1, 0, 0);
        int max = a.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        a.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        // The last constructor argument is a repeat count of 1, which marks a held key, so no
        // boost step is added.
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 1));
        assertEquals("a held key adds no step", 0, PlayerActivity.volumeStep);
        // Twelve presses at maximum stop at the cap of 10 boost steps, and the label shows max +
        // 10.
        for (int i = 0; i < 12; i++) key(a, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(10, PlayerActivity.volumeStep);
        assertEquals("" + (max + 10), a.soundText.getText().toString());
        assertEquals(View.VISIBLE, a.lightsSoundLayout.getVisibility());
        // The volume overlay hides 2 seconds after the last change.
        idle(2000);
        assertEquals(View.GONE, a.lightsSoundLayout.getVisibility());
        // Volume down while boosted removes a step first, so the stream itself stays at max.
        key(a, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(9, PlayerActivity.volumeStep);
        assertEquals(max, a.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void lockResizeFullscreenNextAndPrevious() {
        PlayerActivity a = video(3, 0, 0);
        PlayerController pc = a.playbackController;
        // kayIsLock false means a locked screen ignores gestures, which is checked by the
        // brightness drag below.
        MainActivity.preferences.edit().putBoolean("kayIsLock", false).commit();
        click(a.playerView, R.id.lock);
        assertEquals(View.VISIBLE, a.layoutLockOn.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.topAppBarPlay).getVisibility());
        a.brightnessController.level = 10;
        drag(a.playerView, 60, 300, 0, -30, 4);
        assertEquals("locked without kayIsLock: no gestures", 10, a.brightnessController.level);
        click(a.playerView, R.id.lockOn);
        assertFalse(a.isScreenLocked);
        assertEquals(View.VISIBLE, a.findViewById(R.id.topAppBarPlay).getVisibility());
        int[] modes = new int[3];
        for (int i = 0; i < 3; i++) {
            // Starting from the default, each press of the resize button cycles the mode 4, 3, 0.
            click(a.playerView, R.id.long_video);
            modes[i] = a.playerView.getResizeMode();
        }
        assertArrayEquals(new int[]{4, 3, 0}, modes);
        click(a.playerView, R.id.exo_fullscreen_image);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // Next moves to a1 and keeps playing; previous goes back to a0 and loads its uri as the
        // player's first item.
        click(a.playerView, R.id.exo_icon_next);
        idle(10);
        assertEquals("a1", pc.toolbar.getTitle());
        assertTrue(pc.player.isPlaying());
        click(a.playerView, R.id.exo_icon_previous);
        assertEquals("a0", pc.toolbar.getTitle());
        assertEquals(Uri.parse("file:///sdcard/a0.mp4"), pc.player.items.get(0).uri());
    }

    @Test
    public void endOfLastItemWrapsOrRepeats() {
        // Two 3-second items starting on the last one. After 3.1 s the end of a1 wraps to position
        // 0, titled a0.
        PlayerController pc = video(2, 1, 3000).playbackController;
        idle(3100);
        assertEquals(0, pc.position);
        assertEquals("a0", pc.toolbar.getTitle());
        // With repeat on, the end of the current item keeps position 0 and keeps playing, and the
        // switch stores kayRepeat in f.
        pc.repeatSwitch.setChecked(true);
        idle(3100);
        assertEquals(0, pc.position);
        assertTrue(pc.player.isPlaying());
        assertTrue(f.getBoolean("kayRepeat", false));
    }

    @Test
    public void reopeningResumesWhereLeftUnlessKayIsPlayOff() {
        ActivityController<PlayerActivity> c = start(new Intent("uri", media("file:///sdcard/m.mp4", 100000, 0)));
        c.get().playbackController.player.seekTo(5, 30000);
        // Destroying the activity saves the 30 s position; background play is off, so no service
        // starts.
        c.pause().stop().destroy();
        assertNull("background play off: no service", shadowOf(app).getNextStartedService());
        assertEquals(30000, open("uri", "file:///sdcard/m.mp4").playbackController.player.getCurrentPosition(), 200);
        MainActivity.preferences.edit().putBoolean("kayIsPlay", false).commit();
        // With kayIsPlay off, reopening starts from 0, and only the 100 ms idle in start() has
        // played.
        assertEquals(100, open("uri", "file:///sdcard/m.mp4").playbackController.player.getCurrentPosition(), 50);
    }

    @Test
    public void clockAndPositionLineFollowPreferences() {
        PlayerActivity a = video(1, 0, 100000);
        MainActivity.preferences.edit().putBoolean("kayIsHour", true).putBoolean("kayIsTimerVideo", true).commit();
        // Hiding the controls shows the clock and the position line. The clock reads HH:MM
        // followed by more text, and the line ends with the 100 s duration as /01:40.
        a.playerView.hideController();
        idle(1000);
        assertEquals(View.VISIBLE, a.hourText.getVisibility());
        assertTrue(a.hourText.getText().toString().matches("\\d\\d:\\d\\d .+"));
        assertTrue(a.timeText.getText().toString().endsWith("/01:40"));
    }

    @Test
    public void toolbarBackSettingsAndPictureInPicture() {
        ActivityController<PlayerActivity> c = start(new Intent("uri", media("file:///sdcard/wide.mp4", 0, 1000)));
        PlayerActivity a = c.get();
        PlayerController pc = a.playbackController;
        // Switching the qualifiers to landscape and pushing a configuration change sets the static
        // isFullscreen flag.
        RuntimeEnvironment.setQualifiers("+land");
        c.configurationChange();
        assertTrue(PlayerActivity.isFullscreen);
        pc.toolbar.getMenu().performIdentifierAction(R.id.group_item1, 0);
        assertTrue(pc.settingsDialog.isShowing());
        pc.settingsDialog.dismiss();
        // group_item2 enters picture-in-picture, with the aspect ratio limited to 239/100 for this
        // 10:1 video.
        pc.toolbar.getMenu().performIdentifierAction(R.id.group_item2, 0);
        assertTrue(a.isInPictureInPictureMode());
        assertEquals(new android.util.Rational(239, 100), pc.pipParamsBuilder.build().getAspectRatio());
        a.onPictureInPictureModeChanged(true, a.getResources().getConfiguration());
        // While in picture-in-picture, media_control broadcasts with control_type 2 pause and with
        // control_type 1 play. Each is delivered on the looper, hence the idle.
        app.sendBroadcast(new Intent("media_control").putExtra("control_type", 2).setPackage(app.getPackageName()));
        idle(10);
        assertFalse(pc.player.isPlaying());
        app.sendBroadcast(new Intent("media_control").putExtra("control_type", 1).setPackage(app.getPackageName()));
        idle(10);
        assertTrue(pc.player.isPlaying());
        // Leaving picture-in-picture unregisters the receiver and clears the field.
        a.onPictureInPictureModeChanged(false, a.getResources().getConfiguration());
        assertNull(a.pipReceiver);
        assertTrue(a.playerView.getSubtitleView().fractionalTextSize > 0.03f);
        ShellTest.tapNavigationIcon(pc.toolbar);
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsSheetSpeedSwitchesSubtitlesAndScreens() {
        PlayerActivity a = video(1, 0, 0);
        PlayerController pc = a.playbackController;
        pc.toolbar.getMenu().performIdentifierAction(R.id.group_item1, 0);
        click(sheet(pc.settingsDialog), R.id.set1);
        // set1_7 sets 2x speed and moves the visible check mark from speedCheck4 to speedCheck7.
        click(sheet(pc.speedDialog), R.id.set1_7);
        assertEquals(2f, pc.player.speed, 0);
        assertEquals(View.VISIBLE, pc.speedCheck7.getVisibility());
        assertEquals(View.INVISIBLE, pc.speedCheck4.getVisibility());
        View s = sheet(pc.settingsDialog);
        click(s, R.id.play_background);
        click(s, R.id.play_repeat);
        assertTrue(f.getBoolean("getSwitchPlayBackground", false));
        assertTrue(f.getBoolean("kayRepeat", false));
        click(s, R.id.on_ads);
        assertEquals(PremiumActivity.class.getName(), started(a));
        click(s, R.id.additional_settings);
        assertEquals(SettingsActivity.class.getName(), started(a));
        // A long press on the subtitle button opens the system captioning settings instead of the
        // file picker.
        pc.playerView.findViewById(R.id.exo_subtitle).performLongClick();
        assertEquals("android.settings.CAPTIONING_SETTINGS", started(a));
        click(s, R.id.subtitle);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        ExoPlayer before = pc.player;
        // A cancelled pick leaves the same player instance in place.
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertSame(before, pc.player);
        // A picked file named film.en.srt gives its subtitle the language "en" from the part
        // before the extension, and playback goes on.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/film.en.srt")));
        idle(10);
        assertEquals("en", ((com.google.android.exoplayer2.MediaItem.SubtitleConfiguration) pc.player.items.get(0).localConfiguration.subtitleConfigurations.get(0)).language);
        assertTrue(pc.player.isPlaying());
    }

    @Test
    public void sleepTimerCountsDownAndPauses() {
        PlayerController pc = video(1, 0, 0).playbackController;
        pc.toolbar.getMenu().performIdentifierAction(R.id.group_item1, 0);
        click(sheet(pc.settingsDialog), R.id.sleep_timer);
        View pad = sheet(pc.sleepDialog);
        click(pad, R.id.button_sleep_1);
        click(pad, R.id.button_sleep_2);
        // Typing 1 and 2 and then removal deletes the last digit, which leaves "1".
        click(pad, R.id.button_sleep_removal);
        assertEquals("1", ((TextView) pad.findViewById(R.id.text_sleep1)).getText().toString());
        click(pad, R.id.button_sleep_cancel);
        assertFalse(pc.sleepDialog.isShowing());
        // The dialog is shown again with "1" still in the pad; confirming starts a one-minute
        // timer.
        pc.sleepDialog.show();
        ((android.widget.CheckBox) pad.findViewById(R.id.check_sleep)).setChecked(true);
        click(pad, R.id.button_sleep_ok);
        assertTrue(pc.sleepSwitch.isChecked());
        // After 30 s playback goes on; by 61 s the timer has paused it and turned the switch off.
        idle(30000);
        assertTrue(pc.player.isPlaying());
        idle(31000);
        assertFalse(pc.player.isPlaying());
        assertFalse(pc.sleepSwitch.isChecked());
    }

    @Test
    public void backgroundPlaySavesQueueAndStartsServiceUntilReturn() {
        f.edit().putBoolean("getSwitchPlayBackground", true).commit();
        PlayerController.playlist = list(2, 100000);
        ActivityController<PlayerActivity> c = start(new Intent("video").putExtra("getList", 1));
        c.get().playbackController.player.seekTo(5, 5000);
        idle(10);
        // Stopping with background play on stores the position (5000 ms) and item index (1) in
        // MyPrefs and starts MainService.
        c.pause().stop();
        SharedPreferences mp = app.getSharedPreferences("MyPrefs", 0);
        assertEquals(5000, mp.getLong("position", 0), 20);
        assertEquals(1, mp.getInt("position1", 0));
        assertFalse(mp.getBoolean("SleepNotificationIs", true));
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Coming back stops the service and resumes playback in the activity.
        c.restart().resume();
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        idle(10);
        assertTrue(c.get().playbackController.player.isPlaying());
    }

    @Test
    public void downloadAfterRewardDialogThenStatusToast() {
        PlayerActivity a = open("uri", "http://h/v.mp4");
        click(a.playerView, R.id.download);
        // The permission request is answered with a grant, and the names asked for are kept so
        // they can be withdrawn later.
        String[] asked = FakeMedia.answer(a, true);
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The reward dialog's second child starts the download: one request is queued and the
        // app30 toast is shown.
        dialog.getChildAt(1).performClick();
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Activity.DOWNLOAD_SERVICE));
        assertEquals(1, dm.getRequestCount());
        assertEquals(a.getString(R.string.app30), ShadowToast.getTextOfLatestToast());
        long id = ((app.download.DownloadItem) a.playbackController.downloadRecords.get(0)).downloadId;
        shadowOf(dm.getRequest(id)).setStatus(DownloadManager.STATUS_RUNNING);
        // Withdrawing the permission makes each later press ask again. A running request then
        // gives a status toast without enqueueing another.
        shadowOf(app).denyPermissions(asked); // withdrawn in the system settings
        click(a.playerView, R.id.download);
        FakeMedia.answer(a, true);
        assertEquals("Download in progress", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dm.getRequestCount());
        // A paused request gives its own toast, and the request count stays at 1.
        shadowOf(dm.getRequest(id)).setStatus(DownloadManager.STATUS_PAUSED);
        shadowOf(app).denyPermissions(asked);
        click(a.playerView, R.id.download);
        FakeMedia.answer(a, true);
        assertEquals("Download paused", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorShowsPanelAndBufferingShowsSpinner() {
        PlayerActivity a = open("uri", media("file:///sdcard/e.mp4", 100000, 0).toString());
        PlayerController pc = a.playbackController;
        pc.player.seekTo(5, 50000);
        // A seek shows the buffering spinner, which is gone once the seek completes on the looper.
        assertEquals(View.VISIBLE, pc.progressAnimation.getVisibility());
        idle(10);
        assertEquals(View.GONE, pc.progressAnimation.getVisibility());
        // A playback error shows the error layout and its message.
        pc.player.stopInternal(new PlaybackException("boom"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_error).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.text_error_message).getVisibility());
    }

    @Test
    public void adsRunForUnsubscribedUserAndBackShowsInterstitial() {
        FakeMedia.picker();
        SharedPreferences myPref = app.getSharedPreferences("MyPref", 0);
        myPref.edit().putBoolean("subscribe", true).commit();
        PlayerActivity a = open("uri", "http://h/v.mp4");
        // The stored subscribe flag is cleared at start when there is no purchase to back it.
        assertFalse("a stored flag alone is cleared", myPref.getBoolean("subscribe", true));
        assertEquals(1, a.playbackController.adContainer.getChildCount());
        assertEquals(View.VISIBLE, a.playbackController.removeAdsItem.getVisibility());
        InterstitialAd ad = new InterstitialAd();
        InterstitialAd.nextTestAd = ad;
        // The queued interstitial is picked up by 2.5 s, so pressing back shows it in this
        // activity before finishing.
        idle(2500);
        a.onBackPressed();
        assertSame(a, ad.shownIn);
        assertTrue(a.isFinishing());
    }

    @Test
    public void timedAdCountsDownThenResumesPlay() {
        PlayerActivity a = open("video.go", "http://h/go.mp4");
        PlayerController pc = a.playbackController;
        idle(3000);
        InterstitialAd ad = new InterstitialAd();
        InterstitialAd.nextTestAd = ad;
        // 63 s in, the ad overlay counts down from 3. Four seconds later the ad is shown, the
        // overlay hides and playback resumes.
        idle(60000);
        assertEquals(View.VISIBLE, pc.adOnLayout.getVisibility());
        assertEquals(a.getString(R.string.app36) + " 3 " + a.getString(R.string.app37), pc.adText.getText().toString());
        idle(4000);
        assertSame(a, ad.shownIn);
        assertEquals(View.GONE, pc.adOnLayout.getVisibility());
        idle(10);
        assertTrue(pc.player.isPlaying());
    }

    @Test
    public void subscriberSeesNoAds() throws Exception {
        // A purchased subscription turns off ads: no remove-ads item, no banner, and the queued
        // interstitial is never taken.
        k3.b_2.setTestPurchases("subs", java.util.List.of(new com.android.billingclient.api.Purchase(
                "{\"productId\":\"video_go\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", "s")));
        InterstitialAd.nextTestAd = new InterstitialAd();
        PlayerActivity a = open("uri", "http://h/v.mp4");
        idle(3000);
        assertEquals(View.GONE, a.playbackController.removeAdsItem.getVisibility());
        assertEquals(0, a.playbackController.adContainer.getChildCount());
        assertNotNull("nothing loaded", InterstitialAd.nextTestAd);
    }

    @Test
    public void eachPlayOrPauseSavesUriForTabs() {
        PlayerController.playlist = list(2, 0);
        PlayerActivity a = start(new Intent("audios").putExtra("getList", 0).setType("audio/mp4")).get();
        // Each play stores the current uri under the key for the audio tab, so next updates
        // getUriAudio and getUriVideo stays unset.
        assertEquals("file:///sdcard/a0.mp4", f.getString("getUriAudio", null));
        click(a.playerView, R.id.exo_icon_next);
        idle(10);
        assertEquals("file:///sdcard/a1.mp4", f.getString("getUriAudio", null));
        assertNull(f.getString("getUriVideo", null));
    }

    @Test
    public void keyModeOnTvAndOffOnTouchDevices() {
        FakeMedia.picker();
        assertFalse(video(1, 0, 0).useKeyEvents);
        // In television UI mode the activity switches to key-driven controls and a night
        // configuration.
        shadowOf(app.getSystemService(android.app.UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        PlayerActivity tv = video(1, 0, 0);
        assertTrue(tv.useKeyEvents);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, tv.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void mainActivity2PlaysDataUriAndBoostsAtTop() {
        ActivityController<MainActivity2> c = Robolectric.buildActivity(MainActivity2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/m2.mp4"))).setup();
        MainActivity2 m = c.get();
        idle(10);
        assertTrue(m.player.isPlaying());
        assertEquals(Uri.parse("file:///sdcard/m2.mp4"), m.player.items.get(0).uri());
        int max = m.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        m.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // From max - 1, the first press reaches max. The second press at max adds boost step 1 and
        // shows max + 1.
        m.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up);
        assertEquals(" " + max, m.playerView.customErrorMessage);
        m.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up);
        assertEquals(1, MainActivity2.volumeStep);
        assertEquals(" " + (max + 1), m.playerView.customErrorMessage);
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, up));
        // Leaving the screen ends its playback.
        c.pause().stop().destroy();
        assertTrue(m.player.released);
        assertFalse(m.player.isPlaying());
    }
}
