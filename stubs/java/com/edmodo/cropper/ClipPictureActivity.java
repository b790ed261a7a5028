/*
 * Stand-in for com.edmodo.cropper.ClipPictureActivity of the cropper library: shows the picture
 * at `path`; OK crops its centre to the `width`:`height` ratio (when `fixed_ratio`), saves it as a
 * JPEG and returns its path as `clipPicture`.
 */
package com.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClipPictureActivity extends Activity {

    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picture = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(picture);
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clip();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    private void clip() {
        if (picture == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int w = picture.getWidth(), h = picture.getHeight();
        if (getIntent().getBooleanExtra("fixed_ratio", false)) {
            float ratio = getIntent().getFloatExtra("width", 1f) / getIntent().getFloatExtra("height", 1f);
            if (w > h * ratio) {
                w = Math.round(h * ratio);
            } else {
                h = Math.round(w / ratio);
            }
        }
        Bitmap clipped = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
        try {
            File file = new File(getExternalCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream os = new FileOutputStream(file);
            clipped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.close();
            Intent data = new Intent();
            data.putExtra("clipPicture", file.getPath());
            setResult(RESULT_OK, data);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
