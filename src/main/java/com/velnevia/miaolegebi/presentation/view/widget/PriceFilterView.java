package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velnevia.miaolegebi.presentation.view.adapter.ArgumentListSelectAdapter;
import com.velnevia.miaolegebi.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Filter list for prices. It keeps one selected row index, which is -1 until the user picks a row
 * or setSelected is called.
 */
public class PriceFilterView extends FrameLayout {
    List<String> dataSource;
    ArgumentListSelectView listView;
    int selected=-1;

    private ArgumentListSelectView.OnSelectedSetChangedListener l1SelectedSetChangedListener = new ArgumentListSelectView.OnSelectedSetChangedListener() {
        @Override
        public void selectedSetChanged(Set<Integer> curSet, Set<Integer> preSet) {
            // The first index of the current set becomes the selection. When several indices are
            // selected, the set's iteration order decides which one that is. An empty set is
            // ignored, so deselecting does not return the value to -1.
            List<Integer> lst = new ArrayList<>(curSet);
            if(lst.size()>0)
            {
                selected=lst.get(0);
            }
        }
    };

    /**
     * Constructor used when the view is created from java code
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public PriceFilterView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The attributes of the PriceFilterView as inflated from xml are available to you in
     * this constructor.
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public PriceFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PriceFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public int getSelectedIndex()
    {
        return selected;
    }

    public void setSelected(int selectedIndex)
    {
        // The index is stored locally and forwarded to the list, without a bounds check against
        // the current data.
        selected = selectedIndex;
        listView.setSelected(selectedIndex);
    }
    public void setDataSource(List<String> data)
    {
        // Swapping the data does not reset selected. A stale index from the earlier list can still
        // be returned.
        dataSource = data;
        listView.setDataSet(dataSource);
    }

    /**
     * initialize view, called in the constructor
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    private void initView(Context context)
    {
        // Inflating with attachToRoot set to true adds the layout under this view, so the lookup
        // below finds list_view among its children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_1listselector_view,this,true);
        listView = (ArgumentListSelectView) rootView.findViewById(R.id.list_view);
        listView.setSelectedSetChangedListener(l1SelectedSetChangedListener);

        listView.setAttris(ArgumentListSelectAdapter.MODE_RADIO, R.layout.item_text_chooser_white);

        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(context));

        // The divider's left inset is R.dimen.space and its right inset is zero.
        listView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .colorResId(R.color.bgMain)
                        .margin(getResources().getDimensionPixelSize(R.dimen.space), 0)
                        .build());
    }
}
