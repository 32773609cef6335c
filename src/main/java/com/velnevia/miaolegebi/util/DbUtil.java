package com.velnevia.miaolegebi.util;

import android.content.Context;

import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.orm.SugarTransactionHelper;
import com.velnevia.miaolegebi.api.DataUtil;
import com.velnevia.miaolegebi.data.sqlite.entity.BusinessDistrictEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.MetroLineEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.MetroStationEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.SchoolEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserTagEntity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * 本地数据库工具: fills the reference tables and converts values for requests.
 */
public class DbUtil {

    /**
     * Reference data (regions, industries, metro lines and stations, business districts, schools,
     * user tags). Its keys are the entities' field names.
     */
    static final String REFERENCE_DATA = "reference_data.json";

    /**
     * 首次启动时导入基础数据. Runs after SugarContext.init. Skipped when Regions already holds rows.
     * All rows are saved in one transaction, so a failed import leaves the tables empty and is tried
     * again at the next start.
     */
    public static void initDatabase(Context context) {
        if (SugarRecord.count(RegionEntity.class) > 0) {
            return;
        }
        final ReferenceData data;
        Reader reader = null;
        try {
            reader = new InputStreamReader(context.getAssets().open(REFERENCE_DATA), "UTF-8");
            data = new Gson().fromJson(reader, ReferenceData.class);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }

        SugarTransactionHelper.doInTransaction(new SugarTransactionHelper.Callback() {
            @Override
            public void manipulateInTransaction() {
                save(data.regions);
                save(data.industries);
                save(data.metroLines);
                save(data.metroStations);
                save(data.businessDistricts);
                save(data.schools);
                save(data.userTags);
            }
        });
    }

    private static void save(List<? extends SugarRecord> records) {
        if (records == null) {
            return;
        }
        for (SugarRecord record : records) {
            record.save();
        }
    }

    /**
     * 性别文字转请求值: "男" 1, "女" 2, anything else ("不限", "男女不限", null) 0.
     */
    public static int sexToInt(String sex) {
        if ("男".equals(sex)) {
            return DataUtil.SEX_MAN;
        }
        if ("女".equals(sex)) {
            return DataUtil.SEX_WOMAN;
        }
        return DataUtil.SEX_OTHER;
    }

    private static class ReferenceData {
        List<RegionEntity> regions;
        List<IndustryEntity> industries;
        List<MetroLineEntity> metroLines;
        List<MetroStationEntity> metroStations;
        List<BusinessDistrictEntity> businessDistricts;
        List<SchoolEntity> schools;
        List<UserTagEntity> userTags;
    }
}
