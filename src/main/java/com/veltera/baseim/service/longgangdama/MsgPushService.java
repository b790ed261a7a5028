/*
 * Keeps a socket open to a push server for the user cached under "user_info" and turns its
 * incoming frames into system notifications. On start, a worker thread calls connect(), which
 * opens the PushSocketThread singleton and sends a register frame. On most devices it then starts
 * a reader thread and a heartbeat repeated through mHandler; on three listed manufacturers the
 * service stops right after registering. A failed connect, a failed heartbeat or a reader error
 * each queue a delayed reconnect through handler. socket, dos, master and thread are shared
 * between the main thread and the worker threads. Logout arrives as a start intent carrying
 * "logout"; onDestroy cancels the heartbeat, clears master and closes the socket on a worker
 * thread.
 */
package com.veltera.baseim.service.longgangdama;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.R;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.MessageEntity;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.socket.PushSocketThread;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.ContentUtils;
import com.veltera.baseim.utils.LogUtil;
import com.veltera.baseim.utils.MsgCache;
import com.veltera.baseim.utils.ToastUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgPushService extends Service {

    /**
     * Equals the class name, and startMsgPushService also passes it to CommonUtil.isWorked, so
     * changing it changes that check as well as the log tag.
     */
    private final static String TAG = "com.veltera.baseim.service.longgangdama.MsgPushService";

    /**
     * Fetched again from socket.getDOS() on every sendMsg call, so after a reconnect the next
     * write uses the new connection's stream.
     */
    private DataOutputStream dos = null;

    /**
     * Set from PushSocketThread.getInstance() in connect and logout, so both share one socket
     * object. It stays null in an instance that has not connected yet, which makes sendMsg return
     * false.
     */
    private PushSocketThread socket;

    public final static String IM_SERVICE_PACKAGE="com.veltera.baseim.service.longgangdama.MsgPushService";

    /**
     * User id taken from the cached user info on each onStartCommand. onDestroy sets it to null,
     * and every connect path checks it for blank before opening a socket.
     */
    private String master;

    /**
     * Both values are checked with CommonUtil.isBlank before each connect; SocketStart takes the
     * port as a string.
     */
    private static String HOST = "push.server.example";
    public static final String PORT = "22222";

    /**
     * Holds the reader thread. It is volatile because connect writes it on one worker thread while
     * reconnect workers read it on others; an alive reader makes a queued reconnect do nothing.
     */
    private volatile Thread thread = null;

    public static final int CONNECT_SERVIE_ACTION = 100;

    public static final int HEART_BEAT_ACTION = 200;

    /**
     * These 3000 ms are used twice: as the gap after a successful heartbeat before the next one,
     * and as the delay before every queued reconnect, so changing it changes both.
     */
    private static final long HEART_BEAT_RATE = 3 * 1000;

    /**
     * Only CONNECT_SERVIE_ACTION messages are acted on. Each one starts its own short worker
     * thread, so several pending reconnects can produce several workers.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler runs on the main looper, so connect() is
            // moved to a worker thread because socket I/O is not allowed on the main thread.
            if (msg.what == CONNECT_SERVIE_ACTION ){
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        if (CommonUtil.isBlank(HOST) || CommonUtil.isBlank(PORT) || CommonUtil.isBlank(master)) {
                            return;
                        }

                        // A failed heartbeat and the failed reader each queue a reconnect: once
                        // one of them has connected and its reader runs, the other has no work.
                        // Both can fall due at once, so they check and connect one at a time.
                        synchronized (MsgPushService.this) {
                            if (thread != null && thread.isAlive()) {
                                return;
                            }

                            connect();
                        }
                    }
                }).start();
            }
        }
    };

    private LocalBroadcastManager localBroadcastManager;
    public MsgPushReceiver pushReceiver;

    /**
     * Starts the service only when CommonUtil.isWorked reports false for TAG and a non-blank user
     * info is cached; the two empty branches are the cases where nothing happens.
     */
    public static void startMsgPushService(Context context) {

        LogUtil.d(TAG, "startMsgPushService: ");

        if (CommonUtil.isWorked(context, TAG)) {

        } else if (CommonUtil.isBlank((UserInfo) MsgCache.get(context).getAsObject("user_info"))) {

        } else {

            Intent mIntent = new Intent(context, MsgPushService.class);
            // From API 26 the service must be started with startForegroundService, which obliges
            // it to call startForeground soon; onCreate does that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(mIntent);
            } else {
                context.startService(mIntent);
            }
        }
    }

    public static void stopMsgPushService(Context context) {

        // Stopping is done with a start intent carrying "logout". The service has to be running to
        // send the logout frame, and it then stops itself, with or without a connection.
        Intent mIntent = new Intent(context, MsgPushService.class);
        // onStartCommand compares this value with "logout" exactly, so sender and receiver must
        // use the same string.
        mIntent.putExtra("logout","logout");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(mIntent);
        } else {
            context.startService(mIntent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // throw null raises a NullPointerException, so this service can only be driven through
        // start intents.
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtil.d(TAG, "onCreate: ");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // IMPORTANCE_MIN keeps the required foreground notification as unobtrusive as
            // possible. Creating a channel whose id already exists does not add a second one, so
            // repeating this on each onCreate is harmless.
            NotificationChannel channel = new NotificationChannel(
                    getPackageName() + ".service",
                    getResources().getString(R.string.app_service),
                    NotificationManager.IMPORTANCE_MIN);

            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);

            Notification notification = new Notification.Builder(getApplicationContext(), getPackageName() + ".service")
                    .build();
            // Runs in onCreate, so it meets the startForegroundService deadline for both normal
            // and logout intents. Below API 26 the service never enters the foreground state.
            startForeground(100, notification);
        }

        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        pushReceiver = new MsgPushReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("send_chatmessage");
        // Local broadcasts reach only receivers in this process. The receiver is unregistered in
        // onDestroy.
        localBroadcastManager.registerReceiver(pushReceiver, filter);
    }

    /**
     * Reads user info again on every start, so master follows the currently cached user. If the
     * cache is blank, master keeps its earlier value, which is null in a fresh instance.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogUtil.d(TAG, "onStartCommand: ");

        UserInfo userInfo = (UserInfo) MsgCache.get(getApplication()).getAsObject("user_info");

        if (!CommonUtil.isBlank(userInfo)) {
            master = userInfo.getId();
        }

        //退出操作;
        if (intent.getStringExtra("logout")!=null&&intent.getStringExtra("logout").equals("logout")) {

            // Sending the logout frame is socket I/O, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    //退出操作;
                    if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {

                        //小米关闭;
                        logout();
                    } else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {

                        //华为关闭;
                        logout();
                    } else if (Build.MANUFACTURER.equalsIgnoreCase("Meizu")) {

                        //魅族关闭;
                        logout();
                    }else{
                        // In an instance that connected earlier, socket still holds that
                        // connection and the frame goes over it. The three listed manufacturers
                        // stop right after registering, so their branches open a fresh connection
                        // in logout() first.
                        sendMsg(5);
                    }
                    // With no connection no frame was sent, and the service stops all the same.
                    stopService(new Intent(getApplication(), MsgPushService.class));
                }
            }).start();
        } else {
            // A normal start connects on a worker thread; this path calls connect() without the
            // lock and alive check that the reconnect path uses.
            new Thread(new Runnable() {

                @Override
                public void run() {

                    if (CommonUtil.isBlank(HOST) || CommonUtil.isBlank(PORT) || CommonUtil.isBlank(master)) {
                        return;
                    }

                    connect();
                }
            }).start();
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so intent is not null here and a pending logout runs again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Removing any pending heartbeat first stops a beat from the previous connection from firing
     * while this one is being set up. If the socket starts but is not connected, or the register
     * frame fails, no retry is queued from here.
     */
    private void connect(){

        mHandler.removeCallbacks(heartBeatRunnable);

        socket = PushSocketThread.getInstance();
        LogUtil.d(TAG, "connect: "+HOST+" "+PORT+" "+master);
        if(socket.SocketStart(HOST,PORT,master)) {

            if(socket.isConnected()) {

                // The register frame must be written before the reader or heartbeat starts; if it
                // fails, neither starts.
                if (sendMsg(1)) {
                    //华为，小米,魅族推送;
                    //小米推送
                    if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {

                        // On this branch and the two below, no reader or heartbeat starts;
                        // stopping leads to onDestroy, which closes the socket.
                        stopService(new Intent(getApplication(), MsgPushService.class));

                        //华为推送;
                    } else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {

                        stopService(new Intent(getApplication(), MsgPushService.class));

                        //魅族推送;
                    } else if (Build.MANUFACTURER.equalsIgnoreCase("Meizu")) {

                        //魅族推送;
                        stopService(new Intent(getApplication(), MsgPushService.class));
                    } else {

                        // Stored in thread so a later reconnect can see that a reader is still
                        // alive and skip connecting.
                        thread = new Thread(null,doThread,"Push");
                        thread.start();

                        mHandler.removeCallbacks(heartBeatRunnable);
                        // The first heartbeat goes out 3000 ms after registering. Removing
                        // callbacks first leaves exactly one pending heartbeat runnable.
                        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                    }
                }
            }

        }else{

            LogUtil.d(TAG, "connect: 重新连接服务器 ");
            // The retry goes through handler, whose worker checks the reader thread under the lock
            // before calling connect again.
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);
        }
    }

    /**
     * Opens its own connection through the singleton. If SocketStart fails, nothing is sent, and
     * the caller in onStartCommand stops the service anyway.
     */
    private void logout(){
        socket = PushSocketThread.getInstance();
        LogUtil.d(TAG, "logout: "+HOST+" "+PORT+" "+master);
        if(socket.SocketStart(HOST,PORT,master)) {
            if(socket.isConnected()) {
                sendMsg(5);
            }
        }
    }

    /**
     * Codes 1, 2 and 5 write the register, heartbeat and logout frames. It returns false for a
     * null or disconnected socket, a failed write, or an IOException, which can only come from
     * isConnected or getDOS because the writes have their own catches. Any other code on a
     * connected socket returns true without writing.
     */
    private boolean sendMsg(int aciton){

        if(socket==null){
           return false;
        }

        try {
            if (socket.isConnected()) {

                dos = socket.getDOS();
                if(aciton == 1) {//注册;
                    LogUtil.d(TAG, "sendMsg: 注册");
                    try {
                        dos.write(ContentUtils.Register(master));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.d(TAG, "sendMsg: e "+e.getMessage());
                        return false;
                    }
                }else if(aciton == 2) {//心跳;
                    LogUtil.d(TAG, "sendMsg: 心跳");
                    try {
                        dos.write(ContentUtils.PushHeartbeat(master));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.d(TAG, "sendMsg: e "+e.getMessage());
                        return false;
                    }
                }else if(aciton == 5) {//注销;
                    LogUtil.d(TAG, "sendMsg: 注销");
                    try {
                        dos.write(ContentUtils.Logout(master));
                        // Logout stops the service on both the success and failure paths, so a
                        // failed write still ends it.
                        stopService(new Intent(getApplication(), MsgPushService.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                        stopService(new Intent(getApplication(), MsgPushService.class));
                        LogUtil.d(TAG, "sendMsg: e "+e.getMessage());
                        return false;
                    }
                }
            } else {

                LogUtil.d(TAG, "sendMsg: ");

                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d(TAG, "sendMsg: e "+e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Runs on the thread named "Push"; it returns only when ReceiveMsg leaves its loop through an
     * exception.
     */
    private Runnable doThread = new Runnable() {

        @Override
        public void run() {
            LogUtil.d(TAG, "run: running! ");
            ReceiveMsg();
        }

    };

    /**
     * Each frame is a 4-byte big-endian length followed by that many bytes of UTF-8 JSON. For
     * example, a length of 16 makes the inner loop read 16 bytes. The buffer starts at 1024 bytes,
     * grows to the largest frame seen and never shrinks.
     */
    private void ReceiveMsg(){

        DataInputStream ins = null;
        byte[] Data = new byte[1024];
        try {
            ins = new DataInputStream(socket.getDIS());
            while (true) {
                int length = ins.readInt();
                // 5120 * 1024 = 5,242,880 bytes. A larger length throws IllegalStateException,
                // which the final catch turns into a queued reconnect. A negative length skips the
                // read loop and produces an empty command, which fails JSON parsing.
                if (length > 5120 * 1024) throw new IllegalStateException("oom");

                if (Data.length < length)
                    Data = new byte[length];

                int cmd_len = 0;
                // read can return fewer bytes than requested, so the loop keeps going until the
                // frame is complete. At end of stream it stops with a partial frame, and the next
                // readInt then throws EOFException, an IOException.
                while (cmd_len < length) {
                    int once_len = ins.read(Data, cmd_len, length - cmd_len);
                    if (once_len == -1) break;
                    cmd_len += once_len;
                }
                // Decodes cmd_len bytes rather than length, so only the bytes actually received
                // are turned into text.
                String command = new String(Data, 0, cmd_len, "UTF-8");
                try {

                    LogUtil.d(TAG, "ReceiveMsg: command "+command);
                    JSONObject result = new JSONObject(command);

                    // Both "type" and "success" are required. If either is missing, a
                    // JSONException is thrown and a reconnect is queued, which finds this reader
                    // running and does nothing, and this loop keeps reading the same stream.
                    int action = result.getInt("type");
                    boolean reply = result.getBoolean("success");
                    // Reply types 1, 2 and 5 match the action codes sendMsg writes. Type 4 carries
                    // new messages, and any other type is ignored.
                    if (action == 0) {//Error
                        LogUtil.d(TAG, "ReceiveMsg: Error\n ");
                    }else if(action == 1){//注册回执
                        if(reply){
                            LogUtil.d(TAG, "ReceiveMsg: 注册回执成功\n ");
                        }else{
                            LogUtil.d(TAG, "ReceiveMsg: 注册回执失败 ： " );
                        }
                    }else if(action == 2){//心跳回执
                        if(reply){
                            LogUtil.d(TAG, "ReceiveMsg: 心跳回执成功\n ");
                        }else{
                            LogUtil.d(TAG, "ReceiveMsg: 心跳回执失败 ： \n ping 0" );
                        }
                    }else if(action == 4){//新消息接收
                        if(reply){
                            LogUtil.d(TAG, "ReceiveMsg: 新消息接受成功\n ");
                            // Only type-4 frames marked successful are passed on to notifications.
                            ConnectResponse(result);
                        }else{
                            LogUtil.d(TAG, "ReceiveMsg: 新消息接受失败 ： ");
                        }
                    }else if(action == 5){//注销
                        if(reply){
                            // A logout reply stops the service whether success is true or false,
                            // cancelling the heartbeat first.
                            mHandler.removeCallbacks(heartBeatRunnable);
                            stopService(new Intent(getApplication(), MsgPushService.class));
                            LogUtil.d(TAG, "ReceiveMsg: 注销成功\n ");
                        }else{
                            mHandler.removeCallbacks(heartBeatRunnable);
                            stopService(new Intent(getApplication(), MsgPushService.class));
                            LogUtil.d(TAG, "ReceiveMsg: 注销失败 ： ");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.d(TAG, "ReceiveMsg: e json "+e.getMessage());

                    handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);

                }
            }
        } catch(SocketException e){

            // SocketException has to be caught before IOException because it is a subclass. Every
            // catch below leaves the loop, so the reader thread ends and the queued reconnect
            // passes its alive check.
            e.printStackTrace();
            LogUtil.d(TAG, "ReceiveMsg: error "+e.getMessage());

            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);

        } catch (IOException e) {

            e.printStackTrace();
            LogUtil.d(TAG, "ReceiveMsg: error "+e.getMessage());

            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);

        } catch(OutOfMemoryError e){

            // OutOfMemoryError is an Error, not an Exception, so the final catch would not take
            // it; one case is allocating a buffer close to the 5 MiB limit.
            e.printStackTrace();
            LogUtil.d(TAG, "ReceiveMsg: error "+e.getMessage());

            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, "ReceiveMsg: error "+e.getMessage());

            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);

        }
    }

    /**
     * getJSONArray throws JSONException when "payloads" is missing or not an array. That exception
     * is caught here, so no notification is shown and, unlike a parse error in ReceiveMsg, no
     * reconnect is queued.
     */
    private void ConnectResponse(JSONObject result) {
        LogUtil.d(TAG, "ConnectResponse: result " + result);
        try {

            JSONArray array = result.getJSONArray("payloads");

            if (array != null) {

                int length = array.length();

                for (int i = 0; i < length; i++) {

                    JSONObject jsonObject = array.optJSONObject(i);

                    MessageEntity info = new MessageEntity();
                    // optString returns "" for a missing key, so a payload without title or
                    // content still produces a notification with empty text.
                    info.id = jsonObject.optString("id");
                    info.title = jsonObject.optString("title");
                    info.info = jsonObject.optString("content");
                    info.ctime = jsonObject.optString("time");
                    JSONObject object = jsonObject.optJSONObject("extra");

                    // Every payload raises a notification. Only those whose "extra" object has
                    // type "2" are also passed to saveData; optString turns a numeric 2 into "2",
                    // so both forms match.
                    showNotification(info);
                    if (object != null && !CommonUtil.isBlank(object.optString("type"))&&object.optString("type").equals("2")) {

                        saveData(info,master);
                    }
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The ChatMessage takes the user id from BaseApplication, while the master argument is only
     * logged. The sticky post keeps the latest MainMessage in EventBus, so a subscriber that
     * registers later still receives it.
     */
    private void saveData(MessageEntity info,String master) {

        LogUtil.d(TAG, "saveData: master "+master);
        LogUtil.d(TAG, "saveData: uid "+BaseApplication.getUserInfo().getId());

        ChatMessage mMessage = new ChatMessage();
        mMessage.setMaster(BaseApplication.getUserInfo().getId());
        mMessage.setTime(CommonUtil.getDateToString(info.ctime));
        mMessage.setFromusernick(info.title);
        mMessage.setFromuser(info.title);
        mMessage.setContent(info.info);
        mMessage.setType("friends_notice");

        MainMessage message = new MainMessage();
        message.setKey("friend_request");
        message.setValue(message.toJson(info));

        EventBus.getDefault().postSticky(message);
    }

    private void showNotification(MessageEntity entity) {
        Class chatClass = null;
        try {

            // The chat activity is looked up by name at run time. If it is missing, the intent has
            // no target, but the PendingIntent and notification are still built.
            chatClass = Class.forName("com.veltera.im.activity.IMChatActivity");

        } catch (ClassNotFoundException e) {

            e.printStackTrace();
        }

        Intent intent = new Intent();
        if (chatClass != null) {
            // The chat with the sender, named by the title as saveData does.
            UserInfo sender = new UserInfo();
            sender.setName(entity.title);
            intent.setClass(getApplicationContext(), chatClass).putExtra("userInfo", sender);
        }

        // A random request code keeps each PendingIntent separate, so FLAG_UPDATE_CURRENT does not
        // overwrite the intent of an earlier notification. From API 31 the mutability must be given.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager systemService = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            LogUtil.d(TAG, "notice: SDK >= 26");

            // High importance lets these notifications sound and appear as heads-up. The channel
            // is created again for every message; an existing id is reused.
            NotificationChannel channel = new NotificationChannel("velteraIM", "即时消息", NotificationManager.IMPORTANCE_HIGH);
            systemService.createNotificationChannel(channel);
            notification = new Notification.Builder(getApplicationContext())
                    .setChannelId("velteraIM")
                    .setTicker(entity.title)               //设置状态栏的显示的信息
                    .setContentTitle(entity.title)      //设置上下文内容
                    .setContentText(entity.info)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {

            LogUtil.d(TAG, "notice: SDK < 26");

            // Below API 26 there are no channels, so the compat builder sets the same fields
            // without one.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext());

            mBuilder.setTicker(entity.title);               //设置状态栏的显示的信息

            mBuilder.setContentTitle(entity.title);      //设置上下文内容

            mBuilder.setContentText(entity.info);      //设置上下文内容

            mBuilder.setSmallIcon(R.drawable.ic_launcher);

            mBuilder.setDefaults(Notification.DEFAULT_SOUND);

            mBuilder.setAutoCancel(true);

            mBuilder.setContentIntent(pendingIntent);

            notification = mBuilder.build();
        }

        // entity.id must parse as an int; a later message with the same id replaces the earlier
        // notification. A non-numeric id throws NumberFormatException, which is not a
        // JSONException, so it reaches ReceiveMsg's final catch, ends the reader and queues a
        // reconnect.
        systemService.notify(Integer.parseInt(entity.id), notification);//开始通知
    }

    /**
     * The service is constructed on the main thread, so this handler posts to the main looper; it
     * carries only heartBeatRunnable.
     */
    private Handler mHandler = new Handler();
    /**
     * A new thread is started for each beat because the write is socket I/O. On success it
     * schedules the next beat 3000 ms later; on failure it cancels beats and queues a reconnect
     * instead.
     */
    public class HeartBeatThread extends Thread {

        @Override
        public void run() {
            super.run();
            // 发送心跳
            if (sendMsg(2)) {
                mHandler.removeCallbacks(heartBeatRunnable);
                mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                LogUtil.d(TAG, "run: 发送心跳成功");
            } else {
                mHandler.removeCallbacks(heartBeatRunnable);
                handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);
                LogUtil.d(TAG, "run: 发送心跳失败");
            }
        }
    }

    /**
     * Runs on the main looper and only starts a HeartBeatThread, which keeps the socket write off
     * the main thread.
     */
    private Runnable heartBeatRunnable = new Runnable() {

        @Override
        public void run() {
            new HeartBeatThread().start();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.d(TAG, "onDestroy: ");

        if(pushReceiver!=null) {
            localBroadcastManager.unregisterReceiver(pushReceiver);
        }

        // Cleared before the socket is closed. Closing makes the reader fail and queue a
        // reconnect, and that worker then meets the cleared master at its blank check.
        master = null;

        mHandler.removeCallbacks(heartBeatRunnable);

        if(socket!=null) {

            // AllClose runs on its own thread so that any socket I/O it does stays off the main
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    socket.AllClose();
                }
            }).start();
        }
    }

    /**
     * Registered in onCreate for the "send_chatmessage" local broadcast only.
     */
    private class MsgPushReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                String action = intent.getAction();

                LogUtil.d(TAG, "onReceive: action "+action);

                if (action.equals("send_chatmessage")) {

                    intent.getExtras();
                }
            }
        }
    }

    /**
     * Toasts must be shown from a looper thread, so the call is posted to the main looper and can
     * be made from worker threads. ""+tips turns a null argument into the text "null".
     */
    private void ToasthowShort(String tips){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(getApplicationContext(),""+tips);
            }
        });
    }
}
