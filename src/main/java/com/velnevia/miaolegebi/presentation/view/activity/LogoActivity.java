/*
 * Launch screen: onCreate injects the presenter, asks for the location permissions through
 * AndPermission and resets an upgrade-ignore flag. Either permission outcome then routes on the
 * stored intro flag. When the flag is not set, GuideActivity opens and this screen closes;
 * otherwise the presenter's checkAndAutoLogin runs, and the presenter can call countDownAndJump to
 * open MainActivity after a delay. Only the granted path starts LocationService. Key presses never
 * reach the default Activity handling.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.Toast;

import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerLogoActivityComponent;
import com.velnevia.miaolegebi.presentation.module.LogoActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILogoActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ILogoActivity;
import com.velnevia.miaolegebi.presentation.view.service.LocationService;
import com.velnevia.miaolegebi.ui.BaseActivity;
import com.velnevia.miaolegebi.ui.GuideActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import javax.inject.Inject;

import org.zw.android.framework.app.AppPreferences;
import org.zw.android.framework.util.StringUtils;

public class LogoActivity extends BaseActivity implements ILogoActivity {

    /**
     * Set only by the inject call in onCreate, and null before it.
     */
    @Inject
    ILogoActivityPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);

        // Injection comes before the permission request, whose result handlers call mPresenter.
        DaggerLogoActivityComponent
                .builder()
                .logoActivityModule(new LogoActivityModule(this))
                .preferenceOperatorModule(new PreferenceOperatorModule())
                .userRepositoryComponent(DaggerUserRepositoryComponent
                        .builder()
                        .userRepositoryModule(new UserRepositoryModule(getApplicationContext()))
                        .build()
                )
                .build()
                .inject(this);

        // 请求定位权限
        AndPermission
                .with(this)
                .requestCode(GeBiConfig.PERMISSION_REQUEST_CODE)
                .permission(GeBiConfig.PermissionsLocation)
                .rationale(mRationaleListener)
                .send();

        // generateIgnoreKey is inherited; when it yields a non-empty key, the flag stored under
        // that key is set back to false on each launch.
        String ignoreKey = generateIgnoreKey();
        if (!StringUtils.isEmpty(ignoreKey)) {
            AppPreferences.getPreferences().putBoolean(ignoreKey, false); // 重置已忽略的升级信息
        }

    }

    // region 申请定位权限逻辑
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets AndPermission dispatch to the methods annotated with PERMISSION_REQUEST_CODE.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * This code must match the request code used in onCreate.
     */
    @PermissionYes(GeBiConfig.PERMISSION_REQUEST_CODE)
    private void onPermissionGranted() {
        // 开启定位service
        startService(new Intent(this, LocationService.class));

        // Finishing here keeps the launch screen off the back stack behind the guide; in the other
        // branch the screen stays until countDownAndJump finishes it.
        if (!AppPreferences.getPreferences().getBoolean(GeBiConfig.KEY_INTRO_VERSION)) { // 如果之前没有介绍界面
            startActivity(GuideActivity.class);
            finish();
        } else {
            mPresenter.checkAndAutoLogin();
        }
    }

    /**
     * Same routing as the granted path, but a toast reports the denial first and LocationService
     * is not started.
     */
    @PermissionNo(GeBiConfig.PERMISSION_REQUEST_CODE)
    private void onPermissionDenied() {
        Toast.makeText(this, "已拒绝定位相关权限，这将影响使用", Toast.LENGTH_SHORT).show();
        if (!AppPreferences.getPreferences().getBoolean(GeBiConfig.KEY_INTRO_VERSION)) { // 如果之前没有介绍界面
            startActivity(GuideActivity.class);
            finish();
        } else {
            mPresenter.checkAndAutoLogin();
        }
    }

    /**
     * Shown when AndPermission asks for a rationale; after the dialog closes, the positive button
     * resumes the pending request and the negative one cancels it.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            new AlertDialog.Builder(LogoActivity.this)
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
    };

    // endregion

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super, so the Activity's default key
        // handling, the back key included, is skipped on this screen.
        return false;
    }

    @Override
    public void countDownAndJump(long millsToken) {
        // The wait is 2000 ms minus millsToken, floored at 0: a millsToken of 1500 waits 500 ms,
        // and one of 3000 does not wait. The Handler binds to the calling thread's looper, so the
        // call must come from a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(MainActivity.class);
                finish();
            }
        }, 2000L < millsToken ? 0L : 2000L - millsToken);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    // 生命周期
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is torn down after the activity's own teardown has run.
        mPresenter.onDestroy();
    }
}
