/*
 * Fills a RecyclerView list of rental-wanted posts (RoomWantedModel) and can show a single
 * placeholder row when there is no data. onCreate picks the layout from the view type, and
 * ViewHolder uses that same type to decide whether to bind only the placeholder text or every item
 * view. onBind fills the views of a row from its model and installs a click handler. On a click
 * the model is stored in AppMemoryShared under "key_wanted_mode" and the static needUpdatePosition
 * is set before the detail screen opens, so both values are in place before navigation.
 */
package com.velnevia.miaolegebi.presentation.view.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.RoomWantedModel;
import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;
import com.velnevia.miaolegebi.presentation.view.activity.WantedDetailActivity;
import com.velnevia.miaolegebi.presentation.view.widget.LabelGroupEllipsis;
import com.velnevia.miaolegebi.ui.widget.USpannableTextView;
import com.velnevia.miaolegebi.ui.widget.UTextView;
import com.velnevia.miaolegebi.util.LocationUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.zw.android.framework.app.AppMemoryShared;

import uoko.android.img.lib.imageloader.ImageDisplayOptions;
import uoko.android.img.lib.preview.UltraImageView;

public class WantedListAdapter extends BaseHeaderRecyclerAdapter<RoomWantedModel, WantedListAdapter.ViewHolder> {
    /**
     * Static, so the flag is shared by every adapter instance and lives beyond any one list. This
     * class never changes it.
     */
    public static boolean needUpdate = false; //是否需要更新数据
    /**
     * Static and written in the click handler with the holder's adapter position at click time,
     * which can be RecyclerView.NO_POSITION (-1) if the holder is no longer attached.
     */
    public static int needUpdatePosition = 0;    //存储点击进入详情的位置

    /**
     * Supplies the age calculation from a birthday and the relative text for the publish time.
     */
    private DataMapper mDataMapper = new DataMapper();
    /**
     * Avatar options: the default photo shows while loading and on error, and the image is cropped
     * to a circle.
     */
    private ImageDisplayOptions options = ImageDisplayOptions.builder()
            .withHolder(R.mipmap.ic_photo_default)
            .withError(R.mipmap.ic_photo_default)
            .withImageTransform(new ImageDisplayOptions.CircleTransform());
    /**
     * Cover photo options: the placeholder and error drawables come from GeBiConfig, and a 200
     * fade-in is set.
     */
    private ImageDisplayOptions imgOption = ImageDisplayOptions.builder()
            .withHolder(GeBiConfig.getWantedListDrawable())
            .withError(GeBiConfig.getWantedListDrawable())
            .withFadeIn(true)
            .withDuration(200);

    /**
     * Renders the move-in date as digits for year, month and day with Locale.CHINA.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Default placeholder text. It is used until setHasNoDataHint replaces it.
     */
    private String mHasNoDataHint = "还没有任何人发布求租哦";

    /**
     * The new hint appears only the next time the placeholder row is bound. A row already on
     * screen keeps its old text.
     */
    public void setHasNoDataHint(@NonNull String hasNoDataHint) {
        mHasNoDataHint = hasNoDataHint;
    }

    /**
     * The viewType is passed on to ViewHolder so that it binds views that match the layout
     * inflated here.
     */
    @Override
    protected ViewHolder onCreate(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view;
        if (checkNoDataItemByType(viewType)) {
            view = inflater.inflate(R.layout.layout_common_has_no_data, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_wanted_list, parent, false);
        }

        return new ViewHolder(view, viewType);
    }

