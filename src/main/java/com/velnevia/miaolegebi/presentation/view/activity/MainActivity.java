/*
 * Main screen: three tab fragments (house list, wanted list, messages) switched by a radio group,
 * a left drawer whose header items open other screens, a city selector sheet, a publish overlay,
 * and the view callbacks that a Dagger-injected presenter uses to push permission prompts, user
 * info, city changes, update and GPS dialogs. onCreate must bind views, inject, then wire
 * listeners before the presenter is called. The tab listener, saved state and double-tap listeners
 * share mFragments, mPreFragment and mPreIndex. Drawer clicks only record a target in mTag and
 * close the drawer; onDrawerClosed reads mTag and launches the screen.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.RoomPublishModel;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.data.webapi.entity.ImageBean;
import com.velnevia.miaolegebi.domain.component.DaggerHouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.HouseRepositoryModule;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.component.DaggerMainActivityComponent;
import com.velnevia.miaolegebi.presentation.module.MainActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMainActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IMainActivity;
import com.velnevia.miaolegebi.presentation.view.fragment.HouseListFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.MessageFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.WantedListFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.ICityFragmentHandle;
import com.velnevia.miaolegebi.presentation.view.service.LocationService;
import com.velnevia.miaolegebi.presentation.view.widget.CityCheckBox;
import com.velnevia.miaolegebi.presentation.view.widget.CityChooser;
import com.velnevia.miaolegebi.presentation.view.widget.MiaoToast;
import com.velnevia.miaolegebi.presentation.view.widget.PublishMaskView;
import com.velnevia.miaolegebi.ui.BaseActivity;
import com.velnevia.miaolegebi.ui.widget.SlideBottomDialog;
import com.velnevia.miaolegebi.ui.widget.UAppUpdateDialog;
import com.velnevia.miaolegebi.ui.widget.UImportUokoHouseDialog;
import com.velnevia.miaolegebi.ui.widget.URadioButton;
import com.velnevia.miaolegebi.ui.widget.UTextView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;

import uoko.android.img.lib.imageloader.ImageDisplayOptions;
import uoko.android.img.lib.preview.UltraImageView;

public class MainActivity extends BaseActivity implements View.OnClickListener, IMainActivity, DrawerLayout.DrawerListener {

    /**
     * Filled by the component built in onCreate; both are null before inject runs.
     */
    @Inject IMainActivityPresenter mPresenter;
    @Inject IHouseRepository houseRepository;

    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by unbind.
     */
    @Bind(R.id.main_title_avatar_img) UltraImageView mTitleAvatarImg;
    @Bind(R.id.main_city_check_box) CityCheckBox mCityCheckBox;
    @Bind(R.id.main_title_filter) UTextView mTitleFilterText;
    @Bind(R.id.main_tab_radio_group) RadioGroup mTabRadioGroup;
    /**
     * Index equals tab position 0..2, which is also the index into mFragments and FRG_TAGS.
     */
    private RadioButton[] mRadioButtons;
    @Bind(R.id.navigation_view) NavigationView mNavigationView;
    /**
     * Views of the drawer header, looked up by hand in initViewsOfNavigationView rather than
     * bound.
     */
    private UltraImageView mAvatarImg;
    private TextView mNickNameText, mUserInfoText;

    @Bind(R.id.drawer_layout) DrawerLayout mDrawerLayout;

    @Bind(R.id.main_publish_cb) CheckBox mPublishCBox;
    /**
     * The window's content frame; the publish overlay is added as its last child and back-press
     * checks that child.
     */
    private FrameLayout mContentContainer;

    private SlideBottomDialog bottomDialog;
    private UImportUokoHouseDialog mDialog;

    /**
     * Fragment tags, in tab order, used when adding fragments so the same instances can be found
     * again after the activity is recreated.
     */
    private static final String[] FRG_TAGS  = new String[]{
            "HouseListFragment", "WantedListFragment",
            "MessageFragment"
    };
    /**
     * mPreFragment is the fragment currently shown and mPreIndex its tab; the switch hides
     * mPreFragment, and a failed login check re-checks the button at mPreIndex.
     */
    private Fragment[] mFragments;
    private Fragment mPreFragment;
    private int mPreIndex;

    private URadioButton mMsgButton;

    /**
     * Values stored in mTag to say which drawer item was tapped.
     */
    private static final int TAG_NAV_USER = 0x50, TAG_NAV_MY_PUB = 0x51, TAG_NAV_MY_COL = 0x52,
            TAG_NAV_HS_PUB = 0x53, TAG_NAV_WT_PUB = 0x54, TAG_NAV_SYS = 0x55;
    /**
     * -1 means no pending navigation; set by header clicks, consumed and reset in onDrawerClosed.
     */
    private int mTag = -1;

    /**
     * Created and registered the first time the GPS dialog is shown; unregistered in onDestroy
     * only if it exists.
     */
    private GPSOpenedBroadcastReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before any bound field is used below.
        ButterKnife.bind(this);

        // The activity component is built from the house and user repository components plus the
        // activity and preference modules, and fills mPresenter and houseRepository; the presenter
        // calls at the end of onCreate depend on this.
        DaggerMainActivityComponent.builder()
                .houseRepositoryComponent(DaggerHouseRepositoryComponent.builder()
                        .houseRepositoryModule(new HouseRepositoryModule(getApplication())).build())
                .userRepositoryComponent(DaggerUserRepositoryComponent.builder()
                        .userRepositoryModule(new UserRepositoryModule(getApplicationContext())).build())
                .mainActivityModule(new MainActivityModule(this, this))
                .preferenceOperatorModule(new PreferenceOperatorModule())
                .build().inject(this);

        mRadioButtons = new RadioButton[3];
        mRadioButtons[0] = (RadioButton) findViewById(R.id.main_tab_btn_0);
        mRadioButtons[1] = (RadioButton) findViewById(R.id.main_tab_btn_1);
        mRadioButtons[2] = (RadioButton) findViewById(R.id.main_tab_btn_2);
        // The message tab is a URadioButton so onRedDotStatusUpdated can show a hint dot on it.
        mMsgButton = (URadioButton)mRadioButtons[2];

        // Each tab gets its own listener instance, so tap timing is tracked per tab.
        mRadioButtons[0].setOnTouchListener(new OnDoubleTabListener(0));
        mRadioButtons[1].setOnTouchListener(new OnDoubleTabListener(1));
        mRadioButtons[2].setOnTouchListener(new OnDoubleTabListener(2));

        mDrawerLayout.addDrawerListener(this);

        mFragments = new Fragment[3];

        FragmentManager fragManager = getSupportFragmentManager();
        // Fresh start: all three fragments are created but only the first is added; the others are
        // added on their first selection.
        if (savedInstanceState == null) {
            mFragments[0] = new HouseListFragment();
            mFragments[1] = new WantedListFragment();
            mFragments[2] = new MessageFragment();
            fragManager.beginTransaction()
                    .add(R.id.main_fragment_container, mFragments[0], FRG_TAGS[0])
                    .commit();
            mPreFragment = mFragments[0];
        }else{
            // get old fragment
            for(int i = 0;i < FRG_TAGS.length;i++){
                // The FragmentManager has restored any fragment that had been added; a fragment
                // never added returns null and is recreated below.
                mFragments[i] = fragManager.findFragmentByTag(FRG_TAGS[i]);
            }

            // in case null is returned
            if(mFragments[0] == null){
                mFragments[0] = new HouseListFragment();
            }if(mFragments[1] == null){
                mFragments[1] = new WantedListFragment();
            }if(mFragments[2] == null){
                mFragments[2] = new MessageFragment();
            }

            // last show fragment
            mPreIndex = savedInstanceState.getInt("mPreIndex", 0);
            // For example, a saved mPreIndex of 2 makes mPreFragment the fragment found under the
            // tag for the message tab.
            mPreFragment = mFragments[mPreIndex];
        }

        mTabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The message tab needs login. Re-checking the previous button calls this listener
                // again with the previous id; that fragment is already mPreFragment, so no
                // transaction runs and only onTabChanged updates the title.
                if(checkedId == R.id.main_tab_btn_2 && !MainActivity.this.checkLogin()){
                    mRadioButtons[mPreIndex].setChecked(true);
                    return;
                }

                // An unrecognised id falls through to position 0.
                int position = 0;
                if(checkedId == R.id.main_tab_btn_0){
                    position = 0;
                }else if(checkedId == R.id.main_tab_btn_1){
                    position = 1;
                }else if(checkedId == R.id.main_tab_btn_2){
                    position = 2;
                }

                // Obtain Instance: FragmentTransaction
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                // hide / show fragment
                if(mPreFragment != mFragments[position]){

                    // A fragment already in the manager is only shown; otherwise it is added under
                    // its tag so findFragmentByTag can recover it later. commitAllowingStateLoss
                    // lets the switch go through even after state has been saved.
                    if(mFragments[position].isAdded()){
                        ft.hide(mPreFragment)
                                .show(mFragments[position])
                                .commitAllowingStateLoss();
                    }else{
                        ft.hide(mPreFragment)
                                .add(R.id.main_fragment_container, mFragments[position], FRG_TAGS[position])
                                .commitAllowingStateLoss();
                    }
                }

                // onTabChanged
                MainActivity.this.onTabChanged(position);

                // update previous values
                mPreFragment = mFragments[position];
                mPreIndex = position;

            }
        });

        // Both helpers use mNavigationView and the bound title views, so they must run after bind.
        initViewsOfNavigationView();
        initRxViewsClick();

        // The permission outcome arrives through onRequestPermissionsResult and the methods
        // annotated with PERMISSION_REQUEST_CODE.
        mPresenter.checkAndRequestPermission();
        mPresenter.refreshToken();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to AndPermission, which calls the method below whose @PermissionYes or
        // @PermissionNo code matches the request code.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The location service is started only after the grant, never before.
     */
    @PermissionYes(GeBiConfig.PERMISSION_REQUEST_CODE)
    private void onPermissionGranted() {
        // open location service
        startService(new Intent(this, LocationService.class));
    }

    @PermissionNo(GeBiConfig.PERMISSION_REQUEST_CODE)
    private void onPermissionDenied() {
        // Denial only shows a short toast; no service is started.
        Toast.makeText(this, "已拒绝定位相关权限，这将影响使用", Toast.LENGTH_SHORT).show();
    }

    private void initViewsOfNavigationView(){
        // Kept so onClick and onBackPressed can add and inspect the publish overlay on top of the
        // content.
        mContentContainer = (FrameLayout)findViewById(android.R.id.content);

        // All three views come from header view 0 of the drawer.
        mAvatarImg = (UltraImageView) mNavigationView.getHeaderView(0).findViewById(R.id.nav_avatar_img);
        mNickNameText = (TextView) mNavigationView.getHeaderView(0).findViewById(R.id.nav_nick_name_text);
        mUserInfoText = (TextView) mNavigationView.getHeaderView(0).findViewById(R.id.nav_user_info_text);

        mTitleAvatarImg.setOnClickListener(this);
        mCityCheckBox.setOnClickListener(this);
        mTitleFilterText.setOnClickListener(this);
        mPublishCBox.setOnClickListener(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // User info is fetched on every resume, so changes made on other screens show when the
        // user comes back.
        mPresenter.getUserAvatar();
        mPresenter.getUserNickName();
        mPresenter.getUserAgeGenderJob();
        mPresenter.onResume();
    }

    /**
     * Tabs 0 and 1 show the chosen city with its arrow; tab 2 shows the message title without an
     * arrow. The avatar and filter are made INVISIBLE, not GONE, so the title layout keeps its
     * spacing.
     */
    private void onTabChanged(int position){
        switch (position){
            case 0:
            case 1:
                mCityCheckBox.setText(mCityCheckBox.getCityName());
                mCityCheckBox.setChecked(false);
                mCityCheckBox.updateArrow();
                break;
            case 2:
                mCityCheckBox.setText(getString(R.string.message));
                mCityCheckBox.clearArrow();
                break;
            default:
                break;
        }
        // Disabling also stops the title avatar's click from opening the drawer on the message
        // tab.
        mTitleAvatarImg.setEnabled(position < 2);
        mTitleAvatarImg.setVisibility(position < 2 ? View.VISIBLE : View.INVISIBLE);
        mTitleFilterText.setVisibility(position >= 2 ? View.INVISIBLE : View.VISIBLE);
    }

    private void initRxViewsClick(){

        // throttleFirst passes only the first click in each 200 ms window, so a quick double tap
        // does not toggle the drawer twice. These views sit inside the open drawer, so toggling
        // closes it and the actual navigation happens in onDrawerClosed.
        RxView.clicks(mAvatarImg).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MainActivity.this.mTag = TAG_NAV_USER;
                toggleDrawer();
            }
        });
        RxView.clicks(mNickNameText).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MainActivity.this.mTag = TAG_NAV_USER;
                toggleDrawer();
            }
        });
        RxView.clicks(mUserInfoText).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MainActivity.this.mTag = TAG_NAV_USER;
                toggleDrawer();
            }
        });

        // The remaining header items follow the same pattern, each storing its own tag.
        RxView.clicks(mNavigationView.getHeaderView(0).findViewById(R.id.nav_my_publication_text))
                .throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MainActivity.this.mTag = TAG_NAV_MY_PUB;
                toggleDrawer();
            }
        });

        RxView.clicks(mNavigationView.getHeaderView(0).findViewById(R.id.nav_my_collections_text))
                .throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MainActivity.this.mTag = TAG_NAV_MY_COL;
                toggleDrawer();
            }
        });

        RxView.clicks(mNavigationView.getHeaderView(0).findViewById(R.id.nav_publish_house_text))
                .throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MainActivity.this.mTag = TAG_NAV_HS_PUB;
                toggleDrawer();
            }
        });

        RxView.clicks(mNavigationView.getHeaderView(0).findViewById(R.id.nav_publish_wanted_text))
                .throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MainActivity.this.mTag = TAG_NAV_WT_PUB;
                toggleDrawer();
            }
        });

        RxView.clicks(mNavigationView.getHeaderView(0).findViewById(R.id.nav_sys_settings_text))
                .throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Settings is the one item onDrawerClosed allows without login.
                MainActivity.this.mTag = TAG_NAV_SYS;
                toggleDrawer();
            }
        });
    }

    /**
     * Only the closed event is used; the other drawer callbacks are empty.
     */
    @Override public void onDrawerSlide(View drawerView, float slideOffset) {}
    @Override public void onDrawerClosed(View drawerView){

        // A close with no tapped item, such as a swipe or back press, does nothing.
        if(mTag < 0){
            return;
        }

        // Every item but settings needs login; otherwise LoginActivity opens instead. mTag is
        // reset in both branches so the next plain close does nothing.
        if(mPresenter.checkLogin() || mTag == TAG_NAV_SYS){
            // Jump to different activities
            if(mTag == TAG_NAV_USER){
                UserInfoActivity.navigate(this, mPf.getUserId(), true);
            }else if(mTag == TAG_NAV_MY_PUB){
                startActivity(MyPublishActivity.class);
            }else if(mTag == TAG_NAV_MY_COL){
                startActivity(MyFavoriteActivity.class);
            }else if(mTag == TAG_NAV_HS_PUB){
                startActivity(PublishRoomActivity.class);
            }else if(mTag == TAG_NAV_WT_PUB){
                startActivity(PublishWantedActivity.class);
            }else if(mTag == TAG_NAV_SYS){
                startActivity(SystemSettingActivity.class);
            }
            mTag = -1;
        }else{
            startActivity(LoginActivity.class);
            mTag = -1;
        }

    }
    @Override public void onDrawerOpened(View drawerView) {}
    @Override public void onDrawerStateChanged(int newState) {}

    @Override public void onClick(View v) {

        switch (v.getId()){
            case R.id.main_title_avatar_img:
                toggleDrawer();
                break;
            case R.id.main_city_check_box:
                // The arrow is flipped when the sheet opens; the dismiss listener unchecks the box
                // and flips it back.
                mCityCheckBox.updateArrow();
                // The chooser and bottom sheet are built on the first click and reused afterwards.
                if(bottomDialog == null){
                    final CityChooser cityChooser = new CityChooser(this);
                    cityChooser.setCityChooserListener(cityChooserListener);

                    bottomDialog = new SlideBottomDialog(this);
                    bottomDialog.setContentView(cityChooser);
                    bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            MainActivity.this.mCityCheckBox.setChecked(false);
                            MainActivity.this.mCityCheckBox.updateArrow();
                        }
                    });
                }
                bottomDialog.show();
                break;
            case R.id.main_title_filter:
                // The first argument passes the list tab (0 or 1) to FilterActivity; on the
                // message tab the filter is hidden and neither branch matches.
                int cid = mTabRadioGroup.getCheckedRadioButtonId();
                if(cid == R.id.main_tab_btn_0){
                    FilterActivity.navigate(this, 0, 1);
                }else if(cid == R.id.main_tab_btn_1){
                    FilterActivity.navigate(this, 1, 1);
                }
                break;
            case R.id.main_publish_cb:
                // Any overlay already on top is removed first, so at most one stacks. Unchecking
                // right away makes the checkbox act as a plain button.
                if(mContentContainer.getChildAt(mContentContainer.getChildCount() - 1) instanceof PublishMaskView){
                    mContentContainer.removeView(mContentContainer.getChildAt(mContentContainer.getChildCount() - 1));
                }
                mContentContainer.addView(new PublishMaskView(this));
                mPublishCBox.setChecked(false);
                break;
        }

    }

    @Override
    public void onLoginSucceed() {

    }

    @Override
    public void onShowPermissionExplainDialog(final Rationale rationale) {
        // The positive button lets AndPermission continue the system request; the negative one
        // cancels it.
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("没有定位相关权限将不能为你推荐房源或室友，请把权限赐给我吧！")
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rationale.resume();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rationale.cancel();
                    }
                })
                .show();
    }

    @Override
    public void onShowAvailableUokoRoom(final RoomPublishModel publishModel, final ArrayList<ImageBean> imageList) {
        // The dialog is created once, but its callback is replaced on each call so it uses the
        // latest model and image list.
        if(mDialog == null){
            mDialog = new UImportUokoHouseDialog(mActivity);
        }
        mDialog.setOnImportCallback(new UImportUokoHouseDialog.OnImportCallback() {
            @Override
            public void onImport(int status) {
                // The status argument is ignored; confirming always opens PublishRoomActivity with
                // the model, images and the value 2.
                PublishRoomActivity.navigate(mActivity, publishModel, imageList, 2);
            }
        });
        mDialog.onShow();
    }

    @Override
    public void onCityHasChanged(@NonNull String[] cityInfo) {

        // 0: id, 1: name, 2: shortName, 3: shortMergerName
        long code = Long.parseLong(cityInfo[0]);
        String name = cityInfo[1];
        String shortName = cityInfo[2];
        String mergerName = cityInfo[3];

        // Every fragment implementing ICityFragmentHandle is told, including ones not yet added to
        // the manager.
        for (Fragment mFragment : mFragments) {
            if (mFragment instanceof ICityFragmentHandle) {
                ICityFragmentHandle item = (ICityFragmentHandle) mFragment;
                item.changeCity(code, name, shortName, mergerName);
            }
        }
    }

    @Override
    public void onDisplayUserAvatar(String url) {
        // The drawer avatar uses the photo placeholder; the same options object then gets the
        // avatar placeholder before the title avatar uses it, and both are shown as circles.
        ImageDisplayOptions options = ImageDisplayOptions.builder()
                .withImageTransform(new ImageDisplayOptions.CircleTransform())
                .withHolder(R.mipmap.ic_photo_default).withError(R.mipmap.ic_photo_default);
        mAvatarImg.display(url, options);
        options.withHolder(R.mipmap.ic_default_avatar).withError(R.mipmap.ic_default_avatar);
        mTitleAvatarImg.display(url, options);
    }

    @Override
    public void onShowUserNickName(String nickName) {
        mNickNameText.setText(nickName);
    }

    @Override
    public void onShowUserAgeGenderJob(String text) {
        // Null or empty text hides the line with GONE so it takes no space, and clears any old
        // text.
        if(text == null || text.isEmpty()){
            mUserInfoText.setVisibility(View.GONE);
            mUserInfoText.setText("");
        }else{
            mUserInfoText.setVisibility(View.VISIBLE);
            mUserInfoText.setText(text);
        }
    }

    @Override
    public void onShowAppUpdateDialog() {
        UAppUpdateDialog.checkNewVersion(this);
    }

    @Override
    public void onShow2OpenGPSDialog() {

        // Registered only on the first call, so showing the dialog again does not register a
        // second receiver; it starts location once the user turns GPS on.
        if(mReceiver == null){
            mReceiver = new GPSOpenedBroadcastReceiver();
            registerReceiver(mReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("GPS未开启");
        builder.setMessage("喵喵检测到手机的GPS没有开启，开启后可以获取更精准的资源推荐哦~");
        // A null listener just closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // Opens the location settings screen; if no activity handles it, the general
                // settings screen is tried, and a failure there is only printed.
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent.setAction(Settings.ACTION_SETTINGS);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        builder.show();
    }

    @Override
    public void onRedDotStatusUpdated(boolean show) {
        mMsgButton.showHintIcon(show);
    }

    /**
     * Always closes the sheet if it is showing; a result above 0 means a city was picked, which is
     * stored in the repository and shown on the check box. Other results only close the sheet.
     */
    private CityChooser.ICityChooserListener cityChooserListener = new CityChooser.ICityChooserListener() {

        @Override
        public void callBack(int result, final long cityCode) {
            if(bottomDialog.isShowing()){
                bottomDialog.dismiss();
            }
            if(result > 0){
                houseRepository.setCurrentCity(cityCode);
                mCityCheckBox.updateCityNameByCode(cityCode);
            }
        }
    };

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime;
    @Override
    public void onBackPressed() {

        // Back closes the drawer first, then plays the overlay's exit animation, and only then
        // counts toward exiting.
        if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }else if(mContentContainer.getChildAt(mContentContainer.getChildCount() - 1) instanceof PublishMaskView){
            ((PublishMaskView)mContentContainer.getChildAt(mContentContainer.getChildCount() - 1)).playAnimOut();
        }else{
            // press back twice within 2 seconds to exit
            if((System.currentTimeMillis() - exitTime) > 2000){
                MiaoToast.showShort(this, "再按一次，退出程序");
                exitTime = System.currentTimeMillis();
            }else{
                super.onBackPressed();
            }
        }
    }

    /**
     * Shared by the title avatar and every drawer header item.
     */
    public void toggleDrawer(){
        if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }else{
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to pick which restored fragment is mPreFragment.
        outState.putInt("mPreIndex", mPreIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null){
            // Runs after onCreate has already read the same key, so this sets mPreIndex to the
            // value onCreate used.
            mPreIndex = savedInstanceState.getInt("mPreIndex", 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
        // The receiver exists only if the GPS dialog was ever shown, hence the check before
        // unregistering.
        if(mReceiver != null){
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Treats two ACTION_UP events on the same tab within 500 ms as a double tap and scrolls that
     * tab's fragment to the top.
     */
    private class OnDoubleTabListener implements View.OnTouchListener{

        int position = 0;
        private final static long DURATION = 500;

        OnDoubleTabListener(int position){
            this.position = position;
        }

        long mPreviousTab = 0;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(MotionEvent.ACTION_UP == event.getAction()){

                // Example: mPreviousTab 0 and an up at 1000 ms stores 1000; an up at 1300 ms is
                // 300 apart, so it scrolls and stores 1300; an up at 1700 ms is also within 500
                // and scrolls again.
                if((System.currentTimeMillis() - mPreviousTab) > DURATION){
                    mPreviousTab =  System.currentTimeMillis();
                }else{
                    // double tap: scroll the tab's list to top
                    if(position == 0){
                        ((HouseListFragment)mFragments[position]).scrollToTop();
                    }else if(position == 1){
                        ((WantedListFragment)mFragments[position]).scrollToTop();
                    }else if(position == 2){
                        ((MessageFragment)mFragments[position]).scrollToTop();
                    }
                    mPreviousTab =  System.currentTimeMillis();
                }
            }
            // Returning false leaves the event to the button, so the tap still checks it.
            return false;
        }
    }

    /**
     * On each provider change it checks GPS and starts LocationService if GPS is now on; turning
     * GPS off does nothing.
     */
    private class GPSOpenedBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                    LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
                    boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if(isOpen){
                        // open location service
                        startService(new Intent(MainActivity.this, LocationService.class));
                    }
                }
            }
        }
    }
}
