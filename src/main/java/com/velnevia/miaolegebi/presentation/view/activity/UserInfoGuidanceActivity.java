/*
 * Walks a new user through three profile steps in a ViewPager and submits the results. Step one
 * holds name, gender and birthday, step two a city and job, and step three personality, habit and
 * hobby labels. The title icon goes back a step, or leaves on the first step. The tool button and
 * each step's own next callback move forward and submit on the last step. The publish type from
 * the Intent picks the title set and, after a successful submit, which publish screen opens next.
 * The presenter receives the choices through the set...Set methods, which forward them to step two
 * and step three.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerUserInfoGuidanceActivityComponent;
import com.velnevia.miaolegebi.presentation.module.UserInfoGuidanceActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoGuidanceActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IUserInfoGuidanceActivity;
import com.velnevia.miaolegebi.presentation.view.adapter.FragmentAdapter;
import com.velnevia.miaolegebi.presentation.view.fragment.UserInfoGuidanceStep1;
import com.velnevia.miaolegebi.presentation.view.fragment.UserInfoGuidanceStep2;
import com.velnevia.miaolegebi.presentation.view.fragment.UserInfoGuidanceStep3;
import com.velnevia.miaolegebi.presentation.view.widget.MiaoToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserInfoGuidanceActivity extends NormalTitleActivity implements IUserInfoGuidanceActivity {
    static final String PARAM_NAME = "name";
    static final String PARAM_GENDER = "gender";
    static final String PARAM_PUBLISH_TYPE = "pub_type";
    @Inject
    IUserInfoGuidanceActivityPresenter presenter;

    @Bind(R.id.pager_view)
    ViewPager pagerView;

    String initName;

    /**
     * Values above 0 pick the second title array; 1 and 2 also choose the follow-on screen after a
     * successful submit.
     */
    int pubType = -1;

    String[] stepTitles;

    FragmentAdapter fragmentAdapter;

    UserInfoGuidanceStep1 step1;
    UserInfoGuidanceStep2 step2;
    UserInfoGuidanceStep3 step3;

    int initGender;

    public static void navigate(Context context, String name, int gender, int publishType) {
        Intent intent = new Intent(context, UserInfoGuidanceActivity.class);
        intent.putExtra(PARAM_NAME, name);
        intent.putExtra(PARAM_GENDER, gender);
        intent.putExtra(PARAM_PUBLISH_TYPE, publishType);
        context.startActivity(intent);
    }

    public static void navigate(Context context) {
        Intent intent = new Intent(context, UserInfoGuidanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results from started activities to the step currently shown, because the steps
        // launch their own requests through this activity.
        int index = pagerView.getCurrentItem();
        Fragment currentFragment = fragmentAdapter.getItem(index);
        currentFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGender = mBundle.findInteger(PARAM_GENDER);
        initName = mBundle.findString(PARAM_NAME);
        pubType = mBundle.findInteger(PARAM_PUBLISH_TYPE);
        // For example, pubType 1 loads userinfo_guidance_title_2, while 0 or -1 loads
        // userinfo_guidance_title. Whichever array is used needs at least three entries, since
        // indices 0 to 2 are read.
        stepTitles = getResources().getStringArray(
                pubType > 0 ? R.array.userinfo_guidance_title_2 : R.array.userinfo_guidance_title
        );

        setContentView(R.layout.activity_userinfo_guidance);
        ButterKnife.bind(this);
        // Injection must finish before presenter.initArguments runs at the end of onCreate.
        DaggerUserInfoGuidanceActivityComponent.builder()
                .userInfoGuidanceActivityModule(new UserInfoGuidanceActivityModule(this))
                .userRepositoryComponent(DaggerUserRepositoryComponent.builder()
                        .userRepositoryModule(new UserRepositoryModule(getApplication())).build()
                ).build().inject(this);
        setIconDrawable(R.drawable.svg_ic_cross_24dp);
        setTitleText(stepTitles[0]);
        setToolText(R.string.jump_over);
        setToolClickListener(toolClickListener);
        setIconClickListener(backClickListener);
        // With a limit of 2, all three steps stay alive at once, so submitUserInfo can still read
        // what the user entered on pages no longer visible.
        pagerView.setOffscreenPageLimit(2);
        pagerView.addOnPageChangeListener(onPageChangeListener);
        initViewPager();

        // Called last, after initViewPager, because the set...Set callbacks write into step2 and
        // step3, which only exist once the pager is built.
        presenter.initArguments();
    }

    @Override
    public void setProfessionSet(List<IndustryEntity> datas) {
        step2.setProfessionSet(datas);
    }

    @Override
    public void setHobbySet(String[] set) {
        step3.setHobbySet(set);
    }

    @Override
    public void setHabitSet(String[] set) {
        step3.setHabitSet(set);
    }

    @Override
    public void setPersonalitySet(String[] set) {
        step3.setPersonalitySet(set);
    }

    @Override
    public void submitInfoCallback(boolean succeed, String msg) {
        // pubType 1 opens PublishRoomActivity and 2 opens PublishWantedActivity. Any other value
        // just finishes. On failure the screen stays open and shows the message.
        if(succeed) {
            if(pubType == 1) {
                PublishRoomActivity.navigate(mActivity, null,null, 2);
            }else if(pubType == 2) {
                PublishWantedActivity.navigate(mActivity, null,2);
            }
            finish();
        }else {
            MiaoToast.show(this, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Fixes the step order at pager indices 0, 1 and 2, which the listeners below depend on: index
     * < 2 moves forward and index == 2 submits.
     */
    private void initViewPager() {

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());

        step1 = UserInfoGuidanceStep1.newInstance(initName, initGender);
        step2 = new UserInfoGuidanceStep2();
        step3 = new UserInfoGuidanceStep3();

        // All three steps share one callback, which tells them apart by the index it receives.
        step1.setNexClickListener(completeClickListener);
        step2.setNexClickListener(completeClickListener);
        step3.setNexClickListener(completeClickListener);

        fragmentAdapter.addFragment(step1,stepTitles[0]);
        fragmentAdapter.addFragment(step2,stepTitles[1]);
        fragmentAdapter.addFragment(step3, stepTitles[2]);

        pagerView.setAdapter(fragmentAdapter);
    }

    /**
     * Uses the window token of step one's nickname field to close the keyboard when the user
     * leaves the first step.
     */
    private void hideInputMethod() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(step1.getNickNameEditText().getWindowToken(), 0);
    }

    /**
     * Gathers values from all three steps at once. If the entered name is empty, the name passed
     * in through the Intent is used instead. Token, user id and avatar come from mPf rather than
     * from the steps.
     */
    private void submitUserInfo() {
        ArrayList<String> personalitiesLabels = step3.getPersonality();
        ArrayList<String> habitsLabels = step3.getHabit();
        ArrayList<String> hobbiesLabels = step3.getHobby();
        String cityCode = step2.getCityCode();
        int jobIndex = step2.getJobSelectedIndex();
        String name = step1.getName();
        if(TextUtils.isEmpty(name)) {
            name = initName;
        }
        int gender = step1.getGender();
        Long birthday = step1.getBirthday();

        presenter.submit(mPf.getUserToken(), mPf.getUserId(),name, gender, mPf.getUserAvatar(),
                birthday, jobIndex, cityCode, null,
                personalitiesLabels, habitsLabels, hobbiesLabels);
    }

    /**
     * On the first page this leaves the screen; on any other page it goes back one step, for
     * example from step 2 to step 1.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = pagerView.getCurrentItem();
            if(index == 0) {
                onBackPressed();
            }else {
                pagerView.setCurrentItem(index -1);
            }
        }
    };

    /**
     * The "skip" tool moves forward without checking the current step: 0 goes to 1, 1 goes to 2,
     * and on 2 it submits.
     */
    private View.OnClickListener toolClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = pagerView.getCurrentItem();
            if(index < 2) {
                pagerView.setCurrentItem(index + 1);
            }else {
                submitUserInfo();
            }
        }
    };

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            // Runs for swipes as well as for programmatic moves, so the title, icon and tool text
            // always follow the page shown. The cross icon appears only on the first page.
            setTitleText(stepTitles[position]);
            if (position == 0) {
                setIconDrawable(R.drawable.svg_ic_cross_24dp);
            } else {
                setIconDrawable(R.drawable.svg_ic_arrow_left_black_24dp);
            }
            if(position == 0){
                toolButton.setEnabled(true);
                setToolText(R.string.jump_over);
            }else if(position == 1) {
                toolButton.setEnabled(true);
                setToolText(R.string.jump_over);
                // Hiding the keyboard here also covers a swipe away from step one, which the
                // completion callback does not see.
                hideInputMethod();
            }else if(position == 2){
                toolButton.setEnabled(true);
                setToolText(R.string.finish);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    private CompleteClickListener completeClickListener = new CompleteClickListener() {
        @Override
        public void onClick(int index, Object data) {
            // The last step submits. An earlier step sets the next title, advances one page and,
            // when leaving step 0, closes the keyboard.
            if(index == 2) {
                submitUserInfo();
            }else {
                setTitleText(stepTitles[index + 1]);
                pagerView.setCurrentItem(index + 1);
                if(index == 0){
                    hideInputMethod();
                }
            }
        }
    };

    /**
     * index is the pager position of the step raising the event; data is passed along but not read
     * in this activity.
     */
    public interface CompleteClickListener {
        void onClick(int index, Object data);
    }
}
