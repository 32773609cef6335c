/*
 * Base class for presenters that keeps the `Context` and creates a preference accessor from it,
 * using a `FavorAdapter` built for `IPreferenceOperator`. Subclasses implement the lifecycle
 * hooks. `clearData` resets every stored user field shown in it.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.content.Context;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;

import java.util.ArrayList;

public abstract class AbstractPresenter<T> {

    protected Context mContext;
    protected IPreferenceOperator mPf;

    public AbstractPresenter(Context mContext) {
        this.mContext = mContext;
        // The preference accessor is created once, in the constructor, so a subclass can use `mPf`
        // in any lifecycle method.
        mPf = new FavorAdapter.Builder(mContext).build().create(IPreferenceOperator.class);
    }

    /**
     * The generic `T` is the type that `onInit` returns. Each subclass chooses it.
     */
    public abstract T onInit();

    public abstract void onResume();

    public abstract void onRelease();

    /**
     * `clearData` is declared `final`, so every subclass resets the same set of fields. It writes
     * a reset value rather than removing each key: strings become `""`, the user id, gender and
     * city code become `-1`, the three tag lists become empty, and the birthday becomes `null`.
     */
    public final void clearData(){
        if (mPf != null) {
            mPf.setUserToken("");
            mPf.setUserId(-1l);
            mPf.setUserPhone("");
            mPf.setUserRCToken("");
            mPf.setUserAvatar("");
            mPf.setUserNickName("");
            mPf.setUserGender(-1);
            mPf.setUserJob("");
            mPf.setUserCityCode(-1l);
            mPf.setPersonalityTags(new ArrayList<>());
            mPf.setHabbitTags(new ArrayList<>());
            mPf.setHobbyTags(new ArrayList<>());
            mPf.setUserBirthday(null);
        }
    }

}
