/*
 * Lets the user type a message of at most 50 characters to a target and sends it through an
 * injected presenter. navigateForResult starts the screen in result mode with the target ids and a
 * message mode. Back, the title icon, and a successful send then finish it with a boolean result
 * under PARAMS_DATA. Tapping send shows a waiting dialog and calls the presenter, which answers
 * through sendMessageCallback to dismiss the dialog and show a toast. A TextWatcher trims the
 * input, updates the counter and enables sending only when text is present.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.domain.component.DaggerHouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.HouseRepositoryModule;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerLeaveMessageActivityComponent;
import com.velnevia.miaolegebi.presentation.module.LeaveMessagelActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILeaveMessageActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ILeaveMessageActivity;
import com.velnevia.miaolegebi.ui.widget.UEditText;
import com.velnevia.miaolegebi.ui.widget.WaitingDialog;

import javax.inject.Inject;

public class LeaveMessageActivity extends NormalTitleActivity implements ILeaveMessageActivity {

    public static final String PARAMS_DATA = "data";
    private static final String PARAMS_FOR_RESULT = "for"; // 是否为返回结果模式
    private static final String PARAMS_TARGET_ID = "id";
    private static final String PARAMS_TARGET_USER_ID = "target_user_id";
    private static final String PARAMS_MSG_MODE = "msg_mode";

    private static final int MAX_LENGTH = 50;

    private boolean isForResultMode = false;
    /**
     * Both are -1 when their extras are absent and are passed unchanged to the presenter.
     */
    private long targetId, targetUserId;
    private int leaveMsgMode;

    private WaitingDialog mWaitingDialog;

    @Inject
    ILeaveMessageActivityPresenter presenter;

    @Bind(R.id.input_view)
    UEditText inputView;
    @Bind(R.id.number_view)
    TextView numberView;
    @Bind(R.id.send_button)
    Button sendButton;


    public static void navigateForResult(Activity activity, int reqCode, int leaveMsgMode,
                                         long targetId, long targetUserId) {
        Intent intent = new Intent(activity, LeaveMessageActivity.class);
        intent.putExtra(PARAMS_FOR_RESULT, true);
        intent.putExtra(PARAMS_TARGET_ID, targetId);
        intent.putExtra(PARAMS_TARGET_USER_ID, targetUserId);
        intent.putExtra(PARAMS_MSG_MODE, leaveMsgMode);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    public void onBackPressed() {
        // In result mode, back does not simply pop the screen. It finishes with RESULT_CANCELED
        // and false in PARAMS_DATA, so the caller still receives a result.
        if (isForResultMode) {
            callbackResult(RESULT_CANCELED, false);
        } else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because it only reads extras and injects the presenter. The
        // views are bound afterwards, and the watcher is attached last.
        initParams(getIntent());

        setContentView(R.layout.activity_leave_message);
        ButterKnife.bind(this);

        inputView.addTextChangedListener(textWatcher);

        titleTextView.setText("留言");
    }

    protected void initParams(Intent data) {
        isForResultMode = data.getBooleanExtra(PARAMS_FOR_RESULT, false);
        targetId = data.getLongExtra(PARAMS_TARGET_ID, -1);
        targetUserId = data.getLongExtra(PARAMS_TARGET_USER_ID, -1);
        // The mode defaults to 1 when the screen is started without navigateForResult.
        leaveMsgMode = data.getIntExtra(PARAMS_MSG_MODE, 1);

        DaggerLeaveMessageActivityComponent.builder()
                .leaveMessagelActivityModule(new LeaveMessagelActivityModule(this))
                .houseRepositoryComponent(
                        DaggerHouseRepositoryComponent.builder()
                                .houseRepositoryModule(new HouseRepositoryModule(getApplication()))
                                .build()
                )
                .userRepositoryComponent(
                        DaggerUserRepositoryComponent.builder()
                                .userRepositoryModule(new UserRepositoryModule(getApplication()))
                                .build()
                )
                .build()
                .inject(this);
    }

    @Override
    public void sendMessageCallback(boolean success, String msg, Object data) {
        // Dismisses the dialog created in onClick. The toast shows msg for success and failure
        // alike, but only a success in result mode closes the screen with RESULT_OK.
        mWaitingDialog.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if (success && isForResultMode) {
            callbackResult(RESULT_OK, true);
        }
    }

    @OnClick({R.id.title_icon_view, R.id.send_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_icon_view:
                onBackPressed();
                break;
            case R.id.send_button: {
                // The dialog is stored before the request so that sendMessageCallback can dismiss
                // it.
                mWaitingDialog = WaitingDialog.show(this);
                // Sends the text as typed, which the watcher keeps within MAX_LENGTH characters.
                presenter.sendMessage(targetId, targetUserId, leaveMsgMode, inputView.getText().toString());
                break;
            }
        }
    }

    /**
     * Sets the result before calling finish, so the caller's onActivityResult sees resultCode and
     * the boolean under PARAMS_DATA.
     */
    private void callbackResult(int resultCode, boolean data) {
        Intent intent = new Intent();
        intent.putExtra(PARAMS_DATA, data);
        setResult(resultCode, intent);
        finish();
    }

    private TextWatcher textWatcher = new TextWatcher() {

        String bText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            bText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean enabled = true;

            int length = s.toString().length();

            int sub = MAX_LENGTH - length;
            // Text over the limit is cut to its first MAX_LENGTH characters and the cursor moves
            // to the end. setText calls this watcher again with exactly 50 characters, and that
            // call takes the else branch. For example, pasting up to 53 characters leaves 50 and
            // shows "50/50".
            if (sub < 0) {
                String temp = s.toString().substring(0, MAX_LENGTH);
                inputView.setText(temp);
                Editable etext = inputView.getText();
                Selection.setSelection(etext, etext.length());
                numberView.setText(String.format("%1$d/%2$d", MAX_LENGTH, MAX_LENGTH));
            } else {
                numberView.setText(String.format("%1$d/%2$d", length, MAX_LENGTH));
            }
            // Any non-empty text, even a single space, enables sending. length here is taken from
            // s before any trimming.
            sendButton.setEnabled(!(length <= 0));
        }
    };

}
