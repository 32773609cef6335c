package com.velnevia.miaolegebi.presentation.presenter;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserCenterFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IUserCenterFragment;

/**
 * Presenter for the user centre fragment. Only the login check does work, and it is delegated to
 * the repository.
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
  }


  @Override
  public boolean checkLogin() {
    return userRepository.checkLogin();
  }
}
