/*
 * Binds the personal-edit screen: views are found once through an id-to-slot table, and two bound
 * views, the type text view and the valueEdit input, are refreshed from the title and temp
 * strings. setTemp and setTitleText each set their own dirty bit, notify listeners and request a
 * rebind. executeBindings then copies the title into the type view and the temp string into the
 * input's hint, each only when a matching bit is set. The sex, type and user setters only store
 * their values. invalidateAll sets bit 0x20, which both checks in executeBindings accept, so a
 * full refresh updates both views.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.baseim.BR;
import com.veltera.im.R;

public class ActivityPersonalEditLayoutBindingImpl
    extends ActivityPersonalEditLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are not in this table; they belong to the two views with bound
        // expressions, type and valueEdit, which are located from the layout's binding tags rather
        // than by id.
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.general_layout, 4);
        sViewsWithIds.put(R.id.sex_layout, 5);
        sViewsWithIds.put(R.id.sex_male_layout, 6);
        sViewsWithIds.put(R.id.sex_male, 7);
        sViewsWithIds.put(R.id.sex_female_layout, 8);
        sViewsWithIds.put(R.id.sex_female, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityPersonalEditLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 for the root, 1 and 2 for the bound views, and 3 to 9 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalEditLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes the type text view and bindings[2] the ClearEditText that
        // executeBindings writes to.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.hjq.bar.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.veltera.im.view.ClearEditText) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags on the two bound views, as on the root; the tags were needed only to
        // locate the views.
        this.type.setTag(null);
        this.valueEdit.setTag(null);

        setRootTag(root);
        // Sets the mask to 0x20 and queues the first rebind, so both views are written on the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and falls inside both masks checked in
                // executeBindings, 0x30 and 0x28.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts to the declared type. For example, sex must be an Integer, so passing
        // a Long or a String throws ClassCastException. Unknown ids return false.
        if (BR.sex == variableId) {
            setSex((java.lang.Integer) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.String) variable);
        }
        else if (BR.temp == variableId) {
            setTemp((java.lang.String) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.veltera.baseim.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSex(@Nullable java.lang.Integer Sex) {
        // Sex, type and user are only stored: they set no bit and queue no rebind, and
        // executeBindings reads none of them.
        this.mSex = Sex;
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
    }
    @Override
    public void setTemp(@Nullable java.lang.String Temp) {
        this.mTemp = Temp;
        synchronized(this) {
            // Bit 0x8 selects the hint update in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding first, then queues the rebind.
        notifyPropertyChanged(BR.temp);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            // Bit 0x10 selects the title update. After setTitleText alone the mask is 0x10, which
            // matches 0x30 but not 0x28, so only the type view changes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.veltera.baseim.model.UserInfo User) {
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets bit 0x1; no check in executeBindings reads that bit, so it brings
     * no view update by itself.
     */
    private boolean onChangeUser(com.veltera.baseim.model.UserInfo User, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the mask is taken, so the latest values are used even if a setter ran just
        // after the swap.
        java.lang.String temp = mTemp;
        java.lang.String titleText = mTitleText;
        // 0x30 is the title bit 0x10 plus the refresh bit 0x20. The starting -1 or 0x20 matches
        // it, while 0x8 alone does not.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.type, titleText);
        }
        // 0x28 is the temp bit 0x8 plus the refresh bit 0x20. After setTemp alone the mask is 0x8,
        // so only the hint is set.
        if ((dirtyFlags & 0x28L) != 0) {
            this.valueEdit.setHint(temp);
        }
    }
}
