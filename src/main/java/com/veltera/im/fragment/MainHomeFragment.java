package com.veltera.im.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.misarex.SendRequest;
import com.misarex.callbacks.FileCallBack;
import com.misarex.callbacks.GenericsCallback;
import com.misarex.callbacks.StringCallback;
import com.misarex.sample_okhttp.JsonGenericsSerializator;
import com.misarex.utils.FileUtils;
import com.misarex.utils.OkHttpUtils;
import com.welvorio.WebPageModule;
import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.manager.DBManager;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.LogUtil;
import com.veltera.baseim.utils.SharedPreferencesUtils;
import com.veltera.im.R;
import com.veltera.im.activity.IMChatActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.FragmentMainHomeBinding;
import com.veltera.im.fragment.base.FitterBaseFragment;
import com.veltera.im.manager.PluginsManager;
import com.veltera.im.model.ArticleBean;
import com.veltera.im.model.BannerBean;
import com.veltera.im.model.FunctionBean;
import com.veltera.im.model.PluginsEntity;
import com.veltera.im.model.PluginsInfoEntity;
import com.veltera.im.utils.GlideImageLoader;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.GsonUtils;
import com.veltera.im.utils.ToastUtils;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MainHomeFragment extends FitterBaseFragment implements View.OnClickListener {
    private static final String TAG = "MainHomeFragment";
    private FragmentMainHomeBinding mainHomeBinding;
    private ContentAdapter contentAdapter;
    private FunctionAdapter functionAdapter;
    /**
     * Group ids sent to the server for the membership check and join, and compared again in
     * openGroupChat to choose the group name, so one value here drives both places.
     */
    private String cgid1 = "366";
    private String cgid2 = "361";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned from this method and attached by the
        // fragment machinery, not by the inflater.
        mainHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_home, container, false);
        setStatusBarHeight(mainHomeBinding.getRoot());
        setStatusBarDarkTheme(true);
        initView();
        contentAdapter = new ContentAdapter();
        mainHomeBinding.content.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off for both lists, so they do not dispatch nested scroll events to
        // an enclosing scrolling parent.
        mainHomeBinding.content.setNestedScrollingEnabled(false);
        mainHomeBinding.content.setAdapter(contentAdapter);
        functionAdapter = new FunctionAdapter();
        // Four columns per row, so for example ten shortcuts lay out as rows of 4, 4 and 2.
        mainHomeBinding.fuction.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mainHomeBinding.fuction.setNestedScrollingEnabled(false);
        mainHomeBinding.fuction.setAdapter(functionAdapter);
        // The three requests run concurrently and may finish in any order; each callback touches
        // only its own widget, so the order does not matter. The article request is also sent from
        // onResume, so a first display requests articles twice.
        getFunctionPortList();
        getBannerList();
        getPagerArticleByCid();
        // A view made anew keeps the one poll the fragment already runs.
        handler.removeMessages(INIT);
        // The first poll fires 20,000 ms after the view is created; handleMessage then schedules
        // each following one.
        handler.sendEmptyMessageDelayed(INIT, 20 * 1000);
        return mainHomeBinding.getRoot();
    }

    private void initView() {
        mainHomeBinding.tuijian.setOnClickListener(this);
        mainHomeBinding.hot.setOnClickListener(this);
        mainHomeBinding.officialGroup1.setOnClickListener(this);
        mainHomeBinding.officialGroup2.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // show/hide transactions do not call onResume, so articles are reloaded here whenever the
        // fragment becomes visible again.
        if (!hidden) {
            getPagerArticleByCid();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getPagerArticleByCid();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The intent is built before the branch so both web-page cases share the token, server
        // address and money extras; the group cases return early and drop it.
        Intent intent = new Intent(getActivity(), WebPageModule.class);
        intent.putExtra("token", DBManager.getUserInfo().getToken());
        intent.putExtra("serverUrl", "http://im-server.example:10001/");
        intent.putExtra("money", DBManager.getUserInfo().getMoney());
        // The recommended page also gets a "name" extra, while the hot page only gets its start
        // URL.
        if (id == R.id.tuijian) {
            intent.putExtra("startUrl", "file:///android_asset/widget/home/html/news/news.html");
            intent.putExtra("name", "news");
        } else if (id == R.id.hot) {
            intent.putExtra("startUrl", "file:///android_asset/widget/home/html/news_hot/news.html");
        } else if (id == R.id.official_group1) {
            isInChatGroup(cgid1);
            return;
        } else if (id == R.id.official_group2) {
            isInChatGroup(cgid2);
            return;
        }
        startActivity(intent);
    }

    /**
     * Counts from the last successful poll; both stay 0 until one arrives.
     */
    private int msg = 0;
    private int number = 0;

    /**
     * 获取系统消息数量
     */
    private void getSystemMsgNumber() {
        // The response must hold a boolean "success" and a "data" object whose keys "1" and "2"
        // give the two counts; optInt yields 0 for a missing key. Network errors and malformed
        // JSON are swallowed, and the next poll simply tries again.
        OkHttpUtils
                .post()
                .url("http://im-server.example:10001/systemMsg/getSystemMsgNumber")
                .addParams("token", DBManager.getUserInfo().getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("success")) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                msg = data.optInt("1");
                                number = data.optInt("2");
                                // Rebinds the shortcut grid after new counts arrive.
                                functionAdapter.notifyDataSetChanged();
                                MainMessage mainMessage = new MainMessage();
                                mainMessage.setKey("friend_msg_number");
                                mainMessage.setParam1(msg);
                                mainMessage.setParam2(number);
                                // A sticky post keeps this latest MainMessage in EventBus, so a
                                // subscriber that registers later still receives the current
                                // counts.
                                EventBus.getDefault().postSticky(mainMessage);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Banner URLs are kept in a field so the click listener reads from the same list that was
     * shown, and a click position indexes the matching entry.
     */
    private List<String> list = new ArrayList<>();

    /**
     * 初始化banner
     *
     * @param data
     */
    private void initBanner(List<BannerBean.DataBean> data) {
        //设置图片加载器
        mainHomeBinding.banner.setImageLoader(new GlideImageLoader());
        // 5000 ms between slides.
        mainHomeBinding.banner.setDelayTime(5000);
        //设置图片集合
        if (data != null && data.size() > 0) {
            // The list is cleared before refilling so a second load replaces the first rather than
            // appending to it.
            list.clear();
            for (int i = 0; i < data.size(); i++) {
                list.add(data.get(i).getImage());
            }
            mainHomeBinding.banner.setImages(list);
            mainHomeBinding.banner.start();
            mainHomeBinding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (list.get(position).startsWith("http://")) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(list.get(position)));
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                    } else if (list.get(position).startsWith("inner://")) {
                        try {
                            String path = list.get(position).substring(8, list.get(position).length());
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", BaseApplication.getUserInfo().getToken());
                            jsonObject.put("userJson", GsonUtils.toJson(BaseApplication.getUserInfo()));
                            jsonObject.put("url", path);
                            WebPageModule.startWebModule(getActivity(), path, jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private void getBannerList() {
        OkHttpUtils
                .post()
                .url("http://im-server.example:10001/web/banner/getBannerList")
                .addParams("token", DBManager.getUserInfo().getToken())
                .addParams("bannerType", "1")
                .build()
                .execute(new GenericsCallback<BannerBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BannerBean bannerBean, int id) {
                        // An error or unsuccessful response leaves the banner as it was.
                        if (bannerBean.isSuccess()) {
                            initBanner(bannerBean.getData());
                        }
                    }
                });
    }

    private void getFunctionPortList() {
        OkHttpUtils
                .post()
                .url("http://im-server.example:10001/web/functionPort/list")
                .addParams("token", DBManager.getUserInfo().getToken())
                .addParams("terminalType", "1")
                .addParams("sid", "0")
                .build()
                .execute(new GenericsCallback<FunctionBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(FunctionBean functionBean, int id) {
                        // The grid is replaced only on success; otherwise the previous shortcuts
                        // stay.
                        if (functionBean.isSuccess())
                            functionAdapter.refreshData(functionBean.getData());
                    }
                });
    }

    private void getPagerArticleByCid() {
        OkHttpUtils
                .post()
                .url("http://im-server.example:10001/web/article/getPagerArticleByCid")
                .addParams("token", DBManager.getUserInfo().getToken())
                .addParams("cid", "1")
                .build()
                .execute(new GenericsCallback<ArticleBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(ArticleBean articleBean, int id) {
                        // No success check here; a null data list is ignored by refreshData, so
                        // the old articles stay on screen.
                        contentAdapter.refreshData(articleBean.getData());
                    }
                });
    }

    /**
     * Holds the article rows; the list starts empty, so the adapter reports 0 items until the
     * first response.
     */
    public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ArticleBean.DataBean> datas;

        public ContentAdapter() {
            datas = new ArrayList<>();
        }

        /**
         * Stores the caller's list itself rather than a copy, so a later loadMoreData appends into
         * that same list. A null argument is ignored.
         */
        public void refreshData(List<ArticleBean.DataBean> data) {
            if (data != null) {
                datas = data;
                this.notifyDataSetChanged();
            }
        }

        /**
         * Appends to the current list and redraws every row.
         */
        public void loadMoreData(List<ArticleBean.DataBean> data) {
            if (data != null) {
                datas.addAll(data);
                this.notifyDataSetChanged();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.view_advertising_list_item, null);
            return new ItemHolder(itemView);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                     final int position) {
            final ItemHolder mHolder = (ItemHolder) holder;
            mHolder.title.setText(datas.get(position).getTitle());
            // The article's ctime is turned into a date string and the current time is formatted
            // as yyyy-MM-dd HH:mm:ss; getDuration turns the pair into the elapsed-time text. The
            // label is computed at bind time and does not update until the row is bound again.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            String datetime1 = CommonUtil.getDateToString(datas.get(position).getCtime() + "");
            String datetime2 = df.format(new Date());
            String duration = CommonUtil.getDuration(getActivity(), datetime1, datetime2);
            mHolder.time.setText(duration);
            mHolder.userName.setText(datas.get(position).getUserName());
            // Counts are shown with the 评论 and 浏览 suffixes.
            mHolder.commentNum.setText(datas.get(position).getCommentNum() + "评论");
            mHolder.readNum.setText(datas.get(position).getReadNum() + "浏览");
            GlideLoader.LoderImage(getActivity(), datas.get(position).getCover(), mHolder.icom, 4);
            // A blank cover sets the image to GONE so the row takes no space for it.
            mHolder.icom.setVisibility(CommonUtil.isBlank(datas.get(position).getCover()) ? View.GONE : View.VISIBLE);
            // A new listener is set on every bind and captures the position of that bind.
            mHolder.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The details page receives the article id along with token and user JSON;
                        // the "url" entry repeats the page path given to startWebModule.
                        jsonObject.put("id", datas.get(position).getId());
                        jsonObject.put("token", BaseApplication.getUserInfo().getToken());
                        jsonObject.put("userJson", GsonUtils.toJson(BaseApplication.getUserInfo()));
                        jsonObject.put("url", "html/article/details.html");
                        WebPageModule.startWebModule(getActivity(), "html/article/details.html", jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        /**
         * Looks up each row's views once when the row is inflated, so binding only sets values.
         */
        private class ItemHolder extends RecyclerView.ViewHolder {
            private ImageView icom;
            private TextView title;
            private TextView userName;
            private TextView time;
            private TextView commentNum;
            private TextView readNum;
            private View viewLayout;

            public ItemHolder(View itemView) {
                super(itemView);
                viewLayout = itemView.findViewById(R.id.viewLayout);
                icom = (ImageView) itemView.findViewById(R.id.icon);
                title = (TextView) itemView.findViewById(R.id.title);
                userName = (TextView) itemView.findViewById(R.id.userName);
                time = (TextView) itemView.findViewById(R.id.time);
                commentNum = (TextView) itemView.findViewById(R.id.commentNum);
                readNum = (TextView) itemView.findViewById(R.id.readNum);
            }
        }
    }

    /**
     * Holds the shortcut entries for the grid, with the same replace and append rules as
     * ContentAdapter.
     */
    public class FunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<FunctionBean.DataBean> datas;

        public FunctionAdapter() {
            datas = new ArrayList<>();
        }

        public void refreshData(List<FunctionBean.DataBean> data) {
            if (data != null) {
                datas = data;
                this.notifyDataSetChanged();
            }
        }

        public void loadMoreData(List<FunctionBean.DataBean> data) {
            if (data != null) {
                datas.addAll(data);
                this.notifyDataSetChanged();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.view_fuction_list_item, null);
            return new ItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                     final int position) {
            final ItemHolder mHolder = (ItemHolder) holder;
            mHolder.name.setText(datas.get(position).getName());
            // Each cell shows the entry's name and loads its icon through GlideLoader.
            GlideLoader.LoderGalleryImage(getActivity(), datas.get(position).getIcon(), mHolder.icon);
            mHolder.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (datas.get(position).getRedirect().startsWith("http://")) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(datas.get(position).getRedirect()));
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                    } else if (datas.get(position).getRedirect().startsWith("inner://")) {
                        try {
                            String path = datas.get(position).getRedirect().substring(8, datas.get(position).getRedirect().length());
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", BaseApplication.getUserInfo().getToken());
                            jsonObject.put("userJson", GsonUtils.toJson(BaseApplication.getUserInfo()));
                            jsonObject.put("url", path);
                            WebPageModule.startWebModule(getActivity(), path, jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        private class ItemHolder extends RecyclerView.ViewHolder {
            private TextView name;
            private ImageView icon;
            private View viewLayout;

            public ItemHolder(View itemView) {
                super(itemView);
                viewLayout = itemView.findViewById(R.id.viewLayout);
                icon = (ImageView) itemView.findViewById(R.id.icon_iv);
                name = (TextView) itemView.findViewById(R.id.name_tv);
            }
        }
    }

    /**
     * handleMessage does not check msg.what, so any message runs a poll; INIT is the code used to
     * schedule and remove that poll.
     */
    private int INIT = 100;
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The poll is sent and the next one scheduled at once, without waiting for the
            // response, so requests go out every 20 s whether or not earlier ones have finished.
            getSystemMsgNumber();
            handler.sendEmptyMessageDelayed(INIT, 20 * 1000);
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback, which ends the polling loop;
        // without it the handler would keep polling after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Downloads a plugin zip to the widget directory, unpacks it through PluginsManager and
     * records the plugin version only when unpacking succeeds.
     */
    public void downloadFile(final PluginsEntity.DataBean dataBean, String url, String pid, final int position) {
        // The file is named from pid, e.g. pid "7" gives "7_widget.zip"; the same name is used to
        // unpack it below.
        final String fileName = pid + "_widget.zip";
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(FileUtils.getWidgetPath(), fileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                // Progress is a fraction converted to a percent and truncated by the cast, e.g.
                // 0.375 logs 37.
                LogUtil.i(TAG, "inProgress :" + (int) (100 * progress));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.i(TAG, "onError: " + e.getMessage());
                ToastUtils.showShort(getActivity(), "更新失败");
            }

            @Override
            public void onResponse(File file, int id) {
                LogUtil.i(TAG, "onResponse :" + file.getAbsolutePath());
                boolean isSuccess = PluginsManager.getInstance().unWidgetZip(FileUtils.getWidgetPath(), fileName, pid);
                if (isSuccess) {
                    //记录版本
                    SharedPreferencesUtils.setPluginVersion(String.valueOf(dataBean.getId()), String.valueOf(dataBean.getVersion()));
                    ToastUtils.showShort(getActivity(), "更新完成");
                } else {
                    ToastUtils.showShort(getActivity(), "更新失败");
                }
            }
        });
    }

    /**
     * Asks the server for the plugin's download address and id, then hands them to downloadFile;
     * an error or unsuccessful reply stops the chain silently.
     */
    private void getPluginsInfo(final PluginsEntity.DataBean dataBean, final int position) {
        SendRequest.getPluginsInfo(ImApplication.userInfo.token, String.valueOf(dataBean.getId()), new GenericsCallback<PluginsInfoEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(PluginsInfoEntity response, int id) {
                if (response.isSuccess()) {
                    downloadFile(dataBean, response.getData().getAddress(), String.valueOf(response.getData().getId()), position);
                }
            }
        });
    }

    /**
     * A "success" value of true means the user already belongs to the group and the chat opens;
     * false, or a missing field, leads to a join attempt. A network error shows a toast, while
     * unparsable JSON is only printed.
     */
    public void isInChatGroup(final String cid) {
        SendRequest.isInChatGroup(ImApplication.userInfo.token, cid, ImApplication.userInfo.id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "进群失败,请稍后再试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAfter(int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        openGroupChat(cid);
                    } else {
                        joinChatGroup(cid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Second step of the group chain: on a successful join the chat opens, otherwise the same
     * failure toast is shown.
     */
    private void joinChatGroup(final String cid) {
        SendRequest.joinChatGroup(ImApplication.userInfo.token, cid, ImApplication.userInfo.id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "进群失败,请稍后再试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAfter(int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optBoolean("success")) {
                        openGroupChat(cid);
                    } else {
                        Toast.makeText(getActivity(), "进群失败,请稍后再试", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a group-typed UserInfo for the chat screen. Icon and name are set only when the id
     * matches cgid1 or cgid2; any other id leaves them unset.
     */
    public void openGroupChat(String groupId) {
        UserInfo userInfo = new UserInfo();
        userInfo.setId(groupId);
        userInfo.setType("group");
        if (groupId.equals(cgid1)) {
            // The icon is stored as a fixed numeric string for each known group.
            userInfo.setIcon("2131231147");
            userInfo.setName(getResources().getString(R.string.app_name) + "官方1群");
        } else if (groupId.equals(cgid2)) {
            userInfo.setIcon("2131231148");
            userInfo.setName(getResources().getString(R.string.app_name) + "官方2群");
        }
        Intent intent = new Intent(getActivity(), IMChatActivity.class);
        intent.putExtra("userInfo", userInfo);
        // chat_type repeats the "group" type already stored in the UserInfo extra.
        intent.putExtra("chat_type", userInfo.getType());
        startActivity(intent);
    }
}
