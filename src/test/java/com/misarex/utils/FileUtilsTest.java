/*
 * Tests FileUtils against Robolectric's application, with external storage mounted in setUp. It
 * covers the fixed folder layout under the app's external files folder, creating empty files, and
 * behaviour with storage removed. It also covers saving and JPEG-compressing bitmaps, clearing
 * folders, deleting single files, and a synchronous upload whose stored copy is fetched back.
 * Native graphics mode makes JPEG encoding and decoding run for real, so file sizes follow the
 * compression settings. picture supplies a noisy test bitmap and decode reads saved images back.
 */
package com.misarex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.misarex.asynchttp.ResultData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;

import server.StubServers;

/** FileUtils' folders, files, bitmaps, clearing and synchronous upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileUtilsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts with storage mounted; the storage-removed test switches it off for
        // itself only.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void foldersNestUnderTheAppsFilesFolder() {
        // The app's external files folder plus a separator is the root of every expected path
        // below.
        String files = app.getExternalFilesDir(null) + File.separator;
        assertEquals(files + "config/", FileUtils.getConfigPath());
        assertEquals(files + "config/widget/", FileUtils.getWidgetPath());
        assertEquals(files + "msgcopy/master/chat/", FileUtils.getChatPath());
        assertEquals(files + "msgcopy/master/temp/", FileUtils.getTempPath());
        assertEquals(files + "msgcopy/media/", FileUtils.getMediaPath());

        File version = FileUtils.getVersionFile("7");
        assertEquals(new File(files + "config/widget/id/7"), version);
        // getVersionFile creates the folder on disk, not just the File object.
        assertTrue(version.isDirectory());
    }

    @Test
    public void tempAttachmentAndMediaFilesAreCreatedEmpty() throws Exception {
        File temp = FileUtils.createTempFile("a.txt");
        // Writing content first shows that a second createTempFile with the same name leaves an
        // empty file, not the old bytes.
        write(temp, "old");
        temp = FileUtils.createTempFile("a.txt");
        assertEquals(new File(FileUtils.getTempPath() + "a.txt"), temp);
        assertTrue(temp.isFile());
        assertEquals(0, temp.length());
        // An empty name gives null instead of a file.
        assertNull(FileUtils.createTempFile(""));
        // Only the last segment of the URL, pic.png, is kept, placed under the temp folder.
        assertEquals(new File(FileUtils.getTempPath() + "pic.png"), FileUtils.getTempFileName("http://storage.example:10001/files/pic.png"));

        File attachment = FileUtils.createAttachmentFile("image", "b.jpg");
        assertEquals(new File(FileUtils.getChatPath() + "image/b.jpg"), attachment);
        assertTrue(FileUtils.fileIsExists(attachment.getPath()));

        // createMediaoFile takes a full path and the file exists afterwards, voice subfolder
        // included.
        File media = FileUtils.createMediaoFile(FileUtils.getMediaPath() + "voice/c.amr");
        assertTrue(media.isFile());
        assertFalse(FileUtils.fileIsExists(FileUtils.getMediaPath() + "none.amr"));
    }

    @Test
    public void withoutExternalStorageNoFileIsMade() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);

        assertNull(FileUtils.createTempFile("a.txt"));
        // Without storage, createAttachmentFile returns a File with an empty path rather than
        // null, and shows the toast checked next.
        assertEquals("", FileUtils.createAttachmentFile("image", "b.jpg").getPath());
        assertEquals("SD卡当前不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(FileUtils.getChatPath() + "image/b.jpg").exists());
        // saveBitmap also gives null when storage is unavailable.
        assertNull(FileUtils.saveBitmap(picture()));
    }

    @Test
    public void bitmapsAreSavedAndCompressedAsJpeg() throws Exception {
        String saved = FileUtils.saveBitmap(picture());
        assertTrue(saved.startsWith(FileUtils.getTempPath()) && saved.endsWith("_cover.jpg"));
        Bitmap decoded = decode(saved);
        // With no size given, the saved image keeps its 400-pixel width, and the noise keeps the
        // file above 40 KB.
        assertEquals(400, decoded.getWidth());
        long full = new File(saved).length();
        assertTrue(full > 40 * 1024);

        // With the arguments 100, 100 and 20, the saved width is 100 and the file stays under 21
        // KB.
        String small = FileUtils.saveBitmap(picture(), 100, 100, 20);
        assertEquals(100, decode(small).getWidth());
        assertTrue(new File(small).length() < 21 * 1024);

        Bitmap bitmap = picture();
        File target = new File(FileUtils.getTempPath(), "compressed.jpg");
        // The output is smaller than the full save and keeps the 400-pixel height. The bitmap
        // passed in is recycled, so it cannot be used after this call.
        FileUtils.compressBmpToFile(bitmap, target, 20);
        assertTrue(target.length() < 21 * 1024 && target.length() < full);
        assertEquals(400, decode(target.getPath()).getHeight());
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void clearingEmptiesTheMasterFolderAndDeleteRemovesOneFile() throws Exception {
        File temp = FileUtils.createTempFile("t.txt");
        File attachment = FileUtils.createAttachmentFile("file", "d.doc");
        File widget = FileUtils.getVersionFile("1");

        // Without an argument, clearFile removes the master folder along with the temp and chat
        // files under it, but leaves the config tree holding the widget folder.
        FileUtils.clearFile();
        assertFalse(temp.exists());
        assertFalse(attachment.exists());
        assertFalse(new File(FileUtils.getMasterPath()).exists());
        assertTrue(widget.exists());

        // Given a path, it clears that folder instead, taking the widget folder with it.
        FileUtils.clearFile(FileUtils.getConfigPath());
        assertFalse(widget.exists());

        File media = FileUtils.createMediaoFile(FileUtils.getMediaPath() + "e.mp4");
        // delete answers true for an existing file and leaves the media folder empty.
        assertTrue(FileUtils.delete(media.getPath()));
        assertEquals(0, new File(FileUtils.getMediaPath()).list().length);
        // A second delete, or one with an empty path, answers false rather than throwing.
        assertFalse(FileUtils.delete(media.getPath()));
        assertFalse(FileUtils.delete(""));
    }

    @Test
    public void uploadFileAnswersTheStoredUrl() throws Exception {
        // Started here rather than in setUp, since only this test uses the servers.
        StubServers.startOnce();
        File file = FileUtils.createTempFile("sync.txt");
        write(file, "同步上传");

        ResultData result = FileUtils.uploadFile(file);

        assertEquals(200, result.getCode());
        // The result's data is a JSON string whose ok field is the stored file's URL. Fetching
        // that URL must return the same UTF-8 bytes that were written.
        String url = new JSONObject((String) result.getData()).getString("ok");
        assertArrayEquals("同步上传".getBytes("UTF-8"), UploadFileUtilTest.get(url));
    }

    /** A 400x400 gradient with noise, so that JPEG quality changes the size. */
    private static Bitmap picture() {
        Random random = new Random(1);
        int[] pixels = new int[400 * 400];
        for (int i = 0; i < pixels.length; i++) {
            // Column and row of pixel i in the 400-wide picture.
            int x = i % 400, y = i / 400;
            // Each colour channel adds up to 59 of noise to a 0–254 gradient and wraps with % 256.
            // The fixed seed 1 makes the picture, and so the file sizes, identical on every run.
            pixels[i] = Color.rgb((x * 255 / 400 + random.nextInt(60)) % 256, (y * 255 / 400 + random.nextInt(60)) % 256, random.nextInt(256));
        }
        return Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888);
    }

    /** Decoded from the bytes (decodeFile would need java.io opened to reflection under native graphics). */
    private static Bitmap decode(String path) throws Exception {
        byte[] data = Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static void write(File file, String text) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }
}
