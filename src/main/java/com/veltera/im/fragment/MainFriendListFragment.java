/*
 * Shows the signed-in user's friends as a sorted, letter-indexed list, with header entries for
 * friend requests and groups and a title-bar menu for scanning a code, adding a friend or starting
 * a group chat. The friend list is fetched in onCreateView, onResume and onHiddenChanged, and each
 * response is merged into list and map by id, so repeated fetches add only ids not yet seen. The
 * merged list is sorted and handed to both the sidebar and the adapter, which keeps the sidebar's
 * letters aligned with adapter positions. Sidebar touches and scroll-idle events share
 * mToPosition, mShouldScroll and syncSidebarOnScroll to run a scroll in two passes and to decide
 * when the sidebar highlight follows the list. EventBus events can clear the list or show the
 * new-request marker, and scan results return through onActivityResult.
 */
package com.veltera.im.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.Adapter.MainFriendListAdapter;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.activity.AddFriendActivity;
import com.veltera.im.activity.AddNewFriendActivity;
import com.veltera.im.activity.ChatGroupListActivity;
import com.veltera.im.activity.CreateChatGroupActivity;
import com.veltera.im.activity.JoinGroupActicity;
import com.veltera.im.activity.UserInfoActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.FragmentMainFriendListLayoutBinding;
import com.veltera.im.fragment.base.FitterBaseFragment;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.PermissionUtils;
import com.veltera.im.utils.ToastUtils;
import com.veltera.im.view.MainPopupWindow;
import com.veltera.im.view.SidebarTemp;
import com.zxing.CommonScanActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the sidebar listener so that touching a letter calls onTouchingLetterChanged, which
 * scrolls the list to the first friend under that letter.
 */
public class MainFriendListFragment extends FitterBaseFragment implements SidebarTemp.OnTouchingLetterChangedListener {

    private static final String TAG = MainFriendListFragment.class.getSimpleName();
    /**
     * Used both as the startActivityForResult code for the scanner and as the runtime-permission
     * request code, so onActivityResult and onRequestPermissionsResult both switch on this value.
     */
    private final static int RESULT_SCAN = 100;

    private MainFriendListAdapter adapter;
    private FragmentMainFriendListLayoutBinding mBinding;
    /**
     * This one instance is given to the adapter and to the sidebar, so every fetch mutates it in
     * place and then calls notifyDataSetChanged; it is never replaced.
     */
    private List<UserInfo> list = new ArrayList<>();
    /**
     * Mirrors list by user id; a friend is added to list only if its id is missing here, so the
     * two must always be cleared or filled together.
     */
    private HashMap<String, UserInfo> map = new HashMap<>();

    /**
     * Target position saved for the second pass of a scroll that started with the target beyond
     * the last visible row.
     */
    private int mToPosition;
    /**
     * Set when that first pass starts; the scroll listener clears it on the next idle state and
     * runs the second pass.
     */
    private boolean mShouldScroll;

    /**
     * Touching the sidebar clears this so the scroll it starts does not overwrite the chosen
     * letter; a user drag sets it again.
     */
    private boolean syncSidebarOnScroll = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root is returned at the end of this
        // method.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_friend_list_layout, container, false);
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        mBinding.titlebar.getLeftView().getPaint().setFakeBoldText(true);

        // The adapter reads the shared list, which is still empty at this point and is filled
        // later by the fetch callbacks.
        adapter = new MainFriendListAdapter(getActivity(), list);
        mBinding.FriendList.setAdapter(adapter);
        mBinding.FriendList.setLayoutManager(new LinearLayoutManager(getActivity()));

        mBinding.sidebar.setOnTouchingLetterChangedListener(this);
        mBinding.sidebar.setTextView(mBinding.floatingHeader);
        mBinding.sidebar.isSearch(true);

