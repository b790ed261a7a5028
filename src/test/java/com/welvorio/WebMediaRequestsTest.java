/*
 * Exercises the page's media requests against WebPageModule. Each test launches the module and
 * sends a request. It then acts as the user through userAnswers, which runs the Activity the
 * module started, types text into its first EditText, clicks the chosen button and returns the
 * result to the module. The test then waits for the event the module sends to the page. Uploaded
 * files are checked to begin with FILES. Before each test external storage is mounted and storage,
 * camera and audio permissions are granted; recordSound denies one of them to see the permission
 * request.
 */
package com.welvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.cjt2325.cameralibrary.CameraActivity;
import com.edmodo.cropper.ClipPictureActivity;
import com.media.GalleryActivity;
import com.media.MediaActivity;
import com.media.image.ImageModel;
import com.misarex.utils.FileUtils;
import com.zxing.CommonScanActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** The page's requests for pictures, videos, scans and recordings, and their uploads. */
@RunWith(RobolectricTestRunner.class)
public class WebMediaRequestsTest extends WebModuleSupport {

    @Before
    public void mountStorageAndGrantPermissions() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Requires exactly count entries, each starting with FILES; an empty array passes only for
     * count 0.
     */
    private static void assertStored(JSONArray pics, int count) throws Exception {
        assertEquals(count, pics.length());
        for (int i = 0; i < count; i++) {
            assertTrue(pics.getString(i).startsWith(FILES));
        }
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void scanningAnswersTheScannedText() throws Exception {
        launch("{}");
        request("scanning", "{}");
        Intent scan = nextStarted();
        assertEquals(CommonScanActivity.class.getName(), className(scan));
        // The scan screen must be opened with the ScanMode extra set to 768.
        assertEquals(768, scan.getIntExtra("ScanMode", 0));
        // The scanned text is typed into the scan screen's first EditText and its first button
        // clicked; the module then sends that text as the url of scanningListener.
        userAnswers(scan, "http://im-server.example:10001/user/1", 0);
        assertEquals("http://im-server.example:10001/user/1", awaitEvent("scanningListener").getString("url"));
    }

    @Test
    public void uploadImgsUploadsEveryFile() throws Exception {
        launch("{}");
        // Two real JPEG files are sent as paths, so two stored URLs must come back.
        JSONArray files = new JSONArray().put(picture("a.jpg").getPath()).put(picture("b.jpg").getPath());
        request("uploadImgs", new JSONObject().put("files", files).toString());
        assertStored(awaitEvent("cameraAccessData").getJSONArray("pic"), 2);
    }

    @Test
    public void openAlbumPicksClipsAndUploadsAPicture() throws Exception {
        launch("{}");
        request("openAlbum", "{\"crop\":1}");
        // Picks the first item of the dialog the album request shows, which leads to an
        // ACTION_PICK Intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "album.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting a MediaStore row yields a content Uri whose DATA column holds a file path. The
        // test picture is moved to that path so the picked Uri points at real image bytes.
        Uri picked = module.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor cursor = module.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        File file = new File(cursor.getString(0));
        cursor.close();
        // The directory from the DATA column may not exist yet, and renameTo fails without it.
        file.getParentFile().mkdirs();
        picture("album.jpg").renameTo(file);
        // Delivers the pick result to the module's onActivityResult. With crop 1 the module then
        // starts the clip screen.
        shadowOf(module).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Intent clip = nextStarted();
        assertEquals(ClipPictureActivity.class.getName(), className(clip));
        userAnswers(clip, null, 0);
        assertStored(awaitEvent("cameraAccessData").getJSONArray("pic"), 1);
    }

    @Test
    public void openMediaUploadsThePickedPictures() throws Exception {
        launch("{}");
        // maxstr and type are passed on unchanged as extras of the media screen.
        request("openMedia", "{\"maxstr\":9,\"type\":\"img\"}");
        Intent media = nextStarted();
        assertEquals(MediaActivity.class.getName(), className(media));
        assertEquals(9, media.getIntExtra("maxstr", 0));
        assertEquals("img", media.getStringExtra("type"));
        // The media screen returns its picks as newline-separated paths, here two pictures, so two
        // URLs are expected.
        userAnswers(media, picture("a.jpg").getPath() + "\n" + picture("b.jpg").getPath(), 0);
        assertStored(awaitEvent("cameraAccessData").getJSONArray("pic"), 2);
    }

    @Test
    public void openMediaAccessUploadsThePickedVideo() throws Exception {
        launch("{}");
        // With type 2 the media screen is opened in video mode.
        request("openMediaAccess", "{\"type\":2,\"picNum\":1,\"videoNum\":1}");
        Intent media = nextStarted();
        assertEquals("video", media.getStringExtra("type"));
        // The answer lists the video path first and the cover picture second; they come back as
        // videoUrl and videoIconUrl.
        userAnswers(media, bytes("clip.mp4", 4000).getPath() + "\n" + picture("cover.jpg").getPath(), 0);
        JSONObject uploaded = awaitEvent("cameraAccessData");
        assertTrue(uploaded.getString("videoUrl").startsWith(FILES));
        assertTrue(uploaded.getString("videoUrl").endsWith(".mp4"));
        assertTrue(uploaded.getString("videoIconUrl").startsWith(FILES));
    }

    @Test
    public void openCameraAccessUploadsThePhoto() throws Exception {
        launch("{}");
        // The domain from the request is stored as the user's diamond before the camera opens.
        request("openCameraAccess", "{\"type\":1,\"videoTime\":10,\"domain\":\"http://im-server.example:10001/\"}");
        assertEquals("http://im-server.example:10001/", module.getUserInfo().diamond);
        Intent camera = nextStarted();
        assertEquals(CameraActivity.class.getName(), className(camera));
        // No text is typed; clicking the camera screen's first button returns a photo, which is
        // uploaded as one URL.
        userAnswers(camera, null, 0);
        assertStored(awaitEvent("cameraAccessData").getJSONArray("pic"), 1);
    }

    @Test
    public void uploadVideoStoresVideoAndCover() throws Exception {
        launch("{}");
        request("uploadVideo", new JSONObject().put("cover", picture("cover.jpg").getPath())
                .put("video", bytes("movie.3gp", 3000).getPath()).toString());
        JSONObject uploaded = awaitEvent("cameraAccessData");
        // A .3gp source is still stored under a u<digits>.mp4 name, and a GET on it must answer
        // 200.
        assertTrue(uploaded.getString("videoUrl").matches("http://storage\\.example:10001/files/u\\d+\\.mp4"));
        HttpURLConnection link = (HttpURLConnection) new URL(uploaded.getString("videoUrl")).openConnection();
        assertEquals(200, link.getResponseCode());
        assertTrue(uploaded.getString("videoIconUrl").startsWith(FILES));

        // A video that is gone fails on OkHttp's thread, which toasts it.
        request("uploadVideo", new JSONObject().put("cover", picture("cover.jpg").getPath())
                .put("video", new File(module.getExternalCacheDir(), "gone.mp4").getPath()).toString());
        // Real time has to pass for the failing upload to report back, so the loop sleeps 20 ms
        // and idles the main looper, for at most 5 s.
        long end = System.currentTimeMillis() + 5000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoBrowserShowsTheImages() throws Exception {
        launch("{}");
        // activeIndex 1 selects the second image, b.png, in the gallery.
        request("photoBrowser", "{\"imgs\":[\"" + FILES + "a.png\",\"" + FILES + "b.png\"],\"activeIndex\":1}");
        Intent gallery = nextStarted();
        assertEquals(GalleryActivity.class.getName(), className(gallery));
        assertEquals(1, gallery.getIntExtra("activeIndex", 0));
        // The data extra is a list whose first element is the list of images in request order.
        List<ImageModel> images = (List<ImageModel>) gallery.getExtras().getParcelableArrayList("data").get(0);
        assertEquals(FILES + "b.png", images.get(1).getPath());
    }

    @Test
    public void recordSoundRecordsAndUploadsTheSound() throws Exception {
        launch("{}");
        // Without storage permission it is asked for, with a request code the framework takes.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request("recordSound", "{\"minTime\":1,\"maxTime\":2}");
        idle();
        // The module asks for permissions, and the second requested name must be write storage; no
        // recorder view is added while it is denied.
        ShadowActivity.PermissionsRequest asked = shadowOf(module).getLastRequestedPermission();
        assertTrue(asked.requestCode >= 0 && asked.requestedPermissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertNull(module.findViewById(R.id.voice_recorder));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission granted, the same request now adds the recorder view and creates a
        // temp file ending in _AMR.amr.
        request("recordSound", "{\"minTime\":1,\"maxTime\":2}");
        idle();
        assertNotNull(module.findViewById(R.id.voice_recorder));
        File[] recording = new File(FileUtils.getTempPath()).listFiles((dir, name) -> name.endsWith("_AMR.amr"));
        // The first matching file gets 2000 bytes, so the upload has content.
        write(recording[0], 2000); // what the microphone would have recorded
        // awaitEvent advances the main looper's clock in 100 ms steps while it waits. Once the url
        // arrives, the recorder view must be gone.
        assertTrue(awaitEvent("recordSoundListener").getString("url").startsWith(FILES));
        assertNull(module.findViewById(R.id.voice_recorder));
    }
}
