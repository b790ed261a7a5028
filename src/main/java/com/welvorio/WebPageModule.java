/*
 * Hosts the web app's pages and acts as their native bridge. A page calls onHtml5AccessRequest
 * with a name and an extra JSON object. Each name starts a native screen, an upload, a sound
 * recording, a location fix, an in-page video overlay or a widget hot update. Results come back
 * through onActivityResult, upload callbacks, map callbacks and EventBus events, and are usually
 * returned to the page with sendEventToHtml5 from a short-lived worker thread. Fields carry state
 * between a request and its later result: crop, outputImage, list and progress, the upload
 * credentials, and the video geometry and player.
 */
package com.welvorio;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.alilibrary.AliVideoPlayActivity;
import com.alilibrary.NetWatchdog;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.baselibrary.MessageBus;
import com.baselibrary.WebUserInfo;
import com.baselibrary.manager.LoadingManager;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.FileSizeUtil;
import com.baselibrary.utils.GlideLoader;
import com.baselibrary.utils.LogUtil;
import com.baselibrary.utils.MsgCache;
import com.baselibrary.utils.PermissionUtils;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.baselibrary.utils.ToastUtils;
import com.baselibrary.utils.WebFileUtils;
import com.baselibrary.view.ProgressView;
import com.baselibrary.view.WebVoiceRecorderView;
import com.citypicker.CityPickerActivity;
import com.cjt2325.cameralibrary.CameraActivity;
import com.downloader.TasksDownLoaderActivity;
import com.edmodo.cropper.ClipPictureActivity;
import com.keyboard.NumberKeyboardActivity;
import com.keyboard.WebPassWordManagerActivity;
import com.media.GalleryActivity;
import com.media.MediaActivity;
import com.media.image.ImageModel;
import com.misarex.callbacks.StringCallback;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.model.UserInfo;
import com.uzmap.pkg.openapi.ExternalActivity;
import com.uzmap.pkg.openapi.WebViewProvider;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.zxing.CommonScanActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LocationSource so the map hands its location listener to activate and takes it back
 * in deactivate. Implements AMapLocationListener so position fixes arrive in onLocationChanged.
 */
public class WebPageModule extends ExternalActivity implements LocationSource, AMapLocationListener {

    private static final String TAG = "WebPageModule";

    /**
     * Used only for the credential request in getVodUploadInfo. Its hostname verifier is installed
     * in onCreate.
     */
    private OkHttpClient client;
    /**
     * One progress dialog is shared by the multi-file upload and the video upload. Dismissing it
     * for either one also calls cancel on the video upload client, through the listener set in
     * onCreate.
     */
    private ProgressView progressView;
    private VODSVideoUploadClient vodsVideoUploadClient;
    /**
     * Written by openCamera just before the capture intent starts, and read when RESULT_CAMERA
     * comes back. The camera writes its picture to this file.
     */
    private File outputImage;
    /**
     * Request codes for startActivityForResult. RESULT_GALLERY and RESULT_CAMERA also serve as
     * permission request codes, so onRequestPermissionsResult can resume the same action once
     * access is granted.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    private static final int RESULT_GALLERY = 100;
    private static final int RESULT_CAMERA = 200;
    private static final int RESULT_CROP = 300;
    private static final int RESULT_SCAN = 400;
    private static final int RESULT_MEDIA = 500;
    private static final int RESULT_WXCAMERA = 600;
    private static final int RESULT_PASSWORD = 700;

    /**
     * Looked up from voiceContentView when the recording overlay is attached, and polled with
     * amplitude levels while recording runs.
     */
    private WebVoiceRecorderView webVoiceRecorderView;
    private View voiceContentView;
    /**
     * Holds the paths of one uploadFiles batch, each replaced in place by its returned URL.
     * progress counts the finished uploads. A new batch replaces both.
     */
    private List<String> list;
    private int progress = 0;

    //录音
    private MediaPlayer mediaPlayer = null;
    private MediaRecorder mediaRecorder = null;
    /**
     * isRecording keeps the amplitude polling loop in initVoiceRecorderView alive, and
     * stopRecordSound clears it first. curSoundPath is the file the current recording writes to,
     * and it is the file uploaded on stop.
     */
    private boolean isRecording = false;
    private String curSoundPath = "";

