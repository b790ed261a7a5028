/*
 * Streams a downloaded body to disk on OkHttp's thread, posting each chunk's progress so
 * inProgress runs in order on the main thread.
 */
package com.misarex.callbacks;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Saves the body as destFileDir/destFileName and answers that file; progress is reported on the
 * main thread while it is written.
 */
public abstract class FileCallBack extends Callback<File> {

    private String destFileDir;

    private String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        Handler handler = new Handler(Looper.getMainLooper());
        // contentLength is -1 when unknown, and progress then stays 0. With 4096 bytes, the first
        // 2048-byte chunk gives 0.5.
        final long total = response.body().contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        byte[] buf = new byte[2048];
        long sum = 0;
        int len;
        InputStream is = response.body().byteStream();
        // An existing file of that name is truncated and rewritten.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Each chunk gets a fresh final copy, so each posted Runnable reports its own
                // value.
                final float progress = total > 0 ? sum * 1.0f / total : 0;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total, id);
                    }
                });
            }
            fos.flush();
        } finally {
            // Both streams close even when a read or write fails; the exception then goes up to
            // the caller of parseNetworkResponse.
            fos.close();
            is.close();
        }
        return file;
    }
}
