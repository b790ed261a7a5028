/*
 * Stand-in for com.media.MediaActivity of the media picker library: the user enters the paths of
 * the pictures or the video to pick, one a line (at most `maxstr`, of the kind `type`: all, img or
 * video), and OK returns `resultJson`: {"type":"img","imgsList":[paths]}, or for a video
 * {"type":"video","video":path,"cover":path} where the cover is the second line, or else a frame
 * taken from the video (a grey frame when the host can't decode it).
 */
package com.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaActivity extends Activity {

    private EditText pathsEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        pathsEdit = new EditText(this);
        pathsEdit.setHint("文件路径，每行一个");
        layout.addView(pathsEdit);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    private void pick() {
        int max = getIntent().getIntExtra("maxstr", 0);
        String type = getIntent().getStringExtra("type");
        List<String> paths = new ArrayList<>();
        for (String line : pathsEdit.getText().toString().split("\n")) {
            if (!line.trim().isEmpty()) {
                paths.add(line.trim());
            }
        }
        if (paths.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            if (isVideo(paths.get(0)) && !"img".equals(type)) {
                json.put("type", "video");
                json.put("video", paths.get(0));
                json.put("cover", paths.size() > 1 ? paths.get(1) : makeCover(paths.get(0)));
            } else if (!"video".equals(type)) {
                JSONArray array = new JSONArray();
                for (String path : paths) {
                    if (!isVideo(path) && (max <= 0 || array.length() < max)) {
                        array.put(path);
                    }
                }
                json.put("type", "img");
                json.put("imgsList", array);
            } else {
                return;
            }
            Intent data = new Intent();
            data.putExtra("resultJson", json.toString());
            setResult(RESULT_OK, data);
            finish();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }

    private static boolean isVideo(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mov") || p.endsWith(".mkv") || p.endsWith(".avi");
    }

    private String makeCover(String videoPath) throws IOException {
        Bitmap frame = null;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime();
            retriever.release();
        } catch (RuntimeException e) {
            // 无法解码
        }
        if (frame == null) {
            frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
        }
        File cover = new File(getExternalCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream os = new FileOutputStream(cover);
        frame.compress(Bitmap.CompressFormat.JPEG, 80, os);
        os.close();
        return cover.getPath();
    }
}
