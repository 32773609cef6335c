/*
 * Collects the first profile step: nickname, gender and birthday. Arguments from newInstance
 * prefill the name and gender in onCreateView. The gender radio group's listener keeps the icon in
 * step with the checked button. Tapping the birthday row opens a lazily created date picker whose
 * callback stores the chosen date in birthday and shows it in the row. The host reads the results
 * through getName, getGender and getBirthday, and receives next-button taps through the listener
 * given to setNexClickListener.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.activity.UserInfoGuidanceActivity;
import com.velnevia.miaolegebi.presentation.view.widget.StripeView;
import com.velnevia.miaolegebi.ui.widget.BaseFragment;
import com.velnevia.miaolegebi.ui.widget.UDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UserInfoGuidanceStep1 extends BaseFragment {
    private static final String PARAM_NICK_NAME = "param_nick_name";
    private static final String PARAM_GENDER = "param_gender";
    @Bind(R.id.aub_name_view)
    EditText aubNameView;
    @Bind(R.id.aub_gender_icon_view)
    ImageView aubGenderIconView;
    @Bind(R.id.aub_gender_view)
    RadioGroup aubGenderView;
    @Bind(R.id.aub_birthday_view)
    StripeView aubBirthdayView;

    @Bind(R.id.aub_next_button)
    View nextButton;

    String name;
    /**
     * Epoch milliseconds, or null until a stored birthday is loaded or a date is picked.
     */
    Long birthday;
    int gender;
    /**
     * Indexed by the radio button's position in the group, so child 0 shows the male icon and
     * child 1 the female icon.
     */
    int[] genderIcons = {R.mipmap.ic_sex_male, R.mipmap.ic_sex_female};
    /**
     * Formats dates such as 1990-01-01 for display only; the stored value stays in milliseconds.
     */
    SimpleDateFormat birthdayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    UserInfoGuidanceActivity.CompleteClickListener nextClickListener;
    UDatePicker datePicker;

    public static UserInfoGuidanceStep1 newInstance(String nickName, int gender) {
        UserInfoGuidanceStep1 myFragment = new UserInfoGuidanceStep1();
        Bundle args = new Bundle();
        args.putString(PARAM_NICK_NAME, nickName);
        args.putInt(PARAM_GENDER, gender);
        myFragment.setArguments(args);
        return myFragment;
    }

    public UserInfoGuidanceStep1() {
        gender = 1;
    }

    public String getName() {
        this.name = aubNameView.getText().toString();
        return name;
    }

    public int getGender() {
        // Each radio button's tag holds its gender code
        View radioButton = aubGenderView.findViewById(aubGenderView.getCheckedRadioButtonId());
        // Reads the code from the checked button's tag rather than from its position, so a button
        // must be checked and its tag must parse as an integer.
        String tag = radioButton.getTag().toString();
        this.gender = Integer.parseInt(tag);
        return gender;
    }

    public void setName(String name) {
        // A null or empty name leaves the field and its current text unchanged.
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
            aubNameView.setText(name);
            // Puts the cursor after the last character so typing appends to the prefilled name.
            aubNameView.setSelection(name.length());
            aubNameView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Context context = getContext();
                    // The runnable fires 400 ms later, when the view may already be unbound or the
                    // fragment detached; in either case it does nothing.
                    if (aubNameView == null || context == null) {
                        return;
                    }
                    aubNameView.setFocusableInTouchMode(true);
                    aubNameView.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(aubNameView, 0);
                }
            }, 400);
        }
    }

    public void setGender(int gender) {
        // Codes map to child positions: 1 selects child 0 and 2 selects child 1. Any other code
        // keeps the current selection.
        if (gender == 1 || gender == 2) {
            View view = aubGenderView.getChildAt(gender - 1);
            aubGenderView.check(view.getId());
        }
    }

    public Long getBirthday() {
        return this.birthday;
    }

    public void setNexClickListener(UserInfoGuidanceActivity.CompleteClickListener nexClickListener) {
        this.nextClickListener = nexClickListener;
    }

    public EditText getNickNameEditText() {
        return aubNameView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_userinfo_step1, container, false);
        ButterKnife.bind(this, v);
        // Registered before the arguments are applied, so the check made by setGender also updates
        // the icon.
        aubGenderView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = group.findViewById(checkedId);
                int idx = group.indexOfChild(radioButton);
                aubGenderIconView.setImageResource(genderIcons[idx]);
            }
        });

        Bundle bundle = getArguments();
        if (null != bundle) {
            setName(bundle.getString(PARAM_NICK_NAME));
            // A missing gender argument falls back to 1, which selects the first radio button.
            setGender(bundle.getInt(PARAM_GENDER, 1));
        }

        // A saved birthday, when present, overrides nothing else and is shown formatted, for
        // example as 1990-01-01.
        Long userBirthday = mPf.getUserBirthday();
        if(userBirthday != null){
            birthday = userBirthday;
            aubBirthdayView.setText(birthdayFormat.format(new Date(birthday)));
        }

        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.aub_birthday_view, R.id.aub_next_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aub_birthday_view:
                // The picker and its callback are built on the first tap and reused afterwards.
                if (datePicker == null) {
                    datePicker = new UDatePicker(getActivity());
                    datePicker.setOnSelectorDate(new UDatePicker.OnSelectorDate() {
                        @Override
                        public void onSelector(int year, int month, int day) {
                            Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.YEAR, year);
                            // The picker reports months from 1, while Calendar months start at 0.
                            // For example, onSelector(1995, 3, 8) sets MONTH to 2, and the row
                            // shows 1995-03-08. The time of day keeps the current clock time
                            // because only the date fields are set.
                            cal.set(Calendar.MONTH, month - 1);
                            cal.set(Calendar.DAY_OF_MONTH, day);

                            birthday = cal.getTimeInMillis();
                            aubBirthdayView.setText(birthdayFormat.format(new Date(birthday)));
                        }
                    });
                }
                // The isShow check keeps a second tap from reopening a visible picker.
                if (!datePicker.isShow()) {
                    Calendar calendar = Calendar.getInstance();
                    // The picker always opens at 1 January 1990 (month 0), whatever birthday is
                    // already chosen.
                    calendar.set(1990, 0, 1);
                    datePicker.onShow("选择生日", calendar.getTimeInMillis());
                }
                break;
            case R.id.aub_next_button:
                if (nextClickListener != null) {
                    // Passes 0 with null data; the third step sends 2 through the same listener
                    // type.
                    nextClickListener.onClick(0, null);
                }
                break;
        }
    }
}
