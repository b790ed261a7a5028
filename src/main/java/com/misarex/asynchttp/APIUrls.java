/*
 * Holds the server endpoint addresses the client calls, each as a public static final string made
 * by appending a relative path to one base address. The base is passed through the aliases
 * URL_DOMAIN, URL_DOWNLOAD and URL_CHAT_DOMAIN: user, friend, notice, red-envelope, storage and
 * plugin paths hang off URL_DOMAIN, and group-chat paths hang off URL_CHAT_DOMAIN. The
 * service-description and privacy pages are the only endpoints written as full addresses of their
 * own. There is no state and no call order; callers read the fields directly, as FileUtils and
 * UploadFileUtil do with URL_UPLOAD_FILES. URL_STORAGE_CreateSecurityToken ends in a query key, so
 * its caller must append the session value.
 */
package com.misarex.asynchttp;

/**
 * Every field is a constant expression built from literals and other constants, so javac copies
 * the values into each class that reads them. Editing an address here therefore takes effect only
 * once those callers are recompiled as well.
 */
public class APIUrls {

    /**
     * Base for every relative endpoint below. The paths are appended with no separator of their
     * own, so this value must keep its trailing slash. Without it, URL_UPLOAD_FILES would become
     * the port number immediately followed by storage/handle, with no slash between them. The
     * scheme is plain http with an explicit port.
     */
    public final static String SERVICE_URL = "http://im-server.example:10001/";

    /**
     * Alias through which most endpoints are built. Repointing it moves those endpoints and
     * URL_CHAT_DOMAIN together, while URL_DOWNLOAD still follows SERVICE_URL directly.
     */
    public final static String URL_DOMAIN = SERVICE_URL;

    /**
     * Same value as SERVICE_URL, but taken from it directly rather than through URL_DOMAIN, so it
     * keeps the original base if only URL_DOMAIN is changed.
     */
    public final static String URL_DOWNLOAD = SERVICE_URL;

    /**
     * Base for the group-chat endpoints and the other-user profile endpoint, all of whose paths
     * start with chat/. Because it is taken from URL_DOMAIN it resolves to the same server. Giving
     * it a separate value is what would route those calls elsewhere without moving the rest.
     */
    public final static String URL_CHAT_DOMAIN = URL_DOMAIN;

    /**
     * Resolves to the base followed by chat/isInChatGroup. It sits beside the base aliases rather
     * than among the group-chat constants further down, but it is built the same way.
     */
    public final static String ChatGroup_ISINCHATGROUP = URL_CHAT_DOMAIN + "chat/isInChatGroup";

    /**
     * 服务说明页面
     */
    public final static String URL_SERVICE = "http://download.im-server.example/service.html";

    /**
     * 隐私协议
     */
    public final static String URL_PROTOCOL = "http://download.im-server.example/protocol.html";


    /**
     * 获取用户的listByType
     */
    public final static String getListByType = URL_DOMAIN + "dictionary/getListByType";

    /**
     * 设置用户添加方式，是否验证和搜索登录名
     */
    public final static String URL_POST_USER_ADD_FRIENDS_SETTING = URL_DOMAIN + "web/user/updateUserAddFriendsSetting";


    /**
     * 退出当前登录账号
     */
    public final static String logout = URL_DOMAIN + "web/user/logout";

    /**
     * 添加通讯录
     */
    public final static String URL_POST_COMMUNICATE = URL_DOMAIN + "web/communicate/add";

    /**
     * 推送
     */
    public final static String URL_POST_PUSH_PUSH = URL_DOMAIN + "push/push";

    /**
     * 获取版本信息
     */
    public final static String URL_POST_NEW_VERSION = URL_DOMAIN + "web/version/getNewVersionList";


    /**
     * 系统资讯
     */
    public final static String URL_POST_SYSTEM_GETSYSTEMINFO = URL_DOMAIN + "system/getSystemInfo";

