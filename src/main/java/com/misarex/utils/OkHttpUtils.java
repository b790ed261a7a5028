/*
 * All requests share one OkHttpClient held by a lazily made singleton. RequestBuilder collects the
 * method, URL, text fields and file parts, and build() turns them into a GET, a URL-encoded form
 * POST or a multipart POST. RequestCall.execute posts onBefore, enqueues the call, lets the
 * callback parse the answer off the main thread and posts the outcome back. Every callback goes
 * through one main-thread Handler, so onBefore comes first and onAfter last.
 */
package com.misarex.utils;

import android.os.Handler;
import android.os.Looper;

import com.misarex.callbacks.Callback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp wrapper: post()/get() build a request, build().execute(callback) runs it on OkHttp's
 * dispatcher and reports onBefore, onResponse or onError, then onAfter on the main thread.
 */
public class OkHttpUtils {

    private static OkHttpUtils mInstance;

    /**
     * One client serves every call, so its connection pool and threads are shared.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient();

    /**
     * Synchronized so two threads cannot each make an instance and a client.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    public static RequestBuilder post() {
        return new RequestBuilder("POST");
    }

    public static RequestBuilder get() {
        return new RequestBuilder("GET");
    }

    public static class RequestBuilder {
        private String method;
        private String url;
        /**
         * Insertion order is kept, so fields go out in the order added; a repeated key replaces
         * the value in its first position.
         */
        private Map<String, String> params = new LinkedHashMap<>();
        private List<MultipartBody.Part> files = new ArrayList<>();

        RequestBuilder(String method) {
            this.method = method;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder params(Map<String, String> params) {
            this.params.putAll(params);
            return this;
        }

        public RequestBuilder addParams(String key, String val) {
            params.put(key, val);
            return this;
        }

        public RequestBuilder addFile(String name, String filename, File file) {
            // The type comes from the file name, e.g. photo.png gives image/png; an unknown
            // extension falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(filename);
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            files.add(MultipartBody.Part.createFormData(name, filename, RequestBody.create(mediaType, file)));
            return this;
        }

        public RequestCall build() {
            Request.Builder builder = new Request.Builder().url(url);
            // A GET sends neither params nor files; they are not added to the URL.
            if (method.equals("GET")) {
                return new RequestCall(builder.get().build());
            }
            RequestBody body;
            // Without files, fields are URL-encoded; for example, a=1 and b=x gives a=1&b=x.
            if (files.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
                body = form.build();
            } else {
                // Any file switches the body to multipart/form-data, with text parts first and
                // file parts after.
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> e : params.entrySet()) {
                    multipart.addFormDataPart(e.getKey(), e.getValue());
                }
                for (MultipartBody.Part part : files) {
                    multipart.addPart(part);
                }
                body = multipart.build();
            }
            return new RequestCall(builder.post(body).build());
        }
    }

    public static class RequestCall {
        private Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(final Callback<T> callback) {
            // The id is always 0 for every callback of this call.
            final int id = 0;
            final Handler handler = new Handler(Looper.getMainLooper());
            // This is posted before enqueueing, so on the main thread onBefore runs ahead of any
            // result posted later to the same Handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBefore(request, id);
                }
            });
            getInstance().mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendFail(handler, call, e, callback, id);
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        // A non-2xx status skips parsing and reports an IOException naming the
                        // code.
                        if (!response.isSuccessful()) {
                            sendFail(handler, call, new IOException("request failed, response's code is : " + response.code()), callback, id);
                            return;
                        }
                        // Parsing runs on OkHttp's thread, so file writes and JSON work stay off
                        // the main thread; it must read everything it needs before the finally
                        // block closes the response.
                        final T result = callback.parseNetworkResponse(response, id);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, id);
                                callback.onAfter(id);
                            }
                        });
                    } catch (Exception e) {
                        // Parse failures, such as Gson or cast errors, also reach onError.
                        sendFail(handler, call, e, callback, id);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private static void sendFail(Handler handler, final Call call, final Exception e, final Callback callback, final int id) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // onError and onAfter share one Runnable, so onAfter always follows the error.
                    callback.onError(call, e, id);
                    callback.onAfter(id);
                }
            });
        }
    }
}
