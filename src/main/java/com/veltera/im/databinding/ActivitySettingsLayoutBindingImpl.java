/*
 * Implements the settings binding: it finds the ten named views through an id-to-slot table, hands
 * them to the parent constructor and tracks pending work in a bitmask. A whole-object change on
 * the observed user sets bit 0x1. invalidateAll sets bit 0x2 and requests a rebind, while
 * setUserinfo only stores the user. executeBindings takes and clears the mask under the lock and
 * writes nothing to the views.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.baseim.BR;
import com.veltera.im.R;

public class ActivitySettingsLayoutBindingImpl extends ActivitySettingsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 follow the id order here. Slot 0 holds the root, so mapBindings needs 11
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.menu_layout, 2);
        sViewsWithIds.put(R.id.systemNotice, 3);
        sViewsWithIds.put(R.id.add_friend_settings, 4);
        sViewsWithIds.put(R.id.clear_cache, 5);
        sViewsWithIds.put(R.id.about, 6);
        sViewsWithIds.put(R.id.version, 7);
        sViewsWithIds.put(R.id.logoutView, 8);
        sViewsWithIds.put(R.id.switch_user, 9);
        sViewsWithIds.put(R.id.out_login, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivitySettingsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 must stay above the highest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its slot from the table; for example, bindings[6] is about and
        // bindings[10] is outLogin. The 1 is the single observable slot, used as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.veltera.im.view.MenuItemLayout) bindings[6]
            , (com.veltera.im.view.ViewItemLayout) bindings[4]
            , (com.veltera.im.view.MenuItemLayout) bindings[5]
            , (com.veltera.im.view.MenuItemLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.veltera.im.view.MenuItemLayout) bindings[3]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (com.veltera.im.view.MenuItemLayout) bindings[7]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so bind can
        // return it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the refresh bit 0x2, so any earlier user bit is
                // dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only userinfo is accepted. Any other id returns false.
        if (BR.userinfo == variableId) {
            setUserinfo((com.veltera.baseim.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.veltera.baseim.model.UserInfo Userinfo) {
        // Only stores the user; no bit is set and no rebind is requested.
        this.mUserinfo = Userinfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the user, is observed; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserinfo((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserinfo(com.veltera.baseim.model.UserInfo Userinfo, int fieldId) {
        // A single-property change returns false and leaves the mask untouched.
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
        // Reads and clears the mask in one locked step, so changes that arrive later go to the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
