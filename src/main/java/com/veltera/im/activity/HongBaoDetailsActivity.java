/*
 * Shows the details of a red packet from a chat message: total amount, claim status, who claimed
 * how much, and the sender. onCreate reads the packet id from the message extra, requests the
 * record with the user's token, and fills the views in the response callback. Amounts arrive in
 * cents and are divided by 100 for display. If the current user is the one the record names in
 * getUid, only their amount is shown; otherwise the claimants are listed, with the largest amount
 * marked best when the record's getUid is "0" and the packet has more than one share.
 */
package com.veltera.im.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.RedEnvelopeEntity;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.Adapter.HongbaoReceiveAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityHongBaoDetailsBinding;
import com.veltera.im.model.HongbaoReceive;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.StatusBarUtil;
import com.veltera.im.utils.ToastUtils;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.RecycleViewDivider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @package: com.veltera.im.activity
 * @fileName: HongBaoDetailsActivity
 * @describe: 红包详情
 */
public class HongBaoDetailsActivity extends FitterBaseActivity {

    private ActivityHongBaoDetailsBinding mBinding;

    private ChatMessage mChatMessage;

    /**
     * Backs the adapter; rows are appended only in the response callback and shown after
     * notifyDataSetChanged.
     */
    List<HongbaoReceive> mList = new ArrayList<>();

    private HongbaoReceiveAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mBinding = (ActivityHongBaoDetailsBinding) getViewData(this, R.layout.activity_hong_bao_details);

        // Without the message there is no packet id, so the screen closes and returns before any
        // view setup or request.
        if (getIntent().hasExtra("chatMessage")) {
            mChatMessage = (ChatMessage) getIntent().getSerializableExtra("chatMessage");
        }else{
            finish();
            return;
        }

