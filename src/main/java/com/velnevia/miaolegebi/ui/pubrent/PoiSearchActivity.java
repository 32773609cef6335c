/*
 * Lets the user pick a place from search suggestions. Each edit of the input box sends the trimmed
 * text to ApiPubrent.searchLocation, together with the city shown on the city button. The returned
 * suggestions replace the rows of the list. Tapping a row returns that BaiduPoi under "_poi" with
 * RESULT_OK, and the cancel button closes without setting a result. Callers start it with
 * navigateForResult and read the pick in onActivityResult.
 */
package com.velnevia.miaolegebi.ui.pubrent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.api.GeBiTaskCallback;
import com.velnevia.miaolegebi.data.webapi.entity.BaiduPoi;
import com.velnevia.miaolegebi.presentation.view.widget.CityButton;
import com.velnevia.miaolegebi.ui.BaseActivity;
import com.velnevia.miaolegebi.ui.widget.ObjectAdapter;
import com.velnevia.miaolegebi.ui.widget.UEditText;

import java.util.List;

import org.zw.android.framework.ioc.InjectCore;
import org.zw.android.framework.ioc.InjectLayout;
import org.zw.android.framework.ioc.InjectView;
import org.zw.android.framework.util.StringUtils;
import org.zw.android.framework.util.Util;

public class PoiSearchActivity extends BaseActivity {
	
	@Bind(R.id.bnt_city) CityButton bntcity;
	@Bind(R.id.list_view) ListView listView;
	@Bind(R.id.ed_input_name) UEditText inputKey;
	@Bind(R.id.inverse_dialog) ProgressBar mDialog;

	PoiAdapter mAdapter;
	GeBiTaskCallback callback;
	
	/**
	 * Default city for searches. onCreate replaces it with the city button's name, which
	 * searchLocation then gives the 市 suffix if missing.
	 */
	String region= "成都";
	Handler mHandler = new Handler();
	
	/**
	 * "_text" pre-fills the input box and "_type" picks the hint: 0 asks for a community name and
	 * 1 for a target area. Any other value keeps the layout's own hint.
	 */
	public static void navigateForResult(Activity activity, String text, int type, int requestCode) {
		Intent intent = new Intent(activity,  PoiSearchActivity.class);
		intent.putExtra("_text", text);
		intent.putExtra("_type", type);
		activity.startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_publish_rent_select_community_layout);
		ButterKnife.bind(this);
		
		
		String text = getIntent().getStringExtra("_text");
		int type = getIntent().getIntExtra("_type", 0);
		// The text watcher is attached only after this pre-fill, so the initial text starts no
		// search; only later edits do.
		if(text != null) {
			inputKey.setText(text);
			inputKey.setSelection(text.length());
		}
		
		if(type == 0) {
			inputKey.setHint("请输入小区名字");
		} else if(type == 1) {
			inputKey.setHint("请输入目标区域");
		}
		
		region = bntcity.getCityName();
		
		callback = new GeBiTaskCallback(this) {
			@SuppressWarnings("unchecked")
			@Override
			public void dispose(int what, int arg1, int arg2, Object obj) {
				// Any other code, including MSG_ERROR_RESPONSE, is ignored, so a failed search
				// leaves the earlier rows on screen.
				if(what == MSG_SEARCH_BAIDU_POI_SUCCEED) {
					List<BaiduPoi> result = (List<BaiduPoi>)obj;
					// Clearing before loading makes each response replace the previous suggestions
					// instead of adding to them.
					mAdapter.onClear();
					mAdapter.loadData(result);
				}
			}
			@Override
			public void onStart() {
				mDialog.setVisibility(View.VISIBLE);
			}
			@Override
			public void onCompleted() {
				mDialog.setVisibility(View.INVISIBLE);
			}
		};
		callback.setShowProgress(false);
		inputKey.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				String key = s.toString().trim();
				// Blank or whitespace-only input sends no request and leaves the list unchanged.
				if(!StringUtils.isEmpty(key)) {
					ApiPubrent.defaultApi().searchLocation(key, region, callback);
				}
			}
		});
		
		// dispose uses mAdapter, which is set here in onCreate before any text edit can occur.
		mAdapter = new PoiAdapter(this);
		listView.setAdapter(mAdapter);
		
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Util.showVirtualKeyPad(mActivity);
			}
		}, 300);
	}
	
	@InjectLayout(layout = R.layout.item_baidu_poi_layout)
	private class PoiViewHolder{
		@InjectView(id = R.id.item_name) TextView name;
		@InjectView(id = R.id.item_des) TextView desc;
	}
	
	private class PoiAdapter extends ObjectAdapter<BaiduPoi> {

		public PoiAdapter(Context context) {
			super(context);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated by InjectCore from PoiViewHolder's layout. A reused row gets
			// its holder back from the view's tag.
			PoiViewHolder holder = null;
			if (convertView == null) {
				holder = new PoiViewHolder();
				convertView = InjectCore.injectOriginalObject(holder);
			} else {
				holder = (PoiViewHolder) convertView.getTag();
			}
			final BaiduPoi item = (BaiduPoi)getItem(position);
			holder.name.setText(item.getName());
			// The description reads city-district-name, or city-name when the district is empty; a
			// place X in district D of city C shows "C-D-X".
			if(!StringUtils.isEmpty(item.getDistrict())) {
				holder.desc.setText(item.getCity() + "-" + item.getDistrict() + "-" + item.getName());
			} else {
				holder.desc.setText(item.getCity() + "-" + item.getName());
			}
			// The listener is set again on every bind, so a reused row returns the item now at its
			// position rather than an earlier one.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Util.hideVirtualKeyPad(mActivity);
					Intent data = new Intent();
					data.putExtra("_poi", item);
					setResult(RESULT_OK, data);
					finish();
				}
			});
			return convertView;
		}
	}

	@OnClick(R.id.bnt_search_community_cancel) 
	public void onClick(View v) {
		finish();
	}
	
}
