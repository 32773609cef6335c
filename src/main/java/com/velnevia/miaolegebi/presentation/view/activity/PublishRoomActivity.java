/*
 * Lets the user fill in a room listing and publish it to the room API. The activity starts blank
 * or is prefilled from a RoomPublishModel and image list passed in the launching intent. Picker
 * dialogs and the place-search screen write their choices into the text views or straight into
 * mPublishModel, and gallery images arrive through onActivityResult. Pressing done reads every
 * field, stops at the first invalid one with a toast, then copies the values into mPublishModel
 * and sends it with publishTask; on a successful reply the activity opens the new room's detail
 * screen when an id comes back, and closes.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.RoomPublishModel;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.UserSummaryModel;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.data.webapi.entity.BaiduPoi;
import com.velnevia.miaolegebi.data.webapi.entity.ImageBean;
import com.velnevia.miaolegebi.swagger.SwaggerApiHelper;
import com.velnevia.miaolegebi.swagger.SwaggerErrorHelper;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;
import com.velnevia.miaolegebi.ui.pubrent.PoiSearchActivity;
import com.velnevia.miaolegebi.ui.widget.UDatePicker;
import com.velnevia.miaolegebi.ui.widget.UEditText;
import com.velnevia.miaolegebi.ui.widget.UFacilitySelector;
import com.velnevia.miaolegebi.ui.widget.UHouseTypeSelector;
import com.velnevia.miaolegebi.ui.widget.UImageSelectorLayout;
import com.velnevia.miaolegebi.ui.widget.USingleLooViewDialog;
import com.velnevia.miaolegebi.ui.widget.UTextView;
import com.velnevia.miaolegebi.ui.widget.UUserTagSelector;
import com.velnevia.miaolegebi.util.DbUtil;
import com.velnevia.miaolegebi.util.UImgUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import io.swagger.client.SwaggerApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.zw.android.framework.app.AppBundleUtil;
import org.zw.android.framework.util.DateUtils;
import org.zw.android.framework.util.PixelUtil;
import org.zw.android.framework.util.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uoko.lib.UDebug;
import uoko.lib.util.UUtils;

/**
 * 发布房源页面
 */
