/*
 * Full-screen onboarding pager of three fixed images with a row of three indicator dots. Each page
 * view is inflated once into pageViews and reused by the adapter, and page changes repaint the
 * dots through updateIcon. Dragging on past the last page starts MainActivity, closes this screen
 * and stores KEY_INTRO_VERSION as true.
 */
package com.velnevia.miaolegebi.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.zw.android.framework.app.AppPreferences;
import org.zw.android.framework.util.PixelUtil;

public final class GuideActivity extends BaseActivity {
	ViewPager viewPager;
	LinearLayout container;
	List<View> pageViews = new ArrayList<View>();
	int count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ac_guide_layout);

		viewPager = (ViewPager) this.findViewById(R.id.view_pager);
		container = (LinearLayout) this.findViewById(R.id.container);
		
		ImageView img1 = (ImageView) getLayoutInflater().inflate(R.layout.view_guide_layout, null);
		img1.setImageResource(R.mipmap.ic_intro_1);
		pageViews.add(img1);

		ImageView img2 = (ImageView) getLayoutInflater().inflate(R.layout.view_guide_layout, null);
		img2.setImageResource(R.mipmap.ic_intro_2);
		pageViews.add(img2);

		ImageView img3 = (ImageView) getLayoutInflater().inflate(R.layout.view_guide_layout, null);
		img3.setImageResource(R.mipmap.ic_intro_3);
		pageViews.add(img3);

		// The adapter hands out the cached views themselves as page keys, which is why
		// isViewFromObject can compare by identity; the container parameter inside shadows the
		// field and is the ViewPager.
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pageViews.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(View container, int position) {
				((ViewPager) container).addView(pageViews.get(position), 0);
				return pageViews.get(position);
			}

			// Removing the cached view from the pager lets the same instance be added again when
			// the page comes back into range.
			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPager) container).removeView(pageViews.get(position));
			}
		});

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateIcon(position);
			}

			// Position 2 is the last index of the three pages, so it must change if pages are
			// added. Each callback for the last page with zero offset increments count, and any
			// other callback resets it to zero; the third such report in a row finishes the guide.
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// 在最后一页继续滑动时结束引导
				if (position == 2 && positionOffset == 0) {
					if (positionOffset == 0)
						count++;
					if (count > 2) {
						count = 0;
						finishGuide();
					}
				} else {
					count = 0;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});

		// Builds the dots and marks page 0 before any swipe happens.
		updateIcon(0);
	}

	private void updateIcon(int selected) {
		// The dots are created only on the first call: the first has no left margin and the other
		// two sit 10dp after their neighbour, one per page.
		if (container.getChildCount() == 0) {
			ImageView view = new ImageView(mActivity);
			view.setImageResource(R.mipmap.ic_intro_circle);
			container.addView(view);
			view = new ImageView(mActivity);
			view.setImageResource(R.mipmap.ic_intro_circle);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = PixelUtil.dp2px(10.0f);
			container.addView(view, params);
			view = new ImageView(mActivity);
			view.setImageResource(R.mipmap.ic_intro_circle);
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = PixelUtil.dp2px(10.0f);
			container.addView(view, params);
		}
		// A dot is shown as checked only when its index equals the selected page; for example,
		// selected 1 checks the middle dot.
		for (int i = 0; i < container.getChildCount(); i++) {
			ImageView image = (ImageView) container.getChildAt(i);

			if (i == selected) {
				image.setImageResource(R.mipmap.ic_banner_index_checked);
			} else {
				image.setImageResource(R.mipmap.ic_intro_circle);
			}
		}
	}

	/**
	 * onPageScrolled resets count before calling this, and the flag is written to AppPreferences
	 * after the switch.
	 */
	private void finishGuide() {
		startActivity(MainActivity.class);
		finish();
		AppPreferences.getPreferences().putBoolean(GeBiConfig.KEY_INTRO_VERSION,
				true);
		System.gc();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