    @Override
    protected void onBind(ViewHolder holder, int position) {
        // The placeholder row has only mHasNoDataText. All @Bind fields of its holder stay null,
        // so it must not reach the else branch.
        if (checkNoDataItemByPosition(position)) {
            holder.mHasNoDataText.setText(mHasNoDataHint);

        } else {
            final RoomWantedModel data = getItem(position);

            /**
             * 发布用户信息
             */
            if (data.getPublisher() != null) {
                holder.mUserNickNameText.setText(data.getPublisher().getNickname());

                holder.mUserAvatarImg.display(data.getPublisher().getAvatar(), options);

                // Tags are merged as personality, then habit, then hobby. The size below 6 is
                // checked before each whole list is added, so it is not a hard cap. For example, 5
                // personality tags plus 4 habit tags gives 9, and hobby tags are then skipped.
                // With 6 personality tags, both other lists are skipped.
                List<String> tags = new ArrayList<>();

                List<String> personalityTags = data.getPublisher().getPersonalityTags();
                if (personalityTags != null && !personalityTags.isEmpty()) {
                    tags.addAll(personalityTags);
                }

                List<String> habitTags = data.getPublisher().getHabbitTags();
                if (tags.size() < 6 && habitTags != null && !habitTags.isEmpty()) {
                    tags.addAll(habitTags);
                }

                List<String> hobbyTags = data.getPublisher().getHobbyTags();
                if (tags.size() < 6 && hobbyTags != null && !hobbyTags.isEmpty()) {
                    tags.addAll(hobbyTags);
                }

                // setLabels replaces the group's labels first, then the gender and age labels are
                // added with a 0 argument. Gender 1 maps to 帅哥 and 2 to 美女, and any other value
                // adds no label.
                holder.mLabelGroup.setLabels(tags);

                if (data.getPublisher().getGender() != null) {
                    int gender = data.getPublisher().getGender();
                    if (gender == 1) {
                        holder.mLabelGroup.addLabelView("帅哥", 0);
                    } else if (gender == 2) {
                        holder.mLabelGroup.addLabelView("美女", 0);
                    }
                }

                if (data.getPublisher().getBirthday() != null) {
                    // The birthday is read as epoch milliseconds through new Date(long).
                    int age = mDataMapper.calculateAge(new Date(data.getPublisher().getBirthday()));
                    holder.mLabelGroup.addLabelView("" + age, 0);
                }

            } else {
                // Holders are recycled, so each view is reset here. Otherwise a row without a
                // publisher would keep the previous row's name, avatar and tags.
                holder.mUserNickNameText.setText("");
                holder.mUserAvatarImg.display("", options);
                holder.mLabelGroup.setLabels(null);
            }
            /**
             * 距离
             */
            if (data.getDistance() == null) {
                // INVISIBLE rather than GONE keeps the space the text takes, so the row layout
                // does not shift.
                holder.mDistanceText.setVisibility(View.INVISIBLE);
            } else {
                holder.mDistanceText.setVisibility(View.VISIBLE);
                String distance = LocationUtil.mapperDistance(data.getDistance());
                holder.mDistanceText.setText(distance);
            }
            /**
             * 封面图
             */
            if (data.getPhotos() == null || data.getPhotos().isEmpty()) {
                // Only the first photo is shown as the cover.
                holder.mPhotoImg.setVisibility(View.INVISIBLE);
            } else {
                holder.mPhotoImg.setVisibility(View.VISIBLE);
                holder.mPhotoImg.display(data.getPhotos().get(0), imgOption);
            }
            /**
             * 图片蒙层和数量
             */
            if (data.getPhotos() == null || data.getPhotos().size() <= 1) {
                // The mask and count appear only for two or more photos. For example, 3 photos
                // shows "3" over the cover, while 0 or 1 photos hides the mask.
                holder.mMaskLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.mMaskLayout.setVisibility(View.VISIBLE);
                holder.mPicCntText.setText(String.valueOf(data.getPhotos().size()));
            }
            /**
             * 标题
             */
            holder.mTitleText.setText(data.getTitle());

            /**
             * 想住的地点
             */
            holder.mSpannableText1.setSpannableText("想住：", data.getPlacename());

            /**
             * 预算
             */
            holder.mSpannableText2.setSpannableText("预算：", data.getBudget() == null ? "" : data.getBudget() + "元/月");
            /**
             * 入住时间
             */
            holder.mSpannableText3.setSpannableText("入住时间：", data.getApplyDate() == null ? "" : mDateFormat.format(new Date(data.getApplyDate())));
            /**
             * 点赞和评论数
             */
            int likeCount = data.getVoteCount() == null ? 0 : data.getVoteCount();
            // Missing counts default to 0 before both are passed as arguments to the
            // format_count_of_likes_and_msg string resource.
            int commentCount = data.getCommentsNumber() == null ? 0 : data.getCommentsNumber();
            holder.mLikesAndCommCntText.setText(mContext.getString(R.string.format_count_of_likes_and_msg,
                    likeCount, commentCount));

            /**
             * 发布时间
             */
            String postTime = data.getPublishTime() == null ? "" : mDataMapper.timeTransform(data.getPublishTime());
            // An empty string is set when there is no publish time, so a recycled row does not
            // keep an older time.
            holder.mPostTimeText.setText(postTime);

            /**
             * 当 item 点击,跳转到求租详情
             */
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data is the model captured when this row was last bound. The position is
                    // read at click time rather than captured, because the row may have moved
                    // since binding.
                    AppMemoryShared.putObject("key_wanted_mode", data);
                    needUpdatePosition = holder.getAdapterPosition();
                    WantedDetailActivity.navigate(v.getContext());
                }
            });
        }
    }

    // ================================ ref forHolder ================================ //

    class ViewHolder extends BaseRecyclerViewHolder {
        @Bind(R.id.demand_user_avatar_iv)
        UltraImageView mUserAvatarImg;

        @Bind(R.id.demand_user_nick_name_tv)
        UTextView mUserNickNameText;

        @Bind(R.id.demand_label_group)
        LabelGroupEllipsis mLabelGroup;

        @Bind(R.id.demand_distance_tv)
        UTextView mDistanceText;

        @Bind(R.id.demand_title_tv)
        UTextView mTitleText;

        @Bind(R.id.demand_photo_img)
        UltraImageView mPhotoImg;

        @Bind(R.id.demand_pic_mask_layout)
        FrameLayout mMaskLayout;

        @Bind(R.id.demand_pic_count_tv)
        UTextView mPicCntText;

        @Bind(R.id.demand_spannable_tv_1)
        USpannableTextView mSpannableText1;

        @Bind(R.id.demand_spannable_tv_2)
        USpannableTextView mSpannableText2;

        @Bind(R.id.demand_spannable_tv_3)
        USpannableTextView mSpannableText3;

        @Bind(R.id.demand_likes_and_msg_tv)
        UTextView mLikesAndCommCntText;

        @Bind(R.id.demand_post_time_tv)
        UTextView mPostTimeText;

        UTextView mHasNoDataText;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            if (checkNoDataItemByType(viewType)) {
                mHasNoDataText = (UTextView) findView(R.id.has_no_data_text);
            } else {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
