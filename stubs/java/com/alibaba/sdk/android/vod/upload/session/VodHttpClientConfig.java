/*
 * Stand-in for the Aliyun VOD short-video upload SDK (com.alibaba.sdk.android.vod.upload, a cloud
 * service that is not available here): 
 * retry count and timeouts of the upload requests.
 */
package com.alibaba.sdk.android.vod.upload.session;

public class VodHttpClientConfig {

    public int maxRetryCount = 2;
    public int connectionTimeout = 15000;
    public int socketTimeout = 15000;

    public static class Builder {
        private final VodHttpClientConfig config = new VodHttpClientConfig();

        public Builder setMaxRetryCount(int maxRetryCount) {
            config.maxRetryCount = maxRetryCount;
            return this;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            config.connectionTimeout = connectionTimeout;
            return this;
        }

        public Builder setSocketTimeout(int socketTimeout) {
            config.socketTimeout = socketTimeout;
            return this;
        }

        public VodHttpClientConfig build() {
            return config;
        }
    }
}
