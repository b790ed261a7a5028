package com.veltera.im.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.veltera.im.R;
import com.veltera.im.databinding.ViewItemLayoutBinding;

/**
 * A settings row with a title (the layout's android:text) and a switch; callers reach the switch
 * through mBinding.itemSwitch and keep its state with setSelected.
 */
public class ViewItemLayout extends FrameLayout {

    public ViewItemLayoutBinding mBinding;

    public ViewItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_item_layout, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        mBinding.itemTitle.setText(a.getText(0));
        a.recycle();
    }
}
