/*
 * Shows one user's profile: avatar, name, description, location, a dynamic text and a group of
 * labels. navigate packs a user id and an editable flag into the Intent, and onCreate reads them
 * back. onCreate then binds the views, injects the presenter and, only when editable is set, shows
 * an edit tool button that opens UserEditingActivity. The profile is reloaded through the
 * presenter on every onResume. showUserBaseInfo and showLabels are the IUserInfoActivity callbacks
 * that fill the views.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerUserInfoActivityComponent;
import com.velnevia.miaolegebi.presentation.module.UserInfoActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IUserInfoActivity;
import com.velnevia.miaolegebi.presentation.view.widget.LabelGroup;

import javax.inject.Inject;

import uoko.android.img.lib.imageloader.ImageDisplayOptions;
import uoko.android.img.lib.preview.UltraImageView;

public class UserInfoActivity extends NormalTitleActivity implements IUserInfoActivity {

    /**
     * These Intent extra keys are shared by navigate and onCreate, so they must stay in step.
     */
    private static final String PARAMS_USERID = "userId";
    private static final String PARAMS_EDITABLE = "editable";
    @Bind(R.id.user_avatar_iv)
    UltraImageView userPhotoView;
    @Bind(R.id.user_name_view)
    TextView userNameView;
    @Bind(R.id.user_desc_view)
    TextView userDescView;
    @Bind(R.id.user_location_view)
    TextView userLocationView;
    @Bind(R.id.user_company_view)
    TextView userCompanyView;
    @Bind(R.id.user_dynamic_view)
    TextView userDynamicView;
    @Bind(R.id.user_label_group)
    LabelGroup userLabelGroup;
    @Inject
    IUserInfoActivityPresenter userInfoActivityPresenter;
    /**
     * Set to -1 when the Intent carries no user id, and that value is then passed unchanged to
     * loadUserInfo.
     */
    long userId;
    boolean editable;

    public static void navigate(Context context, long userId, boolean editable) {
        Intent i = new Intent(context, UserInfoActivity.class);
        i.putExtra(PARAMS_USERID, userId);
        i.putExtra(PARAMS_EDITABLE, editable);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading the extras before any view work makes userId and editable ready for the tool
        // button and for onResume.
        userId = getIntent().getLongExtra(PARAMS_USERID, -1);
        editable = getIntent().getBooleanExtra(PARAMS_EDITABLE, false);

        // The content view must be set before ButterKnife.bind, which looks the fields up in it.
        // The injection that follows must finish before onResume, which uses the presenter.
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // 注入
        DaggerUserInfoActivityComponent.builder()
                .userInfoActivityModule(new UserInfoActivityModule(this, this))
                .userRepositoryComponent(DaggerUserRepositoryComponent.builder()
                        .userRepositoryModule(new UserRepositoryModule(getApplication()))
                        .build())
                .build().inject(this);

        setTitleText("用户信息");

        // editable defaults to false, so an Intent without the flag gives a read-only screen with
        // no tool button.
        if (editable) {
            setToolText(R.string.edit);
            setToolClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEditingActivity.navigate(mActivity, userId);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume and not only on create, so returning from UserEditingActivity loads
        // the profile again and shows the edits.
        userInfoActivityPresenter.loadUserInfo(userId);
    }

    @Override
    public void showUserBaseInfo(String... baseInfo) {
        // The array is positional: 0 avatar source, 1 name, 2 description, 3 location, 4 dynamic
        // text. A null or empty array leaves the views untouched.
        if (baseInfo != null && baseInfo.length > 0) {
            // Loads the avatar cropped to a circle and shows the default photo both while loading
            // and on error.
            ImageDisplayOptions photoOption = ImageDisplayOptions.builder()
                    .withHolder(R.mipmap.ic_photo_default)
                    .withError(R.mipmap.ic_photo_default)
                    .withImageTransform(new ImageDisplayOptions.CircleTransform());
            userPhotoView.display(baseInfo[0], photoOption);
            userNameView.setText(baseInfo[1]);
            // The user's name replaces the fixed title set in onCreate.
            setTitleText(baseInfo[1]);
            userDescView.setText(baseInfo[2]);
            // The description and location views are only ever made visible here and never hidden
            // again. An empty value therefore keeps whatever visibility the layout or an earlier
            // call gave them.
            if (!TextUtils.isEmpty(baseInfo[2])) {
                userDescView.setVisibility(View.VISIBLE);
                userDescView.setText(baseInfo[2]);
            }
            if (!TextUtils.isEmpty(baseInfo[3])) {
                userLocationView.setVisibility(View.VISIBLE);
                userLocationView.setText(baseInfo[3]);
            }
            userDynamicView.setText(baseInfo[4]);
        }
    }

    @Override
    public void showLabels(String... labels) {
        // Hands the labels straight to the group; nothing here checks for null or empty input.
        userLabelGroup.setLabels(labels, false);
    }
}
