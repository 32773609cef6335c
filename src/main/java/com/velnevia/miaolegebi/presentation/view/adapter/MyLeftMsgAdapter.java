/*
 * Lists messages left on the user's posts, with a placeholder row when the list is empty. A data
 * row shows the publisher's avatar, cropped to a circle, along with the nickname and message text.
 * Clicking a row builds a minimal model of the target post, holding only its id and a publisher
 * whose user id comes from the preference operator. The model goes into AppMemoryShared under a
 * key for the target type, and the matching detail activity opens. Holders fill either the
 * placeholder text or the ButterKnife fields, never both, depending on view type.
 */
package com.velnevia.miaolegebi.presentation.view.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevia.miaolegebi.CommentsModel;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.RoomWantedModel;
import com.velnevia.miaolegebi.UserSummaryModel;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.presentation.view.activity.HouseDetailActivity;
import com.velnevia.miaolegebi.presentation.view.activity.WantedDetailActivity;
import com.velnevia.miaolegebi.ui.widget.UTextView;

import org.zw.android.framework.app.AppMemoryShared;

import uoko.android.img.lib.imageloader.ImageDisplayOptions;
import uoko.android.img.lib.preview.UltraImageView;

public class MyLeftMsgAdapter extends BaseHeaderRecyclerAdapter<CommentsModel, MyLeftMsgAdapter.ViewHolder> {

    private ImageDisplayOptions options = ImageDisplayOptions.builder()
            .withHolder(R.mipmap.ic_photo_default)
            .withError(R.mipmap.ic_photo_default)
            .withImageTransform(new ImageDisplayOptions.CircleTransform());

    /**
     * Used only when a row is clicked, to read the current user's id for the target's publisher.
     */
    private IPreferenceOperator mPf;

    public MyLeftMsgAdapter(IPreferenceOperator operator) {
        mPf = operator;
    }

    @Override
    protected ViewHolder onCreate(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view;
        if (checkNoDataItemByType(viewType)) {
            view = inflater.inflate(R.layout.layout_common_has_no_data, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_my_left_msg_list, parent, false);
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    protected void onBind(ViewHolder holder, int position) {
        if (checkNoDataItemByPosition(position)) {
            holder.mHasNoDataText.setText("暂无留言");
            // Puts the no-data drawable above the placeholder text, at its intrinsic size.
            holder.mHasNoDataText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(mContext, R.mipmap.ic_has_no_data_2),
                    null,
                    null);
        } else {
            final CommentsModel data = getItem(position);
            holder.mAvatarImg.display(data.getPublisherAvatar(), options);
            holder.mNickNameText.setText(data.getPublisherNickname());
            holder.mMsgText.setText(data.getContent());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a target id and type there is nothing to open, so the click is
                    // ignored.
                    if (data.getTargetId() == null || data.getTargetType() == null) {
                        return;
                    }
                    // Type 1 opens a house and type 2 opens a wanted post; any other value does
                    // nothing.
                    if (data.getTargetType().intValue() == 1) {
                        // Only the room id and publisher are set on this model, so it carries none
                        // of the other room fields.
                        RoomSummaryModel roomMode = new RoomSummaryModel();
                        roomMode.setRoomId(data.getTargetId());
                        UserSummaryModel mySelf = new UserSummaryModel();
                        mySelf.setUserId(mPf.getUserId());
                        roomMode.setPublisher(mySelf);
                        AppMemoryShared.putObject("key_room_mode", roomMode);
                        HouseDetailActivity.navigate(mContext);
                    } else if (data.getTargetType().intValue() == 2) {
                        RoomWantedModel wantedModel = new RoomWantedModel();
                        wantedModel.setId(data.getTargetId());
                        UserSummaryModel mySelf = new UserSummaryModel();
                        mySelf.setUserId(mPf.getUserId());
                        wantedModel.setPublisher(mySelf);
                        AppMemoryShared.putObject("key_wanted_mode", wantedModel);
                        WantedDetailActivity.navigate(mContext);
                    }
                }
            });
        }

    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @Bind(R.id.my_msg_list_avatar_img)
        UltraImageView mAvatarImg;

        @Bind(R.id.my_msg_list_nick_name_text)
        UTextView mNickNameText;

        @Bind(R.id.my_msg_list_msg_text)
        UTextView mMsgText;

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
