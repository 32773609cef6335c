/*
 * Bottom popup holding one wheel of tags built by GeBiTagConfig.parserTags from an int tag value.
 * The confirm button sends the selected Tag to the callback, and both it and the empty area
 * dismiss the popup. onShow can preselect a tag by name before showing.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.api.GeBiTagConfig;

import java.util.ArrayList;
import java.util.List;

public class USingleLooViewDialog extends UBottomPopupView {
    public interface OnSingleTagCallback{
        public void callback(GeBiTagConfig.Tag tag);
    }
    public ULoopView level1LoopView;
    private TextView bntLeft;
    private Button bntRight;

    private List<GeBiTagConfig.Tag> mDatas = new ArrayList<>();

    private OnSingleTagCallback mCallback;

    public USingleLooViewDialog(Context context, int tagValue) {
        super(context, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        init(context,GeBiTagConfig.parserTags(context,tagValue));
    }

    private void init(Context context, List<GeBiTagConfig.Tag> datas) {
        setContentView(R.layout.view_item_single_loopview_selector_layout);
        setCanceledOnTouchOutside(false);
        setBackViewColor(0x88000000);
        setDuration(200);
        level1LoopView = (ULoopView) findViewById(R.id.loop_view_1);

        View empty = findViewById(R.id.empty_view);
        bntRight = (Button) findViewById(R.id.bnt_right);
        bntLeft = (TextView) findViewById(R.id.bnt_left);

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button fires the callback, and any click dismisses. The
                // callback can be unset, in which case nothing is sent.
                if (v.getId() == R.id.bnt_right) {
                    if (mCallback != null) {
                        GeBiTagConfig.Tag obj = (GeBiTagConfig.Tag)level1LoopView.getSelectedObject();
                        mCallback.callback(obj);
                    }
                }
                onDismiss();
            }
        };
        empty.setOnClickListener(click);
        bntRight.setOnClickListener(click);

        // A null tag list leaves the wheel empty.
        mDatas.clear();
        if (datas != null){
            mDatas.addAll(datas);
        }

        level1LoopView.setInitPosition(0);
        level1LoopView.loadDataObjects((List) mDatas);
    }

    public void setCallback(OnSingleTagCallback callback){
        this.mCallback = callback;
    }

    /**
     * When item matches a tag name, the wheel is reloaded at that index, and only the first match
     * counts. With a null or unmatched item the wheel keeps its current position.
     */
    public void onShow(String title,String item) {
        bntLeft.setVisibility(View.VISIBLE);
        bntLeft.setText(title);
        if(item != null ){
            for (int i = 0; i< mDatas.size();i++){
                GeBiTagConfig.Tag tag = mDatas.get(i);
                if(tag.getName().equals(item)){
                    level1LoopView.setInitPosition(i);
                    level1LoopView.loadDataString((List) mDatas);
                    break;
                }
            }
        }

        super.onShow();
    }

}
