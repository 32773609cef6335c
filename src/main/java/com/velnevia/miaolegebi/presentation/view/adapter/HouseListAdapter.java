/*
 * Lists room summaries with an optional BannerView header and a no-data message, using
 * BaseHeaderRecyclerAdapter's row scheme. onCreate picks the item view by view type, and the inner
 * ViewHolder looks up only that type's child views. onBind fills the header, the no-data row or a
 * room row from a RoomSummaryModel. Tapping a room row stores its model in AppMemoryShared and its
 * adapter position in needUpdatePosition, then opens HouseDetailActivity. roomDataRemovedNotify
 * removes a room by adapter position.
 */
package com.velnevia.miaolegebi.presentation.view.adapter;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnevia.miaolegebi.AddressModel;
import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.presentation.view.activity.HouseDetailActivity;
import com.velnevia.miaolegebi.presentation.view.widget.BannerView;
import com.velnevia.miaolegebi.presentation.view.widget.LabelGroupEllipsis;
import com.velnevia.miaolegebi.presentation.view.widget.PriceView;
import com.velnevia.miaolegebi.ui.widget.UTextView;
import com.velnevia.miaolegebi.util.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.zw.android.framework.app.AppConfig;
import org.zw.android.framework.app.AppMemoryShared;

import uoko.android.img.lib.imageloader.ImageDisplayOptions;
import uoko.android.img.lib.preview.UltraImageView;

public class HouseListAdapter extends BaseHeaderRecyclerAdapter<RoomSummaryModel, HouseListAdapter.ViewHolder> {
    private BannerView mBannerView;
    /**
     * Default text for the no-data row; setHasNoDataHint replaces it.
     */
    private String mHasNoDataHint = "还没有发布的房源哦";
    /**
     * One image option set shared by every room row: the default drawable serves as both
     * placeholder and error image, with a 200 ms fade-in.
     */
    private ImageDisplayOptions imgOption = ImageDisplayOptions.builder()
            .withHolder(GeBiConfig.getDefaultDrawable())
            .withError(GeBiConfig.getDefaultDrawable())
            .withFadeIn(true)
            .withDuration(200);

    /**
     * The header is on by default. hasNoData is not computed here, so it stays false until setData
     * or addData runs; an empty list given here shows only the header.
     */
    public HouseListAdapter(List<RoomSummaryModel> data) {
        hasHeader = true;
        mData = data;
    }

    public HouseListAdapter() {
        this(null);
    }

    public HouseListAdapter(boolean hasHeaderView) {
        this();
        hasHeader = hasHeaderView;
    }

    public BannerView getBannerView() {
        return mBannerView;
    }

    public void setHasNoDataHint(@NonNull String hasNoDataHint) {
        mHasNoDataHint = hasNoDataHint;
    }