    /**
     * 系统资讯
     */
    public final static String URL_POST_SYSTEM_GETNEWSSYSTEMINFO = URL_DOMAIN + "system/getNewsSystemInfo";

    /**
     * 拉取分类列表
     */
    public final static String URL_POST_FUNCTION_PORT = URL_DOMAIN + "web/functionPort/list";

    /**
     * 分类列表
     */
    public final static String URL_POST_PAGER_ARTICLE = URL_DOMAIN + "web/article/getPagerArticleByCid";

    /**
     * 轮播图
     */
    public final static String URL_POST_BANNER_LIST = URL_DOMAIN + "web/banner/getBannerList";

    /**
     * 全部插件
     */
    public final static String URL_POST_PLUGINS_ALLLISET = URL_DOMAIN + "plugins/getAllList";

    /**
     * 推荐插件
     */
    public final static String URL_POST_PLUGINS_LIST_HOME = URL_DOMAIN + "plugins/getPluginsListByHome";

    /**
     * 插件详情
     */
    public final static String URL_POST_PLUGINSINFO = URL_DOMAIN + "plugins/getPluginsInfo";

    /**
     * 插件详情
     */
    public final static String URL_POST_PLUGINS_PLUGINSINFO = URL_DOMAIN + "plugins/getPluginsInfo";

    /**
     * 批量推送
     */
    public final static String URL_POST_PUSH_BATCHPUSH = URL_DOMAIN + "push/batchPush";

    /**
     * 手机号登录接口
     */
    public final static String URL_POST_USER_LOGIN_PHONE = URL_DOMAIN + "login/login";
    /**
     * 验证码生成
     */
    public final static String URL_POST_USER_CREATE_AUTHCODE = URL_DOMAIN + "register/createAuthCodeOnReg";
    /**
     * 忘记密码验证码生成
     */
    public final static String URL_POST_USER_CREATE_FORGOT_AUTHCODE = URL_DOMAIN + "web/user/createForgotAuthCode";
    /**
     * 注册账号（手机号）带验证码
     */
    public final static String URL_POST_USER_PHONE_REGISTER_USER = URL_DOMAIN + "register/registerByPhoneAndPassword";
    /**
     * 注册账号（手机号）
     */
    public final static String URL_POST_USER_PHONE_REGISTER = URL_DOMAIN + "user/register";

    //验证支付密码
    public final static String URL_POST_USER_CHECK_PAYPWD = URL_DOMAIN + "wallet/checkPayPassword";

    /**
     * 验证验证码的合法性
     */
    public final static String URL_POST_USER_VERIFY_CODE = URL_DOMAIN + "user/verifyCode";

    /**
     * 通过登录密码设置支付密码
     */
    public final static String URL_POST_USER_UPDATE_PAYPWD = URL_DOMAIN + "user/updatePayPasswordByPassword";

    /**
     * 通过验证码和登录密码修改登录密码
     */
    public final static String URL_POST_USER_UPDATE_PASSWORD = URL_DOMAIN + "web/user/updatePasswordAndLogin";

    /**
     * 忘记密码
     */
    public final static String URL_POST_USER_FORGOT_PASSWORD = URL_DOMAIN + "web/user/forgotPassword";


    /**
     * 获取Token
     */
    public final static String URL_POST_USER_GETMINITOKEN = URL_DOMAIN + "user/getMiniToken";

    /**
     * 获取用户列表
     */
    public final static String URL_POST_USER_LIST = URL_DOMAIN + "user/getSimpleUserList";

    /**
     * 获取用户信息
     */
    public final static String URL_POST_USER_LOAD_USERINFO = URL_DOMAIN + "web/user/getUserInfo";

    /**
     * 获取他人用户信息
     */
    public final static String URL_POST_USER_LOAD_OTHER_USERINFO = URL_CHAT_DOMAIN + "chat/getChatGroupUserInfo";

