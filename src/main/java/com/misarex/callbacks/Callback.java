package com.misarex.callbacks;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of an OkHttpUtils request. parseNetworkResponse runs on OkHttp's thread; every other
 * method is called on the main thread.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
