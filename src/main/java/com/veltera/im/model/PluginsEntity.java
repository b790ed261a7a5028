package com.veltera.im.model;

/**
 * A plug-in (widget) of the plug-in list.
 */
public class PluginsEntity {

    public static class DataBean {
        private String id;
        private String version;

        public String getId() {
            return id;
        }

        public String getVersion() {
            return version;
        }
    }
}
