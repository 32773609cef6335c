package com.velnevia.miaolegebi.presentation.presenter;

import com.velnevia.miaolegebi.UserPublicProfileModel;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserCenterFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IUserCenterFragment;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;

import io.swagger.client.SwaggerApiException;

/**
 * Presenter for the user centre fragment: the logged-in user's profile from the server, or the
 * login entry when logged out, and the login check, delegated to the repository.
 */
public class UserFragmentPresenter implements IUserCenterFragmentPresenter {

  IUserCenterFragment fragment;
  IUserRepository userRepository;

  public UserFragmentPresenter(IUserCenterFragment fragment, IUserRepository userRepository) {
    this.fragment = fragment;
    this.userRepository = userRepository;
  }

  @Override
  public void refresh() {
    if (!userRepository.checkLogin()) {
      fragment.showGo2Login(true);
      return;
    }
    // -1 asks for the logged-in user's own profile.
    userRepository.getUserInfo(-1L).subscribe(new SwaggerSubscriber<UserPublicProfileModel>() {
      @Override
      protected void onError(SwaggerApiException ex) {
      }

      @Override
      public void onNext(UserPublicProfileModel user) {
        fragment.showUserInfo(user.getGender() == null ? 0 : user.getGender(), user.getAvatar(),
            user.getNickname(), user.getSignature());
      }
    });
  }


  @Override
  public boolean checkLogin() {
    return userRepository.checkLogin();
  }
}
