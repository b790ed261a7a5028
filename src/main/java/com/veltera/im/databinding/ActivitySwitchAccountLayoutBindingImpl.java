/*
 * Implements the binding for the account-switching screen, which has a current-account row and a
 * history-account row, each an icon and a text view inside a layout. Views are found once through
 * an id-to-slot table and passed to the parent constructor. A bitmask records pending work: bit
 * 0x1 for a whole-object change on the observed user and 0x4 for invalidateAll. The user and type
 * setters only store their values, and executeBindings takes and clears the mask without writing
 * to the views.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.baseim.BR;
import com.veltera.im.R;

public class ActivitySwitchAccountLayoutBindingImpl extends ActivitySwitchAccountLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses slots 1 to 7; slot 0 is the root, which is why mapBindings is asked for 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.current_account_layout, 2);
        sViewsWithIds.put(R.id.current_account_icon, 3);
        sViewsWithIds.put(R.id.current_account, 4);
        sViewsWithIds.put(R.id.history_account_layout, 5);
        sViewsWithIds.put(R.id.history_account_icon, 6);
        sViewsWithIds.put(R.id.history_account, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivitySwitchAccountLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchAccountLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given to that id above; for example, bindings[4] is
        // current_account and bindings[7] is history_account. The 1 is the count of observable
        // slots.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Swaps the all-ones starting mask for 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means pending work, so the starting -1 counts until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Recognized ids return true and any other id returns false; a value of the wrong type
        // throws ClassCastException.
        if (BR.userinfo == variableId) {
            setUserinfo((com.veltera.baseim.model.UserInfo) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.veltera.baseim.model.UserInfo Userinfo) {
        // Only stores the user, as setType does below; neither sets a bit nor requests a rebind.
        this.mUserinfo = Userinfo;
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists, matching the 1 passed to the parent.
        switch (localFieldId) {
            case 0 :
                return onChangeUserinfo((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserinfo(com.veltera.baseim.model.UserInfo Userinfo, int fieldId) {
        // Only BR._all counts; other field ids return false and leave the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the mask under the lock; nothing in this pass reads the copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
