// Stand-in for the ycbannerlib library's BannerView (com.yc.cn.ycbannerlib), written from its
// caller GuideActivity: a ViewPager of the adapter's pages with a "page/count" hint placed by
// setHintGravity/setHintPadding; it reports page changes and taps on a page.
package com.yc.cn.ycbannerlib.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yc.cn.ycbannerlib.banner.adapter.AbsDynamicPagerAdapter;

public class BannerView extends FrameLayout {

    public interface OnBannerClickListener {
        void onItemClick(int position);
    }

    public interface OnPageListener {
        void onPageChange(int position);
    }

    private final ViewPager mViewPager;
    private final TextView mHint;
    private final GestureDetector mTapDetector;
    private AbsDynamicPagerAdapter mAdapter;
    private OnBannerClickListener mClickListener;
    private OnPageListener mPageListener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHint = new TextView(context);
        mHint.setTextColor(Color.WHITE);
        addView(mHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHint();
                if (mPageListener != null) {
                    mPageListener.onPageChange(position);
                }
            }
        });
        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mClickListener != null && mAdapter != null && mAdapter.getCount() > 0) {
                    mClickListener.onItemClick(mViewPager.getCurrentItem());
                }
                return false;
            }
        });
    }

    public void setAdapter(AbsDynamicPagerAdapter adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        updateHint();
    }

    /** 0 left, 1 centre, 2 right, at the bottom. */
    public void setHintGravity(int gravity) {
        LayoutParams params = (LayoutParams) mHint.getLayoutParams();
        params.gravity = Gravity.BOTTOM | (gravity == 0 ? Gravity.LEFT : gravity == 2 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        mHint.setLayoutParams(params);
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        mHint.setPadding(left, top, right, bottom);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mClickListener = listener;
    }

    public void setOnPageListener(OnPageListener listener) {
        mPageListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only watches for taps; the pager still gets every touch for swiping.
        mTapDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    private void updateHint() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        mHint.setText(count == 0 ? "" : (mViewPager.getCurrentItem() + 1) + "/" + count);
    }
}
