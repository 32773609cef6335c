package uoko.lib.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter that works like a ListView adapter: pages come from getView, and the views of
 * destroyed pages are kept and handed back to getView as convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

	private final List<View> mScrapViews = new ArrayList<View>();

	/**
	 * Builds the view of the page at position. convertView is a view of a page destroyed
	 * earlier, or null; the adapter may reuse it.
	 */
	public abstract View getView( View convertView, ViewGroup container, int position );

	@Override
	public Object instantiateItem( ViewGroup container, int position ) {
		View convertView = mScrapViews.isEmpty() ? null : mScrapViews.remove(mScrapViews.size() - 1);
		View view = getView(convertView, container, position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem( ViewGroup container, int position, Object object ) {
		View view = (View) object;
		container.removeView(view);
		mScrapViews.add(view);
	}

	@Override
	public boolean isViewFromObject( View view, Object object ) {
		return view == object;
	}
}
