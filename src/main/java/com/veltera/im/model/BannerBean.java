/*
 * Holds a parsed banner answer: success flags the result, and data holds items whose only field is
 * an image, read through getters alone.
 */
package com.veltera.im.model;

import java.util.List;

/**
 * Answer of web/banner/getBannerList.
 */
public class BannerBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
