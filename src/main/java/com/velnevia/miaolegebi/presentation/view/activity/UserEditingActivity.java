/*
 * Screen for editing one user's profile, whose id arrives as a long Intent extra and is handed to
 * an injected presenter that holds the data. The activity is the presenter's view: showBaseInfo
 * and showLabels fill the widgets, and each edit goes back through a presenter setter. Edits
 * arrive two ways: pickers started for a result and routed by request code in onActivityResult,
 * and in-place dialogs built on first click and reused. A changed flag, set by edits and cleared
 * by updateUserInfoComplete, decides whether back asks for confirmation. Photo picking starts with
 * a permission check; the permission result is passed to AndPermission, which calls the annotated
 * granted or denied method.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerUserEditingActivityComponent;
import com.velnevia.miaolegebi.presentation.module.UserEditingActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserEditingActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.CityPickerActivity;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IUserEditingActivity;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ListPickerActivity;
import com.velnevia.miaolegebi.presentation.view.activity.impl.TextInputActivity;
import com.velnevia.miaolegebi.presentation.view.widget.LabelGroup;
import com.velnevia.miaolegebi.presentation.view.widget.MiaoToast;
import com.velnevia.miaolegebi.presentation.view.widget.StripeView;
import com.velnevia.miaolegebi.ui.widget.UDatePicker;
import com.velnevia.miaolegebi.ui.widget.UItemCloudDialog;
import com.velnevia.miaolegebi.ui.widget.UItemSelectorDialog;
import com.velnevia.miaolegebi.ui.widget.USingleLooViewDialog;
import com.velnevia.miaolegebi.util.UImgUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import uoko.android.img.lib.preview.UltraImageView;

public class UserEditingActivity extends NormalTitleActivity implements IUserEditingActivity {

    /**
     * Intent extra key written by createNavigateIntent and read in onCreate; if the extra is
     * absent, onCreate falls back to -1.
     */
    private static final String PARAMS_USER_ID = "USER_ID";

    /**
     * Request codes for activities started for a result; onActivityResult switches on them, so
     * each must differ from the others and from UImgUtils.REQUEST_SELECT_IMAGE.
     */
    private static final int REQUEST_MOTTO = 17;
    private static final int REQUEST_PROFESSION = 19;
    private static final int REQUEST_CITY = 20;
    private static final int REQUEST_NICKNAME = 21;

    /**
     * These codes do not follow the label kind numbers: in onActivityResult, REQUEST_PER_LABELS
     * gives kind 1, REQUEST_HOB_LABELS (34) gives kind 3 and REQUEST_HAB_LABELS (35) gives kind 2.
     */
    private static final int REQUEST_PER_LABELS = 33;
    private static final int REQUEST_HOB_LABELS = 34;
    private static final int REQUEST_HAB_LABELS = 35;

    @Inject IUserEditingActivityPresenter mPresenter;

    // 性别选择框
    private USingleLooViewDialog mGenderDialog;

    /**
     * Built on the first birthdate click and reused, so its date listener is attached only once.
     */
    private UDatePicker datePicker;

    /**
     * One tag-cloud dialog per label kind, each built lazily and keeping the label set it was
     * given when first created.
     */
    private UItemCloudDialog personTag;
    private UItemCloudDialog habitTag;
    private UItemCloudDialog hobbyTag;

    /**
     * Fields have package access so UserEditingActivity$$ViewBinder can assign them directly
     * during ButterKnife.bind in onCreate.
     */
    @Bind(R.id.edit_user_avatar_iv) UltraImageView photoView;
    @Bind(R.id.nickname_view) StripeView nickNameView;
    @Bind(R.id.gender_view) StripeView genderView;
    @Bind(R.id.birthdate_view) StripeView birthdayView;
    @Bind(R.id.profession_view) StripeView professionView;
    @Bind(R.id.address_view) StripeView addressView;
    @Bind(R.id.motto_view) StripeView mottoView;
    @Bind(R.id.per_labels_view) LabelGroup perLabelView;
    @Bind(R.id.hab_labels_view) LabelGroup habLabelView;
    @Bind(R.id.hob_labels_view) LabelGroup hobLabelView;

    /**
     * Callers that need the Intent itself, for example to start the screen for a result, use
     * createNavigateIntent instead.
     */
    public static void navigate(Context context, long userId) {
        Intent intent = createNavigateIntent(context, userId);
        context.startActivity(intent);
    }

    static Intent createNavigateIntent(Context context, long userId) {
        Intent intent = new Intent(context, UserEditingActivity.class);
        intent.putExtra(PARAMS_USER_ID, userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before anything else uses it; a missing extra gives -1, which is passed on to
        // loadUserInfo unchanged.
        long userId = getIntent().getLongExtra(PARAMS_USER_ID, -1);

        // The layout must be inflated before ButterKnife.bind, which searches it for every bound
        // id.
        setContentView(R.layout.activity_user_editing);

        // Dependency
        DaggerUserEditingActivityComponent
                .builder()
                .userEditingActivityModule(new UserEditingActivityModule(this, this))
                .userRepositoryComponent(
                        DaggerUserRepositoryComponent
                                .builder()
                                .userRepositoryModule(new UserRepositoryModule(getApplication()))
                                .build()
                )
                .build()
                .inject(this);

        // Runs UserEditingActivity$$ViewBinder, filling the @Bind fields and attaching the click
        // listeners; it comes after injection so mPresenter is already set when the listeners and
        // loadUserInfo use it.
        ButterKnife.bind(this);

        setTitleText("修改用户信息");

        // Save only asks the presenter to update; changed stays true until the presenter calls
        // updateUserInfoComplete.
        setToolText(R.string.save);
        setToolClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.updateUserInfo();
            }
        });

        // Called last, after binding, so any view method it leads to finds the widgets assigned.
        mPresenter.loadUserInfo(userId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored entirely. Any OK result sets changed before the switch,
        // even one with an unknown code or a nickname that is then rejected.
        if (resultCode == RESULT_OK) {
            changed = true;
            switch (requestCode) {
                case UImgUtils.REQUEST_SELECT_IMAGE:
                    // The new photo is shown from its local path at once and handed to the
                    // presenter, before anything is saved.
                    String path = UImgUtils.parserImage(data);
                    photoView.displayCircle(path);
                    mPresenter.setUserPhoto(path);
                    break;
                case REQUEST_MOTTO:
                    String motto = data.getStringExtra("data");
                    mPresenter.setMotto(motto);
                    break;
                case REQUEST_PROFESSION:
                    // A missing extra yields -1, which the guard skips, so no industry is set.
                    int professionIndex = data.getIntExtra("data", -1);
                    if (professionIndex > -1) {
                        mPresenter.setIndustry(professionIndex);
                    }
                    break;
                case REQUEST_CITY:
                    String[] cityAbs = data.getStringArrayExtra("data");
                    mPresenter.setCity(cityAbs);
                    break;
                case REQUEST_NICKNAME:
                    String text = data.getStringExtra("data");
                    // Null or empty text is refused with a toast; the old nickname stays, but
                    // changed is already true.
                    if (TextUtils.isEmpty(text)) {
                        Toast.makeText(this, "昵称不能为空！", Toast.LENGTH_SHORT).show();
                    } else {
                        mPresenter.setNickName(text);
                    }
                    break;
                case REQUEST_PER_LABELS:
                    // The array holds indexes into the label set; kind 1 is personality, matching
                    // getLabels.
                    int[] selectedArray = data.getIntArrayExtra("data");
                    mPresenter.setLabels(1, selectedArray);
                    break;
                case REQUEST_HOB_LABELS:
                    int[] hobSelectedArray = data.getIntArrayExtra("data");
                    mPresenter.setLabels(3, hobSelectedArray);
                    break;
                case REQUEST_HAB_LABELS:
                    int[] habSelectedArray = data.getIntArrayExtra("data");
                    mPresenter.setLabels(2, habSelectedArray);
                    break;
            }
        }
    }

    @OnClick({R.id.edit_user_avatar_layout, R.id.edit_user_avatar_iv, R.id.nickname_view, R.id.gender_view, R.id.birthdate_view, R.id.profession_view,
              R.id.address_view, R.id.motto_view, R.id.per_labels_group, R.id.hob_labels_group, R.id.hab_labels_group
             })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_user_avatar_layout:
            case R.id.edit_user_avatar_iv: {
                // The avatar path: the presenter checks permissions, a grant reaches
                // onPermissionGranted, and the chosen image comes back as REQUEST_SELECT_IMAGE.
                mPresenter.checkAndRequestPermission();
            }
            break;
            case R.id.nickname_view:
                // The current nickname is passed as the starting text; the entered value returns
                // under REQUEST_NICKNAME.
                TextInputActivity.navigateResult(UserEditingActivity.this, REQUEST_NICKNAME, "设置昵称", nickNameView.getText(), "快设置你的昵称吧",
                                                 20);
                break;
            case R.id.gender_view:
                // Built on the first tap and reused; the isShow check below keeps a second tap
                // from opening it again while it is visible.
                if (mGenderDialog == null) {
                    mGenderDialog = new USingleLooViewDialog(mActivity, 13);
                    mGenderDialog.setCallback(new USingleLooViewDialog.OnSingleTagCallback() {
                        @Override
                        public void callback(GeBiTagConfig.Tag tag) {
                            // Only SexTag values are applied; any other Tag type is ignored.
                            if (tag instanceof GeBiTagConfig.SexTag) {
                                GeBiTagConfig.SexTag genderTag = (GeBiTagConfig.SexTag) tag;
                                mPresenter.setGender(genderTag.getValue());
                                genderView.setText(genderTag.getName());
                                // The flag is compared with the gender first displayed, so
                                // choosing that gender again does not set changed by itself.
                                changed |= !preGenderStr.equals(genderTag.getName());
                            }
                        }
                    });
                }
                if (!mGenderDialog.isShow()) {
                    mGenderDialog.onShow("设置性别", genderView.getText());
                }
                break;
            case R.id.birthdate_view:
                if (datePicker == null) {
                    datePicker = new UDatePicker(mActivity);
                    datePicker.setOnSelectorDate(new UDatePicker.OnSelectorDate() {
                        @Override
                        public void onSelector(int year, int month, int day) {
                            // The picker's month is 1-based and Calendar's is 0-based, so 1995, 3,
                            // 15 sets MONTH to 2, which is March. Hour, minute, second and
                            // millisecond keep the current clock time, so the stored millis
                            // include the time of day.
                            Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.YEAR, year);
                            cal.set(Calendar.MONTH, month - 1);
                            cal.set(Calendar.DAY_OF_MONTH, day);
                            mPresenter.setBirthDate(cal.getTime().getTime());
                            changed = true;
                        }
                    });
                }
                if (!datePicker.isShow()) {
                    Long birthday = mPresenter.getBirthDate();
                    // With no birthdate yet, the picker opens on 1 January 1990 (month 0 is
                    // January in Calendar), at the current time of day.
                    if (birthday == null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(1990, 0, 1);
                        birthday = calendar.getTimeInMillis();
                    }
                    datePicker.onShow("选择出生年月", birthday);
                }
                break;
            case R.id.profession_view:
                // Preselects the current industry as a one-element array, or nothing when the
                // index is -1 or lower.
                ListPickerActivity.navigateResult(this, REQUEST_PROFESSION, "设置职业",
                                                  mPresenter.getIndustrySet(),
                                                  mPresenter.getIndustryIndex() > -1 ? new int[]{mPresenter.getIndustryIndex()} : new int[]{}, true);
                break;
            case R.id.address_view:
                // No current city is passed; the chosen one returns as a string array under
                // REQUEST_CITY.
                CityPickerActivity.navigateResult(this, REQUEST_CITY);
                break;
            case R.id.motto_view:
                // Works like the nickname picker, with the current motto as starting text and the
                // result under REQUEST_MOTTO.
                TextInputActivity.navigateResult(UserEditingActivity.this, REQUEST_MOTTO, "设置签名", mottoView.getText(), "快设置你的签名吧", 20);
                break;
            case R.id.per_labels_group:
                // The dialog's items are read from the presenter only here; a later change in
                // getPerLabelSet is not seen by this dialog.
                if (personTag == null) {
                    personTag = new UItemCloudDialog(mActivity, mPresenter.getPerLabelSet());
                    personTag.setItemSelectorCallback(new UItemSelectorDialog.OnItemSelectorCallback() {
                        @Override
                        public void callback(String tag, ArrayList<String> tags) {
                            // A null list means nothing was returned and the labels are left
                            // alone; otherwise the chosen names become indexes into the
                            // presenter's set for kind 1.
                            if (tags != null) {
                                mPresenter.setLabels(1, buildIndexes(mPresenter.getPerLabelSet(), tags));
                                changed = true;
                            }
                        }
                    });
                }
                // Preselection comes from the label view: its selected indexes within the set are
                // turned into names, so set {"a","b","c"} with indexes [0,2] gives ["a","c"].
                if (!personTag.isShow()) {
                    personTag.onShow("个性标签",
                                     toStringList(mPresenter.getPerLabelSet(), perLabelView.getSelectedIndexSet(mPresenter.getPerLabelSet())));
                }
                break;
            case R.id.hab_labels_group:
                if (habitTag == null) {
                    habitTag = new UItemCloudDialog(mActivity, mPresenter.getHabLabelSet());
                    habitTag.setItemSelectorCallback(new UItemSelectorDialog.OnItemSelectorCallback() {
                        @Override
                        public void callback(String tag, ArrayList<String> tags) {
                            if (tags != null) {
                                // Same conversion as the personality dialog, stored as kind 2,
                                // habits.
                                mPresenter.setLabels(2, buildIndexes(mPresenter.getHabLabelSet(), tags));
                                changed = true;
                            }
                        }
                    });
                }
                if (!habitTag.isShow()) {
                    habitTag.onShow("个人习惯",
                                    toStringList(mPresenter.getHabLabelSet(), habLabelView.getSelectedIndexSet(mPresenter.getHabLabelSet())));
                }
                break;
            case R.id.hob_labels_group:
                if (hobbyTag == null) {
                    hobbyTag = new UItemCloudDialog(mActivity, mPresenter.getHobLabelSet());
                    hobbyTag.setItemSelectorCallback(new UItemSelectorDialog.OnItemSelectorCallback() {
                        @Override
                        public void callback(String tag, ArrayList<String> tags) {
                            if (tags != null) {
                                // Same conversion again, stored as kind 3, hobbies.
                                mPresenter.setLabels(3, buildIndexes(mPresenter.getHobLabelSet(), tags));
                                changed = true;
                            }
                        }
                    });
                }
                if (!hobbyTag.isShow()) {
                    hobbyTag.onShow("个人爱好",
                                    toStringList(mPresenter.getHobLabelSet(), hobLabelView.getSelectedIndexSet(mPresenter.getHobLabelSet())));
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets AndPermission invoke the @PermissionYes and @PermissionNo
        // methods for PERMISSION_REQUEST_CODE.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * This runs when PERMISSION_REQUEST_CODE is granted. The annotation value must equal the code used when
     * asking.
     */
    @PermissionYes(GeBiConfig.PERMISSION_REQUEST_CODE)
    private void onPermissionGranted() {
        UImgUtils.selectImage(this, true);
    }

    @PermissionNo(GeBiConfig.PERMISSION_REQUEST_CODE)
    private void onPermissionDenied() {
        // A denial only shows a toast; the photo is not picked and nothing asks again.
        Toast.makeText(this, "已拒绝相机使用或相册读取的权限，这将影响使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowPermissionExplainDialog(final Rationale rationale) {
        // Explains why the permission is needed: the positive button continues the pending request
        // through rationale.resume, the negative one abandons it through rationale.cancel, each
        // after dismissing the dialog.
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("没有相机或相册相关权限将不能选取照片，请把权限赐给我吧！")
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
                }).show();
    }

    @Override
    public void finishSelf() {
        // Lets the presenter close the screen; this skips the back confirmation whatever changed
        // holds.
        finish();
    }

    /**
     * Maps each name in target to the first position where res holds an equal string, by linear
     * search; a name absent from res maps to 0. For res {"a","b","c"} and target ["c","z"] the
     * result is [2,0]. A null or empty target gives an empty array without touching res.
     */
    private int[] buildIndexes(String[] res, List<String> target) {
        int[] indexes;
        if (target == null || target.size() == 0) {
            indexes = new int[]{};

        } else {
            indexes = new int[target.size()];
            for (int i = 0; i < target.size(); i++) {
                int value = 0;
                for (int n = 0; n < res.length; n++) {
                    if (res[n].equals(target.get(i))) {
                        value = n;
                        break;
                    }
                }
                indexes[i] = value;
            }
        }
        return indexes;
    }

    /**
     * Turns indexes back into names in the given order, repeating duplicates; every index must be
     * inside res or an ArrayIndexOutOfBoundsException is thrown. Null or empty indexes give a new
     * empty list.
     */
    private List<String> toStringList(String[] res, int[] indexes) {
        List<String> out;

        if (indexes == null || indexes.length == 0) {
            out = new ArrayList<>();

        } else {
            out = new ArrayList<>();
            for (int i: indexes) {
                out.add(res[i]);
            }
        }
        return out;
    }

    /**
     * Set by any OK picker result, a birthdate or label choice, and a gender change. Cleared only
     * by updateUserInfoComplete.
     */
    private boolean changed;// 页面数据变化flag

    @Override
    public void onBackPressed() {
        // With unsaved edits, back opens a confirmation; confirming calls finish directly, and the
        // other button only closes the dialog, keeping the screen and its edits.
        if (changed) {
            new android.app.AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("离开页面将放弃你的修改\n确定要离开么？")
                    .setPositiveButton(
                            "确定离开", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }
                    )
                    .setNegativeButton(
                            "暂不离开", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                    )
                    .show();
        } else {
            // Nothing changed since opening or since the last completed save, so back behaves
            // normally.
            super.onBackPressed();
        }
    }

    @Override
    public String[] getLabels(int tag) {
        // Kinds 1, 2 and 3 are personality, habit and hobby, as in the setLabels calls; any other
        // value returns null.
        return tag == 1
                ? perLabelView.getLabels()
                : tag == 2
                        ? habLabelView.getLabels()
                        : tag == 3
                                ? hobLabelView.getLabels()
                                : null;
    }

    /**
     * Starts as an empty string rather than null, so the equals call in the gender callback cannot
     * fail and the isEmpty test in showBaseInfo works.
     */
    private String preGenderStr = "";

    @Override
    public void showBaseInfo(String photo, String name, String gender, String birth, String profession, String city, String motto) {
        photoView.displayCircle(photo);
        nickNameView.setText(name);
        genderView.setText(gender);
        birthdayView.setText(birth);
        professionView.setText(profession);
        addressView.setText(city);
        mottoView.setText(motto);
        // The baseline is captured on the first call only, so later refreshes do not move it.
        // While the baseline is still empty, each call sets it again; a null gender leaves it
        // empty.
        if (preGenderStr.isEmpty() && gender != null) {
            preGenderStr = gender;
        }
    }

    @Override
    public void showLabels(String[] personality, String[] habit, String[] hobby) {
        habLabelView.setLabels(habit, false);
        hobLabelView.setLabels(hobby, false);
        perLabelView.setLabels(personality, false);
    }

    @Override
    public void showMessage(String message) {
        MiaoToast.show(this, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void updateUserInfoComplete() {
        // After a completed save, back leaves without asking until the next edit sets changed
        // again.
        changed = false;
    }
}
