/*
 * Binds one UserInfo variable to three views of fragment_main_my_layout: the avatar image, the
 * nickname text and the userId text. setUserinfo and property callbacks from the object set bits
 * in mDirtyFlags and request a rebind. executeBindings takes the bits under the lock, calls only
 * the getters those bits need and writes only the affected views. The userId text is chosen from
 * the number or the id through local bits 0x40 and 0x80, which never reach mDirtyFlags.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.BR;
import com.veltera.im.R;
import com.veltera.im.utils.ImageUtil;
import com.veltera.im.view.MenuItemLayout;

public class FragmentMainMyLayoutBindingImpl extends FragmentMainMyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 are not listed: slot 0 is the root ScrollView, and slots 1 to 3 hold
        // avatar, nickname and userId, whose tags the constructor clears.
        sViewsWithIds.put(R.id.noticeImageView, 4);
        sViewsWithIds.put(R.id.info_layout, 5);
        sViewsWithIds.put(R.id.qr_code_layout, 6);
        sViewsWithIds.put(R.id.my_qr_code, 7);
        sViewsWithIds.put(R.id.purse, 8);
        sViewsWithIds.put(R.id.groupChat, 9);
        sViewsWithIds.put(R.id.collection, 10);
        sViewsWithIds.put(R.id.blacklist, 11);
        sViewsWithIds.put(R.id.pluginlist, 12);
        sViewsWithIds.put(R.id.systemView, 13);
        sViewsWithIds.put(R.id.menu_item_icon_img, 14);
        sViewsWithIds.put(R.id.menu_item_text, 15);
        sViewsWithIds.put(R.id.unreadMessageView, 16);
        sViewsWithIds.put(R.id.menu_item_red_hint, 17);
        sViewsWithIds.put(R.id.phoneView, 18);
        sViewsWithIds.put(R.id.serviveView, 19);
        sViewsWithIds.put(R.id.setting, 20);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentMainMyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: indexes 0 to 20, covering the root, the three views above and the seventeen
        // listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMainMyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setUserinfo fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (MenuItemLayout) bindings[11]
            , (MenuItemLayout) bindings[10]
            , (MenuItemLayout) bindings[9]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (TextView) bindings[15]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (MenuItemLayout) bindings[18]
            , (MenuItemLayout) bindings[12]
            , (MenuItemLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (MenuItemLayout) bindings[19]
            , (MenuItemLayout) bindings[20]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.userId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5 and falls inside masks 0x3f, 0x39, 0x25 and 0x23, so every branch
                // of executeBindings runs. Assigning also discards the all-ones starting value.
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
        // Only BR.userinfo is accepted; any other id returns false and changes nothing.
        if (BR.userinfo == variableId) {
            setUserinfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable UserInfo Userinfo) {
        // Ties the new object to observable slot 0, so its notifications arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Userinfo);
        this.mUserinfo = Userinfo;
        synchronized(this) {
            // 0x1 lies in every mask of executeBindings, so replacing the object refreshes avatar,
            // nickname and userId.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself, then schedules executeBindings through the
        // parent's requestRebind.
        notifyPropertyChanged(BR.userinfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserinfo((UserInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Each property maps to one bit: icon 0x2 (only in avatar mask 0x23), name 0x4 (only in 0x25),
     * and number 0x8 and id 0x10 (both in 0x39). An unknown fieldId sets nothing.
     */
    private boolean onChangeUserinfo(UserInfo Userinfo, int fieldId) {
        // BR._all means the whole object reported a change, so every view is marked. Returning
        // true asks for a rebind; returning false drops the notification.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.number) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.id) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appNameNumUserinfoNumber = null;
        com.veltera.baseim.model.UserInfo userinfo = mUserinfo;
        java.lang.String userinfoNumber = null;
        java.lang.String userinfoName = null;
        java.lang.String userinfoIcon = null;
        java.lang.String idUserinfoId = null;
        java.lang.String userIdText = null;
        boolean userinfoNumberEmpty = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a name change leaves dirtyFlags at 0x4, and 0x4 & 0x39 is 0, so the number
            // is not read and userId is left alone.
            if ((dirtyFlags & 0x39L) != 0) {
                if (userinfo != null) {
                    // read userinfo.number
                    userinfoNumber = userinfo.getNumber();
                }
                // A null userinfo or a null number leaves userinfoNumberEmpty false, so the number
                // branch is chosen.
                if (userinfoNumber != null) {
                    // read userinfo.number.isEmpty()
                    userinfoNumberEmpty = userinfoNumber.isEmpty();
                }
                // The choice is stored only in the local copy: 0x80 for an empty number, 0x40
                // otherwise, and only one of the two per pass.
                if(userinfoNumberEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x25L) != 0) {
                if (userinfo != null) {
                    // read userinfo.name
                    userinfoName = userinfo.getName();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (userinfo != null) {
                    // read userinfo.icon
                    userinfoIcon = userinfo.getIcon();
                }
            }
        }
        // Example: a number of "12345" is not empty, so 0x40 is set and the text is the
        // app_name_num string followed by ": 12345".
        if ((dirtyFlags & 0x40L) != 0) {
                // read @string/app_name_num + ": " + userinfo.number
                appNameNumUserinfoNumber = userId.getResources().getString(R.string.app_name_num) + ": " + userinfoNumber;
        }
        // Example: an empty number sets 0x80, so an id of 7 gives the text "ID: 7".
        if ((dirtyFlags & 0x80L) != 0) {
                // read "ID: " + userinfo.id
                idUserinfoId = "ID: " + (userinfo != null ? userinfo.getId() : null);
        }

        if ((dirtyFlags & 0x39L) != 0) {
                userIdText = userinfoNumberEmpty ? idUserinfoId : appNameNumUserinfoNumber;
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Mask 0x23 covers flags 0, 1 and 5: a new object, an icon change or a full
            // invalidate.
            ImageUtil.loadImage(this.avatar, userinfoIcon);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.nickname, userinfoName);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Uses the same mask 0x39 that computed userIdText, so the text written is always the
            // one built in this pass.
            TextViewBindingAdapter.setText(this.userId, userIdText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userinfo
        flag 1 (0x2L): userinfo.icon
        flag 2 (0x4L): userinfo.name
        flag 3 (0x8L): userinfo.number
        flag 4 (0x10L): userinfo.id
        flag 5 (0x20L): null
        flag 6 (0x40L): userinfo.number.isEmpty() == false
        flag 7 (0x80L): userinfo.number.isEmpty() == true
    flag mapping end*/
}
