/*
 * Checks under Robolectric that SendRequest's calls post to the IM server started by StubServers.
 * It also checks that each call reports to a StringCallback in the order onBefore, then onResponse
 * or onError, then onAfter, all on the main looper. Each test wraps the call in an anonymous
 * Recorder whose send makes the request. run fires it and drives the main looper until onAfter is
 * recorded, then checks the main-thread flag. A refused login counts as a response, while a 404 or
 * a failed connection counts as an error.
 */
package com.misarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.misarex.callbacks.StringCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import server.StubServers;

/** A call posts its form to the IM server and reports onBefore, onResponse or onError, onAfter on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class SendRequestTest {

    @Before
    public void setUp() {
        StubServers.startOnce();
    }

    @Test
    public void loginAnswersWithTheSeededUserOrTheServersMsg() throws Exception {
        // The refused login below uses the same account, so the only difference between the two
        // answers is the password.
        Recorder callback = run(new Recorder() {
            void send() {
                SendRequest.loin("13800000001", "123456", this);
            }
        });

        assertEquals(Arrays.asList("before", "response", "after"), callback.events);
        assertEquals("POST", callback.request.method());
        assertEquals("/login/login", callback.request.url().encodedPath());
        JSONObject answer = new JSONObject(callback.response);
        assertTrue(answer.getBoolean("success"));
        JSONObject user = answer.getJSONObject("data");
        assertEquals("10001", user.getString("id"));
        assertEquals("张三", user.getString("name"));
        assertEquals("token_zhangsan_10001", user.getString("token"));

        // A refused login still reaches onResponse, with the server's msg.
        Recorder refused = run(new Recorder() {
            void send() {
                SendRequest.loin("13800000001", "wrong", this);
            }
        });
        assertEquals(Arrays.asList("before", "response", "after"), refused.events);
        answer = new JSONObject(refused.response);
        assertFalse(answer.getBoolean("success"));
        assertEquals("密码错误", answer.getString("msg"));
    }

    @Test
    public void unknownEndpointAndUnreachableServerGoToOnError() throws Exception {
        Recorder notFound = run(new Recorder() {
            void send() {
                SendRequest.fetchToken("http://im-api.example:10001/no/such/endpoint", this);
            }
        });
        // A 404 goes to onError, not onResponse, and the status code appears in the exception's
        // message.
        assertEquals(Arrays.asList("before", "error", "after"), notFound.events);
        assertTrue(notFound.error.getMessage(), notFound.error.getMessage().contains("404"));

        Recorder unreachable = run(new Recorder() {
            void send() {
                // Port 1 on the loopback address is expected to refuse the connection; even that
                // failure must end with onAfter.
                SendRequest.fetchToken("http://127.0.0.1:1/", this);
            }
        });
        assertEquals(Arrays.asList("before", "error", "after"), unreachable.events);
    }

    /** Sends the request and runs the main looper until onAfter (5 s at most). */
    private static Recorder run(Recorder callback) throws InterruptedException {
        callback.send();
        // 100 rounds of 50 ms give the 5 s limit. Each round idles the main looper so callbacks
        // posted from the network thread get to run. If onAfter never arrives, the loop just ends
        // and the test's event-order assertion fails.
        for (int i = 0; i < 100 && !callback.events.contains("after"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked after the loop, so a callback on another thread fails the test even when the
        // order of events is right.
        assertTrue("main thread only", callback.onMainThread);
        return callback;
    }

    /** Records the order of the calls and whether each came on the main thread. */
    abstract static class Recorder extends StringCallback {
        final List<String> events = new ArrayList<>();
        boolean onMainThread = true;
        Request request;
        String response;
        Exception error;

        abstract void send();

        private void record(String event) {
            // AND-ing keeps the flag false once any single callback came from outside the main
            // looper.
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            events.add(event);
        }

        @Override
        public void onBefore(Request request, int id) {
            this.request = request;
            record("before");
        }

        @Override
        public void onResponse(String response, int id) {
            this.response = response;
            record("response");
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            error = e;
            record("error");
        }

        @Override
        public void onAfter(int id) {
            record("after");
        }
    }
}
