/*
 * Frame view where the user picks up to 10 tags from a paged server list. The tags are shown in a
 * UCloudLabelLayout that works on the shared mSelector list. The next button and onResume fetch
 * the following page, and the page index wraps back to 1 after the last page. Each fetched page is
 * merged with the current selections, capped at 10, so chosen tags stay visible. The pending
 * request is cancelled when the view detaches.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.TagListResponseModel;
import com.velnevia.miaolegebi.UserTagModel;
import com.velnevia.miaolegebi.presentation.view.widget.MiaoToast;
import com.velnevia.miaolegebi.swagger.SwaggerApiHelper;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;

import io.swagger.client.SwaggerApiException;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class UUserTagSelector extends FrameLayout implements ViewLifeCycle {

    /**
     * Handed to the label layout in setSelector. getSelector returns this same list.
     */
    private List<String> mSelector = new ArrayList<>();
    /**
     * True only when the label layout reports exactly MaxSize selected tags.
     */
    private boolean hasNoSpace;


    private UCloudLabelLayout labelLayout;
    private int tagType;
    private int pageIndex;
    private int pageCount;
    private static final int PageSize = 10;
    /**
     * The merge in onNext uses the literal 10, matching this value.
     */
    private static final int MaxSize = 10;
    private Subscription mSubscription;

    public UUserTagSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_user_tag_selector_layout, this);
        labelLayout = (UCloudLabelLayout) findViewById(R.id.label_layout);
        Button bntNext = (Button) findViewById(R.id.bnt_next);

        labelLayout.setSelector(mSelector, -1, new UCloudLabelLayout.OnLabelChangeListener() {
            @Override
            public void onSingleChanged(String label) {

            }

            @Override
            public void onSelectedDataChanged(List<String> data) {
                hasNoSpace = (data != null) && data.size() == MaxSize;
            }
        });

        bntNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast warns but does not stop the fetch, which still runs.
                if (hasNoSpace) {
                    MiaoToast.showShort(getContext(), "最多只能选10个标签哦");
                }
                nextPage();
            }
        });
        onClear();

        // With pageCount -1, the first nextPage requests page 1.
        tagType = -1;
        pageIndex = 0;
        pageCount = -1;
    }

    public void setTagMargin(int left, int top, int right, int bottom) {
        // The label layout's parent must use LinearLayout params, or this cast throws.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) labelLayout.getLayoutParams();
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.rightMargin = right;
        lp.bottomMargin = bottom;
        labelLayout.setLayoutParams(lp);
    }

    /**
     * Clears the selections but keeps the paging state, so the next fetch asks the new type for
     * the current page sequence.
     */
    public void setTagType(int type) {
        this.tagType = type;
        onClear();
    }

    public List<String> getSelector() {
        return mSelector;
    }

    @Override
    public void onResume() {
        // Fetches only while fewer than 10 tags are selected.
        if (!hasNoSpace) {
            nextPage();
        }
    }

    private void nextPage() {
        // pageCount <= 0 means no total is known yet, so page 1 is requested. Otherwise the index
        // wraps after the last page: with pageCount 3 the sequence is 1, 2, 3, 1.
        if (pageCount <= 0) {
            pageIndex = 1;
        } else {
            pageIndex = pageIndex % pageCount + 1;
        }
        mSubscription = SwaggerApiHelper.getUserApi().userTagsGet(tagType, pageIndex, PageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwaggerSubscriber<TagListResponseModel>() {
                    // Errors are ignored. pageIndex has already advanced, so the next call skips
                    // that page.
                    @Override
                    protected void onError(SwaggerApiException ex) {

                    }

                    @Override
                    public void onNext(TagListResponseModel userTagListModel) {
                        if (userTagListModel != null) {
                            // The new total drives where the next call wraps.
                            pageCount = userTagListModel.getTotalPage();

                            // Selections come first, then unseen tags fill the remaining slots.
                            // For example, selected [A, B] and page [B, C, D] give remain 8 and
                            // show [A, B, C, D]. With 10 selected, remain is 0 and only the
                            // selections show.
                            List<String> datas = new ArrayList<>();
                            datas.addAll(mSelector);
                            List<String> temp = new ArrayList<>();
                            for (UserTagModel model : userTagListModel.getList()) {
                                if (!datas.contains(model.getTagName())) {
                                    temp.add(model.getTagName());
                                }
                            }
                            int remain = 10 - datas.size();
                            int size = temp.size() > remain ? remain : temp.size();
                            for (int i = 0; i < size; i++) {
                                datas.add(temp.get(i));
                            }
                            labelLayout.loadData(datas);
                        }
                    }
                });

    }

    @Override
    public void onReload() {
        // Only resets paging so the next fetch starts at page 1. It does not fetch anything
        // itself.
        pageIndex = 0;
        pageCount = -1;
    }

    @Override
    public void onClear() {
        mSelector.clear();
        labelLayout.updateLabelViews();
    }

    @Override
    public void onResetView() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending response from updating the layout after the view has left the window.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        // Resets type and paging but keeps the selections.
        tagType = -1;
        pageIndex = 0;
        pageCount = -1;
    }
}
