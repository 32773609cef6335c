/*
 * Drives MainActivity under Robolectric against the shared TestServer, then checks the room and
 * wanted lists, the city picker, the messages tab and list paging. Each test builds the screen
 * through start(), which keeps the controller so destroy() can tear it down afterwards. Tests that
 * tear it down themselves set the controller to null. Lists are found by fragment tag, and their
 * data is read from the BaseHeaderRecyclerAdapter, with waitFor polling until the server's answers
 * have arrived. Preferences written through pf (position, city, user id and token) are set before
 * start() so the screen sees them.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import static com.velnevia.miaolegebi.TestServer.apiLogin;
import static com.velnevia.miaolegebi.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.CommentsModel;
import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.RoomPublishModel;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.RoomWantedModel;
import com.velnevia.miaolegebi.RoomwantedPublishModel;
import com.velnevia.miaolegebi.TestServer;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.presentation.view.adapter.BaseHeaderRecyclerAdapter;
import com.velnevia.miaolegebi.presentation.view.fragment.MyLeftMsgFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.WantedListFragment;
import com.velnevia.miaolegebi.presentation.view.widget.LabelView;
import com.velnevia.miaolegebi.swagger.SwaggerApiHelper;
import com.velnevia.miaolegebi.ui.WebViewActivity;
import com.velnevia.miaolegebi.ui.widget.ULoopView;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/**
 * The home screen against the server replacement: room list with banners, wanted list, city,
 * messages tab, and the paging rules of both lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expected in the room list at start, and checked to be absent once the city is switched to
     * code 110100.
     */
    private static final List<String> CHENGDU_ROOMS = Arrays.asList("玉林小区主卧，带阳台，近地铁",
            "九眼桥次卧转租，拎包入住", "宽窄巷子旁整套一居室", "建设路单间，价格实惠");
    /**
     * Expected only after the switch to city code 110100, and checked to be absent before it.
     */
    private static final List<String> BEIJING_ROOMS = Arrays.asList("国贸CBD次卧，通勤十分钟",
            "五道口主卧，找女生室友", "东直门整租一居");
    /**
     * Static because JUnit builds a new instance for each test, so publishInHangzhou posts its
     * batch only once per class run; the paging counts of 20 and 21 assume a single batch.
     */
    private static boolean hangzhouPublished;

    /**
     * Set by start(); destroy() skips the teardown while it is null, which is why tests that
     * destroy the screen themselves clear it.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Reads and writes the same preference interface the app uses, built on the Robolectric
     * application context.
     */
    private final IPreferenceOperator pf = new FavorAdapter.Builder(RuntimeEnvironment.getApplication())
            .build().create(IPreferenceOperator.class);

    /**
     * Fetches the shared TestServer once, before any test in the class runs.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @After
    public void destroy() {
        // the presenters and fragments stay on the static bus until their screen is destroyed
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void roomListShowsCityRoomsByDistanceWithBannersAndOpensDetail() throws Exception {
        pf.setLatitude("30.633");
        pf.setLongitude("104.056");
        MainActivity activity = start();
        final RecyclerView list = list(activity, "HouseListFragment");
        // Child 0 is the banner header, so more than one child means at least the first room row
        // has been laid out.
        waitFor(() -> rooms(list).size() >= 4 && list.getChildCount() > 1);
        assertTrue(titles(rooms(list)).containsAll(CHENGDU_ROOMS));
        assertTrue(Collections.disjoint(titles(rooms(list)), BEIJING_ROOMS));
        // sorted by distance from the stored position, which is at 玉林
        assertEquals("0m", ((TextView) list.getChildAt(1).findViewById(R.id.house_distance_tv)).getText().toString());
        // the room's tags show: the label row is as high as its labels
        ViewGroup labels = (ViewGroup) list.getChildAt(1).findViewById(R.id.house_label_group);
        // A height above zero means the label row has been measured with its labels inside.
        assertTrue(labels.getChildCount() > 0 && labels.getHeight() > 0);
        // a parent's narrower measure first, then a wider one: every label shows again
        int set = labelViews(labels, false);
        // Exact widths of 1 px and then 10000 px with an unspecified height; any label hidden by
        // the narrow pass must be shown again by the wide one.
        labels.measure(MeasureSpec.makeMeasureSpec(1, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        labels.measure(MeasureSpec.makeMeasureSpec(10000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertTrue(set > 0 && labelViews(labels, true) == set);
        // The header's pager adapter must end up holding three banners for this city.
        waitFor(() -> banners(list) == 3);

        // Child 1 is the first room row, just below the header.
        list.getChildAt(1).performClick();
        assertEquals(HouseDetailActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void wantedListShowsCityAdsAndOpensDetail() throws Exception {
        MainActivity activity = start();
        // tab() idles the main looper, so the fragment for the tab is committed before list()
        // looks it up by tag.
        tab(activity, R.id.main_tab_btn_1);
        final RecyclerView list = list(activity, "WantedListFragment");
        // The wanted list is clicked at child 0 below, so its first child is an ad rather than a
        // header.
        waitFor(() -> wanted(list).size() >= 3 && list.getChildCount() > 0);
        assertTrue(wantedTitles(list).containsAll(Arrays.asList("求高升桥附近次卧", "想在春熙路附近整租", "猛追湾求单间")));
        assertFalse(wantedTitles(list).contains("中关村求主卧，女生"));

        list.getChildAt(0).performClick();
        assertEquals(WantedDetailActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // a list closed before its answer comes: the late answer must not crash the app
        final WantedListFragment fragment = (WantedListFragment) activity.getSupportFragmentManager().findFragmentByTag("WantedListFragment");
        // crashesAfter gathers the crashes that follow the block; an empty result means the answer
        // arriving after onRefresh and the teardown did no harm. Clearing controller stops @After
        // from destroying the screen a second time.
        assertTrue(TestServer.crashesAfter(() -> {
            fragment.onRefresh();
            controller.pause().stop().destroy();
            controller = null;
        }).isEmpty());
    }

    @Test
    public void switchingCityReloadsListsAndBannersWithNewCity() throws Exception {
        final MainActivity activity = start();
        // Opening the wanted tab creates WantedListFragment, so both lists exist and both must
        // reload after the switch.
        tab(activity, R.id.main_tab_btn_1);
        final RecyclerView rooms = list(activity, "HouseListFragment");
        final RecyclerView wanted = list(activity, "WantedListFragment");
        // The city tags must be loaded, otherwise the picker has no entries to search.
        waitFor(() -> rooms(rooms).size() >= 4 && wanted(wanted).size() >= 3 && banners(rooms) == 3
                && !GeBiTagConfig.CityTag.getDatas().isEmpty());

        activity.findViewById(R.id.main_city_check_box).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<GeBiTagConfig.Tag> cities = GeBiTagConfig.CityTag.getDatas();
        // Finds the entry with code 110100 and sets the loop view to it, so the sure button picks
        // that city.
        for (int i = 0; i < cities.size(); i++) {
            if ("110100".equals(((GeBiTagConfig.CityTag) cities.get(i)).getValue())) {
                ((ULoopView) dialog.findViewById(R.id.loop_view)).setInitPosition(i);
            }
        }
        dialog.findViewById(R.id.sure_button).performClick();

        // The chosen code is stored as an int in the preferences.
        assertEquals(110100, pf.getCityCode());
        assertEquals("北京", ((TextView) activity.findViewById(R.id.main_city_check_box)).getText().toString());
        waitFor(() -> titles(rooms(rooms)).containsAll(BEIJING_ROOMS)
                && wantedTitles(wanted).contains("中关村求主卧，女生"));
        assertTrue(Collections.disjoint(titles(rooms(rooms)), CHENGDU_ROOMS));
        assertFalse(wantedTitles(wanted).contains("求高升桥附近次卧"));
        // the banner header asks again for the new city's banners; a type-1 banner opens its page
        tab(activity, R.id.main_tab_btn_0);
        waitFor(() -> banners(rooms) == 3 && pager(rooms).getChildCount() > 0);
        pager(rooms).getChildAt(0).performClick();
        Intent page = nextStarted(activity);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The type-1 banner's page title begins with the new city's name.
        assertTrue(page.getStringExtra("title").startsWith("北京"));
    }

    @Test
    public void messagesTabAsksLoggedOutUserToLogInAndShowsUnreadComments() throws Exception {
        MainActivity activity = start();
        tab(activity, R.id.main_tab_btn_2);
        // While logged out, the messages tab starts LoginActivity, keeps tab 0 selected and adds
        // no MessageFragment.
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(((RadioButton) activity.findViewById(R.id.main_tab_btn_0)).isChecked());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MessageFragment"));
        // Destroyed here because the next start() overwrites controller.
        controller.pause().stop().destroy();

        // 小喵 is logged in: the token is refreshed at start, then the tab shows the unread comment
        final LoginUserModel login = apiLogin("13800000001");
        pf.setUserId(login.getUserId());
        pf.setUserToken(login.getToken());
        activity = start();
        // A stored token that differs from the login token shows that the refresh at start has
        // run.
        waitFor(() -> !login.getToken().equals(pf.getUserToken()));
        tab(activity, R.id.main_tab_btn_2);
        Fragment messages = activity.getSupportFragmentManager().findFragmentByTag("MessageFragment");
        // Idling lets MessageFragment attach its child fragments before they are looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        final MyLeftMsgFragment unread = (MyLeftMsgFragment) messages.getChildFragmentManager().findFragmentByTag("MyLeftMsgFragment");
        final RecyclerView list = (RecyclerView) unread.getView().findViewById(R.id.swipe_target);
        waitFor(() -> {
            for (Object c : data(list)) if ("请问可以养猫吗？我也有一只。".equals(((CommentsModel) c).getContent())) return true;
            return false;
        });

        // a list closed before its answer comes: the late answer must not crash the app
        assertTrue(TestServer.crashesAfter(() -> {
            unread.onRefresh();
            controller.pause().stop().destroy();
            controller = null;
        }).isEmpty());
    }

    @Test
    public void pagingRefreshResetsLoadMoreAppendsLastPageStops() throws Exception {
        // 21 of each: one full page of 20 plus one item on page 2.
        publishInHangzhou(21);
        pf.setCityCode(330100);
        MainActivity activity = start();
        tab(activity, R.id.main_tab_btn_1);
        // Runs the same paging sequence on both lists.
        for (String tag : new String[]{"HouseListFragment", "WantedListFragment"}) {
            final RecyclerView list = list(activity, tag);
            // setLoadingMore(true) and setRefreshing(true) call the layout's listener only while
            // it is at rest, so each one follows a wait for the previous load to show.
            final SwipeToLoadLayout swipe = (SwipeToLoadLayout) list.getParent();
            TextView footer = (TextView) swipe.findViewById(R.id.swipe_load_more_footer);
            waitFor(() -> data(list).size() == 20);     // the first load asks for page 1
            swipe.setLoadingMore(true);
            waitFor(() -> data(list).size() == 21);     // page 2 is appended
            swipe.setLoadingMore(true);
            // The footer shows this text once page 3 comes back empty.
            waitFor(() -> "没有更多了".equals(footer.getText().toString()));
            assertEquals(21, data(list).size());        // the empty page 3 ends the list
            swipe.setRefreshing(true);
            waitFor(() -> data(list).size() == 20);     // refresh starts again from page 1
            swipe.setLoadingMore(true);
            waitFor(() -> data(list).size() == 21);
            // a reload on a new position starts from page 1 too, not from the page reached
            EventBus.getBus().post(new Event(EventTag.USER_LOCATION_UPDATED, null));
            waitFor(() -> data(list).size() == 20);
        }
    }

    // ---------------------------------------------------------------------------------------

    private MainActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Idling the main looper after the click lets the tab switch finish before the caller looks
     * for fragments.
     */
    private static void tab(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Children that are not LabelView are ignored; with shownOnly, only those that are VISIBLE
     * count.
     */
    private static int labelViews(ViewGroup labels, boolean shownOnly) {
        int n = 0;
        for (int i = 0; i < labels.getChildCount(); i++) {
            View child = labels.getChildAt(i);
            if (child instanceof LabelView && (!shownOnly || child.getVisibility() == View.VISIBLE)) n++;
        }
        return n;
    }

    /**
     * The fragment with this tag must already be added and have a view.
     */
    private static RecyclerView list(MainActivity activity, String tag) {
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag(tag).getView()
                .findViewById(R.id.swipe_target);
    }

    private static List<?> data(RecyclerView list) {
        List<?> data = ((BaseHeaderRecyclerAdapter<?, ?>) list.getAdapter()).getData();
        // A null adapter list becomes empty, so waitFor conditions can call size() before any data
        // has arrived.
        return data == null ? Collections.emptyList() : data;
    }

    @SuppressWarnings("unchecked")
    private static List<RoomSummaryModel> rooms(RecyclerView list) {
        // An unchecked cast; it holds only when given the room list.
        return (List<RoomSummaryModel>) data(list);
    }

    @SuppressWarnings("unchecked")
    private static List<RoomWantedModel> wanted(RecyclerView list) {
        // An unchecked cast; it holds only when given the wanted list.
        return (List<RoomWantedModel>) data(list);
    }

    private static List<String> titles(List<RoomSummaryModel> rooms) {
        List<String> titles = new ArrayList<>();
        for (RoomSummaryModel room : rooms) titles.add(room.getTitle());
        return titles;
    }

    private static List<String> wantedTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (RoomWantedModel w : wanted(list)) titles.add(w.getTitle());
        return titles;
    }

    /** The banner header's pager, null before the list is laid out. */
    private static ViewPager pager(RecyclerView list) {
        // Adapter position 0 is the banner header; the layout manager returns null when it is not
        // laid out.
        View header = list.getLayoutManager().findViewByPosition(0);
        return header == null ? null : (ViewPager) header.findViewById(R.id.banner_view_pager);
    }

    private static int banners(RecyclerView list) {
        ViewPager pager = pager(list);
        // Returns 0 while the pager or its adapter is missing, so waitFor keeps polling.
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private static Intent nextStarted(MainActivity activity) {
        Intent intent;
        do {
            // Returns null once no started intent is left.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);  // the permission request
        return intent;
    }

    /** A new user posts n rooms and n wanted ads in 杭州, where the seed has none. */
    private static void publishInHangzhou(int n) {
        // Returns at once after the first call in this class run.
        if (hangzhouPublished) return;
        LoginUserModel user = apiLogin("13700000021");
        for (int i = 0; i < n; i++) {
            RoomPublishModel room = new RoomPublishModel();
            room.setTitle("杭州房间" + i);
            room.setPlacename("西湖");
            room.setCityId(330100);
            room.setRoomType("次卧");
            // Prices 2000 + i differ for each item, 2000 to 2020 for n = 21.
            room.setPrice(2000 + i);
            room.setPhotos(Collections.singletonList("upload/none.png"));
            // toBlocking().first() waits for each post to finish, so every item exists before the
            // lists first load.
            SwaggerApiHelper.getRoomApi().roomPublishPost(user.getToken(), user.getUserId(), room).toBlocking().first();
            RoomwantedPublishModel ad = new RoomwantedPublishModel();
            ad.setTitle("杭州求租" + i);
            ad.setCityId(330100);
            ad.setBudget(2000 + i);
            SwaggerApiHelper.getRoomWantedApi().roomwantedPublishPost(user.getToken(), user.getUserId(), ad).toBlocking().first();
        }
        hangzhouPublished = true;
    }
}
