/*
 * A ViewPager that shows a list of image paths or URLs, one zoomable UImagePreviewer per page,
 * loading each through the ImageLoaderFactory singleton with a placeholder and an error drawable.
 * Every loadData and loadDatas overload ends in loadDatas(List, int). That method stores the list,
 * installs a fresh ImagePagerAdapter and jumps to the given page, and the adapter reads
 * mImagePaths for each page it builds. An optional OnImagePageSelectedListener receives the path
 * and position of the shown page and is cleared when the view is detached from its window.
 */
package uoko.android.img.lib.preview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import uoko.android.img.lib.R;
import uoko.android.img.lib.imageloader.ImageDisplayOptions;
import uoko.android.img.lib.imageloader.ImageLoaderFactory;
import uoko.android.img.lib.imageloader.OnImageLoadListener;

public class UImagePreviewPager extends ViewPager {

    /**
     * Read by both the pager and its adapter; it stays null until the first non-empty load, and
     * for String[] input it is a list backed by that array.
     */
    private List<String> mImagePaths;                                           //图片集合数据
    private OnImagePageSelectedListener mPageSelectedListener;

    /**
     * 图片加载中显示的图片，不指定则为透明色
     */
    private int placeHolder;

    /**
     * 图片显示错误时显示的图片
     */
    private int errorHolder;

    public UImagePreviewPager(Context context) {
        this(context, null);
    }

    /**
     * Registers the default loader first so that pages built later have one. With XML attributes,
     * the placeholder defaults to 0 and the error image to the failed-load drawable; when the view
     * is built in code, both default to the loading and failed-load drawables. A dark background
     * is applied only if none was given.
     */
    public UImagePreviewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageLoaderFactory.getInstance().registerDefault(context);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UImagePreviewPager);
            placeHolder = typedArray.getResourceId(R.styleable.UImagePreviewPager_uipp_placeHolder, 0);
            errorHolder = typedArray.getResourceId(R.styleable.UImagePreviewPager_uipp_error, R.drawable.uoko_lib__ic_image_load_failed);
            typedArray.recycle();
        } else {
            placeHolder = R.drawable.uoko_lib__ic_image_loading;
            errorHolder = R.drawable.uoko_lib__ic_image_load_failed;
        }
        if (getBackground() == null) {
            setBackgroundResource(android.R.color.background_dark);
        }
    }

    /**
     * 加载数据
     *
     * @param url
     */
    public void loadData(String url) {
        // Null or blank input is ignored and leaves any earlier data in place.
        if (url == null || url.trim().length() == 0) {
            return;
        }
        String[] datas = new String[]{url};
        loadDatas(datas);
    }

    /**
     * 数据
     *
     * @param datas
     */
    public void loadDatas(List<String> datas) {
        loadDatas(datas, 0);
    }

    /**
     * 数据
     *
     * @param datas
     */
    public void loadDatas(List<String> datas, int index) {
        // A null or empty list returns early, so the previous adapter and data stay as they were.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        mImagePaths = datas;
        // Keeps one page built on each side of the current one, so a swipe reveals an image that
        // has already started loading.
        setOffscreenPageLimit(1);
        // Installing a new adapter on every load makes the pager rebuild all pages from the new
        // list.
        setAdapter(new ImagePagerAdapter());
        setCurrentItem(index);
    }

    /**
     * 加载数据
     *
     * @param urls
     */
    public void loadDatas(String[] urls) {
        if (urls == null || urls.length == 0) {
            return;
        }
        loadDatas(urls, 0);
    }

    /**
     * 加载数据
     *
     * @param urls
     * @param index 加载首次显示那张图片
     */
    public void loadDatas(String[] urls, int index) {
        if (urls == null || urls.length == 0) {
            return;
        }
        loadDatas(Arrays.asList(urls), index);
    }

    public Bitmap getCurrentBitmap() {
        return null;
    }

    public String getCurrentUrl() {
        return null;
    }

    public String getCurrentCache() {
        return null;
    }

    public OnImagePageSelectedListener getOnImagePageSelectedListener() {
        return mPageSelectedListener;
    }

    /**
     * Reports the current page at once if data is loaded; after loadDatas(list, 2), for example,
     * the listener gets list.get(2) and 2. It then adds a page change listener that forwards later
     * selections for as long as mPageSelectedListener is non-null.
     */
    public void setOnImagePageSelectedListener(OnImagePageSelectedListener listener) {
        mPageSelectedListener = listener;
        if (mPageSelectedListener != null) {
            //回调首张图，位置为current；还没有数据时没有首张图
            if (mImagePaths != null)
                mPageSelectedListener.onPageSelected(mImagePaths.get(getCurrentItem()), getCurrentItem());
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The listener may since have been cleared, by a null or by a detach.
                    if (mPageSelectedListener != null)
                        mPageSelectedListener.onPageSelected(mImagePaths.get(position), position);
                }
            });
        }
    }

    public interface OnImagePageSelectedListener {
        void onPageSelected(String url, int index);
    }

    /**
     * If the superclass throws IllegalArgumentException while deciding whether to intercept, the
     * event is not intercepted and the exception is dropped.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // ignore
        }
        return result;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing it stops the forwarding page listener from calling back after the view leaves
        // the window.
        mPageSelectedListener = null;
    }

    /**
     * Builds one page view per position from mImagePaths; isViewFromObject compares against that
     * view itself, because it serves as the page key.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImagePaths != null ? mImagePaths.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // The page is added to the container before loading starts. Its progress bar stays as
            // inflated until the loader reports finish, stop or error, and each of those hides it.
            UImagePreviewer uImagePreviewer = new UImagePreviewer(container.getContext());
            container.addView(uImagePreviewer);
            String url = mImagePaths.get(position);
            ImageDisplayOptions option = ImageDisplayOptions.builder().withHolder(placeHolder).withError(errorHolder).withListener(new OnImageLoadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                    uImagePreviewer.getProgressBar().setVisibility(GONE);
                }

                @Override
                public void onStop() {
                    uImagePreviewer.getProgressBar().setVisibility(GONE);
                }

                @Override
                public void onError(Exception e) {
                    uImagePreviewer.getProgressBar().setVisibility(GONE);
                }
            });
            ImageLoaderFactory.getInstance().displayImageView(uImagePreviewer.getPhotoView(), url, option);
            return uImagePreviewer;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view is enough, since instantiateItem returned that same view as the
            // page key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
