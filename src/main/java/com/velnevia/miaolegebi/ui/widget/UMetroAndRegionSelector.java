/*
 * Bottom popup with three linked wheel pickers for choosing a location filter. Level 1 is a fixed
 * choice between region and metro. Level 2 lists either the city's districts or its metro lines,
 * and level 3 lists either the business districts of the chosen district or the stations on the
 * chosen line. Each list is read from local SQLite entities through the ORM's Select queries.
 * Choosing an item on a wheel rebuilds every wheel below it. The confirm button hands the three
 * selected KeyObjects to the registered callback, and both that button and the empty area dismiss
 * the popup.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orm.query.Condition;
import com.orm.query.Select;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.data.sqlite.entity.BusinessDistrictEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.MetroLineEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.MetroStationEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uoko.lib.UDebug;

public class UMetroAndRegionSelector extends UBottomPopupView {

    public interface OnMetroRegionCallback {
        public void onCallback(KeyObject key1, KeyObject key2, KeyObject key3);
    }

    /**
     * Item shown on the wheels, with nameString supplying the label. The code is the entity code
     * as a string, except that stations store their name and metro lines store getCityId.
     * Coordinates stay 0 for the fixed entries and the lines.
     */
    public static class KeyObject implements Serializable, ULoopView.LoopViewData {
        private String name;
        private String code;
        private double latitude;
        private double longitude;

        public KeyObject() {

        }

        public KeyObject(String name, String code, double lat, double lng) {
            setName(name);
            setCode(code);
            setLongitude(lng);
            setLatitude(lat);
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public String nameString() {
            return name;
        }
    }


    public ULoopView level1LoopView;
    public ULoopView level2LoopView;
    public ULoopView level3LoopView;

    private TextView bntLeft;
    private Button bntRight;

    private List<KeyObject> level1 = new ArrayList<>();
    private List<KeyObject> level2 = new ArrayList<>();
    private List<KeyObject> level3 = new ArrayList<>();

    /**
     * Last selected index of each wheel. level2View reads pos1 to find the level-1 item it passes
     * on to level3View.
     */
    private int pos1, pos2, pos3;

    /**
     * Filters every query. The scroll listeners rebuild the lower wheels only when it is above 0,
     * but the construction-time load runs regardless.
     */
    private long cityCode;


    private OnMetroRegionCallback mCallback;

    public UMetroAndRegionSelector(Context context, long cityCode) {
        // The popup fills its parent so the empty area can catch taps outside the wheels.
        super(context, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.cityCode = cityCode;
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.view_item_metro_region_selector_layout);
        setCanceledOnTouchOutside(false);
        setBackViewColor(0x88000000);
        setDuration(200);
        level1LoopView = (ULoopView) findViewById(R.id.level_1);
        level2LoopView = (ULoopView) findViewById(R.id.level_2);
        level3LoopView = (ULoopView) findViewById(R.id.level_3);

        View empty = findViewById(R.id.empty_view);
        bntRight = (Button) findViewById(R.id.bnt_right);
        bntLeft = (TextView) findViewById(R.id.bnt_left);

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button fires the callback, and every click dismisses. The
                // selections are read from the wheels themselves, not from the pos fields.
                if (v.getId() == R.id.bnt_right) {
                    if (mCallback != null) {
                        KeyObject key1 = (KeyObject) level1LoopView.getSelectedObject();
                        KeyObject key2 = (KeyObject) level2LoopView.getSelectedObject();
                        KeyObject key3 = (KeyObject) level3LoopView.getSelectedObject();
                        mCallback.onCallback(key1, key2, key3);
                    }
                }
                onDismiss();
            }
        };
        empty.setOnClickListener(click);
        bntRight.setOnClickListener(click);

        level1LoopView.setLoopListener(new ULoopView.LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                pos1 = item;
                if (cityCode > 0)
                    level2View(level1.get(item));
            }
        });

        level2LoopView.setLoopListener(new ULoopView.LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                pos2 = item;
                // Guards the index against level2's current size before reading it. Level 1 is
                // taken from the wheel's selection rather than from pos1.
                if (cityCode > 0 && item < level2.size())
                    level3View((KeyObject) level1LoopView.getSelectedObject(), level2.get(item));
            }
        });

        level3LoopView.setLoopListener(new ULoopView.LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                pos3 = item;

            }
        });

        // Level 1 must be filled before level2View reads level1.get(pos1), or get(0) on the empty
        // list throws.
        level1View();
        level2View(level1.get(pos1));

    }

    /**
     * Runs once, from init, and appends two fixed entries. Later branches compare their names, not
     * the codes "0" and "1".
     */
    private void level1View() {
        pos1 = 0;
        level1.add(new KeyObject("区域", "0", 0, 0));
        level1.add(new KeyObject("地铁", "1", 0, 0));

        level1LoopView.setInitPosition(pos1);
        level1LoopView.loadDataObjects((List) level1);
    }

    /**
     * Rebuilds level 2 from the given level-1 item, resets it to its first entry and then cascades
     * into level 3. For example, picking "地铁" gives [不限, line A, line B, …] with pos2 0, so
     * level3View receives "不限" with code -1, and level 3 ends up as just [不限].
     */
    private void level2View(KeyObject obj) {

        level2.clear();
        // The "-1" entry always comes first and means no narrowing. level3View skips its query for
        // it.
        level2.add(new KeyObject("不限", "-1", 0, 0));
        if (obj.getName().equals("区域")) {
            List<RegionEntity> list = Select.from(RegionEntity.class).where(Condition.prop("ParentCode").eq(cityCode)).list();
            if (list != null) {
                for (RegionEntity entity : list) {
                    level2.add(new KeyObject(entity.getName(), String.valueOf(entity.getCode()), entity.getLat(), entity.getLng()));
                }
            }
        } else if (obj.getName().equals("地铁")) {
            // Lines are ordered by ID, ascending.
            List<MetroLineEntity> list = Select.from(MetroLineEntity.class).where(Condition.prop("cityCode").eq(cityCode)).orderBy("ID ASC").list();
            if (list != null) {
                for (MetroLineEntity entity : list) {
                    level2.add(new KeyObject(entity.getName(), String.valueOf(entity.getCityId()), 0, 0));
                }
            }
        }

        pos2 = 0;
        level2LoopView.setInitPosition(pos2);
        level2LoopView.loadDataObjects((List) level2);

        level3View(level1.get(pos1), level2.get(pos2));

    }

    private void level3View(KeyObject level1Item, KeyObject level2Item) {
        UDebug.d("区域&地铁", level1Item.getName() + "-" + level2Item.getName());
        level3.clear();
        level3.add(new KeyObject("不限", "-1", 0, 0));
        if (level1Item.getName().equals("区域")) {
            // For "-1", level 3 keeps only its own "不限" entry.
            if (!level2Item.getCode().equals("-1")) {
                // Business districts are matched on districtCode equal to the district's code
                // string and sorted by name.
                List<BusinessDistrictEntity> list = Select.from(BusinessDistrictEntity.class).where(Condition.prop("districtCode").eq(level2Item.getCode())).orderBy("name ASC").list();
                if (list != null) {
                    for (BusinessDistrictEntity entity : list) {
                        level3.add(new KeyObject(entity.getName(), String.valueOf(entity.getDistrictCode()), entity.getLat(), entity.getLng()));
                    }
                }
            }
        } else if (level1Item.getName().equals("地铁")) {
            if (!level2Item.getCode().equals("-1")) {
                // Stations are matched by city and by line name, not by code, and sorted by name.
                List<MetroStationEntity> list = Select.from(MetroStationEntity.class).where(Condition.prop("cityCode").eq(cityCode)).and(Condition.prop("lineName").eq(level2Item.getName())).orderBy("name ASC").list();
                if (list != null) {
                    for (MetroStationEntity entity : list) {
                        level3.add(new KeyObject(entity.getName(), String.valueOf(entity.getName()), entity.getLat(), entity.getLng()));
                    }
                }
            }
        }

        pos3 = 0;
        level3LoopView.setInitPosition(pos3);
        level3LoopView.loadDataObjects((List) level3);

    }


    public void setOnMetroRegionCallback(OnMetroRegionCallback callback) {
        mCallback = callback;
    }

    /**
     * The title goes on the left view before the popup is shown.
     */
    public void onShow(String title) {
        bntLeft.setVisibility(View.VISIBLE);
        bntLeft.setText(title);
        super.onShow();
    }

}
