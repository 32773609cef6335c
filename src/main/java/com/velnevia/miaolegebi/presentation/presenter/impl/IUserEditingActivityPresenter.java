/*
 * Presenter contract for a profile editor. It loads a user by id and sets each field with its own
 * call. It reads back the birth date, the industry index and four string sets, then pushes the
 * changes with updateUserInfo.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

public interface IUserEditingActivityPresenter {

    void loadUserInfo(long userId);

    void setUserPhoto(String newPhoto);

    void setNickName(String nickName);

    /**
     * Varargs, so callers may pass any number of city strings, including none.
     */
    void setCity(String... city);

    void setGender(int gender);

    void setBirthDate(long birthDate);

    /**
     * Returns a boxed Long, so the result may be null.
     */
    Long getBirthDate();

    void setIndustry(int industryIndex);

    int getIndustryIndex();

    void setMotto(String motto);

    void setLabels(int type, int[] ids);

    String[] getHobLabelSet();

    String[] getHabLabelSet();

    String[] getPerLabelSet();

    String[] getIndustrySet();

    void updateUserInfo();

    void checkAndRequestPermission();
}
