/*
 * Holds the parsed function grid: success flags the answer, and data lists items with a display
 * name, an icon and a redirect, all read-only. getData is null until the list is filled.
 */
package com.veltera.im.model;

import java.util.List;

/**
 * Answer of web/functionPort/list: the function grid of the home tab.
 */
public class FunctionBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String icon;
        private String redirect;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getRedirect() {
            return redirect;
        }
    }
}
