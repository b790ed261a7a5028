/*
 * Stand-in for com.alilibrary.AliVideoPlayActivity of the Aliyun player UI library: a full-screen
 * player for the `url` extra with its `title`, on the AliPlayer stand-in. When the viewer has
 * watched `playTime` seconds it posts MessageBus "playTime" (param1: position in ms); when it
 * closes it posts "closePlay" (param1: position in ms), which the web container passes to the page.
 */
package com.alilibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.baselibrary.MessageBus;

import org.greenrobot.eventbus.EventBus;

public class AliVideoPlayActivity extends Activity {

    private AliPlayer player;
    private TextView timeText;
    private long position;
    private boolean playTimeSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int playTime = getIntent().getIntExtra("playTime", 0);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.BLACK);
        TextView title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setText(getIntent().getStringExtra("title"));
        layout.addView(title);
        SurfaceView surfaceView = new SurfaceView(this);
        layout.addView(surfaceView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        timeText = new TextView(this);
        timeText.setTextColor(Color.WHITE);
        layout.addView(timeText);
        setContentView(layout);

        player = AliPlayerFactory.createAliPlayer(getApplicationContext());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                player.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                player.start();
            }
        });
        player.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean.getCode() != InfoCode.CurrentPosition) {
                    return;
                }
                position = infoBean.getExtraValue();
                timeText.setText(position / 1000 + "/" + player.getDuration() / 1000);
                if (!playTimeSent && playTime > 0 && position >= playTime * 1000L) {
                    playTimeSent = true;
                    EventBus.getDefault().post(new MessageBus.Builder().codeType("playTime").param1((int) position).build());
                }
            }
        });
        UrlSource source = new UrlSource();
        source.setUri(getIntent().getStringExtra("url"));
        player.setDataSource(source);
        player.prepare();
    }

    @Override
    protected void onDestroy() {
        player.release();
        EventBus.getDefault().post(new MessageBus.Builder().codeType("closePlay").param1((int) position).build());
        super.onDestroy();
    }
}
