/*
 * Checks that the app's generated data-binding mapper ties layouts to their binding classes,
 * driven through DataBindingUtil under Robolectric. It covers setContentView, inflate of a layout
 * with included layouts, bind on a view inflated without data binding, a root tag that does not
 * match the requested layout, BR id names and the mapper's dependency list. Each test works on the
 * Activity built for its own test instance.
 */
package com.veltera.im;

import android.app.Activity;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.veltera.im.databinding.ActivitySettingsLayoutBinding;
import com.veltera.im.databinding.FragmentMainFriendListLayoutBinding;
import com.veltera.im.databinding.ViewChatImageMenuBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Layouts bind to their binding classes through DataBindingUtil and the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /**
     * JUnit makes a new instance for every test method, so each test gets a fresh Activity;
     * setup() takes it through create, start and resume so it has a window for setContentView.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void setContentViewBindsTheLayoutsViews() {
        // setContentView puts the layout into the activity, so findViewById on the activity must
        // return the very objects the binding holds; assertSame checks identity, not equality.
        ActivitySettingsLayoutBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_settings_layout);
        assertSame(binding.about, activity.findViewById(R.id.about));
        assertSame(binding.titlebar, activity.findViewById(R.id.titlebar));
        // Reaches through addFriendSettings and its mBinding field into a nested binding, so the
        // view bound two levels down must exist.
        assertNotNull(binding.addFriendSettings.mBinding.itemSwitch);
    }

    @Test
    public void inflateAndBindReachTheIncludedAndPlainBindings() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // With a null parent and attachToParent false the root is attached nowhere, so the lookups
        // below search from getRoot().
        FragmentMainFriendListLayoutBinding list = DataBindingUtil.inflate(inflater, R.layout.fragment_main_friend_list_layout, null, false);
        // header is the binding of an included layout; finding new_friend from the outer root
        // shows that the included views sit in the same view tree.
        assertSame(list.header.newFriend, list.getRoot().findViewById(R.id.new_friend));
        assertSame(list.FriendList, list.getRoot().findViewById(R.id.FriendList));

        View menu = inflater.inflate(R.layout.view_chat_image_menu, null);
        // bind works on a view that was inflated without data binding, as long as its root carries
        // a layout tag; getBinding must then hand back the same binding object.
        ViewChatImageMenuBinding bound = DataBindingUtil.bind(menu);
        assertSame(bound.saveImage, menu.findViewById(R.id.save_image));
        assertSame(bound, DataBindingUtil.getBinding(menu));

        ViewDataBinding plain = DataBindingUtil.inflate(inflater, R.layout.activity_about_us_layout, null, false);
        // The reference is typed as the base ViewDataBinding; the class name shows that the mapper
        // created the generated Impl class for this layout.
        assertEquals("ActivityAboutUsLayoutBindingImpl", plain.getClass().getSimpleName());
    }

    @Test
    public void aWrongTagIsRejected() {
        View view = new View(activity);
        // A bare View tagged for the about-us layout is passed with the settings layout id, so the
        // mapper sees a tag that does not match the requested layout.
        view.setTag("layout/activity_about_us_layout_0");
        try {
            new DataBinderMapperImpl().getDataBinder(null, view, R.layout.activity_settings_layout);
            fail();
        } catch (IllegalArgumentException e) {
            // The message names the requested layout's resource name and then quotes the tag it
            // received.
            assertEquals("The tag for activity_settings_layout is invalid. Received: layout/activity_about_us_layout_0", e.getMessage());
        }
    }

    @Test
    public void brIdsAndDependencies() {
        // BR ids map to property names: 0 is the catch-all "_all", 36 is userinfo in this app, and
        // 45 has no name, so null comes back.
        assertEquals("userinfo", DataBindingUtil.convertBrIdToString(36));
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0));
        assertNull(DataBindingUtil.convertBrIdToString(45));
        boolean adapters = false;
        // ORs over every dependency mapper, so the test passes if any one of them is the base
        // adapters library's mapper.
        for (DataBinderMapper mapper : new DataBinderMapperImpl().collectDependencies()) {
            adapters |= mapper instanceof com.android.databinding.library.baseAdapters.DataBinderMapperImpl;
        }
        assertTrue(adapters);
        // getLayoutId turns a root tag of the form layout/<name>_0 back into that layout's
        // resource id.
        assertEquals(R.layout.view_item_layout, new DataBinderMapper().getLayoutId("layout/view_item_layout_0"));
    }
}
