package com.velnevia.miaolegebi.presentation.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.presentation.view.activity.UserInfoGuidanceActivity;
import com.velnevia.miaolegebi.presentation.view.activity.impl.CityPickerActivity;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ListPickerActivity;
import com.velnevia.miaolegebi.presentation.view.widget.StripeView;
import com.velnevia.miaolegebi.ui.widget.BaseFragment;

import java.util.List;

/**
 * Second guidance step, covering job and city. The pickers are started by the activity, which
 * hands their results to the page on screen. The next button reports step index 1 to the
 * listener.
 */
public class UserInfoGuidanceStep2 extends BaseFragment {
    private static final int REQUEST_JOB = 19;
    private static final int REQUEST_CITY = 20;

    StripeView aubJobView;
    StripeView aubCityView;

    /**
     * The job index points into professionSet; -1 means no job was picked.
     */
    List<IndustryEntity> professionSet;
    int jobSelectedIndex = -1;
    /**
     * The region code of the picked city; null until one is picked.
     */
    String cityCode;
    String cityText;
    UserInfoGuidanceActivity.CompleteClickListener nextClickListener;

    public UserInfoGuidanceStep2() {
    }

    /**
     * May come before the view exists; the set is only read when the job picker opens.
     */
    public void setProfessionSet(List<IndustryEntity> professionSet) {
        this.professionSet = professionSet;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getJobSelectedIndex() {
        return jobSelectedIndex;
    }

    public void setNexClickListener(UserInfoGuidanceActivity.CompleteClickListener nexClickListener) {
        this.nextClickListener = nexClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_userinfo_step2, container, false);
        aubJobView = (StripeView) v.findViewById(R.id.aub_job_view);
        aubCityView = (StripeView) v.findViewById(R.id.aub_city_view);
        aubJobView.setOnClickListener(clickListener);
        aubCityView.setOnClickListener(clickListener);
        v.findViewById(R.id.aub_next_button).setOnClickListener(clickListener);

        // A recreated view shows the choices already made.
        if (jobSelectedIndex > -1 && professionSet != null) {
            aubJobView.setText(professionSet.get(jobSelectedIndex).getName());
        }
        if (cityText != null) {
            aubCityView.setText(cityText);
        }
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_JOB:
                int index = data.getIntExtra(ListPickerActivity.PARAMS_RESULT, -1);
                if (index > -1 && professionSet != null && index < professionSet.size()) {
                    jobSelectedIndex = index;
                    aubJobView.setText(professionSet.get(index).getName());
                }
                break;
            case REQUEST_CITY:
                // {code, shortName, mergerName}; the merged name without its first part, e.g.
                // "中国,四川省,成都市" shows as "四川省 成都市".
                String[] city = data.getStringArrayExtra(CityPickerActivity.PARAMS_RESULT);
                if (city != null && city.length == 3) {
                    cityCode = city[0];
                    cityText = city[2].substring(city[2].indexOf(',') + 1).replace(',', ' ');
                    aubCityView.setText(cityText);
                }
                break;
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.aub_job_view:
                    // The set arrives from the presenter; until then there is nothing to pick.
                    if (professionSet == null || professionSet.isEmpty()) {
                        return;
                    }
                    String[] names = new String[professionSet.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = professionSet.get(i).getName();
                    }
                    ListPickerActivity.navigateResult(getActivity(), REQUEST_JOB, "选择职业", names,
                            jobSelectedIndex > -1 ? new int[]{jobSelectedIndex} : new int[]{}, true);
                    break;
                case R.id.aub_city_view:
                    CityPickerActivity.navigateResult(getActivity(), REQUEST_CITY);
                    break;
                case R.id.aub_next_button:
                    if (nextClickListener != null) {
                        nextClickListener.onClick(1, null);
                    }
                    break;
            }
        }
    };
}
