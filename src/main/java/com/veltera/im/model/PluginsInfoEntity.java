package com.veltera.im.model;

/**
 * Answer of the plug-in info request: where the plug-in's widget zip is downloaded from.
 */
public class PluginsInfoEntity {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String address;

        public String getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }
    }
}
