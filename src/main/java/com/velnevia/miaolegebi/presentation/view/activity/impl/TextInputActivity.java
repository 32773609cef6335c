/*
 * A single-field text editor screen. navigate or navigateResult packs a title, initial text, hint
 * and maximum length into an Intent. onCreate inflates the layout, binds the views and hands off
 * to initViews, which reads those extras back and wires up the input. A tap on the title bar's
 * tool button or an IME action sends the current text back through returnText with RESULT_OK. A
 * TextWatcher caps the length and keeps a used/maximum counter up to date.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.activity.NormalTitleActivity;
import com.velnevia.miaolegebi.ui.widget.UEditText;

public class TextInputActivity
        extends NormalTitleActivity
{
    // 传递过来的参数
    private static String PARAMS_TITLE = "title";
    private static String PARAMS_TEXT = "text";
    // 提示
    private static String PARAMS_HINT = "hint";
    // 最大长度
    private static String PARAMS_LENGTH = "length";

    // 返回结果的键
    public static final String PARAMS_RESULT = "data";

    @Bind(R.id.input_view)
    UEditText inputView;
    @Bind(R.id.number_view)
    TextView numberView;

    public static void navigate(Activity activity, String title, String text, String hint, int maxLength) {
        Intent intent = createNavigateIntent(activity, title, text, hint, maxLength);

        activity.startActivity(intent);
    }

    public static void navigateResult(Activity activity, int requestCode, String title, String text, String hint, int maxLength) {
        Intent intent = createNavigateIntent(activity, title, text, hint, maxLength);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shared by both navigate methods, so the extras always use the keys that initViews reads.
     */
    static Intent createNavigateIntent(Activity activity, String title, String text, String hint, int maxLength) {
        Intent intent = new Intent(activity, TextInputActivity.class);

        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_TEXT, text);
        intent.putExtra(PARAMS_HINT, hint);
        intent.putExtra(PARAMS_LENGTH, maxLength);
        return intent;
    }
    /**
     * Read from the intent in initViews. -1 is the default when the extra is absent; it and any
     * value of 0 or less turn off both truncation and the counter.
     */
    int maxLength = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_input);
        // Views must be bound before initViews, which uses inputView and numberView at once.
        ButterKnife.bind(this);
        initViews(this);
    }

    private void initViews(Context context) {
        String title = getIntent().getStringExtra(PARAMS_TITLE);
        String text = getIntent().getStringExtra(PARAMS_TEXT);
        String hint = getIntent().getStringExtra(PARAMS_HINT);
        this.setTitleText(title);
        this.setToolText(R.string.sure);
        this.setToolClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString();
                // When the screen was opened with navigate rather than navigateResult, the result is
                // discarded.
                returnText(RESULT_OK, text);
            }
        });

        maxLength = getIntent().getIntExtra(PARAMS_LENGTH, -1);
        // Both listeners are attached before setText, so setting the initial text already runs the
        // watcher: it fills the counter and cuts an initial text longer than maxLength.
        inputView.setOnEditorActionListener(editorActionListener);
        inputView.addTextChangedListener(textWatcher);
        inputView.setHint(hint);
        inputView.setText(text);
        // Puts the cursor after the initial text.
        Selection.setSelection(inputView.getText(), inputView.getText().length());
        // Focus and the soft keyboard are requested 400 ms later through the view's message queue,
        // not directly in onCreate.
        inputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputView.setFocusableInTouchMode(true);
                inputView.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputView, 0);
            }
        }, 400);
    }

    /**
     * Puts data under PARAMS_RESULT, sets it as the result with the given code and closes the
     * screen; setResult comes before finish so the caller receives it.
     */
    protected void returnText(int code, String data)
    {
        Intent intent = new Intent();

        intent.putExtra(PARAMS_RESULT, data);
        setResult(code, intent);
        finish();
    }

    /**
     * Any of the listed action ids returns the text. Other ids, such as next or previous, fall to
     * default and do nothing. Returning true in every case tells the widget the action was
     * handled.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_UNSPECIFIED:
                case EditorInfo.IME_ACTION_SEARCH:
                case EditorInfo.IME_ACTION_GO:
                case EditorInfo.IME_ACTION_SEND:
                case EditorInfo.IME_ACTION_DONE:
                case EditorInfo.IME_ACTION_NONE:
                    String text = inputView.getText().toString();
                    returnText(RESULT_OK, text);
                    break;
                default:

            }
            return true;
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            bText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        String bText;

        @Override
        public void afterTextChanged(Editable s) {
            if (maxLength > 0) {
                // Example: maxLength 10 and a paste that gives 13 chars make canInputLength -3, so
                // the text is cut to its first 10 chars.
                int length = s.toString().length();
                int canInputLength = maxLength - length;
                if (canInputLength < 0) {
                    // setText runs this watcher again with 10 chars, which sets the counter to
                    // 10/10 before the outer call writes 10/10 as well.
                    inputView.setText(s.toString().substring(0, maxLength));
                    // setText puts the cursor back at the start, so the cursor is moved to the end.
                    Editable etext = inputView.getText();
                    Selection.setSelection(etext, etext.length());
                }
                if (canInputLength < 0) {
                    // The counter shows used/maximum, e.g. 7/10; when the text was cut it shows
                    // the maximum on both sides.
                    numberView.setText(String.format("%1$d/%2$d", maxLength, maxLength));
                } else {
                    numberView.setText(String.format("%1$d/%2$d", length, maxLength));
                }
            }
        }
    };


}
