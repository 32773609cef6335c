/*
 * Drives a three-column cascading filter. Level 1 holds fixed entries, level 2 is loaded
 * asynchronously from SQLite for the city code saved in preferences, and level 3 is loaded for the
 * chosen level-2 item. Each setter stores the index, fills its list and calls that level's
 * listener directly, so one setL1DataSet call cascades down through both asynchronous loads. Query
 * results are delivered on the main thread. Optional initial indices apply to the first load of
 * each level and are then reset to -1, so later reloads select index 0.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.presentation.view.adapter.ArgumentListSelectAdapter;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.SqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegionFilterView extends FrameLayout {

    /**
     * Selected index per level. In levels 2 and 3, index 0 is the placeholder entry inserted at
     * the head of the list.
     */
    int l1Sel;
    int l2Sel;
    int l3Sel;
    /**
     * Read once in initView. It keys the level-2 queries and the metro station lookup.
     */
    long cityCode;
    List<String> l1DataSet;
    List<String> l2DataSet;
    List<String> l3DataSet;
    /**
     * Region rows behind level 2 in mode 0. They sit one position lower than l2DataSet because of
     * the placeholder, so row i is list item i + 1.
     */
    List<RegionEntity> regionEntityList;
    /**
     * The level-1 mode whose data level 2 currently shows, or -1 before the first load.
     */
    int l2Mode = -1;

    ArgumentListSelectView level1ListView;
    ArgumentListSelectView level2ListView;
    ArgumentListSelectView level3ListView;

    IPreferenceOperator preferenceOperator;
    ISqliteOperator sqliteOperator;

    /**
     * These are plain ints that start at 0, so initData() with no arguments selects index 0 at
     * every level on the first load.
     */
    int initL1Sel,initL2Sel,initL3Sel;

    public RegionFilterView(Context context) {
        super(context);
        initView(context);
    }

    public RegionFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RegionFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Returns the names of the selected level-2 and level-3 items, with "" where index 0 (the
     * placeholder) is selected. For example, l2Sel = 3 in mode 0 yields the name of
     * regionEntityList.get(2).
     */
    public String[] getFilter() {
        if(l1Sel == 0) return new String[]{l2Sel > 0 ? l2DataSet.get(l2Sel) : "", l3Sel > 0 ? l3DataSet.get(l3Sel) : ""};
        else return new String[]{l2Sel > 0 ? l2DataSet.get(l2Sel) : "", l3Sel > 0 ? l3DataSet.get(l3Sel) : ""};
    }

    public int[] getFilterIndex() {
        return new int[]{l1Sel, l2Sel, l3Sel};
    }


    public void initData() {
        loadL1DataSet();
    }

    /**
     * The indices are consumed one level at a time as each asynchronous load finishes, so they
     * only take effect if the matching data arrives.
     */
    public void initData(int initialL1Sel, int initialL2Sel, int initialL3Sel) {
        this.initL1Sel = initialL1Sel;
        this.initL2Sel = initialL2Sel;
        this.initL3Sel = initialL3Sel;
        loadL1DataSet();
    }

    public int getMode(){
        return l1Sel;
    }

    private void initView(Context context) {
        FavorAdapter favor = new FavorAdapter.Builder(context).build();
        preferenceOperator = favor.create(IPreferenceOperator.class);
        cityCode = preferenceOperator.getCityCode();
        sqliteOperator = new SqliteOperator();

        View v = LayoutInflater.from(context).inflate(R.layout.layout_3listselector_view, this, true);

        level1ListView = (ArgumentListSelectView) v.findViewById(R.id.level1_list_view);
        level2ListView = (ArgumentListSelectView) v.findViewById(R.id.level2_list_view);
        level3ListView = (ArgumentListSelectView) v.findViewById(R.id.level3_list_view);

        level1ListView.setAttris(ArgumentListSelectAdapter.MODE_RADIO, R.layout.item_text_chooser_grey);
        level1ListView.setHasFixedSize(true);
        level1ListView.setLayoutManager(new LinearLayoutManager(context));
        level1ListView.setSelectedSetChangedListener(l1SelectedSetChangedListener);

        level2ListView.setAttris(ArgumentListSelectAdapter.MODE_RADIO, R.layout.item_text_chooser_white);
        level2ListView.setHasFixedSize(true);
        level2ListView.setLayoutManager(new LinearLayoutManager(context));
        level2ListView.setSelectedSetChangedListener(l2SelectedSetChangedListener);
        level2ListView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .colorResId(R.color.bgMain)
                        .margin(getResources().getDimensionPixelSize(R.dimen.space),
                                getResources().getDimensionPixelSize(R.dimen.space))
                        .build());

        level3ListView.setAttris(ArgumentListSelectAdapter.MODE_RADIO, R.layout.item_text_chooser_white);
        level3ListView.setHasFixedSize(true);
        level3ListView.setLayoutManager(new LinearLayoutManager(context));
        level3ListView.setSelectedSetChangedListener(l3SelectedSetChangedListener);
        level3ListView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .colorResId(R.color.bgMain)
                        .margin(getResources().getDimensionPixelSize(R.dimen.space),0)
                        .build());
    }

    /**
     * Offers a single level-1 entry, so only mode 0 (the region queries) can be reached.
     */
    public void loadL1Region() {
        l1DataSet = new ArrayList<>();
        l1DataSet.add("区域");
        setL1DataSet(l1DataSet, initL1Sel > -1 ? initL1Sel : 0);
        initL1Sel = -1;
    }

    private void loadL1DataSet() {
        l1DataSet = new ArrayList<>();
        l1DataSet.add("区域");
        l1DataSet.add("地铁");
        setL1DataSet(l1DataSet, initL1Sel > -1 ? initL1Sel : 0);
        initL1Sel = -1;
    }

    /**
     * Loads level 2 for the given level-1 index. l2Mode is set only once data arrives, and it
     * records which mode the current l2DataSet belongs to. Indices other than 0 and 1 load
     * nothing.
     */
    private void loadL2DataSet(final int l1) {
        if(l1 == 0){
            sqliteOperator.getChildRegionListObservable(cityCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<RegionEntity>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(List<RegionEntity> regionEntities) {
                    l2DataSet = new ArrayList<>();
                    regionEntityList = regionEntities;
                    l2Mode = 0;
                    // A null or empty result still produces a list holding just the placeholder.
                    if (regionEntityList!=null && regionEntityList.size()>0){
                        for(int i=0; i<regionEntityList.size(); i++)
                            l2DataSet.add(regionEntityList.get(i).getName());
                    }

                    // The placeholder goes in after the names, which shifts every region name up
                    // by one index.
                    l2DataSet.add(0, "不限");
                    setL2DataSet(l2DataSet, initL2Sel > -1 ? initL2Sel : 0);
                    initL2Sel = -1;
                }
            });

        }
        else if(l1==1) {
            sqliteOperator.getMetroLineNameList(cityCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<String>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(List<String> list) {
                    // The returned list is stored as is and the placeholder is inserted into it.
                    l2DataSet = list;
                    l2Mode = 1;
                    l2DataSet.add(0, "不限");
                    setL2DataSet(l2DataSet, initL2Sel > -1 ? initL2Sel : 0);
                    initL2Sel = -1;
                }
            });
        }
    }

    /**
     * Fills level 3 from the level-1 mode and level-2 index. Selecting the level-2 placeholder
     * resolves synchronously to a placeholder-only level 3, with no query.
     */
    private void loadL3DataSet(final int l1, final int l2){
        if(l2 == 0){
            l3DataSet= new ArrayList<>();
            l3DataSet.add("不限");
            setL3DataSet(l3DataSet, 0);
            return;
        }

        Observable<List<String>> go = null;
        if(l1 == 0){ // 区域
            // Subtracts one to skip the placeholder. For example, l2 = 2 maps to
            // regionEntityList.get(1).
            final long district = regionEntityList.get(l2 - 1).getCode();
            go = sqliteOperator.getBusinessNameList(district);
        }else if(l1 == 1){ //地铁
            go = sqliteOperator.getMetroStationNameList(cityCode,  l2DataSet.get(l2));
        }

        // A level-1 index other than 0 or 1 leaves level 3 as it was.
        if(go == null) return;

        go.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<String> list) {
                        if (list == null) {
                            l3DataSet = new ArrayList<>();
                        } else {
                            l3DataSet = list;
                        }
                        // Whether the query returned null or a list, level 3 always starts with
                        // the placeholder.
                        l3DataSet.add(0, "不限");
                        setL3DataSet(l3DataSet, initL3Sel > -1 ? initL3Sel : 0);
                        initL3Sel = -1;
                    }
                });
    }

    /**
     * After updating the list, it calls the level-1 listener with a one-element set, which starts
     * loadL2DataSet for the chosen mode.
     */
    public void setL1DataSet(List<String> data, int selected) {
        l1Sel = selected;
        level1ListView.setDataSet(data);
        level1ListView.setSelected(selected);

        Set<Integer> selSet = new HashSet<>();
        selSet.add(new Integer(l1Sel));
        l1SelectedSetChangedListener.selectedSetChanged(selSet,null);
    }

    /**
     * Calls the level-2 listener in the same way, which may start the level-3 load.
     */
    public void setL2DataSet(List<String> data, int selected) {
        l2Sel = selected;
        level2ListView.setDataSet(data);
        level2ListView.setSelected(selected);

        Set<Integer> selSet = new HashSet<>();
        selSet.add(new Integer(l2Sel));
        l2SelectedSetChangedListener.selectedSetChanged(selSet,null);
    }

    private void setL3DataSet(List<String> data, int selected) {
        l3Sel = selected;
        level3ListView.setDataSet(data);
        level3ListView.setSelected(selected);

        Set<Integer> selSet = new HashSet<>();
        selSet.add(new Integer(l3Sel));
        l3SelectedSetChangedListener.selectedSetChanged(selSet,null);
    }

    private ArgumentListSelectView.OnSelectedSetChangedListener l1SelectedSetChangedListener = new ArgumentListSelectView.OnSelectedSetChangedListener() {
        @Override
        public void selectedSetChanged(Set<Integer> curSet, Set<Integer> preSet) {
            // Only the first element is used, so curSet must be non-empty (radio mode).
            List<Integer> tempList = new ArrayList<>(curSet);
            l1Sel = tempList.get(0);
            loadL2DataSet(l1Sel);
        }
    };
    private ArgumentListSelectView.OnSelectedSetChangedListener l2SelectedSetChangedListener = new ArgumentListSelectView.OnSelectedSetChangedListener() {
        @Override
        public void selectedSetChanged(Set<Integer> curSet, Set<Integer> preSet) {
            List<Integer> tempList = new ArrayList<>(curSet);
            l2Sel = tempList.get(0);
            // If level 1 changed but the new level-2 data has not arrived yet, l2Mode still names
            // the old mode. The load is then skipped so that level 3 is never queried with an
            // index into stale level-2 data.
            if (l2Mode == l1Sel) loadL3DataSet(l1Sel, l2Sel);
        }
    };
    private ArgumentListSelectView.OnSelectedSetChangedListener l3SelectedSetChangedListener = new ArgumentListSelectView.OnSelectedSetChangedListener() {
        @Override
        public void selectedSetChanged(Set<Integer> curSet, Set<Integer> preSet) {
            List<Integer> tempList = new ArrayList<>(curSet);
            l3Sel = tempList.get(0);
        }
    };
}
