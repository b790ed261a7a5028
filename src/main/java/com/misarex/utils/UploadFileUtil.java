/*
 * Uploads one file to URL_UPLOAD_FILES on a new thread and reports the outcome through
 * UploadCallBack. Success requires an OK ResultData whose data string is JSON with a non-blank ok
 * field, and that value is passed to uploadSuccess. Every other outcome, exceptions included, goes
 * to uploadError.
 */
package com.misarex.utils;

import com.loopj.android.http.RequestParams;
import com.misarex.asynchttp.APIHttp;
import com.misarex.asynchttp.APIUrls;
import com.misarex.asynchttp.ResultData;
import com.misarex.asynchttp.ResultManager;
import com.veltera.baseim.utils.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UploadFileUtil {

    /**
     * 上传回调
     */
    public interface UploadCallBack{
        void uploadSuccess(String url);
        void uploadError(String errorMsg);
    }


    private static  List<String> mUrls = new ArrayList<>();
    private  static String mUrl = "";

    /**在新线程中上传文件，成功后回调上传后的文件地址*/
    public static void uploadFile(final File file, final UploadCallBack callBack){


        // Each call starts its own thread, and both callbacks run on that worker thread, so a
        // caller that updates the UI must switch threads itself.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RequestParams params = new RequestParams();
                try {
                    params.put("file", file);
                    ResultData mResultData = APIHttp.uploadFile(APIUrls.URL_UPLOAD_FILES, params);
                    if(ResultManager.isOk(mResultData)) {
                        // getString throws JSONException when ok is absent, and the catch turns
                        // that into uploadError with the exception message.
                        JSONObject object = new JSONObject((String) mResultData.getData());
                        String OkUrl =  object.getString("ok");
                        if(!CommonUtil.isBlank(OkUrl)){
                            callBack.uploadSuccess(OkUrl);
                        }else{
                            callBack.uploadError(OkUrl);
                        }
                    }else{
                        callBack.uploadError((String) mResultData.getData());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    callBack.uploadError(e.getMessage());
                }
            }
        }).start();
    }
}
