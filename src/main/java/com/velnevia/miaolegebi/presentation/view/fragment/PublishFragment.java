/*
 * Shows two publish buttons that slide in each time the fragment resumes, and after a login check
 * animates and opens a publish or profile-guidance screen. onCreate injects the presenter,
 * onCreateView binds the views, and onResume hides both layouts and runs slideIn. A click first
 * asks presenter.checkLogin, and when that fails the user is sent to login. Otherwise the tapped
 * layout zooms in while the other zooms out, and the zoom-in's end callback hides both layouts and
 * navigates.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerPublishFragmentComponent;
import com.velnevia.miaolegebi.presentation.module.PublishFragmentModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IPublishFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.LoginActivity;
import com.velnevia.miaolegebi.presentation.view.activity.PublishRoomActivity;
import com.velnevia.miaolegebi.presentation.view.activity.PublishWantedActivity;
import com.velnevia.miaolegebi.presentation.view.activity.UserInfoGuidanceActivity;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IPublishFragment;
import com.velnevia.miaolegebi.ui.widget.BaseFragment;
import com.velnevia.miaolegebi.util.AnimFactory;

import javax.inject.Inject;

public class PublishFragment extends BaseFragment implements IPublishFragment {

    @Inject
    IPublishFragmentPresenter presenter;

    @Bind(R.id.publish_house_button)
    ImageView publishHouseButton;
    @Bind(R.id.publish_wanted_button)
    ImageView publishRoomieButton;
    @Bind(R.id.publish_house_layout)
    View publishHouseButtonLayout;
    @Bind(R.id.publish_wanted_layout)
    View publishRoomieButtonLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate and needs getActivity() to be non-null, since its
        // application is passed to the repository module.
        DaggerPublishFragmentComponent.builder()
                .publishFragmentModule(new PublishFragmentModule(this))
                .userRepositoryComponent(DaggerUserRepositoryComponent.builder()
                        .userRepositoryModule(new UserRepositoryModule(getActivity().getApplication()))
                        .build())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_publish, container, false);
        ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    @OnClick({R.id.publish_house_button, R.id.publish_wanted_button})
    public void onClick(final View v) {
        if (presenter.checkLogin()) {
            if (v.getId() == R.id.publish_house_button) {
                // Only the zoom-in on the tapped layout has a listener, so navigation happens in
                // its end callback and not right after the click; the other layout zooms out with
                // no listener.
                AnimFactory.startPuButtonZoomInAnim(publishHouseButtonLayout, new AnimFactory.IAnimEndListener() {
                    @Override
                    public void onEnd(Animation animation, View view) {
                        publishHouseButtonLayout.setVisibility(View.INVISIBLE);
                        publishRoomieButtonLayout.setVisibility(View.INVISIBLE);
                        // When mPf.getUserFillProfile() is true, the guidance screen opens instead
                        // of the publish screen. It gets the nickname, the gender as an int, and 1
                        // for this button, where the wanted button passes 2.
                        if (mPf.getUserFillProfile()) {
                            UserInfoGuidanceActivity.navigate(getActivity(), mPf.getUserNickName(), mPf.getUserGender().intValue(), 1);
                        } else {
                            PublishRoomActivity.navigate(getActivity(), null, null, 2);
                        }
                    }
                });
                AnimFactory.startPuButtonZoomOutAnim(publishRoomieButtonLayout, null);
            } else if (v.getId() == R.id.publish_wanted_button) {
                AnimFactory.startPuButtonZoomInAnim(publishRoomieButtonLayout, new AnimFactory.IAnimEndListener() {
                    @Override
                    public void onEnd(Animation animation, View view) {
                        publishHouseButtonLayout.setVisibility(View.INVISIBLE);
                        publishRoomieButtonLayout.setVisibility(View.INVISIBLE);
                        if (mPf.getUserFillProfile()) {
                            UserInfoGuidanceActivity.navigate(getActivity(), mPf.getUserNickName(), mPf.getUserGender().intValue(), 2);
                        } else {
                            PublishWantedActivity.navigate(getActivity(), null, 2);
                        }
                    }
                });
                AnimFactory.startPuButtonZoomOutAnim(publishHouseButtonLayout, null);
            }

        } else {
            gotoLogin();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the four bound fields, which is why slideIn and its delayed runnable test
        // them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both layouts start hidden, also after returning from a screen the click opened with them
        // left invisible. slideIn then shows the house layout at once and the other only when its
        // delay fires.
        publishHouseButtonLayout.setVisibility(View.INVISIBLE);
        publishRoomieButtonLayout.setVisibility(View.INVISIBLE);
        slideIn();
    }

    @Override
    public void gotoLogin() {
        LoginActivity.navigate(getActivity());
    }

    @Override
    public void slideIn() {
        // Does nothing if the views are unbound.
        if (publishHouseButtonLayout != null && publishRoomieButtonLayout != null) {
            publishHouseButtonLayout.setVisibility(View.VISIBLE);
            AnimFactory.startPuButtonSlideInAnim(publishHouseButtonLayout);
            // A Handler built with no arguments posts to the calling thread's looper, here the
            // main thread, and the second layout starts 25 ms after the first, so the two slide in
            // staggered.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This is checked again because onDestroyView may have unbound the views
                    // during the 25 ms delay.
                    if (publishRoomieButtonLayout != null) {
                        publishRoomieButtonLayout.setVisibility(View.VISIBLE);
                        AnimFactory.startPuButtonSlideInAnim(publishRoomieButtonLayout);
                    }
                }
            }, 25L);
        }
    }
}
