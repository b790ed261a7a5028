/*
 * Implements the login binding: it finds the layout's views once through an id-to-slot table,
 * passes them to the parent constructor and keeps a bitmask of pending work. The user and type
 * setters only store their values. A whole-object change on the observed user sets bit 0x1, and
 * invalidateAll sets bit 0x4 and asks for a rebind. executeBindings takes and clears the mask
 * under the lock but writes nothing to the views.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.baseim.BR;
import com.veltera.im.R;

public class ActivityLoginLayoutBindingImpl extends ActivityLoginLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // numbers run 1 to 12 and the array built from them needs 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.data_layout, 2);
        sViewsWithIds.put(R.id.account_layout, 3);
        sViewsWithIds.put(R.id.account, 4);
        sViewsWithIds.put(R.id.password_layout, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.determine, 7);
        sViewsWithIds.put(R.id.forgot_password, 8);
        sViewsWithIds.put(R.id.register, 9);
        sViewsWithIds.put(R.id.checkBox, 10);
        sViewsWithIds.put(R.id.protocol, 11);
        sViewsWithIds.put(R.id.service, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityLoginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-slot array using sViewsWithIds; the count
        // must stay above the highest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, which onFieldChange sees as localFieldId 0.
        // Each cast takes the slot given to that id above; for example, bindings[4] becomes
        // account.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so bind
        // can find it later.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than ORing into it, so any earlier bits are dropped
                // in favour of the single refresh bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the -1 the field holds before the constructor runs
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored; a value of the wrong type throws ClassCastException at the cast.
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
        // Only stores the value; no bit is set and no rebind is queued.
        this.mUserinfo = Userinfo;
    }

    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot, matching the count of 1 passed to the parent
                // constructor; any other slot id returns false.
                return onChangeUserinfo((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserinfo(com.veltera.baseim.model.UserInfo Userinfo, int fieldId) {
        // Only a whole-object change marks the user dirty; a change to a single property returns
        // false and leaves the mask as it is.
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
        // Reads and zeroes the mask in one locked step, so a change that arrives after the swap
        // lands in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