        mBinding.FriendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 判断是滑动到了指定的i位置，然后再次执行smoothMoveToPosition方法.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mBinding.FriendList, mToPosition);
                } else if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    /***
                     *  获取第一个可见项的位置
                     */
                    int child = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                    // The section value is used as a character code, e.g. 66 becomes 'B' and the
                    // sidebar highlights "B".
                    char section = (char) adapter.getSectionForPosition(child);
                    if (syncSidebarOnScroll) {
                        mBinding.sidebar.setChoose("" + section);
                    }
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    // A drag is a user scroll, so the highlight should follow the list again.
                    syncSidebarOnScroll = true;
                }
            }
        });

        adapter.setEvents(new AdapterEvents() {
            @Override
            public void Click(Object object) {
                // The adapter reports clicks as Object; only a UserInfo opens the detail page,
                // passed whole under "user".
                if (object instanceof UserInfo) {
                    UserInfo info = (UserInfo) object;
                    Intent userInfoActivity = new Intent(getActivity(), UserInfoActivity.class);
                    userInfoActivity.putExtra("user", info);
                    startActivity(userInfoActivity);
                } else {
                    ToastUtils.show("回调参数有问题,请检查");
                }
            }
        });

        mBinding.header.newFriend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the new-request marker and posts a sticky "friend_request_read" message,
                // so any subscriber, even one that registers later, learns the requests were seen.
                mBinding.header.newFriendPrompt.setVisibility(View.GONE);
                MainMessage mainMegs = new MainMessage();
                mainMegs.setKey("friend_request_read");
                mainMegs.setValue("");
                EventBus.getDefault().postSticky(mainMegs);
                Intent addNewFriendIntent = new Intent(getActivity(), AddNewFriendActivity.class); // 好友添加通知页
                // Marks the "friends_notice" unread state for the current user before the notice
                // page opens.
                IMChatManager.getInstance(getActivity()).UpdataFriendUnreadMsgState(ImApplication.userInfo.getId(), "friends_notice");
                startActivity(addNewFriendIntent);
            }
        });

        mBinding.header.group.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent chatGroupListIntent = new Intent(getActivity(), ChatGroupListActivity.class);
                startActivity(chatGroupListIntent);
            }
        });

        // First fetch: an empty array leaves the list untouched, and a failed response shows the
        // server's "msg" as a toast.
        SendRequest.getFriendsList(ImApplication.userInfo.token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        int lenght = array.length();
                        if (lenght > 0) {
                            for (int i = 0; i < lenght; i++) {
                                UserInfo friend = UserInfo.getInstanceFromJson(array.optJSONObject(i));
                                // Duplicate ids in one response, or ids already loaded, are
                                // skipped; e.g. ids [7, 9, 7] add only 7 and 9.
                                if (!map.containsKey(friend.getId())) {
                                    map.put(friend.getId(), friend);
                                    list.add(friend);
                                }
                            }
                            // A UserInfo instance acts as the comparator; the sidebar gets the
                            // sorted list so its letter positions match the adapter's rows.
                            Collections.sort(list, new UserInfo());
                            mBinding.sidebar.setdataUseList(list);
                            adapter.notifyDataSetChanged();
                            // The count label reflects the merged list, not the number of entries
                            // in the response.
                            mBinding.FriendChatsum.setText(list.size() + "个好友");
                        }
                    } else {
                        ToastUtils.show(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // A new popup is built on every right-click, and its click handler routes by the
                // clicked view's id.
                final MainPopupWindow addFriendPopupWindow = new MainPopupWindow(getActivity());
                addFriendPopupWindow.setCustomClickEvents(new CustomClickEvents() {
                    @Override
                    public void Click(View v, String content) {
                        if (v != null) {
                            switch (v.getId()) {
                                case R.id.openScan:/* 扫一扫 */
                                    // checkPermissions returns false while a request is pending;
                                    // the scanner is then launched from onRequestPermissionsResult
                                    // once access is granted.
                                    if (checkPermissions(PermissionUtils.CAMERA, RESULT_SCAN)) {

                                        startActivityForResult(new Intent(getActivity(), CommonScanActivity.class), RESULT_SCAN);
                                    }
                                    break;
                                case R.id.addFriend:/* 添加好友 */
                                    Intent intent = new Intent(getActivity(), AddFriendActivity.class);
                                    startActivity(intent);
                                    break;
                                case R.id.openGroupChat:/* 发起群聊 */
                                    Intent createChatGroupActivity = new Intent(getActivity(), CreateChatGroupActivity.class);
                                    startActivity(createChatGroupActivity);
                                    break;
                            }
                        }
                    }
                });
                // Drops the menu below the clicked right view of the title bar.
                addFriendPopupWindow.showAsDropDown(v, 0, 0, Gravity.BOTTOM);
            }
        });

        return mBinding.getRoot();
    }

    /**
     * 在Fragment中获取Activity的【返回数据】
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed scan is ignored, as is any result with a request code other than
        // RESULT_SCAN.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_SCAN:
                    if (data != null) {
                        final String content = data.getStringExtra("ScanningResult");
                        if (!CommonUtil.isBlank(content)) {
                            // Scanned text is routed by its first matching form, in this order.
                            // "userId:42" opens the card for "42", taken after the first colon.
                            // Text containing "userId=" opens the card for everything after the
                            // last "userId=" (7 characters). Text containing "groupId=" opens the
                            // join page for everything after the last "groupId=" (8 characters).
                            // Anything else is opened as a URI, by an app that takes links; where
                            // none does, a toast says so.
                            if (content.startsWith("userId:")) {/*IM_用户名片*/

                                // Takes everything after the first colon, e.g. "userId:42" gives
                                // "42".
                                String friend_id = content.substring(content.indexOf(":") + 1);

                                Intent personIntent = new Intent(getActivity(), UserInfoActivity.class);
                                Bundle bundlePerson = new Bundle();
                                bundlePerson.putString("friendId", friend_id);
                                personIntent.putExtras(bundlePerson);
                                startActivity(personIntent);
                            } else if (content.indexOf("userId=") != -1) {
                                String cardId = "";
                                cardId = content.substring(content.lastIndexOf("userId=") + 7);
                                // A code that ends with "userId=" leaves a blank id, so a toast is
                                // shown and nothing opens.
                                if (CommonUtil.isBlank(cardId)) {
                                    ToastUtils.show("名片不存在");
                                    return;
                                }

                                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("friendId", cardId);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else if (content.indexOf("groupId=") != -1) {
                                String groupId = "";
                                groupId = content.substring(content.lastIndexOf("groupId=") + 8);
                                // Same blank check for a code that ends with "groupId=".
                                if (CommonUtil.isBlank(groupId)) {
                                    ToastUtils.show("名片不存在");
                                    return;
                                }

                                Intent intent = new Intent(getActivity(), JoinGroupActicity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("cgid", groupId);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setData(Uri.parse(content));
                                intent.setAction(Intent.ACTION_VIEW);
                                // Only apps that take links from outside may open it.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    ToastUtils.show("无法打开该二维码");
                                }
                            }
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RESULT_SCAN:
                boolean granted = true;
                // Each permission in PermissionUtils.camera is checked against grantResults by
                // index; e.g. with two entries and the second denied, granted becomes false and
                // the scanner does not start.
                for (int i = 0; i < PermissionUtils.camera.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
                // When access is granted, the scanner is launched here because the menu click
                // returned without starting it.
                if (granted) {
                    startActivityForResult(new Intent(getActivity(), CommonScanActivity.class), RESULT_SCAN);
                } else {
                    /* 存储和相机 */
                    PermissionUtils.openAppDetails(getActivity(), "存储和相机");
                }
                break;
            default:
                break;
        }

    }

    /**
     * 选择功能时,检测是否有授予权限
     *
     * @param permission
     * @param type
     */
    public boolean checkPermissions(String permission, int type) {
        // Below Android 6.0 permissions are granted at install, so there is nothing to ask at
        // runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//6.0才用动态权限
            return true;
        }
        if (!PermissionUtils.checkPermissionAllGranted(getActivity(), permission)) {// 没有权限就申请
            // Passes type as the request code, which onRequestPermissionsResult matches against
            // RESULT_SCAN.
            PermissionUtils.requestPermissions(getActivity(), permission, type);
            return false;
        } else {//权限已经Ok
            return true;
        }

    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Turned off before any scrolling so that the scroll this touch starts does not move the
        // sidebar highlight away from the touched letter.
        syncSidebarOnScroll = false;
        if (s.equals(SidebarTemp.toTop)) {
            syncSidebarOnScroll = false;
            // Touching the SidebarTemp.toTop entry scrolls to the top, then still runs the letter
            // lookup below.
            smoothMoveToPosition(mBinding.FriendList, 0);
        } else if (s.equals(SidebarTemp.last)) {
            syncSidebarOnScroll = false;
        }
        // 该字母首次出现的位置
        int position = adapter.getPositionForSection(s.charAt(0));
        // 判断获取到的position应该滑动到的位置
        int firstPosition = mBinding.FriendList.getChildLayoutPosition(mBinding.FriendList.getChildAt(0)); // 获取列表第一项item的位置
        int lastPosition = mBinding.FriendList.getChildLayoutPosition(mBinding.FriendList.getChildAt(mBinding.FriendList.getChildCount() - 1)); // 获取列表最后一项item的位置
        // No scroll when the target row is already on screen; e.g. rows 5 to 14 visible and the
        // letter starts at 9.
        if (position >= firstPosition && position <= lastPosition) {
            return;
        }

        if (position != -1) {
            smoothMoveToPosition(mBinding.FriendList, position);
        }
    }

    /**
     * 滑动到指定位置
     *
     * @param mRecyclerView
     * @param n
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int n) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // Three cases, with rows 10 to 20 visible: n = 3 scrolls directly up; n = 15 gives
        // movePosition 5 and scrolls by that child's top so row 15 reaches the top; n = 40 scrolls
        // it into view and leaves a second pass pending.
        if (n < firstItem) {
            // 如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // 跳转位置在第一个可见项之后，最后一个可见项之前
            // smoothScrollToPosition根本不会动，此时调用smoothScrollBy来滑动到指定位置
            int movePosition = n - firstItem;
            // Guards the child index before getChildAt, since movePosition counts from the first
            // visible child.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // Scrolling by the child's top offset moves that row to the top edge, which
                // smoothScrollToPosition does not do for a row that is already visible.
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            // 再通过onScrollStateChanged控制再次调用当前方法，从而实现两次滚动达到滚动到指定位置
            mRecyclerView.smoothScrollToPosition(n);
            mToPosition = n;
            mShouldScroll = true;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches each time the fragment is shown again, e.g. after switching back to this tab.
        if (!hidden) {
            SendRequest.getFriendsList(ImApplication.userInfo.token, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            int lenght = array.length();
                            if (lenght > 0) {
                                // Tracks whether any new id arrived, so the list is re-sorted and
                                // the sidebar rebuilt only when something changed.
                                boolean isAdd = false;
                                for (int i = 0; i < lenght; i++) {
                                    UserInfo friend = UserInfo.getInstanceFromJson(array.optJSONObject(i));
                                    if (!map.containsKey(friend.getId())) {
                                        // Friends missing from a later response stay in the list;
                                        // only an empty response removes them.
                                        map.put(friend.getId(), friend);
                                        list.add(friend);
                                        isAdd = true;
                                    }
                                }
                                if (isAdd) {
                                    Collections.sort(list, new UserInfo());
                                    mBinding.sidebar.setdataUseList(list);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty array clears both map and list together, leaving no
                                // friends.
                                map.clear();
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // Set on every successful response, including the empty one, so the
                            // label can show zero.
                            mBinding.FriendChatsum.setText(list.size() + "个好友");
                        } else {
                            ToastUtils.show(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same merge as onHiddenChanged: add unseen ids, re-sort only on additions, clear on an
        // empty array.
        SendRequest.getFriendsList(ImApplication.userInfo.token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        int lenght = array.length();
                        if (lenght > 0) {
                            boolean isAdd = false;
                            for (int i = 0; i < lenght; i++) {
                                UserInfo friend = UserInfo.getInstanceFromJson(array.optJSONObject(i));
                                if (!map.containsKey(friend.getId())) {
                                    map.put(friend.getId(), friend);
                                    list.add(friend);
                                    isAdd = true;
                                }
                            }
                            if (isAdd) {
                                Collections.sort(list, new UserInfo());
                                mBinding.sidebar.setdataUseList(list);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            map.clear();
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        mBinding.FriendChatsum.setText(list.size() + "个好友");
                    } else {
                        ToastUtils.show(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration in onCreateView so no event reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * This runs on the main thread, as the adapter's list may change only there. Clearing map and
     * list makes the next fetch add every friend as new. The sticky event is removed so it is not
     * delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upList(UniteUpdateDataModel model) {
        String key = model.getKey();
        // Only this key is handled; other keys leave the list and the sticky event in place.
        if (key.equals("更新好友")) {
            if (list != null) {
                map.clear();
                list.clear();
                adapter.notifyDataSetChanged();
            }
            EventBus.getDefault().removeStickyEvent(model);
        }
    }

    /**
     * Sticky, so a request event posted before this fragment registered is still delivered at
     * registration; priority 96 sets its order among other MainMessage subscribers.
     */
    @Subscribe(sticky = true, priority = 96, threadMode = ThreadMode.MAIN)
    public void getMainMessage(MainMessage mainMegs) {
        String key = mainMegs.getKey();
        if (key.equals("friend_request")) {
            // The marker stays visible until the new-friend header item is tapped.
            mBinding.header.newFriendPrompt.setVisibility(View.VISIBLE);
            // Removed after use so the marker is not shown again on the next registration.
            EventBus.getDefault().removeStickyEvent(mainMegs);
        } else if (key.equals("CHAT_NEW_MESSAGE")) {

        }
    }

}
