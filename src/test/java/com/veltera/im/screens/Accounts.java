package com.veltera.im.screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.application.ImApplication;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Random;
import java.util.concurrent.Callable;

import okhttp3.Call;

/**
 * Users of the IM server stand-in for the screen tests (seed in stubs/java/server/ImServer.java):
 * a seeded user logged in, or a fresh one registered for a test that changes its account.
 */
final class Accounts {

    /** 张三 (10001): friends Alice, Bob, 李四, 王五 (Carol blocked); creator of groups 366 and 101; 10000 fen. */
    static final String ZHANGSAN = "13800000001";
    /** 李四 (10002): creator of group 361, member of 366 and 101. */
    static final String LISI = "13800000002";
    static final String PASSWORD = "123456";

    private static final Random random = new Random();

    private Accounts() {
    }

    interface Request {
        void send(StringCallback callback);
    }

    /** Sends a request through the app's SendRequest and waits for the server's answer. */
    static JSONObject answer(Request request) throws Exception {
        final String[] body = new String[1];
        request.send(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                body[0] = "{\"success\":false,\"msg\":\"" + e + "\"}";
            }

            @Override
            public void onResponse(String response, int id) {
                body[0] = response;
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return body[0] != null;
            }
        });
        return new JSONObject(body[0]);
    }

    /** Logs a seeded user in and makes him the app's current user. */
    static UserInfo login(final String phone) throws Exception {
        JSONObject obj = answer(new Request() {
            public void send(StringCallback callback) {
                SendRequest.loin(phone, PASSWORD, callback);
            }
        });
        assertTrue(obj.toString(), obj.getBoolean("success"));
        UserInfo user = UserInfo.getInstanceFromJson(obj.getJSONObject("data"));
        ImApplication.setUserInfo(user);
        return user;
    }

    /** Registers a new user (no friends, no groups, no money) and makes him the current user. */
    static UserInfo registerNew() throws Exception {
        final String phone = "139" + String.format("%08d", random.nextInt(100000000));
        final JSONObject code = answer(new Request() {
            public void send(StringCallback callback) {
                SendRequest.createAuthCodeOnReg(phone, callback);
            }
        });
        assertTrue(code.toString(), code.getBoolean("success"));
        JSONObject obj = answer(new Request() {
            public void send(StringCallback callback) {
                SendRequest.userRegister(phone, PASSWORD, code.optString("data"), callback);
            }
        });
        assertTrue(obj.toString(), obj.getBoolean("success"));
        UserInfo user = UserInfo.getInstanceFromJson(obj.getJSONObject("data"));
        ImApplication.setUserInfo(user);
        return user;
    }

    /** Clears what screens leave behind in the app-wide EventBus. */
    static void clearEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Runs the main looper until the condition holds (HTTP answers come on OkHttp's threads), 5 s at most. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, 5000);
    }

    static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }
}
