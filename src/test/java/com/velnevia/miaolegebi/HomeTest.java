/*
 * Checks HomeActivity's four-tab layout and its user-centre fragment, first logged out and then
 * logged in, and checks that CalenderActivity returns the picked time cut to the minute. The
 * logged-in part logs in through TestServer, clears the fragment's static user state and stops
 * push, then builds a second HomeActivity. That activity's start-up has to show the profile and
 * leave push running. Server work is polled through TestServer.waitFor, and the main looper is
 * drained after each test.
 */
package com.velnevia.miaolegebi;

import android.os.Looper;
import static com.velnevia.miaolegebi.TestServer.prefs;
import static com.velnevia.miaolegebi.TestServer.tap;
import static com.velnevia.miaolegebi.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.velnevia.miaolegebi.presentation.view.activity.HomeActivity;
import com.velnevia.miaolegebi.presentation.view.activity.impl.CalenderActivity;
import com.velnevia.miaolegebi.presentation.view.activity.impl.CallbackResultActivity;
import com.velnevia.miaolegebi.presentation.view.fragment.UserCenterFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * The four-tab home with its user centre, and the date picker.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void server() {
        // Calls TestServer.get() before any test, so its setup happens before the first
        // HomeActivity is built.
        TestServer.get();
    }

    @After
    public void idle() {
        // ButterKnife takes the next click only once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the user-centre fragment by type among the attached fragments and returns its view. It
     * returns null when the pager has not created that fragment, and a caller's findViewById then
     * throws.
     */
    static View userCentre(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) return f.getView();
        }
        return null;
    }

    @Test
    public void homeShowsItsTabsAndTheUserCentre() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) home.findViewById(R.id.tab_group_view);
        assertEquals(4, tabs.getChildCount());
        // The fourth radio button is index 3 and should move the pager to page 3; logged out, the
        // centre shows its login view.
        tap(tabs.getChildAt(3));
        assertEquals(3, ((ViewPager) home.findViewById(R.id.pager_view)).getCurrentItem());
        assertEquals(View.VISIBLE, userCentre(home).findViewById(R.id.user_login_view).getVisibility());

        // logged in: the profile, the hint of new comments (older user API), push back on with the tags
        TestServer.login("13900000004");
        // The static field outlives the first HomeActivity; it is cleared so the second one starts
        // from null.
        UserCenterFragment.mUserChange = null;
        // Push is stopped first, so a false isPushStopped below shows that the new HomeActivity
        // turned it back on.
        JPushInterface.stopPush(RuntimeEnvironment.getApplication());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(JPushInterface.isPushStopped(again));
        View centre = userCentre(again);
        // The profile loads asynchronously, so this waits until the shown name matches the stored
        // nickname and the new-comments hint is visible.
        waitFor(() -> prefs().getUserNickName().equals(((TextView) centre.findViewById(R.id.user_name_view)).getText().toString())
                && centre.findViewById(R.id.user_commented_view_hint).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, centre.findViewById(R.id.user_login_view).getVisibility());
    }

    @Test
    public void calenderReturnsThePickedMinuteWithSecondsZeroed() throws Exception {
        Calendar picked = Calendar.getInstance();
        // The seconds are set to 37 so the check can see them zeroed; Calendar.set leaves the
        // milliseconds from getInstance as they were.
        picked.set(2016, Calendar.MARCH, 15, 10, 42, 37);
        Activity host = Robolectric.buildActivity(CallbackResultActivity.class).setup().get();
        // Request code 7 and the title are passed through unchanged; MODULE_MINUTE selects picking
        // down to the minute.
        CalenderActivity.navigateResult(host, 7, "看房时间", picked.getTimeInMillis(), CalenderActivity.MODULE_MINUTE);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        CalenderActivity calender = Robolectric.buildActivity(CalenderActivity.class, intent).setup().get();
        // tool_button confirms the preset time without changing any wheel.
        calender.findViewById(R.id.tool_button).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(calender).getResultCode());
        Calendar result = Calendar.getInstance();
        // Default -1 if the extra is missing, which would fail the day and hour checks below.
        result.setTimeInMillis(shadowOf(calender).getResultIntent().getLongExtra(CalenderActivity.PARAMS_RESULT, -1));
        assertEquals(15, result.get(Calendar.DAY_OF_MONTH));
        assertEquals(10, result.get(Calendar.HOUR_OF_DAY));
        assertEquals(42, result.get(Calendar.MINUTE));
        assertEquals(0, result.get(Calendar.SECOND));
    }
}
