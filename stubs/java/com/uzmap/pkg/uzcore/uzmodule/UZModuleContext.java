/*
 * Stand-in for the APICloud engine's UZModuleContext (the engine is a host program that can't be
 * had here). It carries the parameters a page passed with a request and hands what a module
 * answers through success(...) back to whoever delivered the request.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {

    /** Receives a module's answer; the engine would turn it into the page's callback. */
    public interface ResultListener {
        void onSuccess(JSONObject ret, boolean delete);
    }

    private final JSONObject params;
    private final ResultListener listener;

    public UZModuleContext(JSONObject params, ResultListener listener) {
        this.params = params != null ? params : new JSONObject();
        this.listener = listener;
    }

    public String optString(String name) {
        return params.optString(name);
    }

    public JSONObject optJSONObject(String name) {
        return params.optJSONObject(name);
    }

    public boolean isNull(String name) {
        return params.isNull(name);
    }

    public int optInt(String name, int fallback) {
        return params.optInt(name, fallback);
    }

    public double optDouble(String name, double fallback) {
        return params.optDouble(name, fallback);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return params.optBoolean(name, fallback);
    }

    public void success(JSONObject ret, boolean delete) {
        if (listener != null) {
            listener.onSuccess(ret, delete);
        }
    }
}
