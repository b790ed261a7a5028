/*
 * Tests of the video requests. videoBrowser, liguiPlay and openWin start the player activity with
 * the page's url and title, while openVideoPlay plays a file inside the page. paseVideo and
 * closeVideo then report through closeVIdeoListen where playback stopped. Test videos are made by
 * bytes with a size in bytes, and their length follows from the 1 Mbit/s rate noted in the
 * comments. openVideo runs the main looper until the position text leaves 00:00, so the in-page
 * assertions see a player that has started.
 */
package com.welvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alilibrary.AliVideoPlayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The page's video requests, the player in the page and the play-time events. */
@RunWith(RobolectricTestRunner.class)
public class WebVideoRequestsTest extends WebModuleSupport {

    /**
     * Checks the started Intent by class name and by its url and title extras.
     */
    private static void assertPlayer(Intent intent, String url, String title) {
        assertEquals(AliVideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void videoBrowserOpensThePlayer() {
        launch("{}");
        request("videoBrowser", "{\"url\":\"" + FILES + "v.mp4\",\"title\":\"视频\"}");
        assertPlayer(nextStarted(), FILES + "v.mp4", "视频");
    }

    @Test
    public void liguiPlaySendsPlayTimeAndClosePlay() throws Exception {
        launch("{}");
        // 250000 bytes × 8 = 2,000,000 bits, which at 1,000,000 bits per second is 2 s.
        String video = bytes("lesson.mp4", 250000).getPath(); // 2 s at the player's 1 Mbit/s
        request("liguiPlay", "{\"url\":\"" + video + "\",\"title\":\"课程\",\"viewTime\":3,\"playTime\":1,\"outh\":2}");
        Intent intent = nextStarted();
        assertPlayer(intent, video, "课程");
        // playTime and outh are passed on as int extras.
        assertEquals(1, intent.getIntExtra("playTime", 0));
        assertEquals(2, intent.getIntExtra("outh", 0));

        // Setting up the player with this Intent makes it send the starting playTime of 1.
        // Pausing, stopping and destroying it sends closePlay with at least that time.
        ActivityController<AliVideoPlayActivity> player = Robolectric.buildActivity(AliVideoPlayActivity.class, intent).setup();
        assertEquals(1, awaitEvent("playTime").getInt("time"));
        player.pause().stop().destroy();
        assertTrue(awaitEvent("closePlay").getInt("time") >= 1);
    }

    @Test
    public void openWinOpensTheVideoBrowser() {
        launch("{}");
        // openWin wraps the request: name picks videoBrowser and param holds its parameters,
        // including viewTime 5, which is passed on as an int extra.
        request("openWin", "{\"name\":\"videoBrowser\",\"param\":{\"url\":\"" + FILES + "w.mp4\",\"title\":\"窗口\",\"viewTime\":5}}");
        Intent intent = nextStarted();
        assertPlayer(intent, FILES + "w.mp4", "窗口");
        assertEquals(5, intent.getIntExtra("viewTime", 0));
    }

    /** openVideoPlay: plays a video in the page, at the place the page gives. */
    private void openVideo() throws Exception {
        launch("{}");
        // 500000 bytes × 8 / 1,000,000 bit/s = 4 s, which is why the total reads 00:04 and the
        // seek bar maximum is 4000 ms.
        String video = bytes("news.mp4", 500000).getPath(); // 4 s
        // The page gives the player's place and size (x 0, y 60, 320 by 180), the cover image and
        // a vid of 9, which comes back in the close events.
        request("openVideoPlay", new JSONObject().put("param", new JSONObject().put("x", 0).put("y", 60)
                .put("width", 320).put("height", 180).put("url", video).put("coverUrl", FILES + "cover.png").put("vid", 9)).toString());
        TextView position = (TextView) module.findViewById(R.id.currentPosition);
        // Each round gives the looper 100 ms plus 10 ms of real time, and the loop stops once the
        // position leaves 00:00; if it never changes, it gives up after 200 rounds, or 20 s of
        // looper time.
        for (int i = 0; i < 200 && position.getText().toString().equals("00:00"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void openVideoPlayPlaysInThePage() throws Exception {
        openVideo();
        // The loop ended when the first second was shown, so the position reads 00:01; the loading
        // view is hidden and the play button is selected.
        assertEquals("00:01", ((TextView) module.findViewById(R.id.currentPosition)).getText().toString());
        assertEquals("00:04", ((TextView) module.findViewById(R.id.totalDuration)).getText().toString());
        assertEquals(4000, ((SeekBar) module.findViewById(R.id.progress)).getMax());
        assertEquals(View.GONE, module.findViewById(R.id.loading).getVisibility());
        assertTrue(module.findViewById(R.id.videoPlay).isSelected());
    }

    @Test
    public void paseVideoSendsThePlace() throws Exception {
        openVideo();
        request("paseVideo", "{}");
        JSONObject json = awaitEvent("closeVIdeoListen");
        // paseVideo reports type 2, the vid 9 given by openVideo, and againTime of at least 1000,
        // since the loop waited until 00:01 was shown.
        assertEquals(2, json.getInt("type"));
        assertEquals(9, json.getInt("vid"));
        assertTrue(json.getInt("againTime") >= 1000); // the position shown, in ms
    }

    @Test
    public void closeVideoRemovesThePlayer() throws Exception {
        openVideo();
        request("closeVideo", "{}");
        JSONObject json = awaitEvent("closeVIdeoListen");
        assertEquals(9, json.getInt("vid"));
        assertTrue(json.getInt("againTime") >= 1000);
        // Besides reporting the place, closeVideo takes the video container out of the layout, so
        // looking it up gives null.
        assertNull(module.findViewById(R.id.videoContainer));
    }
}
