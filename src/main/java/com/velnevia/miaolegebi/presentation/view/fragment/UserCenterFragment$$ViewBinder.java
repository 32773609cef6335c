/*
 * Connects UserCenterFragment's view fields and click handlers to the views of an inflated layout.
 * bind looks up each id in source, stores the cast view in the matching field of target and, for
 * ten of the views, attaches a click listener that calls back into the fragment. Nine of those go
 * to onClickReqLogin and the settings view goes to onClick. unbind clears the same thirteen
 * fields, so it undoes bind and only makes sense after it.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.GlideImageView;

/**
 * The type parameter lets this binder serve UserCenterFragment or any subclass, since it only
 * touches fields and methods that UserCenterFragment declares.
 */
public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each block overwrites it before use, so each
        // listener lands on the view found just above it.
        View view;
        // findRequiredView throws, naming this field and method, when the layout has no view with
        // this id, so a missing view stops binding instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.user_photo_view, "field 'photoView' and method 'onClickReqLogin'");
        // castView checks the found view against the field's type; the description string is what
        // appears in the error if it is not a GlideImageView.
        target.photoView = finder.<GlideImageView>castView(view, R.id.user_photo_view, "field 'photoView'");
        // The debouncing listener ignores a click that comes right after another, so a quick
        // double tap triggers the handler once; target is final so the anonymous listener can
        // reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReqLogin(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_name_view, "field 'userNameView' and method 'onClickReqLogin'");
        target.userNameView = finder.<TextView>castView(view, R.id.user_name_view, "field 'userNameView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReqLogin(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_desc_view, "field 'userDescView' and method 'onClickReqLogin'");
        target.userDescView = finder.<TextView>castView(view, R.id.user_desc_view, "field 'userDescView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReqLogin(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_login_view, "field 'userLoginView' and method 'onClickReqLogin'");
        target.userLoginView = finder.<TextView>castView(view, R.id.user_login_view, "field 'userLoginView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReqLogin(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_published_view, "field 'userPublishedView' and method 'onClickReqLogin'");
        target.userPublishedView = finder.<TextView>castView(view, R.id.user_published_view, "field 'userPublishedView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReqLogin(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_applied_view, "field 'userAppliedView' and method 'onClickReqLogin'");
        target.userAppliedView = finder.<TextView>castView(view, R.id.user_applied_view, "field 'userAppliedView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReqLogin(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_favorited_view, "field 'userFavoritedView' and method 'onClickReqLogin'");
        target.userFavoritedView = finder.<TextView>castView(view, R.id.user_favorited_view, "field 'userFavoritedView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReqLogin(p0);
            }
        });
        // The id carries a user_ prefix but the view is stored in sysCommentedView, and like the
        // views above it forwards to onClickReqLogin.
        view = finder.findRequiredView(source, R.id.user_commented_view, "field 'sysCommentedView' and method 'onClickReqLogin'");
        target.sysCommentedView = finder.<TextView>castView(view, R.id.user_commented_view, "field 'sysCommentedView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReqLogin(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_order_view, "field 'userOrderView' and method 'onClickReqLogin'");
        target.userOrderView = finder.<TextView>castView(view, R.id.user_order_view, "field 'userOrderView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReqLogin(p0);
            }
        });
        // Only this view is routed to onClick rather than onClickReqLogin, so the fragment handles
        // it apart from the login-gated entries.
        view = finder.findRequiredView(source, R.id.sys_setting_view, "field 'sysSettingView' and method 'onClick'");
        target.sysSettingView = finder.<TextView>castView(view, R.id.sys_setting_view, "field 'sysSettingView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three hint images are only looked up and stored; they get no listener, and the
        // fragment shows or hides them.
        view = finder.findRequiredView(source, R.id.user_published_view_hint, "field 'pubHint'");
        target.pubHint = finder.<ImageView>castView(view, R.id.user_published_view_hint, "field 'pubHint'");
        view = finder.findRequiredView(source, R.id.user_commented_view_hint, "field 'commHint'");
        target.commHint = finder.<ImageView>castView(view, R.id.user_commented_view_hint, "field 'commHint'");
        view = finder.findRequiredView(source, R.id.user_order_view_hint, "field 'bookbHint'");
        target.bookbHint = finder.<ImageView>castView(view, R.id.user_order_view_hint, "field 'bookbHint'");
    }

    @Override
    public void unbind(T target) {
        target.photoView = null;
        target.userNameView = null;
        target.userDescView = null;
        target.userLoginView = null;
        target.userPublishedView = null;
        target.userAppliedView = null;
        target.userFavoritedView = null;
        target.sysCommentedView = null;
        target.userOrderView = null;
        target.sysSettingView = null;
        target.pubHint = null;
        target.commHint = null;
        target.bookbHint = null;
    }
}
