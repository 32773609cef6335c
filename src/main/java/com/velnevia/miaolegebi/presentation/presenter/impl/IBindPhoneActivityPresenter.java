/*
 * Declares the presenter calls BindPhoneActivity makes from its two buttons. The first requests a
 * validation code for a phone in a given mode. The second either submits a bind with a user id and
 * token, or logs in with a phone and code.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

public interface IBindPhoneActivityPresenter {

    void requestValidateCode(String phone, int mode);

    void submit(long userId, String token, String phone, String code);

    void login(String phone, String code);
}
