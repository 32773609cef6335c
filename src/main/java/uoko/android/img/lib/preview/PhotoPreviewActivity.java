/*
 * Shows a full-screen, swipeable preview of the image paths passed in the launching intent and,
 * when selection is enabled, lets the user add or remove the shown path through PhotoSelector.
 * onCreate reads the extras and loads the paths into a UImagePreviewPager. It then adds a page
 * listener that stores the new position in mIndex and calls onSelectPhoto, which refreshes the
 * counter and the checkbox for that index. The checkbox and the confirm text both read and change
 * the selection behind PhotoSelector's static methods, and confirming sets RESULT_OK only when
 * that selection is non-empty.
 */
package uoko.android.img.lib.preview;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import uoko.android.img.lib.PhotoActivity;
import uoko.android.img.lib.PhotoSelector;
import uoko.android.img.lib.R;

/**
 * 图片预览
 */
public class PhotoPreviewActivity extends PhotoActivity {

    /**
     * Extra keys the launcher uses: an ArrayList of path strings, the index to open on, and
     * whether the selection bar is shown.
     */
    public static final String KEY_PHOTOS = "_pre_photos";                      //预览图片数组
    public static final String KEY_PHOTOS_INDEX = "_pre_photos_index";          //当前的图片索引
    public static final String KEY_PHOTOS_CHECK = "_pre_photos_check";          //是否选取

    private List<String> mData;                                                 //图片数据源
    private TextView mCountView;                                                //顶部的计数
    private CheckBox mCheckbox;
    private TextView mConfirmText;
    /**
     * Index into mData of the page now shown; the page listener keeps it current, and both
     * onSelectPhoto and the checkbox handler read it.
     */
    private int mIndex;                                                         //当前预览的索引
    private boolean mHasCheck;                                                  //是否可以选取

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uoko_lib__activity_photo_preview);

        // Without extras, mData stays null, mIndex stays 0 and mHasCheck stays false; loadDatas
        // then returns early and the counter shows 0 of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mData = bundle.getStringArrayList(KEY_PHOTOS);
            mIndex = bundle.getInt(KEY_PHOTOS_INDEX, 0);
            mHasCheck = bundle.getBoolean(KEY_PHOTOS_CHECK, false);
        }
        mCountView = (TextView) findViewById(R.id.tv_percent_app);
        mCheckbox = (CheckBox) findViewById(R.id.ac_photo_preview_cb);
        mConfirmText = (TextView) findViewById(R.id.ac_photo_preview_count);

        ImageButton backBtn = (ImageButton) findViewById(R.id.btn_back_app);
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.ac_preview_bottom_layout);
        UImagePreviewPager imagePreviewViewPager = (UImagePreviewPager) findViewById(R.id.ac_preview_pager);

        assert backBtn != null;
        assert bottomLayout != null;
        assert imagePreviewViewPager != null;

        //加载预览图
        imagePreviewViewPager.loadDatas(mData, mIndex);
        imagePreviewViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                onSelectPhoto();
            }
        });
        // Called once directly because loadDatas sets the initial item before this listener is
        // added, so no onPageSelected arrives for the first page.
        onSelectPhoto();

        //选取按钮
        mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A check tries addPhotoItem, and a false result unchecks the box again; an
                // uncheck removes the path. In both cases the confirm text is refreshed with the
                // current count and the maximum.
                String path = mData.get(mIndex);
                boolean checkedState = mCheckbox.isChecked();
                if (checkedState) {
                    checkedState = PhotoSelector.addPhotoItem(path, PhotoPreviewActivity.this);
                } else {
                    PhotoSelector.remove(path);
                }
                if (!checkedState) {
                    mCheckbox.setChecked(false);
                }
                mConfirmText.setText(getString(R.string.uoko_lib__preview_confirm_selected_size,
                        PhotoSelector.size(), PhotoSelector.maxSize()));
            }
        });

        //确认按钮
        if (mHasCheck) {
            mConfirmText.setText(getString(R.string.uoko_lib__preview_confirm_selected_size, PhotoSelector.size(), PhotoSelector.maxSize()));
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        //返回
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnim();
            }
        });
        mConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming with nothing selected shows a hint and keeps the preview open instead
                // of returning RESULT_OK.
                if (PhotoSelector.size() > 0) {
                    setResult(RESULT_OK);
                    finishWithAnim();
                } else {
                    Toast.makeText(PhotoPreviewActivity.this, getString(R.string.uoko_lib__hint_select_photo), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Shows a one-based position over the total, so mIndex 2 of 5 paths gives 3 and 5. The box is
     * checked only if PhotoSelector already holds that path.
     */
    private void onSelectPhoto() {
        if (mData == null || mData.isEmpty()) {
            mCountView.setText(getString(R.string.uoko_lib__preview_number_indicator, 0, 0));
        } else {
            String path = mData.get(mIndex);
            mCountView.setText(getString(R.string.uoko_lib__preview_number_indicator, mIndex + 1, mData.size()));
            mCheckbox.setChecked(PhotoSelector.contains(path));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithAnim();
    }

    /**
     * The back button, the confirm text and onBackPressed all close through here, so each gets the
     * fade transition; overridePendingTransition is called right after finish.
     */
    private void finishWithAnim() {
        finish();
        overridePendingTransition(R.anim.uoko_lib__anim_fade_in, R.anim.uoko_lib__anim_fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list read from the extras and drops the reference when the activity is
        // destroyed.
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
            mData = null;
        }
    }
}