    /**
     * 更新用户信息
     */
    public final static String URL_POST_USER_UPDATE_USERINFO = URL_DOMAIN + "web/user/updateUserInfo";

    /**
     * 更新用户聊天号
     */
    public final static String URL_POST_USER_UPDATE_USERNUM = URL_DOMAIN + "web/user/updateUserChatNickId";

    /**
     * 获取所有的区域
     */
    public final static String URL_GET_AREA_GET_ALLAREA_LISET = URL_DOMAIN + "area/getAllAreaList";


    /**
     * 获取好友列表
     */
    public final static String URL_POST_FRIENDS_GET_FRIENDSLIST = URL_DOMAIN + "friends/getFriendsList";

    /**
     * 获取新的好友列表
     */
    public final static String URL_POST_FRIENDS_GET_NEW_FRIENDSLIST = URL_DOMAIN + "friends/getNewsFriendsList";
    /**
     * 获取黑名单列表
     */
    public final static String URL_POST_FRIENDS_GET_BLOCKLIST = URL_DOMAIN + "friends/getBlockList";

    /**
     * 添加好友
     */
    public final static String URL_POST_FRIENDS_ADD_FRIENDS = URL_DOMAIN + "friends/addFriends";

    /**
     * 删除好友
     */
    public final static String URL_POST_FRIENDS_DEL_FRIENDS = URL_DOMAIN + "friends/delFriends";

    /**
     * 加入黑名单
     */
    public final static String URL_POST_FRIENDS_BLOCK_FRIENDS = URL_DOMAIN + "friends/blockFriends";

    /**
     * 恢复好友
     */
    public final static String URL_POST_FRIENDS_RESTORE_FRIENDS = URL_DOMAIN + "friends/restoreFriends";

    /**
     * 备注好友
     */
    public final static String URL_POST_FRIENDS_REMARK_FRIENDS = URL_DOMAIN + "friends/remarkFriends";

    /**
     * 搜索好友
     */
    public final static String URL_POST_FRIENDS_SEARCH_FRIENDS = URL_DOMAIN + "friends/searchFriends";

    /**
     * 好友匹配通过手机联系人
     */
    public final static String URL_POST_FRIENDS_MATCH_USER_PHONE = URL_DOMAIN + "friends/matchUserPhone";

    /**
     * （分页）获取验证信息
     */
    public final static String URL_POST_NOTICE_FRIENDS_NOTICEPAGER = URL_DOMAIN + "friends/getFriendNoticePager";

    /**
     * （分页）获取系统通知
     */
    public final static String URL_POST_NOTICE_SYSTEM_NOTICEPAGER = URL_DOMAIN + "notice/systemNoticePager";

    /**
     * 同意添加好友
     */
    public final static String URL_POST_NOTICE_AGREE_FRIENDS = URL_DOMAIN + "friends/agreeFriends";

    /**
     * 删除通知
     */
    public final static String URL_POST_NOTICE_DELETE_NOTICE = URL_DOMAIN + "notice/delNotice";

    /**
     * 同意入群通知
     */
    public final static String URL_POST_NOTICE_AGREE_NOTICE = URL_DOMAIN + "notice/agreeNotice";

    /**
     * 拒绝添加好友
     */
    public final static String URL_POST_NOTICE_DISAGREE_FRIENDS = URL_DOMAIN + "friends/disagreeFriends";

    /**
     * 拒绝入群验证
     */
    public final static String URL_POST_NOTICE_DISAGREE_NOTICE = URL_DOMAIN + "notice/disagreeNotice";

    /**
     * 发送红包
     */
    public final static String URL_POST_SEND_ENVELOPE = URL_DOMAIN + "redEnvelope/sendEnvelope";

    /**
     * 获取红包
     */
    public final static String URL_POST_REDENVELOPE_GET = URL_DOMAIN + "redEnvelope/getRedEnvelope";

