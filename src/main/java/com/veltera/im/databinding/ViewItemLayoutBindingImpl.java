/*
 * Builds the binding of the item layout. The public constructor has mapBindings collect the
 * layout's views into a three-slot array, and the private one passes the switch image and the
 * title text on to the superclass.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.veltera.im.R;

public class ViewItemLayoutBindingImpl extends ViewItemLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array, and every slot must stay below the
     * array size of 3 given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_switch, 1);
        sViewsWithIds.put(R.id.item_title, 2);
    }

    public ViewItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; each argument's slot matches sViewsWithIds (or the include's index).
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
    }
}
