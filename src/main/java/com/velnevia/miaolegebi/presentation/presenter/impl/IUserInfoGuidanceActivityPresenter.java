/*
 * Presenter contract for the profile guidance screen: read the launch arguments, then submit the
 * whole profile in a single call.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

import java.util.List;

public interface IUserInfoGuidanceActivityPresenter {

    void initArguments();

    /**
     * birthAge is a boxed Long and may be null, unlike the primitive gender and industry values.
     */
    void submit(String nickName, long userId, String photo, int gender, String city, Long birthAge, int industry, String motto,
                String userType, List<String> hobbies, List<String> habits, List<String> personalities);
}
