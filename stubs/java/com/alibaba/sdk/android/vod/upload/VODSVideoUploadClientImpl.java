/*
 * Stand-in for the Aliyun VOD short-video upload SDK's client (a cloud service that is not
 * available here). It uploads the cover, then the video, as HTTP multipart to the storage
 * stand-in (http://storage.example:10001/storage/handle, which answers {"ok": url}), sending the
 * STS values it was given; the video goes in parts of partSize bytes, with progress reported after
 * each. A refused token (HTTP 403) asks for a new one (onSTSTokenExpried) and goes on once
 * refreshSTSToken gives it; other failures are retried maxRetryCount times. The service serves every
 * video as MP4, so the video is stored under a .mp4 name; the stored video id is the file name the
 * storage gave it, without its extension. Callbacks run on the main thread.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    private static final String UPLOAD_URL = "http://storage.example:10001/storage/handle";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();
    private VodSessionCreateInfo info;
    private VODSVideoUploadCallback callback;
    private boolean paused, cancelled, tokenExpired;

    public VODSVideoUploadClientImpl(Context context) {
    }

    /**
     * Does nothing here; the real SDK's init sets up the client and is called before uploading.
     */
    @Override
    public void init() {
    }

    @Override
    public void uploadWithVideoAndImg(final VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        synchronized (lock) {
            this.info = info;
            this.callback = callback;
            cancelled = false;
            tokenExpired = false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File image = new File(info.imagePath);
                File video = new File(info.videoPath);
                long total = image.length() + video.length();
                try {
                    final String imageUrl = upload(image, image.getName(), 0, total);
                    String videoUrl = upload(video, video.getName().replaceFirst("\\.[^.]*$", "") + ".mp4", image.length(), total);
                    String name = videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
                    final String videoId = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onUploadSucceed(videoId, imageUrl);
                        }
                    });
                } catch (final Exception e) {
                    if (!isCancelled()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onUploadFailed("UploadFailed", String.valueOf(e.getMessage()));
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /** Uploads one file (retrying as configured) and answers the URL the storage gave it. */
    private String upload(File file, String name, long done, long total) throws Exception {
        int retries = 0;
        while (true) {
            try {
                return send(file, name, done, total);
            } catch (TokenExpiredException e) {
                waitForToken();
            } catch (IOException e) {
                if (isCancelled() || retries++ >= info.vodHttpClientConfig.maxRetryCount) {
                    throw e;
                }
                final String message = String.valueOf(e.getMessage());
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadRetry("UploadRetry", message);
                        callback.onUploadRetryResume();
                    }
                });
            }
        }
    }

    private String send(final File file, String name, final long done, final long total) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(info.vodHttpClientConfig.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(info.vodHttpClientConfig.socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(info.vodHttpClientConfig.socketTimeout, TimeUnit.MILLISECONDS)
                .build();
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                InputStream in = new FileInputStream(file);
                try {
                    // partSize only sizes the read buffer here, kept between 1 and 1,048,576
                    // bytes, and the whole file still goes in one request, with progress after
                    // each buffer; in the real SDK partSize is the size of each part of a
                    // multipart upload to object storage.
                    byte[] part = new byte[(int) Math.max(1, Math.min(info.partSize, 1024 * 1024))];
                    long written = 0;
                    int len;
                    while ((len = in.read(part)) != -1) {
                        waitWhilePaused();
                        sink.write(part, 0, len);
                        written += len;
                        final long uploaded = done + written;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onUploadProgress(uploaded, total);
                            }
                        });
                    }
                } finally {
                    in.close();
                }
            }
        };
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("AccessKeyId", info.accessKeyId)
                .addFormDataPart("SecurityToken", info.securityToken)
                .addFormDataPart("file", name, fileBody);
        if (info.svideoInfo != null && info.svideoInfo.getTitle() != null) {
            body.addFormDataPart("title", info.svideoInfo.getTitle());
        }
        Response response = client.newCall(new Request.Builder().url(UPLOAD_URL).post(body.build()).build()).execute();
        try {
            if (response.code() == 403) {
                throw new TokenExpiredException();
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return new JSONObject(response.body().string()).getString("ok");
        } finally {
            response.close();
        }
    }

    private void waitWhilePaused() throws IOException {
        synchronized (lock) {
            while (paused && !cancelled) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            if (cancelled) {
                throw new IOException("cancelled");
            }
        }
    }

    private void waitForToken() throws IOException {
        synchronized (lock) {
            tokenExpired = true;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSTSTokenExpried();
            }
        });
        synchronized (lock) {
            while (tokenExpired && !cancelled) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            if (cancelled) {
                throw new IOException("cancelled");
            }
        }
    }

    private boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    private void post(Runnable r) {
        if (!isCancelled()) {
            main.post(r);
        }
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime) {
        synchronized (lock) {
            if (info != null) {
                info.accessKeyId = accessKeyId;
                info.securityToken = securityToken;
            }
            tokenExpired = false;
            lock.notifyAll();
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            paused = true;
        }
    }

    @Override
    public void resume() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
    }

    @Override
    public void cancel() {
        synchronized (lock) {
            cancelled = true;
            lock.notifyAll();
        }
    }

    @Override
    public void release() {
        cancel();
    }

    private static class TokenExpiredException extends Exception {
    }
}
