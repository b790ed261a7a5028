/*
 * Stand-in for the APICloud engine's ExternalActivity (the engine is a host program that can't be
 * had here). It shows the page named by the `startUrl` extra in a WebView. The page asks for native
 * work with `uzmap.accessNative(name, extraJson)` (a JavaScript interface); the request becomes a
 * UZModuleContext {"name", "extra"} handed to onHtml5AccessRequest on the main thread. Events go
 * back with sendEventToHtml5, which calls the page's `window.uzmapEvent(name, json)`.
 */
package com.uzmap.pkg.openapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.LinkedBlockingQueue;

public class ExternalActivity extends Activity {

    /** An event sent to the page. */
    public static class Html5Event {
        public final String name;
        public final JSONObject json;

        Html5Event(String name, JSONObject json) {
            this.name = name;
            this.json = json;
        }
    }

    /** Every event sent to the page, oldest first (tests and tools read it). */
    public final LinkedBlockingQueue<Html5Event> sentEvents = new LinkedBlockingQueue<>();

    private PageView pageView;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageView = new PageView(this);
        pageView.getSettings().setJavaScriptEnabled(true);
        pageView.getSettings().setAllowFileAccess(true);
        pageView.getSettings().setDomStorageEnabled(true);
        pageView.setWebViewClient(new WebViewClient());
        pageView.addJavascriptInterface(new Bridge(), "uzmap");
        setContentView(pageView);
        String startUrl = getIntent().getStringExtra("startUrl");
        if (startUrl != null) {
            pageView.loadUrl(startUrl);
        }
    }

    /** A page's access request; answer true when handled. */
    protected boolean onHtml5AccessRequest(WebViewProvider webViewProvider, UZModuleContext moduleContext) {
        return false;
    }

    /** Sends an event to the page; safe from any thread. */
    public void sendEventToHtml5(String name, JSONObject json) {
        final JSONObject value = json != null ? json : new JSONObject();
        sentEvents.add(new Html5Event(name, value));
        final String script = "window.uzmapEvent && window.uzmapEvent(" + JSONObject.quote(name) + ", " + value + ");";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pageView != null) {
                    pageView.evaluateJavascript(script, null);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (pageView != null) {
            pageView.destroy();
            pageView = null;
        }
        super.onDestroy();
    }

    /** The page's view: the provider handed to each request. */
    private static class PageView extends WebView implements WebViewProvider {
        PageView(Context context) {
            super(context);
        }
    }

    /** What the page calls: uzmap.accessNative(name, extraJson). */
    public class Bridge {
        @JavascriptInterface
        public void accessNative(String name, String extra) {
            final JSONObject params = new JSONObject();
            try {
                params.put("name", name);
                params.put("extra", extra == null || extra.isEmpty() ? new JSONObject() : new JSONObject(extra));
            } catch (JSONException e) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onHtml5AccessRequest(pageView, new UZModuleContext(params, null));
                }
            });
        }
    }
}
