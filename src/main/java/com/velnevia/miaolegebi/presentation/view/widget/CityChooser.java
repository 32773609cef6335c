/*
 * Holds a city picker that fills a ULoopView wheel with GeBiTagConfig city tags and reports the
 * result through ICityChooserListener. Cancel reports status -1 with code -1. Confirm reports
 * status 1 with the selected tag's value converted with UUtils.toLong. Without a listener both
 * buttons do nothing, and confirm on an empty wheel reports nothing.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.ui.widget.ULoopView;

import java.util.List;

import uoko.lib.util.UUtils;

public class CityChooser extends FrameLayout {

    ULoopView loopView;

    View sureButton;
    View cancelButton;

    ICityChooserListener listener;

    public CityChooser(Context context) {
        super(context);
        initViews();
    }

    public CityChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CityChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setCityChooserListener(ICityChooserListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.layout_city_chooser, this, true);
        sureButton = v.findViewById(R.id.sure_button);
        cancelButton = v.findViewById(R.id.cancel_button);
        sureButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        loopView = (ULoopView) v.findViewById(R.id.loop_view);
        List<GeBiTagConfig.Tag> cityGGCS = GeBiTagConfig.CityTag.getDatas();
        // The raw List cast lets the tag list be passed where loadDataObjects expects another
        // element type.
        loopView.loadDataObjects((List) cityGGCS);
    }

    /**
     * One listener serves both buttons and tells them apart by view id.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_button:
                    if (listener != null) {
                        listener.callBack(-1, -1);
                    }
                    break;
                case R.id.sure_button:
                    if (listener != null) {

                        if (loopView.isEmpty()) {
                            return;
                        }

                        // Every loaded tag must be a CityTag, or this cast throws
                        // ClassCastException.
                        GeBiTagConfig.CityTag city = (GeBiTagConfig.CityTag) loopView.getSelectedObject();
                        long code = UUtils.toLong(city.getValue());
                        listener.callBack(1, code);
                    }
                    break;
            }
        }
    };

    /**
     * status is 1 for confirm, with the chosen code, and -1 for cancel, with code -1.
     */
    public interface ICityChooserListener {
        public void callBack(int status, long cityCode);
    }
}
