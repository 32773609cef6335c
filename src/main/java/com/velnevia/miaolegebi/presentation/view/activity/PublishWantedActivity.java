/*
 * Collects a room-wanted request (photos, title, target area, room types, budget, check-in date
 * and introduction) and posts it to the server. navigate packs an optional prefilled model and an
 * entry type into the intent. onCreate binds the views, fills them from that model and caps the
 * photo picker. Picker results arrive in onActivityResult and in the tap handlers, which write
 * into the views and the shared mPublishModel. The next button validates the view texts, copies
 * them into the same model and sends it off the main thread; on success it may open the detail
 * screen for the new id and then closes.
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
import com.velnevia.miaolegebi.RoomWantedModel;
import com.velnevia.miaolegebi.RoomwantedPublishModel;
import com.velnevia.miaolegebi.UserSummaryModel;
import com.velnevia.miaolegebi.data.webapi.entity.BaiduPoi;
import com.velnevia.miaolegebi.data.webapi.entity.ImageBean;
import com.velnevia.miaolegebi.swagger.SwaggerApiHelper;
import com.velnevia.miaolegebi.swagger.SwaggerErrorHelper;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;
import com.velnevia.miaolegebi.ui.WithActionBarActivity;
import com.velnevia.miaolegebi.ui.pubrent.PoiSearchActivity;
import com.velnevia.miaolegebi.ui.widget.UDatePicker;
import com.velnevia.miaolegebi.ui.widget.UEditText;
import com.velnevia.miaolegebi.ui.widget.UImageSelectorLayout;
import com.velnevia.miaolegebi.ui.widget.UItemCloudDialog;
import com.velnevia.miaolegebi.ui.widget.UItemSelectorDialog;
import com.velnevia.miaolegebi.ui.widget.UTextView;
import com.velnevia.miaolegebi.util.UImgUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import io.swagger.client.SwaggerApiException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.zw.android.framework.app.AppBundleUtil;
import org.zw.android.framework.util.DateUtils;
import org.zw.android.framework.util.StringUtils;
import org.zw.android.framework.util.Util;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uoko.lib.util.UUtils;

public class PublishWantedActivity extends WithActionBarActivity {

    /**
     * Intent extra key for the serializable model that initIntentExtras reads back.
     */
    private static final String PARAM_PUBLISH_MODEL = "param_publish_model";

    @Bind(R.id.item_image_selector_layout)
    UImageSelectorLayout imgLayout;
    @Bind(R.id.publish_demand_title_edit)
    UEditText edTitle;
    @Bind(R.id.item_location)
    UTextView tvLocation;
    @Bind(R.id.item_house_type)
    UTextView tvHouseType;
    @Bind(R.id.publish_room_rent_edit)
    UEditText edRent;
    @Bind(R.id.item_check_in_time)
    UTextView tvCheckinTime;
    @Bind(R.id.ed_input_intro)
    UEditText introInput;

    /**
     * Upper bound on photos; it is also used to work out how many more the gallery may return.
     */
    private static final int MaxImgSize = 8;

    /**
     * Last place picked in PoiSearchActivity; its name is passed back as the starting query when
     * the search is opened again.
     */
    private BaiduPoi mPoi;
    /**
     * Both pickers are created lazily on the first tap and then reused, so earlier selections stay
     * in them.
     */
    private UItemCloudDialog roomDialog;
    private UDatePicker timePicker;
    /**
     * Photos in the order they were added; each one is status 0 when appended in onActivityResult,
     * and submission is refused while any still has status 0.
     */
    private ArrayList<ImageBean> mImageList = new ArrayList<>();

    /**
     * Single model shared by the pickers and the submit step: pickers write area and room types
     * straight into it, and the rest is copied from the views on submit.
     */
    private RoomwantedPublishModel mPublishModel;

    /**
     * Read from the intent and only passed on to WantedDetailActivity after a successful post.
     */
    private int enterType;

    /**
     * publishModel may be null; initIntentExtras then starts from an empty model.
     */
    public static void navigate(Context context, RoomwantedPublishModel publishModel, int enterType) {
        Intent intent = new Intent();
        intent.setClass(context, PublishWantedActivity.class);
        intent.putExtra(PARAM_PUBLISH_MODEL, publishModel);
        intent.putExtra("_enter_type", enterType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_wanted);
        // Must follow setContentView so the views exist for binding; initIntentExtras below writes
        // into these bound views.
        ButterKnife.bind(this);
        mActionBar.setLeftTitle("我要租房");

        initIntentExtras();
        imgLayout.setMaxSize(MaxImgSize);
    }

    private void initIntentExtras() {
        // The "_enter_type" key must match the one put by navigate.
        enterType = mBundle.findInteger("_enter_type");
        mPublishModel = (RoomwantedPublishModel) getIntent().getSerializableExtra(PARAM_PUBLISH_MODEL);
        if(mPublishModel == null)
        {
            mPublishModel = new RoomwantedPublishModel();
        }
        else
        {
            if(!StringUtils.isEmpty(mPublishModel.getDistrict()))
            {
                tvLocation.setText(mPublishModel.getDistrict());
                tvLocation.append("·");
                tvLocation.append(UUtils.nullString(mPublishModel.getPlacename()));
            }
            else {
                tvLocation.setText(UUtils.nullString(mPublishModel.getPlacename()));
            }
            if (mPublishModel.getRoomType() != null) {
                tvHouseType.setText(arrayToString(mPublishModel.getRoomType()));
            }
            if(mPublishModel.getBudget()!=null)
                edRent.setText(String.valueOf(mPublishModel.getBudget()));

            // applyDate holds epoch milliseconds (it is set from Date.getTime on submit) and is
            // shown with the same yyyy-MM-dd pattern that the submit step parses.
            if (mPublishModel.getApplyDate() != null) {
                tvCheckinTime.setText(DateUtils.toDateString(DateUtils.toDate(mPublishModel.getApplyDate().longValue()), "yyyy-MM-dd"));
            }
            if(mPublishModel.getPlacename()!=null)
                tvLocation.setText(mPublishModel.getPlacename());
            introInput.setText(mPublishModel.getIntroduction());
        }
    }

    /**
     * Joins tags with commas and no spaces, e.g. ["A","B","C"] gives "A,B,C"; null or empty gives
     * "". A non-empty result in the house-type text is what passes the room-type check on submit.
     */
    private String arrayToString(List<String> tags) {
        if(UUtils.isCollectionEmpty(tags))
            return "";
        StringBuilder str = new StringBuilder();
        for(String item : tags)
        {
            if(str.length() > 0)
                str.append(",");
            str.append(item);
        }
        return str.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to AndPermission, which dispatches to the @PermissionYes or
        // @PermissionNo method below that carries the same request code.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * PERMISSION_REQUEST_CODE ties these handlers to the permission request; both must match the
     * code used when requesting.
     */
    @PermissionYes(GeBiConfig.PERMISSION_REQUEST_CODE)
    private void onPermissionGranted() {
        // Asks the gallery for only the remaining slots, e.g. 3 photos already listed leaves 8 - 3
        // = 5.
        UImgUtils.selectImages(this, MaxImgSize - mImageList.size());
    }

    @PermissionNo(GeBiConfig.PERMISSION_REQUEST_CODE)
    private void onPermissionDenied() {
        Toast.makeText(this, "已拒绝相机使用或相册读取的权限，这将影响使用", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.item_location, R.id.item_house_type, R.id.item_check_in_time, R.id.bnt_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_location://选择位置
                // The final argument 10 is the request code checked in onActivityResult; the two
                // must stay equal or the picked place is ignored.
                PoiSearchActivity.navigateForResult(PublishWantedActivity.this, mPoi == null ? null : mPoi.getName(), 0, 10);
                break;
            case R.id.item_house_type://选择房间类型
                if (roomDialog == null) {
                    roomDialog = new UItemCloudDialog(mActivity, 11);
                    // The callback stores the chosen tags in the model and shows them joined, so
                    // the text checked on submit and the posted room types agree.
                    roomDialog.setItemSelectorCallback(new UItemSelectorDialog.OnItemSelectorCallback() {
                        @Override
                        public void callback(String text, ArrayList<String> tags) {
                            tvHouseType.setText(arrayToString(tags));
                            mPublishModel.setRoomType(tags);
                        }
                    });
                }
                // Skips a second show while the dialog is open; the current room types are passed
                // in as the preselection.
                if (!roomDialog.isShow())
                    roomDialog.onShow("房间类型", mPublishModel.getRoomType());
                break;
            case R.id.item_check_in_time://选择时间
                if (timePicker == null) {
                    timePicker = new UDatePicker(mActivity);
                    // The selectable check-in range runs from now to six months later.
                    Date min = DateUtils.getCurrtentTimes();
                    Date max = UUtils.dateAddMonth(min, 6);
                    timePicker.setDateRange(max, min);
                    timePicker.setOnSelectorDate(new UDatePicker.OnSelectorDate() {
                        @Override
                        public void onSelector(int year, int month, int dayOfMonth) {

                            String m = UDatePicker.format2LenStr(month);
                            String d = UDatePicker.format2LenStr(dayOfMonth);

                            // Only the text is set here; it must keep the yyyy-MM-dd form, because
                            // the submit step parses it back into the model's date.
                            tvCheckinTime.setText(year + "-" + m + "-" + d);
                        }
                    });
                }
                if (!timePicker.isShow())
                    timePicker.onShow("选择入住时间");

                break;
            case R.id.bnt_next:
                // Every value is read back from the view texts, so values filled by
                // initIntentExtras or the pickers are validated the same way as typed ones.
                String title = extractString(edTitle);
                String loc = extractString(tvLocation);
                String roomType = extractString(tvHouseType);
                // Only a positive parsed budget passes the check below.
                int budget = UUtils.toInt(extractString(edRent));
                String intro = extractString(introInput);
                String checkin = extractString(tvCheckinTime);

                // Checks run in screen order and stop at the first failure, showing a single
                // message; the photo checks come first.
                if (UUtils.isCollectionEmpty(mImageList)) {
                    showText("请上传几张你的图片照片吧");
                    break;
                } else
                for (ImageBean img : mImageList) {
                    // status 0: image not uploaded yet
                    if (img.getStatus() == 0) {
                        showText("喵喵还没有把图片搬完，等等哦");
                        // Leaving onClick here has the same effect as the break used by the other
                        // checks: nothing is sent.
                        return;
                    }
                }
                if (StringUtils.isEmpty(title)) {
                    showText("请输入房源标题");
                    break;
                }
                if (StringUtils.isEmpty(loc)) {
                    showText("请选择目标区域");
                    break;
                }
                if(StringUtils.isEmpty(roomType))
                {
                    showText("请选择房间类型");
                    break;
                }
                if(budget<=0)
                {
                    showText("请输入预算价格");
                    break;
                }
                if (StringUtils.isEmpty(checkin)) {
                    showText("请选择入住时间");
                    break;
                }
                if (StringUtils.isEmpty(intro)) {
                    showText("请添加一些你的需求吧");
                    break;
                }
                // Area, room types and coordinates are already in the model from the pickers or
                // the intent, so only the typed fields and the date are copied here.
                mPublishModel.setTitle(title);
                mPublishModel.setBudget(budget);
                // Turns the yyyy-MM-dd text back into epoch milliseconds, the same unit
                // initIntentExtras formats from.
                mPublishModel.setApplyDate(DateUtils.toDate(checkin, "yyyy-MM-dd").getTime());
                mPublishModel.setIntroduction(intro);
                // Photo URLs are sent in the order the images were added.
                List<String> urls = new ArrayList<>();
                for(ImageBean imageBean : mImageList)
                {
                    urls.add(imageBean.getUrl());
                }
                mPublishModel.setPhotos(urls);
                // The request runs on the IO scheduler and its callbacks on the main thread, where
                // views and toasts can be touched.
                SwaggerApiHelper.getRoomWantedApi().roomwantedPublishPost(mPf.getUserToken(), mPf.getUserId(), mPublishModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SwaggerSubscriber<ResultModel>(mActivity, true) {
                            @Override
                            protected void onError(SwaggerApiException ex) {
                                showText(ex.getErrMsg());
                            }
                            @Override
                            public void onNext(ResultModel model) {
                                // A response that SwaggerErrorHelper flags as an error keeps the
                                // screen open and shows the server message, so the user can submit
                                // again.
                                if (SwaggerErrorHelper.extractError(model)) {
                                    showText(model.getMsg());
                                    return;
                                }
                                showText("求租发布成功");
                                // The data value is taken as text and parsed into the new record
                                // id; with no id the detail screen is skipped, but the activity
                                // still closes.
                                if(model.getData() != null && !String.valueOf(model.getData()).isEmpty())
                                {
                                    long id = UUtils.toLong(String.valueOf(model.getData()));
                                    RoomWantedModel wantedModel = new RoomWantedModel();
                                    wantedModel.setId(id);
                                    // The publisher carries only the current user's id.
                                    UserSummaryModel userSummaryModel = new UserSummaryModel();
                                    userSummaryModel.setUserId(mPf.getUserId());
                                    wantedModel.setPublisher(userSummaryModel);
                                    WantedDetailActivity.navigate(PublishWantedActivity.this, wantedModel, mPublishModel, enterType);
                                }
                                finish();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, and the keypad is hidden only after a successful
        // result.
        if (resultCode == RESULT_OK) {
            if (requestCode == UImgUtils.REQUEST_SELECT_IMAGES) {//发布相册选择图片
                ArrayList<String> list = UImgUtils.parserImages(data);
                if (list != null) {
                    for (String path : list) {
                        ImageBean bean = new ImageBean();
                        bean.setPath(path);
                        bean.setStatus(0);
                        mImageList.add(bean);
                    }
                    // The whole list, old and new entries, is handed to the layout each time.
                    imgLayout.setDataAndUpload(mImageList);
                }
            } else if (requestCode == 10) {//更新定位信息
                // The picked place comes back in the result bundle under "_poi".
                mPoi = (BaiduPoi) AppBundleUtil.attach(data).findObject("_poi");
                // The area text is the city plus whichever of district and name are non-empty,
                // space separated: city "C", district "D", name "N" gives "C D N"; only "N" gives
                // "C N"; neither gives just "C".
                StringBuilder str = new StringBuilder();
                str.append(mPoi.getCity());
                if (!StringUtils.isEmpty(mPoi.getDistrict()) && !StringUtils.isEmpty(mPoi.getName())) {
                    str.append(" ");
                    str.append(mPoi.getDistrict());
                    str.append(" ");
                    str.append(mPoi.getName());
                } else if (!StringUtils.isEmpty(mPoi.getDistrict()) && StringUtils.isEmpty(mPoi.getName())) {
                    str.append(" ");
                    str.append(mPoi.getDistrict());
                } else if (StringUtils.isEmpty(mPoi.getDistrict()) && !StringUtils.isEmpty(mPoi.getName())) {
                    str.append(" ");
                    str.append(mPoi.getName());
                }
                tvLocation.setText(str.toString());
                mPublishModel.setLatitude(mPoi.getLat());
                mPublishModel.setLongitude(mPoi.getLng());
                mPublishModel.setDistrict(mPoi.getDistrict());
                mPublishModel.setPlacename(mPoi.getName());
                // The city id comes from the stored preferences, not from the picked place.
                mPublishModel.setCityId((int) mPf.getCityCode());
            }
            Util.hideVirtualKeyPad(mActivity, introInput);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
