/*
 * Stand-in for com.media.GalleryActivity of the media picker library: shows the images of the
 * bundle's `data` (a list holding one List<ImageModel>), starting at `activeIndex`; a tap shows
 * the next one.
 */
package com.media;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.media.image.ImageModel;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends Activity {

    private List<ImageModel> images = new ArrayList<>();
    private int index;
    private ImageView imageView;
    private TextView indexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<?> data = getIntent().getExtras().getParcelableArrayList("data");
        if (data != null && !data.isEmpty()) {
            images = (List<ImageModel>) data.get(0);
        }
        index = getIntent().getIntExtra("activeIndex", 0);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        indexText = new TextView(this);
        layout.addView(indexText);
        imageView = new ImageView(this);
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!images.isEmpty()) {
                    index = (index + 1) % images.size();
                    show();
                }
            }
        });
        setContentView(layout);
        show();
    }

    private void show() {
        if (index < 0 || index >= images.size()) {
            return;
        }
        indexText.setText((index + 1) + "/" + images.size() + "  " + images.get(index).getPath());
        Glide.with(this).load(images.get(index).getPath()).into(imageView);
    }
}
