/*
 * Walks through the app's screens from the launcher activity, each screen being whatever the one
 * before started. For every screen, settle answers permission requests, starts any services and
 * waits for list contents. Then print dumps the visible texts and list items. After 2.5 s on the
 * looper's clock, next takes the activity started since, and swipeThrough drives a full-screen
 * pager when no activity was started. The walk ends when no activity was started or after
 * MAX_SCREENS screens. The last screen's decor view is then drawn into target/start.png, and its
 * sampled colour count is reported. The static answered field is shared across screens, so each
 * permission request is answered once.
 */
package com.velnevia.miaolegebi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.zw.android.framework.app.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The start command (README, "Start"), not a test: runs the app as its host does. The application,
 * then the launcher activity, then each activity the app starts, in turn; it prints each screen
 * and writes a PNG of the last one. Runs only with -Dstart.run=true (-Dstart.intro=true: the intro
 * was seen before).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {

    /**
     * Read once from the system property. When it is false, the server is not fetched and run
     * returns at once, so a normal test run passes without doing anything.
     */
    private static final boolean RUN = Boolean.getBoolean("start.run");
    /**
     * At most eight screens are built, which bounds a run whose screens keep starting one another.
     */
    private static final int MAX_SCREENS = 8;
    /**
     * The last permission request already answered, compared by identity.
     * getLastRequestedPermission keeps returning the same request, and this stops it from being
     * granted again on every loop.
     */
    private static ShadowActivity.PermissionsRequest answered;

    @BeforeClass
    public static void server() {
        if (RUN) TestServer.get();
    }

    @Test
    public void run() throws Exception {
        if (!RUN) return;
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("server: " + GeBiConfig.BaseUrl);
        System.out.println("application: " + app.getClass().getName());
        if (Boolean.getBoolean("start.intro")) {
            AppPreferences.getPreferences().putBoolean(GeBiConfig.KEY_INTRO_VERSION, true);
            System.out.println("intro flag " + GeBiConfig.KEY_INTRO_VERSION + " set");
        }

        // The launcher intent of the app's own package is the first screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = null;
        Activity activity = null;
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            if (controller != null) {
                // the one before goes to the back, or away when it has finished
                controller.pause().stop();
                if (activity.isFinishing()) controller.destroy();
            }
            // Loads the activity class named in the intent and hands over the intent itself, so
            // its extras reach the new activity.
            controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            activity = controller.get();
            settle(activity);
            print(screen, activity);
            // 2.5 s on the looper's clock is longer than the splash's two-second wait, so delayed
            // starts have fired before next looks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            // Services started during the wait are run here, before the next screen is chosen.
            startServices(app);
            intent = next(activity);
            if (intent == null) {
                intent = swipeThrough(activity);
            }
            if (intent == null) {
                System.out.println("the run stops at " + activity.getClass().getSimpleName() + ": it starts no further activity");
            } else if (screen == MAX_SCREENS) {
                System.out.println("the run stops after " + MAX_SCREENS + " screens");
            }
        }

        // The path is resolved against the working directory, so the folder named target must
        // exist there.
        File png = new File("target/start.png").getAbsoluteFile();
        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized to the drawn decor view. A width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality value of 100 has no effect on it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Fewer than two sampled colours means the screen is one flat colour.
        int colours = colours(bitmap);
        System.out.println("PNG of " + activity.getClass().getSimpleName() + " (" + bitmap.getWidth() + "x"
                + bitmap.getHeight() + ", " + colours + " colours" + (colours < 2 ? ": blank, nothing was drawn" : "")
                + "): " + png);
    }

    /**
     * Grants the permissions asked for (as the user would) and runs the main looper for 1.5 s of
     * real time, then until a list shown has its items (10 s at most), so the server's answers arrive.
     */
    private static void settle(Activity activity) throws Exception {
        long start = System.currentTimeMillis();
        // The loop runs for at least 1500 ms of real time. After that it continues only while a
        // shown RecyclerView has no children, up to 10 s in all. Example: a list that fills after
        // 3 s ends the loop then, and a screen with no list ends it at 1.5 s.
        while (System.currentTimeMillis() < start + 1500 || (System.currentTimeMillis() < start + 10000
                && find(activity.getWindow().getDecorView(), RecyclerView.class) != null
                && find(activity.getWindow().getDecorView(), RecyclerView.class).getChildCount() == 0)) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                // Grants the permissions on the application's shadow as well, so later permission
                // checks see them held, then passes every result as granted.
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                System.out.println("  permissions granted (request " + request.requestCode + "): "
                        + Arrays.toString(request.requestedPermissions));
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            startServices(activity.getApplication());
            shadowOf(Looper.getMainLooper()).idle();
            // A real 20 ms sleep gives the server time to answer between runs of the looper.
            Thread.sleep(20);
        }
    }

    /**
     * The first activity the app started since the last look (the system's permission dialog,
     * answered in settle, left out); Robolectric hands them out last first.
     */
    private static Intent next(Activity activity) {
        Intent first = null, started;
        // Drains every started activity. Since they come out newest first, the last non-permission
        // intent kept is the earliest started.
        while ((started = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) first = started;
        }
        return first;
    }

    private static void startServices(Application app) throws ClassNotFoundException {
        Intent service;
        // Each queued service is built, created and given a start command with startId 1. Services
        // those start are queued too, so the loop drains them in the same call.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            System.out.println("  service started: " + service.getComponent().getShortClassName());
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class),
                    service).create().startCommand(0, 1);
        }
    }

    /**
     * A screen of pages (a pager filling most of it): the user swipes to the last page and on past it.
     */
    private static Intent swipeThrough(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        ViewPager pager = find(decor, ViewPager.class);
        // Gives up unless a shown pager with an adapter is at least half the decor's height.
        // Example: a 600 px pager in a 1280 px decor gives 1200 < 1280, so this returns null.
        if (pager == null || pager.getAdapter() == null || pager.getHeight() * 2 < decor.getHeight()) return null;
        // Makes one swipe more than the page count. With three pages, two swipes reach the last
        // page, and the third and fourth push past it.
        for (int i = 0; i <= pager.getAdapter().getCount(); i++) {
            System.out.println("  swipe left (page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount() + ")");
            swipeLeft(pager);
            // One second on the looper's clock lets the page settle and any activity it starts be
            // recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            Intent next = next(activity);
            if (next != null) return next;
        }
        return null;
    }

    private static void swipeLeft(View view) {
        // The drag runs at half height from 90% to 10% of the width. At this configuration's 720
        // px width, that is from 648 px to 72 px.
        float y = view.getHeight() / 2f, from = view.getWidth() * 0.9f, to = view.getWidth() * 0.1f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves, 10 ms of looper time apart, each cover a tenth of the distance: 57.6 px per
        // move at 720 px.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    from + (to - from) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
    }

    private static void print(int screen, Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + screen + ": " + activity.getClass().getName());
        System.out.println("  texts: " + texts(root));
        // Only the first shown RecyclerView in depth-first order is listed.
        RecyclerView list = find(root, RecyclerView.class);
        if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            // each item in turn, brought on screen as a scrolling user would, then back to the top
            System.out.println("  list (" + list.getAdapter().getItemCount() + " items):");
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Each position is scrolled to and laid out before its holder is looked up. A
                // position still without a holder is skipped.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                List<String> item = new ArrayList<>();
                // Item texts are collected without the in-window check, so an item only partly on
                // screen is still printed whole.
                if (holder != null) collect(holder.itemView, item, false);
                if (!item.isEmpty()) System.out.println("    " + item);
            }
            // Scrolls back to the top, so the later screenshot and swipes see the list as it first
            // appeared.
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, true);
        return texts;
    }

    /**
     * The texts of the shown text views under view; onScreen: only those in the window.
     */
    private static void collect(View view, List<String> texts, boolean onScreen) {
        // A view that is not shown ends its whole subtree. With onScreen, a view with no part
        // inside the window does too.
        if (!view.isShown() || (onScreen && !view.getGlobalVisibleRect(new Rect()))) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) texts.add(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, onScreen);
            }
        }
    }

    /**
     * Depth-first search in child order that returns the first instance of the type that is shown,
     * or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Colours seen at every fourth pixel: 1 means blank.
     */
    private static int colours(Bitmap bitmap) {
        Set<Integer> colours = new HashSet<>();
        // Samples every fourth pixel in both directions. A 720×1280 bitmap gives 180 × 320 =
        // 57,600 samples.
        for (int x = 0; x < bitmap.getWidth(); x += 4) {
            for (int y = 0; y < bitmap.getHeight(); y += 4) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        return colours.size();
    }
}