    private static final int WHAT_START = 1;
    private static final int WHAT_STOP = 2;
    private static final int WHAT_TIME = 3;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so these
     * messages run on the main thread. When storage permission is missing on WHAT_START, the
     * request goes out with code -1, which onRequestPermissionsResult does not act on. Recording
     * then waits until the page asks again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_START:
                    int max = msg.arg2;
                    if(checkPermissionsAll(PermissionUtils.STORAGE, -1)) {
                        // The maximum comes in seconds in arg2. For example, maxTime 60 schedules
                        // WHAT_STOP 60000 ms later, so a recording the user never stops still ends
                        // and uploads.
                        handler.sendEmptyMessageDelayed(WHAT_STOP, max * 1000);
                        startRecordSound();
                    }
                    break;
                case WHAT_STOP:
                    stopRecordSound();
                    break;

            }
        }
    };
    /**
     * Both are set by setPlaySource. mUrl is the stream the player loads, and coverUrl is the
     * thumbnail shown until rendering starts.
     */
    private String mUrl;
    private String coverUrl;

    /**
     * Synchronized because each DownloadWidget thread adds its URL when it starts and removes it
     * when it ends, and these threads can run at the same time.
     */
    private List<String> downloadTask = Collections.synchronizedList(new ArrayList<String>());

    private View videoContentView;
    private SurfaceView mSurfaceView;
    private TextView positionTxt, durationTxt;
    private SeekBar progressBar;
    private View playView, back, fullscreen,videoContainer;
    private ImageView videoPlay, thumbnails;
    private ProgressBar loading;
    /**
     * A new player is made in initPlayer each time the overlay is shown. removeVideoView and
     * onDestroy release it and set it to null.
     */
    private AliPlayer aliyunVodPlayer;
    private NetWatchdog netWatchdog;
    /**
     * The last playback position in milliseconds, taken from the player's CurrentPosition info. It
     * is sent back as againTime in the closeVIdeoListen event.
     */
    private int curPosition;

    /**
     * Copied from the page's play parameters by setPlaySource. Only vid is read again, when the
     * close events echo it back to the page.
     */
    private int time;
    private int vid;
    private int againTime;

    /**
     * Chooses the start URL in order. A hot-update package waiting in the download-widget
     * preference comes first, then the installed widget directory, then the bundled assets. It
     * then starts this activity with the current token and the caller's extra JSON string.
     */
    public static void startWebModule(Context context, String widget, String extra) {
        Log.i(TAG, "startWebModule: " + widget);
        Intent intent = new Intent(context, WebPageModule.class);
        // A pending update counts only when its index.html exists. It is copied over the widget
        // directory, its download folder is cleared and the preference is emptied, so it is
        // applied once and later launches take the second branch.
        if(!CommonUtil.isBlank(SharedPreferencesUtils.getInstance().getDownloadWidget())&&WebFileUtils.fileIsExists(SharedPreferencesUtils.getInstance().getDownloadWidget() + "index.html")){
            String widgetPath = WebFileUtils.makeRootDirectory(WebFileUtils.getWidgetPath() + "widget").getAbsolutePath();
            WebFileUtils.copyFolder(SharedPreferencesUtils.getInstance().getDownloadWidget(), widgetPath);
            WebFileUtils.clearDownloadWidgetFile(SharedPreferencesUtils.getInstance().getDownloadWidget());
            SharedPreferencesUtils.getInstance().setDownloadWidget("");
            intent.putExtra("startUrl","file://" + WebFileUtils.getWidgetPath() + "widget/"+ widget);
        }else if(WebFileUtils.fileIsExists(WebFileUtils.getWidgetPath() + "widget/" + widget)){
            intent.putExtra("startUrl", "file://" + WebFileUtils.getWidgetPath() + "widget/" + widget);
        }else{
            intent.putExtra("startUrl", "file:///android_asset/widget/" + widget);
        }
        Log.i(TAG, "startWebModule: startUrl " +intent.getStringExtra("startUrl"));
        // The token comes from the user stored in BaseApplication at launch time. extra is passed
        // through unparsed and is parsed only when the page sends getExtra.
        intent.putExtra("token", BaseApplication.getUserInfo().getToken());
        intent.putExtra("extra", extra);
        intent.putExtra("url", widget);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        voiceContentView = getLayoutInflater().inflate(R.layout.web_view_voice_play, null);
        // The verifier accepts a TLS host only when the name matches the one literal host and the
        // platform default verifier also accepts the session. Any other HTTPS host fails
        // verification.
        client = new OkHttpClient.Builder()
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return "demo-vod.cn-shanghai.aliyuncs.com".equals(s)
                                && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                })
                .build();

        // init must run before any upload, and onResume, onPause and onDestroy call resume, pause
        // and release on this same instance.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getApplicationContext());
        vodsVideoUploadClient.init();
        progressView = new ProgressView(this,R.style.ProgressDialogTheme);
        // The dialog is shared with image uploads, so dismissing it after an image batch also
        // sends cancel to the video client.
        progressView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                vodsVideoUploadClient.cancel();
            }
        });

        // Registration lets onEvent receive the player's playTime and closePlay messages.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Clears the advertising preference each time this activity is created.
        SharedPreferencesUtils.getInstance().setAdvertising("");
    }

    @Override
    protected boolean onHtml5AccessRequest(WebViewProvider webViewProvider, UZModuleContext moduleContext) {
        String name = moduleContext.optString("name");
        LogUtil.i(TAG, "onHtml5AccessRequest: name " + name);
        JSONObject extra = moduleContext.optJSONObject("extra");
        // 登录参数含有token，不写入日志
        if (!CommonUtil.isBlank(extra) && !"login".equals(name)) {
            LogUtil.i(TAG, "onHtml5AccessRequest: extra " + extra.toString());
        }
        // login copies the session, chat, push and server settings from extra into a WebUserInfo
        // and stores it through setUserInfo. Later reads come back through getUserInfo.
        if (name.equals("login")) {
            String token = extra.optString("token");
            String id = extra.optString("id");
            String chatid = extra.optString("chatid");
            String noticeId = extra.optString("noticeId");
            String icon = extra.optString("icon");
            String host = extra.optString("chatServerUrl");//chatServerUrl
            String chatPort = extra.optString("chatPort");
            String pushServerUrl = extra.optString("pushServerUrl");
            String tzPoint = extra.optString("pushPort");
            String uploadImgUrl = extra.optString("uploadImgUrl");
            String domain = extra.optString("serverUrl");
            String userName = extra.optString("name");

            WebUserInfo userInfo = new WebUserInfo();
            userInfo.setToken(token);
            userInfo.setId(id);
            userInfo.setChatid(chatid);
            userInfo.setNoticeId(noticeId);
            userInfo.setIcon(icon);
            userInfo.setHOST(host);
            userInfo.setChatPort(chatPort);
            userInfo.setPushServerUrl(pushServerUrl);
            userInfo.setTzPoint(tzPoint);
            userInfo.setUploadImgUrl(uploadImgUrl);
            userInfo.setDomain(domain);
            userInfo.setName(userName);
            setUserInfo(userInfo);
        } else if ("getExtra".equals(name)) {
            //获取启动参数
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The reply is delayed by 100 ms on a worker thread. The launch extra must
                        // be a JSON object string, or the parse exception is only printed and the
                        // page gets no reply.
                        Thread.sleep(100);
                        sendEventToHtml5("extraListener", new JSONObject(getIntent().getStringExtra("extra")));
                        Log.i(TAG, "extraListener: " + new JSONObject(getIntent().getStringExtra("extra")).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else if ("openVideoPlay".equals(name)) {
            JSONObject param = extra.optJSONObject("param");
            // setPlaySource must run first, because showVideoView posts UI work that reads the
            // geometry, URL and cover it stores.
            setPlaySource(param);
            showVideoView();
        } else if ("paseVideo".equals(name)){
            // Reports the current position and vid with type 2, but leaves the overlay and player
            // as they are.
            sendVideoTimeToHtml5(2);
        }else if ("closeVideo".equals(name)){
            // Type 2 marks a close asked for by the page. Closing with the back button reports
            // type 1.
            removeVideoView(2);
        } else if (name.equals("openAlbum")) {
            // crop is kept in a field, and onActivityResult reads it to choose between uploading
            // directly and cropping first.
            int crop = extra.optInt("crop");
            PhotoAlertDialog(crop);
        } else if ("appVersions".equals(name)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject json = new JSONObject();
                        // Waits 500 ms before sending the app's versionName. Only the two named
                        // exceptions are printed, and any other exception is silently dropped.
                        Thread.sleep(500);
                        json.put("Version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                        sendEventToHtml5("aVersions", json);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                    }
                }
            }).start();
        } else if (name.equals("hotUpdate")) {
            // extra is read again here rather than through the local variable. The download and
            // unzip run off the main thread, and the result arrives later as hotUpdateListener.
            String zipUrl = moduleContext.optJSONObject("extra").optString("url");
            new Thread(new DownloadWidget(zipUrl)).start();
        } else if (name.equals("DownloadNewVersion")) {
            String url = extra.optString("url");
            // The APK download is limited to Wi-Fi. Installation starts from DownloadBroadcast
            // when the download completes.
            downLoadApk(getApplication(), url);
        } else if(name.equals("scanning")){
            Intent intent = new Intent(this, CommonScanActivity.class);
            intent.putExtra("ScanMode", 768);
            startActivityForResult(intent, RESULT_SCAN);
        } else if (name.equals("uploadImgs")) {
            // files is an array of local paths. An empty array makes uploadFiles return at once
            // without showing the dialog or sending any event.
            JSONArray pathList = extra.optJSONArray("files");
            uploadFiles(pathList);
        } else if (name.equals("uploadVideo")) {
            try {
                String cover = extra.optString("cover");
                String video = extra.optString("video");
                // Starts the cover-then-video chain: uploadCover, then getVodUploadInfo, then
                // startVodsVideoUpload, then a cameraAccessData event.
                uploadCover("1", cover, video);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (name.equals("openMedia")) {
            // The picker's result comes back under RESULT_MEDIA as resultJson. Images go through
            // uploadFiles and a video goes through uploadCover. compressor is always false here.
            int maxStr = extra.optInt("maxstr");
            String type = extra.optString("type");
            Intent intent = new Intent(this, MediaActivity.class);
            intent.putExtra("maxstr", maxStr);
            intent.putExtra("type", type);
            intent.putExtra("compressor", false);
            startActivityForResult(intent, RESULT_MEDIA);
        } else if (name.equals("openMediaAccess")) {
            // Converts the numeric type to the picker's string. 0 and any unknown value give all,
            // 1 gives img and 2 gives video. picNum becomes the selection limit.
            String type = "all";
            if (extra.optInt("type") == 0) {
                type = "all";
            } else if (extra.optInt("type") == 1) {
                type = "img";
            } else if (extra.optInt("type") == 2) {
                type = "video";
            }
            int picNum = extra.optInt("picNum");
            int videoNum = extra.optInt("videoNum");
            Intent intent = new Intent(this, MediaActivity.class);
            intent.putExtra("maxstr", picNum);
            intent.putExtra("type", type);
            intent.putExtra("compressor", false);
            startActivityForResult(intent, RESULT_MEDIA);
        } else if (name.equals("openCameraAccess")) {
            int time = extra.optInt("videoTime");
            String domain = extra.optString("domain");
            // When the stored user has a blank diamond field, a fresh user with id 0 and the given
            // domain replaces the whole stored user record.
            if(CommonUtil.isBlank(getUserInfo().diamond)){
                WebUserInfo userInfo = new WebUserInfo();
                userInfo.setId("0");
                userInfo.setDomain(domain);
                setUserInfo(userInfo);
            }

            // 0: 拍照和录像, 1: 仅拍照, 2: 仅录像
            int type = 0;
            // The page types 0, 1 and 2 map to the three codes the camera screen takes. Any other
            // value passes 0. The result returns under RESULT_WXCAMERA.
            if(extra.optInt("type") == 0){
                type = 259;
            }else if(extra.optInt("type") == 1){
                type = 257;
            }else if(extra.optInt("type") == 2){
                type = 258;
            }
            // The remaining arguments pass the recording time limit, the color string and the
            // request code.
            CameraActivity.startCameraActivity(this,0, time, "#44bf19",type,RESULT_WXCAMERA);
        } else if (name.equals("photoBrowser")) {
            JSONArray thumbnails = extra.optJSONArray("thumbnails");
            JSONArray imgs = extra.optJSONArray("imgs");
            JSONArray orgImgs = extra.optJSONArray("orgImgs");
            String placeholderImg = extra.optString("placeholderImg");
            int activeIndex = extra.optInt("activeIndex");
            // Only imgs is turned into ImageModel entries. The viewer opens only when that array
            // has at least one element.
            if (imgs.length() > 0) {
                List<ImageModel> modList = new ArrayList<>();
                for(int i=0;i<imgs.length();i++){
                    modList.add(new ImageModel.Builder().path(imgs.optString(i)).build());
                }
                Intent intent = new Intent(WebPageModule.this, GalleryActivity.class);
                Bundle bundle = new Bundle();
                // The whole model list is stored as the single element of an outer list under
                // data, so the gallery receives a list that contains one list.
                ArrayList lists=new ArrayList();
                lists.add(modList);
                bundle.putParcelableArrayList("data", lists);
                bundle.putInt("activeIndex", activeIndex);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if(name.equals("videoBrowser")){
            // The crop value read here is not kept. Only url and title go to the player screen.
            extra.optInt("crop");
            String videoUrl = extra.optString("url");
            String title = extra.optString("title");
            Intent intent = new Intent(this, AliVideoPlayActivity.class);
            intent.putExtra("url", videoUrl);
            intent.putExtra("title", title);
            startActivity(intent);
        } else if(name.equals("liguiPlay")){
            // Opens the same player screen as videoBrowser, adding the view and play limits and
            // the outh value as extras.
            String videoUrl = extra.optString("url");
            String title = extra.optString("title");
            int viewTime = extra.optInt("viewTime");
            int playTime = extra.optInt("playTime");
            int appraiseType = extra.optInt("outh");
            Intent intent = new Intent(this, AliVideoPlayActivity.class);
            intent.putExtra("url", videoUrl);
            intent.putExtra("title", title);
            intent.putExtra("viewTime", viewTime);
            intent.putExtra("playTime", playTime);
            intent.putExtra("outh", appraiseType);
            startActivity(intent);
        } else if (name.equals("passwordPage")) {
            // Both screens return under RESULT_PASSWORD, and the number extra is sent to the page
            // as passwordPageListener. A type other than Controller or Keyboard does nothing.
            String type = extra.optString("type");
            if (type.equals("Controller")) {
                Intent intent = new Intent(this, WebPassWordManagerActivity.class);
                startActivityForResult(intent, RESULT_PASSWORD);
            } else if (type.equals("Keyboard")) {
                Intent intent = new Intent(this, NumberKeyboardActivity.class);
                startActivityForResult(intent, RESULT_PASSWORD);
            }
        } else if(name.equals("recordSound")){
            // minTime travels in arg1 and maxTime in arg2. The handler reads only arg2, to
            // schedule the automatic stop.
            int minTime = extra.optInt("minTime");
            int maxTime = extra.optInt("maxTime");

            Message msgStart = handler.obtainMessage();
            msgStart.what = WHAT_START;
            msgStart.arg1 = minTime;
            msgStart.arg2 = maxTime;
            handler.sendMessage(msgStart);
        } else if(name.equals("locationInfo")){
            // The first call builds the map, and each call starts a one-shot fix. The answer
            // arrives as locationInfoListener.
            initLocation();
        }else if(name.equals("openWin")){
            // openWin acts only when the window name is videoBrowser. It then opens the player
            // with the same extras as liguiPlay, read from the nested param object.
            String windName = extra.optString("name");
            if(windName.equals("videoBrowser")){
                JSONObject param = extra.optJSONObject("param");
                String videoUrl = param.optString("url");
                String title = param.optString("title");
                int viewTime = param.optInt("viewTime");
                int playTime = param.optInt("playTime");
                int appraiseType = param.optInt("outh");
                Intent intent = new Intent(this, AliVideoPlayActivity.class);
                intent.putExtra("url", videoUrl);
                intent.putExtra("title", title);
                intent.putExtra("viewTime", viewTime);
                intent.putExtra("playTime", playTime);
                intent.putExtra("outh", appraiseType);
                startActivity(intent);
            }
        } else if(name.equals("cityList")){
            // The chosen city returns under REQUEST_CODE_PICK_CITY and is sent as
            // cityListListener.
            Intent intent = new Intent(this, CityPickerActivity.class);
            startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
        } else if(name.equals("firstInstallation")){
            // Sends the app-specific external files directory, with a trailing separator, after a
            // 50 ms delay.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(50);
                        JSONObject json = new JSONObject();
                        json.put("path", getExternalFilesDir(null) + File.separator);
                        sendEventToHtml5("getFirstInstallation", json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }else if(name.equals("downLoader")){
            Intent intent = new Intent(this, TasksDownLoaderActivity.class);
            startActivity(intent);
        }else if(name.equals("openMapNavi")){
            // The chooser opens only when hasMap finds at least one installed map app. Otherwise a
            // toast asks the user to install one.
            MapNavigationUtil mapNavigationUtil = new MapNavigationUtil();
            List<String> mapApps = mapNavigationUtil.hasMap(this);
            if (mapApps.size() > 0) {
                String addr = extra.optString("name");
                String latitude = extra.optString("latitude");
                String longitude = extra.optString("longitude");
                MapNavigationUtil.showChooseMap(this, new LocationBean(addr, latitude, longitude));
            }else {
                ToastUtils.showLong(this, "未找到地图APP，请下载安装百度高德或者腾讯的地图APP");
            }
        }else if(name.equals("openMessageChat")){
            Class imChatClass;
            try {
                // The chat screen is looked up by class name at run time. If the class is absent,
                // the exception is only printed and nothing opens.
                imChatClass = Class.forName("com.veltera.im.activity.IMChatActivity");
                Intent intent = new Intent(getApplication(), imChatClass);
                UserInfo userInfo = new UserInfo();
                userInfo.setId(extra.optString("id"));
                userInfo.setIcon(extra.optString("icon"));
                userInfo.setName(extra.optString("name"));
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("chat_type", "friend");
                intent.putExtra("unreadCount", 0);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }else if(name.equals("communication")){
            communicate(extra);
        }else if(name.equals("changeReUser")){
            // Forwards the userInfo string on EventBus as changeReUser. It then replies success at
            // once, without waiting for any listener.
            String chatUser = extra.optString("userInfo");
            MessageBus messageBus = new MessageBus.Builder().codeType("changeReUser").message(chatUser).build();
            EventBus.getDefault().post(messageBus);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("success", true);
                        sendEventToHtml5("changeReUserListener", json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // Every name, handled or not, reports the request as consumed.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RESULT_GALLERY){
            boolean hasAllGranted = true;
            // Counts over PermissionUtils.storage, so it assumes grantResults lists the results in
            // the same order and number as that array.
            for (int i = 0; i < PermissionUtils.storage.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    break;
                }
            }
            if (hasAllGranted) {
                // This is the same pick intent PhotoAlertDialog starts, and its result is handled
                // under RESULT_GALLERY.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, RESULT_GALLERY);
            } else {
                String permissionGroupName = "储存";
                PermissionUtils.openAppDetails(this,permissionGroupName);
            }
        }else if(requestCode == RESULT_CAMERA){
            boolean hasAllGranted = true;
            for (int i = 0; i < PermissionUtils.camera.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    break;
                }
            }
            if (hasAllGranted) {
                openCamera();
            } else {
                String permissionGroupName = "储存和相机";
                PermissionUtils.openAppDetails(this,permissionGroupName);
            }
        }
    }

    /**
     * Set by PhotoAlertDialog. 0 uploads the picked or captured photo directly, and any other
     * value sends it through the square crop screen first.
     */
    private int crop = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_CITY:
                    if(data != null){
                        String city = data.getStringExtra("result");
                        try {
                            JSONObject json = new JSONObject();
                            json.put("City", city);
                            sendEventToHtml5("cityListListener", json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case RESULT_PASSWORD:
                    if (data != null) {
                        // data is used inside the worker thread, so the reply leaves the main
                        // thread before sendEventToHtml5 is called.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("password", data.getStringExtra("number"));
                                    sendEventToHtml5("passwordPageListener", json);
                                    LogUtil.i(TAG, "passwordPageListener");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    break;
                case RESULT_WXCAMERA:
                    if (data != null) {
                        String type = data.getStringExtra("type");
                        // capture uploads the picture as a single image. record uploads the cover
                        // and then the video. The thumbnail path is read but not used.
                        if(type.equals("capture")){
                            String picturePath = data.getStringExtra("picturePath");
                            String thumbnailPath = data.getStringExtra("thumbnailPath");
                            uploadAlbum(picturePath);
                        }else if(type.equals("record")){
                            String videoImage = data.getStringExtra("coverPath");
                            String videoPath= data.getStringExtra("videoPath");
                            try {
                                uploadCover("1",videoImage,videoPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case RESULT_MEDIA: //多媒体选择
                    if (data != null) {
                        String resultJson = data.getStringExtra("resultJson");
                        try {
                            // resultJson is either of type img with an imgsList of paths or of
                            // type video with video and cover paths. Any other type does nothing.
                            JSONObject json = new JSONObject(resultJson);
                            if(json.optString("type").equals("img")){
                                JSONArray array = json.optJSONArray("imgsList");
                                uploadFiles(array);
                            }else if(json.optString("type").equals("video")){
                                try {
                                    String videoPath= json.optString("video");
                                    String videoImage = json.optString("cover");
                                    try {
                                        uploadCover("1",videoImage,videoPath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case RESULT_GALLERY:
                    if (data != null && data.getData() != null) {
                        // Resolves the picked URI and queries its DATA column to get a file-system
                        // path for the uploader and the crop screen.
                        Uri uri = CommonUtil.getPictureUri(data, this);
                        String[] projection = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, projection, null,null,null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(projection[0]);
                        String path = cursor.getString(columnIndex);
                        cursor.close();
                        if (crop == 0) {
                            uploadAlbum(path);
                        }else {
                            startPhotoClip(path);
                        }
                    }
                    break;
                case RESULT_CAMERA:
                    // Needs the outputImage written by openCamera. The capture intent puts the
                    // photo in that file and returns no data.
                    if (crop == 0) {
                        uploadAlbum(outputImage.getPath());
                    }else {
                        startPhotoClip(outputImage.getPath());
                    }
                    break;
                case RESULT_CROP:
                    if (data != null) {
                        // The crop screen returns the path of its output under clipPicture, and
                        // that path is then uploaded as a single image.
                        String path = data.getStringExtra("clipPicture");
                        uploadAlbum(path);
                    }
                    break;
                case RESULT_SCAN: //扫描
                    if (data != null) {
                        // The scanned text is sent to the page under the url key, whatever the
                        // code contains.
                        String scanResult = data.getStringExtra("result");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("url",scanResult);
                                    sendEventToHtml5("scanningListener", json);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    break;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBus messageBus) {
        if (messageBus.getCodeType().equals("playTime")) {
            playTimeListener((Integer) messageBus.getParam1());
        }
        if(messageBus.getCodeType().equals("closePlay")){
            closePlayListener((Integer) messageBus.getParam1());
        }

    }

    /**
     * Overlay position and size from the page, in dp. showVideoView and smallScreen convert them
     * with dip2px.
     */
    private int x,y,width,height;
    /**
     * Sends the same closeVIdeoListen payload as closeVIdeoListener (type, vid and curPosition as
     * againTime) without logging it. paseVideo uses it to report position while the overlay stays
     * open.
     */
    private void sendVideoTimeToHtml5(final int type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("type", type);
                    json.put("vid", vid);
                    json.put("againTime",curPosition);
                    sendEventToHtml5("closeVIdeoListen", json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Converts milliseconds to whole seconds by integer division. For example, 65400 ms is sent as
     * time 65.
     */
    private void playTimeListener(final int time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("time", time / 1000);
                    sendEventToHtml5("playTime", json);
                    LogUtil.i(TAG, "playTime: " + json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Uses the same conversion as playTimeListener, but sends the value under the closePlay event.
     */
    private void closePlayListener(final int time){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("time", time / 1000);
                    sendEventToHtml5("closePlay", json);
                    LogUtil.i(TAG, "closePlay: " + json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Parses resultJson on a worker thread and forwards it as openMediaListener. A string that is
     * not valid JSON is only printed.
     */
    private void openMediaListener(final String resultJson) {
        LogUtil.i(TAG, "openMediaListener: resultJson " + resultJson);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    sendEventToHtml5("openMediaListener", new JSONObject(resultJson));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * type tells the page why the video closed: 1 for the back button, 2 for a page request or
     * replacement. againTime carries curPosition in milliseconds.
     */
    private void closeVIdeoListener(final int type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("type", type);
                    json.put("vid",vid);
                    json.put("againTime",curPosition);
                    sendEventToHtml5("closeVIdeoListen", json);
                    LogUtil.i(TAG, "run: closeVIdeoListen " + json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Opens the chat screen the same way as openMessageChat, but takes the peer id from uid.
     * postId is read but not passed on.
     */
    public void communicate(JSONObject jsonObject){
        String uid = jsonObject.optString("uid");
        String issue = jsonObject.optString("postId");
        Class imChatClass;
        try {
            imChatClass = Class.forName("com.veltera.im.activity.IMChatActivity");
            Intent intent = new Intent(getApplication(), imChatClass);
            UserInfo userInfo = new UserInfo();
            userInfo.setId(jsonObject.optString("uid"));
            userInfo.setIcon(jsonObject.optString("icon"));
            userInfo.setName(jsonObject.optString("name"));
            intent.putExtra("userInfo", userInfo);
            intent.putExtra("chat_type", "friend");
            intent.putExtra("unreadCount", 0);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs a GET with the text appended to the search URL and logs the response body. Errors
     * are ignored.
     */
    private void baiduSearch(String text){
        OkHttpUtils.get().url("https://www.baidu.com/s?wd=" + text).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                LogUtil.i(TAG, "onResponse: " + response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    //定位
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * mAMap comes from a MapView that is never attached to the layout, so it serves only as a
     * location source driver. It is built once and kept.
     */
    private AMap mAMap;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * The map is made on the first call only. setUpMap runs every time, so each locationInfo
     * request starts a new one-shot fix.
     */
    private void initLocation(){
        if (mAMap == null) {
            mAMap = new MapView(this).getMap();
        }
        setUpMap();
    }
    /**
     * Registering this activity as location source and enabling my-location connects the map to
     * activate. mLocationOption and mlocationClient are created only in activate, so they must
     * exist before the lines that configure them.
     */
    private void setUpMap(){
        mAMap.setLocationSource(this);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        mAMap.setMyLocationEnabled(true);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        // A one-shot request gives one onLocationChanged per startLocation. This replaces the
        // continuous mode that activate may already have started.
        mLocationOption.setOnceLocation(true);

        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

        // Pins the minimum zoom at 16, moves the camera to 16, then resets the min and max
        // preference so the limit does not stay.
        mAMap.setMinZoomLevel(Float.valueOf("16"));
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(Float.valueOf("16")));
        mAMap.resetMinMaxZoomPreference();
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtil.i(TAG, "onLocationChanged: ");
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                locationInfoListener(aMapLocation.getProvince(),aMapLocation.getCity(),aMapLocation.getDistrict(),aMapLocation.getPoiName(),aMapLocation.getAddress(),aMapLocation.getLongitude(),aMapLocation.getLatitude(),aMapLocation.getCityCode(),aMapLocation.getAdCode(), true);
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode()+ ": " + aMapLocation.getErrorInfo();
                LogUtil.i(TAG, "AmapErr: " + errText);
                locationInfoListener("","","","","", 0,0,"","",false);
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        LogUtil.i(TAG, "activate: ");
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        LogUtil.i(TAG, "deactivate: ");
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Sends the address parts and coordinates 50 ms later as locationInfoListener. The success
     * flag is accepted but is not one of the fields written.
     */
    private void locationInfoListener(final String province,final String city,final String district,final String addrName,final String detailAddr,final double longitude,final double latitude,final String cityCode,final String adCode, final boolean success){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                    JSONObject json = new JSONObject();
                    json.put("province", province);
                    json.put("city",city);
                    json.put("district", district);
                    json.put("addrName", addrName);
                    json.put("detailAddr", detailAddr);
                    json.put("latitude", latitude);
                    json.put("longitude", longitude);
                    json.put("cityCode", cityCode);
                    json.put("adCode", adCode);
                    sendEventToHtml5("locationInfoListener", json);
                    LogUtil.i(TAG, "locationInfoListener: " + json.toString());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Uploads every path in parallel, one request per file, to the storage endpoint. Each upload
     * stores its returned URL at the file's own index, so order is kept whatever the completion
     * order. For example, for 3 files whose replies arrive 2, 0, 1, the list ends as url0, url1,
     * url2 and the dialog shows 1/3, 2/3, 3/3.
     */
    private void uploadFiles(JSONArray pathList) {
        if (pathList.length() == 0) return;

        list = new ArrayList<>();
        for (int i = 0; i < pathList.length(); i++) {
            try {
                list.add((String) pathList.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The counter must be zero before any request starts, because each reply increments it and
        // the last reply is detected by progress equal to list size.
        progress = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.show();
                progressView.updateProgress(String.format("正在上传 %s/%s",  progress,list.size()));
            }
        });
        // fileIndex is fixed per request so that each callback writes its own slot in list.
        for (int i = 0; i < list.size(); i++) {
            final int fileIndex = i;
            OkHttpUtils.post().addFile("file", list.get(i).substring(list.get(i).lastIndexOf("/")+1),new File(list.get(i))).url("http://storage.example:10001/storage/handle").build().execute(new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                }

                @Override
                public void onAfter(int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.i(TAG, "onResponse: " + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        String url = json.getString("ok");
                        // The returned ok field replaces the path. A reply without ok throws, and
                        // the catch below routes it to onError.
                        list.set(fileIndex, url);
                        progress += 1;
                        LogUtil.i(TAG, "onResponse: " + progress);
                        progressView.updateProgress(String.format("正在上传 %s/%s",  progress,list.size()));
                        // Only the last reply reaches here. After 500 ms it dismisses the dialog
                        // and sends the full URL list as cameraAccessData.
                        if(progress == list.size()){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (progressView != null) {
                                                progressView.dismiss();
                                            }
                                        }
                                    });
                                    uploadImgsListener(list);
                                }
                            },500);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onError(null, e, id);
                    }
                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    super.inProgress(progress, total, id);
                }

                // A failed file means progress never reaches the list size, so no event is sent to
                // the page. The dialog is closed and a toast is shown instead.
                @Override
                public void onError(Call call, Exception e, int id) {
                    // 有文件上传失败，进度不会到齐：关闭进度框并提示
                    progressView.dismiss();
                    ToastUtils.showLong(getApplication(), "上传失败");
                }
            });
        }
    }

    /**
     * Sends the URLs as the pic array of a cameraAccessData event. An empty list sends nothing.
     */
    private void uploadImgsListener(final List<String> imglist) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(imglist.size() > 0){
                        JSONObject json = new JSONObject();
                        JSONArray array = new JSONArray();
                        for (String s : imglist) {
                            array.put(s);
                        }
                        json.put("pic", array);
                        sendEventToHtml5("cameraAccessData", json);
                        LogUtil.i(TAG, "cameraAccessData :" + json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 开始录音，结束后上传
     */
    private synchronized void startRecordSound() {
        // Stops and frees the player when it is playing, so playback does not overlap the
        // recording. Any earlier recorder is released before a new AMR_NB recorder is set up.
        // Recording starts, and the overlay appears, only when the temp file was created.
        LogUtil.i(TAG, "startRecordSound: ");
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }else if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // A recorder left from an earlier session is released here, so only one recorder holds the
        // microphone.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        File audioFile = WebFileUtils.createTempFile(System.currentTimeMillis() + "_AMR.amr");
        // When the temp file cannot be created, nothing starts and isRecording stays false. The
        // WHAT_STOP already scheduled then finds no recorder.
        if (audioFile != null && audioFile.exists()) {
            curSoundPath = audioFile.getPath();
            mediaRecorder.setOutputFile(curSoundPath);
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
                isRecording = true;
                initVoiceRecorderView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reached from the timed WHAT_STOP or the back key. It finishes the recorder, uploads the file
     * when it has content, hides the overlay and cancels any pending timed stop. It is
     * synchronized with startRecordSound, so a stop cannot interleave with setup.
     */
    private synchronized void stopRecordSound() {
        LogUtil.i(TAG, "stopRecordSound: ");
        // Cleared first, so the amplitude polling thread stops asking the recorder for levels
        // before the recorder is released.
        isRecording = false;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setOnInfoListener(null);
                mediaRecorder.setPreviewDisplay(null);
                mediaRecorder.stop();
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
                // Uploads only an existing, non-empty file. When stop throws, the catch blocks
                // skip this step and nothing is uploaded.
                File file =  new File(curSoundPath);
                double size = FileSizeUtil.getFileOrFilesSize(curSoundPath, 1);
                LogUtil.i(TAG, "stopRecordSound: size " + size);
                if (file.exists() && size > 0) {
                    uploadSound(curSoundPath);
                }
            } catch (IllegalStateException e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            } catch (RuntimeException e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            } catch (Exception e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            } finally {
                // stop() 失败（录音太短）时也释放录音机、收起录音界面
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
                removeVoiceRecorderView();
                // Removing WHAT_STOP here means a recording stopped by the back key is not stopped
                // a second time when the timer fires.
                handler.removeMessages(WHAT_STOP);
            }
        }
    }

    /**
     * Adds the overlay only when it is not already attached, so repeated starts do not stack it.
     * The polling thread it starts ends when isRecording turns false.
     */
    public void initVoiceRecorderView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (voiceContentView != null && voiceContentView.getParent() == null) {
                    addContentView(voiceContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                    webVoiceRecorderView = (WebVoiceRecorderView) voiceContentView.findViewById(R.id.voice_recorder);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (isRecording) {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (webVoiceRecorderView != null && mediaRecorder != null) {
                                                // Scales the maximum amplitude since the last call
                                                // (0 to 32767) to a level from 0 to 6. For example,
                                                // 16384 gives 7*16384/32768 = 3, and 32767 gives 6.
                                                int r = 7 * mediaRecorder.getMaxAmplitude() / 32768;
                                                webVoiceRecorderView.startRecorder(r);
                                            }
                                        }
                                    });
                                    Thread.sleep(100);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Posted to the UI thread because stopRecordSound can run on the handler or key path.
     * Detaching the view lets initVoiceRecorderView add it again next time.
     */
    private void removeVoiceRecorderView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (voiceContentView != null && voiceContentView.getParent() != null) {
                    LogUtil.i(TAG, "removeVoiceRecorderView: ");
                    ((ViewGroup) voiceContentView.getParent()).removeView(voiceContentView);
                }
            }
        });
    }

    /**
     * Uploads the recording with a loading dialog around the request. The returned ok URL goes to
     * the page as recordSoundListener. A failed request or a bad reply sends nothing.
     */
    private void uploadSound(final String file) {
        LogUtil.i(TAG, "uploadSound: " + file);
        String name = file.substring(file.lastIndexOf("/")+1);
        OkHttpUtils.post().addFile("file",name,new File(file)).url("http://storage.example:10001/storage/handle").build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                LoadingManager.showLoadingDialog(WebPageModule.this);
            }

            @Override
            public void onAfter(int id) {
                LoadingManager.hideLoadingDialog(WebPageModule.this);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.i(TAG, "onResponse: " + response);
                try {
                    JSONObject json = new JSONObject(response);
                    String url = json.getString("ok");
                    recordSoundListener(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Sends the uploaded sound URL under the url key from a worker thread.
     */
    private void recordSoundListener(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("url", url);
                    sendEventToHtml5("recordSoundListener", json);
                    LogUtil.i(TAG, "run: recordSoundListener " + json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Registered at most once per activity and unregistered in onDestroy. It keeps the destination
     * file given by the first downLoadApk call.
     */
    private DownloadBroadcast mDownloadBroadcast;
    /**
     * Queues the APK download with the system DownloadManager under the app name in the public
     * Downloads folder. It deletes any older file of that name first, so the installer opens the
     * new one. Installation is triggered by DownloadBroadcast.
     */
    public void downLoadApk(Context context, String downloadUrl) {
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 设置下载路径和文件名
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        // The file name is the app name plus .apk. For example, an app named Demo downloads to
        // Downloads/Demo.apk.
        String apkname = getResources().getString(R.string.app_name) + ".apk";
        File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkname);
        if (destFile.exists()) {
            //本地已有同名apk，先清除
            destFile.delete();
        }
        // Both calls set the request's destination. The public-directory call comes second, so its
        // location, the same one as destFile, is the one used.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, apkname);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getResources().getString(R.string.app_name) + ".apk");
        request.setVisibleInDownloadsUi(true);
        request.allowScanningByMediaScanner();
        request.setTitle(getResources().getString(R.string.app_name) + "更新下载");
        request.setDescription(getResources().getString(R.string.app_name) + "更新下载");

        //开始下载
        downloadManager.enqueue(request);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        filter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        // The receiver is registered only the first time, so later calls reuse the receiver built
        // with the first destFile.
        if(mDownloadBroadcast==null){
            mDownloadBroadcast = new DownloadBroadcast(destFile);
            this.registerReceiver(mDownloadBroadcast, filter);
        }


    }
    /**
     * On a download-complete broadcast it opens the package installer for its file. The
     * notification-click and view-downloads actions in the filter reach onReceive but do nothing.
     */
    private class DownloadBroadcast extends BroadcastReceiver {
        private final File file;
        public DownloadBroadcast(File file){
            this.file = file;
            LogUtil.i(TAG, "DownloadBroadcast: " + file.getAbsolutePath());
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.setDataAndType(FileProvider.getUriForFile(getApplication(), getPackageName() + ".provider", file), "application/vnd.android.package-archive");
                } else {
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                startActivity(install);
            }
        }
    }

    /**
     * Downloads a widget zip from url on its own thread, unpacks it and reports the result through
     * hotUpdateListener. Any exception in download or unzip reports false.
     */
    private class DownloadWidget implements Runnable {
        private String url = "";

        public DownloadWidget(String url) {
            this.url = url;
        }

        public void run() {
            LogUtil.i(TAG, "downloading " + url);
            // The URL stays in downloadTask for the whole run and is removed at the end whether
            // the run succeeded or not.
            downloadTask.add(url);
            OutputStream os = null;
            InputStream is = null;
            try {
                File file = WebFileUtils.createWidgetFile("widget.zip");
                URL address = new URL(url);
                HttpURLConnection con = (HttpURLConnection) address.openConnection();
                con.setRequestMethod("GET");
                con.setConnectTimeout(15 * 1000);
                con.setReadTimeout(30 * 1000);
                is = con.getInputStream();
                os = new FileOutputStream(file);
                byte[] b = new byte[1024];
                int len;
                while ((len = is.read(b)) != -1) {
                    os.write(b, 0, len);
                }
                // Assumes createWidgetFile placed widget.zip directly in getWidgetPath, because
                // unWidgetZip opens it from there.
                unWidgetZip("widget.zip", WebFileUtils.getWidgetPath());
            } catch (Exception e) {
                e.printStackTrace();
                hotUpdateListener(false);
            } finally {
                try {
                    if (os != null) os.close();
                    if (is != null) is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            downloadTask.remove(url);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    public boolean unWidgetZip(String zipFN, String dirPath) throws IOException {
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        LogUtil.i(TAG, "unWidgetZip: widgetFile " + dirPath + zipFN);
        FileInputStream is = new FileInputStream(dirPath + zipFN);
        ZipInputStream zipIs = new ZipInputStream(is);
        ZipEntry zipEntry = zipIs.getNextEntry();
        byte[] b = new byte[1024 * 1024];
        String h5widgetFileName = null;
        // Canonical form with a trailing separator, so a sibling directory whose name starts with
        // the same text does not pass the prefix test.
        String rootPath = file.getCanonicalPath() + File.separator;

        while (zipEntry != null) {
            if (!zipEntry.isDirectory()) {
                File unFile = new File(dirPath + File.separator + zipEntry.getName());
                // 跳过解压到目标目录之外的条目
                if (unFile.getCanonicalPath().startsWith(rootPath)) {
                    unFile.createNewFile();
                    FileOutputStream os = new FileOutputStream(unFile);
                    int len;
                    while ((len = zipIs.read(b)) > 0) {
                        os.write(b,0,len);
                    }
                    os.close();
                }
            } else {
                // The part before the first slash of a directory entry is taken as the root. For
                // example, app/css/ gives app. A directory entry with no slash would throw here.
                h5widgetFileName = zipEntry.getName().substring(0, zipEntry.getName().indexOf("/"));
                LogUtil.i(TAG, "unWidgetZip: h5widgetFileName " + h5widgetFileName);
                File unFile = new File(dirPath + File.separator + zipEntry.getName());
                if (unFile.getCanonicalPath().startsWith(rootPath)) {
                    unFile.mkdir();
                }
            }
            zipEntry = zipIs.getNextEntry();
        }
        // Stored with a trailing separator. startWebModule checks this path plus index.html before
        // copying it over the widget directory.
        String downloadWidget = WebFileUtils.getWidgetPath() + h5widgetFileName + File.separator;
        SharedPreferencesUtils.getInstance().setDownloadWidget(downloadWidget);
        hotUpdateListener(true);
        zipIs.close();
        return true;
    }

    /**
     * Sends status true or false to the page as hotUpdateListener. The success path calls it
     * before the zip stream is closed.
     */
    private void hotUpdateListener(final boolean success) {
        LogUtil.i(TAG, "hotUpdateListener: status " + success);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("status", success);
                    sendEventToHtml5("hotUpdateListener", json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Saves the URL's content into the media directory under the last path segment of the URL,
     * replacing any existing file. Only the connect timeout is set, at 3 s. IO errors are printed
     * and leave a partial or empty file.
     */
    private void downLoadVideoUrl(final String url) {
        try {
            String title = url.substring(url.lastIndexOf("/")+1);
            File file = WebFileUtils.createMediaoFile(WebFileUtils.getMediaPath() + title);

            // Either way the method ends with a new, empty file, so the download always starts
            // from zero bytes.
            if (!file.exists()) {
                file.createNewFile();
            }else {
                file.delete();
                file.createNewFile();
            }
            //确定链接
            URL address = new URL(url);//连接地址
            HttpURLConnection conn = (HttpURLConnection) address.openConnection();//转换连接
            //将资源文件读取内存中转化file对象
            conn.setConnectTimeout(3000);//超时连接时间
            conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");//设置UA
            InputStream is = conn.getInputStream();//输入流
            OutputStream os = new FileOutputStream(file);//输出流
            byte[] bs = new byte[1024];//存储缓冲区
            int len;//读取的字节数
            while ((len = is.read(bs))!=-1){
                os.write(bs,0,len);
            }
            LogUtil.i(TAG, "downLoadVideoUrl: " + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores crop, then offers a choice between album and camera. A choice made while the
     * permission is missing only sends the request. onRequestPermissionsResult then finishes it
     * under the same request code.
     */
    public void PhotoAlertDialog(int crop) {
        this.crop = crop;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setItems(R.array.media_list_dialog, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 picks from the album and item 1 takes a photo. Both results come back in
                // onActivityResult, and the crop field chooses the next step.
                switch (which) {
                    case 0:
                        //打开相册
                        if(checkPermissionsAll(PermissionUtils.STORAGE, RESULT_GALLERY)) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            startActivityForResult(intent, RESULT_GALLERY);
                        }
                        break;
                    case 1:
                        //打开相机
                        if(checkPermissionsAll(PermissionUtils.CAMERA, RESULT_CAMERA)) {
                            openCamera();
                        }
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Creates a timestamped temp file, stores it in the outputImage field and asks the camera app
     * to write the photo there. If the file cannot be created, no camera starts.
     */
    private void openCamera() {
        File outputImage = WebFileUtils.createTempFile(System.currentTimeMillis() + "_Avatar.jpg");
        if (outputImage != null && outputImage.exists()) {
            this.outputImage = outputImage;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", outputImage);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                Uri fileUri = Uri.fromFile(outputImage);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            }
            startActivityForResult(intent, RESULT_CAMERA);
        }
    }

    /**
     * Starts the crop screen with a fixed 1:1 ratio. Its output path returns under RESULT_CROP and
     * is then uploaded.
     */
    private void startPhotoClip(String path) {
        Intent assistIntent = new Intent(this, ClipPictureActivity.class);
        Bundle extras = new Bundle();
        extras.putString("path", path);
        extras.putBoolean("fixed_ratio", true);
        extras.putFloat("width", 1f);
        extras.putFloat("height", 1f);
        assistIntent.putExtras(extras);

        startActivityForResult(assistIntent, RESULT_CROP);
    }

    /**
     * Uploads one image with a loading dialog. The returned ok URL goes to the page as a
     * one-element pic array. Failures send nothing.
     */
    private void uploadAlbum(final String picPath) {
        LogUtil.i(TAG, "uploadAlbum: " + picPath);
        String name = picPath.substring(picPath.lastIndexOf("/")+1);
        OkHttpUtils.post().addFile("file",name,new File(picPath)).url("http://storage.example:10001/storage/handle").build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                LoadingManager.showLoadingDialog(WebPageModule.this);
            }

            @Override
            public void onAfter(int id) {
                LoadingManager.hideLoadingDialog(WebPageModule.this);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.i(TAG, "onResponse: " + response);
                try {
                    JSONObject json = new JSONObject(response);
                    String url = json.getString("ok");
                    openAlbumListener(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Sends the same cameraAccessData shape as uploadImgsListener, but with exactly one URL.
     */
    private void openAlbumListener(final String url) {
        LogUtil.i(TAG, "openAlbumListener: url " + url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    JSONArray array = new JSONArray();
                    array.put(url);
                    json.put("pic", array);
                    sendEventToHtml5("cameraAccessData", json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The first step of the video chain. It uploads the cover image and passes the returned URL,
     * with both local paths, to getVodUploadInfo with status 1. The type argument is not read.
     */
    private void uploadCover(String type,String imagePath, String videoPath) {
        String name = imagePath.substring(imagePath.lastIndexOf("/")+1);
        OkHttpUtils.post().addFile("file",name,new File(imagePath)).url("http://storage.example:10001/storage/handle").build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                LoadingManager.showLoadingDialog(WebPageModule.this);
            }

            @Override
            public void onAfter(int id) {
                LoadingManager.hideLoadingDialog(WebPageModule.this);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.i(TAG, "onResponse: " + response);
                try {
                    JSONObject json = new JSONObject(response);
                    String cover = json.getString("ok");
                    getVodUploadInfo("1",cover, imagePath, videoPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Temporary upload credentials filled by getVodUploadInfo and read by startVodsVideoUpload.
     * returnUrl is the prefix used to build the final video URL.
     */
    private String  accessKeyId = "", accessKeySecret = "",
            securityToken = "", expriedTime = "",returnUrl = "";
    /**
     * Passed as is to the upload session builder.
     */
    private String requestID = null;
    /**
     * Fetches temporary credentials and stores them in the fields above. Status 1 then starts a
     * new upload, and status 2 only refreshes the token of the running upload. The callback runs
     * on an OkHttp thread, so UI work inside it relies on the helpers it calls.
     */
    public void getVodUploadInfo(final String status, final String coverUrl, final String imagePath, final String videoPath) throws Exception {
        LogUtil.i(TAG, "getVodUploadInfo: ");
        LoadingManager.showLoadingDialog(this);
        // The current time in milliseconds is added as the session parameter, so each request has
        // a different URL.
        Request request = new Request.Builder()
                .url("http://storage.example:10001/storage/createSecurityToken?session=" + System.currentTimeMillis())
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                LogUtil.i(TAG, "onFailure: ");
                LoadingManager.hideLoadingDialog(WebPageModule.this);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                // On a non-2xx reply it hides the loading dialog, closes the body and shows a
                // toast. The exception thrown afterward ends the callback.
                if (!response.isSuccessful()) {
                    LoadingManager.hideLoadingDialog(WebPageModule.this);
                    responseBody.close();
                    ToastUtils.showLong(getApplication(), "上传失败");
                    throw new IOException("Unexpected code " + response);
                } else {
                    Headers responseHeaders = response.headers();
                    for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                        System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                    }
                    LoadingManager.hideLoadingDialog(WebPageModule.this);
                    try {
                        JSONObject json = new JSONObject(responseBody.string());
                        // 响应含有STS凭证，不写入日志
                        LogUtil.i(TAG, "onResponse: json");
                        JSONObject data = json.optJSONObject("data");
                        if (!CommonUtil.isBlank(data)) {
                            accessKeyId = data.optString("AccessKeyId");
                            accessKeySecret = data.optString("AccessKeySecret");
                            securityToken = data.optString("SecurityToken");
                            expriedTime = data.optString("Expiration");
                            returnUrl = data.optString("returnUrl");

                            // status 2 comes from onSTSTokenExpried, which passes null paths. The
                            // refresh branch needs none of them.
                            if (status.equals("1")) {
                                startVodsVideoUpload(coverUrl, imagePath, videoPath);
                            } else if (status.equals("2")) {
                                vodsVideoUploadClient.refreshSTSToken(accessKeyId, accessKeySecret, securityToken, expriedTime);
                            }
                        }else {
                            ToastUtils.showLong(getApplication(), "上传失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Checks that the credentials and both files exist, then uploads video and cover with
     * transcoding, retrying up to twice with 15 s timeouts. The shared progress dialog shows the
     * percentage. Success sends the built video URL and the cover URL to the page.
     */
    private void startVodsVideoUpload(final String coverUrl, String imagePath, String videoPath) {
        // A missing credential or file ends the chain with a toast and hides the loading dialog
        // that getVodUploadInfo showed.
        if (StringUtil.isEmpty(accessKeyId) || StringUtil.isEmpty(accessKeySecret) || StringUtil.isEmpty(securityToken) || StringUtil.isEmpty(expriedTime) ||
                !new File(videoPath).exists() || !new File(imagePath).exists()) {
            ToastUtils.showLong(getApplication(), "上传失败");
            LoadingManager.hideLoadingDialog(this);
            return;
        }
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setConnectionTimeout(15 * 1000)
                .setSocketTimeout(15 * 1000)
                .build();
        SvideoInfo svideoInfo = new SvideoInfo();
        svideoInfo.setTitle(new File(videoPath).getName());
        svideoInfo.setDesc("");
        svideoInfo.setCateId(1);
        //分片上传的分片大小,单位byte
        long partSize = 500 * 1024;
        // Parts are 500 * 1024 = 512000 bytes. For example, a 2048000-byte video goes up in 4
        // parts.
        VodSessionCreateInfo vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                .setImagePath(imagePath)
                .setVideoPath(videoPath)
                .setAccessKeyId(accessKeyId)
                .setAccessKeySecret(accessKeySecret)
                .setSecurityToken(securityToken)
                .setRequestID(requestID)
                .setExpriedTime(expriedTime)
                .setIsTranscode(true)
                .setSvideoInfo(svideoInfo)
                .setPartSize(partSize)
                .setVodHttpClientConfig(vodHttpClientConfig).build();

        // The dialog must be shown on the UI thread because this method runs on the OkHttp
        // callback thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.show();
                progressView.updateProgress(String.format("正在上传 %s/%s",  0,100));
            }
        });

        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(final String videoId, String imageUrl) {
                LogUtil.i(TAG, "onUploadSucceedvideoId: " + videoId + "  imageUrl " + imageUrl);
                try {
                    JSONObject json = new JSONObject();
                    json.put("videoUrl", returnUrl + videoId + ".mp4");
                    json.put("videoIconUrl", coverUrl);
                    Intent intent = new Intent();
                    intent.putExtra("resultJson", json.toString());
                    uploadVideoListener(json);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressView != null) {
                                progressView.dismiss();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUploadFailed(String code, String message) {
                LogUtil.i(TAG, "onUploadFailedcode" + code + "message" + message);
                // A failure only closes the dialog. The page gets no event.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressView != null) {
                            progressView.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                long percent = uploadedSize * 100L / totalSize;
                LogUtil.i(TAG, "onUploadProgress" + percent);
                progressView.updateProgress(String.format("正在上传 %s/%s",  percent,100));
            }

            @Override
            public void onSTSTokenExpried() {
                LogUtil.i(TAG, "onSTSTokenExpried");
                try {
                    getVodUploadInfo("2", null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUploadRetry(String code, String message) {
                LogUtil.i(TAG, "onUploadRetrycode" + code + "message" + message);
            }

            @Override
            public void onUploadRetryResume() {
                LogUtil.i(TAG, "onUploadRetryResume");
            }
        });
    }

    /**
     * Sends the videoUrl and videoIconUrl object under the same cameraAccessData event name that
     * image uploads use.
     */
    private void uploadVideoListener(final JSONObject jsonObject) {
        LogUtil.i(TAG, "uploadVideoListener: " + jsonObject.toString());
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendEventToHtml5("cameraAccessData", jsonObject);
            }
        }).start();
    }
    //视频
    private void showVideoView() {
        // Everything runs on the UI thread. An existing overlay is removed first, reporting close
        // type 2, so only one player exists. A new overlay is then placed at the page's rectangle,
        // wired for play, pause, fullscreen and back, shows the cover and builds a new player.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeVideoView(2);
                videoContentView = getLayoutInflater().inflate(R.layout.web_view_video_play, null);
                addContentView(videoContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

                videoContainer = videoContentView.findViewById(R.id.videoContainer);
                // The page's x, y, width and height are in dp and become margins and size in
                // pixels, so the video sits over the matching area of the page.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = CommonUtil.dip2px(WebPageModule.this, x);
                layoutParams.topMargin = CommonUtil.dip2px(WebPageModule.this, y);
                layoutParams.width = CommonUtil.dip2px(WebPageModule.this, width);
                layoutParams.height = CommonUtil.dip2px(WebPageModule.this, height);
                videoContainer.setLayoutParams(layoutParams);
                mSurfaceView = (SurfaceView) videoContentView.findViewById(R.id.surfaceView);

                positionTxt = (TextView) videoContentView.findViewById(R.id.currentPosition);

                durationTxt = (TextView) videoContentView.findViewById(R.id.totalDuration);

                progressBar = (SeekBar) videoContentView.findViewById(R.id.progress);

                playView = videoContentView.findViewById(R.id.playView);

                videoPlay = (ImageView) videoContentView.findViewById(R.id.videoPlay);
                thumbnails = (ImageView) videoContentView.findViewById(R.id.thumbnails);
                back = videoContentView.findViewById(R.id.back);
                fullscreen = videoContentView.findViewById(R.id.fullscreen);
                loading = (ProgressBar) findViewById(R.id.loading);

                // Pushes the back button below the status bar so it stays tappable when the
                // overlay covers the top of the screen.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) back.getLayoutParams();
                lp.topMargin = CommonUtil.getStatusBarHeight(WebPageModule.this);

                // The empty listener keeps taps on the video area from reaching the web page
                // underneath.
                videoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // The selected state of videoPlay means playing. Each tap flips the player and the
                // icon together.
                playView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (videoPlay.isSelected()) {
                            aliyunVodPlayer.pause();
                        } else {
                            aliyunVodPlayer.start();
                        }
                        videoPlay.setSelected(!videoPlay.isSelected());
                    }
                });
                fullscreen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggleOrientation();
                    }
                });

                // In landscape, back returns to the small portrait view. Otherwise it closes the
                // overlay and reports type 1.
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            smallScreen();
                        } else {
                            removeVideoView(1);
                        }
                    }
                });

                GlideLoader.LoderImage(WebPageModule.this, coverUrl, thumbnails);
                thumbnails.setVisibility(View.VISIBLE);

                initPlayer();
            }
        });

    }

    /**
     * Stores the play parameters before showVideoView reads them. Missing keys become 0 or an
     * empty string.
     */
    private void setPlaySource(JSONObject jsonObject) {
        LogUtil.i(TAG, "setPlaySource: ");
        x = jsonObject.optInt("x");
        y = jsonObject.optInt("y");
        width = jsonObject.optInt("width");
        height = jsonObject.optInt("height");
        mUrl = jsonObject.optString("url");
        coverUrl = jsonObject.optString("coverUrl");
        time = jsonObject.optInt("time");
        againTime = jsonObject.optInt("againTime");
        vid = jsonObject.optInt("vid");
    }

    /**
     * Creates a new player for the current overlay. It connects the player to the surface, updates
     * the position labels and seek bar from CurrentPosition info, and starts playback as soon as
     * preparation finishes. Playback loops, and buffering starts after 1 unit of start buffer.
     */
    private void initPlayer() {
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());

        // The player gets its display only when the surface exists. surfaceDestroyed checks for
        // null because removeVideoView may have released the player first.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                aliyunVodPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // 移除视频界面时播放器已释放
                if (aliyunVodPlayer != null) {
                    aliyunVodPlayer.setDisplay(null);
                }
            }
        });

        // Resets the labels, the seek bar and the play icon, and seeks to 1 ms, so the view shows
        // the start again.
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                videoPlay.setSelected(false);
                positionTxt.setText(CommonUtil.Formatter.formatTime(0));
                progressBar.setProgress(0);
                aliyunVodPlayer.seekTo(1);
            }
        });

        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
            }
        });

        // Playback starts automatically once prepare completes. No tap is needed.
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Log.i(TAG, "onPrepared: ");
                aliyunVodPlayer.start();
            }
        });

        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {

            }
        });

        // The first rendered frame hides the cover and the loading spinner and marks the icon as
        // playing.
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                Log.i(TAG, "onRenderingStart: ");
                mSurfaceView.setBackgroundColor(Color.TRANSPARENT);
                loading.setVisibility(View.GONE);
                thumbnails.setVisibility(View.GONE);
                videoPlay.setSelected(true);
            }
        });

        // The seek bar works in milliseconds. Its maximum is reset to the duration on every
        // position update, and curPosition keeps the value for the close events.
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    curPosition = (int) infoBean.getExtraValue();
                    positionTxt.setText(CommonUtil.Formatter.formatTime((int) infoBean.getExtraValue()));
                    durationTxt.setText(CommonUtil.Formatter.formatTime((int) aliyunVodPlayer.getDuration()));
                    progressBar.setProgress((int) infoBean.getExtraValue());
                    progressBar.setMax((int) aliyunVodPlayer.getDuration());
                }
            }
        });

        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
            }
        });

        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {

            }
        });

        aliyunVodPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleExtAdded(int i, String s) {

            }

            @Override
            public void onSubtitleHide(int i, long l) {

            }

            @Override
            public void onSubtitleShow(int i, long l, String s) {

            }
        });

        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {

            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {

            }
        });

        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {

            }
        });

        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int i, int i1) {

            }
        });

        // 设置缓冲配置
        PlayerConfig config = aliyunVodPlayer.getConfig();
        config.mStartBufferDuration = 1;
        aliyunVodPlayer.setConfig(config);

        // With looping on, the completion listener's reset does not stop playback.
        aliyunVodPlayer.setLoop(true);

        // prepare is called last, after every listener is attached, so the prepared and rendering
        // callbacks are not missed.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(mUrl);
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.prepare();

    }

    /**
     * Time helpers for milliseconds and seconds. The overlay labels call CommonUtil.Formatter
     * rather than this class.
     */
    public static class Formatter {
        /**
         * Rounds to the nearest second. Hours appear only when non-zero, and each field below 10
         * gets a leading zero. For example, 65400 ms becomes 65 s, shown as 01:05, and 3725000 ms
         * becomes 01:02:05. Values under 500 ms give 00:00.
         */
        public static String formatTime(int durationMs) {
            int duration = (durationMs + 500) / 1000;
            int seconds = duration % 60;
            int minutes = (duration / 60) % 60;
            int hours = duration / 3600;

            StringBuilder result = new StringBuilder();
            if (hours > 9) {
                result.append(hours).append(":");
            } else if (hours > 0) {
                result.append("0").append(hours).append(":");
            }

            if (minutes > 9) {
                result.append(minutes).append(":");
            } else if (minutes > 0) {
                result.append("0").append(minutes).append(":");
            } else {
                result.append("00:");
            }

            if (seconds > 9) {
                result.append(seconds);
            } else if (seconds > 0) {
                result.append("0").append(seconds);
            } else {
                result.append("00");
            }
            return result.toString();
        }

        /**
         * Treats timestamp as seconds since the epoch and returns the local clock time as
         * HH:mm:ss, dropping the date. For example, 3600 gives 01:00:00 in UTC.
         */
        public String formatDate(long timestamp) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp * 1000);

            String result = "";
            int temp = calendar.get(Calendar.HOUR_OF_DAY);
            result += (temp < 10 ? "0" + temp : temp) + ":";
            temp = calendar.get(Calendar.MINUTE);
            result += (temp < 10 ? "0" + temp : temp) + ":";
            temp = calendar.get(Calendar.SECOND);
            result += (temp < 10 ? "0" + temp : temp);
            return result;
        }

    }

    /**
     * Runs on the UI thread and does nothing unless the overlay is attached. The close event is
     * queued before the player is released, so it carries the last position, and the view
     * reference is cleared so that onPause and onBackPressed see no video.
     */
    private void removeVideoView(final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoContentView != null && videoContentView.getParent() != null) {
                    closeVIdeoListener(type);
                    aliyunVodPlayer.release();
                    aliyunVodPlayer = null;
                    ((ViewGroup) videoContentView.getParent()).removeView(videoContentView);
                    videoContentView = null;
                }
            }
        });
    }

    /**
     * Turns a landscape request into the small portrait view and any other request into the full
     * landscape view, keeping the requested orientation and the container size in step.
     */
    private void toggleOrientation() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            smallScreen();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullScreen();
        }
    }

    /**
     * Sets the container to zero margins and screen size. The screen size passes through dip2px
     * just as the page's dp values do.
     */
    private void fullScreen() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        layoutParams.leftMargin = CommonUtil.dip2px(this, 0);
        layoutParams.topMargin = CommonUtil.dip2px(this,0);
        layoutParams.width = CommonUtil.dip2px(this, CommonUtil.getScreenWidth(this));
        layoutParams.height = CommonUtil.dip2px(this, CommonUtil.getScreenHeight(this));
        videoContainer.setLayoutParams(layoutParams);
    }

    /**
     * Restores the page's original rectangle from the stored x, y, width and height.
     */
    private void smallScreen() {
        RelativeLayout.LayoutParams videoContainerLayout = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        videoContainerLayout.leftMargin = CommonUtil.dip2px(this, x);
        videoContainerLayout.topMargin = CommonUtil.dip2px(this, y);
        videoContainerLayout.width = CommonUtil.dip2px(this, width);
        videoContainerLayout.height = CommonUtil.dip2px(this, height);
        videoContainer.setLayoutParams(videoContainerLayout);
    }

    /**
     * Saves the user in the app's MsgCache under web_user_info, where getUserInfo reads it back.
     */
    public void setUserInfo(WebUserInfo userInfo) {
        MsgCache msgCache = MsgCache.get(getApplication());
        msgCache.put("web_user_info", userInfo);
    }

    /**
     * Never returns null. A missing or blank cache entry gives a new, empty WebUserInfo, so
     * callers can read fields directly.
     */
    public WebUserInfo getUserInfo() {
        MsgCache msgCache = MsgCache.get(getApplication());
        Object objUser = msgCache.getAsObject("web_user_info");
        if (!CommonUtil.isBlank(objUser)) {
            return (WebUserInfo) objUser;
        }
        return new WebUserInfo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        MessageBus messageBus = new MessageBus.Builder().codeType("configurationChanged").build();
        EventBus.getDefault().post(messageBus);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Below Android M, or when every permission is already granted, it returns true and the caller
     * proceeds. Otherwise it starts the request with requestCode and returns false, and the caller
     * must wait for onRequestPermissionsResult.
     */
    public boolean checkPermissionsAll(String neededPermissions, int requestCode){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.checkPermissionAllGranted(this, neededPermissions)) {
            // 申请权限
            PermissionUtils.requestPermissions(this, neededPermissions, requestCode);
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        vodsVideoUploadClient.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoContentView != null && videoContentView.getParent() != null && aliyunVodPlayer != null) {
            aliyunVodPlayer.pause();
            videoPlay.setSelected(false);
        }
        vodsVideoUploadClient.pause();
        MessageBus messageBus = new MessageBus.Builder().codeType("videoPause").build();
        EventBus.getDefault().post(messageBus);
    }

    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (videoContentView != null && videoContentView.getParent() != null) {
                smallScreen();
            }
            MessageBus messageBus = new MessageBus.Builder().codeType("fullScreen").build();
            EventBus.getDefault().post(messageBus);
        } else if (videoContentView != null && videoContentView.getParent() != null) {
            removeVideoView(1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        netWatchdog = null;
        if(mDownloadBroadcast!=null){
            unregisterReceiver(mDownloadBroadcast);
        }
        LogUtil.i(TAG, "onDestroy()");
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
        deactivate();
        vodsVideoUploadClient.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && voiceContentView != null && voiceContentView.getParent() != null ) {
            stopRecordSound();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
