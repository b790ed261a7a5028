/*
 * Stand-in for the Aliyun player SDK's AliPlayer (a native video renderer that is not available
 * here). It checks the source (a file path, or an http URL it asks for the media), works out a
 * duration from the media's size at 1 Mbit/s, and "plays" it: a clock on the main looper advances
 * the position, reported through OnInfoListener (CurrentPosition) every 500 ms, and each frame is
 * painted on the SurfaceHolder it is given (a grey frame with the position). Listeners are called
 * on the main thread as the SDK does.
 */
package com.aliyun.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

public class AliPlayer implements IPlayer {

    public static final int idle = 0, initalized = 1, prepared = 2, started = 3, paused = 4,
            stopped = 5, completion = 6, error = 7;
    private static final int TICK_MS = 500;
    private static final long BYTES_PER_SECOND = 1000000 / 8;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private UrlSource source;
    private SurfaceHolder holder;
    private boolean loop;
    private boolean rendered;
    private int state = idle;
    private long duration;
    private long position;

    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnInfoListener onInfoListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnStateChangedListener onStateChangedListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != started) {
                return;
            }
            position = Math.min(duration, position + TICK_MS);
            drawFrame();
            if (onInfoListener != null) {
                onInfoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
            }
            if (position >= duration) {
                setState(completion);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
                if (!loop) {
                    return;
                }
                position = 0;
                setState(started);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    AliPlayer(Context context) {
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
        setState(initalized);
    }

    /**
     * This stub never calls onLoadingProgress between onLoadingBegin and onLoadingEnd, unlike the
     * real player, which reports buffering progress while it loads.
     */
    public void prepare() {
        final String uri = source == null ? null : source.getUri();
        if (onLoadingStatusListener != null) {
            onLoadingStatusListener.onLoadingBegin();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long size = mediaSize(uri);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onLoadingStatusListener != null) {
                            onLoadingStatusListener.onLoadingEnd();
                        }
                        if (size <= 0) {
                            setState(error);
                            if (onErrorListener != null) {
                                onErrorListener.onError(new ErrorInfo(-1, "cannot open source: " + uri));
                            }
                            return;
                        }
                        duration = Math.max(1000, size * 1000 / BYTES_PER_SECOND);
                        position = 0;
                        rendered = false;
                        setState(prepared);
                        if (onPreparedListener != null) {
                            onPreparedListener.onPrepared();
                        }
                    }
                });
            }
        }).start();
    }

    /** The size of the media in bytes, or -1 when it can't be had. */
    private static long mediaSize(String uri) {
        if (uri == null || uri.isEmpty()) {
            return -1;
        }
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                HttpURLConnection con = (HttpURLConnection) new URL(uri).openConnection();
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    con.disconnect();
                    return -1;
                }
                long size = con.getContentLengthLong();
                if (size < 0) {
                    size = 0;
                    byte[] b = new byte[8192];
                    int len;
                    while ((len = con.getInputStream().read(b)) != -1) {
                        size += len;
                    }
                }
                con.disconnect();
                return size;
            }
            File file = new File(uri.startsWith("file://") ? uri.substring(7) : uri);
            return file.isFile() ? file.length() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    public void start() {
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        setState(started);
        drawFrame();
        if (!rendered) {
            rendered = true;
            if (onRenderingStartListener != null) {
                onRenderingStartListener.onRenderingStart();
            }
        }
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (state == started) {
            handler.removeCallbacks(tick);
            setState(paused);
        }
    }

    /**
     * This stub moves the position at once and calls onSeekComplete before returning, whereas the
     * real player seeks asynchronously and reports completion later.
     */
    public void seekTo(long ms) {
        position = Math.max(0, Math.min(duration, ms));
        drawFrame();
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete();
        }
    }

    public long getDuration() {
        return duration;
    }

    public void setDisplay(SurfaceHolder holder) {
        this.holder = holder;
        drawFrame();
    }

    public void redraw() {
        drawFrame();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    /**
     * This stub only stores the config, so values such as mStartBufferDuration change nothing,
     * unlike the real player, which applies them to its buffering.
     */
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        setState(stopped);
        holder = null;
        onCompletionListener = null;
        onErrorListener = null;
        onPreparedListener = null;
        onRenderingStartListener = null;
        onInfoListener = null;
        onLoadingStatusListener = null;
        onSeekCompleteListener = null;
        onStateChangedListener = null;
    }

    private void setState(int newState) {
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    /** Paints the current frame on the surface, if one is given. */
    private void drawFrame() {
        if (holder == null || state < prepared) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(32);
        canvas.drawText(position / 1000 + " / " + duration / 1000 + " s", 20, 50, paint);
        holder.unlockCanvasAndPost(canvas);
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    /**
     * This stub ignores the listener, so onVideoSizeChanged never fires; the real player reports
     * the video's width and height once it knows them.
     */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
    }

    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStartListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatusListener = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    /**
     * This stub drops the subtitle listener, as it does the track-change and snapshot listeners
     * below; the real player calls them when subtitles show, tracks switch or a snapshot is taken.
     */
    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener l) {
    }

    public void setOnTrackChangedListener(OnTrackChangedListener l) {
    }

    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChangedListener = l;
    }

    public void setOnSnapShotListener(OnSnapShotListener l) {
    }
}
