/*
 * Robolectric tests drive the settings screen, the drawer's publications entry and the home lists
 * against one shared test server. Each test logs in with TestServer.login where it needs a user,
 * builds the activities it needs, clicks through tap, and polls with waitFor until the server's
 * answers have filled the lists. Results are read back from the RecyclerView adapters, the drawer
 * header, AppPreferences and JPushInterface. After each test the main looper is run so the next
 * test's first click is taken.
 */
package com.velnevia.miaolegebi;

import static com.velnevia.miaolegebi.TestServer.prefs;
import static com.velnevia.miaolegebi.TestServer.tap;
import static com.velnevia.miaolegebi.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.velnevia.miaolegebi.presentation.view.activity.HouseDetailActivity;
import com.velnevia.miaolegebi.presentation.view.activity.MainActivity;
import com.velnevia.miaolegebi.presentation.view.activity.MyPublishActivity;
import com.velnevia.miaolegebi.presentation.view.activity.SystemSettingActivity;
import com.velnevia.miaolegebi.presentation.view.adapter.BaseHeaderRecyclerAdapter;
import com.velnevia.miaolegebi.presentation.view.fragment.MyHouseFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.MyWantedFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.zw.android.framework.app.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings (push switch, server switch, log out) and my publications.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Fetches the shared TestServer once before any test, so it exists before the first activity
     * sends a request.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @After
    public void idle() {
        // ButterKnife takes the next click only once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the adapter of the fragment's swipe_target list, so the fragment's view must already
     * exist. The rooms flag picks the cast: RoomSummaryModel for rooms, RoomWantedModel for wanted
     * ads. A wrong flag throws ClassCastException.
     */
    static List<String> titles(Fragment fragment, boolean rooms) {
        BaseHeaderRecyclerAdapter<?, ?> adapter = (BaseHeaderRecyclerAdapter<?, ?>)
                ((RecyclerView) fragment.getView().findViewById(R.id.swipe_target)).getAdapter();
        List<String> titles = new ArrayList<>();
        // The loop ends at the item count or at the first null item, whichever comes first. For
        // example, three items with the third null give two titles.
        for (int i = 0; i < adapter.getItemCount() && adapter.getItem(i) != null; i++) {
            Object item = adapter.getItem(i);
            titles.add(rooms ? ((RoomSummaryModel) item).getTitle() : ((RoomWantedModel) item).getTitle());
        }
        return titles;
    }

    /** The data of each list the activity shows (null before a list's first load). */
    private static List<Object> listData(MainActivity home) {
        List<Object> data = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Fragments with no view yet, or with no swipe_target inside, add nothing. The list
            // holds one entry per loaded list, in fragment-manager order.
            View list = f.getView() == null ? null : f.getView().findViewById(R.id.swipe_target);
            if (list != null) data.add(((BaseHeaderRecyclerAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData());
        }
        return data;
    }

    @Test
    public void logOutClearsSessionAndDrawerShowsLoggedOut() throws Exception {
        // The login comes before MainActivity is built, so the drawer header shows this user's
        // nickname from the start.
        TestServer.login("13900000004");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TextView nick = (TextView) ((NavigationView) home.get().findViewById(R.id.navigation_view))
                .getHeaderView(0).findViewById(R.id.nav_nick_name_text);
        assertEquals(prefs().getUserNickName(), nick.getText().toString());
        // Opening the wanted tab creates the second list's fragment. Without it only one list
        // would ever appear.
        tap(home.get().findViewById(R.id.main_tab_btn_1)); // the wanted list
        // Both lists must exist and have data, so the snapshot taken next holds two real data
        // objects.
        waitFor(() -> listData(home.get()).size() == 2 && !listData(home.get()).contains(null));
        // These data objects are compared by reference after logging out. A list counts as
        // reloaded only when its adapter holds a different object.
        final List<Object> before = listData(home.get());

        // Home is paused as it would be under a settings screen opened on top. It is resumed only
        // after the log-out.
        home.pause();
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.logout_view));
        // The log-out asks for confirmation first; the positive button confirms it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(settings.isFinishing());
        // Any user id of zero or below is taken as logged out, so the exact value left behind is
        // not checked.
        assertTrue(prefs().getUserId() <= 0);
        assertEquals("", prefs().getUserToken());
        assertTrue(JPushInterface.isPushStopped(settings));
        // both lists reload: each takes a new answer's list
        waitFor(() -> listData(home.get()).get(0) != before.get(0) && listData(home.get()).get(1) != before.get(1));
        // The header is checked only after resuming home, where the drawer shows the logged-out
        // text in place of the nickname.
        home.resume();
        assertEquals("点击登录", nick.getText().toString());
    }

    @Test
    public void myPublicationsListsMyRoomsAndWantedAds() throws Exception {
        TestServer.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0)
                .findViewById(R.id.nav_my_publication_text).performClick();
        // The click alone starts nothing: the publications screen starts once the drawer has
        // closed. So onDrawerClosed is called by hand before the started intent is read.
        main.onDrawerClosed(null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyPublishActivity.class.getName(), next.getComponent().getClassName());

        MyPublishActivity mine = Robolectric.buildActivity(MyPublishActivity.class, next).setup().get();
        Fragment rooms = null, wanted = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyHouseFragment) rooms = f;
            if (f instanceof MyWantedFragment) wanted = f;
        }
        // These are effectively final copies of the two fragments found, so the lambdas passed to
        // waitFor can use them.
        Fragment r = rooms, w = wanted;
        waitFor(() -> !titles(r, true).isEmpty() && !titles(w, false).isEmpty());
        assertTrue(titles(r, true).contains("玉林小区主卧，带阳台，近地铁"));
        assertTrue(titles(r, true).contains("宽窄巷子旁整套一居室"));
        // This title is checked to be absent from the rooms list this user's publications show.
        assertFalse(titles(r, true).contains("九眼桥次卧转租，拎包入住"));
        assertTrue(titles(w, false).contains("想在春熙路附近整租"));

        RecyclerView list = (RecyclerView) r.getView().findViewById(R.id.swipe_target);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen's start is read from the application's shadow, not from
        // MyPublishActivity's.
        assertEquals(HouseDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushSwitchStoresItsState() throws Exception {
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        Switch push = (Switch) settings.findViewById(R.id.message_switch);
        // With nothing stored yet, the switch starts checked.
        assertTrue(push.isChecked());
        push.performClick();
        // The default passed is true, so only a stored false passes this check.
        assertFalse(AppPreferences.getPreferences().getBoolean(GeBiConfig.KEY_OPEN_JPUSH, true));
        assertTrue(JPushInterface.isPushStopped(settings));

        // A fresh activity shows what was stored, so the switch must now start unchecked.
        settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        push = (Switch) settings.findViewById(R.id.message_switch);
        assertFalse(push.isChecked());
        push.performClick();
        // The default here is false, so only a stored true passes.
        assertTrue(AppPreferences.getPreferences().getBoolean(GeBiConfig.KEY_OPEN_JPUSH, false));
        assertFalse(JPushInterface.isPushStopped(settings));
    }

    @Test
    public void fiveQuickTapsSwitchTheServerChosenAtNextStart() throws Exception {
        // Before any switching, the release server is the one chosen.
        assertEquals(MiaolgbApplication.URL_RELEASE, MiaolgbApplication.mServerUrl);
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        View version = settings.findViewById(R.id.version_view);
        // the first tap only starts the clock; a tap after more than a second is not counted and
        // doesn't reset the count
        for (int i = 0; i < 3; i++) tap(version);
        // More than one second of real time passes, so the next tap falls outside the window.
        // Traced with the rule above: taps two and three count, tap four after the pause does not,
        // taps five and six make four, and the seventh tap is the fifth counted tap, which
        // switches.
        Thread.sleep(1100);
        for (int i = 0; i < 3; i++) tap(version);
        assertTrue(AppPreferences.getPreferences().getBoolean("_url_type", true));
        tap(version);
        assertFalse(AppPreferences.getPreferences().getBoolean("_url_type", true));
        assertEquals("已经切换到测试环境", ShadowToast.getTextOfLatestToast());

        // the next start takes the test server, still mapped to this machine's server
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(MiaolgbApplication.URL_TEST, MiaolgbApplication.mServerUrl);
        // Even on the test server setting, requests still go to the local TestServer's address.
        assertEquals(TestServer.get().baseUrl(), GeBiConfig.BaseUrl);
        settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        version = settings.findViewById(R.id.version_view);
        // Six quick taps: the first only starts the clock and the next five count, which switches
        // back and stores true.
        for (int i = 0; i < 6; i++) tap(version);
        assertTrue(AppPreferences.getPreferences().getBoolean("_url_type", false));
        assertEquals("已经切换到正式环境", ShadowToast.getTextOfLatestToast());
    }
}
