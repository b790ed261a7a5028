/*
 * Stand-in for the Aliyun VOD short-video upload SDK (com.alibaba.sdk.android.vod.upload, a cloud
 * service that is not available here): 
 * what one upload needs: the files, the STS credentials and the settings.
 */
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

public class VodSessionCreateInfo {

    public String imagePath;
    public String videoPath;
    public String accessKeyId;
    public String securityToken;
    public SvideoInfo svideoInfo;
    public long partSize = 1024 * 1024;
    public VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig();

    public static class Builder {
        private final VodSessionCreateInfo info = new VodSessionCreateInfo();

        public Builder setImagePath(String imagePath) {
            info.imagePath = imagePath;
            return this;
        }

        public Builder setVideoPath(String videoPath) {
            info.videoPath = videoPath;
            return this;
        }

        public Builder setAccessKeyId(String accessKeyId) {
            info.accessKeyId = accessKeyId;
            return this;
        }

        /**
         * This stub drops the access key secret, and likewise the request ID, expiry time and
         * transcode flag set below, whereas the real builder keeps them for the upload session.
         */
        public Builder setAccessKeySecret(String accessKeySecret) {
            return this;
        }

        public Builder setSecurityToken(String securityToken) {
            info.securityToken = securityToken;
            return this;
        }

        public Builder setRequestID(String requestID) {
            return this;
        }

        public Builder setExpriedTime(String expriedTime) {
            return this;
        }

        public Builder setIsTranscode(boolean isTranscode) {
            return this;
        }

        public Builder setSvideoInfo(SvideoInfo svideoInfo) {
            info.svideoInfo = svideoInfo;
            return this;
        }

        public Builder setPartSize(long partSize) {
            info.partSize = partSize;
            return this;
        }

        public Builder setVodHttpClientConfig(VodHttpClientConfig vodHttpClientConfig) {
            info.vodHttpClientConfig = vodHttpClientConfig;
            return this;
        }

        public VodSessionCreateInfo build() {
            return info;
        }
    }
}
