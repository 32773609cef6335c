/*
 * Shows one room listing as a bundled HTML page in a WebView, with native controls for sharing,
 * collecting and messaging around it. onCreate injects the presenter, reads the room model from
 * the intent or from AppMemoryShared, and shows a waiting dialog. It then builds the action bar
 * and loads the page, passing the room id, user id, base URL and coordinates in the query string.
 * The page calls back through JSMidbody: its load or error callbacks close the waiting dialog, and
 * closing it can show the post-publish guide mask. Collect toggles go through the presenter and
 * come back in changeCollectedStatusCallback, and a result from the leave-message screen can
 * refresh the page's message board.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.RoomPublishModel;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.domain.component.DaggerHouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.HouseRepositoryModule;
import com.velnevia.miaolegebi.im.RongIMHelper;
import com.velnevia.miaolegebi.presentation.component.DaggerHouseDetailActivityComponent;
import com.velnevia.miaolegebi.presentation.module.HouseDetailActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseDetailActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseDetailActivity;
import com.velnevia.miaolegebi.presentation.view.adapter.HouseListAdapter;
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
import org.zw.android.framework.util.StringUtils;

import uoko.lib.UDebug;
import uoko.lib.actionbar.ActionBar;
import uoko.lib.actionbar.ActionDropdownMenu;

public class HouseDetailActivity extends H5Activity implements IHouseDetailActivity {

	private static final String PARAM_ROOM_MODEL = "param_room_model";
	private static final String PARAM_PUBLISH_MODEL = "param_publish_model";
	/**
	 * The positional placeholders are filled in initWebView in this order: room id, user id, root
	 * URL, latitude, longitude.
	 */
	private static final String URL_TEMPLATE = "file:///android_asset/mh5/house_detail.html?roomId=%1$s&userId=%2$s&rootUrl=%3$s&lat=%4$s&lng=%5$s";
	private static final int REQUEST_LEAVE_MESSAGE = 1;

	@Inject
	IHouseDetailActivityPresenter mPresenter;

	private RoomSummaryModel mRoomModel;
	private RoomPublishModel mPublishModel;// 用于显示引导界面
	private WaitingDialog mWaitingDialog;
	private ShareDialog mShareDialog;
	private AfterPublishMaskView mMaskView;
	/**
	 * When this is 1, the guide mask is not shown after the waiting dialog closes.
	 */
	private int enterType;


	@Bind(R.id.house_detail_web_view)
	WebView webView;
	@Bind(R.id.leave_message_button)
	Button leaveMessageButton;
	@Bind(R.id.private_message_button)
	Button privateMessageButton;
	@Bind(R.id.house_detail_distance_layout)
	RoundFrameLayout mDistanceLayout;
	@Bind(R.id.house_detail_distance_tv)
	UTextView mDistanceText;
	@Bind(R.id.house_detail_bottom_layout)
	LinearLayout mBottomLayout;

	/**
	 * This passes no extras, so initParams can only take the room model from AppMemoryShared under
	 * "key_room_mode". onCreate dereferences that model, so it must have been stored before this
	 * call.
	 */
	public static void navigate(Context activity) {
		Intent intent = new Intent(activity, HouseDetailActivity.class);
		activity.startActivity(intent);
	}

	public static void navigate(Context activity, RoomSummaryModel roomModel, RoomPublishModel publishModel, int enterType) {
		Intent intent = new Intent(activity, HouseDetailActivity.class);
		intent.putExtra(PARAM_ROOM_MODEL, roomModel);
		intent.putExtra(PARAM_PUBLISH_MODEL, publishModel);
		// The enter type is written under a literal key. initParams reads it back through mBundle
		// with the same key.
		intent.putExtra("_enter_type",enterType);
		activity.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for REQUEST_LEAVE_MESSAGE is handled. Its boolean "data" extra
		// decides whether the page's refreshMessageBoard script runs.
		if (resultCode == RESULT_OK && requestCode == REQUEST_LEAVE_MESSAGE) {
			boolean needRefreshMessageBoard = data.getBooleanExtra("data", false);
			if (needRefreshMessageBoard) {
				webView.loadUrl("javascript:refreshMessageBoard()");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initParams must run first because initActionBar, initWebView and the distance check
		// below all read mRoomModel. ButterKnife.bind must come before initWebView uses webView.
		initParams();
		setContentView(R.layout.activity_house_detail);
		ButterKnife.bind(this);
		setLeftTitle("房源详情");
		initActionBar();
		initWebView();

		// On the viewer's own listing the distance badge is hidden. INVISIBLE keeps its space in
		// the layout.
		if (mRoomModel.getPublisher() != null && mPf.getUserId() == mRoomModel.getPublisher().getUserId()) {
			mDistanceLayout.setVisibility(View.INVISIBLE);
		} else {
			// The text is built as two lines: the description, or the default label if it is
			// empty, then a newline, then the distance formatted by LocationUtil.mapperDistance.
			mDistanceText.setText(TextUtils.isEmpty(mRoomModel.getDistanceDescription()) ? "距离\n" : (mRoomModel.getDistanceDescription() + "\n"));
			mDistanceText.append(LocationUtil.mapperDistance(mRoomModel.getDistance()));
		}
	}

	private void initParams() {
		// The repository component is built with the Application and handed to the activity
		// component as a dependency. That component then injects mPresenter, with this activity
		// given to its module.
		DaggerHouseDetailActivityComponent.builder()
				.houseDetailActivityModule(new HouseDetailActivityModule(this))
				.houseRepositoryComponent(DaggerHouseRepositoryComponent.builder().houseRepositoryModule(new HouseRepositoryModule(getApplication())).build())
				.build().inject(this);

		mRoomModel = (RoomSummaryModel) getIntent().getSerializableExtra(PARAM_ROOM_MODEL);
        if (mRoomModel == null) {
            // This is the fallback when the intent carries no room model. AppMemoryShared.clear()
            // is called right after the read.
            mRoomModel = (RoomSummaryModel) AppMemoryShared.findObject("key_room_mode");
            AppMemoryShared.clear();
        }

		mPublishModel = (RoomPublishModel) mBundle.findObject(PARAM_PUBLISH_MODEL);
		enterType = mBundle.findInteger("_enter_type");

		// The dialog is shown at once and is closed by the page through dataLoadCompleted or
		// showErrorMessage. On close, the guide mask appears only if a publish model was passed
		// and enterType is not 1.
		mWaitingDialog = WaitingDialog.show(this);
		mWaitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (mPublishModel != null && enterType != 1) {
					initGuideMaskView();
				}
			}
		});
	}

	private void initActionBar() {
		List<ActionBar.NavigationMenu> menus = new ArrayList<>();
		ActionBar.NavigationMenu shareItem = new ActionBar.NavigationMenu();
		shareItem.menuId = R.id.action_share;
		shareItem.text = "分享";
		menus.add(shareItem);

		ActionBar.NavigationMenu collectItem = new ActionBar.NavigationMenu();
		collectItem.menuId = R.id.action_collect;
		// A null collected flag counts as not collected, so the outline icon is shown.
		collectItem.icon = (mRoomModel.getCollected() != null && mRoomModel.getCollected()) ? R.mipmap.ic_favorite_checked : R.mipmap.ic_favorite_normal;
		menus.add(collectItem);

		mActionBar.setRightButton(menus, new ActionDropdownMenu.DropdownListener() {
			@Override
			public void onMenuSelect(ActionBar.NavigationMenu item) {
				int resId = item.menuId;
				if (resId == R.id.action_share) {
					// Sharing first checks hasWxInstalled. The share dialog is created once and
					// reused, and the option picked is passed with mRoomModel to
					// presenter.shareOut.
					if (!hasWxInstalled()){
						MiaoToast.showShort(mActivity,"未安装微信，不能分享");
						return;
					}
					if (mShareDialog == null){
						mShareDialog = new ShareDialog(mActivity);
						mShareDialog.setItemClickListener(new ShareDialog.ItemClickListener() {
							@Override
							public void onClick(View view, int model) {
								mShareDialog.dismiss();
								mPresenter.shareOut(mRoomModel, model);
							}
						});
					}
					if (!mShareDialog.isShowing()) mShareDialog.show();
				} else if (resId == R.id.action_collect) {
					// Collecting needs a login. The request asks for the opposite of the current
					// state, with null treated as false. The local flag only changes in
					// changeCollectedStatusCallback, after the request succeeds.
					if (!mPresenter.loginVerify()) {
						LoginActivity.navigate(HouseDetailActivity.this);
					} else {
						boolean collect = (mRoomModel.getCollected() == null) ? false : mRoomModel.getCollected();
						mPresenter.changeCollected(mRoomModel.getRoomId(), !collect);
					}
				}
			}
		});
	}

	private void initWebView() {
		setWebView(webView);
		long userId = mPf.getUserId();
		// A null room id becomes an empty string, and so does a user id of 0 or less. For example,
		// roomId "12" with userId 0 gives "roomId=12&userId=&rootUrl=…".
		String url = String.format(URL_TEMPLATE,
				(mRoomModel.getRoomId() == null) ? "" : mRoomModel.getRoomId(),
				(userId > 0L) ? userId : "",
				GeBiConfig.BaseUrl,
				LocationUtil.getLatitude(mPf),
				LocationUtil.getLongitude(mPf));
		// The bridge is registered before loadUrl, so the page's scripts can reach it under the
		// name WebViewJavascriptBridge.
		webView.addJavascriptInterface(new JSMidbody(), "WebViewJavascriptBridge");
		webView.loadUrl(url);

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if (newProgress >= 90) {
					if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
					}
				}
			}
		});
	}

	private void initGuideMaskView() {
		// The mask and its click handler are created only once. The click opens WantedListActivity
		// with a fixed filter: distance "-1", a price tag parsed from the publish model's city id
		// with -1, no check-in, and sex "不限".
		if (mMaskView == null) {
			mMaskView = new AfterPublishMaskView(this, 1);
			mMaskView.setOnGuideClickListener(new AfterPublishMaskView.OnGuideClickListener() {
				@Override
				public void onClicked() {
					FilterActivity.FilterParameter param = new FilterActivity.FilterParameter();
					param.distance = "-1";
					param.price = GeBiTagConfig.PriceTag.parserTag(mPublishModel.getCityId(), -1);
					param.checkIn = null;
					param.sex = "不限";
					WantedListActivity.navigate(mActivity, param, enterType);
				}
			});
		}

		FrameLayout contentLayout = (FrameLayout) findViewById(android.R.id.content);
		assert contentLayout != null;

		// The mask is added only when the topmost child of the content frame is not already a
		// mask, so closing the dialog again does not stack copies.
		View topChild = contentLayout.getChildAt(contentLayout.getChildCount() - 1);
		if (!(topChild instanceof AfterPublishMaskView)) {
			contentLayout.addView(mMaskView);
		}
	}

	@OnClick({R.id.leave_message_button, R.id.private_message_button})
	void onClick(View v) {
		switch (v.getId()) {
			case R.id.leave_message_button:
				if (checkLogin()) {
					// A room id and a publisher are both needed. The screen is opened for a
					// result, which onActivityResult handles with REQUEST_LEAVE_MESSAGE.
					if (mRoomModel.getRoomId() != null && mRoomModel.getPublisher() != null) {
						LeaveMessageActivity.navigateForResult(this, REQUEST_LEAVE_MESSAGE, 1, mRoomModel.getRoomId(), mRoomModel.getPublisher().getUserId());
					}
				} else {
					LoginActivity.navigate(this);
				}
				break;
			case R.id.private_message_button:
				if (checkLogin()) {
					// Messaging oneself is refused. The publisher must also pass
					// RongIMHelper.verifyUser, and a false return from chatToUser shows the same
					// "invalid user" text.
					if (mRoomModel.getPublisher() != null && mRoomModel.getPublisher().getUserId() != null) {
						if (mPf.getUserId() == mRoomModel.getPublisher().getUserId()) {
							showText("不能与自己私信");
							return;
						}
					}
					if (!RongIMHelper.verifyUser(mRoomModel.getPublisher())) {
						showText("无效用户");
						return;
					}
					if (!RongIMHelper.defaultHelper().chatToUser(this, mRoomModel.getPublisher()))
						showText("无效用户");
				}
		}
	}

	@Override
	public void changeCollectedStatusCallback(boolean success, String msg, Object data) {
		// On success the local flag is flipped (null becomes true), and the icon inside the
		// collect button is swapped to match. HouseListAdapter.needUpdate is also set. On failure
		// the presenter's message is shown as a toast.
		if (success) {
			boolean collect = (mRoomModel.getCollected() == null) ? false : mRoomModel.getCollected();
			collect = !collect;
			ImageView menuItem = (ImageView) mActionBar.findRightButtonView(R.id.action_collect).findViewById(R.id.menu_item_icon);
			mRoomModel.setCollected(collect);
			menuItem.setImageResource(collect ? R.mipmap.ic_favorite_checked : R.mipmap.ic_favorite_normal);
			HouseListAdapter.needUpdate = true;
		} else {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}

	final class JSMidbody {
		@JavascriptInterface
		public void showLocationInMap(float lng, float lat) {
			// The page passes longitude first, but navigate takes latitude before longitude.
			WebBaiduMapActivity.navigate(HouseDetailActivity.this, "房源位置", "", lat, lng);
		}

		@JavascriptInterface
		public void showHousePhotoAlbum(String[] imgs) {
			// The photo preview always opens at the first image.
			ImagePreviewActivity2.navigate(HouseDetailActivity.this,imgs,0);
		}

		@JavascriptInterface
		public void showErrorMessage(String msg) {
			if (mWaitingDialog.isShowing()) mWaitingDialog.dismiss();
			// The error text is shown only in debug builds and only when it is non-empty. Closing
			// the dialog still runs the mask check set up in initParams.
			if (GeBiConfig.DEBUG && !StringUtils.isEmpty(msg)) {
				Toast.makeText(HouseDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		}

		@JavascriptInterface
		public void dataLoadCompleted() {
			if (mWaitingDialog.isShowing()) mWaitingDialog.dismiss();
		}

		@JavascriptInterface
		public void passJsonData(String json) {
			UDebug.i("JSON", json);
			// Empty JSON is ignored. The page's URL is copied into mRoomModel, which shareOut
			// receives, only when both models have publishers with non-null user ids that are
			// equal. The ids are compared by longValue, not by Long reference.
			if (TextUtils.isEmpty(json)) return;
			Gson gson = new Gson();
			RoomSummaryModel loadedModel = gson.fromJson(json, RoomSummaryModel.class);
			if (loadedModel != null
					&& loadedModel.getPublisher() != null
					&& loadedModel.getPublisher().getUserId() != null
					&& mRoomModel.getPublisher() != null
					&& mRoomModel.getPublisher().getUserId() != null
					&& loadedModel.getPublisher().getUserId().longValue() == mRoomModel.getPublisher().getUserId().longValue()) {
				mRoomModel.setUrl(loadedModel.getUrl());
			}
		}
	}
}
