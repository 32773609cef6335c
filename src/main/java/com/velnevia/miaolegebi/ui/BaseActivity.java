/*
 * Common base for the app's activities. On creation it wraps the launch intent's extras in mBundle
 * and builds mPf, a Favor-backed preference proxy that later calls read the user id and city code
 * from. A stored user id greater than zero counts as signed in, and that test gates both the login
 * redirects and JPush tagging. Subclasses must call super.onCreate before touching mBundle, mPf,
 * generateIgnoreKey or getCityCode.
 */
package com.velnevia.miaolegebi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.presentation.view.activity.LoginActivity;

import java.util.HashSet;
import java.util.Set;

import org.zw.android.framework.app.AppBundleUtil;
import org.zw.android.framework.app.AppPreferences;
import org.zw.android.framework.util.StringUtils;

public class BaseActivity extends AppCompatActivity {
    public static final String KEY_ENTER_TYPE = "_enter_type";
    protected BaseActivity mActivity;
    protected IPreferenceOperator mPf;
    protected AppBundleUtil mBundle;

    static {
        // Runs once when the class loads and applies process-wide, so vector drawables from
        // resources work in every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = AppBundleUtil.attach(getIntent());
        mActivity = this;
        mPf = new FavorAdapter.Builder(this).build().create(IPreferenceOperator.class);
    }

    public void startActivity(Class<?> clazz) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    public IPreferenceOperator getPf() {
        return mPf;
    }

    /**
     * A stored user id of zero or less sends the user to the login screen instead of nextActivity.
     */
    public void checkLogin(Class<?> nextActivity) {
        IPreferenceOperator opr = new FavorAdapter.Builder(this).build().create(IPreferenceOperator.class);
        if (opr.getUserId() <= 0) {
            startActivity(LoginActivity.class);
        } else {
            startActivity(nextActivity);
        }
    }

    /**
     * Returns false only after it has already launched the login screen, so callers just stop
     * their own work on false.
     */
    public boolean checkLogin() {
        boolean result = true;
        IPreferenceOperator opr = new FavorAdapter.Builder(this).build().create(IPreferenceOperator.class);
        if (opr.getUserId() <= 0) {
            result = false;
            startActivity(LoginActivity.class);
        }
        return result;
    }

    public void showText(String s) {
        if (!StringUtils.isEmpty(s)) {
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tags the device only when push is enabled (the preference defaults to true) and a user is
     * signed in; user id 42 gives the tags "Android" and "42". A stopped push service is resumed
     * afterwards.
     */
    public void setJPushTag() {
        IPreferenceOperator opr = new FavorAdapter.Builder(this).build().create(IPreferenceOperator.class);
        boolean isOpen = AppPreferences.getPreferences().getBoolean(GeBiConfig.KEY_OPEN_JPUSH, true);
        if (isOpen && opr.getUserId() > 0) {
            Set<String> tags = new HashSet<>();
            tags.add("Android");
            tags.add(String.valueOf(opr.getUserId()));
            JPushInterface.setTags(getApplicationContext(),tags,null);
            if(JPushInterface.isPushStopped(this)){
                JPushInterface.resumePush(this);
            }
        }
    }

    /**
     * Trims surrounding whitespace, unlike the TextView overload; a null view yields null.
     */
    public String extractString(EditText editText) {
        return (editText != null) ? editText.getEditableText().toString().trim() : null;
    }

    public String extractString(TextView textView) {
        return (textView != null) ? textView.getText().toString() : null;
    }

    /**
     * Scopes the key to the current user: user id 7 gives "_ignore_7".
     */
    protected String generateIgnoreKey() {
        return "_ignore_" + this.mPf.getUserId();
    }

    public void setJPushOut() {
        JPushInterface.stopPush(this);
    }

    /**
     * A positive stored long is narrowed to int.
     */
    protected int getCityCode() {
        long code= mPf.getCityCode();
        if (code>0){
            return (int)code;
        }else {
            //未设置城市时返回默认城市代码
            return 510100;
        }
    }
}
