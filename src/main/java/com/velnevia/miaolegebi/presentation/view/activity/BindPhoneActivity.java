/*
 * Screen where the user enters a phone number and a validation code, either to log in or to bind
 * the phone to an account. The mode comes from the launch Intent and defaults to bind. Text
 * watchers keep the buttons enabled only for a well-formed number and, for completing, a non-empty
 * code. Clicks go to the injected presenter, which reports back through setVerificationResult. A
 * reported successful code request starts a 60-second countdown on the request button, and
 * onDestroy cancels it. In bind mode the user id and token come from a LoginUserModel passed as a
 * serializable extra.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerBindPhoneActivityComponent;
import com.velnevia.miaolegebi.presentation.module.BindPhoneActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IBindPhoneActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IBindPhoneActivity;
import com.velnevia.miaolegebi.presentation.view.widget.MiaoToast;

import javax.inject.Inject;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends NormalTitleActivity implements IBindPhoneActivity {

    /**
     * Values read from PARAM_MODE; onClick acts on the complete button only for these two values,
     * so any other mode makes that button do nothing.
     */
    public static final int MODE_LOGIN = 1;
    public static final int MODE_BINDPHONE = 2;
    private static final String PARAM_MODE = "mode";
    private static final String PARAM_TOKEN = "token";
    private static final String PARAM_OBJECT = "object";
    private static final String PARAM_USERID = "user_id";
    /**
     * Filled by the Dagger component built in onCreate; it is null before that, so no click may
     * reach the presenter earlier.
     */
    @Inject
    IBindPhoneActivityPresenter presenter;
    boolean bindSucceed = false;
    String title;
    /**
     * MODE_LOGIN or MODE_BINDPHONE, taken from the Intent.
     */
    int mode;
    /**
     * userId and token stay 0 and null when no LoginUserModel extra was passed, and submit then
     * sends them as they are.
     */
    long userId;
    String token;
    /**
     * These fields are set by ButterKnife.bind in onCreate through the generated ViewBinder and
     * are null before that call.
     */
    @Bind(R.id.phone_view)
    EditText phoneView;
    @Bind(R.id.code_view)
    EditText codeView;
    @Bind(R.id.complete_button)
    TextView completeButton;
    @Bind(R.id.code_request_view)
    TextView codeRequestButton;
    @Bind(R.id.inpu_tags)
    View inputTagView;
    private LoginUserModel mUserModel;
    /**
     * Attached to the phone field and re-checks both fields after every edit. The request button
     * follows the phone check alone; the complete button also needs a non-empty code. For example,
     * a 10-digit entry disables both buttons.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String code = codeView.getText().toString();
            String phone = phoneView.getText().toString();
            boolean isPhone = checkPhone(phone);

            completeButton.setEnabled(!TextUtils.isEmpty(code) && isPhone);
            codeRequestButton.setEnabled(isPhone);
        }
    };
    /**
     * Attached to the code field; it updates only the complete button and leaves the request
     * button untouched.
     */
    private TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String code = codeView.getText().toString();
            String phone = phoneView.getText().toString();
            boolean isPhone = checkPhone(phone);

            completeButton.setEnabled(!TextUtils.isEmpty(code) && isPhone);
        }
    };
    /**
     * Runs 60 s in total with a tick each second. onTick shows the whole seconds left followed by
     * the 秒 suffix, e.g. 42500 ms left shows 42秒 because integer division drops the fraction.
     * onFinish re-enables the button and restores its label.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            codeRequestButton.setText(String.valueOf(millisUntilFinished / 1000));
            codeRequestButton.append("秒");
        }

        @Override
        public void onFinish() {
            codeRequestButton.setEnabled(true);
            codeRequestButton.setText(R.string.get_validate_code);
        }
    };

    @Override
    public void onBackPressed() {
        if (mode == MODE_BINDPHONE && !bindSucceed) {
        }
        super.onBackPressed();
    }

    /**
     * Passes no mode extra, so onCreate falls back to MODE_BINDPHONE with userId 0 and a null
     * token.
     */
    public static void navigate(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * The model is read back with getSerializableExtra in onCreate, which takes its user id and
     * token from it.
     */
    public static void navigate(Context context, int mode, LoginUserModel loginResultModel) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(PARAM_MODE, mode);
        intent.putExtra(PARAM_OBJECT, loginResultModel);
        context.startActivity(intent);
    }

    /**
     * Passes the mode only, with no model, so userId and token keep their defaults.
     */
    public static void navigate(Context context, int mode) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(PARAM_MODE, mode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra defaults to MODE_BINDPHONE.
        mode = getIntent().getIntExtra(PARAM_MODE, MODE_BINDPHONE);
        mUserModel = (LoginUserModel) getIntent().getSerializableExtra(PARAM_OBJECT);
        if (mUserModel != null) {
            userId = mUserModel.getUserId();
            token = mUserModel.getToken();
        }
        title = mode == MODE_LOGIN ? getString(R.string.phone_login) : getString(R.string.bind_phone);
        setTitleText(title);
        setContentView(R.layout.activity_bind_phone);

        // Must follow setContentView, because the binder looks views up in the inflated layout; a
        // missing id throws here.
        ButterKnife.bind(this);

        // Builds the component with this activity as the view and a user repository over the
        // Application, then injects presenter.
        DaggerBindPhoneActivityComponent.builder().bindPhoneActivityModule(new BindPhoneActivityModule(this))
                .userRepositoryComponent(DaggerUserRepositoryComponent.builder()
                        .userRepositoryModule(new UserRepositoryModule(getApplication())).build())
                .build().inject(this);

        // The watchers are added only after binding has set the fields; button states aren't
        // re-evaluated until the first edit.
        phoneView.addTextChangedListener(textWatcher);
        codeView.addTextChangedListener(textWatcher2);
        completeButton.setText(mode == MODE_LOGIN ? R.string.login : R.string.finish);
        setTitleText(mode == MODE_LOGIN ? R.string.phone_login : R.string.bind_phone);

        // The tag row is shown only in bind mode.
        inputTagView.setVisibility(mode == MODE_LOGIN ? View.GONE : View.VISIBLE);
    }

    /**
     * No validation happens here; it relies on the watchers having disabled the buttons for bad
     * input. The request button sends the current phone text with the mode. The complete button
     * submits a bind with userId and token, or a login, depending on the mode.
     */
    @OnClick({R.id.code_request_view, R.id.complete_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_request_view:
                presenter.requestValidateCode(phoneView.getText().toString(), mode);
                break;
            case R.id.complete_button:
                if (mode == MODE_BINDPHONE) {
                    presenter.submit(userId, token, phoneView.getText().toString(),
                            codeView.getText().toString());
                } else if (mode == MODE_LOGIN) {
                    presenter.login(phoneView.getText().toString(), codeView.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it can't keep ticking onto the views of a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void startCountdown() {

    }

    /**
     * When on, starts the 60 s timer and disables the request button. When off, cancels the timer
     * and restores the button's enabled state and label at once, without waiting for onFinish.
     */
    @Override
    public void countDownSwitch(boolean on) {
        if (on) {
            countDownTimer.start();
            codeRequestButton.setEnabled(false);
        } else {
            countDownTimer.cancel();
            codeRequestButton.setEnabled(true);
            codeRequestButton.setText(R.string.get_validate_code);
        }
    }

    @Override
    public void skip2UInfoGuidance(String userName, int userGender) {
        // Opens the guidance screen with the name, the gender and -1; this activity does not
        // finish.
        UserInfoGuidanceActivity.navigate(this, userName, userGender, -1);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returns the model from the launch Intent, or null if none was passed.
     */
    @Override
    public LoginUserModel getLoginUserModel() {
        return mUserModel;
    }

    /**
     * type picks the case: 1 bind, 2 code request, 3 login, 4 profile still to complete. On
     * success, types 1, 3 and 4 close the screen and type 2 starts the countdown. On failure,
     * types 1 and 3 show errorMessage, type 2 shows a fixed retry text and type 4 shows nothing.
     */
    @Override
    public void setVerificationResult(boolean isSuccess, String errorMessage, int type) {
        if (isSuccess) {
            if (type == 1) {
                MiaoToast.show(this, "手机号绑定成功", Toast.LENGTH_SHORT);
                finish();
            } else if (type == 2) {
                MiaoToast.show(this, "验证码已发送，请注意接收", Toast.LENGTH_SHORT);
                countDownSwitch(true);
            } else if (type == 3) {
                MiaoToast.show(this, "登录成功", Toast.LENGTH_SHORT);
                finish();
            } else if (type == 4) {
                MiaoToast.show(this, "请完善个人信息", Toast.LENGTH_SHORT);
                finish();
            }
        } else {
            if (type == 1) {
                MiaoToast.show(this, errorMessage, Toast.LENGTH_SHORT);
            } else if (type == 2) {
                MiaoToast.show(this, "验证码发送失败，请重试", Toast.LENGTH_SHORT);
            } else if (type == 3) {
                MiaoToast.show(this, errorMessage, Toast.LENGTH_SHORT);
            }
        }
    }

    private boolean checkPhone(String mobiles) {
        String telRegex = "[1][356789]\\d{9}";// "[1]"代表第1位为数字1，"[356789]"代表第二位可以为3/5/6/7/8/9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // matches() must cover the whole string. So 13812345678 passes, while 12812345678 fails on
        // its second digit, and a 10-digit string or one with a +86 prefix fails too. Null or
        // empty input returns false before the match.
        return (TextUtils.isEmpty(mobiles)) ? false : mobiles.matches(telRegex);
    }

}
