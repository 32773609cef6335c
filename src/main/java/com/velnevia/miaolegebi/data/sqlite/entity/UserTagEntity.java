package com.velnevia.miaolegebi.data.sqlite.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

/**
 * A user tag, stored in the UserTag table. tagCategoryCode: 1 性格 (personality), 2 习惯 (habits),
 * 3 爱好 (hobbies).
 */
@Table(name = "UserTag")
public class UserTagEntity extends SugarRecord {

    @Column(name = "tagName")
    private String tagName;
    @Column(name = "tagCategoryCode")
    private int tagCategoryCode;

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagCategoryCode(int tagCategoryCode) {
        this.tagCategoryCode = tagCategoryCode;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTagCategoryCode() {
        return tagCategoryCode;
    }
}
