/*
 * Holds parsed group information as a tree of nested beans. DataBean carries the group's id, name,
 * icon and notice, its creator as a CreatUserBean, and its members as UserListBean entries that
 * hold only an id. Every class is Serializable, so the whole tree can travel as an Intent extra.
 * Any new field type must be Serializable too, or serializing fails.
 */
package com.veltera.im.model;

import java.io.Serializable;
import java.util.List;

/**
 * A chat group as chat/loadChatGroupInfo answers it; passed to the announcement screen as the
 * "groupInfo" extra.
 */
public class GroupInfoEntity implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The nested classes are static, so each one serializes without an enclosing GroupInfoEntity
     * instance.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String icon;
        private String notice;
        private CreatUserBean creatUser;
        private List<UserListBean> userList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getNotice() {
            return notice;
        }

        public CreatUserBean getCreatUser() {
            return creatUser;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }
    }

    public static class CreatUserBean implements Serializable {
        private String id;
        private String icon;
        private String name;
        private long ctime;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public long getCtime() {
            return ctime;
        }
    }

    public static class UserListBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
