/*
 * Shows an auto-scrolling carousel of banner images with a row of radio-button dots, loading the
 * banners from a web API for the city code stored in preferences. onResume fetches the list on a
 * new thread and delivers it on the main thread. There createAdapter builds a BannerAdapter,
 * starts scrolling and rebuilds the dots. If data is already held, onResume only restarts
 * scrolling. onPause stops scrolling, and onReload clears the data so the next onResume fetches
 * again. Page changes go to updateIndicatorIndex so the checked dot follows the visible page.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.android.ui.view.autoscrollviewpager.AutoScrollViewPager;
import com.velnevia.miaolegebi.BannerModel;
import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.webapi.entity.BannerEntity;
import com.velnevia.miaolegebi.swagger.SwaggerApiHelper;
import com.velnevia.miaolegebi.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uoko.android.img.lib.preview.UltraImageView;
import uoko.lib.util.UUtils;
import uoko.lib.widget.RecyclingPagerAdapter;

public class BannerView extends FrameLayout {

    private AutoScrollViewPager viewPagerView;
    private RadioGroup pagerIndexView;
    /**
     * Shared by the fetch callback and createAdapter. An empty list means nothing is loaded yet,
     * and that is what makes onResume take the fetch branch.
     */
    private List<BannerModel> bannerData = new ArrayList<>();
    /**
     * Preference proxy built in initViews. Its city code selects which banners the API returns.
     */
    protected IPreferenceOperator mPf;
    private RoundFrameLayout mRoundLayout;

    public BannerView(Context context)
    {
        super(context);
        initViews(context);
    }

    public BannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, inflate returns this BannerView, so the lookups below
        // search the inflated children.
        View rootLayout = inflater.inflate(R.layout.view_banner, this, true);
        mRoundLayout = (RoundFrameLayout) rootLayout.findViewById(R.id.banner_round_view);
        viewPagerView = (AutoScrollViewPager) rootLayout.findViewById(R.id.banner_view_pager);
        pagerIndexView = (RadioGroup) rootLayout.findViewById(R.id.pager_index_view);

        viewPagerView.setScrollFactgor(2.0);

        // Keeps one page on each side of the current page alive.
        viewPagerView.setOffscreenPageLimit(1);

        viewPagerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                // Page position and dot index share one index space because
                // BannerAdapter.getPosition returns the position unchanged.
                updateIndicatorIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });

        // preference service
        FavorAdapter favor = new FavorAdapter.Builder(context).build();
        mPf = favor.create(IPreferenceOperator.class);
        // ~preference service
    }

    /**
     * Sizes the rounded frame from the screen width once the window gains focus. mRoundLayout's
     * parent must be a LinearLayout holding LinearLayout.LayoutParams; otherwise the casts throw
     * ClassCastException.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // calculate my width & height before they are bound to the image view.
            DisplayMetrics displayMetric = Resources.getSystem()
                    .getDisplayMetrics();
            // Uses the system display metrics, so this is the full screen width and not this
            // view's measured width.
            float width = displayMetric.widthPixels;
            if(width>0){
                LinearLayout.LayoutParams houseImageParams = (LinearLayout.LayoutParams) mRoundLayout.getLayoutParams();
                LinearLayout parent = (LinearLayout) mRoundLayout.getParent();
                houseImageParams.width = (int) width - houseImageParams.leftMargin
                        - houseImageParams.rightMargin - parent.getPaddingLeft()
                        - parent.getPaddingRight();

                // The division runs before the multiplication. A width of 1000 gives 1000/16 = 62,
                // times 5 = 310, rather than the exact 312.
                houseImageParams.height = houseImageParams.width / 16 * 5;

                mRoundLayout.setLayoutParams(houseImageParams);
            }
        }
    }

    /**
     * Clearing the list forces onResume into the fetch branch.
     */
    public void onReload() {
        bannerData.clear();
        onResume();
    }

    /**
     * isLoading is set before the request and cleared in onCompleted or onError. Calls to onResume
     * while a request is in flight therefore do nothing.
     */
    private boolean isLoading;
    public synchronized void onResume()
    {
        if(!isLoading){
            if(bannerData.isEmpty()) {
                isLoading=true;

                // The stored city code is cast down to int for the API call.
                SwaggerApiHelper.getBannrApi()
                        .bannerListGet((int)mPf.getCityCode())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<BannerModel>>() {
                            @Override
                            public void onCompleted() {
                                isLoading = false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                isLoading = false;
                            }

                            @Override
                            public void onNext(List<BannerModel> bannerModels) {
                                // A null result keeps the current pages. An empty list clears
                                // bannerData and builds an adapter with no pages and no dots.
                                if (bannerModels != null) {
                                    bannerData.clear();
                                    bannerData.addAll(bannerModels);
                                    createAdapter();
                                }
                            }
                        });

            }
            else {
                viewPagerView.startAutoScroll();
            }
        }
    }

    /**
     * Builds a new adapter on each load, scrolls every 3000 ms and returns to the first page. The
     * old dots are removed first so their count matches bannerData.size().
     */
    private void createAdapter() {
        BannerAdapter adapter = new BannerAdapter();
        adapter.loadData(bannerData);
        viewPagerView.setAdapter(adapter);

        viewPagerView.setInterval(3000);
        viewPagerView.startAutoScroll(3000);
        viewPagerView.setCurrentItem(0);
        pagerIndexView.removeAllViews();
        createIndicators(bannerData.size());
        // Checks the first dot directly, so it is lit whether or not a page-change callback
        // follows.
        updateIndicatorIndex(0);
    }

    /**
     * Only scrolling stops here; the data is kept, so onResume just restarts scrolling.
     */
    public void onPause()
    {
        viewPagerView.stopAutoScroll();
    }

    /**
     * Adds one disabled radio button per banner, so the dots cannot be tapped. Checking one inside
     * the RadioGroup unchecks the others. Every dot after the first gets a 20px left margin; for
     * three dots the margins are 0, 20 and 20.
     */
    private void createIndicators(int size)
    {
        if (size > 0)
        {
            for (int i = 0; i < size; i++)
            {
                RadioButton item = new RadioButton(getContext());
                item.setButtonDrawable(R.drawable.ic_banner_index);
                item.setEnabled(false);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                if(i>0){
                    params.leftMargin=20;
                }
                pagerIndexView.addView(item, params);
            }
        }
    }

    private void updateIndicatorIndex(int pos)
    {
        RadioButton item = (RadioButton) pagerIndexView.getChildAt(pos);
        // no indicator exists when the banner list is empty
        if (item != null) {
            item.setChecked(true);
        }
    }



    /**
     * Pages come from the adapter's own copy of the list. getView creates a new UltraImageView on
     * every call and does not use convertView.
     */
    public class BannerAdapter extends RecyclingPagerAdapter {

        private List<BannerModel> mData = new ArrayList<BannerModel>();

        /**
         * Only a non-empty list replaces the held items; otherwise the previous contents remain.
         */
        public void loadData(List<BannerModel> list) {
            if (!UUtils.isCollectionEmpty(list)) {
                mData.clear();
                mData.addAll(list);
            }
        }

        public int getPosition(int position) {
            return position;

        }

        @Override
        public View getView(View convertView, ViewGroup container, int position) {
            final BannerModel bean = mData.get(getPosition(position));

            UltraImageView imageView = new UltraImageView(getContext());
            imageView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The default drawable is shown while the image loads and when loading fails.
            imageView.options()
                    .withError(GeBiConfig.getDefaultDrawable())
                    .withHolder(GeBiConfig.getDefaultDrawable());

            imageView.display(bean.getImage());

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 opens WebViewActivity with the banner's title and value. Taps on
                    // other types do nothing.
                    if (bean.getType() == 1) {
                        WebViewActivity.navigate(getContext(), bean.getTitle(), bean.getValue());
                    } else if (bean.getType() == 2) {

                    }
                }
            });

            return imageView;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

    }

    public interface OnItemClickLisenter {

        public void onItemClick(BannerEntity item);

    }

}
