/*
 * Settings screen that shows the app version and a notification switch, with entries for about, a
 * hidden server toggle and logout. onCreate binds the views, restores the switch from preferences,
 * builds the Dagger component that injects the presenter, and then fills in the version. onResume
 * and showLoginedElement both let the presenter decide whether the logout entry is visible. Clicks
 * on the version, about and logout views go through one onClick that branches on view id, and
 * switch changes save the choice and start or stop both push channels.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.MiaolgbApplication;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.im.RongIMHelper;
import com.velnevia.miaolegebi.presentation.component.DaggerSystemSettingActivityComponent;
import com.velnevia.miaolegebi.presentation.module.SystemSettingActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.ISystemSettingActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ISystemSettingActivity;
import com.velnevia.miaolegebi.presentation.view.fragment.UserCenterFragment;
import com.velnevia.miaolegebi.ui.AboutUsActivity;

import javax.inject.Inject;

import org.zw.android.framework.app.AppPreferences;

/**
 * 系统设置Activity
 */
public class SystemSettingActivity extends NormalTitleActivity implements ISystemSettingActivity, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.about_us_view)
    TextView aboutUsView;
    @Bind(R.id.modify_password_button)
    TextView modifyPasswordButton;
    @Bind(R.id.logout_view)
    View logoutView;
    @Bind(R.id.version_view)
    TextView versionView;
    @Bind(R.id.message_switch)
    Switch messageSwitch;
    @Inject
    ISystemSettingActivityPresenter presenter;
    /**
     * Counts taps on the version view that came within a second of the previous tap; it is reset
     * to zero after each server switch.
     */
    int modelType;
    /**
     * Time of the last version tap; it starts at 0, so the first tap after opening the screen
     * never counts as quick.
     */
    long lastTime;

    public static void navigate(Activity activity) {
        Intent intent = new Intent(activity, SystemSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        ButterKnife.bind(this);

        // A missing preference reads as on. The listener is attached only after setChecked, so
        // restoring the saved state does not call the push resume or stop methods.
        boolean isOpen = AppPreferences.getPreferences().getBoolean(GeBiConfig.KEY_OPEN_JPUSH, true);
        messageSwitch.setChecked(isOpen);
        messageSwitch.setOnCheckedChangeListener(this);

        setTitleText("系统设置");

        // Injection must finish before onResume, which calls the presenter; the module receives
        // this activity as its view.
        DaggerSystemSettingActivityComponent
                .builder()
                .systemSettingActivityModule(new SystemSettingActivityModule(this))
                .userRepositoryComponent(DaggerUserRepositoryComponent.builder().userRepositoryModule(new UserRepositoryModule(getApplication())).build())
                .build()
                .inject(this);


        // If the package info lookup throws, the exception is only printed and the version view
        // keeps its layout text.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            String version = pi.versionName;

            versionView.setText(version);
        } catch (Exception e) {
            e.printStackTrace();
        }

        modelType = 0;


    }

    @Override
    protected void onResume() {
        logoutView.setVisibility(presenter.onResume() ? View.VISIBLE : View.GONE);
        super.onResume();
    }

    @Override
    public void showLoginedElement(boolean showLoginedElement) {
        logoutView.setVisibility(showLoginedElement ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.version_view, R.id.about_us_view, R.id.logout_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.version_view:
                // Every fifth quick tap toggles between the test and production server
                if (System.currentTimeMillis() - lastTime <= 1000) {
                    modelType++;
                    if (modelType % 5 == 0) {
                        // If the current server URL starts with this prefix, the stored flag is
                        // set false and the message reports a switch to test; any other URL sets
                        // it true.
                        if (MiaolgbApplication.mServerUrl.indexOf("http://mobile.example") == 0) {
                            AppPreferences.getPreferences().putBoolean("_url_type", false);
                            showText("已经切换到测试环境");
                        } else {
                            AppPreferences.getPreferences().putBoolean("_url_type", true);
                            showText("已经切换到正式环境");
                        }
                        modelType = 0;
                    }
                }

                lastTime = System.currentTimeMillis();
                break;
            case R.id.about_us_view:
                AboutUsActivity.navigate(this);
                break;
            case R.id.logout_view:
                AlertDialog.Builder builder = new AlertDialog.Builder(SystemSettingActivity.this);
                builder.setTitle("退出登录");
                builder.setMessage("确定要退出登录吗？");
                builder.setNegativeButton("返回", null);
                builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // IM and push are shut down before the presenter logout. The activity
                        // closes only when logout returns true, but the static import and
                        // user-change fields on UserCenterFragment are reset either way.
                        RongIMHelper.disconnect();
                        setJPushOut();

                        if (presenter.logout()) {
                            finish();
                        }
                        UserCenterFragment.mHasCheckImport = false;
                        UserCenterFragment.mUserChange = null;
                    }
                });
                builder.show();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // JPush and the IM notifications both follow the switch, and the new state is saved so
        // onCreate can restore it next time.
        if (isChecked) {
            JPushInterface.resumePush(getApplicationContext());
            RongIMHelper.openNotify();
        } else {
            JPushInterface.stopPush(getApplicationContext());
            RongIMHelper.closeNotify();
        }

        AppPreferences.getPreferences().putBoolean(GeBiConfig.KEY_OPEN_JPUSH, isChecked);
    }

}