    public static boolean needUpdate = false;
    /**
     * Static, so it is shared by all instances; a room row's click handler writes its adapter
     * position here.
     */
    public static int needUpdatePosition = 0;
    public void roomDataRemovedNotify(int position) {
        // position is the adapter position, so getItem skips the header row.
        RoomSummaryModel data = getItem(position);
        // getItem gives null while the no-data row is shown, so nothing happens then; removal
        // matches by equals through mData.remove.
        if (data != null && mData.contains(data)) {
            mData.remove(data);
            hasNoData = mData.isEmpty();
            notifyItemRemoved(position);
            // Rebinds the rows from position onward, so the positions they hold match the
            // shortened list.
            notifyItemRangeChanged(position, getItemCount());
        }
    }
    @Override
    protected ViewHolder onCreate(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view;
        // The banner is built in code with mContext, which onCreateViewHolder sets just before
        // calling onCreate.
        if (checkHeaderItemByType(viewType)) {
            // viewType是1
            view = new BannerView(mContext);
        } else if (checkNoDataItemByType(viewType)) {
            // viewType是0
            view = inflater.inflate(R.layout.layout_common_has_no_data, parent, false);
        } else {
            // viewType是2
            view = inflater.inflate(R.layout.item_house_list, parent, false);
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    protected void onBind(final ViewHolder holder, final int position) {
        if (checkHeaderItemByPosition(position)) {
            // The latest bound banner is kept for getBannerView and for the no-data row's height,
            // and onResume is called on it at each bind.
            mBannerView = holder.mBannerView;
            mBannerView.onResume();
        } else if (checkNoDataItemByPosition(position)) {
            holder.mHasNoDataText.setText(mHasNoDataHint);
            int bannerHeight = 0;
            if (mBannerView != null) {
                bannerHeight = mBannerView.getMeasuredHeight();
            }
            // The no-data row fills the screen height less the banner and 128 dp (40 * 3 + 8).
            // Example: screen height 1920, banner 400 px and density 2.0 give 1920 - 400 - 256 =
            // 1264 px. The banner height counts as 0 when there is no banner or it has not been
            // measured.
            holder.itemView.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            AppConfig.SCREEN_HEIGHT - bannerHeight - dp2px(40 * 3 + 8))

            );
        } else {
            final RoomSummaryModel data = getItem(position);
            holder.housePhotoImg.display(data.getCoverPictureUrl(), imgOption);
            holder.houseTitleView.setText(data.getTitle());
            holder.housePriceView.setText(String.valueOf(data.getPrice()));
            List<String> labels = new ArrayList<>();
            AddressModel address = data.getAddress();
            if (address != null) {
                // Joins district and place name with a middle dot, e.g. A·B. An empty district
                // gives ·B, and both empty give an empty label that is still added.
                String addressText = (TextUtils.isEmpty(address.getDistrict()) ? "" : address.getDistrict())
                        + (TextUtils.isEmpty(address.getPlacename()) ? "" : "·" + address.getPlacename());
                labels.add(addressText);
            }
            if (!TextUtils.isEmpty(data.getPayment())) {
                labels.add(data.getPayment());
            }
            if (!TextUtils.isEmpty(data.getRoomType())) {
                labels.add(data.getRoomType());
            }
            holder.labelsGroup.setLabels(labels);
            if (data.getDistance() == null) {
                // INVISIBLE keeps the view's space, so the row layout does not shift.
                holder.distanceText.setVisibility(View.INVISIBLE);
            } else {
                holder.distanceText.setVisibility(View.VISIBLE);
                holder.distanceText.setText(LocationUtil.mapperDistance(data.getDistance()));
            }
            int collectCount = data.getCollectedNumber() == null ? 0 : data.getCollectedNumber();
            int commentCount = data.getCommentsNumber() == null ? 0 : data.getCommentsNumber();
            holder.collectionAndMsgText.setText(mContext.getString(R.string.format_count_of_collections_and_msg, collectCount, commentCount));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMemoryShared.putObject("key_room_mode", data);
                    // getAdapterPosition is read at tap time, so it gives the row's current place
                    // rather than the position from this bind.
                    HouseListAdapter.needUpdatePosition = holder.getAdapterPosition();
                    HouseDetailActivity.navigate(v.getContext());
                }
            });
        }
    }

    /**
     * Only the child views for the viewType given to the constructor are looked up and the others
     * stay null, so onBind must use only the fields of the row's type.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        BannerView mBannerView;
        UTextView mHasNoDataText;
        UltraImageView housePhotoImg;
        UTextView houseTitleView;
        PriceView housePriceView;
        UTextView distanceText;
        LabelGroupEllipsis labelsGroup;
        UTextView collectionAndMsgText;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            if (checkHeaderItemByType(viewType)) {
                mBannerView = (BannerView) itemView;
            } else if (checkNoDataItemByType(viewType)) {// 无数据
                mHasNoDataText = (UTextView) findView(R.id.has_no_data_text);
            } else {
                housePhotoImg = (UltraImageView) findView(R.id.house_photo_img);
                housePriceView = (PriceView) findView(R.id.house_price_view);
                houseTitleView = (UTextView) findView(R.id.house_title_tv);
                distanceText = (UTextView) findView(R.id.house_distance_tv);
                labelsGroup = (LabelGroupEllipsis) findView(R.id.house_label_group);
                collectionAndMsgText = (UTextView) findView(R.id.house_collection_and_msg_tv);
            }
        }
    }

    private int dp2px(int dpVal) {
        DisplayMetrics display = Resources.getSystem().getDisplayMetrics();
        // Rounds to the nearest pixel by adding 0.5 before truncating, using the system display
        // metrics. Example: 128 dp at density 1.5 is 192 + 0.5, which gives 192 px.
        return (int) (dpVal * display.density + 0.5f);
    }
}
