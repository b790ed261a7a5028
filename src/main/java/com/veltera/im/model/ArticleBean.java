/*
 * Holds a parsed article list, in which each DataBean carries an id, title, author name, cover,
 * comment and read counts, and ctime. There are no setters, and getData returns null until data is
 * filled.
 */
package com.veltera.im.model;

import java.util.List;

/**
 * Answer of web/article/getPagerArticleByCid: the articles of the home feed.
 */
public class ArticleBean {

    private List<DataBean> data;

    /**
     * Returns the list itself rather than a copy, so a caller's changes show in the bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private long ctime;
        private String userName;
        private int commentNum;
        private int readNum;
        private String cover;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public long getCtime() {
            return ctime;
        }

        public String getUserName() {
            return userName;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getReadNum() {
            return readNum;
        }

        public String getCover() {
            return cover;
        }
    }
}
