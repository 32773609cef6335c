/*
 * Lists the user's own wanted posts, with a placeholder row when there is no data. A data row
 * shows the title, introduction, publication time formatted through DataMapper, and counts of
 * views and messages. Clicking a row stores its model in AppMemoryShared under "key_wanted_mode"
 * and then opens WantedDetailActivity. As in the other adapters here, the view type decides both
 * the inflated layout and which holder fields are filled.
 */
package com.velnevia.miaolegebi.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.RoomWantedModel;
import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;
import com.velnevia.miaolegebi.presentation.view.activity.WantedDetailActivity;
import com.velnevia.miaolegebi.ui.widget.UTextView;

import org.zw.android.framework.app.AppMemoryShared;

public class MyWantedAdapter extends BaseHeaderRecyclerAdapter<RoomWantedModel, MyWantedAdapter.ViewHolder> {

    /**
     * Converts the long publish time into the value inserted into the time format string.
     */
    private DataMapper mDataMapper = new DataMapper();

    @Override
    protected ViewHolder onCreate(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view;
        if (checkNoDataItemByType(viewType)) {
            view = inflater.inflate(R.layout.layout_common_has_no_data, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_my_wanted, parent, false);
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    protected void onBind(ViewHolder holder, int position) {
        // Placeholder rows hold only mHasNoDataText, so this check must run before the data fields
        // are used.
        if (checkNoDataItemByPosition(position)) {
            holder.mHasNoDataText.setText("你还没有发布过...");
        } else {
            final RoomWantedModel data = getItem(position);
            holder.mTitleText.setText(data.getTitle());
            holder.mDescribeText.setText(data.getIntroduction());
            // A null publish time gives empty text instead of calling the formatter.
            String time = data.getPublishTime() == null ? "" : holder.itemView.getContext()
                    .getString(R.string.format_time_of_publication,
                            mDataMapper.timeTransform(data.getPublishTime().longValue()));
            holder.mPostTimeText.setText(time);

            // Null view and message counts are both shown as 0.
            String viewsCnt = holder.itemView.getContext()
                    .getString(R.string.format_count_of_views,
                            data.getClickCount() == null ? 0 : data.getClickCount().intValue());
            holder.mViewsCntText.setText(viewsCnt);

            String msgCnt = holder.itemView.getContext()
                    .getString(R.string.format_count_of_left_msg,
                            data.getCommentsNumber() == null ? 0 : data.getCommentsNumber().intValue());
            holder.mLeftMsgCntText.setText(msgCnt);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before navigating, because the model is passed through this shared
                    // key.
                    AppMemoryShared.putObject("key_wanted_mode", data);
                    WantedDetailActivity.navigate(v.getContext());
                }
            });
        }

    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @Bind(R.id.my_wanted_title_tv)
        UTextView mTitleText;

        @Bind(R.id.my_wanted_describe_tv)
        UTextView mDescribeText;

        @Bind(R.id.my_wanted_post_time_tv)
        UTextView mPostTimeText;

        @Bind(R.id.my_wanted_views_cnt_tv)
        UTextView mViewsCntText;

        @Bind(R.id.my_wanted_left_msg_cnt_tv)
        UTextView mLeftMsgCntText;

        UTextView mHasNoDataText;

        ViewHolder(View view, int viewType) {
            super(view);
            if (checkNoDataItemByType(viewType)) {
                mHasNoDataText = (UTextView) findView(R.id.has_no_data_text);
            } else {
                ButterKnife.bind(this, view);
            }
        }
    }
}
