/*
 * Gathers house or roommate search filters and opens the matching result list. onCreate binds the
 * views, reads the filter type and entry type from the intent, and adds a bottom menu with reset
 * and search actions. initData then fills five tag rows: distance, city prices, check-in time,
 * room type and gender. Picking an area stores three KeyObject values shared with the reset and
 * search handlers. Search reads every row, puts defaults in for empty single-choice rows, packs
 * the values into a FilterParameter, and hands it to HouseListActivity when the type is 0 or to
 * WantedListActivity when it is 1.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.api.GeBiTagConfig.PriceTag;
import com.velnevia.miaolegebi.api.GeBiTagConfig.RoomTypeTag;
import com.velnevia.miaolegebi.api.GeBiTagConfig.Tag;
import com.velnevia.miaolegebi.api.GeBiTagConfig.TagWithValue;
import com.velnevia.miaolegebi.ui.widget.UFilterFlowLayout;
import com.velnevia.miaolegebi.ui.widget.UMetroAndRegionSelector;
import com.velnevia.miaolegebi.ui.widget.UMetroAndRegionSelector.KeyObject;
import com.velnevia.miaolegebi.ui.widget.UMetroAndRegionSelector.OnMetroRegionCallback;
import com.velnevia.miaolegebi.ui.widget.UTextView;
import com.velnevia.miaolegebi.ui.widget.UUserTagSelector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.zw.android.framework.util.DateUtils;

import uoko.lib.util.UUtils;

public class FilterActivity extends NormalTitleActivity implements View.OnClickListener
{

	/**
	 * This key, together with "_enter_type", must match what onCreate reads back through mBundle.
	 */
	private static final String KEY_TYPE = "key_type";

	@Bind(R.id.house_filter_check_in_time_layout)
	UFilterFlowLayout mCheckInTimeLayout;
	@Bind(R.id.house_filter_nearby_layout)
	UFilterFlowLayout mNearbyLayout;
	@Bind(R.id.house_filter_price_layout)
	UFilterFlowLayout mPriceLayout;
	@Bind(R.id.house_filter_room_type_layout)
	UFilterFlowLayout mRoomTypeLayout;
	@Bind(R.id.house_filter_roommate_gender_layout)
	UFilterFlowLayout mRoommateGenderLayout;

	@Bind(R.id.filter_area_tv)
	UTextView mAreaText;
	@Bind(R.id.filter_price_hint_tv)
	UTextView mPriceHintText;
	@Bind(R.id.user_tag_selector)
	UUserTagSelector tagSelector;
	private int filterType;
	private int enterType;
	/**
	 * These are set together by the area selector callback and cleared together on reset. They
	 * stay null until an area is picked, and are then passed on as they are.
	 */
	private KeyObject key1;
	private KeyObject key2;
	private KeyObject key3;
	private List<Tag> prices;
	/**
	 * Taken once when the activity object is built. The check-in tags measure from this instant,
	 * not from the moment the user taps.
	 */
	private Date current = DateUtils.getCurrtentTimes();

	/**
	 * The type decides where the search goes: 0 opens the house list, 1 opens the roommate list,
	 * and any other value opens nothing.
	 */
	public static void navigate(Context ctx, int type, int enterType)
	{
		Intent i = new Intent(ctx, FilterActivity.class);
		i.putExtra(KEY_TYPE, type);
		i.putExtra("_enter_type", enterType);
		ctx.startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter);
		ButterKnife.bind(this);
		setTitleText("筛选");
		filterType = mBundle.findInteger(KEY_TYPE);
		enterType = mBundle.findInteger("_enter_type");

		FrameLayout content = (FrameLayout) findViewById(android.R.id.content);
		assert content != null;

		// The view is inflated with content as its parent but not attached, so it gets
		// FrameLayout.LayoutParams. That makes the cast two lines below valid, and BOTTOM gravity
		// then pins the menu over the bottom of the page.
		View bottomMenuView = getLayoutInflater().inflate(R.layout.layout_filter_bottom_menu, content, false);
		content.addView(bottomMenuView);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bottomMenuView.getLayoutParams();
		params.gravity = Gravity.BOTTOM;
		bottomMenuView.setLayoutParams(params);

		bottomMenuView.findViewById(R.id.filter_bottom_reset_tv).setOnClickListener(this);
		bottomMenuView.findViewById(R.id.filter_bottom_look_for_result_layout).setOnClickListener(this);
		mAreaText.setOnClickListener(this);
		if (filterType == 1)
		{
			// In roommate mode the price row keeps the same tags, but its hint changes to the
			// budget text.
			mPriceHintText.setText(getString(R.string.filter_budget));
		}
	
		initData();
	}
	private void initData()
	{
		List<Tag> nearBy = Tag.FilterDistance;
		// The price tags come from the current city. Search falls back to element 0 of this list
		// when no price is chosen, so it assumes the list is not empty.
		prices = PriceTag.getTagsByCity((int) mPf.getCityCode());
		List<Tag> time = new ArrayList<Tag>();
		// Each value is a millisecond timestamp: now, now plus 7 days, and now plus 14 days. For
		// example, current plus 7 days gives current.getTime() + 604800000.
		time.add(new TagWithValue("立即入住", current.getTime()));
		time.add(new TagWithValue("一周内", UUtils.dateAddDay(current, 7).getTime()));
		time.add(new TagWithValue("两周内", UUtils.dateAddDay(current, 14).getTime()));
		List<Tag> roomType = RoomTypeTag.getDatas();
		List<Tag> gender = Tag.FilterSexs;

		mNearbyLayout.loadTags(nearBy);
		mPriceLayout.loadTags(prices);
		mCheckInTimeLayout.loadTags(time);
		// Room type is the only row read back with getMultiSelectedTags. The other rows use
		// getSelectedTag.
		mRoomTypeLayout.loadTags(roomType, true);
		mRoommateGenderLayout.loadTags(gender);

		tagSelector.onResume();
	}

	private UMetroAndRegionSelector metroSelector;
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.filter_area_tv:
			// The selector and its callback are built only once, and later taps reuse them. The
			// callback writes the area text as key2's name, then a full-width comma, then key3's
			// name.
			if (metroSelector == null)
			{
				metroSelector = new UMetroAndRegionSelector(this, mPf.getCityCode());
				metroSelector.setOnMetroRegionCallback(new OnMetroRegionCallback()
				{
					@Override
					public void onCallback(KeyObject key1, KeyObject key2, KeyObject key3)
					{
						mAreaText.setText(key2.getName());
						mAreaText.append("，");
						mAreaText.append(key3.getName());
						FilterActivity.this.key1 = key1;
						FilterActivity.this.key2 = key2;
						FilterActivity.this.key3 = key3;
					}
				});
			}

			// When the selector is already open, a second tap does nothing.
			if(!metroSelector.isShow())
			{
				metroSelector.onShow("入住区域");
			}
			
			break;
		case R.id.filter_bottom_reset_tv:
			//重置
			mNearbyLayout.reset();
			mPriceLayout.reset();
			mCheckInTimeLayout.reset();
			mRoomTypeLayout.reset();
			mRoommateGenderLayout.reset();

			tagSelector.onClear();
			// With the keys set to null, the next search sends no area. The hint text also goes
			// back to its empty-state string.
			key1=null;
			key2=null;
			key3=null;
			mAreaText.setText(getString(R.string.hint_pick_area_of_house));
			break;
		case R.id.filter_bottom_look_for_result_layout:
			Tag distance = mNearbyLayout.getSelectedTag();
			Tag price = mPriceLayout.getSelectedTag();
			Tag checkIn = mCheckInTimeLayout.getSelectedTag();
			List<Tag> roomTypes = mRoomTypeLayout.getMultiSelectedTags();
			Tag sex = mRoommateGenderLayout.getSelectedTag();
			// When nothing is picked, each of these single-choice rows gets a 不限 tag. The check-in
			// row is the exception and stays null.
			if (distance == null)
			{
				distance = new Tag("不限");
			}
			if (price == null)
			{
				price = prices.get(0);
			}
			if (sex == null)
			{
				sex = new Tag("不限");
			}
			FilterParameter param = new FilterParameter();
			param.key1 = key1;
			param.key2 = key2;
			param.key3 = key3;
			// Distance is matched by name. Any tag named 不限 becomes "-1". Any other tag must be a
			// TagWithValue, and its value is sent as a string.
			param.distance = distance.getName().equals("不限")?"-1": String.valueOf(((TagWithValue)distance).getValue());
			param.price = (PriceTag) price;
			param.checkIn = checkIn!=null? (TagWithValue) checkIn:null;
			// roomTypes stays null, not empty, when no room type is chosen.
			if (roomTypes != null && !roomTypes.isEmpty())
			{
				param.roomTypes = new ArrayList<RoomTypeTag>();
				for (Tag tag : roomTypes)
				{
					param.roomTypes.add((RoomTypeTag) tag);
				}
			}
			param.sex = sex.getName();
			// tags starts as an empty list in FilterParameter, so addAll works without a null
			// check.
			param.tags.addAll(tagSelector.getSelector());

			if (filterType == 0)// 找房
			{
				HouseListActivity.navigate(mActivity, param, enterType);
			}
			else if (filterType == 1)// 找室友
			{
				WantedListActivity.navigate(mActivity, param, enterType);
			}
			break;
		}
	}

	/**
	 * A Serializable holder for the search choices that is passed on to the list activities. key1
	 * to key3, checkIn and roomTypes may be null, and sex holds the chosen tag's name.
	 */
	public static class FilterParameter implements Serializable
	{
		public KeyObject key1;
		public KeyObject key2;
		public KeyObject key3;
		public String distance;
		public PriceTag price;
		public TagWithValue checkIn;
		public List<RoomTypeTag> roomTypes;
		public String sex;
		public List<String> tags = new ArrayList<String>();
	}


}
