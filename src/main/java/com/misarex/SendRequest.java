/*
 * Wraps each call the chat client makes to its API server in one static method. Most methods build
 * a form map of string parameters, usually starting with the session token, and pass it to the
 * OkHttpUtils builder as a post to a fixed URL on the API host. The Callback goes to execute, so
 * the reply reaches the caller there and nothing is returned. There are a few exceptions:
 * fetchToken issues a GET to a URL the caller supplies, getListByType posts no parameters, and
 * getUpFile attaches a file instead of a map. UserRegisterOrResetPassword picks one of three
 * account methods by a label string.
 */
package com.misarex;

import com.misarex.callbacks.Callback;
import com.misarex.callbacks.StringCallback;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method is static and returns void, so results arrive only through the Callback given to
 * execute. The class keeps no session, so authenticated calls need the token passed in each time.
 */
public class SendRequest {

    private static String TAG = SendRequest.class.getSimpleName();

    private static final MediaType MEDIA_OBJECT_STREAM = MediaType
            .parse("application/octet-stream");

    /**
     * The int setting is converted with String.valueOf because the form map carries strings, so a
     * setting of 2 is posted as "2"; what each value means is left to the server.
     */
    public static void updateUserAddFriendsSetting(String token,int setting, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("setting", String.valueOf(setting));
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/web/user/updateUserAddFriendsSetting").build().execute(callback);
    }

    /**
     * uids is passed through as one string, so joining several ids into a single value must happen
     * before this call.
     */
    public static void isInChatGroup(String token, String cgid, String uids, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("uids", uids);
        map.put("cgid", cgid);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/isInChatGroup").build().execute(callback);
    }

