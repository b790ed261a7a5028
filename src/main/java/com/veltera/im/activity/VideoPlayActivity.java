/*
 * Plays one chat video in a full-height VideoView and can save it to the device gallery; the
 * source, thumbnail, friend and exit type come from the launching intent. onCreate wires the views
 * and starts loading, and onPrepared then schedules a delayed start that onPause holds back and
 * onResume posts again. While the video plays, the handler's SHOW_PROGRESS message keeps
 * refreshing the seek bar and the time labels. A tap on the video shows the controls, and the
 * handler hides them three seconds later. Saving runs on a background thread: it asks a remote
 * service for a download address, writes the file to the app folder and hands it to the media
 * scanner.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.misarex.asynchttp.APIHttp;
import com.misarex.asynchttp.ResultData;
import com.misarex.asynchttp.ResultManager;
import com.misarex.utils.FileUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayActivity extends FitterBaseActivity implements View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
  private static final String TAG = "VideoPlayActivity";

  /**
   * When friend is blank, onCreate hides the save and open buttons.
   */
  private String friend = "", videoUrl = "", thumbnail = "";
  /**
   * A non-zero value makes the open button leave the screen. A missing extra reads as 0, which
   * leaves that button with no action.
   */
  private int outType = 0;

  /**
   * Guards ShowMediaController, so only one hide message is queued while the controls are visible.
   */
  private boolean mediaShowing = false;
  private View mediaController = null, videoContainer = null;
  private VideoView videoView = null;
  private ImageView imageView = null;
  private ImageButton play = null, againPlay = null;
  private TextView curMediaTime = null, mediaTime = null;
  private ProgressBar mediaProgress = null;


  /**
   * Message codes for the handler: refresh progress, hide the controls, and load a local path.
   */
  private static final int SHOW_PROGRESS = 1;
  private static final int SHOW_MEDIACONTROLLER = 2;
  private static final int WHAT_PLAY = 3;
  private StringBuilder mFormatBuilder;
  private Formatter mFormatter;
  private View rlLoading;
  private ImageView ivLoading;
  private Animation anLoading;

  private Handler handler = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SHOW_PROGRESS:
          // The runnable sends SHOW_PROGRESS again, with no delay, for as long as the view reports
          // playing. This keeps the labels current, and the loop stops by itself once playback
          // pauses or ends.
          if (videoView.isPlaying()) {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                setProgress();
                if (videoView.isPlaying()) sendEmptyMessage(SHOW_PROGRESS);
              }
            });
          }
          break;
        case WHAT_PLAY:
          // msg.obj must be a file path string.
          File finFile = new File((String) msg.obj);
          videoView.setVideoPath(finFile.getPath());
          break;
        case SHOW_MEDIACONTROLLER:
          mediaShowing = false;
          mediaController.setVisibility(View.INVISIBLE);
          break;
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_play);
    setStatusBarHeightAPI21();

    videoUrl = getIntent().getStringExtra("attachVideo");
    thumbnail = getIntent().getStringExtra("thumbnail");
    friend = getIntent().getStringExtra("friend");
    outType = getIntent().getIntExtra("outType", 0);

    if (CommonUtil.isBlank(videoUrl)) {
      finish();
      return;
    }

    // Bare paths become file URIs so that Uri.parse below gives the view a local source. Download
    // code keys on the "http" prefix, so local files are never downloaded.
    if (!videoUrl.startsWith("http")) videoUrl = "file://" + videoUrl;

    baseVideoPath = FileUtils.getChatPath() + ImApplication.userInfo.getId() + File.separator;

    mediaController = findViewById(R.id.media_controller);
    videoContainer = this.findViewById(R.id.video_container);
    videoView = this.findViewById(R.id.video_view);
    imageView = this.findViewById(R.id.thumbnail);

    downloadVideo = findViewById(R.id.downloadVideo);
    openMedias = findViewById(R.id.openMedias);
    downloadVideo.setOnClickListener(this);
    openMedias.setOnClickListener(this);
    if (CommonUtil.isBlank(friend)) {
      openMedias.setVisibility(View.GONE);
      downloadVideo.setVisibility(View.GONE);
    }

    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
    lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
    videoContainer.setLayoutParams(lp);
    videoView.setOnPreparedListener(this);
    videoView.setOnCompletionListener(this);

    back = findViewById(R.id.back);
    againPlay = findViewById(R.id.againPlay);
    play = (ImageButton) findViewById(R.id.play);
    curMediaTime = (TextView) findViewById(R.id.time_current);
    mediaTime = (TextView) findViewById(R.id.time);
    mediaProgress = (ProgressBar) findViewById(R.id.mediacontroller_progress);
    // The seek bar works in thousandths of the duration. For example, with a 90,000 ms video,
    // dragging to 250 gives 90000 * 250 / 1000 = 22,500 ms, which shows as "00:22".
    if (mediaProgress instanceof SeekBar) {
      SeekBar seeker = (SeekBar) mediaProgress;
      seeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        public void onStartTrackingTouch(SeekBar bar) {
          // Stops the ticker so that it does not overwrite the thumb while the user drags.
          handler.removeMessages(SHOW_PROGRESS);
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
          // Programmatic updates from setProgress also fire this listener. Only user drags seek.
          if (!fromuser) return;
          long newposition = (long) videoView.getDuration() * progress / 1000L;
          videoView.seekTo((int) newposition);
          if (curMediaTime != null) curMediaTime.setText(stringForTime((int) newposition));
        }

        public void onStopTrackingTouch(SeekBar bar) {
          setProgress();
          updatePausePlay();
          // Restarts the ticker that onStartTrackingTouch removed.
          handler.sendEmptyMessage(SHOW_PROGRESS);
        }
      });
      mediaProgress.setMax(1000);
    }

    play.setOnClickListener(this);
    back.setOnClickListener(this);
    againPlay.setOnClickListener(this);

    videoContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ShowMediaController();
      }
    });

    videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false lets the media player's default error handling run, which goes on to
        // call the completion callback. playError then stops onCompletion from offering a replay.
        rlLoading.setVisibility(View.GONE);
        againPlay.setVisibility(View.GONE);
        playError = true;
        return false;
      }
    });

    mFormatBuilder = new StringBuilder();
    mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    rlLoading = findViewById(R.id.rl_loading);
    ivLoading = (ImageView) findViewById(R.id.iv_loading);
    anLoading = AnimationUtils.loadAnimation(getApplication(), R.anim.loading_progressbar);
    LinearInterpolator lin = new LinearInterpolator();
    anLoading.setInterpolator(lin);
    // The spinner runs until rlLoading is hidden.
    anLoading.setRepeatCount(Animation.INFINITE);
    ivLoading.startAnimation(anLoading);

    GlideLoader.LoderThumbnailImage(this, thumbnail, imageView);

    Uri uri = Uri.parse(videoUrl);
    videoView.setVideoURI(uri);
  }


  private String baseVideoPath = "";
  /**
   * Holds the URLs whose download is in progress, shared between the UI thread and the download
   * threads. Because it is synchronized, the contains and add calls from both sides do not corrupt
   * it.
   */
  private List<String> downloadTask = Collections.synchronizedList(new ArrayList<String>());
  private boolean playError = false;

  private void downloadVideo() {
    String filePath = FileUtils.getAppPath();
    if (videoUrl.startsWith("http")) {
      if (downloadTask.contains(videoUrl)) return;
      // Both values are the text after the last slash. For ".../abc123.mp4", videoId is "abc123"
      // and videoName is "abc123.mp4".
      final String videoId = videoUrl.substring(videoUrl.lastIndexOf("/") + 1, videoUrl.lastIndexOf("."));
      final String videoName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
      File videoFile = new File(filePath + videoName);
      // A file already saved under that name is only scanned again, with no new download.
      if (videoFile.exists()) {
        saveVideoToPhoto(filePath + videoName);
      } else {
        // Marked by the play URL that the guard above checks, until the thread ends.
        downloadTask.add(videoUrl);
        new Thread(new Runnable() {
          @Override
          public void run() {
            HashMap<String, String> bodyMaps = new HashMap<String, String>();
            bodyMaps.put("videoId", videoId);
            bodyMaps.put("playUrl", videoUrl);
            ResultData result = APIHttp.post("http://video-api.example:10001/storage/videoDownloadUrl", bodyMaps);

            if (ResultManager.isOk(result)) {
              try {
                JSONObject obj = new JSONObject(result.getData().toString());
                // The service wraps its reply in a success flag, and the real download address is
                // in "data".
                if (obj.getBoolean("success")) {
                  String downUrl = obj.optString("data");
                  downLoadFromUrl(downUrl, filePath, videoName);
                  saveVideoToPhoto(filePath + videoName);
                }
              } catch (JSONException e) {
                e.printStackTrace();
              } catch (IOException e) {
                e.printStackTrace();
                // A failed download leaves no file behind, so a later tap fetches it again.
                new File(filePath + videoName).delete();
                ToastUtils.showShort(getApplication(), "保存失败");
              }
            }
            downloadTask.remove(videoUrl);
          }
        }).start();
      }
    }
  }

  public void downLoadFromUrl(String urlStr, String path, String fileName) throws IOException {
    // This method tracks the download address as well, and removes it once the copy completes.
    downloadTask.add(urlStr);
    File file = new File(path + fileName);
    File parent = file.getParentFile();
    if (!parent.exists()) {
      parent.mkdirs();
    }
    try {
      // Starts from an empty file, so a previous partial copy is never appended to.
      if (!file.exists()) {
        file.createNewFile();
      } else {
        file.delete();
        file.createNewFile();
      }
    } catch (Exception e) {
      e.printStackTrace();
      // If the file cannot be created, nothing is downloaded and the caller is not told.
      return;
    }

    URL url = new URL(urlStr);
    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    //设置超时间为3秒
    conn.setConnectTimeout(3 * 1000);
    conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
    //得到输入流
    InputStream inputStream = conn.getInputStream();
    OutputStream outputStream = new FileOutputStream(file.getAbsoluteFile());

    try {
      // Copies in 1 KB chunks until read returns -1, and finally closes both streams even when a
      // read or write throws.
      byte[] getData = new byte[1024];
      int readNum;
      while ((readNum = inputStream.read(getData)) != -1) {
        outputStream.write(getData, 0, readNum);
      }
    } finally {
      outputStream.close();
      inputStream.close();
    }

    downloadTask.remove(urlStr);

  }


  private void saveVideoToPhoto(String filePath) {
    // 把文件插入到系统图库
    try {
      // The scanner broadcast adds the file to the gallery. Any failure here is ignored, and no
      // success message is shown.
      sendBroadcast(new Intent(
              Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(
              "file://" + filePath)));
      ToastUtils.showShort(getApplication(), "保存成功");
    } catch (Exception e) {
    }
  }


  private void ShowMediaController() {
    if (!mediaShowing) {
      mediaShowing = true;
      mediaController.setVisibility(View.VISIBLE);
      // Each time the controls appear, one hide is queued for three seconds later.
      handler.sendEmptyMessageDelayed(SHOW_MEDIACONTROLLER, 3 * 1000);
    }
  }


  public int setProgress() {
    int position = videoView.getCurrentPosition();
    int duration = videoView.getDuration();
    if (mediaProgress != null) {
      if (duration > 0) {
        // use long to avoid overflow
        long pos = 1000L * position / duration;
        mediaProgress.setProgress((int) pos);
      }
      int percent = videoView.getBufferPercentage();
      // Buffer percent 0–100 is scaled to the bar's 0–1000 range.
      mediaProgress.setSecondaryProgress(percent * 10);
    }
    if (mediaTime != null) mediaTime.setText(stringForTime(duration));
    if (curMediaTime != null) curMediaTime.setText(stringForTime(position));

    return position;
  }

  private String stringForTime(int timeMs) {
    // Example: 3,725,000 ms is 3,725 s, which is 1 h 2 min 5 s and shows as "1:02:05". A time of
    // 65,000 ms has no hours and shows as "01:05".
    int totalSeconds = timeMs / 1000;
    int seconds = totalSeconds % 60;
    int minutes = (totalSeconds / 60) % 60;
    int hours = totalSeconds / 3600;

    // The formatter appends to this shared builder, so it is cleared before each call.
    mFormatBuilder.setLength(0);
    if (hours > 0) {
      return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
    } else {
      return mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    Log.i(TAG, "onPrepared: " + videoUrl);
    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
      @Override
      public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
          Log.i(TAG, "onInfo: ");
        }
        // Any info event from the player clears the view's background so the video frames show
        // through.
        videoView.setBackgroundColor(Color.TRANSPARENT);

        return true;
      }
    });
    //设置延迟
    // The start waits on the screen's handler: onPause takes it off and onResume puts it back. A
    // view that opens its player anew after a stop calls this again, which replaces the start.
    handler.removeCallbacks(startPlay);
    startPlay = new Runnable() {
      public void run() {
        // Cleared first so onResume will not post a start that has already run.
        startPlay = null;
        rlLoading.setVisibility(View.GONE);
        againPlay.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        // Through the view, which always holds its current player.
        videoView.start();
        // The ticker and the play icon follow the start.
        handler.sendEmptyMessage(SHOW_PROGRESS);
        updatePausePlay();
      }
    };
    handler.postDelayed(startPlay, 2000);
  }

  /**
   * Holds the pending delayed start, or null once it has run or before preparation.
   */
  private Runnable startPlay = null;

  private void updatePausePlay() {
    // Sets the button icon from the view's current playing state. Call it after every start or
    // pause.
    if (videoView.isPlaying()) {
      play.setImageResource(R.drawable.ic_media_play);
    } else {
      play.setImageResource(R.drawable.ic_media_pause);
    }
  }

  private View back;
  private View downloadVideo;
  private View openMedias;

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (R.id.play == id) {
      // The play button and the replay button both toggle through pauseVideo.
      pauseVideo();
    } else if (R.id.back == id) {
      onBackPressed();
    } else if (R.id.againPlay == id) {
      pauseVideo();
    } else if (R.id.downloadVideo == id) {
      downloadVideo();
    } else if (R.id.openMedias == id) {
      if (outType != 0) {
        onBackPressed();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Uses the same 2-second delay as onPrepared, counted again from the return.
    if (startPlay != null) handler.postDelayed(startPlay, 2000);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // A start still waiting is held until the screen returns.
    handler.removeCallbacks(startPlay);
    if (videoView.isPlaying()) {
      videoView.pause();
      handler.sendEmptyMessage(SHOW_PROGRESS);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Runs after super.onBackPressed, so the controls are hidden while the screen closes.
    mediaController.setVisibility(View.INVISIBLE);
  }

  /**
   * Toggles playback. Starting again also hides the replay button and restarts the progress
   * ticker.
   */
  private void pauseVideo() {
    if (videoView.isPlaying()) {
      videoView.pause();
      handler.sendEmptyMessage(SHOW_PROGRESS);
    } else {
      againPlay.setVisibility(View.GONE);
      videoView.start();
      handler.sendEmptyMessage(SHOW_PROGRESS);
    }
    updatePausePlay();
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    updatePausePlay();
    // return the video to initial screen.
    handler.removeCallbacksAndMessages(this);
    // Resets the bar and the current time to zero. The duration label keeps its last value.
    mediaProgress.setProgress(0);
    mediaProgress.setSecondaryProgress(0);
    curMediaTime.setText(stringForTime(0));
    if (!playError) againPlay.setVisibility(View.VISIBLE);
  }

}
