/*
 * Adapter for a list of photo folders. Each row shows the folder's name, a count hint, a check
 * mark and its recent image. A tap reports the holder, position and folder to an optional
 * listener. updateCheckedChange moves the single checked state to one row and refreshes the row
 * that was checked before and the new one.
 */
package uoko.android.img.lib.selector;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import uoko.android.img.lib.PhotoDirectory;
import uoko.android.img.lib.R;
import uoko.android.img.lib.imageloader.ImageDisplayOptions;
import uoko.android.img.lib.preview.UltraImageView;
import uoko.android.img.lib.recyclerview.BaseImageRecyclerAdapter;
import uoko.android.img.lib.recyclerview.BaseViewHolder;
import uoko.android.img.lib.recyclerview.OnRecyclerItemClickListener;

/**
 * 文件夹列表item的Adapter
 */
public class PhotoDirAdapter extends BaseImageRecyclerAdapter<PhotoDirectory, PhotoDirAdapter.DirViewHolder> {

    private OnRecyclerItemClickListener<PhotoDirectory> mItemClickListener;

    private ImageDisplayOptions displayOption = ImageDisplayOptions
            .builder();

    @Override
    protected DirViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.uoko_lib__item_photo_dir, parent, false);
        return new DirViewHolder(view);
    }

    @Override
    protected void onBind(final DirViewHolder holder, final int position) {
        // hasCamera is never set in this class, so it stays false and positions index mData
        // directly.
        final PhotoDirectory photoDir = mData.get(position);
        holder.tvName.setText(photoDir.getName());
        holder.tvCount.setHint(photoDir.getCount() + "张");
        holder.ivIndex.setVisibility(photoDir.isCheck() ? View.VISIBLE : View.GONE);
        holder.ivAlbum.display(photoDir.getRecent(), displayOption);

        // The listener keeps the position and folder captured during this bind.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null){
                    mItemClickListener.onItemClick(holder, position, photoDir);
                }
            }
        });
    }

    /**
     * 选中的时候改变ui状态
     */
    public void updateCheckedChange(int position) {

        // preIndex ends up as the first row that was checked before the loop reset the states;
        // once one is found, the outer test stops later rows from replacing it. For example, with
        // row 2 checked and position 4, preIndex is 2 and rows 2 and 4 are refreshed.
        int preIndex = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (preIndex < 0) {
                if (mData.get(i).isCheck()) {
                    preIndex = i;
                } else {
                    preIndex = -1;
                }
            }
            if (i == position) {
                mData.get(i).setCheck(true);
            } else {
                mData.get(i).setCheck(false);
            }
        }

        // Skipped when no row was checked before; if the old row equals position, that row is
        // notified twice.
        if (preIndex >= 0) {
            notifyItemChanged(preIndex);
        }
        notifyItemChanged(position);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener<PhotoDirectory> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    class DirViewHolder extends BaseViewHolder {
        LinearLayout rootLayout = findView(R.id.uoko_lib_item_photo_dir_root_layout);
        UltraImageView ivAlbum = findView(R.id.iv_album_la);
        ImageView ivIndex = findView(R.id.iv_index_la);
        TextView tvName = findView(R.id.tv_name_la);
        TextView tvCount = findView(R.id.tv_count_la);

        public DirViewHolder(View itemView) {
            super(itemView);
        }
    }
}
