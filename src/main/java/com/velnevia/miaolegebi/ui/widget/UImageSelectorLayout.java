/*
 * Shows a grid of picked photos, four to a row. It uploads the ones not yet sent and shows each
 * one's upload progress in its own cell. setDataAndUpload makes the caller's list the grid's own
 * data. URecyclerAdapter draws that list with a trailing add cell while it is below maxSize, and
 * the drag callback and delete buttons reorder and shrink the same list in place. Upload progress
 * from uploadImages is posted through handler to updateImageUpload, which finds the matching
 * progress view in mImageBeanHolders; the adapter refills that list on every bind.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.api.BaseApi;
import com.velnevia.miaolegebi.api.GeBiTaskCallback;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.webapi.entity.ImageBean;
import com.velnevia.miaolegebi.presentation.view.adapter.BaseRecyclerViewHolder;
import com.velnevia.miaolegebi.ui.pubrent.ApiPubrent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.zw.android.framework.app.AppConfig;
import org.zw.android.framework.util.PixelUtil;

import uoko.android.img.lib.imageloader.ImageDisplayOptions;
import uoko.android.img.lib.preview.UltraImageView;
import uoko.lib.widget.UProgressView;

public class UImageSelectorLayout extends FrameLayout {

    private RecyclerView mRecyclerView;
    private ImageButton mAddButton;
    private TextView mHintText;
    private URecyclerAdapter mAdapter;
    /**
     * The caller's own list, not a copy: drags swap its entries and deletes remove them, so the
     * caller sees the new order and contents. It is null until the first non-empty
     * setDataAndUpload, which is also when the adapter is first made.
     */
    private List<ImageBean> mImageBeanList;
    /**
     * Pairs each bound image cell with its bean so upload progress can reach the right view. There
     * is one entry per progress view, replaced on rebind and dropped when its bean is deleted.
     */
    private List<ImageBeanHolder> mImageBeanHolders = new ArrayList<>();
    /**
     * Created on the thread that builds the view, so posted progress updates and the delayed cover
     * refresh run on that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Gap between cells in pixels, used in the cell-size formula and as each cell's bottom margin.
     */
    private int mGridSpace = PixelUtil.dp2px(8);
    /**
     * Upper bound on images; once the list reaches it the add cell is no longer shown. Set to 8 in
     * the constructor unless setMaxSize changes it.
     */
    private int maxSize;
    /**
     * A single LayoutParams instance shared by every cell; its margins are set again on each bind.
     */
    private FrameLayout.LayoutParams mLayoutParams;
    private ItemTouchHelper mItemTouchHelper;
    private IPreferenceOperator mPf;
    private boolean isPubWanted;

    public UImageSelectorLayout(Context context) {
        this(context, null);
    }

    public UImageSelectorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UImageSelectorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_image_selector, this, true);
        mRecyclerView = (RecyclerView) findViewById(R.id.image_selector_recycler_view);
        mAddButton = (ImageButton) findViewById(R.id.image_selector_add_btn);
        mHintText = (TextView) findViewById(R.id.image_selector_hint_text);
        setMinimumHeight(PixelUtil.dp2px(160));

        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback());
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(context, 4));

        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the view must be built with an Activity
                // context or this click throws ClassCastException.
                AndPermission.with((Activity) getContext())
                        .requestCode(GeBiConfig.PERMISSION_REQUEST_CODE)
                        .permission(GeBiConfig.PermissionsPhoto)
                        .rationale(mRationaleListener)
                        .send();
            }
        });

        maxSize = 8;

        // Cell side in pixels is the screen width less padding and five gaps (two edges plus three
        // between four columns), split four ways. For example, a 1080 px screen, no padding and a
        // 24 px gap give (1080 - 0 - 120) / 4 = 240.
        int mGridSize = (AppConfig.SCREEN_WIDTH - getPaddingLeft() - getPaddingRight() - mGridSpace * 5) / 4;
        mLayoutParams = new LayoutParams(mGridSize, mGridSize);
        // A tag from the layout XML is already set by the View constructor at this point; the
        // value "wanted" switches the empty-state hint to the wanted-post text.
        isPubWanted = getTag() != null && "wanted".equals(getTag().toString());
        mHintText.setText(isPubWanted ? getResources().getString(R.string.hint_post_wanted_photos_empty) : getResources().getString(R.string.hint_post_room_photos_empty));

        // Skipped in the layout editor preview, so there mPf and uploadCallback stay null and no
        // upload can run.
        if (!isInEditMode()) {
            mPf = new FavorAdapter.Builder(context).build().create(IPreferenceOperator.class);
            uploadCallback = new GeBiTaskCallback(context, "正在上传文件...") {
                @Override
                public void dispose(int what, int arg1, int arg2, Object obj) {
                    // Only this code shows a message. When all are sent, the cells are redrawn, so
                    // a photo the server did not take shows its progress again.
                    if (what == MSG_UP_FILE_ERROR) {
                        showText("文件路径错误");
                    } else if (what == MSG_UPLOAD_FILE_FINISH) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            };
            uploadCallback.setShowProgress(false);
        }

    }

    /**
     * Zero and negative sizes are ignored. Set this before data arrives, since item count, view
     * types and the drag limit all read maxSize.
     */
    public void setMaxSize(int size) {
        if (size > 0) {
            this.maxSize = size;
        }
    }

    /**
     * A null or empty list only resets the hint: the previous list, adapter and grid are left as
     * they were and nothing is uploaded. Otherwise the grid's add cell takes over from the add
     * button, which is hidden, and the adapter is made once and reused after that.
     */
    public void setDataAndUpload(List<ImageBean> list) {
        if (list == null || list.isEmpty()) {
            mHintText.setText(isPubWanted ? getResources().getString(R.string.hint_post_wanted_photos_empty) : getResources().getString(R.string.hint_post_room_photos_empty));
            return;
        }
        mImageBeanList = list;

        mAddButton.setVisibility(INVISIBLE);
        mHintText.setText(getResources().getString(R.string.hint_post_photos));
        if (mAdapter == null) {
            mAdapter = new URecyclerAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        uploadImages();
    }

    /**
     * Only items with status 0 are sent. Items the server took are set to 1 by
     * BaseApi.uploadImageFile, so they are skipped on later calls.
     */
    private void uploadImages() {
        // Pending items are copied into a separate list, so the upload gets only unsent files
        // while the grid still shows them all.
        List<ImageBean> temp = new ArrayList<>();
        for (ImageBean item : mImageBeanList) {
            if (item.getStatus() == 0)
                temp.add(item);
        }
        // Per-bean progress goes to updateImageUpload, and the final outcome comes to
        // uploadCallback. The user token is read from preferences on each call.
        ApiPubrent.defaultApi().uploadImageFile(
                temp,
                uploadCallback,
                mPf.getUserToken(), new BaseApi.onFileUploadListener() {
                    @Override
                    public void onProgress(final ImageBean bean, final long number, final long total) {
                        updateImageUpload(bean, number, total);
                    }
                });
    }

    /**
     * If no cell has been bound for the bean yet, the update is dropped. When number equals length
     * (including 0 of 0), the file is sent and the progress view is hidden; the status is left to
     * the server's answer.
     */
    private void updateImageUpload(final ImageBean item, final long number, final long length) {
        // The lookup and view update run later on handler's thread, not on the thread that
        // reported progress.
        handler.post(new Runnable() {
            public void run() {
                ImageBeanHolder target = null;
                for (ImageBeanHolder h : mImageBeanHolders) {
                    // Beans are matched with equals, and the first matching entry wins.
                    if (h.imageBean.equals(item)) {
                        target = h;
                        break;
                    }
                }
                if (target != null) {
                    // For example, 300 of 1000 updates the bar to 300/1000, and 1000 of 1000 hides
                    // it.
                    if (number == length) {
                        target.progressView.setVisibility(View.GONE);
                    } else
                        target.progressView.update(number, length);
                }
            }
        });
    }

    /**
     * Grid manager that catches an IndexOutOfBoundsException thrown during layout and logs it with
     * an empty tag and message, so that layout pass ends early instead of crashing.
     */
    public class WrapContentGridLayoutManager extends GridLayoutManager {
        WrapContentGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("", "");
            }
        }
    }

    /**
     * Reordering is drag-only: swipes are off, drags start from the long-click listener in
     * onBindViewHolder, and each move reorders mImageBeanList in step with the adapter.
     */
    private class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The cell at index maxSize - 1 (7 with the default of 8) gets no movement flags and
            // cannot be picked up. Every other cell may move in all four directions.
            if (viewHolder.getAdapterPosition() == maxSize - 1) {
                return 0;
            }
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START
                    | ItemTouchHelper.END;
            int swipeFlags = 0;

            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // Dropping onto the add cell is refused, so images always stay ahead of it.
            if (mAdapter.getItemViewType(toPosition) == 1)
                return false;

            // Adjacent swaps shift the run between the two positions by one instead of trading the
            // two ends. Moving 0 to 3 swaps (0,1), (1,2), (2,3), so A B C D becomes B C D A.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mImageBeanList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mImageBeanList, i, i - 1);
                }
            }
            // The positions are read again here, but they still equal fromPosition and toPosition
            // because the adapter has not yet been told of the move.
            mAdapter.notifyItemMoved(viewHolder.getAdapterPosition(),
                    target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // no op 不处理侧滑
        }

        @Override
        public boolean isLongPressDragEnabled() {
            //我们的入口处使用了手动触发
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // On pickup the cell grows by 20%, is darkened by a half-transparent overlay and the
            // device vibrates for 50 ms. clearView undoes the scale and the overlay.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                AnimatorSet animatorSet = new AnimatorSet();  //组合动画
                animatorSet.setDuration(200);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, View.SCALE_X, 1.2f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, View.SCALE_Y, 1.2f);

                animatorSet.playTogether(scaleX, scaleY);  //设置动画
                animatorSet.start();
                ((URecyclerAdapter.UViewHolder) viewHolder).mImageView.setColorFilter(Color.parseColor("#80000000")); // 灰色

                Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);

            AnimatorSet animatorSet = new AnimatorSet();  //组合动画
            animatorSet.setDuration(200);

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, View.SCALE_X, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, View.SCALE_Y, 1.0f);

            animatorSet.playTogether(scaleX, scaleY);  //设置动画
            // 刷新 逻辑位置和显示位置
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // notifyItemMoved keeps cells without rebinding them, so the cover label set
                    // for index 0 still marks the old first photo until this full rebind.
                    mAdapter.notifyDataSetChanged();
                }
            });
            animatorSet.start();
            ((URecyclerAdapter.UViewHolder) viewHolder).mImageView.setColorFilter(null);
        }
    }

    /**
     * Null in the layout editor preview, where the constructor skips building it.
     */
    private GeBiTaskCallback uploadCallback;

    /**
     * Called when AndPermission asks for a rationale. The positive button resumes the permission
     * request and the negative button cancels it.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            new AlertDialog.Builder(getContext())
                    .setTitle("温馨提示")
                    .setMessage("没有相机或相册相关权限将不能选取照片，请把权限赐给我吧！")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    /**
     * Draws mImageBeanList as view type 0 cells and, while the list is below maxSize, one trailing
     * view type 1 add cell.
     */
    private class URecyclerAdapter extends RecyclerView.Adapter<URecyclerAdapter.UViewHolder> {
        private ImageDisplayOptions imgOption = ImageDisplayOptions.builder()
                .withHolder(android.R.color.transparent).withError(android.R.color.transparent);

        @Override
        public int getItemCount() {
            // With maxSize 8, three images give 4 cells, the last being the add cell. Eight images
            // give 8 cells and no add cell, and an empty list gives 0 cells, leaving only the
            // separate add button.
            return (!mImageBeanList.isEmpty() && mImageBeanList.size() < maxSize) ?
                    mImageBeanList.size() + 1 : mImageBeanList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A full or empty list has no add cell, so every position is an image. A list longer
            // than maxSize falls through to the super call, which also returns 0.
            if (mImageBeanList.isEmpty() || mImageBeanList.size() == maxSize)
                return 0;
            if (mImageBeanList.size() < maxSize) {
                // With three images the count is 4, so position 3 is the add cell.
                return position >= getItemCount() - 1 ? 1 : 0;
            } else {
                return super.getItemViewType(position);
            }
        }

        @Override
        public UViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_image_selector_grid, parent, false);
                return new UViewHolder(view);
            } else {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_image_selector_add, parent, false);
                return new UViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(final UViewHolder holder, int position) {
            mLayoutParams.setMargins(0, 0, 0, mGridSpace);
            holder.itemView.setLayoutParams(mLayoutParams);

            if (getItemViewType(position) == 0) {
                // The holder's adapter position is used here instead of the position argument. It
                // selects the image and decides the cover label, which is shown on the first photo
                // only.
                final int pos = holder.getAdapterPosition();
                ImageBean data = mImageBeanList.get(pos);
                holder.mCoverText.setVisibility(pos == 0 ? VISIBLE : INVISIBLE);
                holder.mImageView.display(data.getPath(), imgOption);
                // Progress is reset because cells are reused. Only items already marked 1 hide the
                // bar; the others show it from zero until progress arrives.
                holder.mProgressView.update(0, 100);
                holder.mProgressView.setVisibility(data.getStatus() == 1 ? GONE : VISIBLE);
                holder.mDelImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both removals must come before the notify call. After it, the holder
                        // reports RecyclerView.NO_POSITION (-1), which the check below relies on.
                        final int removePos = holder.getAdapterPosition();
                        if (removePos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Checked before removal because a full grid has no add cell and gains one
                        // afterwards. With maxSize 8 the count goes from 8 to 8 (7 images plus the
                        // add cell), which notifyItemRemoved would misreport as 7. Removing the
                        // last image drops the count from 2 to 0, so that case also needs a full
                        // refresh.
                        final boolean wasFull = mImageBeanList.size() == maxSize;
                        ImageBean removed = mImageBeanList.remove(removePos);
                        // Entries for the removed bean are dropped, so later progress for it finds
                        // no cell.
                        for (int i = mImageBeanHolders.size() - 1; i >= 0; i--) {
                            if (mImageBeanHolders.get(i).imageBean.equals(removed)) {
                                mImageBeanHolders.remove(i);
                            }
                        }
                        if (wasFull || mImageBeanList.isEmpty()) {
                            notifyDataSetChanged();
                        } else {
                            notifyItemRemoved(removePos);
                        }

                        if (mImageBeanList.isEmpty()) {
                            // With no images the grid shows nothing, so the add button is brought
                            // back.
                            mAddButton.setVisibility(VISIBLE);
                            mHintText.setText(isPubWanted ? getResources().getString(R.string.hint_post_wanted_photos_empty) : getResources().getString(R.string.hint_post_room_photos_empty));
                        } else {
                            // 被移除项已无位置时，延迟刷新首项以更新封面标记
                            if (holder.getAdapterPosition() == -1) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyItemChanged(0);
                                    }
                                }, 450);
                            }
                            mHintText.setText(getResources().getString(R.string.hint_post_photos));
                        }
                    }
                });

                // Each cell keeps one entry, replaced with the current image whenever it is bound.
                for (int i = mImageBeanHolders.size() - 1; i >= 0; i--) {
                    if (mImageBeanHolders.get(i).progressView == holder.mProgressView) {
                        mImageBeanHolders.remove(i);
                    }
                }
                mImageBeanHolders.add(new ImageBeanHolder(data, holder.mProgressView));
            } else {
                // The add cell starts the same permission request as the add button.
                holder.mAddLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndPermission.with((Activity) getContext())
                                .requestCode(GeBiConfig.PERMISSION_REQUEST_CODE)
                                .permission(GeBiConfig.PermissionsPhoto)
                                .rationale(mRationaleListener)
                                .send();
                    }
                });
            }

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {     //长按触发拖动
                @Override
                public boolean onLongClick(View v) {
                    // Only image cells start a drag. Returning false for the add cell leaves the
                    // long click unconsumed.
                    if (holder.getItemViewType() == 0) {
                        mItemTouchHelper.startDrag(holder);
                        return true;
                    }
                    return false;
                }
            });
        }

        /**
         * One holder type serves both cell kinds. Image cells use the image, progress, delete and
         * cover views, and the add cell uses mAddLayout.
         */
        class UViewHolder extends BaseRecyclerViewHolder {
            UltraImageView mImageView;
            UProgressView mProgressView;
            ImageView mDelImg;
            TextView mCoverText;
            LinearLayout mAddLayout;

            UViewHolder(View itemView) {
                super(itemView);
                mImageView = (UltraImageView) findView(R.id.item_selector_iv);
                mProgressView = (UProgressView) findView(R.id.item_selector_progress_view);
                mDelImg = (ImageView) findView(R.id.item_selector_delete_iv);
                mCoverText = (TextView) findView(R.id.item_selector_cover_tv);
                mAddLayout = (LinearLayout) findView(R.id.selector_add_layout);
            }
        }
    }

    /**
     * Links a bean to the progress view of the cell last bound to it, so updateImageUpload can
     * reach that view.
     */
    private class ImageBeanHolder {
        ImageBean imageBean;
        UProgressView progressView;

        ImageBeanHolder(ImageBean imageBean, UProgressView holderView) {
            this.imageBean = imageBean;
            this.progressView = holderView;
        }
    }
}
