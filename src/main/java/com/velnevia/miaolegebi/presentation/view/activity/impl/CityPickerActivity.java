/*
 * The user picks a city, either the located one or one from a list filtered by a search box, and
 * the injected presenter holds the city data. onCreate injects the presenter through the Dagger
 * component, wires the location row, list and search box, then starts the first load and the
 * location lookup. The presenter answers through showLocationCity and addCities. A tap turns into
 * an index, either a list position or INDEX_LOCATION_CITY, which returnCity passes to
 * getCityAbstract. Only a non-null answer ends the screen with RESULT_OK.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.component.DaggerCityPickerActivityComponent;
import com.velnevia.miaolegebi.presentation.module.CityPickerActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.ICityPickerActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.NormalTitleActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * 城市选择：定位城市加可搜索的城市列表。选中的城市以 String[]{城市编码, 简称, 全称} 返回，
 * 键为 PARAMS_RESULT。
 */
public class CityPickerActivity extends NormalTitleActivity implements ICityPickerActivity {

    // 返回结果的键
    public static final String PARAMS_RESULT = "data";

    /**
     * getCityAbstract reads the located city at this index.
     */
    private static final int INDEX_LOCATION_CITY = -2;

    /**
     * Set by the component inside onCreate, so it stays null until inject runs; everything that
     * calls it is wired after that point.
     */
    @Inject
    ICityPickerActivityPresenter mPresenter;

    /**
     * Hidden or shown only by showLocationCity; its text is set together with its visibility.
     */
    private TextView locationCityView;
    /**
     * Rows come only from addCities and are removed only by loadCities.
     */
    private ArrayAdapter<String> cityAdapter;

    public static void navigateResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CityPickerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the two presenter calls at the end of onCreate, or mPresenter
        // would still be null there.
        DaggerCityPickerActivityComponent.builder()
                .cityPickerActivityModule(new CityPickerActivityModule(this))
                .build()
                .inject(this);
        setContentView(R.layout.activity_city_picker);
        setTitleText("选择城市");

        locationCityView = (TextView) findViewById(R.id.location_city_view);
        locationCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This sentinel asks the presenter for the located city, not a list row.
                returnCity(INDEX_LOCATION_CITY);
            }
        });

        // The list rows keep the presenter's order, so a row position is also its index there.
        cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView cityListView = (ListView) findViewById(R.id.city_list_view);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the presenter's current, possibly filtered, list.
                returnCity(position);
            }
        });

        EditText searchView = (EditText) findViewById(R.id.city_search_view);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads the list, and the key is trimmed, so " 成都 " searches the same
                // as "成都".
                loadCities(s.toString().trim());
            }
        });

        // The first load uses the same empty key that a cleared search box produces.
        loadCities("");
        mPresenter.initLocationCity(this);
    }

    /**
     * The presenter clears its list before loading, so the rows are cleared with it.
     */
    private void loadCities(String key) {
        cityAdapter.clear();
        mPresenter.loadCityList(key);
    }

    private void returnCity(int index) {
        String[] city = mPresenter.getCityAbstract(index);
        // A null abstract leaves the picker open and sets no result.
        if (city != null) {
            Intent intent = new Intent();
            intent.putExtra(PARAMS_RESULT, city);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showLocationCity(String city, boolean show) {
        // The row is hidden when show is false or the city is null.
        if (show && city != null) {
            locationCityView.setText("当前定位城市：" + city);
            locationCityView.setVisibility(View.VISIBLE);
        } else {
            locationCityView.setVisibility(View.GONE);
        }
    }

    @Override
    public void addCities(List<String> cityList) {
        // Appends to the current rows; only loadCities clears them, so several calls during one
        // load accumulate.
        cityAdapter.addAll(cityList);
    }
}
