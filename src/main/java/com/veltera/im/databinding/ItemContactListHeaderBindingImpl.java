/*
 * Fills the header holder: sViewsWithIds maps each view id to an array slot, the public
 * constructor runs mapBindings over the root to get a four-slot array (the root plus three views),
 * and the private constructor casts slots 1 to 3 and passes them up.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.veltera.im.R;

public class ItemContactListHeaderBindingImpl extends ItemContactListHeaderBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.group, 1);
        sViewsWithIds.put(R.id.new_friend, 2);
        sViewsWithIds.put(R.id.new_friend_prompt, 3);
    }

    public ItemContactListHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Null means this layout has no includes, and 4 must exceed the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemContactListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; each argument's slot matches sViewsWithIds (or the include's index).
        super(bindingComponent, root
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            );
    }
}
