/*
 * Grid adapter for the photos of one folder, with three square cells per row sized from the screen
 * width and an optional camera cell first. In single mode, a tap on a photo hands its path to the
 * OnPhotoItemSelector at once. Otherwise each cell has a checkbox whose changes the selector can
 * allow or refuse, and a tap opens a preview over every path in the folder. That path list is
 * built once per data set. With no selector set, taps do nothing and checks are refused.
 */
package uoko.android.img.lib.selector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uoko.android.img.lib.PhotoActivity;
import uoko.android.img.lib.PhotoBean;
import uoko.android.img.lib.R;
import uoko.android.img.lib.imageloader.ImageDisplayOptions;
import uoko.android.img.lib.preview.UltraImageView;
import uoko.android.img.lib.recyclerview.BaseImageRecyclerAdapter;
import uoko.android.img.lib.recyclerview.BaseViewHolder;

public class PhotoDirItemAdapter extends BaseImageRecyclerAdapter<PhotoBean, PhotoDirItemAdapter.DirItemViewHolder> {

    private OnPhotoItemSelector mSelector;

    private int mSelectionMode;

    private ArrayList<String> mPreDatas;

    private FrameLayout.LayoutParams lp;

    private ImageDisplayOptions displayOption;

    public PhotoDirItemAdapter(Context context, int selectionMode, boolean hasCamera) {
        this.mSelectionMode = selectionMode;
        this.hasCamera = hasCamera;

        // The screen width minus 2dp of gaps, split into three squares; for example, a width of
        // 1080 px with dp2px(2) giving 6 yields (1080 - 6) / 3 = 358 px.
        int imgSize = (PhotoActivity.SCR_WIDTH - PhotoActivity.dp2px(2)) / 3;

        lp = new FrameLayout.LayoutParams(imgSize, imgSize);
        displayOption = ImageDisplayOptions.builder()
                .withError(R.drawable.uoko_lib__ic_image_load_failed)
                .withHolder(R.drawable.uoko_lib__ic_image_loading).withSize(imgSize, imgSize);
    }

    public void setPhotoSelector(OnPhotoItemSelector selector) {
        this.mSelector = selector;
    }

    @Override
    public void setData(List<PhotoBean> data) {
        super.setData(data);
        // Dropping the cached path list makes the next photo tap rebuild it from the new data.
        mPreDatas = null;
    }

    @Override
    protected DirItemViewHolder onCreate(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_CAMERA_FLAG) {
            view = layoutInflater.inflate(R.layout.uoko_lib__item_photo_dir_camera, parent, false);
        } else {
            view = layoutInflater.inflate(R.layout.uoko_lib__item_photo_dir_item, parent, false);
        }
        return new DirItemViewHolder(view);
    }

    @Override
    protected void onBind(final DirItemViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_CAMERA_FLAG) {

            // The camera cell gets the same square size as a photo cell, so the grid stays even.
            holder.mCameraText.setLayoutParams(lp);
            holder.mCameraText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelector != null)
                        mSelector.onCamera();
                }
            });

        } else {

            // Skips the camera cell at position 0 when there is one.
            final PhotoBean photoBean = mData.get(hasCamera ? position - 1 : position);
            holder.mRootLayout.setLayoutParams(lp);
            holder.mUltraImageView.display(photoBean.getPath(), displayOption);

            // Removes a listener left on a recycled holder, so the setChecked below cannot fire it
            // for a different photo.
            holder.mCheckBox.setOnCheckedChangeListener(null);

            // SINGLE is single selection: no checkbox, and a tap returns the path at once.
            if (mSelectionMode == PhotoSelectorActivity.SelectionMode.SINGLE) {
                holder.mCheckBox.setVisibility(View.INVISIBLE);
            } else {
                holder.mCheckBox.setChecked(photoBean.isCheck());
                holder.mMaskView.setVisibility(photoBean.isCheck() ? View.VISIBLE : View.INVISIBLE);
                holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The setChecked calls made inside onSelectCheckLogic find the photo's
                        // state already matching, so this test keeps them from running the logic
                        // again.
                        if (isChecked != photoBean.isCheck()) {
                            onSelectCheckLogic(holder.mMaskView, holder.mCheckBox, photoBean);
                        }
                    }
                });
            }

            holder.mUltraImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelector != null) {
                        if (mSelectionMode == PhotoSelectorActivity.SelectionMode.SINGLE) {
                            mSelector.onSingle(photoBean.getPath());
                        } else { // multi

                            // The list holds every path in mData in order, so the index passed to
                            // onPreview is the photo's place in the folder, with no camera cell
                            // counted.
                            if (mPreDatas == null) { // 生成可预览列表
                                mPreDatas = new ArrayList<>();
                                for (PhotoBean item : mData) {
                                    mPreDatas.add(item.getPath());
                                }
                            }

                        mSelector.onPreview(mPreDatas, mPreDatas.indexOf(photoBean.getPath()));
                        }
                    }
                }
            });
        }
    }

    private void onSelectCheckLogic(View mask, CheckBox checkBox, PhotoBean photoBean) {

        // The new state is the flip of the stored state, not the checkbox's, because the checkbox
        // has already toggled by the time this runs.
        boolean isChecked = !photoBean.isCheck(); //不接触原始状态
        boolean canSelect = false;

        if (mSelector != null) {
            canSelect = mSelector.onSelector(isChecked, photoBean.getPath());
        }

        if (canSelect) {
            photoBean.setCheck(isChecked);
            mask.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            checkBox.setChecked(isChecked);
        } else {
            // A refused change, or a missing selector, leaves photoBean as it was and shows the
            // cell unchecked.
            mask.setVisibility(View.INVISIBLE);
            checkBox.setChecked(false);
        }
    }

    /**
     * Callbacks from the grid to its host; the return value of onSelector decides whether a
     * checkbox change is kept.
     */
    public interface OnPhotoItemSelector {

        /**
         * 是否追加选中
         *
         * @return 是否允许选中
         */
        boolean onSelector(boolean isChecked, String path);

        /**
         * 单图选取 直接返回
         */
        void onSingle(String path);

        /**
         * Receives the paths of every photo in the folder and the index of the tapped one.
         */
        void onPreview(ArrayList<String> viewDatas, int current);

        /**
         * 拍照监听
         */
        void onCamera();
    }

    class DirItemViewHolder extends BaseViewHolder {

        TextView mCameraText;

        FrameLayout mRootLayout;

        UltraImageView mUltraImageView;
        View mMaskView;
        CheckBox mCheckBox;

        /**
         * The camera and photo layouts share this holder; onBind uses only the fields that belong
         * to the bound view type.
         */
        public DirItemViewHolder(View itemView) {
            super(itemView);
            mCameraText = findView(R.id.uoko_lib__photo_dir_camera_text);
            mRootLayout = findView(R.id.uoko_lib__photo_dir_item_root_layout);
            mUltraImageView = findView(R.id.uoko_lib__photo_dir_item_ultra_img);
            mMaskView = findView(R.id.uoko_lib__photo_dir_item_mask);
            mCheckBox = findView(R.id.uoko_lib__photo_dir_item_ck_box);
        }
    }
}
