/*
 * Maps four view ids to slots 1 to 4, lets mapBindings fill a five-slot array from the root's view
 * tree in one pass, and casts the four slots to TextView for the holder's constructor.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.veltera.im.R;

public class ViewChatImageMenuBindingImpl extends ViewChatImageMenuBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.save_image, 1);
        sViewsWithIds.put(R.id.scanQRCode, 2);
        sViewsWithIds.put(R.id.send_msg, 3);
        sViewsWithIds.put(R.id.view_layout, 4);
    }

    public ViewChatImageMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers slot 0 for the root plus the four mapped views; there are no includes,
        // hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ViewChatImageMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; each argument's slot matches sViewsWithIds (or the include's index).
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
    }
}
