/*
 * Holds the app's search-filter tag lists in memory and fills them from a JSON config.
 * loadConifgTags reads the JSON and replaces the static lists kept in each Tag subclass and in
 * Tag's Filter lists. The JSON comes either from the bundled asset through loadConfigFromAssets or
 * from any stream; checkTagFile only tests that a file parses. parserTags then picks one of those
 * lists by a numeric type code. Every list is a shared static handed out as the live object, so
 * most lists stay empty until a load has run; the chum list instead fills itself lazily from the
 * local UserTag table.
 */
package com.velnevia.miaolegebi.api;

import android.content.Context;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserTagEntity;
import com.velnevia.miaolegebi.ui.widget.ULoopView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.zw.android.framework.impl.FrameworkFacade;
import org.zw.android.framework.util.StringUtils;

import uoko.lib.UDebug;
import uoko.lib.util.UIOUtil;
import uoko.lib.util.UUtils;

/**
 * 搜索条件
 */
public class GeBiTagConfig {

    /**
     * Everything here is static; the private constructor stops instances.
     */
    private GeBiTagConfig() {
    }

    /**
     * 搜索条件列表数据
     */
    public static List<Tag> parserTags(Context context, int type) {
        // The preferences proxy is built on every call but is only read for type 9, where the
        // stored city code picks the price list.
        IPreferenceOperator mPf = new FavorAdapter.Builder(context).build().create(IPreferenceOperator.class);
        // Type 6 and any value outside 1 to 13 fall through to this immutable empty list, so
        // callers must not add to the result.
        List<Tag> tags = Collections.emptyList();
        if (type == 1) {
            tags = DecorativeTag.getDatas();
        } else if (type == 2) {
            tags = CommFacilityTag.getDatas();
        } else if (type == 3) {
            tags = RoomFacilityTag.getDatas();
        } else if (type == 4) {
            tags = RoomTypeTag.getDatas();
        } else if (type == 5) {
            tags = ChumTag.getDatas();
        } else if (type == 7) {
            tags = SexTag.getDatas();
        } else if (type == 8) {
            tags = PayMethodTag.getDatas();
        } else if (type == 9) {
            // Before any load PriceTag.tags is empty, so this yields null rather than an empty
            // list.
            tags = PriceTag.getTagsByCity((int) mPf.getCityCode());
        } else if (type == 10) {
            tags = PeopleNumberTag.getDatas();
        } else if (type == 11) {
            // Types 4 and 11 both return the same room-type list.
            tags = RoomTypeTag.getDatas();
        } else if (type == 12) {
            tags = RoomDirectionTag.getDatas();
        } else if (type == 13) {
            // Type 13 builds a fresh two-entry list on each call with fixed values 1 and 2,
            // independent of the loaded sex section.
            tags = new ArrayList<Tag>();
            tags.add(new SexTag("男", 1));
            tags.add(new SexTag("女", 2));
        }
        return tags;
    }

    /**
     * Returns true when the file at locPath can be read and parsed as a JSON object; a missing
     * file, read error or invalid JSON is caught and gives false. Nothing is loaded into the tag
     * lists here.
     */
    public static boolean checkTagFile(String locPath) {
        boolean parsed = false;
        try {
            String json = UIOUtil.readInputStreamToString(new FileInputStream(locPath));
            JSONObject jo = new JSONObject(json);
            parsed = jo != null;
        } catch (Exception e) {
        }
        return parsed;
    }

