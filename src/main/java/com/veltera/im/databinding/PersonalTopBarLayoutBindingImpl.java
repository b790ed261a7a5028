/*
 * Builds the top bar holder in two steps: the public constructor has mapBindings walk the root and
 * place each id listed in sViewsWithIds into a four-slot array, then the private constructor casts
 * slots 1 to 3 to TextView.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.veltera.im.R;

public class PersonalTopBarLayoutBindingImpl extends PersonalTopBarLayoutBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.determine, 2);
        sViewsWithIds.put(R.id.personal_title, 3);
    }

    public PersonalTopBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * A view found under one of these ids that is not a TextView makes its cast throw
     * ClassCastException.
     */
    private PersonalTopBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; each argument's slot matches sViewsWithIds (or the include's index).
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
    }
}