    /**
     * 获取红包详情
     */
    public final static String URL_POST_LOAD_REDENVELOPE = URL_DOMAIN + "redEnvelope/loadRedEnvelope";

    /**
     * 获取红包领取记录
     */
    public final static String URL_POST_LOADREDENVERECORD = URL_DOMAIN + "redEnvelope/loadRedEnvelopeRecord";

    /**
     * 上传文件地址
     */
    public final static String URL_UPLOAD_FILES = URL_DOMAIN + "storage/handle";

    /**
     * 获取视频加密链接
     */
    public final static String URL_VIDEO_DOWNLOAD = URL_DOMAIN + "storage/videoDownloadUrl";


    /**
     * 创建安全令牌
     */
    public final static String URL_STORAGE_CreateSecurityToken = URL_DOMAIN + "storage/createSecurityToken?session=";

    /*----------------------------------------系统--------------------------------------------*/

    /**
     * 获取系统消息数量
     */
    public final static String URL_POST_SYSTEM_MSGNUMBER = URL_DOMAIN + "systemMsg/getSystemMsgNumber";

    /*----------------------------------------聊天群--------------------------------------------*/

    /**
     * 获取群列表
     */
    public final static String URL_POST_CHAT_GETCHAT_GROUPLIST = URL_CHAT_DOMAIN + "chat/getChatGroupList";

    /**
     * 获取我加入的群
     */
    public final static String URL_POST_CHAT_JSON_CHATGROUP = URL_CHAT_DOMAIN + "chat/myJoinChatGroup";

    /**
     * 获取最新群资料
     */
    public final static String URL_POST_CHAT_LOAD_NEW_CHATGROUP_INFO = URL_CHAT_DOMAIN + "chat/loadNewChatGroupInfo";

    /**
     * 获取群资料
     */
    public final static String URL_POST_CHAT_LOAD_CHATGROUP_INFO = URL_CHAT_DOMAIN + "chat/loadChatGroupInfo";

    /**
     * 获取群人数
     */
    public final static String URL_POST_CHAT_GROUP_NUMBER = URL_CHAT_DOMAIN + "chat/getChatGroupNumber";

    /**
     * 申请加入群
     */
    public final static String URL_POST_CHAT_APPLYJOIN_CHATGROUP = URL_CHAT_DOMAIN + "chat/applyJoinChatGroup";

    /**
     * 加入群聊
     */
    public final static String URL_POST_CHAT_JOIN_CHATGROUP = URL_CHAT_DOMAIN + "chat/joinChatGroup";

    /**
     * 退出群
     */
    public final static String URL_POST_CHAT_EXIT_GROUP = URL_CHAT_DOMAIN + "chat/exitGroup";

    /**
     * 创建群
     */
    public final static String URL_POST_CHAT_CTRATE_CHATGROUP = URL_CHAT_DOMAIN + "chat/createChatGroup";

    /**
     * 更新群
     */
    public final static String URL_POST_CHAT_UPDATE_GROUP = URL_CHAT_DOMAIN + "chat/updateChatGroup";

    /**
     * 检查加群设置
     */
    public final static String URL_POST_CHAT_GROUP_JOINCHECK = URL_CHAT_DOMAIN + "chat/joinCheckChatGroup";

    /**
     * 转让群主
     */
    public final static String URL_POST_CHAT_GROUP_GAINCREATER = URL_CHAT_DOMAIN + "chat/gainCreaterToOther";

    /**
     * 是否验证
     */
    public final static String URL_POST_CHAT_CHECK_JOIN = URL_CHAT_DOMAIN + "chat/setCheckJoin";
    /**
     * 群公告通知
     */
    public final static String URL_POST_CHAT_PUBLISH_NOTIFY = URL_CHAT_DOMAIN + "chat/publishNotify";

    /**
     * 获取群退出人员名单
     */
    public final static String URL_POST_CHAT_EXIT_USER_LIST = URL_CHAT_DOMAIN + "chat/exitUserList";
}
