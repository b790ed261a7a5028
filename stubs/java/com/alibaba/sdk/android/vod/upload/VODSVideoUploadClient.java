/*
 * Stand-in for the Aliyun VOD short-video upload SDK (com.alibaba.sdk.android.vod.upload, a cloud
 * service that is not available here): 
 * the upload client.
 */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

public interface VODSVideoUploadClient {

    void init();

    void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback);

    void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime);

    void pause();

    void resume();

    void cancel();

    void release();
}
