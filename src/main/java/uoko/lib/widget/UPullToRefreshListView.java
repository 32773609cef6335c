/*
 * Wraps a ListView inside a pull-to-refresh frame and drives paging through three abstract hooks.
 * Letting the list come to rest with its last row visible asks hasNextPage and then loadNextPage.
 * A true result from loadNextPage marks the view as loading, which blocks further requests until
 * resetAll sets it back to idle. A refresh gesture calls onReload, and a false result finishes the
 * refresh at once. A subclass must call resetAll when a load or reload ends, because mStatus is
 * reset nowhere else.
 */
package uoko.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import uoko.lib.rx.R;

public abstract class UPullToRefreshListView extends PtrFrameLayout {

	private ListView mListView;

	private FrameLayout mHeaderLayout;

	private LinearLayout mFooterLayout;
	static final int STATUS_IDLE = 0;
	static final int STATUS_LOADING = 1;
	/**
	 * Guards against requesting a second page while one is still loading.
	 */
	private int mStatus;

	public UPullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public UPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public UPullToRefreshListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		mListView = new ListView(context);
		mListView.setCacheColorHint(Color.TRANSPARENT);
		mListView.setDivider(null);

		mHeaderLayout = new FrameLayout(context);
		// A single holder is added as a list header once. addHeaderView replaces its content
		// instead of adding more list headers, and the holder stays GONE until content arrives.
		mListView.addHeaderView(mHeaderLayout);
		mHeaderLayout.setVisibility(View.GONE);

		mFooterLayout = (LinearLayout) inflater.inflate(
				R.layout.pla_pull_footer, null);
		mListView.addFooterView(mFooterLayout);
		mFooterLayout.setVisibility(View.GONE);

		addView(mListView);
		mStatus = STATUS_IDLE;
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// getCount includes the header and footer rows, so this is true when the final
					// row, the footer if attached, is on screen.
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						if (hasNextPage() && mStatus == STATUS_IDLE) {
							if (loadNextPage()) {
								mStatus = STATUS_LOADING;
							}
						}
					}
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		setPullToRefresh(false);
		setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				if (!onReload())
					resetAll();
			}
		});
	}

	public void addHeaderView(View HeaderView) {
		if (HeaderView != null) {
			mHeaderLayout.removeAllViews();
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			mHeaderLayout.addView(HeaderView, layoutParams);
			mHeaderLayout.setVisibility(View.VISIBLE);
		}
	}

	public void addHeaderView(View headerView, int width, int height) {
		if (headerView != null) {
			mHeaderLayout.removeAllViews();
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					width, height);
			mHeaderLayout.addView(headerView, layoutParams);
			mHeaderLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置adapter
	 * 
	 * @param adapter
	 */
	public void setAdapter(ListAdapter adapter) {
		mListView.setAdapter(adapter);
	}

	/**
	 * 显示拉下自动刷新更多样式
	 * 
	 * @param hasMore
	 */
	public void showMoreView(boolean hasMore) {
		// Removed first so the footer is attached at most once. When hasMore is false it stays
		// removed.
		mListView.removeFooterView(mFooterLayout);
		if (hasMore) {
			mFooterLayout.setVisibility(View.VISIBLE);
			mListView.addFooterView(mFooterLayout);
		}
	}

	/**
	 * 重置数据
	 */
	public void resetAll() {
		// Ends the frame's refresh state and allows the next page load.
		refreshComplete();
		mStatus = STATUS_IDLE;
	}

	public void onResume() {

	}

	protected abstract boolean onReload();

	protected abstract boolean hasNextPage();

	protected abstract boolean loadNextPage();
}
