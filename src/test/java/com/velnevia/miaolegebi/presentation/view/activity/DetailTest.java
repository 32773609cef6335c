/*
 * Drives the room and wanted-ad detail screens under Robolectric against the stub server that
 * TestServer keeps for the whole JVM. Server state built by one test stays for the next, so each
 * test logs in with its own phone number and picks items by lowest id rather than by list
 * position. A test logs in through the API, fetches a seeded item through the list API, puts that
 * model in the intent of a freshly built detail activity, clicks its views and polls with waitFor
 * until the screen or the server shows the change. Results are checked on screen (the menu icon's
 * resource, toasts, the web view's last URL) and, where it matters, read back from the server
 * through the Swagger API.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import static com.velnevia.miaolegebi.TestServer.prefs;
import static com.velnevia.miaolegebi.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevia.miaolegebi.CommentsModel;
import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.RoomRequestModel;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.RoomWantedModel;
import com.velnevia.miaolegebi.RoomwantedRequestModel;
import com.velnevia.miaolegebi.TestServer;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.presentation.view.adapter.HouseListAdapter;
import com.velnevia.miaolegebi.swagger.SwaggerApiHelper;
import com.velnevia.miaolegebi.wxapi.WXEntryActivity;



import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Room and wanted-ad detail screens against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Runs before any test builds an activity or calls SwaggerApiHelper, so the miaolgb.server
     * property already points at the stub when the helpers create their services.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** ButterKnife takes a click only after its posted re-enable has run; the queue doesn't outlive the test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Phone login with the SMS code the server issued, stored as the app does after login; a new phone is a new user. */
    private static IPreferenceOperator login(String phone) {
        // Logs in through the Swagger client instead of BindPhoneActivity; the activities see no
        // user until the next statement stores the reply.
        LoginUserModel user = TestServer.apiLogin(phone);
        // The Dagger component is built by hand only to reach the app's own UserRepository, so the
        // user is written to preferences the same way a real login writes it and prefs() reads it
        // back.
        DaggerUserRepositoryComponent.builder().userRepositoryModule(new UserRepositoryModule(RuntimeEnvironment.getApplication()))
                .build().getUserRepository().updateUserInfoInSP(user);
        return prefs();
    }

    /** The first seeded room in 成都 (lowest id; other tests publish more), as the list shows it to the viewer. */
    private static RoomSummaryModel room(Long viewer) {
        // Asks for one page of up to 100 rooms in city 510100 and keeps the smallest roomId found
        // on that page, so the pick ignores list order: for ids 7, 3, 12 first becomes 7, then 3,
        // and stays 3. The viewer id makes per-user fields come back as that user sees them; null
        // asks as nobody.
        RoomRequestModel request = new RoomRequestModel();
        request.setCityId(510100);
        request.setPageSize(100);
        RoomSummaryModel first = null;
        for (RoomSummaryModel room : SwaggerApiHelper.getRoomApi().roomListPost(viewer, request).toBlocking().first().getList()) {
            if (first == null || room.getRoomId() < first.getRoomId()) first = room;
        }
        return first;
    }

    /**
     * The same lowest-id pick over the wanted-ad list; with a null viewer the voted flag of the
     * result is null, which likeWantedAd uses to build a screen that doesn't know of a like.
     */
    private static RoomWantedModel wanted(Long viewer) {
        RoomwantedRequestModel request = new RoomwantedRequestModel();
        request.setCityId(510100);
        request.setPageSize(100);
        RoomWantedModel first = null;
        for (RoomWantedModel wanted : SwaggerApiHelper.getRoomWantedApi().roomwantedListPost(viewer, request).toBlocking().first().getList()) {
            if (first == null || wanted.getId() < first.getId()) first = wanted;
        }
        return first;
    }

    /**
     * The screen reads its model from this extra; setup() takes it through create, start and
     * resume, so its web view has already been given the page URL when this returns.
     */
    private static HouseDetailActivity houseDetail(RoomSummaryModel room) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class);
        intent.putExtra("param_room_model", room);
        return Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().get();
    }

    private static WantedDetailActivity wantedDetail(RoomWantedModel wanted) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WantedDetailActivity.class);
        intent.putExtra("param_wanted_model", wanted);
        return Robolectric.buildActivity(WantedDetailActivity.class, intent).setup().get();
    }

    /**
     * Each menu action is a layout holding a menu_item_icon image; getCreatedFromResId gives the
     * resource its current drawable came from, which tells the checked state from the normal one.
     */
    private static int icon(Activity activity, int menuId) {
        ImageView icon = (ImageView) activity.findViewById(menuId).findViewById(R.id.menu_item_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * The Robolectric web view runs no page; the last URL passed to it, including javascript:
     * calls, is all the tests can see.
     */
    private static String lastUrl(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /**
     * Collects a room, sees exactly that room in the favourites list, checks that a list destroyed
     * before its reply raises nothing, then uncollects it and confirms that on the server.
     */
    @Test
    public void favouriteRoomThenSeeItInMyFavourites() throws Exception {
        IPreferenceOperator pf = login("13607000001");
        final HouseDetailActivity detail = houseDetail(room(pf.getUserId()));
        detail.findViewById(R.id.action_collect).performClick();
        // The icon changes only once the server's reply has been handled on the main thread, which
        // waitFor keeps idling.
        waitFor(() -> icon(detail, R.id.action_collect) == R.mipmap.ic_favorite_checked);

        HouseListAdapter.needUpdate = false; // the house list clears it when it shows again
        MyFavoriteActivity favourites = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        final HouseListAdapter adapter = (HouseListAdapter) ((RecyclerView) favourites.findViewById(R.id.swipe_target)).getAdapter();
        // An item of another view type at position 0 doesn't count; the wait goes on until the
        // first row is a normal house row.
        waitFor(() -> adapter.getItemCount() > 0 && adapter.getItemViewType(0) == HouseListAdapter.TYPE_NORMAL);
        assertEquals(1, adapter.getItemCount());
        // room(null) gives the same room as room(pf.getUserId()) because both take the lowest id,
        // so only the ids are compared, not viewer-dependent fields.
        assertEquals(room(null).getRoomId(), adapter.getItem(0).getRoomId());

        // a list closed before its answer comes: the late answer must not crash the app
        assertTrue(TestServer.crashesAfter(() -> Robolectric.buildActivity(MyFavoriteActivity.class).create().destroy()).isEmpty());

        // a second tap cancels it
        detail.findViewById(R.id.action_collect).performClick();
        waitFor(() -> icon(detail, R.id.action_collect) == R.mipmap.ic_favorite_normal);
        // An empty collected list proves the server, not only the icon, has dropped the favourite.
        assertTrue(SwaggerApiHelper.getMeApi().meCollectedListGet(pf.getUserToken(), pf.getUserId(), null, null).toBlocking().first().isEmpty());
    }

    /**
     * Leaves a message through LeaveMessageActivity: input stops at 50 characters, a blank message
     * is refused, and an accepted one finishes the screen and makes the detail page refresh its
     * board.
     */
    @Test
    public void commentOnRoom() throws Exception {
        IPreferenceOperator pf = login("13607000002");
        RoomSummaryModel room = room(pf.getUserId());
        HouseDetailActivity detail = houseDetail(room);
        detail.findViewById(R.id.leave_message_button).performClick();
        // The detail screen starts the message screen for a result; the same intent is given back
        // to receiveResult below so the request matches.
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        final LeaveMessageActivity leave = Robolectric.buildActivity(LeaveMessageActivity.class, request).setup().get();
        EditText input = (EditText) leave.findViewById(R.id.input_view);

        input.setText("长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长");
        assertEquals(50, input.length());
        // The field holds 50 characters after the long text is set, and the counter shows length
        // over the 50 limit.
        assertEquals("50/50", ((TextView) leave.findViewById(R.id.number_view)).getText().toString());

        // a blank message: the server's refusal is shown and the screen stays
        input.setText("   ");
        leave.findViewById(R.id.send_button).performClick();
        waitFor(() -> "请输入留言内容".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes only on success, so after a refusal it stays open for another try.
        assertFalse(leave.isFinishing());

        input.setText("周末可以看房吗？");
        leave.findViewById(R.id.send_button).performClick();
        waitFor(leave::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(leave).getResultCode());
        // Robolectric doesn't pass results between activities built separately, so the message
        // screen's code and data are handed to the detail screen by hand.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, shadowOf(leave).getResultIntent());
        // On RESULT_OK the detail screen calls a function in the loaded page instead of reloading
        // it.
        assertEquals("javascript:refreshMessageBoard()", lastUrl(detail, R.id.house_detail_web_view));

        // The assertions take the first entry of the first page, ten per page, to be the message
        // just sent.
        CommentsModel comment = SwaggerApiHelper.getCommentsApi().commentsListGet(null, room.getRoomId(), 1L, 1, 10)
                .toBlocking().first().getList().get(0);
        assertEquals("周末可以看房吗？", comment.getContent());
        assertEquals(pf.getUserId(), comment.getPublisherId().longValue());
    }

    /**
     * Likes and unlikes a wanted ad, then shows that a screen opened without knowing the user's
     * vote follows the server's answer rather than the tap.
     */
    @Test
    public void likeWantedAd() throws Exception {
        final IPreferenceOperator pf = login("13607000003");
        final WantedDetailActivity detail = wantedDetail(wanted(pf.getUserId()));
        detail.findViewById(R.id.action_like).performClick();
        waitFor(() -> icon(detail, R.id.action_like) == R.mipmap.ic_menu_like);
        // Read again from the server with the user as viewer, so the vote itself is checked, not
        // only the icon.
        assertTrue(wanted(pf.getUserId()).getVoted());
        detail.findViewById(R.id.action_like).performClick();
        waitFor(() -> icon(detail, R.id.action_like) == R.mipmap.ic_menu_dislike);
        assertFalse(wanted(pf.getUserId()).getVoted());

        // a screen that doesn't know of the user's like (voted null): the server switches the like
        // off, which is not what was asked for, so the screen shows no like, as the server has it
        detail.findViewById(R.id.action_like).performClick();
        // Liked again, so the server holds a like that the screen built next doesn't know of.
        waitFor(() -> icon(detail, R.id.action_like) == R.mipmap.ic_menu_like);
        final WantedDetailActivity stale = wantedDetail(wanted(null));
        stale.findViewById(R.id.action_like).performClick();
        waitFor(() -> !wanted(pf.getUserId()).getVoted() && "已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Checked after the wait, so the icon reflects the server's answer to this very tap.
        assertEquals(R.mipmap.ic_menu_dislike, icon(stale, R.id.action_like));
    }

    /**
     * Robolectric gives each test fresh preferences, so no user is stored; each guarded action
     * starts LoginActivity at once, and the checks need no waitFor.
     */
    @Test
    public void loggedOutUserIsSentToLogin() {
        HouseDetailActivity house = houseDetail(room(null));
        house.findViewById(R.id.action_collect).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the start
        // caused by the click just before it.
        assertEquals(LoginActivity.class.getName(), shadowOf(house).getNextStartedActivity().getComponent().getClassName());
        house.findViewById(R.id.leave_message_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(house).getNextStartedActivity().getComponent().getClassName());

        WantedDetailActivity wanted = wantedDetail(wanted(null));
        wanted.findViewById(R.id.action_like).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(wanted).getNextStartedActivity().getComponent().getClassName());
        wanted.findViewById(R.id.leave_message_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(wanted).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks the query the detail screens build for their bundled pages: the item id, the user id
     * (empty when logged out), the server root and the stored coordinates, which appear as null
     * when none are stored.
     */
    @Test
    public void detailUrlCarriesIdsRootUrlAndPosition() throws Exception {
        String root = TestServer.get().baseUrl();
        WantedDetailActivity loggedOut = wantedDetail(wanted(null));
        assertEquals("file:///android_asset/mh5/room_wanted_detail.html?id=" + wanted(null).getId()
                + "&userId=&rootUrl=" + root + "&lat=null&lng=null", lastUrl(loggedOut, R.id.wanted_detail_web_view));
        // The page calls back into Java through the object registered under this name.
        assertNotNull(shadowOf((WebView) loggedOut.findViewById(R.id.wanted_detail_web_view)).getJavascriptInterface("WebViewJavascriptBridge"));

        IPreferenceOperator pf = login("13607000004");
        // Stored before the screen is built, because the URL is built while the activity starts.
        pf.setLatitude("30.6574");
        pf.setLongitude("104.0665");
        String url = lastUrl(houseDetail(room(pf.getUserId())), R.id.house_detail_web_view);
        assertEquals("file:///android_asset/mh5/house_detail.html?roomId=" + room(null).getRoomId() + "&userId=" + pf.getUserId()
                + "&rootUrl=" + root + "&lat=30.6574&lng=104.0665", url);
        // the pages are bundled
        RuntimeEnvironment.getApplication().getAssets().open("mh5/house_detail.html").close();
        // open throws if the asset is missing; the stream is closed at once since only its
        // presence is checked.
        RuntimeEnvironment.getApplication().getAssets().open("mh5/room_wanted_detail.html").close();
    }

    /**
     * Calls the bridge's methods from Java as the page would, and checks the activities they
     * start.
     */
    @Test
    public void pageOpensPhotosAndMap() {
        HouseDetailActivity detail = houseDetail(room(null));
        HouseDetailActivity.JSMidbody bridge = (HouseDetailActivity.JSMidbody)
                shadowOf((WebView) detail.findViewById(R.id.house_detail_web_view)).getJavascriptInterface("WebViewJavascriptBridge");
        bridge.showHousePhotoAlbum(new String[]{"a.png", "b.png"});
        Intent album = shadowOf(detail).getNextStartedActivity();
        assertEquals(2, album.getStringArrayExtra("data").length);
        // Building the preview screen from the intent checks it can start with what the bridge
        // passed.
        Robolectric.buildActivity(ImagePreviewActivity2.class, album).setup();

        // the page passes (lng, lat)
        bridge.showLocationInMap(104.0665f, 30.6574f);
        WebBaiduMapActivity map = Robolectric.buildActivity(WebBaiduMapActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // 30.6574 must follow location=, which shows the bridge took the second argument as the
        // latitude.
        assertTrue(lastUrl(map, R.id.web_view).contains("location=30.6574"));
    }

    /**
     * The title comes from the room's publisher when the chat is opened from the detail screen,
     * and from a profile request when a chat URI names another user.
     */
    @Test
    public void privateChatIsTitledWithThePeersNickname() throws Exception {
        login("13607000005");
        RoomSummaryModel room = room(null);
        HouseDetailActivity detail = houseDetail(room);
        detail.findViewById(R.id.private_message_button).performClick();
        // The intent the private message button started opens the chat; the title is there at
        // once, with no wait.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals(room.getPublisher().getNickname(), chat.titleTextView.getText().toString());

        // a peer not met before: the name comes from user/profile
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.velnevia.miaolegebi/conversation/private?targetId=10004"));
        final ConversationActivity other = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        // The title is set only when the profile reply arrives, hence the wait.
        waitFor(() -> "老王".equals(other.titleTextView.getText().toString()));
    }

    /**
     * Registers a package under the chat app's name so the installed check passes, shares through
     * the dialog and expects the app's WXEntryActivity to be started.
     */
    @Test
    public void shareRoomToWeChat() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        final HouseDetailActivity detail = houseDetail(room(null));
        View share = detail.findViewById(R.id.action_share);
        assertEquals("分享", ((TextView) share.findViewById(R.id.menu_item_name)).getText().toString());
        share.performClick();
        // The share dialog's views belong to the domain module, so its R class gives the id.
        ShadowDialog.getLatestDialog().findViewById(com.velnevia.miaolegebi.domain.R.id.share_wechat_friend).performClick();
        // peekNextStartedActivity leaves the intent queued, so the start can be awaited and then
        // read by the next line.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(WXEntryActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
