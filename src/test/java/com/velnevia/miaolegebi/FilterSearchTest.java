/*
 * Drives the search flow end to end under Robolectric. Each test opens MainActivity on a tab and
 * follows the title filter into FilterActivity. It sets the choices by clicking option views or
 * turning the area wheels, presses the result button, and builds the list activity from the intent
 * that press started. Outcomes are checked in two places: the list adapter's loaded data, and the
 * last JSON body TestServer recorded for the list endpoint. Anything that arrives asynchronously
 * is polled through waitFor/await, which alternately runs the main looper and sleeps until a
 * condition holds or ten seconds pass. The tag config reload is awaited before each test, and the
 * main looper is drained after each.
 */
package com.velnevia.miaolegebi;

import static com.velnevia.miaolegebi.TestServer.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnevia.miaolegebi.api.GeBiTagConfig.PriceTag;
import com.velnevia.miaolegebi.presentation.view.activity.FilterActivity;
import com.velnevia.miaolegebi.presentation.view.activity.HouseListActivity;
import com.velnevia.miaolegebi.presentation.view.activity.MainActivity;
import com.velnevia.miaolegebi.presentation.view.activity.PublishWantedActivity;
import com.velnevia.miaolegebi.presentation.view.activity.WantedListActivity;
import com.velnevia.miaolegebi.presentation.view.adapter.HouseListAdapter;
import com.velnevia.miaolegebi.presentation.view.adapter.WantedListAdapter;
import com.velnevia.miaolegebi.ui.widget.ULoopView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Search: the home title's filter → FilterActivity → HouseListActivity / WantedListActivity against the
 * server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterSearchTest {

    /**
     * Milliseconds in a day, 24 × 3600 × 1000 = 86,400,000, used to bound the check-in date that
     * the "一周内" choice produces.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Calls TestServer.get() once before any test in the class, so its setup happens before the
     * first activity is built; the return value is dropped because later code calls get() again.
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

    /** The application reloads the tag config in the background: wait until that load is done. */
    @Before
    public void tagConfig() throws Exception {
        // The map is cleared first so the wait below only ends on this run's reload; otherwise an
        // earlier test's filled map would satisfy it at once. The result of await is not asserted,
        // so an empty map only delays the test by the ten-second limit.
        GeBiConfig.cityDefaultLatLng.clear();
        await(() -> !GeBiConfig.cityDefaultLatLng.isEmpty());
    }

    @Test
    public void roomSearchByAreaAndPriceListsOnlyMatchingRooms() throws Exception {
        // Set before filter() builds its activities, so they read this city code when created;
        // 110100 is the city whose price tags the priceTagsFollowTheCity test checks as 北京.
        prefs().setCityCode(110100);
        FilterActivity filter = filter(0);
        // In metro mode the three wheels are mode, line and station, and "不限" leaves the station
        // open.
        pickArea(filter, "地铁", "13号线", "不限");
        // click matches the exact option text among the layout's direct children; if no child has
        // that text, find returns null and performClick throws a NullPointerException.
        click(filter, R.id.house_filter_price_layout, "3000-5000");

        // Building the list from the intent FilterActivity started is what sends the room/list
        // request, so the adapter starts empty and is filled asynchronously.
        Activity list = Robolectric.buildActivity(HouseListActivity.class, search(filter)).setup().get();
        final HouseListAdapter adapter = (HouseListAdapter) ((RecyclerView) list.findViewById(R.id.swipe_target)).getAdapter();
        // The null check is needed because getData may be null before the first response lands.
        waitFor(() -> adapter.getData() != null && !adapter.getData().isEmpty());
        List<Long> ids = new ArrayList<>();
        for (RoomSummaryModel room : adapter.getData()) {
            ids.add(room.getRoomId());
            // Both bounds are inclusive, so rooms priced exactly 3000 or 5000 pass.
            assertTrue(room.getPrice() >= 3000 && room.getPrice() <= 5000);
        }
        // 1005 is 3000-5000 off line 13, 1007 on line 13 above 5000
        assertTrue(ids.contains(1006L));
        // Together with the check above, this shows that both the line filter and the price filter
        // reached the server, not just one of them.
        assertFalse(ids.contains(1005L) || ids.contains(1007L));
    }

    @Test
    public void roommateSearchByGenderListsOnlyThatGender() throws Exception {
        FilterActivity filter = filter(1);
        click(filter, R.id.house_filter_roommate_gender_layout, "女");

        Activity list = Robolectric.buildActivity(WantedListActivity.class, search(filter)).setup().get();
        final WantedListAdapter adapter = (WantedListAdapter) ((RecyclerView) list.findViewById(R.id.swipe_target)).getAdapter();
        waitFor(() -> adapter.getData() != null && !adapter.getData().isEmpty());
        List<Long> ids = new ArrayList<>();
        for (RoomWantedModel wanted : adapter.getData()) {
            ids.add(wanted.getId());
            // The gender picked as "女" arrives as code 2; the room search below shows "男" arriving
            // as 1.
            assertEquals(Integer.valueOf(2), wanted.getPublisher().getGender());
        }
        assertTrue(ids.contains(5002L) && ids.contains(5003L));
        assertFalse(ids.contains(5001L));
        // With results present, the publish button is INVISIBLE rather than GONE;
        // emptyResultOffersToPostAWantedAd expects it VISIBLE when nothing matches.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.publish_immediately_button).getVisibility());
        // a roommate search sends the price as the budget
        JsonObject body = body("roomwanted/list");
        // The body is the last one recorded for roomwanted/list, which here is the request of the
        // list built just above.
        assertEquals(2, body.get("roommateGender").getAsInt());
        // No price was picked, so the budget is the whole range 0 to 100000, the same bounds the
        // room search sends as priceLow/priceHigh.
        assertEquals(0, body.get("budgetLow").getAsInt());
        assertEquals(100000, body.get("budgetHigh").getAsInt());
    }

    @Test
    public void priceTagsFollowTheCity() {
        // Index 2 is the third tag of the city's list; its name spells out the same min and max
        // that the getters return.
        PriceTag beijing = (PriceTag) PriceTag.getTagsByCity(110100).get(2);
        assertEquals("2000-3000", beijing.getName());
        assertEquals(2000, beijing.getMin());
        assertEquals(3000, beijing.getMax());
        // The same index gives a different range for 510100, so the list depends on the city code
        // passed in.
        assertEquals("1000-1500", PriceTag.getTagsByCity(510100).get(2).getName());
        // every city but 北京 takes 成都's prices
        assertEquals(PriceTag.getTagsByCity(510100), PriceTag.getTagsByCity(330100));
    }

    @Test
    public void searchRequestCarriesTheFilter() throws Exception {
        // before and after bracket the building of FilterActivity, and the applyDate check expects
        // a time taken in that span plus seven days, not the time of the later clicks.
        long before = System.currentTimeMillis();
        FilterActivity filter = filter(0);
        long after = System.currentTimeMillis();
        // In district mode the wheels are mode, district and business district; this choice fills
        // district and bizDistrict and leaves metroLine out of the body.
        pickArea(filter, "区域", "武侯区", "玉林");
        click(filter, R.id.house_filter_nearby_layout, "3公里内");
        click(filter, R.id.house_filter_check_in_time_layout, "一周内");
        click(filter, R.id.house_filter_room_type_layout, "主卧");
        click(filter, R.id.house_filter_room_type_layout, "次卧");
        // The gender is clicked before the tag paging, so the tag pages follow it.
        click(filter, R.id.house_filter_roommate_gender_layout, "男");
        // the roommate tags come a page at a time: "不吸烟" is on the last of three pages
        View labels = filter.findViewById(R.id.label_layout);
        String[] pages = {"安静", "运动", "不吸烟"};
        // The first page shows without a press and each later page needs one press of bnt_next.
        // Waiting for each page's tag keeps a press from landing before the previous page has been
        // swapped in.
        for (int i = 0; i < pages.length; i++) {
            if (i > 0) filter.findViewById(R.id.bnt_next).performClick();
            final String shown = pages[i];
            waitFor(() -> find(labels, shown) != null);
        }
        // find looks only at direct children of label_layout, so the tag views have to sit
        // straight under it.
        find(labels, "不吸烟").performClick();

        Activity list = Robolectric.buildActivity(HouseListActivity.class, search(filter)).setup().get();
        // The list activity may send more than one room/list request, so this waits for the one
        // that carries the area. String.valueOf turns a body not yet recorded into "null", so
        // contains does not throw.
        waitFor(() -> String.valueOf(TestServer.get().lastBody("room/list")).contains("玉林"));
        JsonObject body = body("room/list");
        assertEquals(510100, body.get("cityId").getAsInt());
        assertEquals("武侯区", body.get("district").getAsString());
        assertEquals("玉林", body.get("bizDistrict").getAsString());
        // An area picked in district mode leaves the metro key out of the body entirely, rather
        // than sending it empty.
        assertFalse(body.has("metroLine"));
        // "3公里内" is sent as 3000.
        assertEquals(3000, body.get("radius").getAsInt());
        // no price picked: the city's first price tag, 不限
        assertEquals(0, body.get("priceLow").getAsInt());
        assertEquals(100000, body.get("priceHigh").getAsInt());
        // For example, if before is T and after is T+40, applyDate must fall in [T+604,800,000,
        // T+604,840,000].
        long applyDate = body.get("applyDate").getAsLong();
        assertTrue(applyDate >= before + 7 * DAY && applyDate <= after + 7 * DAY);
        // Each click adds to the room type selection rather than replacing it, and the array keeps
        // click order.
        assertEquals("[\"主卧\",\"次卧\"]", body.get("roomType").toString());
        assertEquals(1, body.get("roommateGender").getAsInt());
        assertEquals("[\"不吸烟\"]", body.get("roommateTags").toString());
        // The first request asks for page 1 sorted by distance; the latest button below changes
        // only the order.
        assertEquals(1, body.get("pageNo").getAsInt());
        assertEquals("distance", body.get("order").getAsString());

        // body() reparses the newest recorded request on every poll, so the wait ends once a
        // request sorted by freshness has gone out.
        list.findViewById(R.id.latest_btn).performClick();
        waitFor(() -> "freshness".equals(body("room/list").get("order").getAsString()));
    }

    @Test
    public void emptyResultOffersToPostAWantedAd() throws Exception {
        FilterActivity filter = filter(0);
        // The test expects no room in 青白江区, so the list ends empty and shows the publish button.
        pickArea(filter, "区域", "青白江区", "不限");
        Activity houses = Robolectric.buildActivity(HouseListActivity.class, search(filter)).setup().get();
        View publish = houses.findViewById(R.id.publish_immediately_button);
        waitFor(() -> publish.getVisibility() == View.VISIBLE);
        publish.performClick();
        Intent intent = shadowOf(houses).getNextStartedActivity();
        assertEquals(PublishWantedActivity.class.getName(), intent.getComponent().getClassName());
        // The search area is carried over into the wanted ad model, with the district also used as
        // the place name.
        RoomwantedPublishModel model = (RoomwantedPublishModel) intent.getSerializableExtra("param_publish_model");
        assertEquals("青白江区", model.getDistrict());
        assertEquals("青白江区", model.getPlacename());
        // Handing over to the publish screen also finishes the list.
        assertTrue(houses.isFinishing());

        // Same check on the roommates tab, with a gender, type and price combination expected to
        // match no wanted ad.
        filter = filter(1);
        click(filter, R.id.house_filter_roommate_gender_layout, "男");
        click(filter, R.id.house_filter_room_type_layout, "整套");
        click(filter, R.id.house_filter_price_layout, "1000以下");
        Activity wanted = Robolectric.buildActivity(WantedListActivity.class, search(filter)).setup().get();
        View publishWanted = wanted.findViewById(R.id.publish_immediately_button);
        waitFor(() -> publishWanted.getVisibility() == View.VISIBLE);
    }

    // ---------------------------------------------------------------------------------------

    /** FilterActivity as the home title's filter opens it on the rooms (0) or roommates (1) tab. */
    private static FilterActivity filter(int type) {
        // A new MainActivity is built on every call. The tab is clicked before the title filter,
        // so the filter intent is started for that tab.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(type == 0 ? R.id.main_tab_btn_0 : R.id.main_tab_btn_1).performClick();
        main.findViewById(R.id.main_title_filter).performClick();
        // getNextStartedActivity removes the intent from the queue, so a second call returns the
        // next one or null.
        return Robolectric.buildActivity(FilterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Presses "look for results" and answers the list screen's intent. */
    private static Intent search(FilterActivity filter) {
        // If validation stops the button from starting anything, the assertion below fails the
        // test here rather than as a null intent later.
        filter.findViewById(R.id.filter_bottom_look_for_result_layout).performClick();
        Intent intent = shadowOf(filter).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static JsonObject body(String path) {
        // Each call parses the most recent body recorded for the path afresh, so a wait can poll
        // it until a newer request shows up.
        return new JsonParser().parse(TestServer.get().lastBody(path)).getAsJsonObject();
    }

    private static void click(Activity activity, int layoutId, String text) {
        // A layout that is not a ViewGroup, or text not found, makes this throw rather than click.
        find(activity.findViewById(layoutId), text).performClick();
    }

    /**
     * Scans only the direct children of the group in order and returns the first TextView whose
     * text equals text exactly, or null if none does. A group that is not a ViewGroup throws
     * ClassCastException.
     */
    private static View find(View group, String text) {
        ViewGroup g = (ViewGroup) group;
        for (int i = 0; i < g.getChildCount(); i++) {
            View child = g.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /** Opens the area selector, turns its three wheels to the names and confirms. */
    private static void pickArea(Activity filter, String... names) throws Exception {
        // The area selector opens in its own window, so its view is found by scanning every root
        // view WindowManagerGlobal knows for one that holds level_1. If more than one matches, the
        // last one in the list is used.
        filter.findViewById(R.id.filter_area_tv).performClick();
        View popup = null;
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.findViewById(R.id.level_1) != null) popup = root;
        }
        assertNotNull(popup);
        final ULoopView first = (ULoopView) popup.findViewById(R.id.level_1);
        // drag works from the wheel's height, so it must wait for layout; at height zero a drag
        // would not move the wheel.
        waitFor(() -> first.getHeight() > 0);
        int[] wheels = {R.id.level_1, R.id.level_2, R.id.level_3};
        for (int i = 0; i < 3; i++) {
            ULoopView wheel = (ULoopView) popup.findViewById(wheels[i]);
            // The wheel is dragged one item at a time, at most 60 times, until it shows the wanted
            // name. A name that does not come up within 60 steps makes the assertion below fail.
            for (int n = 0; n < 60 && !names[i].equals(wheel.getSelectedString()); n++) {
                drag(wheel);
            }
            assertEquals(names[i], wheel.getSelectedString());
        }
        // bnt_right confirms the three wheels together.
        popup.findViewById(R.id.bnt_right).performClick();
    }

    /** Drags the wheel up by one item and lets go. */
    private static void drag(View wheel) {
        float x = wheel.getWidth() / 2f;
        // The drag distance uses getHeight() / 5, which is integer division before it becomes a
        // float: a 500-pixel wheel gives y = 250 and to = 150, and a 503-pixel wheel still drags
        // exactly 100.
        float y = wheel.getHeight() / 2f;
        // one item is a fifth of the wheel: an exact item comes to rest at once
        float to = y - wheel.getHeight() / 5;
        // DOWN at the centre, MOVE one item up after 500 ms, UP at the same spot after 1000 ms;
        // all three share the same down time t.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, to, 0));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        assertTrue("timed out", await(condition));
    }

    private static boolean await(Callable<Boolean> condition) throws Exception {
        // The ten-second deadline is measured in real time, while each round advances the main
        // looper by 20 ms of its own clock.
        long end = System.currentTimeMillis() + 10000;
        do {
            // the main looper runs first: ButterKnife takes the next click only after its posted re-enable
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) return true;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // One last check after the deadline, so a condition that became true during the final
        // sleep still counts. An exception from the condition propagates to the caller.
        return condition.call();
    }
}
