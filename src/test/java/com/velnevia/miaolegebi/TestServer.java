package com.velnevia.miaolegebi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.presentation.view.activity.BindPhoneActivity;
import com.velnevia.miaolegebi.swagger.SwaggerApiHelper;
import com.velnevia.stubserver.StubServer;

import io.swagger.client.api.UserApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import uoko.lib.util.MD5Util;

/**
 * One server replacement per test JVM (the Swagger helpers keep their services, and so the address),
 * on a free loopback port; the app is pointed at it through "miaolgb.server". With the waits and the
 * phone login that the tests share.
 */
public final class TestServer {

    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start(0, null, new File("../src/main/assets/mlgb_tag.json"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("miaolgb.server", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /**
     * Runs the main looper first (ButterKnife takes the next click only after its posted re-enable),
     * then until the condition holds, for 10 s at most.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Runs the action, then the main looper for 1 s, and returns what reached the main thread's
     * uncaught-exception handler meanwhile (RxJava hands a failing callback there).
     */
    public static List<Throwable> crashesAfter(Runnable action) throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            action.run();
            for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        return crashes;
    }

    /** A tap, then the main looper runs (ButterKnife takes a view's next click only after that). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static IPreferenceOperator prefs() {
        return new FavorAdapter.Builder(RuntimeEnvironment.getApplication()).build().create(IPreferenceOperator.class);
    }

    /** Phone login through the Swagger client with the code the server issued; a new phone is a new user. */
    public static LoginUserModel apiLogin(String phone) {
        UserApi api = SwaggerApiHelper.getUserApi();
        api.userSendVerifyCodePost(phone, 1, MD5Util.md5(phone.substring(7) + phone.substring(4, 7) + phone.substring(0, 4)))
                .toBlocking().first();
        return api.userPhoneloginPost(phone, get().lastCode(phone)).toBlocking().first();
    }

    /** Phone login on the app's own screen, with the code the server issued. */
    public static void login(final String phone) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("mode", BindPhoneActivity.MODE_LOGIN);
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        ((TextView) a.findViewById(R.id.phone_view)).setText(phone);
        final String old = get().lastCode(phone);
        a.findViewById(R.id.code_request_view).performClick();
        waitFor(() -> get().lastCode(phone) != null && !get().lastCode(phone).equals(old));
        ((TextView) a.findViewById(R.id.code_view)).setText(get().lastCode(phone));
        a.findViewById(R.id.complete_button).performClick();
        waitFor(() -> prefs().getUserId() > 0);
    }
}
