/*
 * Holds the app-wide filter menus as static GeBiSearchBean trees filled from local SQLite tables,
 * plus small converters for sex, job codes and URLs. loadSearchMenu fills the trees in an
 * ObservableFactory task. The UI then marks choices in each tree's selBeans; parseGeBiSearchBean
 * and parserSelected walk those choices down to a leaf, and clearDemandSelected resets them.
 * Region is rebuilt whenever the city changes, while sex, school and tags are built only while
 * their option lists are empty. getJob reads a map that loadJobs must fill first.
 */
package com.velnevia.miaolegebi.api;

import com.velnevia.miaolegebi.data.sqlite.entity.BusinessDistrictEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.SchoolEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserTagEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zw.android.framework.util.StringUtils;

import uoko.lib.rx.ObservableFactory;
import uoko.lib.rx.TaskOnSubscribe;
import uoko.lib.rx.TransferObject;
import uoko.lib.util.UUtils;

public final class DataUtil {

    /**
     * Codes used by sexToString and stringToSex; sexToString turns any other number into "不限".
     */
    public static int SEX_MAN = 1;
    public static int SEX_WOMAN = 2;
    public static int SEX_OTHER = 0;
    /**
     * Option text meaning no restriction; filterStr turns it into null so it acts as no filter.
     */
    public static String SEL_IGNORE_KEY = "不限";

    public static GeBiSearchBean region = new GeBiSearchBean("区域", 1, 1);     //预加载区域数据
    public static GeBiSearchBean sex = new GeBiSearchBean("性别", 2, 1);        //预加载性别数据
    public static GeBiSearchBean school = new GeBiSearchBean("校友", 3, 1, 1, 2);    //预加载学校数据
    public static GeBiSearchBean tags = new GeBiSearchBean("室友", 4, 2);       //预加载用户标签数据

    /**
     * Maps industry code to name; filled by loadJobs and read by getJob.
     */
    private static Map<String, String> Jobs = new HashMap<>();

    /**
     * 加载工作
     * */
    public static void loadJobs() {
        // Queries only while the map is empty, so an empty table leaves it empty and the query
        // runs again on the next call.
        if(Jobs.isEmpty()) {
            List<IndustryEntity> datas = IndustryEntity.findWithQuery(IndustryEntity.class, "select * from Industries");
            if(!UUtils.isCollectionEmpty(datas)) {
                for(IndustryEntity obj : datas) {
                    Jobs.put(String.valueOf(obj.getCode()),obj.getName());
                }
            }
        }
    }


    /**
     * 性别转字符串
     * @param sex SEX_MAN... or SEX_WOMAN... or SEX_OTHER...
     * */
    public static String sexToString(int sex) {
        return sex == DataUtil.SEX_MAN ? "男" : (sex == DataUtil.SEX_WOMAN ? "女" : "不限");
    }

    /**
     * 字符串转性别
     * @param sex "男" or "女" or ""
     * */
    public static int stringToSex(String sex) {
        // Null, or any text other than the two exact strings, maps to SEX_OTHER.
        return  sex == null ? SEX_OTHER : (sex.equals("男") ? SEX_MAN : sex.equals("女") ? SEX_WOMAN : SEX_OTHER);
    }

    /**
     * 判断是否Url
     * */
    public static boolean isUrl(String str) {
        // Matches the scheme anywhere in the string, not only at its start.
        return str != null && (str.indexOf("http://") > -1 || str.indexOf("https://") > -1);
    }

    /**
     * 加载所有搜索菜单
     * */
    public static void loadSearchMenu(final int cityCode , GeBiTaskCallback callback) {
        TaskOnSubscribe task = new TaskOnSubscribe() {
            @Override
            public TransferObject onProcessing() {
                // Rebuilds regions only on a city change; region's code is set only after rows are
                // found, so a city with no rows is queried again next time.
                if(region.getCode() == null || !region.getCode().equals(String.valueOf(cityCode))) {
                    loadRegionsData(cityCode);
                }
                loadSexData();
                loadSchoolData();
                loadUserTagData();
                return TransferObject.create(GeBiDefine.MSG_QUERY_DATA_SUCCESS);
            }
        };
        ObservableFactory.createAsyncObservable(task).subscribe(new GeBiTaskSubscriber(callback, false));
    }

    /**
     * 加载菜单 - 行政区 - 商圈
     */
    private static void loadRegionsData(final int cityCode) {

        List<RegionEntity> datas = RegionEntity.findWithQuery(
                RegionEntity.class,
                "select * from Regions where ParentCode = ?",
                String.valueOf(cityCode));

        // Cleared before the result is checked, so a city with no regions leaves an empty menu.
        region.getSubBeans().clear();
        region.getSelBeans().clear();

        if(datas == null || datas.isEmpty()) return;

        GeBiSearchBean sub;

        // The leading "不限" entry has no value or code; clearSelected later selects it because it
        // is first.
        sub = new GeBiSearchBean();
        sub.setName("不限");
        region.addSearchBean(sub);

        region.setCode(String.valueOf(cityCode));
        for (RegionEntity item : datas) {

            long code = item.getCode();

            sub = new GeBiSearchBean();
            sub.setName(item.getName());
            sub.setValue(item.getName());
            sub.setCode(String.valueOf(code));

            List<BusinessDistrictEntity> bs = BusinessDistrictEntity.findWithQuery(
                    BusinessDistrictEntity.class,
                    "select * from BusinessDistrict where districtCode = ?",
                    String.valueOf(code));
            // Each district starts with its own "不限" option preselected, followed by its business
            // districts.
            if(bs != null) {
                GeBiSearchBean tmp = new GeBiSearchBean();
                tmp.setName("不限");
                sub.addSearchBean(tmp);
                sub.addSelected(tmp);
                for (BusinessDistrictEntity bd : bs) {
                    GeBiSearchBean pv = new GeBiSearchBean();
                    pv.setName(bd.getName());
                    pv.setValue(bd.getName());
                    sub.addSearchBean(pv);
                }
            }

            region.addSearchBean(sub);
        }
    }

