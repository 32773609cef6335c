/*
 * Robolectric tests cover the start sequence. LogoActivity asks for the location permission. It
 * starts LocationService when the permission is granted, then opens GuideActivity on the first
 * run, or MainActivity after two seconds. GuideActivity stores the intro flag and opens home when
 * swiped past its last page. The splash logs in again through the server only for a logged-in user
 * with a third-party id. A Favor proxy over the app's preferences is rebuilt for each test to set
 * and read the session. nextActivity drops the permission-dialog intents Robolectric records, so
 * only app screens are compared.
 */
package com.velnevia.miaolegebi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.cocosw.favor.FavorAdapter;
import com.squareup.otto.Subscribe;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.presentation.view.activity.LogoActivity;
import com.velnevia.miaolegebi.presentation.view.activity.MainActivity;
import com.velnevia.miaolegebi.presentation.view.service.LocationService;
import com.velnevia.miaolegebi.ui.GuideActivity;
import com.velnevia.miaolegebi.util.LocationUtil;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.zw.android.framework.app.AppPreferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: splash, guide on first run, home; and the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private Application app;
    /**
     * A typed view of the stored user fields (id, token, third-party id and type, nickname,
     * location), generated by Favor.
     */
    private IPreferenceOperator pf;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @After
    public void idle() {
        // ButterKnife takes the next click only once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Builds the proxy over the current test's application, since Robolectric gives each test
        // a new one.
        pf = new FavorAdapter.Builder(app).build().create(IPreferenceOperator.class);
    }

    @Test
    public void firstRunShowsSplashThenGuideThenHomeLaterSplashThenHome() {
        // Marks the intro as unseen, so this start must go through the guide.
        AppPreferences.getPreferences().putBoolean(GeBiConfig.KEY_INTRO_VERSION, false);
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        answerPermissionRequest(logo, PackageManager.PERMISSION_GRANTED);
        // The location service starts only because the permission was granted. The refused case
        // below starts none.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent guideIntent = nextActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(logo.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumping to the last page without animation shows that just reaching it starts nothing.
        pager.setCurrentItem(2, false);
        assertNull(nextActivity());
        // Three fake drags of 40 px to the left pull the pager past its last page. This drag out
        // of the end is what opens home.
        pager.beginFakeDrag();
        for (int i = 0; i < 3; i++) {
            pager.fakeDragBy(-40);
        }
        pager.endFakeDrag();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(AppPreferences.getPreferences().getBoolean(GeBiConfig.KEY_INTRO_VERSION));

        // later starts: splash, then home after 2 s, also when the location permission is refused
        logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // Every requested permission is refused this time.
        answerPermissionRequest(logo, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("已拒绝定位相关权限，这将影响使用", ShadowToast.getTextOfLatestToast());
        // Two seconds on the looper's clock is the splash's full wait. Home still follows after a
        // refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent home = nextActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home).setup();
        assertTrue(main.get().findViewById(R.id.main_tab_radio_group).isShown());
        // Takes home through pause, stop and destroy, so it does not remain in a live state after
        // the test.
        main.pause().stop().destroy();
    }

    @Test
    public void countDownAndJumpKeepsTheSplashTwoSecondsInAll() {
        LogoActivity logo = startSplashLaterRun();
        // After 1500 ms of the two seconds, nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(nextActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(logo.isFinishing());

        // time already spent counts: 500 ms spent waits 1500 ms, 2500 ms spent waits nothing
        logo.countDownAndJump(500);
        // Continuing the example above: 1499 ms after the call nothing has started, and the last
        // millisecond reaches the 1500 ms still owed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertNull(nextActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        // 2500 ms already spent is over the two seconds, so the jump runs on the next idle with no
        // wait.
        logo.countDownAndJump(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void autoLoginOnlyWhenLoggedInWithAThirdPartyId() throws Exception {
        // logged in by phone (no third-party id): no login call, home after 2 s
        pf.setUserId(10001L);
        pf.setUserToken("token-before");
        // An empty third-party id marks a phone login.
        pf.setThirdId("");
        startSplashLaterRun();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        // The unchanged token shows that no login call stored an answer.
        assertEquals("token-before", pf.getUserToken());

        // a third-party id but logged out: no login call either
        pf.setUserId(-1L);
        pf.setThirdId("wx-union-start");
        // Sets a third-party type of 1 next to the id, so the later logged-in case has both.
        pf.setThirdType(1);
        startSplashLaterRun();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals(-1L, pf.getUserId());
        // No toast means no login call failed.
        assertEquals(0, ShadowToast.shownToastCount());

        // logged in with a third-party id: user/thirdlogin, its answer stored, then home
        pf.setUserId(10001L);
        pf.setUserNickName("喵友");
        // Restoring a positive user id makes this the logged-in, third-party case. The nickname is
        // set to check that it is still stored afterwards.
        startSplashLaterRun();
        // The answer comes from the server while the test runs. So this loop runs the main looper
        // and sleeps 20 ms until the stored token changes, giving up after 10 s of real time.
        long end = System.currentTimeMillis() + 10000;
        while ("token-before".equals(pf.getUserToken()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotEquals("token-before", pf.getUserToken());
        // The id the server answered with replaces the one stored before.
        assertNotEquals(10001L, pf.getUserId());
        assertTrue(pf.getUserId() > 0);
        assertEquals("喵友", pf.getUserNickName());
        assertEquals(0, ShadowToast.shownToastCount());
        // The login does not shorten the splash. Home still comes only after the two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void locationServiceStoresThePositionAndPostsLocationUpdated() {
        // Grants the location permission first, so the service is allowed to read locations.
        shadowOf(app).grantPermissions(GeBiConfig.PermissionsLocation);
        LocationManager manager = app.getSystemService(LocationManager.class);
        ShadowLocationManager shadowManager = shadowOf(manager);
        shadowManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, location(30.6598, 104.0657));
        final List<Integer> tags = new ArrayList<>();
        // An anonymous Otto subscriber records the tag of every event posted while it is
        // registered.
        Object subscriber = new Object() {
            @Subscribe
            public void on(Event event) {
                tags.add(event.getTag());
            }
        };
        EventBus.getBus().register(subscriber);
        // Unregistering in finally keeps this subscriber from collecting events after the test,
        // even when an assertion fails.
        try {
            // the last known position at start, then the fix asked for
            Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
            assertEquals(30.6598, LocationUtil.getLatitude(pf), 1e-9);
            assertEquals(104.0657, LocationUtil.getLongitude(pf), 1e-9);
            // The start produces exactly one event, for the last known position.
            assertEquals(Arrays.asList(EventTag.USER_LOCATION_UPDATED), tags);
            shadowManager.simulateLocation(location(39.9042, 116.4074));
            // Idling the main looper delivers the simulated fix before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(39.9042, LocationUtil.getLatitude(pf), 1e-9);
            assertEquals(116.4074, LocationUtil.getLongitude(pf), 1e-9);
            assertEquals(Arrays.asList(EventTag.USER_LOCATION_UPDATED, EventTag.USER_LOCATION_UPDATED), tags);
        } finally {
            EventBus.getBus().unregister(subscriber);
        }
    }

    /**
     * The splash with the intro seen and the location permission held.
     */
    private LogoActivity startSplashLaterRun() {
        // Sets the intro as seen and grants the permission before the splash is built, so the
        // splash leads straight to home.
        AppPreferences.getPreferences().putBoolean(GeBiConfig.KEY_INTRO_VERSION, true);
        shadowOf(app).grantPermissions(GeBiConfig.PermissionsLocation);
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // Nothing may start before the two-second wait, so callers must idle the looper before
        // expecting home.
        assertNull(nextActivity());
        return logo;
    }

    /**
     * Answers the activity's last permission request with the same result for every permission
     * asked. It first checks that the request carries the app's own request code.
     */
    private static void answerPermissionRequest(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(GeBiConfig.PERMISSION_REQUEST_CODE, request.requestCode);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * The activity started last, leaving out the system's permission dialog.
     */
    private Intent nextActivity() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Permission requests show up as started activities with this action, so they are drained
        // and dropped until an app screen or null is reached.
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Each fix is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