public class PublishRoomActivity extends NormalTitleActivity {
    /**
     * Extra keys shared by navigate and initIntentExtras; the enter type travels under a literal
     * key that initIntentExtras reads back through mBundle.
     */
    private static final String PARAM_PUBLISH_MODEL = "param_publish_model";
    private static final String PARAM_IMAGE_LIST = "param_image_list";
    /**
     * Opens the screen with no extras, so initIntentExtras finds no model and starts a blank
     * listing.
     */
    public static void navigate(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PublishRoomActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen prefilled from publishModel; imageList becomes the starting images, and
     * enterType is only passed on to the detail screen after a successful publish.
     */
    public static void navigate(Context context, RoomPublishModel publishModel, ArrayList<ImageBean> imageList, int enterType) {
        Intent intent = new Intent();
        intent.setClass(context, PublishRoomActivity.class);
        intent.putExtra(PARAM_PUBLISH_MODEL, publishModel);
        intent.putExtra(PARAM_IMAGE_LIST, imageList);
        intent.putExtra("_enter_type", enterType);
        context.startActivity(intent);
    }


    /**
     * Formats room, hall and toilet counts into the house pattern text; counts 2, 1 and 1 give
     * 2室1厅1卫. It is used both when prefilling and when the house-type selector reports a choice.
     */
    static String HOUSE_TYPE_FORMAT = "%d室%d厅%d卫";


    @Bind(R.id.item_image_selector_layout) UImageSelectorLayout imgLayout;          //图片选择
    @Bind(R.id.publish_room_title_edit) UEditText edTitle;                           // 房间标题
    @Bind(R.id.publish_room_community_edit) UTextView edCommunityName;                      //小区名字
    @Bind(R.id.publish_room_house_type_edit) UTextView edHousePattern;                        //户型
    @Bind(R.id.publish_room_room_type_edit) UTextView edRentType;                     //类型
    @Bind(R.id.publish_room_direction_edit) UTextView edRoomDirection;                     // 房间朝向
    @Bind(R.id.publish_room_area_edit) UEditText edArea;                                //面积
    @Bind(R.id.publish_room_my_floor_edit) UEditText edMyFloor;                          //所在楼层
    @Bind(R.id.publish_room_total_floor_edit) UEditText edTFloor;                         //总楼层
    @Bind(R.id.publish_room_rent_edit) UEditText edRents;                              //租金
    @Bind(R.id.publish_room_pay_way_edit) UTextView edPayMethod;                         //支付方式
    @Bind(R.id.publish_room_chum_sex_edit) UTextView edChumSex;                         //室友性别
    @Bind(R.id.publish_room_describe_edit) UEditText edDescribe;                        //房源描述
    @Bind(R.id.publish_room_facility_layout) UFacilitySelector uFacilitySelector;         //房间设施
    @Bind(R.id.chum_tag) UUserTagSelector chumTagSelector;      //室友标签
    @Bind(R.id.item_check_in_time) UTextView tvCheckInTime;      // 入住时间

    /**
     * Picker dialogs are created lazily on their first click in onClick and then reused, so a
     * reopened picker keeps its earlier setup.
     */
    private UHouseTypeSelector houseTypeSelector;
    private USingleLooViewDialog directionDialog;
    private USingleLooViewDialog payDialog;
    private USingleLooViewDialog sexDialog;
    private USingleLooViewDialog roomDialog;
    private UDatePicker timePicker;

    /**
     * Collects values across the screen: the house-type selector and place search write into it as
     * soon as they report, while the rest is copied in only when done passes validation.
     */
    private RoomPublishModel mPublishModel;
    /**
     * The list shown by imgLayout; new picks are appended to it, and publishing reads a url from
     * every entry.
     */
    private ArrayList<ImageBean> mImageList;
    /**
     * Last place picked in the search screen; its name is handed back to that screen as the
     * starting query.
     */
    private BaiduPoi mPoi;

    private int enterType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initIntentExtras, because prefilling writes into the
        // bound views, and initIntentExtras must come before setDataAndUpload, since it is what
        // sets mImageList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_room);
        ButterKnife.bind(this);

        setTitleText("我有空房");
        initIntentExtras();
        imgLayout.setDataAndUpload(mImageList);
        // Left and right tag margins are 16 dp converted to pixels; top and bottom stay 0.
        chumTagSelector.setTagMargin(PixelUtil.dp2px(16), 0, PixelUtil.dp2px(16), 0);
        chumTagSelector.onResume();

        // Every focus direction from the area field, and then from the own-floor field, points to
        // the next floor field, so moving on from area goes to own floor and then to total floor.
        edArea.setNextFocusDownId(R.id.publish_room_my_floor_edit);
        edArea.setNextFocusForwardId(R.id.publish_room_my_floor_edit);
        edArea.setNextFocusLeftId(R.id.publish_room_my_floor_edit);
        edArea.setNextFocusRightId(R.id.publish_room_my_floor_edit);

        edMyFloor.setNextFocusDownId(R.id.publish_room_total_floor_edit);
        edMyFloor.setNextFocusForwardId(R.id.publish_room_total_floor_edit);
        edMyFloor.setNextFocusLeftId(R.id.publish_room_total_floor_edit);
        edMyFloor.setNextFocusRightId(R.id.publish_room_total_floor_edit);
    }