    private static void loadSchoolData() {
        if(school.getSubBeans().isEmpty()) {

            GeBiSearchBean tmp = new GeBiSearchBean();
            tmp.setName("不限");
            school.addSearchBean(tmp);

            List<RegionEntity> rs = RegionEntity.findWithQuery(
                    RegionEntity.class,
                    "select * from Regions where ParentCode = ?",
                    String.valueOf(100000));

            // Each region row with ParentCode 100000 becomes a group, matched to School rows by
            // provinceCode.
            for (RegionEntity r : rs) {
                GeBiSearchBean pv = new GeBiSearchBean();
                pv.setName(r.getShortName());
                pv.setValue(r.getShortName());
                List<SchoolEntity> datas = SchoolEntity.findWithQuery(SchoolEntity.class, "select * from School where provinceCode = ?", String.valueOf(r.getCode()));
                // The group's "不限" is added only when it has schools, so an empty group has no
                // options.
                if(!datas.isEmpty()) {
                    GeBiSearchBean so = new GeBiSearchBean();
                    so.setName("不限");
                    pv.addSearchBean(so);
                    pv.addSelected(so);
                }
                for (SchoolEntity item : datas) {
                    GeBiSearchBean sub = new GeBiSearchBean();
                    sub.setName(item.getName());
                    sub.setValue(item.getName());
                    // Schools carry the group's region code, not a code of their own.
                    sub.setCode(String.valueOf(r.getCode()));
                    pv.addSearchBean(sub);
                }
                school.addSearchBean(pv);
            }
        }


    }



    private static void loadSexData() {
        if(sex.getSubBeans().isEmpty()) {
            GeBiSearchBean sub = new GeBiSearchBean();
            sub.setName("不限");
            sub.setValue("不限");
            sex.addSearchBean(sub);
            sex.addSelected(sub);

            sub = new GeBiSearchBean();
            sub.setName("男");
            sub.setValue("男");
            sex.addSearchBean(sub);

            sub = new GeBiSearchBean();
            sub.setName("女");
            sub.setValue("女");
            sex.addSearchBean(sub);
        }

    }

    private static void loadUserTagData() {
        if(tags.getSubBeans().isEmpty()) {
            GeBiSearchBean sub;

            sub = new GeBiSearchBean();
            sub.setName("不限");
            tags.addSearchBean(sub);
            tags.addSelected(sub);

            // Only tags in categories 1 and 3 are offered.
            List<UserTagEntity> datas = RegionEntity.findWithQuery(UserTagEntity.class, "select * from UserTag where tagCategoryCode in (?,?)", String.valueOf(1), String.valueOf(3));
            if(datas != null) {
                for (UserTagEntity item : datas) {
                    sub = new GeBiSearchBean();
                    sub.setName(item.getTagName());
                    sub.setValue(item.getTagName());
                    tags.addSearchBean(sub);
                }
            }
        }
    }

    public static String filterStr(String value) {
        // Null, empty or "不限" all give null, meaning no filter.
        return !StringUtils.isEmpty(value) ? (value.equals(SEL_IGNORE_KEY) ? null : value) : null;
    }

    /**
     * 解析筛选器
     * */
    public static String parseGeBiSearchBean(GeBiSearchBean menu) {
        // Follows only the first selected child at each level until it reaches a node with nothing
        // selected. Example: region with district A chosen, whose preselected "不限" child has no
        // value; filterStr(null) is null, so A's value is returned. With nothing selected at the
        // top, the menu's own filtered value is returned.
        List<GeBiSearchBean> ms = menu.getSelBeans();
        if(ms != null && !ms.isEmpty()) {
            for (GeBiSearchBean item : ms) {
                if (item.getSelBeans().isEmpty()) {
                    String s = filterStr(item.getValue());
                    if(s == null)
                        s = filterStr(menu.getValue());
                    return s;
                }else {
                    return parseGeBiSearchBean(item);
                }
            }
        }
        return filterStr(menu.getValue());
    }
    public static GeBiSearchBean parserSelected(GeBiSearchBean menu) {
        // Same descent as parseGeBiSearchBean but returns the node reached; with nothing selected
        // it returns the menu itself.
        List<GeBiSearchBean> ms = menu.getSelBeans();
        if(ms != null && !ms.isEmpty()) {
            for (GeBiSearchBean item : ms) {
                if (item.getSelBeans().isEmpty()) {
                    return item;
                }else {
                    return parserSelected(item);
                }
            }
        }
        return menu;
    }

    /**
     * 清空之前的筛选结果
     * */
    public static void clearDemandSelected() {
        // School is not reset here. clearSelected leaves each top menu with no selection but
        // reselects the first option, "不限", of every child.
        region.clearSelected();
        sex.clearSelected();
        tags.clearSelected();
    }

    /**
     * 根据Code获得工种
     * */
    public static String getJob(String code) {
        // Null or an unknown code gives an empty string, which is also the result when loadJobs
        // has not run.
        if(code == null)
            return "";
        String value = Jobs.get(code);
        if(value == null) {
            value = "";
        }
        return value;
    }
}
