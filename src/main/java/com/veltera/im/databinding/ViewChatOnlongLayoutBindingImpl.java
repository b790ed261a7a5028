/*
 * Fills the seven-view holder: the static map gives each id a slot from 1 to 7, the public
 * constructor has mapBindings walk the root once into an eight-slot array, and the private
 * constructor casts each slot in order to TextView and forwards it.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.veltera.im.R;

public class ViewChatOnlongLayoutBindingImpl extends ViewChatOnlongLayoutBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.add_emotion, 1);
        sViewsWithIds.put(R.id.collection_tv, 2);
        sViewsWithIds.put(R.id.content_clipboard, 3);
        sViewsWithIds.put(R.id.conversion_text_tv, 4);
        sViewsWithIds.put(R.id.delete_tv, 5);
        sViewsWithIds.put(R.id.recall_message, 6);
        sViewsWithIds.put(R.id.send_message, 7);
    }

    public ViewChatOnlongLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight is one more than the highest slot, 7, because slot 0 holds the root; a larger slot
        // number in sViewsWithIds would need this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ViewChatOnlongLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; each argument's slot matches sViewsWithIds (or the include's index).
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
    }
}
