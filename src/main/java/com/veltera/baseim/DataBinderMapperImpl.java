/*
 * Resolves data-binding lookups for this package: layout tags to layout ids, property ids to
 * names, and views to binding objects. Both layout tables are empty, so getLayoutId yields 0 and
 * both getDataBinder overloads return null for every layout id before any tag is read. Name
 * lookups read a nested holder table, and collectDependencies returns the library base-adapter
 * mapper alongside this one.
 */
package com.veltera.baseim;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Created with capacity 0 and never filled, so get() returns the default 0 for any key and the
     * guard below rejects every layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A value of 0 or less means this mapper has no binding for the layout.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }
        Object tagObj = view.getTag();
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked, and a null tag throws.
        Object tagObj = views[0].getTag();
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives null, which becomes 0 instead of being unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for ids without an entry, e.g. 23 or 44, since the table lists only 0
        // through 22.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * A nested holder's static table is built when the holder is first used.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(24);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "utime");
            sKeys.put(2, "sex");
            sKeys.put(3, "icon");
            sKeys.put(4, "link");
            sKeys.put(5, "remark");
            sKeys.put(6, "initialLetter");
            sKeys.put(7, "check");
            sKeys.put(8, "type");
            sKeys.put(9, "friends");
            sKeys.put(10, "pingin");
            sKeys.put(11, "number");
            sKeys.put(12, "diamond");
            sKeys.put(13, "password");
            sKeys.put(14, "inviteInfo");
            sKeys.put(15, "money");
            sKeys.put(16, "phone");
            sKeys.put(17, "name");
            sKeys.put(18, "addFriendSetting");
            sKeys.put(19, "ctime");
            sKeys.put(20, "id");
            sKeys.put(21, "info");
            sKeys.put(22, "status");
        }
    }
}
