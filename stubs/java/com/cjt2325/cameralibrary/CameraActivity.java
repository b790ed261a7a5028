/*
 * Stand-in for com.cjt2325.cameralibrary.CameraActivity of the camera library (the device camera
 * is not available here). Buttons take a picture (feature 257 or 259) or record a video (258 or
 * 259); the "camera" gives a frame filled with the theme colour, and a recording is `duration`
 * seconds of such frames (JPEG frames one after another). Results: type "capture" with
 * picturePath/thumbnailPath, or type "record" with coverPath/videoPath.
 */
package com.cjt2325.cameralibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;
    public static final int BUTTON_STATE_BOTH = 259;

    public static void startCameraActivity(Activity activity, int facing, int duration, String themeColor, int feature, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // The facing extra is put in the intent, but nothing in this stub reads it back, so front
        // and back give the same filled frames. The library instead opens the camera that the
        // value names.
        intent.putExtra("facing", facing);
        intent.putExtra("duration", duration);
        intent.putExtra("themeColor", themeColor);
        intent.putExtra("feature", feature);
        activity.startActivityForResult(intent, requestCode);
    }

    private int color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int feature = getIntent().getIntExtra("feature", BUTTON_STATE_BOTH);
        color = Color.parseColor(getIntent().getStringExtra("themeColor"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (feature != BUTTON_STATE_ONLY_RECORDER) {
            Button capture = new Button(this);
            capture.setText("拍照");
            capture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    capture();
                }
            });
            layout.addView(capture);
        }
        if (feature != BUTTON_STATE_ONLY_CAPTURE) {
            Button record = new Button(this);
            record.setText("录像");
            record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    record();
                }
            });
            layout.addView(record);
        }
        setContentView(layout);
    }

    private Bitmap frame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private File save(Bitmap bitmap, String name) throws IOException {
        File dir = getExternalFilesDir("camera");
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream os = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        os.close();
        return file;
    }

    private void capture() {
        try {
            long t = System.currentTimeMillis();
            File picture = save(frame(720, 1280), "picture_" + t + ".jpg");
            File thumbnail = save(frame(90, 160), "thumbnail_" + t + ".jpg");
            Intent data = new Intent();
            data.putExtra("type", "capture");
            data.putExtra("picturePath", picture.getPath());
            data.putExtra("thumbnailPath", thumbnail.getPath());
            setResult(RESULT_OK, data);
            finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void record() {
        try {
            long t = System.currentTimeMillis();
            Bitmap frame = frame(360, 640);
            File cover = save(frame, "cover_" + t + ".jpg");
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
            File video = new File(getExternalFilesDir("camera"), "video_" + t + ".mp4");
            FileOutputStream os = new FileOutputStream(video);
            int seconds = Math.max(1, getIntent().getIntExtra("duration", 10));
            for (int i = 0; i < seconds; i++) {
                jpeg.writeTo(os);
            }
            os.close();
            Intent data = new Intent();
            data.putExtra("type", "record");
            data.putExtra("coverPath", cover.getPath());
            data.putExtra("videoPath", video.getPath());
            setResult(RESULT_OK, data);
            finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
