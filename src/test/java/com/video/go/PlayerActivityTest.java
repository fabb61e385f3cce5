package com.video.go;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.ui.PlayerController;
import app.videos.VideoItem;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Before
    public void reset() {
        PlayerController.playlist = new ArrayList<>();
        MainActivity.preferences = null;
    }

    private static VideoItem item(String name, String uri) {
        VideoItem v = new VideoItem();
        v.name = name;
        v.uri = Uri.parse(uri);
        return v;
    }

    private ActivityController<PlayerActivity> open(Intent intent) {
        intent.setClassName("com.video.go", PlayerActivity.class.getName());
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return c;
    }

    @Test
    public void listRowOpensItemWithTitle() {
        PlayerController.playlist.add(item("first", "file:///sdcard/a.mp4"));
        PlayerController.playlist.add(item("second", "file:///sdcard/b.mp4"));
        PlayerActivity a = open(new Intent("video").putExtra("getList", 1).setType("video/mp4")).get();
        PlayerController pc = a.playbackController;
        assertTrue(pc.player.isPlaying());
        assertEquals("second", pc.toolbar.getTitle());
        assertEquals(View.VISIBLE, a.previousIcon.getVisibility());
        assertFalse(a.nextIcon.isEnabled());
        assertTrue(a.previousIcon.isEnabled());
    }
}
