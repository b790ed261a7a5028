/*
 * Posts form data or files with SyncHttpClient and turns the answer into a ResultData.
 */
package com.misarex.asynchttp;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.HashMap;

import cz.msebera.android.httpclient.Header;

/**
 * Synchronous requests for worker threads: the call returns when the answer is in.
 */
public class APIHttp {

    public static ResultData post(String url, HashMap<String, String> params) {
        return request(url, new RequestParams(params));
    }

    public static ResultData uploadFile(String url, RequestParams params) {
        return request(url, params);
    }

    private static ResultData request(String url, RequestParams params) {
        // A one-slot array lets the anonymous handler pass its result out through a captured final
        // local.
        final ResultData[] result = new ResultData[1];
        // SyncHttpClient runs the handler on this thread before post returns, so result[0] is
        // filled by then; if neither callback ran, it stays null.
        new SyncHttpClient().post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                result[0] = new ResultData(statusCode, responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // When there is no body, the throwable's text is kept instead.
                result[0] = new ResultData(statusCode, responseString != null ? responseString : String.valueOf(throwable));
            }
        });
        return result[0];
    }
}
