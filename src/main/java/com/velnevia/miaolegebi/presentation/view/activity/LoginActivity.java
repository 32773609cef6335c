/*
 * Offers WeChat, QQ, Weibo and phone login on one screen. Each tile's clicks pass a five-second
 * throttle, and the three social tiles then record a tag in callbackTag, start the login through
 * the injected presenter and show a waiting dialog. Results from other activities reach the
 * presenter through onActivityResult together with that tag. The presenter answers through
 * authResult, which closes the dialog, or through onFinish, which moves to the next screen. The
 * presenter is injected at the end of onCreate, and the click handlers read it only when a click
 * arrives, after onCreate has returned.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerLoginActivityComponent;
import com.velnevia.miaolegebi.presentation.module.LoginActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILoginActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ILoginActivity;
import com.velnevia.miaolegebi.presentation.view.widget.MiaoToast;
import com.velnevia.miaolegebi.ui.FlowActivity;
import com.velnevia.miaolegebi.ui.widget.WaitingDialog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;

public class LoginActivity extends FlowActivity implements ILoginActivity {


    @Bind(R.id.log_in_wx_layout)
    LinearLayout wxLayout;
    @Bind(R.id.log_in_qq_layout)
    LinearLayout qqLayout;
    @Bind(R.id.log_in_wb_layout)
    LinearLayout wbLayout;
    @Bind(R.id.phone_login_button)
    View phoneLoginButton;
    @Inject
    ILoginActivityPresenter loginPresenter;

    /**
     * Shown by each WeChat, Weibo or QQ click that starts a login and dismissed in onStop or
     * authResult; it stays null until the first such click, hence the null checks.
     */
    AlertDialog waitingDialog;

    public static void navigate(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Records which login path was started last: WeChat sets 1, Weibo 3, QQ 4; the phone button
     * leaves it, as that path closes this screen. It stays -1 until one of them is clicked and is
     * passed to the presenter with every activity result.
     */
    int callbackTag = -1;
    /**
     * Only the back button is routed here; any other id falls through the switch and does nothing.
     */
    @OnClick(R.id.back_button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter is called before super and gets callbackTag so it can tell which login
        // produced this result; before any social tile is clicked the tag is -1.
        loginPresenter.authCallBack(requestCode, resultCode, data, callbackTag);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // throttleFirst lets the first click through and drops the rest for 5000 ms: taps at 0 s,
        // 2 s and 6 s run the handler at 0 s and 6 s only.
        RxView.clicks(wxLayout).throttleFirst(5000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // When WeChat is absent, the tag, the login and the dialog are all skipped and
                // only a toast is shown.
                if (loginPresenter.checkWXHasInstalled()) {
                    callbackTag = 1;
                    loginPresenter.wechatLogin();
                    waitingDialog = WaitingDialog.show(LoginActivity.this, true, null);
                } else {
                    MiaoToast.showShort(LoginActivity.this, "本机未安装微信");
                }
            }
        });

        RxView.clicks(wbLayout).throttleFirst(5000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Unlike WeChat and QQ, Weibo login starts without an installed check.
                callbackTag = 3;
                loginPresenter.weiboLogin(LoginActivity.this);
                waitingDialog = WaitingDialog.show(LoginActivity.this, true, null);
            }
        });

        RxView.clicks(qqLayout).throttleFirst(5000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (loginPresenter.checkQQHasInstalled()) {
                    callbackTag = 4;
                    loginPresenter.qqLogin(LoginActivity.this);
                    waitingDialog = WaitingDialog.show(LoginActivity.this, true, null);
                } else {
                    MiaoToast.showShort(LoginActivity.this, "本机未安装QQ");
                }
            }
        });

        RxView.clicks(phoneLoginButton).throttleFirst(5000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                    // Phone login hands off to BindPhoneActivity in login mode and closes this
                    // screen, so callbackTag is left unchanged.
                    BindPhoneActivity.navigate(LoginActivity.this,
                        BindPhoneActivity.MODE_LOGIN);
                LoginActivity.this.finish();
            }
        });

        // DI注入presenter
        DaggerLoginActivityComponent.builder()
                .loginActivityModule(new LoginActivityModule(this,this))
                .userRepositoryComponent(
                        DaggerUserRepositoryComponent.builder()
                                .userRepositoryModule(new UserRepositoryModule(getApplication()))
                                .build()
                )
                .build()
                .inject(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the waiting dialog once the screen stops being visible, so it is no longer up if
        // the user comes back; isShowing skips a dialog already closed.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }
    @Override
    protected void onDestroy() {
        loginPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFinish() {
        UserInfoGuidanceActivity.navigate(this);
        setJPushTag();
        finish();
    }

    @Override
    public void authResult(boolean succeed, boolean firstRegister, Object data, int tag) {
        // The dialog is closed first on every outcome, success or failure.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        if (succeed) {
            EventBus.getBus().post(new Event(EventTag.USER_LOGIN_SUCCESS,null));
            if (firstRegister) {//第一次登陆
                // When firstRegister is true, data must be a LoginUserModel, or this cast throws
                // ClassCastException; the model is handed on to BindPhoneActivity in bind mode.
                LoginUserModel loginUserModel=(LoginUserModel)data;
                BindPhoneActivity.navigate(this, BindPhoneActivity.MODE_BINDPHONE,
                        loginUserModel);
                finish();
            } else {
                finish();
            }
        } else {
            // On failure the screen stays open so another login can be tried.
            MiaoToast.show(this, "登录失败，请重试", Toast.LENGTH_SHORT);
        }
    }

}
