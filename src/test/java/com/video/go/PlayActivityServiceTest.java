package com.video.go;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.internal.measurement.a1_2;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Issue 19: PlayActivity started by its intents, and MainService as PlayerActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityServiceTest {
    private static final Uri SRC = Uri.parse("https://example.com/v/clip.mp4");
    private Application app;
    private ActivityController<PlayActivity> ctl;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FirebaseAnalytics.getInstance(app).a.events.clear();
        duration(SRC, 60000);
    }

    @After
    public void tearDown() {
        FirebaseAnalytics.getInstance(app).a.events.clear();
    }

    private void duration(Uri uri, long ms) {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
    }

    private static Intent intent(String action, boolean asData) {
        Intent i = new Intent(action).putExtra("name", "My clip");
        return asData ? i.setData(SRC) : i.putExtra("uri", SRC.toString());
    }

    /** Starts PlayActivity as the system does and waits for its loader and delayed start. */
    private PlayActivity open(Intent intent) throws Exception {
        ctl = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        PlayActivity a = ctl.get();
        for (int i = 0; i < 300 && a.player == null; i++) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(a.player);
        return a;
    }

    private boolean logged(String itemId) {
        for (a1_2 e : FirebaseAnalytics.getInstance(app).a.events) {
            if (e.name.equals("select_content") && itemId.equals(e.params.getString("item_id"))) {
                return true;
            }
        }
        return false;
    }

    private static void click(PlayActivity a, int id) {
        assertTrue(a.findViewById(id).performClick());
    }

    @Test
    public void playsFromIntentAndResumesSavedPoint() throws Exception {
        app.getSharedPreferences("f", 0).edit().putInt(SRC.toString(), 0).putLong(SRC + "1", 5000L).commit();
        PlayActivity a = open(intent("video", true));
        assertEquals("My clip", a.toolbar.getTitle().toString());
        assertTrue(a.player.L());
        assertTrue(a.player.z() >= 5000L);
        assertEquals(60000L, a.player.K());
        assertEquals(View.VISIBLE, a.contentPanel.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.daonlod).getVisibility());
        assertTrue(logged("video_offline"));
    }
}