    /**
     * Besides the group id and message id, this request carries a JSON message built below, so the
     * caller's extra text reaches the server wrapped with a fixed type field rather than as a bare
     * parameter.
     */
    public static void applyJoinChatGroup(String token, String extra, String cgid, String messageId, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("cgid", cgid);
        map.put("messageId", messageId);

        // The object is turned into a string before going into the map, since the form body holds
        // strings; the server receives JSON text, not nested form fields.
        JSONObject message = new JSONObject();
        try {
            message.put("type", "16");
            message.put("extra", extra);
            map.put("message", message.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/applyJoinChatGroup").build().execute(callback);
    }

    /**
     * uidStr carries all requested ids as one string formatted by the caller.
     */
    public static void getSimpleUserList(String token, String uidStr, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("uidStr", uidStr);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/user/getSimpleUserList").build().execute(callback);
    }

    /**
     * No params call is made, so this post goes out with no token and no form fields.
     */
    public static void getListByType(Callback callback) {
        OkHttpUtils.getInstance().post().url("http://im-api.example:10001/dictionary/getListByType").build().execute(callback);
    }

    /**
     * Both old and new passwords pass through CommonUtil.payMD5 before sending, so callers hand in
     * the raw values; hashing them first would hash them twice.
     */
    public static void updatePayPassword(String token, String oldPassword, String password, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("oldPassword", CommonUtil.payMD5(oldPassword));
        map.put("password", CommonUtil.payMD5(password));
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/user/updatePayPasswordByPassword").build().execute(callback);
    }

    /**
     * Unlike updatePayPassword, the password goes into the form unchanged, so any transformation
     * the server expects must be applied by the caller. checkPaypwd further down posts the same
     * two fields to the same endpoint.
     */
    public static void checkPayPassword(String token, String password, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("password", password);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/wallet/checkPayPassword").build().execute(callback);
    }

    /**
     * This is the only GET here. The whole URL comes from the caller and no token or parameters
     * are added, so any query string must already be part of url.
     */
    public static void fetchToken(String url, Callback callback) {
        OkHttpUtils.getInstance().get().url(url).build().execute(callback);
    }

    public static void publishNotify(String token, String cgid, String notify, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("cgid", cgid);
        map.put("notify", notify);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/publishNotify").build().execute(callback);
    }

    public static void setCheckJoin(String token, String cgid, String check, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("cgid", cgid);
        map.put("check", check);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/setCheckJoin").build().execute(callback);
    }

    public static void getPluginsInfo(String token, String pid, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("pid", pid);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/plugins/getPluginsInfo").build().execute(callback);
    }

    public static void getPluginList(String token, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/plugins/getAllList").build().execute(callback);
    }

    /**
     * toUid names the other user and positionId is sent alongside it as given; the three fields go
     * to the communicate add endpoint.
     */
    public static void communicate(String token, String toUid, String positionId, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("toUid", toUid);
        map.put("positionId", positionId);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/web/communicate/add").build().execute(callback);
    }

    /**
     * Same three fields as exitUserList, differing only in the endpoint; uids is a single
     * caller-joined string.
     */
    public static void joinChatGroup(String token, String cgid, String uids, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("cgid", cgid);
        map.put("uids", uids);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/joinChatGroup").build().execute(callback);
    }

    public static void exitUserList(String token, String cgid, String uids, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("cgid", cgid);
        map.put("uids", uids);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/exitUserList").build().execute(callback);
    }

    /**
     * Unlike exitUserList, this request sends no uids, only the token and group id.
     */
    public static void exitGroup(String token, String cgid, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("cgid", cgid);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/exitGroup").build().execute(callback);
    }

    public static void loadChatGroupInfo(String token, String cgid, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("cgid", cgid);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/loadChatGroupInfo").build().execute(callback);
    }
    public static void createChatGroup(String token, String name, String uids, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("name", name);
        map.put("uids", uids);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/createChatGroup").build().execute(callback);
    }
    public static void loadUserInfo(String token, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/web/user/getUserInfo").build().execute(callback);
    }

    /**
     * cgid is optional. When CommonUtil.isBlank reports it blank, the key is left out entirely
     * rather than sent empty, so the same endpoint is called both with and without a group
     * context.
     */
    public static void loadOtherUserInfo(String token, String uid, String cgid, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("uid", uid);
        if (!CommonUtil.isBlank(cgid)) {
            map.put("cgid", cgid);
        }
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/getChatGroupUserInfo").build().execute(callback);
    }

    /**
     * getJoinChatGroupList and getCreateChatGroupList send the same token and uid and differ only
     * in the endpoint they post to.
     */
    public static void getJoinChatGroupList(String token, String uid, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("uid", uid);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/myJoinChatGroup").build().execute(callback);
    }

    public static void getCreateChatGroupList(String token, String uid, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("uid", uid);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/getChatGroupList").build().execute(callback);
    }

    public static void getFriendsList(String token, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/friends/getFriendsList").build().execute(callback);
    }

    /**
     * The title field is a fixed literal set here, so callers cannot supply their own request
     * text.
     */
    public static void addFriends(String token, String friendId, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("friendId", friendId);
        map.put("title", "请求加为好友");
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/friends/addFriends").build().execute(callback);
    }

    public static void matchUserPhone(String token, String phoneStr, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("phoneStr", phoneStr);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/friends/matchUserPhone").build().execute(callback);
    }

    /**
     * disagreeFriends and agreeFriends send identical fields; only the endpoint decides whether
     * the notice identified by noticeId is accepted or refused.
     */
    public static void disagreeFriends(String token, String noticeId, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("noticeId", noticeId);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/friends/disagreeFriends").build().execute(callback);
    }

    public static void agreeFriends(String token, String noticeId, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("noticeId", noticeId);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/friends/agreeFriends").build().execute(callback);
    }

    /**
     * size and cursor are strings passed straight into the map with no defaults, so a null from
     * the caller is put in as is.
     */
    public static void friendsNoticePager(String token, String size, String cursor, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("size", size);
        map.put("cursor", cursor);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/friends/getFriendNoticePager").build().execute(callback);
    }

    /**
     * Login sends the phone and password as given with no token, since this is the call made
     * before a token is held; the password does not pass through payMD5 here.
     */
    public static void loin(String phone, String password, Callback callback) {
        Map map = new HashMap();
        map.put("phone", phone);
        map.put("password", password);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/login/login").build().execute(callback);
    }

    public static void logout(String token, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        // This method calls post() on OkHttpUtils directly rather than through getInstance(), then
        // uses the same params, url, build and execute chain as the others.
        OkHttpUtils.post().params(map).url("http://im-api.example:10001/web/user/logout").build().execute(callback);
    }

    /**
     * Only the phone number is sent to the verifyCode endpoint.
     */
    public static void getBitmapCod(String phone, Callback callback) {
        Map map = new HashMap();
        map.put("phone", phone);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/user/verifyCode").build().execute(callback);
    }

    /**
     * sendCod and createAuthCodeOnReg post to the same registration auth-code endpoint. sendCod
     * adds the verifyCode value, while createAuthCodeOnReg sends the phone alone.
     */
    public static void sendCod(String phone, String verifyCode, Callback callback) {
        Map map = new HashMap();
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/register/createAuthCodeOnReg").build().execute(callback);
    }

    public static void createAuthCodeOnReg(String phone, Callback callback) {
        Map map = new HashMap();
        map.put("phone", phone);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/register/createAuthCodeOnReg").build().execute(callback);
    }

    /**
     * This is the auth-code request for the forgotten-password path, on the web user endpoint
     * rather than the registration one.
     */
    public static void createForgotAuthCode(String phone, Callback callback) {
        Map map = new HashMap();
        map.put("phone", phone);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/web/user/createForgotAuthCode").build().execute(callback);
    }

    public static void userRegister(String phone, String password, String code, Callback callback) {
        Map map = new HashMap();
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/user/register").build().execute(callback);
    }

    /**
     * Same three fields as userRegister, posted to the forgotPassword endpoint instead.
     */
    public static void resetPassword(String phone, String password, String code, Callback callback) {
        Map map = new HashMap();
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/web/user/forgotPassword").build().execute(callback);
    }

    /**
     * The single password is put under both password and againPassword, so the two fields sent are
     * always equal.
     */
    public static void updatePassword(String phone, String password, String code, Callback callback) {
        Map map = new HashMap();
        map.put("phone", phone);
        map.put("password", password);
        map.put("againPassword", password);
        map.put("code", code);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/web/user/updatePasswordAndLogin").build().execute(callback);
    }

    /**
     * type is matched by exact string equality. The register label calls userRegister, the
     * reset-password label calls resetPassword, and the third label calls updatePassword. Any
     * other value sends nothing, so the callback is never invoked. A null type throws
     * NullPointerException at the first equals. Note that callback comes before type in the
     * parameter order.
     */
    public static void UserRegisterOrResetPassword(String phone, String password, String code, Callback callback, String type) {
        if (type.equals("注册")) {
            userRegister(phone, password, code, callback);
        } else if (type.equals("重置密码")) {
            resetPassword(phone, password, code, callback);
        } else if (type.equals("忘记密码密码")) {
            updatePassword(phone, password, code, callback);
        }
    }

    /**
     * Whatever getSex returns is turned into text by concatenating an empty string. The other four
     * fields are copied from userInfo as they stand, so every update sends all five fields
     * together.
     */
    public static void upDataUserinfo(UserInfo userInfo, Callback callback) {
        Map map = new HashMap();
        map.put("token", userInfo.getToken());
        map.put("sex", userInfo.getSex() + "");
        map.put("icon", userInfo.getIcon());
        map.put("name", userInfo.getName());
        map.put("info", userInfo.getInfo());
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/web/user/updateUserInfo").build().execute(callback);
    }
    /**
     * The new name is sent with the group id to the updateChatGroup endpoint.
     */
    public static void upGroup(String token, String cgid, String name,Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("cgid", cgid);
        map.put("name", name);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/updateChatGroup").build().execute(callback);
    }
    /**
     * remark is posted with friendId, so it applies to that one friend of the token's user.
     */
    public static void upFriends(String token, String friendId, String remark, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("friendId", friendId);
        map.put("remark", remark);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/friends/remarkFriends").build().execute(callback);
    }

    /**
     * number is posted to the updateUserChatNickId endpoint.
     */
    public static void upUserum(String token, String number, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("number", number);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/web/user/updateUserChatNickId").build().execute(callback);
    }

    /**
     * The search key is a phone number, sent together with the token.
     */
    public static void SearchFriends(String token, String phone, Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("phone", phone);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/friends/searchFriends").build().execute(callback);
    }

    public static void getBlacklist(String token,Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/friends/getBlockList").build().execute(callback);
    }

    /**
     * restoreBlacklist posts to restoreFriends with the same token and friendId pair that
     * blockFriends and delFriends use; getBlacklist reads the list from getBlockList.
     */
    public static void restoreBlacklist(String token, String friendId,Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("friendId", friendId);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/friends/restoreFriends").build().execute(callback);
    }
    public static void delFriends(String token, String friendId,Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("friendId", friendId);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/friends/delFriends").build().execute(callback);

    }

    public static void blockFriends(String token, String friendId,Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("friendId", friendId);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/friends/blockFriends").build().execute(callback);

    }



    /**
     * No token is sent, so this lookup does not depend on a logged-in user; versionNumber and type
     * go in as strings.
     */
    public static void getVersion(String versionNumber,String type,Callback callback) {
        Map map = new HashMap();
        map.put("versionNumber", versionNumber);
        map.put("type", type);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/web/version/getNewVersionList").build().execute(callback);

    }

    /**
     * The file is attached under the field name "file" with its own name as the filename. No token
     * or other fields are sent. The callback is a StringCallback, so the reply comes back as text.
     * A null file throws at getName before any request is built.
     */
    public static void getUpFile(File file,StringCallback callback) {
        OkHttpUtils.getInstance().post().addFile("file", file.getName(), file).url("http://im-api.example:10001/storage/handle").build().execute(callback);
    }

    /**
     * The token and group id are posted to the getChatGroupNumber endpoint.
     */
    public static void getGroupNumber(String token,String cgid,Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("cgid", cgid);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/chat/getChatGroupNumber").build().execute(callback);
    }
    /**
     * Same endpoint and fields as checkPayPassword, with the password also sent unchanged.
     */
    public static void checkPaypwd(String token,String password,Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("password", password);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/wallet/checkPayPassword").build().execute(callback);

    }
    /**
     * openRedHongbao posts to getRedEnvelope, while loadRed and loadRedRecord send the same token
     * and rid to the load and record endpoints; all three identify the envelope by rid.
     */
    public static void openRedHongbao(String token,String rid,Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("rid", rid);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/redEnvelope/getRedEnvelope").build().execute(callback);
    }

    public static void loadRed(String token, String rid,Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("rid", rid);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/redEnvelope/loadRedEnvelope").build().execute(callback);
    }

    public static void loadRedRecord(String token, String rid,Callback callback) {
        Map map = new HashMap();
        map.put("token", token);
        map.put("rid", rid);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/redEnvelope/loadRedEnvelopeRecord").build().execute(callback);
    }

    /**
     * All five strings go into the form as given, with extra passed as one opaque value, and are
     * posted to the push endpoint.
     */
    public static void pushAVChatMsg(String token, String uid, String title, String content, String extra,Callback callback){
        Map map = new HashMap();
        map.put("token", token);
        map.put("uid", uid);
        map.put("title", title);
        map.put("content", content);
        map.put("extra", extra);
        OkHttpUtils.getInstance().post().params(map).url("http://im-api.example:10001/push/push").build().execute(callback);
    }

}
