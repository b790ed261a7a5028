/*
 * Stand-in for the Aliyun VOD short-video upload SDK (com.alibaba.sdk.android.vod.upload, a cloud
 * service that is not available here): 
 * the title, description and category of the video being uploaded.
 */
package com.alibaba.sdk.android.vod.upload.model;

public class SvideoInfo {

    private String title;
    private String desc;
    private int cateId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }
}
