/*
 * Binds the layout's eleven id-tagged views. The public constructor has mapBindings fill a
 * twelve-slot array. The private constructor casts slots 1 to 11 to the types the abstract
 * superclass declares and passes them on in its argument order.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltera.im.R;

public class ViewOpenHongbaoLayoutBindingImpl extends ViewOpenHongbaoLayoutBinding {

    /**
     * Each id's number is its slot in the bindings array. Adding a view needs a new slot here, a
     * larger count below, and a cast and constructor argument in the matching position.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.exclusive_lyaout, 1);
        sViewsWithIds.put(R.id.exclusive_send_name, 2);
        sViewsWithIds.put(R.id.exclusive_sender_avatar_img, 3);
        sViewsWithIds.put(R.id.hongbao_details, 4);
        sViewsWithIds.put(R.id.hongbao_sender_avatar_img, 5);
        sViewsWithIds.put(R.id.hongbao_sender_tv, 6);
        sViewsWithIds.put(R.id.hongbao_status, 7);
        sViewsWithIds.put(R.id.hongbao_status_img, 8);
        sViewsWithIds.put(R.id.hongbao_zhufu, 9);
        sViewsWithIds.put(R.id.shut_img, 10);
        sViewsWithIds.put(R.id.status_layout, 11);
    }

    public ViewOpenHongbaoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 12 is one root slot plus the eleven ids above. It must be at least the highest
        // slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ViewOpenHongbaoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; each argument's slot matches sViewsWithIds (or the include's index).
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            );
    }
}
