/*
 * Shows a room-wanted post inside a WebView that loads a bundled HTML page, with native buttons
 * for leaving a message or starting a private chat, and action-bar items for sharing and liking.
 * onCreate injects the presenter, reads the post model from intent extras or from shared memory,
 * binds the views, builds the action bar and loads the page. A waiting dialog opened during setup
 * closes when page progress reaches 90 or when the page calls back through the JSMidbody bridge.
 * The presenter reports like results to onLikeStatusUpdated, which flips the local voted flag and
 * redraws the icon. A result from the leave-message screen can make the page reload its message
 * board through script.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.RoomWantedModel;
import com.velnevia.miaolegebi.RoomwantedPublishModel;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.domain.component.DaggerHouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.HouseRepositoryModule;
import com.velnevia.miaolegebi.im.RongIMHelper;
import com.velnevia.miaolegebi.presentation.component.DaggerWantedDetailActivityComponent;
import com.velnevia.miaolegebi.presentation.module.WantedDetailActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IWantedDetailActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IWantedDetailActivity;
import com.velnevia.miaolegebi.presentation.view.adapter.WantedListAdapter;
import com.velnevia.miaolegebi.presentation.view.widget.AfterPublishMaskView;
import com.velnevia.miaolegebi.presentation.view.widget.MiaoToast;
import com.velnevia.miaolegebi.presentation.view.widget.RoundFrameLayout;
import com.velnevia.miaolegebi.share.ShareDialog;
import com.velnevia.miaolegebi.ui.widget.UTextView;
import com.velnevia.miaolegebi.ui.widget.WaitingDialog;
import com.velnevia.miaolegebi.util.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.zw.android.framework.app.AppMemoryShared;

import uoko.lib.UDebug;
import uoko.lib.actionbar.ActionBar;
import uoko.lib.actionbar.ActionDropdownMenu;

public class WantedDetailActivity extends H5Activity implements IWantedDetailActivity {
    /**
     * Positional arguments are post id, user id, API root, latitude and longitude, in that order,
     * as filled by initWebView.
     */
    private static final String URL_TEMPLATE = "file:///android_asset/mh5/room_wanted_detail.html?id=%1$s&userId=%2$s&rootUrl=%3$s&lat=%4$s&lng=%5$s";

    private static final String PARAM_WANTED_MODEL = "param_wanted_model";
    private static final String PARAM_PUBLISH_MODEL = "param_publish_model";
    /**
     * Passed to LeaveMessageActivity and matched again in onActivityResult.
     */
    private static final int REQUEST_LEAVE_MESSAGE = 1;
    
    /**
     * Passes no extras, so initParams must take the post model from AppMemoryShared under
     * "key_wanted_mode".
     */
    public static void navigate(Context activity) {
        Intent intent = new Intent(activity, WantedDetailActivity.class);
        activity.startActivity(intent);
    }
    
    /**
     * enterType is stored under "_enter_type"; a value of 1 suppresses the guide mask in onCreate,
     * and the value is forwarded to HouseListActivity.
     */
    public static void navigate(Context activity, RoomWantedModel wantedModel, RoomwantedPublishModel publishModel, int enterType) {
        Intent intent = new Intent(activity, WantedDetailActivity.class);
        intent.putExtra(PARAM_WANTED_MODEL, wantedModel);
        intent.putExtra(PARAM_PUBLISH_MODEL, publishModel);
        intent.putExtra("_enter_type", enterType);
        activity.startActivity(intent);
    }

    @Bind(R.id.wanted_detail_web_view)
    WebView webView;
    @Bind(R.id.leave_message_button)
    Button leaveMessageButton;
    @Bind(R.id.private_message_button)
    Button privateMessageButton;
    @Bind(R.id.wanted_detail_distance_layout)
    RoundFrameLayout mDistanceLayout;
    @Bind(R.id.wanted_detail_distance_text)
    UTextView mDistanceText;
    @Bind(R.id.wanted_detail_bottom_layout)
    LinearLayout mBottomLayout;

    private RoomWantedModel mWantedModel;
    private ShareDialog mShareDialog;
    private WaitingDialog mWaitingDialog;
    private RoomwantedPublishModel mPublishModel;
    private AfterPublishMaskView mMaskView;
    private int enterType;

    @Inject
    IWantedDetailActivityPresenter presenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the leave-message request is handled; a missing "data" extra
        // counts as false and the page is left alone.
        if(resultCode == RESULT_OK){
            if (requestCode == REQUEST_LEAVE_MESSAGE) {
                boolean needRefreshMessageBoard = data.getBooleanExtra("data", false);
                if (needRefreshMessageBoard) {
                    webView.loadUrl("javascript:refreshMessageBoard()");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParams must run first because initActionBar, initWebView and the checks below read
        // mWantedModel; ButterKnife.bind must follow setContentView so the view lookups succeed.
        initParams();
        setContentView(R.layout.activity_wanted_detail);
        ButterKnife.bind(this);

        setLeftTitle("求租详情");
        initActionBar();
        initWebView();
        // The guide mask appears only when a publish model was passed and enterType is not 1.
        if (null != mPublishModel && enterType != 1) {
            initGuideMaskView();
        }
        // When the viewer is the publisher the distance badge is hidden, but INVISIBLE keeps its
        // space in the layout.
        if(null != mWantedModel.getPublisher() && (mPf.getUserId() == mWantedModel.getPublisher().getUserId())){
            mDistanceLayout.setVisibility(View.INVISIBLE);
        }else{
            // The badge shows two lines, for example an empty description gives "距离\n" followed by
            // the mapped distance.
            mDistanceText.setText(TextUtils.isEmpty(mWantedModel.getDistanceDescription()) ? "距离\n" : mWantedModel.getDistanceDescription() + "\n");
            mDistanceText.append(LocationUtil.mapperDistance(mWantedModel.getDistance()));
        }
        updateVoted();
    }

    private void initParams() {
        // The component gets this activity as its view through the module and a house repository
        // built on the application, then fills the injected presenter field.
        DaggerWantedDetailActivityComponent.builder()
                .wantedDetailActivityModule(new WantedDetailActivityModule(this))
                .houseRepositoryComponent(
                        DaggerHouseRepositoryComponent.builder()
                                .houseRepositoryModule(new HouseRepositoryModule(getApplication()))
                                .build())
                .build()
                .inject(this);
        
        mWantedModel = (RoomWantedModel) getIntent().getSerializableExtra(PARAM_WANTED_MODEL);
        // The fallback entry is read once and the shared store is cleared straight after, so a
        // later open does not pick it up.
        if (mWantedModel == null) {
            mWantedModel = (RoomWantedModel) AppMemoryShared.findObject("key_wanted_mode");
            AppMemoryShared.clear();
        }
        // The publish model and enter type are read through mBundle under the same keys that
        // navigate writes.
        mPublishModel = (RoomwantedPublishModel) mBundle.findObject(PARAM_PUBLISH_MODEL);
        enterType = mBundle.findInteger("_enter_type");
        // The dialog stays up until page progress or a bridge callback dismisses it.
        mWaitingDialog = WaitingDialog.show(this);
        mWaitingDialog.show();
    }

    private void initActionBar() {
        // Share is a text item; like is an icon item that starts as the dislike icon until
        // updateVoted swaps it.
        List<ActionBar.NavigationMenu> menus = new ArrayList<>();
        ActionBar.NavigationMenu menu = new ActionBar.NavigationMenu();
        menu.menuId = R.id.action_share;
        menu.text = "分享";
        menus.add(menu);
        ActionBar.NavigationMenu menu2 = new ActionBar.NavigationMenu();
        menu2.menuId = R.id.action_like;
        menu2.icon = R.mipmap.ic_menu_dislike;
        menus.add(menu2);

        mActionBar.setRightButton(menus, new ActionDropdownMenu.DropdownListener() {

            @Override
            public void onMenuSelect(ActionBar.NavigationMenu item) {
                if (item.menuId == R.id.action_share) {
                    // When hasWxInstalled returns false only a toast is shown and no share dialog
                    // opens.
                    if (!hasWxInstalled()) {
                        MiaoToast.showShort(mActivity, "本机未安装微信，不能分享");
                    } else {
                        // The dialog is built once and reused; its listener closes it and hands
                        // the chosen share model to the presenter.
                        if (mShareDialog == null) {
                            mShareDialog = new ShareDialog(mActivity);
                            mShareDialog.setItemClickListener(new ShareDialog.ItemClickListener() {

                                @Override
                                public void onClick(View view, final int model) {
                                    mShareDialog.dismiss();
                                    presenter.shareOut(mWantedModel, model);
                                }
                            });
                        }
                        if(!mShareDialog.isShowing()) mShareDialog.show();
                    }
                } else if (item.menuId == R.id.action_like) {
                    if(!presenter.loginVerify()){
                        LoginActivity.navigate(WantedDetailActivity.this);
                    }else{
                        // A null voted flag counts as false, so the request asks for the opposite
                        // state; local state changes only after the presenter reports success.
                        boolean oldVoted = mWantedModel.getVoted() == null ? false : mWantedModel.getVoted();
                        presenter.likeOrDislike(mWantedModel.getId(), !oldVoted);
                    }
                }
            }
        });
    }

    private void initWebView() {
        setWebView(webView);
        long userId = mPf.getUserId();

        // Non-positive ids become empty strings, so a user id of 0 yields "userId=&rootUrl=..." in
        // the URL.
        String url = String.format(URL_TEMPLATE, (mWantedModel.getId() > 0 ? mWantedModel.getId() : ""), (userId > 0 ? userId : ""), GeBiConfig.BaseUrl, LocationUtil.getLatitude(mPf), LocationUtil.getLongitude(mPf));
        // The bridge is registered before loadUrl so page scripts can reach it as
        // WebViewJavascriptBridge.
        webView.addJavascriptInterface(new JSMidbody(), "WebViewJavascriptBridge");
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // isShowing guards against dismissing twice, because the bridge callbacks may
                // already have closed the dialog.
                if (newProgress >= 90 && null != mWaitingDialog && mWaitingDialog.isShowing()) {
                    mWaitingDialog.dismiss();
                }
            }

        });
    }

    private void initGuideMaskView() {
        // The mask view and its listener are created once and kept across calls.
        if (null == mMaskView) {
            mMaskView = new AfterPublishMaskView(this, 0);
            mMaskView.setOnGuideClickListener(new AfterPublishMaskView.OnGuideClickListener() {
                @Override
                public void onClicked() {
                    FilterActivity.FilterParameter parameter=new FilterActivity.FilterParameter();
                    // The guide opens the house list with distance "-1", a price tag parsed from
                    // the publish model's city id with -1, no check-in date, and sex "不限".
                    parameter.distance="-1";
                    parameter.price= GeBiTagConfig.PriceTag.parserTag(mPublishModel.getCityId(),-1);
                    parameter.checkIn=null;
                    parameter.sex= "不限";
                    HouseListActivity.navigate(mActivity,parameter,enterType);
                }
            });
        }

        FrameLayout contentLayout = (FrameLayout) findViewById(android.R.id.content);
        assert contentLayout != null;
        // The mask is added only if the top child of the content root is not already one, so
        // repeated calls do not stack masks.
        View child = contentLayout.getChildAt(contentLayout.getChildCount() - 1);
        if (!(child instanceof AfterPublishMaskView)) {
            contentLayout.addView(mMaskView);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLikeStatusUpdated(boolean isSuccess, String errMsg) {
        if (isSuccess) {
            // The same null-as-false rule as the request is applied here, so the flag ends up
            // matching what was asked for.
            boolean oldVoted = mWantedModel.getVoted() != null ? mWantedModel.getVoted() : false;
            mWantedModel.setVoted(!oldVoted);
            updateVoted();
            // The static adapter flag is raised only after a successful change.
            WantedListAdapter.needUpdate = true;
        } else {
            MiaoToast.showShort(this, errMsg);
        }
    }

    private void updateVoted() {
        // With a null flag the icon keeps whatever initActionBar set, which is the dislike icon.
        if(mWantedModel.getVoted() != null){
        View itemRightView = mActionBar.findRightButtonView(R.id.action_like);
        ImageView imageView = (ImageView) itemRightView.findViewById(R.id.menu_item_icon);
        imageView.setImageResource(mWantedModel.getVoted() ? R.mipmap.ic_menu_like : R.mipmap.ic_menu_dislike);
        }
    }

    @OnClick({R.id.leave_message_button, R.id.private_message_button})
    void onClick(View v) {
        // Both bound buttons arrive here and are told apart by view id.
        switch (v.getId()) {
            case R.id.leave_message_button:
                // Login comes first, then a publisher must exist; the result is matched by
                // REQUEST_LEAVE_MESSAGE in onActivityResult.
                if(!checkLogin()) LoginActivity.navigate(this);
                else if(null == mWantedModel.getPublisher()) showText("无效用户");
                else LeaveMessageActivity.navigateForResult(this, REQUEST_LEAVE_MESSAGE, 2, mWantedModel.getId(), mWantedModel.getPublisher().getUserId());
                break;
            case R.id.private_message_button:
                // When not logged in this branch does nothing; otherwise each check that fails
                // shows a message and stops the rest.
                if(checkLogin()) {
                    if(null != mWantedModel.getPublisher() && mPf.getUserId()==mWantedModel.getPublisher().getUserId()){
                        showText("不能与自己私信");
                        break;
                    }
                    if(!RongIMHelper.verifyUser(mWantedModel.getPublisher())){
                        showText("无效用户");
                        break;
                    }
                    if(!RongIMHelper.defaultHelper().chatToUser(this, mWantedModel.getPublisher())){
                        showText("无效用户");
                    }
                }
                break;
        }
    }

    /**
     * Page scripts call these methods by name through the WebViewJavascriptBridge object
     * registered in initWebView.
     */
    final class JSMidbody {

        @JavascriptInterface
        public void showErrorMessage(String msg) {
            if (mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
            // The error text is shown only in debug builds; otherwise the only effect is closing
            // the dialog.
            if (GeBiConfig.DEBUG) {
                showText(msg);
            }
        }

        @JavascriptInterface
        public void dataLoadCompleted() {
            if (mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
        }

        @JavascriptInterface
        public void showHousePhotoAlbum(String[] imgs) {
            // The preview always opens on the first image.
            ImagePreviewActivity2.navigate(WantedDetailActivity.this, imgs, 0);
        }

        @JavascriptInterface
        public void passJsonData(String json) {
            // The JSON is only logged under the "JSON" tag and not used further.
            UDebug.i("JSON", json);
        }

    }

}
