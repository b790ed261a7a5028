/*
 * Binds the hong bao details layout. sViewsWithIds tells mapBindings which slot each id fills, and
 * the private constructor casts every slot into the matching field.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public class ActivityHongBaoDetailsBindingImpl extends ActivityHongBaoDetailsBinding {

    /**
     * Static and shared by every instance; a slot number changed here must also change at the cast
     * that reads it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.get_money, 2);
        sViewsWithIds.put(R.id.get_money_layout, 3);
        sViewsWithIds.put(R.id.hongbao_sender_tv, 4);
        sViewsWithIds.put(R.id.hongbao_status_description, 5);
        sViewsWithIds.put(R.id.ping, 6);
        sViewsWithIds.put(R.id.receive_list_layout, 7);
        sViewsWithIds.put(R.id.receive_list_rl, 8);
        sViewsWithIds.put(R.id.sender_avatar_img, 9);
        sViewsWithIds.put(R.id.text_layout, 10);
        sViewsWithIds.put(R.id.titlebar, 11);
    }

    public ActivityHongBaoDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 12 slots are the root at 0 plus the eleven ids at 1 to 11. An id that is missing
        // from the inflated tree leaves its slot null, and the cast passes that null into the
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    /**
     * Java requires super(...) to be the first statement, so the array from mapBindings cannot be
     * held in a local first; taking it as a parameter lets every cast read the same array.
     */
    private ActivityHongBaoDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; each argument's slot matches sViewsWithIds (or the include's index).
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (TitleBar) bindings[11]
            );
    }
}
