/*
 * Backs the main screen. It shows the cached user profile from preferences, reacts to bus events
 * and runs the follow-up work after login. A "_need" flag in AppPreferences links these steps: the
 * constructor clears it, USER_LOGIN_SUCCESS sets it, and the next onResume consumes it and calls
 * importUokoRoom. refreshToken and importUokoRoom run repository requests whose results update
 * preferences, the IM connection and the view. The presenter stays registered on the event bus
 * from construction until onDestroy.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.squareup.otto.Subscribe;
import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.RoomDetailModel;
import com.velnevia.miaolegebi.RoomPublishModel;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.data.webapi.entity.ImageBean;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.im.RongIMHelper;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMainActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.LoginActivity;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IMainActivity;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.swagger.client.SwaggerApiException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.zw.android.framework.app.AppPreferences;
import org.zw.android.framework.util.StringUtils;

import uoko.lib.util.UUtils;

public class MainActivityPresenter implements IMainActivityPresenter {

    IMainActivity activity;
    Context context;
    IUserRepository userRepository;
    IPreferenceOperator mPreferenceOperator;

    public MainActivityPresenter(IMainActivity activity, Context context, IUserRepository userRepository, IPreferenceOperator preferenceOperator) {
        this.activity = activity;
        this.context = context;
        this.userRepository = userRepository;
        mPreferenceOperator = preferenceOperator;

        EventBus.getBus().register(this);
        // Clearing the stored flag here means a true value left from an earlier run cannot trigger
        // importUokoRoom on the first onResume.
        AppPreferences.getPreferences().putBoolean("_need", false);
    }

    @Override
    public long getUserId() {
        return userRepository.getUserId();
    }

    @Override
    public void getUserAvatar() {
        activity.onDisplayUserAvatar(mPreferenceOperator.getUserAvatar());
    }

    @Override
    public void getUserNickName() {
        // A logged-out user sees the fixed prompt text instead of a name. A null stored name
        // becomes an empty string.
        if (checkLogin()) {
            String nickName = mPreferenceOperator.getUserNickName();
            activity.onShowUserNickName(nickName == null ? "" : nickName);
        } else {
            activity.onShowUserNickName("点击登录");
        }
    }

    @Override
    public void getUserAgeGenderJob() {
        // Joins age, gender label and industry name, each followed by a space, and skips any value
        // that is missing. For example, an age of 30, gender 1 and no job give "30 " plus the
        // gender label and a trailing space. Gender values other than 1 or 2 add nothing.
        StringBuilder builder = new StringBuilder();
        Long birthday = mPreferenceOperator.getUserBirthday();
        if (birthday != null) {
            String age = "" + new DataMapper().calculateAge(new Date(birthday));
            builder.append(age).append(" ");
        }
        if (mPreferenceOperator.getUserGender() != null) {
            if (mPreferenceOperator.getUserGender() == 1) {
                builder.append("男").append(" ");
            } else if (mPreferenceOperator.getUserGender() == 2) {
                builder.append("女").append(" ");
            }
        }
        if (!StringUtils.isEmpty(mPreferenceOperator.getUserJob())) {
            // The stored job is an industry id held as text and converted to a long for the
            // lookup. An unknown id still appends a single space.
            IndustryEntity entity = userRepository.getIndustry(UUtils.toLong(mPreferenceOperator.getUserJob()));
            builder.append(entity == null ? "" : entity.getName()).append(" ");
        }
        activity.onShowUserAgeGenderJob(builder.toString());
    }

    @Override
    public boolean checkLogin() {
        return userRepository.checkLogin();
    }

    /**
     * ==============================================
     * EventBus
     * ==============================================
     */

    @Subscribe
    public void eventBus(Event event) {
        if (event.getTag() == EventTag.CITY_CHANGED) {//城市发生变化
            String[] data = (String[]) event.getData();
            // A city change must carry exactly four strings. Anything else, including null, is
            // ignored.
            if (data == null || data.length != 4)
                return;
            activity.onCityHasChanged(data);
        } else if (event.getTag() == EventTag.USER_HINT_STATUS_CHANGE) {//消息

            // Only an Integer payload updates the red dot, which shows when the count is above
            // zero.
            if (event.getData() instanceof Integer) {
                int number = UUtils.toInt(event.getData().toString());
                activity.onRedDotStatusUpdated(number > 0 ? true : false);
            }
        } else if (event.getTag() == EventTag.USER_LOGIN_SUCCESS) {//登录成功
            // Setting the flag defers importUokoRoom to the next onResume, while the IM connection
            // starts at once.
            AppPreferences.getPreferences().putBoolean("_need", true);
            connectIM();
            activity.onLoginSucceed();
        } else if (event.getTag() == EventTag.USER_TOKEN_OUTTIME) {//需要登录
            LoginActivity.navigate(context);
        } else if (event.getTag() == EventTag.LIST_FIRST_TIME_LOAD_COMPLETED) {//GPS
            checkAppUpdate();
            checkGPS();
        }
    }

    @Override
    public void checkAppUpdate() {
        activity.onShowAppUpdateDialog();
    }

    @Override
    public void checkGPS() {
        // The view must be an Activity for this cast. The dialog appears only when the GPS
        // provider is off.
        LocationManager locationManager = (LocationManager) ((Activity) activity).getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            activity.onShow2OpenGPSDialog();
        }
    }

    @Override
    public void checkAndRequestPermission() {
        // The context must be an Activity. Request code PERMISSION_REQUEST_CODE identifies this request in the
        // permission result.
        AndPermission.with((Activity) context)
                .requestCode(GeBiConfig.PERMISSION_REQUEST_CODE)
                .permission(GeBiConfig.PermissionsLocation)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        activity.onShowPermissionExplainDialog(rationale);
                    }
                })
                .send();
    }

    @Override
    public void onResume() {
        // The flag is cleared before the import, so each login triggers at most one import through
        // onResume.
        if (AppPreferences.getPreferences().getBoolean("_need")) {
            AppPreferences.getPreferences().putBoolean("_need", false);
            //如果需要判断下是否要显示信息
            importUokoRoom();
        }
    }

    @Override
    public void refreshToken() {
        // A failed refresh logs the user out. A success saves the new model, reconnects IM and
        // imports the room.
        userRepository.refreshToken().subscribe(new SwaggerSubscriber<LoginUserModel>() {

            @Override
            protected void onError(SwaggerApiException ex) {
                userRepository.logOut();
            }

            @Override
            public void onNext(LoginUserModel loginUserModel) {
                userRepository.updateUserInfoInSP(loginUserModel);
                connectIM();
                importUokoRoom();
            }
        });
    }

    @Override
    public void connectIM() {
        String rcToken = mPreferenceOperator.getUserRCToken();
        // No connection is attempted without a stored token.
        if (!StringUtils.isEmpty(rcToken)) {
            RongIMHelper.connect(context, rcToken);
        }
    }

    @Override
    public void importUokoRoom() {
        userRepository.importUokoAvailableRoom()
                .subscribe(new SwaggerSubscriber<List<RoomDetailModel>>() {
                    @Override
                    protected void onError(SwaggerApiException ex) {

                    }

                    @Override
                    public void onNext(List<RoomDetailModel> data) {
                        // A null or empty list stores true under "_ignore_" plus the user id.
                        // Otherwise only the first room is converted for the view.
                        if (UUtils.isCollectionEmpty(data)) {
                            String key = "_ignore_" + mPreferenceOperator.getUserId();
                            AppPreferences.getPreferences().putBoolean(key, true);
                        } else {
                            RoomDetailModel roomDetailModel = data.get(0);

                            RoomPublishModel roomModelForPublish = new RoomPublishModel();

                            // Address fields are copied only when the address exists. The
                            // remaining fields are copied as they are.
                            if (roomDetailModel.getAddress() != null) {
                                roomModelForPublish.setCityId(roomDetailModel.getAddress().getCityId());
                                roomModelForPublish.setDistrict(roomDetailModel.getAddress().getDistrict());
                                roomModelForPublish.setPlacename(roomDetailModel.getAddress().getPlacename());
                                roomModelForPublish.setLatitude(roomDetailModel.getAddress().getLatitude());
                                roomModelForPublish.setLongitude(roomDetailModel.getAddress().getLongitude());
                            }

                            roomModelForPublish.setTitle(roomDetailModel.getTitle());
                            roomModelForPublish.setRoomId(roomDetailModel.getRoomId());
                            roomModelForPublish.setRoomType(roomDetailModel.getRoomType());
                            roomModelForPublish.setSize(roomDetailModel.getArea());
                            roomModelForPublish.setFloor(roomDetailModel.getFloor());
                            roomModelForPublish.setTotalFloor(roomDetailModel.getTotalFloor());
                            roomModelForPublish.setPrice(roomDetailModel.getPrice());
                            roomModelForPublish.setPaymentType(roomDetailModel.getPaymentType());
                            roomModelForPublish.setFacilities(roomDetailModel.getFacilities());
                            roomModelForPublish.setRoommateTags(roomDetailModel.getRoommateTags());

                            //从户型文字中解析室、厅、卫的数量
                            String house_type = roomDetailModel.getHouseType() == null ? "" : roomDetailModel.getHouseType();
                            // Each count is the single character just before its unit character,
                            // so "3室2厅1卫" gives 3, 2 and 1. A unit at index 0, or a missing unit,
                            // leaves that count unset. For "12室" only "2" is read.
                            int index$ = house_type.indexOf("室");
                            if (index$ > 0) {
                                roomModelForPublish.setRoomNumber(UUtils.toInt(house_type.substring(index$ - 1, index$)));
                            }
                            index$ = house_type.indexOf("厅");
                            if (index$ > 0) {
                                roomModelForPublish.setHallNumber(UUtils.toInt(house_type.substring(index$ - 1, index$)));
                            }
                            index$ = house_type.indexOf("卫");
                            if (index$ > 0) {
                                roomModelForPublish.setToiletNumber(UUtils.toInt(house_type.substring(index$ - 1, index$)));
                            }

                            List<String> imgs = roomDetailModel.getRoomPhotos();
                            // imgBeans stays null when the room has no photo list, and the view
                            // receives that null. Each photo path is reused as its URL, with
                            // status 1.
                            ArrayList<ImageBean> imgBeans = null;
                            if (imgs != null) {
                                imgBeans = new ArrayList<>();
                                ImageBean imageBean = null;
                                for (String str : imgs) {
                                    imageBean = new ImageBean();
                                    imageBean.setPath(str);
                                    imageBean.setUrl(imageBean.getPath());
                                    imageBean.setStatus(1);
                                    imgBeans.add(imageBean);
                                }
                            }

                            activity.onShowAvailableUokoRoom(roomModelForPublish, imgBeans);
                        }
                    }
                });
    }

    /**
     * ==============================================
     * <p>
     * Life Cycle
     * ==============================================
     */

    @Override
    public void onDestroy() {
        // Undoes the registration made in the constructor.
        EventBus.getBus().unregister(this);
    }
}
