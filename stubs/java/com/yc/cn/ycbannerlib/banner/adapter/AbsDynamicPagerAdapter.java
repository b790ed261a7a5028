// Stand-in for the ycbannerlib library's AbsDynamicPagerAdapter (com.yc.cn.ycbannerlib), written
// from its caller GuideActivity: a pager adapter whose pages are the views getView builds.
package com.yc.cn.ycbannerlib.banner.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbsDynamicPagerAdapter extends PagerAdapter {

    public abstract View getView(ViewGroup container, int position);

    @Override
    public abstract int getCount();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
