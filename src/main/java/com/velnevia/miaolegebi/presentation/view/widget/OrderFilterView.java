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
 * A one-column selector over a list of strings that remembers a single chosen row index. The index
 * is -1 until a row is picked or setSelected is called.
 */
public class OrderFilterView extends FrameLayout {

    List<String> dataSource;
    ArgumentListSelectView listView;
    int selected=-1;

    private ArgumentListSelectView.OnSelectedSetChangedListener l1SelectedSetChangedListener = new ArgumentListSelectView.OnSelectedSetChangedListener() {
        @Override
        public void selectedSetChanged(Set<Integer> curSet, Set<Integer> preSet) {
            //check selected set

            List<Integer> list = new ArrayList<>(curSet);
            if(list != null && list.size() > 0)
            {
                selected = list.get(0);
            }
        }
    };

    /**
     * Constructor used when the view is created from java code
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public OrderFilterView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The attributes of the OrderFilterView as inflated from xml are available to you in
     * this constructor.
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public OrderFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public int getSelectedIndex()
    {
        return selected;
    }

    public void setSelected(int selectedIndex)
    {
        // The index is cached here as well as passed to the list. It is not checked against the
        // size of the data set.
        selected = selectedIndex;
        listView.setSelected(selectedIndex);
    }

    public void setDataSource(List<String> data)
    {
        // Replacing the data leaves selected unchanged, so an index picked from the old data is
        // still reported.
        dataSource = data;
        listView.setDataSet(dataSource);
    }

    /**
     * initialize view, called in the constructor
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    private void initView(Context context)
    {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout and
        // findViewById searches inside it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_1listselector_view,this,true);
        listView = (ArgumentListSelectView) rootView.findViewById(R.id.list_view);
        listView.setSelectedSetChangedListener(l1SelectedSetChangedListener);

        listView.setAttris(ArgumentListSelectAdapter.MODE_RADIO, R.layout.item_text_chooser_white);

        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(context));

        // The divider is inset on the left by R.dimen.space and not at all on the right.
        listView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .colorResId(R.color.bgMain)
                        .margin(getResources().getDimensionPixelSize(R.dimen.space), 0)
                        .build());
    }
}
