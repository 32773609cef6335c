/*
 * Runs the main screen: four fragment pages in a ViewPager, kept in step with a RadioGroup row of
 * tabs. onCreate binds the views, registers on the event bus, injects the house repository and
 * builds the tabs and pages. A city can be chosen three ways: the bottom-sheet CityChooser, an
 * activity result, or a CITY_CHANGED bus event. The first two set the repository's current city.
 * The bus event is passed to every page that implements ICityFragmentHandle. Two listeners keep
 * the tabs and the pager matching, each changing the other.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.domain.component.DaggerHouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.HouseRepositoryModule;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.component.DaggerHomeActivityComponent;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ICityChoiceRequest;
import com.velnevia.miaolegebi.presentation.view.adapter.FragmentAdapter;
import com.velnevia.miaolegebi.presentation.view.fragment.HouseListFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.PublishFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.UserCenterFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.WantedListFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.ICityFragmentHandle;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IPublishFragment;
import com.velnevia.miaolegebi.presentation.view.widget.CityChooser;
import com.velnevia.miaolegebi.ui.BaseActivity;
import com.velnevia.miaolegebi.ui.widget.SlideBottomDialog;
import com.velnevia.miaolegebi.ui.widget.URadioButton;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements ICityChoiceRequest{
	@Inject
	IHouseRepository houseRepository;
	
	@Bind(R.id.pager_view) ViewPager pagerView;
	@Bind(R.id.tab_group_view) RadioGroup tabGroupView;

	FragmentAdapter fragmentAdapter;

	SlideBottomDialog bottomDialog;

	CityChooser cityChooser;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		ButterKnife.bind(this);

		// Registering makes eventBus receive events. onDestroy unregisters so the bus stops
		// calling this activity.
		EventBus.getBus().register(this);

		// houseRepository stays null until this inject call. Both the city chooser listener and
		// onActivityResult depend on it.
		DaggerHomeActivityComponent.builder()
				.houseRepositoryComponent(DaggerHouseRepositoryComponent.builder()
				.houseRepositoryModule(new HouseRepositoryModule(getApplication())).build())
				.build()
				.inject(this);


		// With four pages, keeping 3 pages on each side of the current one keeps every page alive,
		// whichever page is selected.
		pagerView.setOffscreenPageLimit(3);
		pagerView.addOnPageChangeListener(viewPageChangeListener);
		fragmentAdapter=new FragmentAdapter(getSupportFragmentManager());
		cityChooser=new CityChooser(this);
		cityChooser.setCityChooserListener(cityChooserListener);

		bottomDialog=new SlideBottomDialog(this);
		bottomDialog.setContentView(cityChooser);


		initViewPager(this);

		this.setJPushTag();

	}

	@Override
	protected void onDestroy()
	{
		EventBus.getBus().unregister(this);
		// The static tabUser is cleared only if it belongs to this activity. A newer HomeActivity
		// that has already set it keeps its tab.
		if(tabUser!=null&&tabUser.getContext()==this){
			tabUser=null;
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// City results must hold a three-element array whose first item is a decimal code, or
		// Long.parseLong throws. Every other OK result goes to the fragment on the current page.
		if(resultCode==Activity.RESULT_OK){
				if(requestCode==REQUEST_CITY) {
					String[] cityAttri=data.getStringArrayExtra("data");
					if(cityAttri!=null&&cityAttri.length==3){
						long code=Long.parseLong(cityAttri[0]);
						houseRepository.setCurrentCity(code);
					}
				}
				else{
					int index=pagerView.getCurrentItem();
					Fragment fragment=fragmentAdapter.getItem(index);
					fragment.onActivityResult(requestCode, resultCode, data);
				}
		}
	}

	@Override
	public void choiceCity() {
		bottomDialog.show();
	}


	@Subscribe
	public void eventBus(Event event){
		// Only tag CITY_CHANGED is handled. Its payload is code, name, short name and merger name, and it is
		// sent to every fragment implementing ICityFragmentHandle.
		if(event.getTag()==EventTag.CITY_CHANGED){
			String[] cityAttr=(String[]) event.getData();
			// An array without exactly four items is ignored.
			if(cityAttr!=null&&cityAttr.length==4) {
				long code=Long.parseLong(cityAttr[0]);
				String name=cityAttr[1];
				String shortName=cityAttr[2];
				String mergerName=cityAttr[3];
				for (int i = 0; i < fragmentAdapter.getCount(); i++) {
					if (fragmentAdapter.getItem(i) instanceof ICityFragmentHandle) {
						ICityFragmentHandle fragment = (ICityFragmentHandle) fragmentAdapter.getItem(i);
						fragment.changeCity(code, name, shortName, mergerName);
					}
				}

			}
		}
	}

	private void initViewPager(final Context context){
		try {
			tabGroupView.removeAllViews();
			// Index i links tabIcons, tabTexts and contentClasses, so all three arrays need the
			// same length and order. Tab child i then matches page i, and the two listeners rely
			// on that.
			for(int i=0;i<tabIcons.length;i++) {
				RadioButton rb= (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_home_tab,null);
				rb.setCompoundDrawablesWithIntrinsicBounds(R.color.transparent, tabIcons[i], R.color.transparent, R.color.transparent);
				// 2 dp in pixels. For example, a density of 3.0 gives 6 px.
				rb.setCompoundDrawablePadding((int)(getResources().getDisplayMetrics().density*2));
				rb.setText(getString(tabTexts[i]));

				RadioGroup.LayoutParams lp=new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
				lp.weight=1.0f;
				tabGroupView.addView(rb,lp);
				// Each page is created by reflection. Any exception here is caught below and
				// printed, and the rest of the setup is skipped.
				Fragment fragment=(Fragment) contentClasses[i].newInstance();
				fragmentAdapter.addFragment(fragment,getString(tabTexts[i]));
			}
			((RadioButton)tabGroupView.getChildAt(0)).setChecked(true);
			// The last tab is kept in the static field and must be a URadioButton.
			tabUser=(URadioButton) tabGroupView.getChildAt(tabIcons.length-1);
			pagerView.setAdapter(fragmentAdapter);
			// The listener is attached only after the first tab is checked, so that initial check
			// does not call setCurrentItem.
			tabGroupView.setOnCheckedChangeListener(tabCheckedChangeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 用于更新UserTab的显示
	 */
	public static URadioButton tabUser;

	/**
	 * The index of the tab checked most recently, written by tabCheckedChangeListener.
	 */
	int fragmentIndex=0;

	int[] tabIcons={
			R.drawable.ic_menu_house,
			R.drawable.ic_menu_wanted,
			R.drawable.ic_menu_publish,
			R.drawable.ic_menu_me
	};

	int[] tabTexts={
			R.string.tab_request_house,
			R.string.tab_request_roomie,
			R.string.tab_request_publish,
			R.string.tab_user_center
	};

	Class[] contentClasses={
			HouseListFragment.class,
			WantedListFragment.class,
			PublishFragment.class,
			UserCenterFragment.class
	};

	private ViewPager.OnPageChangeListener viewPageChangeListener=
			new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
				{

				}

				@Override
				public void onPageSelected(int position)
				{
					// The tab listener is taken off while the matching tab is checked, so the tab
					// does not set the page again. It is put back afterwards.
					tabGroupView.setOnCheckedChangeListener(null);
					((RadioButton)tabGroupView.getChildAt(position)).setChecked(true);

					int index=pagerView.getCurrentItem();
					Fragment fragment=fragmentAdapter.getItem(index);
					// A page implementing IPublishFragment gets slideIn each time it is selected.
					if(fragment instanceof IPublishFragment){
						((IPublishFragment)fragment).slideIn();
					}
					tabGroupView.setOnCheckedChangeListener(tabCheckedChangeListener);
				}

				@Override
				public void onPageScrollStateChanged(int state)
				{
				}
			};

	private RadioGroup.OnCheckedChangeListener tabCheckedChangeListener=
			new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// The checked id becomes a child index, and that index is used as the page
					// number.
					View view=findViewById(checkedId);
					fragmentIndex=group.indexOfChild(view);
					pagerView.setCurrentItem(fragmentIndex);
				}
			};

	private CityChooser.ICityChooserListener cityChooserListener=new CityChooser.ICityChooserListener() {
		@Override
		public void callBack(int result, long cityCode) {
			// The dialog is hidden whatever the result. The repository city changes only when
			// result is above zero.
			if(bottomDialog.isShowing()){
				bottomDialog.hide();
			}

			if(result>0){
				houseRepository.setCurrentCity(cityCode);
			}
		}
	};

	/**
	 * Compared with requestCode in onActivityResult to tell city results from fragment results.
	 */
	private static final int REQUEST_CITY=1945;
}
