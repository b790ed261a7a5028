/*
 * Stand-in for the Aliyun VOD short-video upload SDK (com.alibaba.sdk.android.vod.upload, a cloud
 * service that is not available here): 
 * the title of the video being uploaded (its description and category are not kept).
 */
package com.alibaba.sdk.android.vod.upload.model;

public class SvideoInfo {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
    }

    public void setCateId(int cateId) {
    }
}
