/*
 * Drives the publish forms under Robolectric the way a user would: log in through TestServer, and
 * pick a photo in the library's picker, fed by a MediaStore provider that holds one file. Then
 * pick a place on PoiSearchActivity, confirm bottom pickers, type the fields, and tap post until
 * the photo-pending toast stops. The screens started from a form are built by hand, so their
 * results are handed back with receiveResult. What was posted is checked through the detail intent
 * the form starts and by reading it back with the Swagger API clients. Other tests cover refusal
 * before any request, a refused upload, the rewritten upload body and importing an available room.
 */
package com.velnevia.miaolegebi;

import static com.velnevia.miaolegebi.TestServer.prefs;
import static com.velnevia.miaolegebi.TestServer.tap;
import static com.velnevia.miaolegebi.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.data.webapi.entity.ImageBean;
import com.velnevia.miaolegebi.presentation.view.activity.HouseDetailActivity;
import com.velnevia.miaolegebi.presentation.view.activity.MainActivity;
import com.velnevia.miaolegebi.presentation.view.activity.PublishRoomActivity;
import com.velnevia.miaolegebi.presentation.view.activity.PublishWantedActivity;
import com.velnevia.miaolegebi.presentation.view.activity.WantedDetailActivity;
import com.velnevia.miaolegebi.swagger.SwaggerApiHelper;
import com.velnevia.miaolegebi.ui.pubrent.PoiSearchActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import uoko.android.img.lib.selector.PhotoSelectorActivity;
import uoko.lib.rx.http.OkRequestBodyWithListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Posting a room or a wanted ad with photos and a place, and importing an available room,
 * against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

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
     * Sets the text directly, with no key events, so watchers on the field still run but no
     * keyboard is involved.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Depth-first, pre-order search starting with v itself; returns the first TextView, CheckBoxes
     * included, whose text equals text exactly, or null.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Phone login, then the tag config the pickers read. */
    static void login(final String phone) throws Exception {
        // The direction and the other pickers read the tag lists, so this waits until the
        // direction tags are loaded after login.
        TestServer.login(phone);
        waitFor(() -> !GeBiTagConfig.RoomDirectionTag.getDatas().isEmpty());
    }

    /** The device gallery (MediaStore) holding one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself; openPicker sets the
         * path before the picker queries.
         */
        static String photo;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{photo, "Camera"});
            return cursor;
        }

        /**
         * The other operations do nothing; the picker only queries.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A 64x64 PNG, which the crop screen can decode. */
    static final byte[] PHOTO = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAATklEQVR42u3PQQkAAAgEsIt"
            + "20Y1mBN/CYAWWaV+LgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgMBlAXfcAS0jwTZyAAAAAElFTkSuQmCC");

    /**
     * The gallery holding one picture, with the photo permissions granted; the photo picker opened
     * by the tap, showing it in its grid (item_photo_item_recycler_view) after the camera cell.
     */
    public static PhotoSelectorActivity openPicker(View opener) throws Exception {
        // Rewritten on every call, so each test starts from the same file in the app's cache
        // directory.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(PHOTO);
        }
        Gallery.photo = photo.getAbsolutePath();
        // Registered under MediaStore.AUTHORITY, so the picker's MediaStore queries reach Gallery.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        // Granting the photo permissions up front lets the tap start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(GeBiConfig.PermissionsPhoto);

        tap(opener);
        // peek leaves the intent queued, so pickPhoto can still take it from the form and reply to
        // that same request.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        PhotoSelectorActivity picker = Robolectric.buildActivity(PhotoSelectorActivity.class, pick).setup().get();
        final RecyclerView grid = (RecyclerView) picker.findViewById(uoko.android.img.lib.R.id.item_photo_item_recycler_view);
        // The grid fills asynchronously; two children means the camera cell and the one photo are
        // both laid out.
        waitFor(() -> grid.getChildCount() == 2); // the camera cell and the photo
        return picker;
    }

    /** Picks the gallery's picture in the app's photo picker, opened from the form's add button. */
    static void pickPhoto(Activity form) throws Exception {
        // The opener is the form's add button.
        PhotoSelectorActivity picker = openPicker(form.findViewById(R.id.image_selector_add_btn));
        Intent pick = shadowOf(form).getNextStartedActivity();
        RecyclerView grid = (RecyclerView) picker.findViewById(uoko.android.img.lib.R.id.item_photo_item_recycler_view);
        // Child 0 is the camera cell, so the photo is child 1; ticking its checkbox selects it.
        tap(grid.getChildAt(1).findViewById(uoko.android.img.lib.R.id.uoko_lib__photo_dir_item_ck_box));
        tap(picker.findViewById(uoko.android.img.lib.R.id.ac_photo_selector_confirm));
        // The result goes back with the intent taken from the form, so the form matches it to its
        // request.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Searches a place on the app's search screen and returns the first suggestion to the form. */
    static void pickPlace(Activity form, int opener, String key) throws Exception {
        tap(form.findViewById(opener));
        Intent search = shadowOf(form).getNextStartedActivity();
        PoiSearchActivity poi = Robolectric.buildActivity(PoiSearchActivity.class, search).setup().get();
        // Typing the key starts the place search.
        type(poi, R.id.ed_input_name, key);
        final ListView list = (ListView) poi.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // populateItems lays out the adapter's rows, so getChildAt(0) exists to be tapped.
        shadowOf(list).populateItems();
        tap(list.getChildAt(0));
        // The form receives the first suggestion the same way it receives the photo picker's
        // result.
        shadowOf(form).receiveResult(search, shadowOf(poi).getResultCode(), shadowOf(poi).getResultIntent());
    }

    /** The bottom picker or dialog (UBottomPopupView) last added to the activity's window manager. */
    static View popup(Activity a) {
        // The most recently added view is taken as the current popup; earlier popups stay in the
        // list. With no view added, get(-1) throws.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** Opens a bottom picker and confirms it, which takes its wheel's first entry. */
    static void confirmPopup(Activity a, int opener) {
        tap(a.findViewById(opener));
        // Confirms without turning the wheel, so the first entry of each picker is what gets set.
        tap(popup(a).findViewById(R.id.bnt_right));
    }

    /** Taps the form's post button again while it says the photos are still on their way. */
    static void submit(final Activity form, final int button, final String notYet) throws Exception {
        // Each round clears the toasts and taps again. The wait ends as soon as the latest toast
        // is anything other than notYet, including no toast at all, so a validation toast also
        // ends it.
        waitFor(() -> {
            ShadowToast.reset();
            tap(form.findViewById(button));
            return !notYet.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /**
     * Looks up a room by id in one blocking request for up to 100 rooms of city 510100; returns
     * null if it is not among them.
     */
    static RoomSummaryModel listed(long roomId) {
        RoomRequestModel request = new RoomRequestModel();
        request.setCityId(510100);
        request.setPageSize(100);
        for (RoomSummaryModel room : SwaggerApiHelper.getRoomApi().roomListPost(null, request).toBlocking().first().getList()) {
            if (room.getRoomId() == roomId) return room;
        }
        return null;
    }

    @Test
    public void postsRoomWithPhotoAndPlace() throws Exception {
        login("13800000001");
        final PublishRoomActivity form = Robolectric.buildActivity(PublishRoomActivity.class).setup().get();
        pickPhoto(form);
        pickPlace(form, R.id.publish_room_community_edit, "桐梓林");
        type(form, R.id.publish_room_title_edit, "桐梓林朝东主卧");
        // Each confirmPopup takes the first entry of its picker, the values that make up the
        // picker string checked at the end.
        confirmPopup(form, R.id.publish_room_house_type_layout);
        confirmPopup(form, R.id.publish_room_room_type_layout);
        confirmPopup(form, R.id.publish_room_direction_edit);
        confirmPopup(form, R.id.publish_room_pay_way_layout);
        confirmPopup(form, R.id.publish_room_chum_sex_layout);
        confirmPopup(form, R.id.item_check_in_time);
        type(form, R.id.publish_room_area_edit, "18");
        type(form, R.id.publish_room_my_floor_edit, "5");
        type(form, R.id.publish_room_total_floor_edit, "12");
        type(form, R.id.publish_room_rent_edit, "1800");
        // Ticks the air conditioner in the facility grid.
        tap(withText(form.findViewById(R.id.publish_room_facility_layout), "空调"));
        // The roommate tags appear in the form later than the facilities, so this waits for "安静"
        // before tapping it.
        waitFor(() -> withText(form.findViewById(R.id.chum_tag), "安静") != null);
        tap(withText(form.findViewById(R.id.chum_tag), "安静"));
        submit(form, R.id.publish_room_done_btn, "图片还没有上传完成，请稍等");

        // The detail screen starts only after the post has gone through, so this waits for it.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent detail = shadowOf(form).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        long roomId = ((RoomSummaryModel) detail.getSerializableExtra("param_room_model")).getRoomId();
        RoomSummaryModel room = listed(roomId);
        assertEquals("桐梓林朝东主卧", room.getTitle());
        assertEquals("桐梓林", room.getAddress().getPlacename());
        // Downloading the cover picture and comparing it byte for byte with PHOTO shows the upload
        // stored the exact file. The joined string that follows is made of the first entries of
        // the pickers confirmed above.
        assertTrue(Arrays.equals(PHOTO, new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(room.getCoverPictureUrl()).build()).execute().body().bytes()));
        // the request is built from the pickers
        assertEquals("1室0厅0卫 主卧 朝东 押一付一 [空调] [安静]", room.getHouseType() + " " + room.getRoomType() + " "
                + room.getDirection() + " " + room.getPayment() + " " + room.getFacilities() + " " + room.getRoommateTags());
    }

    @Test
    public void postsWantedAd() throws Exception {
        login("13800000002");
        final PublishWantedActivity form = Robolectric.buildActivity(PublishWantedActivity.class).setup().get();
        pickPhoto(form);
        // a photo taken off again, tapped twice before it leaves the grid
        waitFor(() -> form.findViewById(R.id.item_selector_delete_iv) != null);
        View delete = form.findViewById(R.id.item_selector_delete_iv);
        // Both clicks go to the same view object; afterwards the add button must be visible again,
        // ready for the next photo.
        delete.performClick();
        delete.performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.image_selector_add_btn).getVisibility());
        pickPhoto(form);
        pickPlace(form, R.id.item_location, "玉林");
        type(form, R.id.publish_demand_title_edit, "玉林求次卧");
        tap(form.findViewById(R.id.item_house_type));
        // The room type picker allows several choices: both are tapped before its confirm text is
        // tapped.
        View types = popup(form);
        tap(withText(types, "次卧"));
        tap(withText(types, "单间"));
        tap(types.findViewById(R.id.dialog_item_cloud_confirm_text));
        confirmPopup(form, R.id.item_check_in_time);
        type(form, R.id.publish_room_rent_edit, "2000");
        type(form, R.id.ed_input_intro, "上班族，作息规律");
        submit(form, R.id.bnt_next, "喵喵还没有把图片搬完，等等哦");

        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent detail = shadowOf(form).getNextStartedActivity();
        assertEquals(WantedDetailActivity.class.getName(), detail.getComponent().getClassName());
        RoomwantedPublishModel sent = (RoomwantedPublishModel) detail.getSerializableExtra("param_publish_model");
        // The choices keep their tapping order.
        assertEquals(Arrays.asList("次卧", "单间"), sent.getRoomType());
        long id = ((RoomWantedModel) detail.getSerializableExtra("param_wanted_model")).getId();
        // The posted ad is read back from the server by the id in the detail intent.
        RoomWantedModel wanted = SwaggerApiHelper.getRoomWantedApi().roomwantedDetailGet(id).toBlocking().first().get(0);
        // Expects the place name of the first suggestion for "玉林", the budget typed and a single
        // photo after the delete and re-pick.
        assertEquals("玉林求次卧 玉林小区 2000 1", wanted.getTitle() + " " + wanted.getPlacename() + " "
                + wanted.getBudget() + " " + wanted.getPhotos().size());
    }

    @Test
    public void postWithRequiredFieldEmptyIsRefusedBeforeAnyCall() throws Exception {
        login("13900000003");
        // The model has no title, and the one photo is given a server URL and status 1, so the
        // toast checked below is the title one.
        RoomPublishModel model = new RoomPublishModel();
        model.setPlacename("国贸");
        model.setRoomNumber(2);
        model.setRoomType("主卧");
        model.setSize(20);
        model.setFloor(3);
        model.setTotalFloor(6);
        model.setPrice(4000);
        model.setPaymentType("押一付三");
        ImageBean photo = new ImageBean();
        photo.setUrl(TestServer.get().baseUrl() + "upload/x.png");
        photo.setStatus(1);
        // Opens the room form through its navigate entry with this model and photo list; the
        // intent is taken from the application below.
        PublishRoomActivity.navigate(RuntimeEnvironment.getApplication(), model, new ArrayList<>(Arrays.asList(photo)), 2);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PublishRoomActivity room = Robolectric.buildActivity(PublishRoomActivity.class, intent).setup().get();
        // The direction and check-in time are not in the model, so they are set through their
        // pickers before posting.
        confirmPopup(room, R.id.publish_room_direction_edit);
        confirmPopup(room, R.id.item_check_in_time);
        tap(room.findViewById(R.id.publish_room_done_btn));
        assertEquals("请输入房源标题", ShadowToast.getTextOfLatestToast());

        PublishWantedActivity wanted = Robolectric.buildActivity(PublishWantedActivity.class).setup().get();
        // An empty wanted form refuses first over its photos.
        tap(wanted.findViewById(R.id.bnt_next));
        assertEquals("请上传几张你的图片照片吧", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(room).peekNextStartedActivity());
        assertNull(shadowOf(wanted).peekNextStartedActivity());
        // A call would show its waiting dialog, so no dialog means no request was made by either
        // form.
        assertNull(ShadowDialog.getLatestDialog()); // no call started (its waiting dialog)
    }

    @Test
    public void failedUploadBlocksPosting() throws Exception {
        login("13900000004");
        // The token is expired before the form exists, so the photo upload made with it is
        // refused.
        TestServer.get().expireToken(prefs().getUserToken());
        PublishWantedActivity form = Robolectric.buildActivity(PublishWantedActivity.class).setup().get();
        pickPhoto(form);
        pickPlace(form, R.id.item_location, "春熙路");
        type(form, R.id.publish_demand_title_edit, "春熙路求整套");
        tap(form.findViewById(R.id.item_house_type));
        tap(withText(popup(form), "整套"));
        tap(popup(form).findViewById(R.id.dialog_item_cloud_confirm_text));
        confirmPopup(form, R.id.item_check_in_time);
        type(form, R.id.publish_room_rent_edit, "6000");
        type(form, R.id.ed_input_intro, "两人合租");
        // For two seconds, every tap must still give the photos-pending toast, so a refused upload
        // never counts as done.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            ShadowToast.reset();
            tap(form.findViewById(R.id.bnt_next));
            assertEquals("喵喵还没有把图片搬完，等等哦", ShadowToast.getTextOfLatestToast());
            Thread.sleep(50);
        }
        assertNull(shadowOf(form).peekNextStartedActivity());
        // the photo the server refused shows its progress again
        assertEquals(View.VISIBLE, form.findViewById(R.id.item_selector_progress_view).getVisibility());
    }

    @Test
    public void photoUploadBodyIsWrittenWholeAgainWhenTheClientRetries() throws Exception {
        // The listener records the running total each time it is called.
        List<Long> written = new ArrayList<>();
        RequestBody body = new OkRequestBodyWithListener(RequestBody.create(MediaType.parse("image/jpeg"), "photo"),
                (total, max) -> written.add(total));
        Buffer first = new Buffer();
        Buffer retry = new Buffer();
        body.writeTo(first);
        body.writeTo(retry);
        // The second write still produces the whole content.
        assertEquals("photo", retry.readUtf8());
        // "photo" is 5 bytes: each write reports a total of 5, so the count starts again from zero
        // on the second write instead of reaching 10.
        assertEquals(Arrays.asList(5L, 5L), written);
    }

    @Test
    public void importsAvailableRoomIntoPublishForm() throws Exception {
        login("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The import button appears in a popup on MainActivity after the logged-in user's data
        // arrives, so this waits for it.
        waitFor(() -> popup(main).findViewById(R.id.bnt_import) != null);
        tap(popup(main).findViewById(R.id.bnt_import));
        Intent intent = shadowOf(main).getNextStartedActivity();
        PublishRoomActivity form = Robolectric.buildActivity(PublishRoomActivity.class, intent).setup().get();
        // The form's fields are filled from the imported room and compared in one joined string.
        assertEquals("太古里精装次卧 太古里 3室1厅2卫 次卧 16 2200 押一付三",
                text(form, R.id.publish_room_title_edit) + " " + text(form, R.id.publish_room_community_edit) + " "
                + text(form, R.id.publish_room_house_type_edit) + " " + text(form, R.id.publish_room_room_type_edit) + " "
                + text(form, R.id.publish_room_area_edit) + " " + text(form, R.id.publish_room_rent_edit) + " "
                + text(form, R.id.publish_room_pay_way_edit));
        // the whole facility grid shows, the room's own facilities checked
        final View facilities = form.findViewById(R.id.publish_room_facility_layout);
        // "床" appearing means the whole facility grid is built; only the room's own facilities
        // start checked.
        waitFor(() -> withText(facilities, "床") != null);
        assertTrue(((CheckBox) withText(facilities, "宽带")).isChecked());
        assertFalse(((CheckBox) withText(facilities, "阳台")).isChecked());
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
