/*
 * Drives the user center screen: the profile header, the menu entries and three hint images, with
 * taps routed to other screens. onCreate builds a Dagger component that injects the presenter,
 * then registers with the event bus, and onCreateView inflates the layout and binds the views.
 * Each onResume calls presenter.refresh, runs a one-time house import check and redraws the hints.
 * Hint state lives in the static mUserChange, which queryUserStatus fills and updateHintIcon
 * reads, starting a fetch when it is still null.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.api.GeBiTaskCallback;
import com.velnevia.miaolegebi.api.GeBiUserStatusBean;
import com.velnevia.miaolegebi.data.webapi.entity.StringResult;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerUserCenterFragmentComponent;
import com.velnevia.miaolegebi.presentation.module.UserCenterFragmentModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserCenterFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.HomeActivity;
import com.velnevia.miaolegebi.presentation.view.activity.LoginActivity;
import com.velnevia.miaolegebi.presentation.view.activity.MyFavoriteActivity;
import com.velnevia.miaolegebi.presentation.view.activity.MyPublishActivity;
import com.velnevia.miaolegebi.presentation.view.activity.SystemSettingActivity;
import com.velnevia.miaolegebi.presentation.view.activity.UserInfoActivity;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IUserCenterFragment;
import com.velnevia.miaolegebi.presentation.view.widget.GlideImageView;
import com.velnevia.miaolegebi.ui.BaseActivity;
import com.velnevia.miaolegebi.ui.usercenter.ApiUser;
import com.velnevia.miaolegebi.ui.widget.BaseFragment;
import com.velnevia.miaolegebi.ui.widget.UImportUokoHouseDialog;

import javax.inject.Inject;

import org.zw.android.framework.util.StringUtils;

import uoko.lib.util.UUtils;

public class UserCenterFragment extends BaseFragment implements IUserCenterFragment {
    /**
     * Indexed by sex - 1: index 0 is the male icon for sex 1, index 1 the female icon for sex 2.
     */
    int[] genderIcon = {R.mipmap.ic_sex_male, R.mipmap.ic_sex_female};

    /**
     * Set by inject in onCreate and null before then, so nothing may call it earlier.
     */
    @Inject
    IUserCenterFragmentPresenter presenter;

    /**
     * This and the fields below are null until ButterKnife.bind in onCreateView fills them.
     */
    @Bind(R.id.user_photo_view)
    GlideImageView photoView;
    @Bind(R.id.user_name_view)
    TextView userNameView;
    @Bind(R.id.user_desc_view)
    TextView userDescView;
    @Bind(R.id.user_login_view)
    TextView userLoginView;
    @Bind(R.id.user_published_view)
    TextView userPublishedView;
    @Bind(R.id.user_applied_view)
    TextView userAppliedView;
    @Bind(R.id.user_favorited_view)
    TextView userFavoritedView;
    @Bind(R.id.user_commented_view)
    TextView sysCommentedView;
    @Bind(R.id.user_order_view)
    TextView userOrderView;
    @Bind(R.id.sys_setting_view)
    TextView sysSettingView;

    /**
     * Hint images for the published, commented and order entries; updateHintIcon switches them
     * between VISIBLE and INVISIBLE, so their layout space is kept either way.
     */
    @Bind(R.id.user_published_view_hint)
    ImageView pubHint;
    @Bind(R.id.user_commented_view_hint)
    ImageView commHint;
    @Bind(R.id.user_order_view_hint)
    ImageView bookbHint;

    /**
     * Static, so the last fetched status is shared by every instance and outlives a recreated
     * fragment; null means nothing has been fetched yet, which makes updateHintIcon start a query.
     */
    public static GeBiUserStatusBean mUserChange;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so presenter is already set when the base class
        // runs; getActivity() is non-null here because onCreate follows attachment.
        DaggerUserCenterFragmentComponent.builder()
                .userCenterFragmentModule(new UserCenterFragmentModule(this))
                .userRepositoryComponent(DaggerUserRepositoryComponent.builder()
                        .userRepositoryModule(new UserRepositoryModule(getActivity().getApplication())).build())
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy, so this instance receives bus events from create to
        // destroy.
        EventBus.getBus().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Fills the annotated fields and attaches the click handlers; onResume relies on these
        // views being bound.
        ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    /**
     * Otto calls this for each posted Event while the fragment is registered.
     */
    @Subscribe
    public void eventBus(Event e) {
        // Only tag USER_HINT_STATUS_CHANGE refetches the hint status. Events with any other tag are ignored.
        if (e.getTag() == EventTag.USER_HINT_STATUS_CHANGE) {
            queryUserStatus();
        }
    }

    @Override
    public void onResume() {
        // Refresh comes first, then the house check and the hint redraw; updateHintIcon can use
        // the views because onCreateView runs before onResume.
        presenter.refresh();
        super.onResume();
        queryUokoHouse();
        updateHintIcon();
    }

    // 是否已经检查导入过
    public static boolean mHasCheckImport = false;
    /**
     * Created by the first query reply that gives flag 1 and reused after that, so its import
     * callback is set only once.
     */
    UImportUokoHouseDialog mDialog;

    // 导入房屋
    private void importHouse(final int status) {
        // status is the flag the dialog hands to OnImportCallback, sent along with the stored id,
        // token and phone.
        ApiUser.defaultApi().importUokoHouse(mPf.getUserId(), mPf.getUserToken(), mPf.getUserPhone(), status, new GeBiTaskCallback(getActivity()) {
            @Override
            public void dispose(int what, int arg1, int arg2, Object obj) {
                if (what == MSG_IMPORT_UOKO_HOUSE
                        && status == 1) {
                }
            }
        });
    }

    @OnClick({R.id.user_name_view, R.id.user_desc_view, R.id.user_photo_view,
            R.id.user_published_view, R.id.user_applied_view,
            R.id.user_favorited_view, R.id.user_commented_view,
            R.id.user_login_view, R.id.user_order_view})
    public void onClickReqLogin(View view) {
        // Every tap here is gated. Without login it opens LoginActivity. With login, name,
        // description and photo open UserInfoActivity with -1L and true, published opens
        // MyPublishActivity and favorited opens MyFavoriteActivity, while applied, commented,
        // login and order reach default and do nothing.
        if (presenter.checkLogin()) {
            switch (view.getId()) {
                case R.id.user_name_view:
                case R.id.user_desc_view:
                case R.id.user_photo_view:
                    UserInfoActivity.navigate(getActivity(), -1L, true);
                    break;
                case R.id.user_published_view:
                    //我的发布
                    Log.i("sdfsd", "sdfsdfsdf");
                    MyPublishActivity.navigate(getActivity());
                    break;
                case R.id.user_favorited_view:
                    //我的收藏
                    ((BaseActivity) getActivity()).startActivity(MyFavoriteActivity.class);
                    break;
                default:
                    break;
            }
        } else {
            LoginActivity.navigate(getActivity());
        }
    }

    private void queryUokoHouse() {
        // Skips the request when the user id is zero or negative, or once any instance has handled
        // a reply, since mHasCheckImport is static and this class only ever sets it to true.
        if (mPf.getUserId() <= 0
                || mHasCheckImport) {
            return;
        }

        ApiUser.defaultApi().queryUokoHouse(mPf.getUserId(), mPf.getUserToken(), mPf.getUserPhone(), new GeBiTaskCallback(getActivity(), false) {
            @Override
            public void dispose(int what, int arg1, int arg2, Object obj) {
                if (what == MSG_QUERY_UOKO_HOUSE) {
                    // The reply's data string goes through UUtils.toInt; only a result of 1 opens
                    // the dialog, and any other value just marks the check as done.
                    int flag = UUtils.toInt(((StringResult) obj).getData());
                    if (flag == 1) {
                        if (mDialog == null) {
                            mDialog = new UImportUokoHouseDialog(UserCenterFragment.this.getActivity());
                            // Passes the flag chosen in the dialog straight to importHouse.
                            mDialog.setOnImportCallback(new UImportUokoHouseDialog.OnImportCallback() {
                                @Override
                                public void onImport(int flag) {
                                    importHouse(flag);
                                }
                            });
                        }
                        mDialog.onShow();
                    }
                    // Set for any MSG_QUERY_UOKO_HOUSE response, whether or not the dialog was shown. Other codes
                    // leave it unset, so the next resume asks again.
                    mHasCheckImport = true;
                }
            }
        });
    }

    /*
     * 更新提示图标
     */
    private void updateHintIcon() {
        if (mUserChange != null) {
            // Each flag drives its own image: true makes it VISIBLE, false INVISIBLE.
            pubHint.setVisibility(mUserChange.isHouseStatusChange() ? View.VISIBLE : View.INVISIBLE);
            commHint.setVisibility(mUserChange.isCommentChange() ? View.VISIBLE : View.INVISIBLE);
            bookbHint.setVisibility(mUserChange.isBookChange() ? View.VISIBLE : View.INVISIBLE);

            if (HomeActivity.tabUser != null) {
                // The tab hint is the OR of the three flags, so house change true with comment and
                // book false still shows it, and it hides only when all three are false; tabUser
                // is a static that may be null, hence the check.
                HomeActivity.tabUser.showHintIcon(mUserChange.isHouseStatusChange()
                        || mUserChange.isCommentChange()
                        || mUserChange.isBookChange() ? true : false);
            }
        } else {
            // With no status yet, all hints are hidden and a fetch starts. On a MSG_USER_HINT_STATUS reply the
            // callback stores the result and calls this method again.
            pubHint.setVisibility(View.INVISIBLE);
            commHint.setVisibility(View.INVISIBLE);
            bookbHint.setVisibility(View.INVISIBLE);

            if (HomeActivity.tabUser != null) {
                HomeActivity.tabUser.showHintIcon(false);
            }

            queryUserStatus();
        }
    }

    /**
     * 查询用户状态
     */
    private void queryUserStatus() {
        // The id must be positive and the phone and token non-empty, or nothing is sent and
        // mUserChange and the hints stay as they were.
        long uid = mPf.getUserId();
        String phone = mPf.getUserPhone();
        String token = mPf.getUserToken();
        if (uid > 0
                && !StringUtils.isEmpty(phone)
                && !StringUtils.isEmpty(token)) {
            ApiUser.defaultApi().queryUserHint(uid, token, phone, new GeBiTaskCallback() {
                @Override
                public void dispose(int what, int arg1, int arg2, Object obj) {
                    if (what == MSG_USER_HINT_STATUS) {
                        // Storing the reply before the redraw sends updateHintIcon into its
                        // non-null branch.
                        mUserChange = (GeBiUserStatusBean) obj;
                        updateHintIcon();
                    }
                }
            });
        }
    }

    @OnClick({R.id.sys_setting_view})
    public void onClick(View view) {
        // Only the settings id reaches this method, and it opens SystemSettingActivity with no
        // login check.
        switch (view.getId()) {
            case R.id.sys_setting_view:
                SystemSettingActivity.navigate(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void showGo2Login(boolean login) {
        // true shows the login entry in place of name and description and resets the photo to the
        // default image; false shows name and description and leaves the photo as it is.
        if (login) {
            userNameView.setVisibility(View.GONE);
            userDescView.setVisibility(View.GONE);
            userLoginView.setVisibility(View.VISIBLE);

            photoView.setImageResource(R.mipmap.ic_photo_default);
        } else {
            userNameView.setVisibility(View.VISIBLE);
            userDescView.setVisibility(View.VISIBLE);
            userLoginView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserInfo(int sex, String photo, String name, String desc) {
        // Unlike showGo2Login, this always shows name and description and hides the login entry;
        // for example, sex 2 puts genderIcon[1], the female icon, at the left of the description.
        userNameView.setVisibility(View.VISIBLE);
        userDescView.setVisibility(View.VISIBLE);
        userLoginView.setVisibility(View.GONE);

        photoView.displayCircleImage(photo, R.mipmap.ic_photo_default, R.mipmap.ic_photo_default);
        userNameView.setText(name);
        userDescView.setText(desc);
        // sex 1 or 2 picks genderIcon[sex - 1]; any other value (gender not set) shows no icon.
        userDescView.setCompoundDrawablesWithIntrinsicBounds(sex == 1 || sex == 2 ? genderIcon[sex - 1] : R.color.transparent,
                R.color.transparent, R.color.transparent, R.color.transparent);

        // Refetches the hint status each time user info is shown, so the hints follow the current
        // user.
        queryUserStatus();
    }

    @Override
    public void onDestroy() {
        // Unregistering here ends the bus subscription started in onCreate, so no events reach the
        // instance afterwards.
        super.onDestroy();
        EventBus.getBus().unregister(this);
    }
}
