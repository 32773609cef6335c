/*
 * Holds a checkbox without the standard box that shows the current city name centred, with an
 * arrow on the right: up when checked and down when not. At construction it looks up the region
 * for the preference city code. If no region is found, the code stays 0 and the name null.
 * updateArrow must be called after the checked state changes, because nothing shown calls it on a
 * toggle. clearArrow removes the arrow, and updateCityNameByCode reloads the code and name from a
 * given code.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.SqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;

public class CityCheckBox extends CheckBox {

    /**
     * Index 0 is used when checked and index 1 when unchecked.
     */
    private static int[] arrows = {R.mipmap.ic_arrow_up, R.mipmap.ic_arrow_down};
    private long cityCode;
    private String cityName;

    /**
     * Updates the code, the name and the text together.
     */
    public void setCity(long cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.setText(cityName);
    }

    public long getCityCode() {
        return this.cityCode;
    }

    public String getCityName() {
        return this.cityName;
    }

    public CityCheckBox(Context context) {
        // The constructors chain to the three-argument one, so initView runs once per instance.
        this(context, null);
    }

    public CityCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        if (!this.isInEditMode()) {
            this.setButtonDrawable(null);
            this.setGravity(Gravity.CENTER);
            // Reflects the checked state the superclass constructor already applied, so an
            // unchecked box starts with the down arrow.
            this.updateArrow();

            FavorAdapter favor = new FavorAdapter.Builder(context).build();

            // set city name
            IPreferenceOperator preferenceOperator = favor.create(IPreferenceOperator.class);
            ISqliteOperator sqliteOperator = new SqliteOperator();
            RegionEntity regionEntity = sqliteOperator.getRegion(preferenceOperator.getCityCode());
            if (regionEntity != null) {
                this.cityCode = regionEntity.getCode();
                this.cityName = regionEntity.getShortName();
            }

            this.setText(this.cityName);
        }
    }

    public void updateArrow() {
        if (isChecked()) {
            this.setCompoundDrawablesWithIntrinsicBounds(R.color.transparent, R.color.transparent, arrows[0], R.color.transparent);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(R.color.transparent, R.color.transparent, arrows[1], R.color.transparent);
        }

        // Sets 4dp of padding in pixels between the text and the arrow.
        this.setCompoundDrawablePadding((int) (4 * getResources().getDisplayMetrics().density));
    }

    /**
     * The text and the padding are kept, and the next updateArrow call restores an arrow.
     */
    public void clearArrow() {
        this.setCompoundDrawablesWithIntrinsicBounds(R.color.transparent, R.color.transparent, R.color.transparent, R.color.transparent);
    }

    public void updateCityNameByCode(long cityCode) {
        ISqliteOperator sqliteOperator = new SqliteOperator();
        RegionEntity regionEntity = sqliteOperator.getRegion(cityCode);
        // The code is taken from the returned region row rather than from the argument.
        this.cityCode = regionEntity.getCode();
        this.cityName = regionEntity.getShortName();
        this.setText(cityName);
    }

}
