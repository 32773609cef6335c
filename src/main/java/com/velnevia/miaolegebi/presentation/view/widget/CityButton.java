/*
 * Shows the current city name with a city icon on the left. Its values are read at construction
 * from the region row whose code is stored in preferences, looked up through SqliteOperator.
 * setCity replaces the code, the name and the shown text. In the layout editor no preference or
 * database work is done, so the text stays empty.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.SqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;

public class CityButton extends TextView
{

    /**
     * Stays 0, and the name stays null, in edit mode until setCity is called.
     */
    private long cityCode;
    private String cityName;
    private IPreferenceOperator preferenceOperator;
    private ISqliteOperator sqliteOperator;

    /**
     * Sets the code, the name and the shown text.
     */
    public final void setCity(long cityCode, String cityName)
    {
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.setText(cityName);
    }

    public long getCityCode()
    {
        return this.cityCode;
    }

    public String getCityName()
    {
        return this.cityName;
    }

    public CityButton(Context context)
    {
        super(context);

        initView(context);
    }

    public CityButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initView(context);
    }

    public CityButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context)
    {
        if (!this.isInEditMode())
        {
            FavorAdapter favor = new FavorAdapter.Builder(context).build();
            preferenceOperator = favor.create(IPreferenceOperator.class);

            sqliteOperator = new SqliteOperator();

            // add city icon
            this.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_city,
                    R.color.transparent,
                    R.color.transparent,
                    R.color.transparent);
            // Converts 4dp to pixels; at density 2.0 this is 8px.
            this.setCompoundDrawablePadding((int) (4 * getResources().getDisplayMetrics().density));

            // set city name
            RegionEntity regionEntity = sqliteOperator.getRegion(this.preferenceOperator.getCityCode());
            // The stored code comes from the returned region row, not straight from the preference
            // value.
            this.cityCode = regionEntity.getCode();
            this.cityName = regionEntity.getShortName();
            this.setText(this.cityName);
        }
    }
}
