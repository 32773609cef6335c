/*
 * Backs the system settings screen by forwarding calls to the user repository. logout returns the
 * result of the repository's logOut, and onResume returns the repository's current login state.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.ISystemSettingActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ISystemSettingActivity;

public class SystemSettingActivityPresenter implements ISystemSettingActivityPresenter{

    IUserRepository userRepository;
    ISystemSettingActivity activity;
    public SystemSettingActivityPresenter(ISystemSettingActivity activity, IUserRepository uRepository) {
        this.userRepository = uRepository;
        this.activity = activity;
    }

    @Override
    public boolean logout() {
        // The boolean is the repository's own result, passed back to the caller unchanged.
        return userRepository.logOut();
    }

    @Override
    public boolean onResume() {
        return userRepository.checkLogin();
    }
}
