/*
 * Binds a layout holding a RecyclerView, two TextViews, a SidebarTemp, a TitleBar and an included
 * header. The static tables tell mapBindings which array slot each view lands in. The public
 * constructor walks the root's view tree once to fill a seven-slot array, and the private
 * constructor casts each slot and passes the typed views to the superclass.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.SidebarTemp;

public class FragmentMainFriendListLayoutBindingImpl extends FragmentMainFriendListLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits under slot 0, the root. Its binding object, not a view, is stored at
        // slot 4, which is why slot 4 is absent from sViewsWithIds.
        sIncludes.setIncludes(0, new String[] {"item_contact_list_header"}, new int[] {4}, new int[] {R.layout.item_contact_list_header});
        sViewsWithIds.put(R.id.FriendChatsum, 1);
        sViewsWithIds.put(R.id.FriendList, 2);
        sViewsWithIds.put(R.id.floating_header, 3);
        sViewsWithIds.put(R.id.sidebar, 5);
        sViewsWithIds.put(R.id.titlebar, 6);
    }

    public FragmentMainFriendListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMainFriendListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; each argument's slot matches sViewsWithIds (or the include's index).
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (ItemContactListHeaderBinding) bindings[4]
            , (SidebarTemp) bindings[5]
            , (TitleBar) bindings[6]
            );
    }
}
