/*
 * Drives VideoPlayActivity under Robolectric through an Intent that carries the video and
 * thumbnail URLs and an optional friend id, then checks its views as playback goes on. Playback is
 * simulated in two steps. prepared() registers 65-second media info and passes the view's prepared
 * listener a MediaPlayer whose start() also starts the VideoView. startsTwoSecondsLater() then
 * moves the main looper's clock past the two-second delay and steps tasks until the loading view
 * hides and the duration label reads 01:05. The friend case clicks download and polls until a
 * media-scanner broadcast for the saved file and a toast both exist.
 */
package com.veltera.im.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.misarex.utils.FileUtils;
import com.veltera.im.R;
import com.veltera.im.activity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.StubServers;

/** The video player (Robolectric's VideoView stands in for the media engine) and its download. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    /**
     * The same string is compared with the VideoView's URI and registered as media info in
     * prepared(), and setDataSource there needs media info for this exact data source.
     */
    private static final String VIDEO = "http://storage.example:10001/files/demo.mp4";

    /**
     * Set by open(), so both hold the screen from the latest open call in the current test.
     */
    private ActivityController<VideoPlayActivity> screen;
    private VideoPlayActivity activity;

    /**
     * Runs before each test, so the servers are up and an account is logged in before any screen
     * is built.
     */
    @Before
    public void setUp() throws Exception {
        StubServers.startOnce();
        Accounts.login(Accounts.ZHANGSAN);
    }

    /**
     * Builds the launch Intent and takes the Activity through create, start and resume with
     * setup(). The friend extra is added only when non-null, and that is what separates a visible
     * download button from a GONE one in these tests.
     */
    private void open(String video, String friend) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
        intent.putExtra("attachVideo", video);
        intent.putExtra("thumbnail", "http://storage.example:10001/files/cover.png");
        if (friend != null) {
            intent.putExtra("friend", friend);
        }
        screen = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        activity = screen.get();
    }

    @Test
    public void playsWithControllerSeekPauseAndReplay() throws Exception {
        open(VIDEO, null);
        VideoView video = (VideoView) activity.findViewById(R.id.video_view);
        ShadowVideoView player = shadowOf(video);
        assertEquals(VIDEO, player.getVideoURIString());
        assertEquals(View.GONE, activity.findViewById(R.id.downloadVideo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.openMedias).getVisibility());

        // A tap shows the controller for three seconds.
        View controller = activity.findViewById(R.id.media_controller);
        // INVISIBLE rather than GONE, so the hidden controller keeps its space in the layout.
        assertEquals(View.INVISIBLE, controller.getVisibility());
        activity.findViewById(R.id.video_container).performClick();
        assertEquals(View.VISIBLE, controller.getVisibility());
        // The main looper is paused, so idleFor moves its clock three seconds ahead and runs the
        // delayed hide that the tap posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, controller.getVisibility());

        // Prepared: two seconds later the loading view and thumbnail go and the video plays, the
        // progress ticker showing the times.
        MediaPlayer mediaPlayer = prepared(video);
        // Before the delayed start the button shows ic_media_pause; once playback starts,
        // startsTwoSecondsLater expects ic_media_play.
        assertEquals(R.drawable.ic_media_pause, icon(R.id.play));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_loading).getVisibility());
        startsTwoSecondsLater(video);
        assertEquals(View.GONE, activity.findViewById(R.id.thumbnail).getVisibility());

        // Seek to the middle of the bar (thousandths of the duration).
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.mediacontroller_progress);
        // Progress counts thousandths of the duration: 500 of 65000 ms seeks to 500 * 65000 / 1000
        // = 32500 ms, which shows as 00:32 because the half second is dropped.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 500, true);
        assertEquals(32500, video.getCurrentPosition());
        assertEquals("00:32", text(R.id.time_current));

        // Pause.
        activity.findViewById(R.id.play).performClick();
        assertTrue(!video.isPlaying());
        // The icon is still ic_media_pause after the pause click.
        assertEquals(R.drawable.ic_media_pause, icon(R.id.play));
        // Runs whatever the pause click posted before the completion is simulated.
        shadowOf(Looper.getMainLooper()).idle();

        // The end offers a replay from the start.
        player.getOnCompletionListener().onCompletion(mediaPlayer);
        // The completion callback shows the replay button and resets the time label and the seek
        // bar to zero.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.againPlay).getVisibility());
        assertEquals("00:00", text(R.id.time_current));
        assertEquals(0, seekBar.getProgress());
        activity.findViewById(R.id.againPlay).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.againPlay).getVisibility());
        assertTrue(video.isPlaying());
        // The play button is clicked again while the video plays, as in the earlier pause, and
        // idle runs what that posts.
        activity.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pauses the Activity while the two-second start is pending and checks that nothing plays
     * until it is resumed.
     */
    @Test
    public void aStartDueWhileAwayWaitsForTheReturn() throws Exception {
        open(VIDEO, null);
        VideoView video = (VideoView) activity.findViewById(R.id.video_view);
        prepared(video);
        screen.pause();
        // Three seconds pass while paused, more than the two-second delay, yet the video must not
        // play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(video.isPlaying());
        screen.resume();
        // After resume the full two-second wait is measured again from that point.
        startsTwoSecondsLater(video);
        activity.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prepares the view's player; as on a device, starting that player plays the view. */
    private MediaPlayer prepared(final VideoView video) throws Exception {
        // The view's duration and the registered MediaInfo both use 65000 ms. That gives the 01:05
        // label (65 s = 1 min 5 s) and the 32500 ms seek target.
        shadowOf(video).setDuration(65000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(65000, 0));
        // Starting this player also starts the VideoView, because the shadow VideoView does not
        // play by itself.
        MediaPlayer mediaPlayer = new MediaPlayer() {
            @Override
            public void start() {
                super.start();
                video.start();
            }
        };
        mediaPlayer.setDataSource(VIDEO);
        mediaPlayer.prepare();
        // The listener the activity set on the VideoView is called by hand with the prepared
        // player.
        shadowOf(video).getOnPreparedListener().onPrepared(mediaPlayer);
        return mediaPlayer;
    }

    /**
     * The start must land at the two-second mark. After 1999 ms nothing plays. Single tasks then
     * run, at most 50, until the loading view is GONE. A second bounded loop runs tasks until the
     * total-time label shows 01:05.
     */
    private void startsTwoSecondsLater(VideoView video) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(video.isPlaying());
        for (int i = 0; i < 50 && activity.findViewById(R.id.rl_loading).getVisibility() != View.GONE; i++) {
            // runOneTask runs the next queued task and moves the clock to its due time. The cap of
            // 50 ends the loop, and the assert after it reports a failure instead of hanging.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.GONE, activity.findViewById(R.id.rl_loading).getVisibility());
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.ic_media_play, icon(R.id.play));
        for (int i = 0; i < 50 && !"01:05".equals(text(R.id.time)); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("01:05", text(R.id.time));
    }

    @Test
    public void withoutAVideoTheScreenCloses() {
        // An empty attachVideo extra makes the activity finish during setup.
        open("", null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void friendsVideoIsDownloadedScannedAndToasted() throws Exception {
        open(VIDEO, "10002");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.downloadVideo).getVisibility());
        // The file name matches the last segment of VIDEO. Deleting first stops a file left from
        // an earlier run from passing the length check.
        final File saved = new File(FileUtils.getAppPath() + "demo.mp4");
        saved.delete();

        activity.findViewById(R.id.downloadVideo).performClick();
        // Waits, with 15000 passed as the limit to Accounts.waitFor, until both the scan broadcast
        // for the saved file and some toast have appeared.
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return scanned(saved) && ShadowToast.getLatestToast() != null;
            }
        }, 15000);
        assertTrue(saved.length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    private static boolean scanned(File file) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())
                    && ("file://" + file.getPath()).equals(intent.getDataString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads, through the drawable's shadow, the resource id the button's image was created from,
     * so the tests can tell the play icon from the pause icon.
     */
    private int icon(int id) {
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
