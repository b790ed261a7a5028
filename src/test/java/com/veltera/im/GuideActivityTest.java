/*
 * Drives the guide screen under Robolectric. It checks that the manifest's launch intent points at
 * GuideActivity and that the banner's pager holds four pages. The start view must show only on the
 * last page, and both it and the skip view must start LoginActivity and finish the guide. Two
 * helpers pop the started intent and find the pager among the banner's direct children.
 */
package com.veltera.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.veltera.im.activity.GuideActivity;
import com.veltera.im.activity.LoginActivity;
import com.veltera.im.application.ImApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServers;

/** The launcher shows four guide pages; start only on the last; skip and start open login. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() {
        // Called before every test, so each test can run on its own whatever the order.
        StubServers.startOnce();
    }

    @Test
    public void startButtonOnlyOnLastPageAndOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ImApplication);
        // The package manager builds this intent from the manifest's launcher entry, so the
        // assertion checks the manifest, not the activity code.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        // The banner is a ViewGroup with the pager as one of its children, not the pager itself.
        ViewPager pager = findPager((ViewGroup) activity.findViewById(R.id.banner));
        View open = activity.findViewById(R.id.tv_open);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, open.getVisibility());

        // smoothScroll false jumps straight to page 3, the last of four; idling the main looper
        // then runs any work that was posted before visibility is read.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, open.getVisibility());
        pager.setCurrentItem(2, false);
        // No idle before this check, so hiding the start view must happen within the
        // setCurrentItem call.
        assertEquals(View.GONE, open.getVisibility());
        // Goes back to the last page so the start view is visible again before it is clicked.
        pager.setCurrentItem(3, false);

        open.performClick();
        assertOpened(activity, LoginActivity.class);
    }

    @Test
    public void skipOpensLogin() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        activity.findViewById(R.id.tv_next).performClick();
        assertOpened(activity, LoginActivity.class);
    }

    private static void assertOpened(GuideActivity activity, Class<?> target) {
        // getNextStartedActivity returns the recorded intent, or null when nothing was started, in
        // which case the next line throws instead of failing cleanly.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Searches direct children only; a pager nested deeper ends in the AssertionError below.
     */
    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        throw new AssertionError("no pager in the banner");
    }
}
