/*
 * Serves as the publish fragment's presenter. It holds the fragment and user repository passed in
 * and answers checkLogin by forwarding the call to the repository, returning its result unchanged.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IPublishFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IPublishFragment;

public class PublishFragmentPresenter implements IPublishFragmentPresenter {

    IUserRepository userRepository;
    IPublishFragment fragment;

    public PublishFragmentPresenter(IPublishFragment fragment, IUserRepository userRepository) {
        this.userRepository = userRepository;
        this.fragment = fragment;
    }

    @Override
    public boolean checkLogin() {
        return userRepository.checkLogin();
    }

}