        RecycleViewDivider mDivider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, Color.parseColor("#E2E2E2"));
        mBinding.receiveListRl.setLayoutManager(new LinearLayoutManager(this));
        mBinding.receiveListRl.addItemDecoration(mDivider);
        mBinding.receiveListRl.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new HongbaoReceiveAdapter(this, mList);
        mBinding.receiveListRl.setAdapter(adapter);

        JSONObject object = null;
        // Starts as the raw extra, so if the outer JSON cannot be parsed the whole extra string is
        // sent as the id.
        String redId = mChatMessage.getExtra();
        try {
            object = new JSONObject(mChatMessage.getExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(object != null){
            try {
                // The inner object is stored as a string under "extra"; the id is its "redId"
                // value, for example extra {"extra":"{\"redId\":\"42\"}"} gives "42".
                JSONObject jsonObject = new JSONObject(object.getString("extra"));
                redId = jsonObject.getString("redId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SendRequest.loadRedRecord(ImApplication.userInfo.getToken(), redId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On network error only a toast is shown; the views keep their layout defaults.
                ToastUtils.showShort(HongBaoDetailsActivity.this, "加载失败,请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // A response without "success" true changes nothing on screen.
                    if (obj.optBoolean("success")) {
                        RedEnvelopeEntity entity = RedEnvelopeEntity.getInstanceFromJson(obj.optJSONObject("data"));

                        //是群聊 && getUid为"0"
                        if(mChatMessage.getType().equals("group") &&  entity.getUid.equals("0")){
                            mBinding.ping.setVisibility(View.VISIBLE);
                        }else{
                            mBinding.ping.setVisibility(View.GONE);
                        }
                        //未领取完
                        if (entity.status.equals("0")) {
                            // Money is in cents, so 1050 shows as 10.5.
                            mBinding.hongbaoStatusDescription.setText("红包金额" + entity.money / 100.0 + "元，等待领取");
                        } else if (entity.status.equals("1")) {
                            mBinding.hongbaoStatusDescription.setText("红包金额" + entity.money / 100.0 + "元，已经领取完");
                        } else {
                            if (!entity.getUid.equals("0")) {
                                mBinding.hongbaoStatusDescription.setText(entity.redNum + "个红包共" + entity.money / 100.0 + "元");
                            }
                        }

                        //显示已领取的个数和总钱数
                        if (entity.remainNum < entity.redNum) {
                            //剩余个数<总个数
                            BigDecimal bTotline = new BigDecimal(entity.money / 100.0);
                            BigDecimal bRemain = new BigDecimal(entity.remainMoney / 100.0);
                            // Rounding to two places removes binary double error from the
                            // subtraction.
                            BigDecimal bCurrent = bTotline.subtract(bRemain).setScale(2, BigDecimal.ROUND_HALF_UP);
                            mBinding.hongbaoStatusDescription.setText("已领取" + (entity.redNum - entity.remainNum) + "/" + entity.redNum + "个，共" + bCurrent.doubleValue() + "/" + bTotline.doubleValue() + "元");
                        }

                        if (entity.uid.equals(ImApplication.userInfo.getId())) {
                            mBinding.hongbaoSenderTv.setText(entity.userName + "发的红包");
                        } else {
                            mBinding.hongbaoSenderTv.setText(entity.userName + "发的红包");
                        }

                        mBinding.content.setText(entity.title);

                        GlideLoader.LoderAvatar(HongBaoDetailsActivity.this, entity.sendIcon, mBinding.senderAvatarImg, 100);

                        //如果领取红包已经领取
                        if (entity.getUid.equals(ImApplication.userInfo.getId())) {
                            mBinding.getMoney.setText(CommonUtil.setDouble(entity.money / 100.0 + ""));
                            mBinding.getMoneyLayout.setVisibility(View.VISIBLE);
                            mBinding.receiveListLayout.setVisibility(View.GONE);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.textLayout.getLayoutParams();
                            layoutParams.topMargin = UnitUtils.dip2px(HongBaoDetailsActivity.this, 60);
                            mBinding.textLayout.setLayoutParams(layoutParams);
                            return;
                        }

                        BigDecimal maxValue = null;
                        HongbaoReceive hongBaoUserEntity = new HongbaoReceive();
                        // Each claimant becomes a row; if the current user is among them, their
                        // own amount is shown above the list as well.
                        for (UserInfo item : entity.users) {
                            if (item.getId().equals(ImApplication.userInfo.getId())) {
                                mBinding.getMoneyLayout.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.textLayout.getLayoutParams();
                                layoutParams.topMargin = UnitUtils.dip2px(HongBaoDetailsActivity.this, 60);
                                mBinding.textLayout.setLayoutParams(layoutParams);
                                mBinding.getMoney.setText(CommonUtil.setDouble(String.valueOf(Double.parseDouble(item.getMoney()) / 100.0)));
                            }

                            HongbaoReceive userEntity = new HongbaoReceive();
                            userEntity.setAvatarURL(item.getIcon());
                            userEntity.setName(item.getName());
                            userEntity.setReceiveTime(CommonUtil.getDateToString(item.getCtime()));
                            userEntity.setReceiveAmount(item.getMoney());
                            if (maxValue == null) {
                                maxValue = new BigDecimal(Double.parseDouble(item.getMoney()));
                                hongBaoUserEntity = userEntity;
                            } else {
                                // bigDecimal的比较可以利用 compareTo方法进行比较，当调用的bigDecimal大于引用的返回1，等于返回0，小于返回-1
                                BigDecimal currentValue = new BigDecimal(Double.parseDouble(item.getMoney()));
                                // compareTo returning 1 means strictly greater, so on a tie the
                                // earlier claimant stays best.
                                if (1 == currentValue.compareTo(maxValue)) {
                                    maxValue = currentValue;
                                    hongBaoUserEntity = userEntity;
                                }
                            }

                            mList.add(userEntity);
                        }

                        int index = mList.indexOf(hongBaoUserEntity);
                        if (entity.getUid.equals("0") && entity.redNum > 1) {
                            //给对象最大的一个添加手气最好文字
                            hongBaoUserEntity.setBest(true);
                        }
                        mList.set(index, hongBaoUserEntity);
                        // One refresh after all rows are added and the best one is marked.
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }
        });


        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }
}
