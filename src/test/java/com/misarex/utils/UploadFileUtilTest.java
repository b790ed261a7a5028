/*
 * Checks UploadFileUtil.uploadFile, which reports through an UploadCallBack. upload makes the
 * asynchronous call blocking with a CountDownLatch that either callback releases, and collects
 * what arrived in a Result. The success test downloads the returned URL with get and compares the
 * bytes. The failure test sends a missing file and then a folder. FileUtilsTest reuses get to
 * check its own upload.
 */
package com.misarex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.StubServers;

/** uploadFile uploads on a worker thread and calls back with the stored file's URL, or an error. */
@RunWith(RobolectricTestRunner.class)
public class UploadFileUtilTest {

    @Before
    public void setUp() {
        StubServers.startOnce();
    }

    @Test
    public void uploadedFileIsServedAtTheReturnedUrl() throws Exception {
        byte[] content = "上传的内容 upload test".getBytes("UTF-8");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        FileOutputStream out = new FileOutputStream(file);
        out.write(content);
        out.close();

        Result result = upload(file);

        assertFalse(result.failed);
        // The success callback arrives off the main thread, so a caller must post back before
        // touching views.
        assertNotSame(Looper.getMainLooper().getThread(), result.thread);
        // The stored file keeps the .txt extension of the uploaded one.
        assertTrue(result.url, result.url.startsWith("http://storage.example:10001/files/") && result.url.endsWith(".txt"));
        assertArrayEquals(content, get(result.url));
    }

    @Test
    public void missingFileReportsAnError() throws Exception {
        Result result = upload(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg"));

        // A missing file is reported through uploadError and leaves the URL unset.
        assertNull(result.url);
        assertTrue(result.failed);

        // a folder's contents can't be sent, so the request fails with no answer from the server
        result = upload(RuntimeEnvironment.getApplication().getCacheDir());
        assertNull(result.url);
        assertTrue(result.failed);
    }

    private static Result upload(File file) throws InterruptedException {
        final Result result = new Result();
        final CountDownLatch done = new CountDownLatch(1);
        UploadFileUtil.uploadFile(file, new UploadFileUtil.UploadCallBack() {
            @Override
            public void uploadSuccess(String url) {
                result.url = url;
                result.thread = Thread.currentThread();
                done.countDown();
            }

            @Override
            public void uploadError(String errorMsg) {
                result.failed = true;
                result.error = errorMsg;
                done.countDown();
            }
        });
        // If neither callback comes within ten seconds, the test fails here instead of hanging.
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
        return result;
    }

    /**
     * Written on the callback's thread and read after await; countDown happening before await
     * returns makes the written values visible to the test thread.
     */
    static class Result {
        String url;
        /**
         * Filled in by uploadError but not asserted; the tests check failed.
         */
        String error;
        boolean failed;
        Thread thread;
    }

    /** The body of a GET of the URL (the hosts file sends storage.example to the stand-in). */
    static byte[] get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // getInputStream throws for an error status, so a URL that is not served fails the calling
        // test.
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Copies in 4 KB chunks until read returns -1 at the end of the body.
        while ((n = in.read(buf)) != -1) {
            bytes.write(buf, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }
}
