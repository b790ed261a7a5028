/*
 * Binds this layout together with one nested layout. sIncludes and sViewsWithIds tell mapBindings
 * where each part goes in an 8-slot array, and the private constructor casts every slot into its
 * field.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltera.im.R;

public class ActivitySettingChatGroupaAnnounBindingImpl extends ActivitySettingChatGroupaAnnounBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Sized 8 to match the slot count passed to mapBindings. The include is registered under
        // index 0 because its tag sits directly in the root view; mapBindings then binds that
        // nested layout and stores the resulting PersonalTopBarLayoutBinding in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"personal_top_bar_layout"}, new int[] {5}, new int[] {R.layout.personal_top_bar_layout});
        sViewsWithIds.put(R.id.announ, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.time, 4);
        // Slot 5 is skipped in this map because it belongs to the include, so numbering resumes at
        // 6.
        sViewsWithIds.put(R.id.userIcon, 6);
        sViewsWithIds.put(R.id.userName, 7);
    }

    public ActivitySettingChatGroupaAnnounBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySettingChatGroupaAnnounBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; each argument's slot matches sViewsWithIds (or the include's index).
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (PersonalTopBarLayoutBinding) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            );
    }
}
