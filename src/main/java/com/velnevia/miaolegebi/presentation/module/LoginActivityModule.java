/*
 * Dagger module for the login screen. It holds the view and Context given at construction and
 * offers both as bindings. It builds the WeChat API object from the injected Context, and builds
 * the login presenter from the view, a user repository, that API object and a preference operator.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.LoginActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILoginActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ILoginActivity;

import dagger.Provides;

@dagger.Module
public class LoginActivityModule {
    private Context context;
    private ILoginActivity activity;

    public LoginActivityModule(ILoginActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }
    @Provides
    ILoginActivity provideActivity() {
        return activity;
    }

    @Provides
    IWXAPI provideWXAPI(Context cxt) {
        // Runs on each request for IWXAPI. It passes the injected Context, the fixed app id string
        // and true to the SDK factory.
        IWXAPI api = WXAPIFactory.createWXAPI(cxt, "YOUR_WECHAT_APP_ID", true);
        return api;
    }

    @Provides
    ILoginActivityPresenter providePresenter(ILoginActivity activity, IUserRepository repository, IWXAPI wxapi
            , IPreferenceOperator preferenceOperator) {
        return new LoginActivityPresenter(activity, repository, wxapi, preferenceOperator);
    }

}
