package com.veltera.baseim.manager;

import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.model.UserInfo;

public class DBManager {

    /** The logged-in user (the application's one user store). */
    public static UserInfo getUserInfo() {
        return BaseApplication.getUserInfo();
    }
}
