/*
 * Resolves the home layout's views into the parent's fields and binds no expressions. mapBindings
 * fills a ten-slot array using the id-to-slot table in sViewsWithIds. The private constructor
 * casts each slot to its field type, and invalidateAll marks the only dirty bit. executeBindings
 * just clears that bit, so nothing is written to the views.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.youth.banner.Banner;

public class FragmentMainHomeBindingImpl extends FragmentMainHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root LinearLayout, so the ids take slots 1 to 9; the casts in the
        // constructor depend on these numbers.
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.tuijian, 4);
        sViewsWithIds.put(R.id.hot, 5);
        sViewsWithIds.put(R.id.official_group1, 6);
        sViewsWithIds.put(R.id.official_group2, 7);
        sViewsWithIds.put(R.id.fuction, 8);
        sViewsWithIds.put(R.id.content, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMainHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMainHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Banner) bindings[3]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TitleBar) bindings[2]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root tag before setRootTag lets the root view carry this binding, which a
        // later bind on it looks up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x1; either value makes
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Consumes the flags under the lock and ends, since no view depends on them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
