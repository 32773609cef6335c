/*
 * Shared base for label pickers. onCreate reads the selection mode, tag type, title and any
 * preselected labels from the launch extras, seeds selector with the preselection, then picks the
 * tag list for that type. Subclasses call super.onCreate first, then render allTags and report
 * selector or a single label back under the output keys.
 */
package com.velnevia.miaolegebi.ui;

import android.os.Bundle;

import com.velnevia.miaolegebi.api.GeBiTagConfig;

import java.util.ArrayList;
import java.util.List;

import org.zw.android.framework.util.StringUtils;

import uoko.lib.util.UUtils;

public class LabelSelectorActivity extends WithActionBarActivity {

    /**
     * Tag type codes passed under KEY_DATA_TYPE; only the types handled in onCreate get a tag
     * list, and any other value leaves allTags null.
     */
    public static final int TAG_DECORATE_TYPE = 1;
    public static final int TAG_COMMON_FACILITY = 2;
    public static final int TAG_ROOM_FACILITY = 3;
    public static final int TAG_ROOM = 4;
    public static final int TAG_CHUM = 5;

    public static final int TAG_ROOM_PERSON_NUMBER=10;
    public static final int TAG_ROOM_TYPE=11;
    public static final int TAG_USER_SEX=7;
    public static final int TAG_PAY_METHOD=8;
    public static final int TAG_PAY_RENTAL=9;
    public static final int TAG_ROOM_DIRECTION=12;
    public static final int TAG_USER_GENDER = 13;


    /**
     * The input keys carry the preselection in, and the output keys carry the result back in the
     * setResult data.
     */
    public static final String KEY_INPUT_DATA = "_input_data";
    public static final String KEY_INPUT_ARRAY_DATA = "_input_array_data";
    public static final String KEY_DATA_TYPE = "_data_type";
    public static final String KEY_OUTPUT_ARRAY_DATA = "_out_array_data";
    public static final String KEY_OUTPUT_DATA = "_out_data";
    public static final String KEY_SELECT_TYPE = "_sel_type";
    public static final String KEY_TITLE = "_title";

    protected List<GeBiTagConfig.Tag> allTags;
    protected int tagType;
    protected int selType;
    /**
     * Holds the current selection; final, so subclasses and whatever they pass it to share one
     * list for the activity's life.
     */
    protected final ArrayList<String> selector = new ArrayList<>();
    protected String tempTag;
    protected List<String> temp;
    protected String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selType = mBundle.findInteger(KEY_SELECT_TYPE);
        tagType = mBundle.findInteger(KEY_DATA_TYPE);
        temp = mBundle.findArrayList(KEY_INPUT_ARRAY_DATA);
        tempTag = mBundle.findString(KEY_INPUT_DATA);
        title = mBundle.findString(KEY_TITLE);

        // The array input goes in first and the single input is appended with no duplicate check,
        // so a label present in both appears twice.
        if (!UUtils.isEmpty(temp)) {
            selector.addAll(temp);
        }
        if (!StringUtils.isEmpty(tempTag)) {
            selector.add(tempTag);
        }
        if (tagType == TAG_DECORATE_TYPE) {
            allTags = GeBiTagConfig.DecorativeTag.getDatas();
        } else if (tagType == TAG_COMMON_FACILITY) {
            allTags = GeBiTagConfig.CommFacilityTag.getDatas();
        } else if (tagType == TAG_ROOM_FACILITY) {
            allTags = GeBiTagConfig.RoomFacilityTag.getDatas();
        } else if (tagType == TAG_ROOM) {
            allTags = GeBiTagConfig.RoomTypeTag.getDatas();
        } else if (tagType == TAG_CHUM) {
            allTags = GeBiTagConfig.ChumTag.getDatas();
        }else if (tagType == TAG_USER_SEX){
            allTags = GeBiTagConfig.SexTag.getDatas();
        }else if (tagType == TAG_PAY_METHOD){
            allTags = GeBiTagConfig.PayMethodTag.getDatas();
        }else if (tagType == TAG_PAY_RENTAL){
            // Uses the raw stored city code rather than BaseActivity.getCityCode(), so an unset
            // code is passed without the default.
            allTags = GeBiTagConfig.PriceTag.getTagsByCity((int) mPf.getCityCode());
        }else if (tagType == TAG_ROOM_PERSON_NUMBER) {
            allTags = GeBiTagConfig.PeopleNumberTag.getDatas();
        }
    }
}
