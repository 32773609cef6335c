/*
 * Drives the login, phone binding, profile wizard and profile editing screens under Robolectric
 * against the shared stub server. Most tests make a fresh user from a random phone number; codes
 * are read back from the server with lastCode rather than guessed. Intents started by one screen
 * are fetched with next() and built into the next screen by hand, and results go back through
 * receiveResult with the same intent, because Robolectric does not chain activities. The tests
 * wait with waitFor until preferences, toasts, dialogs or started intents show the outcome; every
 * LoginActivity built is kept so the After method can destroy it.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import static com.velnevia.miaolegebi.TestServer.prefs;
import static com.velnevia.miaolegebi.TestServer.tap;
import static com.velnevia.miaolegebi.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.squareup.otto.Subscribe;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.PublishTest;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.TestServer;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.presentation.view.activity.impl.CityPickerActivity;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ListPickerActivity;
import com.velnevia.miaolegebi.presentation.view.activity.impl.TextInputActivity;
import com.velnevia.miaolegebi.wxapi.WXEntryActivity;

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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import uoko.android.img.lib.selector.PhotoSelectorActivity;
import uoko.android.img.lib.selector.crop.CropImageActivity;

/**
 * Log in by phone, WeChat, QQ and Weibo, bind a phone, the profile wizard, view and edit the
 * profile: the app's screens against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginProfileTest {

    /**
     * JUnit makes a new test instance for each test, so this list starts empty each time and holds
     * only that test's login screens.
     */
    private final List<ActivityController<LoginActivity>> logins = new ArrayList<>();

    /**
     * Sets miaolgb.server before any screen reaches the Swagger helpers.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @After
    public void closeLogins() {
        // LoginActivityPresenter stays on the (static) event bus until destroyed
        for (ActivityController<LoginActivity> c : logins) {
            // Taking each screen through pause, stop and destroy runs its teardown, so its
            // presenter cannot react to bus events in a later test.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void phoneLoginWithIssuedCodeOpensWizard() throws Exception {
        // The phone button doesn't log in itself; it starts BindPhoneActivity in login mode.
        loginScreen().phoneLoginButton.performClick();
        Intent intent = next();
        assertEquals(BindPhoneActivity.MODE_LOGIN, intent.getIntExtra("mode", 0));
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        String phone = newPhone();
        // requestCode returns only once the server has issued the code, so it can be typed
        // straight away.
        bind.codeView.setText(requestCode(bind, phone));
        bind.completeButton.performClick();
        // A positive user id in preferences shows the login reply has been stored; before that the
        // id reads -1.
        waitFor(() -> prefs().getUserId() > 0);
        assertEquals(phone, prefs().getUserPhone());
        assertFalse(prefs().getUserToken().isEmpty());
        assertTrue(bind.isFinishing());
        // a new user has no profile yet
        assertEquals(UserInfoGuidanceActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefusedAndFilledProfileGoesBack() throws Exception {
        BindPhoneActivity bind = bindScreen();
        String code = requestCode(bind, "13900000004");
        // Picks a six-digit code that differs from the issued one, whatever that turned out to be.
        bind.codeView.setText(code.equals("000000") ? "111111" : "000000");
        bind.completeButton.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is stored for a refused code, so the id stays at -1.
        assertEquals(-1, prefs().getUserId());
        assertFalse(bind.isFinishing());

        bind.codeView.setText(code);
        bind.completeButton.performClick();
        waitFor(() -> prefs().getUserId() > 0);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        // Unlike a new user's login, no screen follows: the screen only finishes.
        assertNull(next());
    }

    /**
     * Logs in by WeChat, QQ and Weibo in turn; none of these accounts has a phone, so each ends at
     * BindPhoneActivity in bind mode, and the last, Weibo, is then bound to a new phone.
     */
    @Test
    public void thirdPartySignInWithoutPhoneGoesToBind() throws Exception {
        // The WeChat and QQ buttons first check that these packages are installed (see
        // loginChecks); no package is registered for Weibo.
        for (String name : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo app = new PackageInfo();
            app.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        }
        int[] buttons = {R.id.log_in_wx_layout, R.id.log_in_qq_layout, R.id.log_in_wb_layout};
        // The third-party type stored for each button, by index: WeChat 1, QQ 4, Weibo 2.
        int[] types = {1, 4, 2};
        Intent bindIntent = null;
        for (int i = 0; i < buttons.length; i++) {
            final LoginActivity login = loginScreen();
            login.findViewById(buttons[i]).performClick();
            if (i == 0) {
                // WeChat answers through the app's WXEntryActivity
                Robolectric.buildActivity(WXEntryActivity.class, next()).setup();
            }
            // Each login screen finishes once the third-party reply has been handled.
            waitFor(login::isFinishing);
            bindIntent = next();
            assertEquals(BindPhoneActivity.MODE_BINDPHONE, bindIntent.getIntExtra("mode", 0));
            // The user model handed to the bind screen has no phone, which is why binding is asked
            // for.
            assertNull(((LoginUserModel) bindIntent.getSerializableExtra("object")).getPhone());
            assertEquals(types[i], prefs().getThirdType());
        }

        // bind a phone to the Weibo account
        long userId = ((LoginUserModel) bindIntent.getSerializableExtra("object")).getUserId();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, bindIntent).setup().get();
        final String phone = newPhone();
        bind.codeView.setText(requestCode(bind, phone));
        bind.completeButton.performClick();
        waitFor(() -> phone.equals(prefs().getUserPhone()));
        // Binding keeps the third-party account's user id instead of making a new user.
        assertEquals(userId, prefs().getUserId());
        assertEquals(UserInfoGuidanceActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Runs the three wizard steps: the name and publish type come through the intent, a job is
     * picked in step 2 and step 3 sends the tags stored beforehand; the wizard then opens the
     * posting screen and the profile shows the tags.
     */
    @Test
    public void wizardSendsTagsInUserApiOrderThenGoesOnToPosting() throws Exception {
        loginByPhone();
        // Step3 starts with the stored tags
        prefs().setPersonalityTags(new ArrayList<>(Arrays.asList("安静")));
        prefs().setHobbyTags(new ArrayList<>(Arrays.asList("篮球")));
        prefs().setHabbitTags(new ArrayList<>(Arrays.asList("早睡")));
        final UserInfoGuidanceActivity wizard = Robolectric.buildActivity(UserInfoGuidanceActivity.class, new Intent()
                .putExtra(UserInfoGuidanceActivity.PARAM_NAME, "新人")
                .putExtra(UserInfoGuidanceActivity.PARAM_PUBLISH_TYPE, 2)).setup().get();
        wizard.step1.getView().findViewById(R.id.aub_next_button).performClick();

        // the job from the local industries, through ListPickerActivity
        final Intent[] picker = new Intent[1];
        // performClick returns false while the job view has no listener yet, so the click and the
        // check for a started picker are retried together; the one-element array lets the lambda
        // hand out the intent.
        waitFor(() -> wizard.step2.getView().findViewById(R.id.aub_job_view).performClick() && (picker[0] = next()) != null);
        ListPickerActivity list = Robolectric.buildActivity(ListPickerActivity.class, picker[0]).setup().get();
        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.content_layout)).getChildAt(0)).getChildAt(1).performClick();
        // The picker's code and data go back to the wizard by hand, under the intent that started
        // it.
        shadowOf(wizard).receiveResult(picker[0], shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        wizard.step2.getView().findViewById(R.id.aub_next_button).performClick();
        wizard.step3.getView().findViewById(R.id.aub_next_button).performClick();
        waitFor(wizard::isFinishing);
        assertEquals(PublishWantedActivity.class.getName(), next().getComponent().getClassName());

        // the profile lists habits, hobbies, personality, as the server stored them
        final UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("userId", prefs().getUserId())).setup().get();
        waitFor(() -> info.userLabelGroup.getLabels().length > 0);
        assertArrayEquals(new String[]{"早睡", "篮球", "安静"}, info.userLabelGroup.getLabels());
        assertEquals("新人", info.userNameView.getText().toString());
        // The description ends with the industry picked in the list.
        assertTrue(info.userDescView.getText().toString().endsWith("金融"));
    }

    /**
     * Edits the avatar, nickname and city, saves, then checks the profile and that the uploaded
     * avatar file is the cropped image.
     */
    @Test
    public void editedAvatarNicknameAndCityShowOnProfile() throws Exception {
        loginByPhone();
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("userId", prefs().getUserId()).putExtra("editable", true)).setup();
        final UserInfoActivity info = profile.get();
        info.toolButton.performClick();
        final UserEditingActivity edit = Robolectric.buildActivity(UserEditingActivity.class, next()).setup().get();
        // The edit screen shows a waiting dialog while it loads the profile; edits start only
        // after it closes.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // the avatar: a photo from the picker, cropped to a square
        PhotoSelectorActivity picker = PublishTest.openPicker(edit.photoView);
        // The intent the edit screen started for the picker, kept so the picker's result can go
        // back to that request.
        Intent photo = next();
        // Taps the image in the second cell; tap also idles the main looper so the click takes
        // effect.
        tap(((RecyclerView) picker.findViewById(uoko.android.img.lib.R.id.item_photo_item_recycler_view)).getChildAt(1)
                .findViewById(uoko.android.img.lib.R.id.uoko_lib__photo_dir_item_ultra_img));
        // Choosing a photo starts the crop screen; its result goes back to the picker, and the
        // picker's to the edit screen.
        Intent cropping = next();
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
        tap(crop.findViewById(uoko.android.img.lib.R.id.btn_done));
        shadowOf(picker).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // File count in the server's upload directory before the photo reaches the edit screen; a
        // larger count later means the upload arrived.
        final int uploads = TestServer.get().dir().list().length;
        shadowOf(edit).receiveResult(photo, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> TestServer.get().dir().list().length > uploads);

        edit.nickNameView.performClick();
        Intent input = next();
        Activity text = Robolectric.buildActivity(TextInputActivity.class, input).setup().get();
        ((EditText) text.findViewById(R.id.input_view)).setText("改名了");
        text.findViewById(R.id.tool_button).performClick();
        shadowOf(edit).receiveResult(input, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());

        // the located city, named by AMap's regeo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Returned as the last known fix after the permission grant above; the later check expects
        // this place to be named 北京.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        edit.addressView.performClick();
        Intent pick = next();
        Activity city = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        final View located = city.findViewById(R.id.location_city_view);
        // The located-city row appears only once a name for the location has been found.
        waitFor(() -> located.getVisibility() == View.VISIBLE);
        located.performClick();
        shadowOf(edit).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());

        // Records the tag of each bus event posted while saving, to check the edit announces the
        // profile change.
        final List<Integer> events = new ArrayList<>();
        Object listener = new Object() {
            @Subscribe
            public void on(Event event) {
                events.add(event.getTag());
            }
        };
        EventBus.getBus().register(listener);
        try {
            edit.toolButton.performClick();
            waitFor(edit::isFinishing);
        } finally {
            // Unregistered in finally so the static bus never keeps this listener for later tests.
            EventBus.getBus().unregister(listener);
        }
        assertTrue(events.contains(EventTag.USER_INFO_CHANGE));
        assertEquals("改名了", prefs().getUserName());

        // Pausing and resuming makes the profile load again; the new name shows once that load
        // returns.
        profile.pause().resume();
        waitFor(() -> "改名了".equals(info.userNameView.getText().toString()));
        assertEquals("北京", info.userLocationView.getText().toString());
        String avatar = info.userPhotoView.getUrl();
        // The file name in the upload directory is the last path segment of the avatar URL.
        byte[] uploaded = Files.readAllBytes(new File(TestServer.get().dir(), avatar.substring(avatar.lastIndexOf('/') + 1)).toPath());
        assertEquals((byte) 0xFF, uploaded[0]); // the crop screen's JPEG
        assertEquals((byte) 0xD8, uploaded[1]);
    }

    /**
     * Saves with a token the server has expired: the app shows the expiry toast, closes its
     * waiting dialog and stores a new token.
     */
    @Test
    public void expiredTokenOnSaveIsReportedAndRenewed() throws Exception {
        loginByPhone();
        final String token = prefs().getUserToken();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("userId", prefs().getUserId()).putExtra("editable", true)).setup().get();
        info.toolButton.performClick();
        UserEditingActivity edit = Robolectric.buildActivity(UserEditingActivity.class, next()).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Expired only after the profile has loaded, so the save, not the load, meets the expired
        // token.
        TestServer.get().expireToken(token);
        edit.toolButton.performClick();
        // the waiting dialog closes on the server's answer, and the token is renewed
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && !token.equals(prefs().getUserToken()));
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks that a code request for an 11-digit number succeeds and that a refused request shows
     * the failure toast.
     */
    @Test
    public void smsCodeRequestCarriesTheSecretAndReportsFailure() throws Exception {
        BindPhoneActivity bind = bindScreen();
        // the server issues a code only for md5(phone[7..] + phone[4..7] + phone[0..4])
        requestCode(bind, newPhone());
        assertEquals("验证码已发送，请注意接收", ShadowToast.getTextOfLatestToast());
        // no key can be made of a number that is not 11 digits: the refusal is a failed code request
        bind.presenter.requestValidateCode("1380000000", BindPhoneActivity.MODE_LOGIN);
        waitFor(() -> "验证码发送失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginChecks() throws Exception {
        // With no chat packages registered in this test, the WeChat and QQ buttons only toast and
        // start nothing.
        LoginActivity login = loginScreen();
        login.wxLayout.performClick();
        assertEquals("本机未安装微信", ShadowToast.getTextOfLatestToast());
        login.qqLayout.performClick();
        assertEquals("本机未安装QQ", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        BindPhoneActivity bind = bindScreen();
        // The first number has 11 digits but is still refused by the screen; the second has only
        // 10.
        for (String notMobile : new String[]{"14012345678", "1381234567"}) {
            bind.phoneView.setText(notMobile);
            assertFalse(notMobile, bind.codeRequestButton.isEnabled());
        }
        bind.phoneView.setText("13812345678");
        assertTrue(bind.codeRequestButton.isEnabled());
        // The complete button also needs a code, and enables once one is typed.
        assertFalse(bind.completeButton.isEnabled());
        bind.codeView.setText("123456");
        assertTrue(bind.completeButton.isEnabled());
    }

    /**
     * Added to logins so closeLogins destroys it after the test.
     */
    private LoginActivity loginScreen() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        logins.add(c);
        return c.get();
    }

    private static BindPhoneActivity bindScreen() {
        return Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent().putExtra("mode", BindPhoneActivity.MODE_LOGIN)).setup().get();
    }

    /**
     * Types the phone, asks for a code and waits for the countdown; returns the code the server
     * issued.
     */
    private static String requestCode(final BindPhoneActivity bind, String phone) throws Exception {
        bind.phoneView.setText(phone);
        bind.codeRequestButton.performClick();
        // The code button disables when the countdown starts; once the wait ends the code is read
        // from the server.
        waitFor(() -> !bind.codeRequestButton.isEnabled());
        return TestServer.get().lastCode(phone);
    }

    /**
     * Logs a new user in by phone.
     */
    private static void loginByPhone() throws Exception {
        BindPhoneActivity bind = bindScreen();
        bind.codeView.setText(requestCode(bind, newPhone()));
        bind.completeButton.performClick();
        waitFor(() -> prefs().getUserId() > 0);
        // Takes the wizard intent the login starts, so a test's later next() calls see only later
        // starts.
        next();
    }

    private static String newPhone() {
        // 137 then eight random digits, zero-padded: a draw of 42 gives 13700000042, always 11
        // digits.
        return String.format("137%08d", new Random().nextInt(100000000));
    }

    /**
     * The application shadow collects starts from every screen; each call removes the intent it
     * returns and gives null when none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