    @SuppressWarnings("unchecked")
    private void initIntentExtras() {
        // Reads back the enter type stored under the same key by the three-argument navigate; the
        // plain navigate puts no extras at all.
        enterType = mBundle.findInteger("_enter_type");
        mPublishModel = (RoomPublishModel) getIntent().getSerializableExtra(PARAM_PUBLISH_MODEL);
        mImageList = getIntent().getParcelableArrayListExtra(PARAM_IMAGE_LIST);
        // With no model, both the model and the image list start empty, whatever image list the
        // intent held.
        if (mPublishModel == null) {
            mPublishModel = new RoomPublishModel();
            mImageList = new ArrayList<>();
        } else {
            edTitle.setText(mPublishModel.getTitle());
            edCommunityName.setText(mPublishModel.getPlacename());
            // The pattern is only shown when a room count exists; missing hall or toilet counts
            // print as 0 through valueOf, so 3 rooms with null halls and 1 toilet show 3室0厅1卫.
            if (mPublishModel.getRoomNumber() != null) {
                edHousePattern.setText(String.format(Locale.CHINA, HOUSE_TYPE_FORMAT, valueOf(mPublishModel.getRoomNumber()), valueOf(mPublishModel.getHallNumber()), valueOf(mPublishModel.getToiletNumber())));
            }
            edRentType.setText(mPublishModel.getRoomType());
            // Numeric values become field text through String.valueOf; done later parses them back
            // with UUtils.toInt.
            edArea.setText(String.valueOf(mPublishModel.getSize()));
            edMyFloor.setText(String.valueOf(mPublishModel.getFloor()));
            edTFloor.setText(String.valueOf(mPublishModel.getTotalFloor()));
            edRents.setText(String.valueOf(mPublishModel.getPrice()));
            edPayMethod.setText(mPublishModel.getPaymentType());
            edDescribe.setText(mPublishModel.getRoomDescription());
            uFacilitySelector.loadDatas(mPublishModel.getFacilities());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets AndPermission dispatch to the @PermissionYes and @PermissionNo methods
        // for PERMISSION_REQUEST_CODE.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionYes(GeBiConfig.PERMISSION_REQUEST_CODE)
    private void onPermissionGranted() {
        // Passes 8 minus the number of images already held; with 3 in mImageList the call receives
        // 5.
        UImgUtils.selectImages(this, 8 - mImageList.size());
    }

    @PermissionNo(GeBiConfig.PERMISSION_REQUEST_CODE)
    private void onPermissionDenied() {
        Toast.makeText(this, "已拒绝相机使用或相册读取的权限，这将影响使用", Toast.LENGTH_SHORT).show();
    }

    /**
     * Unboxes a possibly null count, treating null as 0 so a missing count is formatted as 0.
     */
    private int valueOf(Integer value) {
        return value != null ? value : 0;
    }


    @OnClick({R.id.publish_room_community_edit, R.id.publish_room_house_type_layout,
            R.id.publish_room_chum_sex_layout, R.id.publish_room_done_btn, R.id.publish_room_pay_way_layout,
            R.id.item_check_in_time, R.id.publish_room_direction_edit,  R.id.publish_room_room_type_layout
    })
    public void onClick(View v) {
        // Every clickable view shares this handler; each branch is chosen by the id of the view
        // that the binder's listener passes in.
        switch (v.getId()) {
            case R.id.item_check_in_time:
                // The picker is built once; its range runs from the current time to six months
                // later.
                if (timePicker == null) {
                    timePicker = new UDatePicker(mActivity);
                    Date min = DateUtils.getCurrtentTimes();
                    Date max = UUtils.dateAddMonth(min, 6);
                    timePicker.setDateRange(max, min);
                    timePicker.setOnSelectorDate(new UDatePicker.OnSelectorDate() {
                        @Override
                        public void onSelector(int year, int month, int day) {
                            String m = UDatePicker.format2LenStr(month);
                            String d = UDatePicker.format2LenStr(day);
                            // Month and day pass through format2LenStr before being joined with
                            // hyphens, the same year-month-day layout that done parses with the
                            // yyyy-MM-dd pattern.
                            tvCheckInTime.setText(year + "-" + m + "-" + d);
                        }
                    });
                }

                // The isShow check on each picker keeps a second click from reopening a dialog
                // that is already showing.
                if (!timePicker.isShow())
                    timePicker.onShow("选择入住时间");
                break;
            case R.id.publish_room_community_edit:          // 小区名
                // Starts place search with the previous place name, or null on first use; the 10
                // is matched in onActivityResult, where the chosen place fills the community text
                // and the model's location.
                PoiSearchActivity.navigateForResult(this,
                        mPoi == null ? null : mPoi.getName(),
                        0, 10);
                break;
            case R.id.publish_room_house_type_layout:       // 户型
                if (houseTypeSelector == null) {
                    houseTypeSelector = new UHouseTypeSelector(mActivity);
                    houseTypeSelector.setOnMultiDataCallback(new UHouseTypeSelector.OnMultiDataCallback() {
                        @Override
                        public void callback(String room, String hall, String toilet) {
                            // The selector's choice goes straight into mPublishModel, which is
                            // where done later reads the counts from, rather than from the text
                            // view.
                            mPublishModel.setRoomNumber(UUtils.toInt(room));
                            mPublishModel.setHallNumber(UUtils.toInt(hall));
                            mPublishModel.setToiletNumber(UUtils.toInt(toilet));
                            edHousePattern.setText(String.format(Locale.CHINA, HOUSE_TYPE_FORMAT, mPublishModel.getRoomNumber(),
                                    mPublishModel.getHallNumber(), mPublishModel.getToiletNumber()));
                        }
                    });

                    // Rooms come from one string array, while halls and toilets share another,
                    // each turned into a list for the selector's three columns.
                    String[] room = getResources().getStringArray(R.array.number_one_to_twenty_five);
                    String[] hall_toilet = getResources().getStringArray(R.array.number_zero_to_ten);

                    List<String> rooms = Arrays.asList(room);
                    List<String> halls = Arrays.asList(hall_toilet);
                    List<String> bathRooms = Arrays.asList(hall_toilet);

                    houseTypeSelector.loadDatas(rooms, halls, bathRooms);
                }

                if (!houseTypeSelector.isShow())
                    houseTypeSelector.onShow("户型选择");
                break;
            case R.id.publish_room_room_type_layout:       // 房源类型
                if (roomDialog == null) {
                    // The four single-choice dialogs follow one pattern: each is built once with
                    // its own numeric argument, the chosen tag's name is written into its text
                    // view, and that text is what done reads.
                    roomDialog = new USingleLooViewDialog(mActivity, 11);
                    roomDialog.setCallback(new USingleLooViewDialog.OnSingleTagCallback() {
                        @Override
                        public void callback(GeBiTagConfig.Tag tag) {
                            edRentType.setText(tag.getName());
                        }
                    });
                }

                if (!roomDialog.isShow())
                    roomDialog.onShow("房间类型", extractString(edRentType));
                break;

            case R.id.publish_room_direction_edit:       // 房间朝向
                if (directionDialog == null) {
                    directionDialog = new USingleLooViewDialog(mActivity, 12);
                    directionDialog.setCallback(new USingleLooViewDialog.OnSingleTagCallback() {
                        @Override
                        public void callback(GeBiTagConfig.Tag tag) {
                            edRoomDirection.setText(tag.getName());
                        }
                    });
                }

                if (!directionDialog.isShow())
                    directionDialog.onShow("房间朝向", extractString(edRoomDirection));
                break;
            case R.id.publish_room_pay_way_layout:          // 付款方式
                if (payDialog == null) {
                    payDialog = new USingleLooViewDialog(mActivity, 8);
                    payDialog.setCallback(new USingleLooViewDialog.OnSingleTagCallback() {
                        @Override
                        public void callback(GeBiTagConfig.Tag tag) {
                            edPayMethod.setText(tag.getName());
                        }
                    });
                }

                if (!payDialog.isShow())
                    payDialog.onShow("付款方式", extractString(edPayMethod));
                break;
            case R.id.publish_room_chum_sex_layout:         // 室友性别
                if (sexDialog == null) {
                    sexDialog = new USingleLooViewDialog(mActivity, 7);
                    sexDialog.setCallback(new USingleLooViewDialog.OnSingleTagCallback() {
                        @Override
                        public void callback(GeBiTagConfig.Tag tag) {
                            edChumSex.setText(tag.getName());
                        }
                    });
                }

                if (!sexDialog.isShow())
                    sexDialog.onShow("室友性别", extractString(edChumSex));
                break;
            case R.id.publish_room_done_btn:                // 完成
                // All values are read first; the checks below then run in a fixed order and return
                // at the first failure, so the toast names the earliest problem and nothing is
                // sent.
                String title = extractString(edTitle);
                String address = extractString(edCommunityName);
                Integer rooms = mPublishModel.getRoomNumber();
                Integer halls = mPublishModel.getHallNumber();
                Integer toilets = mPublishModel.getToiletNumber();
                String roomType = extractString(edRentType);
                String roomDirection = extractString(edRoomDirection);
                // Numeric fields are parsed with UUtils.toInt and validated only by the range
                // checks below.
                int area = UUtils.toInt(extractString(edArea));
                int mf = UUtils.toInt(extractString(edMyFloor));
                int tf = UUtils.toInt(extractString(edTFloor));
                int rent = UUtils.toInt(extractString(edRents));
                String payMethod = extractString(edPayMethod);
                String description = extractString(edDescribe);
                String checkIn = extractString(tvCheckInTime);
                String sex = extractString(edChumSex);
                // Images are checked first: the list must be non-empty, and an entry without a url
                // stops publishing with the wait message.
                if (UUtils.isCollectionEmpty(mImageList)) {
                    showText("请上传房间图片照片");
                    return;
                }
                for (ImageBean b : mImageList) {
                    if (StringUtils.isEmpty(b.getUrl())) {
                        showText("图片还没有上传完成，请稍等");
                        return;
                    }
                }
                if (StringUtils.isEmpty(title)) {
                    showText("请输入房源标题");
                    return;
                }

                if (StringUtils.isEmpty(address)) {
                    showText("请输入小区名字");
                    return;
                }

                if (rooms == null || rooms <= 0) {
                    showText("请输入正确的户型");
                    return;
                }

                // Missing hall or toilet counts are not an error and are set to 0 on the model,
                // whereas the room count must be positive.
                if(halls == null) {
                    mPublishModel.setHallNumber(0);
                }

                if(toilets == null) {
                    mPublishModel.setToiletNumber(0);
                }

                if (StringUtils.isEmpty(roomType)) {
                    showText("请选择房间类型");
                    return;
                }

                if (StringUtils.isEmpty(roomDirection)) {
                    showText("请选择房间朝向");
                    return;
                }

                if (area <= 0) {
                    showText("房间面积必须大于0");
                    return;
                }

                if (mf <= 0) {
                    showText("所在楼层必须大于0");
                    return;
                }

                if (tf <= 0) {
                    showText("总楼层数必须大于0");
                    return;
                }

                // Own floor may equal the total: floor 5 of 5 passes, while floor 6 of 5 stops
                // here.
                if (mf > tf) {
                    showText("所在楼层必须小于总楼层");
                    return;
                }

                if (rent <= 0) {
                    showText("租金必须大于0");
                    return;
                }

                if (StringUtils.isEmpty(checkIn)) {
                    showText("请选择入住时间");
                    return;
                }


                if (StringUtils.isEmpty(payMethod)) {
                    showText("请选择付款方式");
                    return;
                }

                // Facilities and the description are not validated and are sent as they are.
                List<String> facilities = uFacilitySelector.getSelectors();

                // An unset roommate gender falls back to 男女不限 before DbUtil.sexToInt converts it.
                if(StringUtils.isEmpty(sex)) {
                    sex = "男女不限";
                }

                // Values are copied into mPublishModel only after every check passes, so a
                // rejected attempt leaves the model as it was apart from the hall and toilet
                // defaults.
                mPublishModel.setTitle(title);
                mPublishModel.setRoomType(roomType);
                mPublishModel.setDirection(roomDirection);
                mPublishModel.setSize(area);
                mPublishModel.setFloor(mf);
                mPublishModel.setTotalFloor(tf);
                mPublishModel.setPrice(rent);
                mPublishModel.setPaymentType(payMethod);
                mPublishModel.setFacilities(facilities);
                mPublishModel.setRoomDescription(description);
                // The check-in text is parsed with the yyyy-MM-dd pattern and stored as epoch
                // milliseconds from getTime.
                mPublishModel.setApplyDate(DateUtils.toDate(checkIn, "yyyy-MM-dd").getTime());
                mPublishModel.setRoommateGender(DbUtil.sexToInt(sex));
                mPublishModel.setRoommateTags(chumTagSelector.getSelector());

                // Photo urls keep the order of mImageList and the first one becomes the cover; the
                // list is non-empty here because of the image check.
                List<String> urls = new ArrayList<>();
                for (ImageBean b : mImageList) {
                    urls.add(b.getUrl());
                }
                mPublishModel.setPhotos(urls);
                mPublishModel.setCoverImage(urls.get(0));

                publishTask();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; a cancelled gallery or place search leaves the form
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == UImgUtils.REQUEST_SELECT_IMAGES) {
                // Each chosen path is logged and then added as a new image by uploadFile.
                ArrayList<String> array = UImgUtils.parserImages(data);
                if (array != null) {
                    for (String path : array) {
                        UDebug.d("PublishRoomActivity", path);
                    }
                    uploadFile(array);
                }
            } else if (requestCode == 10) {
                // The place comes back under the _poi key of the result bundle.
                mPoi = (BaiduPoi) AppBundleUtil.attach(data).findObject("_poi");

                // The shown text is the city, followed by district and name where each is
                // non-empty: with both present it reads city district name, with only a district
                // it reads city district, and with neither it is just the city.
                StringBuilder str = new StringBuilder();
                str.append(mPoi.getCity());

                if (!StringUtils.isEmpty(mPoi.getDistrict()) && !StringUtils.isEmpty(mPoi.getName())) {
                    str.append(" ").append(mPoi.getDistrict()).append(" ").append(mPoi.getName());
                } else if (!StringUtils.isEmpty(mPoi.getDistrict()) && StringUtils.isEmpty(mPoi.getName())) {
                    str.append(" ").append(mPoi.getDistrict());
                } else if (StringUtils.isEmpty(mPoi.getDistrict()) && !StringUtils.isEmpty(mPoi.getName())) {
                    str.append(" ").append(mPoi.getName());
                }

                edCommunityName.setText(str.toString());

                // Besides the shown text, the model takes the coordinates, district and place name
                // from the search, and its city id comes from mPf's city code cast to int.
                mPublishModel.setLatitude(mPoi.getLat());
                mPublishModel.setLongitude(mPoi.getLng());
                mPublishModel.setDistrict(mPoi.getDistrict());
                mPublishModel.setPlacename(mPoi.getName());
                mPublishModel.setCityId((int) mPf.getCityCode());
            }
        }
    }

    /**
     * Each path becomes an ImageBean with its path set and status 0, appended after the images
     * already held, and the whole list is handed back to imgLayout.
     */
    private void uploadFile(ArrayList<String> array) {
        for (String path : array) {
            ImageBean b = new ImageBean();
            b.setPath(path);
            b.setStatus(0);
            mImageList.add(b);
        }
        imgLayout.setDataAndUpload(mImageList);
    }

    private void publishTask() {
        // Sends mPublishModel with the user token and id; the request runs on an io thread and its
        // result is delivered on the main thread, so the callbacks may touch views.
        SwaggerApiHelper.getRoomApi().roomPublishPost(mPf.getUserToken(), mPf.getUserId(), mPublishModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwaggerSubscriber<ResultModel>(mActivity, true) {
                    // A failed request only shows the error message, and the screen stays open.
                    @Override
                    protected void onError(SwaggerApiException ex) {
                        PublishRoomActivity.this.showText(ex.getErrMsg());
                    }

                    @Override
                    public void onNext(ResultModel result) {
                        // A reply that SwaggerErrorHelper marks as an error shows its message and
                        // keeps the screen open.
                        if(SwaggerErrorHelper.extractError(result)) {
                            PublishRoomActivity.this.showText(result.getMsg());
                        } else {
                            PublishRoomActivity.this.showText("房源发布成功");
                            // The returned data is read as text and parsed as a long room id. Only
                            // when it is present does a detail screen open, built from a summary
                            // whose publisher is the current user, together with the model and the
                            // enter type.
                            if(result.getData() != null && !String.valueOf(result.getData()).isEmpty()) {
                                long roomId = UUtils.toLong(String.valueOf(result.getData()));
                                RoomSummaryModel roomMode = new RoomSummaryModel();
                                roomMode.setRoomId(roomId);
                                UserSummaryModel mySelf = new UserSummaryModel();
                                mySelf.setUserId(PublishRoomActivity.this.mPf.getUserId());
                                roomMode.setPublisher(mySelf);
                                HouseDetailActivity.navigate(PublishRoomActivity.this, roomMode, mPublishModel, enterType);
                            }
                            // The activity closes after every successful publish, whether or not a
                            // room id came back.
                            PublishRoomActivity.this.finish();
                        }
                    }
                });
    }
}
