/*
 * Runs the first-launch guide: four full-screen images in a swipeable banner, with a skip button
 * always shown and a start button shown only on the last page. onCreate makes the status bar
 * transparent over the layout, fills the image list, then wires the banner and buttons. Both
 * buttons lead to LoginActivity through openActivity, which finishes this screen.
 */
package com.veltera.im.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baselibrary.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.utils.StatusBarUtil;
import com.yc.cn.ycbannerlib.banner.BannerView;
import com.yc.cn.ycbannerlib.banner.adapter.AbsDynamicPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {

    private BannerView banner;
    private TextView tvNext;
    private TextView tvOpen;
    /**
     * Filled in onCreate before initBanner, because the adapter and the last-page check both read
     * its size.
     */
    private List<Drawable> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // Called after setContentView, because setStatusBarHeight looks up the status_bar view in
        // the inflated layout.
        setStatusBarDarkTheme(true);

        tvNext=(TextView)findViewById(R.id.tv_next);
        tvOpen=(TextView)findViewById(R.id.tv_open);

        mList.add(getResources().getDrawable(R.mipmap.web_ic_guide_0));
        mList.add(getResources().getDrawable(R.mipmap.web_ic_guide_1));
        mList.add(getResources().getDrawable(R.mipmap.web_ic_guide_2));
        mList.add(getResources().getDrawable(R.mipmap.web_ic_guide_3));

        initBanner();
    }

    /**
     * Lays the content out under the status bar, then tries dark status bar icons; if
     * StatusBarUtil reports that this failed, it falls back to a black bar colour.
     */
    public void setStatusBarDarkTheme(boolean dark) {
        setStatusBarHeight();
        if (!StatusBarUtil.setStatusBarDarkTheme(this, dark)) {
            StatusBarUtil.setStatusBarColor(this, R.color.black);
        }
    }

    @SuppressLint("NewApi")
    public void setStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            // These flags let the layout extend under the status bar while keeping insets stable;
            // the optional status_bar view then takes up the covered space.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            // The bar colour can be set from Android 5.0 only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }


            // The placeholder is optional; when present it is shown and sized to the real status
            // bar height so content below it is not covered.
            if (findViewById(R.id.status_bar) != null) {
                findViewById(R.id.status_bar).setVisibility(View.VISIBLE);
                int statusBarHeight = CommonUtil.getStatusBarHeight(getApplication());
                findViewById(R.id.status_bar).getLayoutParams().height = statusBarHeight;
            }
        }
    }



    /**
     * 尝试页面跳转
     */
    private void openActivity(){
        // finish() after starting login keeps the back key from returning to the guide; the
        // transition animation must be set right after startActivity to apply.
        startActivity(new Intent(GuideActivity.this,LoginActivity.class));
        overridePendingTransition(R.anim.main_enter,R.anim.main_exit);
        finish();
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        banner=(BannerView)findViewById(R.id.banner);
        banner.setAdapter(new ImageNormalAdapter(mList));
        banner.setHintGravity(1);
        banner.setHintPadding(20, 0, 20, 20);
        banner.setOnBannerClickListener(new BannerView.OnBannerClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        //设置banner滑动监听，最后一页显示启动按钮
        banner.setOnPageListener(new BannerView.OnPageListener() {
            @Override
            public void onPageChange(int position) {

                if (position == mList.size() - 1) {
                    tvOpen.setVisibility(View.VISIBLE);
                } else {
                    tvOpen.setVisibility(View.GONE);
                }
            }
        });


        //跳过引导
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity();
            }
        });
        //启动
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity();
            }
        });
    }


    /**
     * Makes one image view per page from the shared drawable list; the count is the list size.
     */
    private class ImageNormalAdapter extends AbsDynamicPagerAdapter {

        private List<Drawable> mList;

        public ImageNormalAdapter(List<Drawable> list) {
            mList = list;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // A new view is created on every call, scaled to fill the page with CENTER_CROP.
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setImageDrawable(mList.get(position));
            return view;
        }


        @Override
        public int getCount() {
            return mList.size();
        }
    }

}
