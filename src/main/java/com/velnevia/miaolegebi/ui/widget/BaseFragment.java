/*
 * Fragment base that gives subclasses a preference accessor, built through FavorAdapter once the
 * fragment is attached.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;

public class BaseFragment extends Fragment {

    protected IPreferenceOperator mPf;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Built here, so mPf is null before onAttach runs.
        mPf = new FavorAdapter.Builder(getActivity()).build().create(IPreferenceOperator.class);
    }
}