    public static void loadConfigFromAssets() {
        try {
            UDebug.e("nanshan-init-conifg", "读取assets下默认的配置文件");
            // Only an IOException from opening the asset is caught here; parse failures are
            // handled inside loadConifgTags, which logs them and returns false.
            loadConifgTags(FrameworkFacade.getFrameworkFacade().getContext().getAssets().open("mlgb_tag.json"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载下载的资源文件到内存
     */
    public static boolean loadConifgTags(InputStream in) {
        // Each section clears its static list and then refills it in file order, so a second load
        // replaces the data rather than appending to it. An exception (missing key, wrong type,
        // unreadable stream) stops the load at that section: lists handled before it already hold
        // the new data, later ones keep their old contents, and false is returned.
        try {
            String json = UIOUtil.readInputStreamToString(in);
            // A null read result skips every section and returns false.
            if (json != null) {
                JSONObject jo = new JSONObject(json);

                // Only the two named arrays under price are read, each entry needing name, min and
                // max keys; the first array is stored under key 510100 and the second under
                // 110100, the two keys getTagsByCity looks up.
                JSONObject po = jo.getJSONObject("price");
                JSONArray pa = po.getJSONArray("成都");
                PriceTag.tags.clear();
                List<Tag> data = new ArrayList<Tag>();
                if (pa != null) {
                    for (int i = 0; i < pa.length(); i++) {
                        JSONObject io = pa.getJSONObject(i);
                        PriceTag t = new PriceTag();
                        t.setName(io.getString("name"));
                        t.setMin(io.getInt("min"));
                        t.setMax(io.getInt("max"));
                        data.add(t);
                    }
                }
                PriceTag.tags.put(510100, data);
                pa = po.getJSONArray("北京");
                data = new ArrayList<Tag>();
                if (pa != null) {
                    for (int i = 0; i < pa.length(); i++) {
                        JSONObject io = pa.getJSONObject(i);
                        PriceTag t = new PriceTag();
                        t.setName(io.getString("name"));
                        t.setMin(io.getInt("min"));
                        t.setMax(io.getInt("max"));
                        data.add(t);
                    }
                }
                PriceTag.tags.put(110100, data);


                // Each city entry needs name and value keys.
                pa = jo.getJSONArray("citys");
                CityTag.datas.clear();
                if (pa != null) {
                    for (int i = 0; i < pa.length(); i++) {
                        JSONObject io = pa.getJSONObject(i);
                        CityTag t = new CityTag();
                        t.setName(io.getString("name"));
                        t.setValue(io.getString("value"));
                        CityTag.datas.add(t);
                    }
                }

                CommFacilityTag.datas.clear();
                // The facility sections are plain arrays of strings, one tag name per element,
                // with no value.
                pa = jo.getJSONArray("comm_facility");
                if (pa != null) {
                    for (int i = 0; i < pa.length(); i++) {
                        CommFacilityTag t = new CommFacilityTag();
                        t.setName(pa.getString(i));
                        CommFacilityTag.datas.add(t);
                    }
                }

                RoomFacilityTag.datas.clear();
                pa = jo.getJSONArray("room_facility");
                if (pa != null) {
                    for (int i = 0; i < pa.length(); i++) {
                        RoomFacilityTag t = new RoomFacilityTag();
                        t.setName(pa.getString(i));
                        RoomFacilityTag.datas.add(t);
                    }
                }

                SexTag.datas.clear();
                // The sex array is read twice: here into SexTag objects with an int value, and
                // again below into Tag.FilterSexs as TagWithValue objects; both readings need text
                // and value keys.
                pa = jo.getJSONArray("sex");
                if (pa != null) {
                    for (int i = 0; i < pa.length(); i++) {
                        JSONObject io = pa.getJSONObject(i);
                        SexTag t = new SexTag();
                        t.setName(io.getString("text"));
                        t.setValue(io.getInt("value"));
                        SexTag.datas.add(t);
                    }
                }

                PayMethodTag.datas.clear();
                pa = jo.getJSONArray("pay_method");
                if (pa != null) {
                    for (int i = 0; i < pa.length(); i++) {
                        PayMethodTag t = new PayMethodTag();
                        JSONObject oo = pa.getJSONObject(i);
                        t.setName(oo.getString("text"));
                        t.setValue(oo.getInt("value"));
                        PayMethodTag.datas.add(t);
                    }
                }

                RoomTypeTag.datas.clear();
                pa = jo.getJSONArray("room_type");
                if (pa != null) {
                    for (int i = 0; i < pa.length(); i++) {
                        RoomTypeTag t = new RoomTypeTag();
                        JSONObject oo = pa.getJSONObject(i);
                        t.setName(oo.getString("text"));
                        t.setValue(oo.getInt("value"));
                        RoomTypeTag.datas.add(t);
                    }
                }

                RoomDirectionTag.datas.clear();
                // Orientation entries keep only their text, since RoomDirectionTag has no value
                // field.
                pa = jo.getJSONArray("room_orientation");
                if (pa != null) {
                    for (int i = 0; i < pa.length(); i++) {
                        RoomDirectionTag t = new RoomDirectionTag();
                        JSONObject oo = pa.getJSONObject(i);
                        t.setName(oo.getString("text"));
                        RoomDirectionTag.datas.add(t);
                    }
                }

                Tag.FilterDistance.clear();
                // Distance entries need text and value keys and become TagWithValue items in
                // Tag.FilterDistance.
                pa = jo.getJSONArray("distance");
                if (pa != null) {
                    for (int i = 0; i < pa.length(); i++) {
                        TagWithValue t = new TagWithValue();
                        JSONObject oo = pa.getJSONObject(i);
                        t.setName(oo.getString("text"));
                        t.setValue(oo.getInt("value"));
                        Tag.FilterDistance.add(t);
                    }
                }

                Tag.FilterSexs.clear();
                pa = jo.getJSONArray("sex");
                if (pa != null) {
                    for (int i = 0; i < pa.length(); i++) {
                        TagWithValue t = new TagWithValue();
                        JSONObject oo = pa.getJSONObject(i);
                        t.setName(oo.getString("text"));
                        t.setValue(oo.getInt("value"));
                        Tag.FilterSexs.add(t);
                    }
                }

                // No check-in section: FilterActivity computes its check-in tags itself, and
                // FilterCheckin stays empty.
                // Reached only when every section above parsed without an exception.
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a caught exception or a null read result.
        return false;
    }

    /**
     * Base type for all search tags. The static Filter lists below are filled only by
     * loadConifgTags and stay empty until it runs; FilterCheckin always stays empty.
     */
    public static class Tag implements Serializable, ULoopView.LoopViewData {

        public Tag() {
        }

        public Tag(String name) {
            setName(name);
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String nameString() {
            // Returns "" for a null or empty name, otherwise the name itself, so callers of
            // nameString never get null.
            return StringUtils.isEmpty(getName()) ? "" : getName();
        }

        public static List<Tag> FilterDistance = new ArrayList<>();

        public static List<Tag> FilterSexs = new ArrayList<>();
        public static List<Tag> FilterCheckin = new ArrayList<>();
    }

    /**
     * 装修风格
     */
    public static class DecorativeTag extends Tag implements Serializable {
        /**
         * getDatas hands out this list itself, not a copy; loadConifgTags does not fill it.
         */
        protected static final List<Tag> datas = new ArrayList<>();

        public static List<Tag> getDatas() {
            return datas;
        }
    }

    /**
     * 租金
     */
    public static class PriceTag extends Tag implements Serializable {
        /**
         * Maps an integer key to its price list; loadConifgTags clears the map and then puts
         * exactly two keys, 510100 and 110100.
         */
        protected static Map<Integer, List<Tag>> tags = new HashMap<>();

        public PriceTag() {
        }

        /**
         * Arguments run name, min, max, the order parserTag passes them in.
         */
        public PriceTag(String name, int min, int max) {
            setName(name);
            setMax(max);
            setMin(min);
        }

        private int min;
        private int max;

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public static List<Tag> getTagsByCity(int cityCode) {
            // Any code other than 110100 falls back to 510100; for example 0 or -1 both return the
            // list stored under 510100.
            if (cityCode != 110100) {
                cityCode = 510100;
            }
            return tags.get(cityCode);
        }

        public static PriceTag parserTag(int city, int value) {
            // Always builds a fresh "不限" tag whose max is fixed at 100000; a positive value
            // becomes the min, so 1500 gives 1500 to 100000, while 0 or a negative value gives 0
            // to 100000.
            if (value > 0) {
                return new PriceTag("不限", value, 100000);
            } else {
                return new PriceTag("不限", 0, 100000);
            }
        }
    }

    /**
     * 居住人数
     */
    public static class PeopleNumberTag extends Tag implements Serializable {
        protected static final List<Tag> datas = new ArrayList<>();

        public static List<Tag> getDatas() {
            return datas;
        }
    }

    /**
     * 城市
     */
    public static class CityTag extends Tag implements Serializable {

        /**
         * A string, unlike the int or long values of the other tag types.
         */
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        protected static final List<Tag> datas = new ArrayList<>();

        public static List<Tag> getDatas() {
            return datas;
        }
    }

    /**
     * 房间设施
     */
    public static class RoomFacilityTag extends Tag implements Serializable {
        protected static final List<Tag> datas = new ArrayList<>();

        public static List<Tag> getDatas() {
            return datas;
        }
    }

    /**
     * 房间室友
     */
    public static class ChumTag extends Tag implements Serializable {
        protected static final List<Tag> datas = new ArrayList<>();

        public static List<Tag> getDatas() {
            // Lazy load: while the list is empty, every call queries all rows of the UserTag table
            // and adds one tag per row. An empty table leaves the list empty, so the query runs
            // again on the next call; once the list is filled, the table is not read again.
            if (datas.isEmpty()) {
                List<UserTagEntity> entities = RegionEntity.findWithQuery(UserTagEntity.class, "select * from UserTag");
                if (!UUtils.isCollectionEmpty(entities)) {
                    ChumTag tag = null;
                    for (UserTagEntity obj : entities) {
                        tag = new ChumTag();
                        // Only the tag name is copied from each entity; ChumTag carries no value.
                        tag.setName(obj.getTagName());
                        datas.add(tag);
                    }
                }
            }
            return datas;
        }
    }

    /**
     * 公共设施
     */
    public static class CommFacilityTag extends Tag implements Serializable {
        protected static final List<Tag> datas = new ArrayList<>();

        public static List<Tag> getDatas() {
            return datas;
        }
    }

    /**
     * 房间类型
     */
    public static class RoomTypeTag extends Tag implements Serializable {
        protected static final List<Tag> datas = new ArrayList<>();


        public static List<Tag> getDatas() {
            return datas;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        private int value;

        /**
         * Returns the first loaded tag whose name equals text. With no match it falls back to the
         * first tag in the list, and with an empty list to a new tag with a null name and value 0;
         * for the list [A, B] and text "C" the result is A. A returned list item is the shared
         * instance, so changing it changes the loaded list.
         */
        public static Tag parser(String text) {
            for (Tag t : datas) {
                if (t.getName().equals(text)) {
                    return t;
                }
            }
            if (!datas.isEmpty()) {
                return datas.get(0);
            }
            return new RoomTypeTag();
        }
    }

    /**
     * 房间朝向
     */
    public static class RoomDirectionTag extends Tag implements Serializable {
        public static List<Tag> getDatas() {
            return datas;
        }

        protected static final List<Tag> datas = new ArrayList<>();
    }

    /**
     * 支付方式
     */
    public static class PayMethodTag extends Tag implements Serializable {
        protected static final List<Tag> datas = new ArrayList<>();

        public static List<Tag> getDatas() {
            return datas;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        private int value;
    }

    /**
     * 性别
     */
    public static class SexTag extends Tag implements Serializable {

        /**
         * Filled from the sex section by loadConifgTags and returned for type 7.
         */
        protected static final List<Tag> datas = new ArrayList<>();

        public static List<Tag> getDatas() {
            return datas;
        }

        public SexTag() {
        }

        public SexTag(String name, int value) {
            setName(name);
            setValue(value);
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        private int value;
    }

    /**
     * Stores a long value; its instances make up Tag.FilterDistance and Tag.FilterSexs.
     */
    public static class TagWithValue extends Tag implements Serializable {
        public TagWithValue() {
        }

        public TagWithValue(String name, long value) {
            setName(name);
            setValue(value);
        }

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }

        private long value;
    }

    /**
     * This class and the three after it keep lists that neither loadConifgTags nor parserTags
     * touches; getDatas returns the live list.
     */
    public static class FOrderBy extends Tag implements Serializable {
        protected static final List<Tag> datas = new ArrayList<>();

        public static List<Tag> getDatas() {
            return datas;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        private int value;
    }

    public static class FRoomNumberTag extends Tag implements Serializable {
        protected static final List<Tag> datas = new ArrayList<>();

        public static List<Tag> getDatas() {
            return datas;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        private int value;
    }

    public static class FPayMethod extends Tag implements Serializable {
        protected static final List<Tag> datas = new ArrayList<>();

        public static List<Tag> getDatas() {
            return datas;
        }
    }

    public static class FChumAge extends Tag implements Serializable {
        protected static final List<Tag> datas = new ArrayList<>();

        public static List<Tag> getDatas() {
            return datas;
        }

    }

}
