/*
 * Lists the user's own published houses, with one row kind for data and one placeholder kind shown
 * when there is no data, both chosen by helpers in BaseHeaderRecyclerAdapter. A data row shows the
 * cover image, title, a one-line address and type summary, price, and counts of views and
 * messages. Clicking a row puts that row's model into AppMemoryShared under "key_room_mode" and
 * then opens HouseDetailActivity. A holder binds its fields through ButterKnife only for data
 * rows, so in placeholder holders those fields stay null and onBind must branch the same way
 * onCreate does.
 */
package com.velnevia.miaolegebi.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.presentation.view.activity.HouseDetailActivity;
import com.velnevia.miaolegebi.presentation.view.widget.PriceView;
import com.velnevia.miaolegebi.ui.widget.UTextView;

import org.zw.android.framework.app.AppMemoryShared;

import uoko.android.img.lib.imageloader.ImageDisplayOptions;
import uoko.android.img.lib.preview.UltraImageView;

public class MyHouseAdapter extends BaseHeaderRecyclerAdapter<RoomSummaryModel, MyHouseAdapter.ViewHolder> {

    /**
     * Shows the app's default drawable both while an image loads and when it fails, then fades the
     * image in with a duration of 200.
     */
    private ImageDisplayOptions imgOption = ImageDisplayOptions.builder()
            .withHolder(GeBiConfig.getDefaultDrawable())
            .withError(GeBiConfig.getDefaultDrawable())
            .withFadeIn(true)
            .withDuration(200);

    @Override
    protected ViewHolder onCreate(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view;
        // The same view type test decides the layout here and which fields the ViewHolder
        // constructor fills.
        if (checkNoDataItemByType(viewType)) {
            view = inflater.inflate(R.layout.layout_common_has_no_data, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_my_house, parent, false);
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    protected void onBind(ViewHolder holder, int position) {
        // Placeholder rows have only mHasNoDataText set, so this branch must come before any data
        // field is touched.
        if (checkNoDataItemByPosition(position)) {
            holder.mHasNoDataText.setText("你还没有发布过...");
        } else {
            final RoomSummaryModel data = getItem(position);

            holder.mHouseImg.display(data.getCoverPictureUrl(), imgOption);
            holder.mHouseTitleText.setText(data.getTitle());
            holder.mHouseInfoText.setText(getRoomInfo(data));
            // A null price shows as empty text rather than the string "null".
            holder.mHousePriceText.setText(data.getPrice() == null ? "" : String.valueOf(data.getPrice()));

            // A null click count is shown as 0 through the format string.
            String viewsCnt = holder.itemView.getContext()
                    .getString(R.string.format_count_of_views,
                            data.getClickCount() == null ? 0 : data.getClickCount().intValue());
            holder.mHouseViewsCntText.setText(viewsCnt);

            String msgCnt = holder.itemView.getContext()
                    .getString(R.string.format_count_of_left_msg,
                            data.getCommentsNumber() == null ? 0 : data.getCommentsNumber().intValue());
            holder.mHouseLeftMsgText.setText(msgCnt);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model must be stored before navigating, because the model is handed over
                    // through this key, not through the intent.
                    AppMemoryShared.putObject("key_room_mode", data);
                    HouseDetailActivity.navigate(v.getContext());
                }
            });
        }

    }

    /**
     * Joins district, then community or, if it is null, place name, then house type, then room
     * type, skipping nulls and separating with two spaces. For example, district "A", community
     * null, place name "B", house type "C" and room type null give "A  B  C  ".
     */
    private String getRoomInfo(RoomSummaryModel roomSummary) {
        String s = "";
        if (roomSummary == null || roomSummary.getAddress() == null) {
            return s;
        }
        StringBuilder builder = new StringBuilder();
        if (roomSummary.getAddress().getDistrict() != null) {
            builder.append(roomSummary.getAddress().getDistrict()).append("  ");
        }
        if (roomSummary.getAddress().getCommunity() != null) {
            builder.append(roomSummary.getAddress().getCommunity()).append("  ");
        } else if (roomSummary.getAddress().getPlacename() != null) {
            builder.append(roomSummary.getAddress().getPlacename()).append("  ");
        }
        if (roomSummary.getHouseType() != null) {
            builder.append(roomSummary.getHouseType()).append("  ");
        }
        if (roomSummary.getRoomType() != null) {
            builder.append(roomSummary.getRoomType());// do not add space
        }
        s = builder.toString();
        return s;
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @Bind(R.id.my_publication_house_iv)
        UltraImageView mHouseImg;

        @Bind(R.id.my_publication_house_title_tv)
        UTextView mHouseTitleText;

        @Bind(R.id.my_publication_house_info_tv)
        UTextView mHouseInfoText;

        @Bind(R.id.my_publication_house_price_tv)
        PriceView mHousePriceText;

        @Bind(R.id.my_publication_house_views_cnt_tv)
        UTextView mHouseViewsCntText;

        @Bind(R.id.my_publication_house_left_msg_tv)
        UTextView mHouseLeftMsgText;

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
