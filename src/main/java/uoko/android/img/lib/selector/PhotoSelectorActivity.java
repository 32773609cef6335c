/*
 * Shows a photo picker. onCreate reads its options from the launching Intent's extras, then one
 * background task loads the photo directories into a list panel and selects the first one, which
 * starts a second task that loads that directory's photos into a three-column grid. In multi mode,
 * picks live in the shared PhotoSelector store, which the preview label, onResume and the confirm
 * button all read; single mode hands back one path. Camera capture and cropping run as
 * sub-activities whose results come back through onActivityResult. Every path that returns a
 * result ends in setChooseResult, which puts it under KEY_OUT_SELECTOR and finishes.
 */
package uoko.android.img.lib.selector;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import uoko.android.img.lib.PhotoActivity;
import uoko.android.img.lib.PhotoBean;
import uoko.android.img.lib.PhotoDirectory;
import uoko.android.img.lib.PhotoSelector;
import uoko.android.img.lib.PhotoUtil;
import uoko.android.img.lib.R;
import uoko.android.img.lib.recyclerview.BaseViewHolder;
import uoko.android.img.lib.recyclerview.DividerGridItemDecoration;
import uoko.android.img.lib.recyclerview.DividerItemDecoration;
import uoko.android.img.lib.recyclerview.OnRecyclerItemClickListener;
import uoko.android.img.lib.selector.crop.Crop;

public class PhotoSelectorActivity extends PhotoActivity implements View.OnClickListener {

    /**
     * Extra keys for the launching Intent; initParameter reads all of them except
     * KEY_OUT_SELECTOR, which names the extra in the returned result Intent.
     */
    public static final String KEY_MAX_SELECT = "_max_select";
    public static final String KEY_HAS_CAMERA = "_has_camera";
    public static final String KEY_SELECT_MODE = "_select_mode";
    public static final String KEY_CLIP_WIDTH = "_clip_width";
    public static final String KEY_CLIP_HEIGHT = "_clip_height";
    public static final String KEY_OUT_SELECTOR = "_out_selector";
    public static final String KEY_HAS_CLIP = "_has_clip";

    /**
     * Request code for the camera capture; onActivityResult compares requestCode against it to
     * tell a camera result from a crop result.
     */
    protected static int RESULT_CODE_TAKE_PICTURE = 0x78;

    /**
     * Values for KEY_SELECT_MODE; the annotation is kept only in source, so at runtime mMode is a
     * plain int compared with these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectionMode {
        int SINGLE = 0x00;
        int MULTI = 0x01;
    }

    private RelativeLayout dirLayoutAl;
    private PhotoDirAdapter dirAdapter;
    private PhotoDirItemAdapter dirItemAdapter;
    private QueryAllPhotoTask mQueryAllPhotoTask;
    private QuerySelectedDirPhotoTask mQuerySelectedDirPhotoTask;
    /**
     * Created on the main thread, so runnables posted here run on the UI thread; onDestroy removes
     * any still pending.
     */
    private Handler mHandler = new Handler();
    /**
     * Photos of the directory most recently loaded, set by QuerySelectedDirPhotoTask and handed to
     * the grid; null until the first directory query finishes.
     */
    private List<PhotoBean> tempPhotos;
    private TextView previewText, dirText, dirTitle;

    /**
     * Every photo loaded so far across visited directories, each added once as judged by equals;
     * it is filled on a background thread, so access is guarded by the activity's monitor.
     */
    private List<PhotoBean> allData = new ArrayList<>();
    private boolean hasCamera = false;
    private boolean hasClip = false;
    private int mMode = SelectionMode.MULTI;
    private int clipWidth = 0;
    private int clipHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uoko_lib__activity_photo_selector);
        // Options must be read before the adapters are built, because PhotoDirItemAdapter takes
        // mMode and hasCamera at construction and the bottom bar's visibility depends on mMode.
        initParameter();

        ImageButton bntBack = (ImageButton) findViewById(R.id.btn_back_app);
        TextView bntConfirm = (TextView) findViewById(R.id.ac_photo_selector_confirm);
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.uoko_lib__selector_bottom_layout);
        RecyclerView dirItemRecyclerView = (RecyclerView) findViewById(R.id.item_photo_item_recycler_view);
        previewText = (TextView) findViewById(R.id.tv_preview_ar);
        dirTitle = (TextView) findViewById(R.id.tv_title_lh);
        dirText = (TextView) findViewById(R.id.tv_album_ar);
        RecyclerView dirRecyclerView = (RecyclerView) findViewById(R.id.lv_ablum_ar);
        dirLayoutAl = (RelativeLayout) findViewById(R.id.layout_album_ar);
        View dirEmpty = findViewById(R.id.label);

        assert dirRecyclerView != null;
        dirRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dirRecyclerView.addItemDecoration(new DividerItemDecoration(this));
        dirRecyclerView.setHasFixedSize(true);
        dirAdapter = new PhotoDirAdapter();
        dirRecyclerView.setAdapter(dirAdapter);

        assert dirItemRecyclerView != null;
        dirItemRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        dirItemRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        dirItemRecyclerView.setHasFixedSize(true);
        dirItemAdapter = new PhotoDirItemAdapter(this, mMode, hasCamera);
        dirItemRecyclerView.setAdapter(dirItemAdapter);

        assert bottomLayout != null;
        // The bottom bar with preview and confirm only shows in multi mode; single mode returns on
        // the first tap through onSingle.
        bottomLayout.setVisibility(mMode == SelectionMode.MULTI ? View.VISIBLE : View.GONE);

        initListeners();
        dirText.setText(PhotoUtil.RECENTLY_DIR_NAME);
        dirTitle.setText(PhotoUtil.RECENTLY_DIR_NAME);

        assert dirEmpty != null;
        dirEmpty.setOnClickListener(this);
        dirText.setOnClickListener(this);
        previewText.setOnClickListener(this);
        assert bntConfirm != null;
        bntConfirm.setOnClickListener(this);
        assert bntBack != null;
        bntBack.setOnClickListener(this);
        // The grid stays empty until the directory list arrives and the first directory's photos
        // have been queried.
        mQueryAllPhotoTask = new QueryAllPhotoTask();
        mQueryAllPhotoTask.execute();
    }

    private void initParameter() {
        // Empties the shared selection so this session starts with nothing picked; when extras
        // exist, the max count falls back to 5 if the key is absent.
        PhotoSelector.clear();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            PhotoSelector.setMaxSelected(bundle.getInt(KEY_MAX_SELECT, 5));
            hasCamera = bundle.getBoolean(KEY_HAS_CAMERA, false);
            hasClip = bundle.getBoolean(KEY_HAS_CLIP, false);
            mMode = bundle.getInt(KEY_SELECT_MODE, SelectionMode.MULTI);
            clipWidth = bundle.getInt(KEY_CLIP_WIDTH, 240);
            clipHeight = bundle.getInt(KEY_CLIP_HEIGHT, 240);
        }else {
            clipWidth = 240;
            clipHeight = 240;
            hasClip = false;
        }

        allData.clear();
    }

    private String cameraImageName = "feline-take-picture-from-camera";
    private File cameraImagePath;
    private Uri cameraImageUri;

    private void initListeners() {
        dirItemAdapter.setPhotoSelector(new PhotoDirItemAdapter.OnPhotoItemSelector() {
            @Override
            public boolean onSelector(boolean isCheck, String path) {
                // Stays true for an uncheck; for a check it takes whatever addPhotoItem returns,
                // and that result tells the adapter whether the tap took effect.
                boolean selected = true;
                if (isCheck) {
                    selected = PhotoSelector.addPhotoItem(path, getApplicationContext());
                } else PhotoSelector.remove(path);
                previewText.setText(PhotoSelector.size() > 0 ? "预览(" + PhotoSelector.size() + ")" : "预览");
                return selected;
            }

            @Override
            public void onCamera() {
                // The timestamp suffix gives each capture its own file name, and the path and Uri
                // are kept in fields so onActivityResult can find the file the camera app writes.
                cameraImageName = "feline-take-picture-from-camera-" + System.currentTimeMillis();
                cameraImagePath = PhotoUtil.getImgFilePath(PhotoSelectorActivity.this, cameraImageName);
                cameraImageUri = Uri.fromFile(cameraImagePath);
                // If no activity handles the capture intent, startActivityForResult throws and a
                // toast is shown instead.
                try {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    startActivityForResult(intent, RESULT_CODE_TAKE_PICTURE);
                } catch (Exception e) {
                    Toast.makeText(PhotoSelectorActivity.this, "照相机打开失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSingle(String path) {
                if (hasClip) {
                    cropImage(path);
                }else setChooseResult(path);
            }

            @Override
            public void onPreview(ArrayList<String> datas, int index) {
                PhotoSelector.callPreviewActivity(datas, index, true, PhotoSelectorActivity.this);
            }
        });
        dirAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener<PhotoDirectory>() {
            @Override
            public void onItemClick(BaseViewHolder viewHolder, final int position, final PhotoDirectory data) {
                // Marks the tapped row checked at once, then waits 0x12C ms (300) before loading
                // that directory and sliding the panel shut.
                dirAdapter.updateCheckedChange(position);

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onSelectPhotoDir(data);
                        togglePhotoDir();
                    }
                }, 0x12C);
            }
        });
    }

    /**
     * Sets both labels to the directory name and starts a fresh photo query; the field holds only
     * the latest task, which is the one onDestroy may cancel.
     */
    private void onSelectPhotoDir(PhotoDirectory item) {
        dirTitle.setText(item.getName());
        dirText.setText(item.getName());
        mQuerySelectedDirPhotoTask = new QuerySelectedDirPhotoTask();
        mQuerySelectedDirPhotoTask.execute(item.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The selection may have changed while another activity was in front, so the count label
        // and the checked flags of the shown photos are refreshed.
        previewText.setText(PhotoSelector.size() > 0 ? "预览(" + PhotoSelector.size() + ")" : "预览");
        PhotoSelector.checkPhotoCheck(tempPhotos);
        dirItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm does nothing in single mode.
        if (id == R.id.ac_photo_selector_confirm) {
            if (mMode == SelectionMode.MULTI) setChooseResult(null);
        } else if (id == R.id.tv_preview_ar) {
            // Preview opens on all selected paths, starting at index 0.
            PhotoSelector.callPreviewActivity(PhotoSelector.getData(), 0, true, PhotoSelectorActivity.this);
        } else if (id == R.id.label || id == R.id.tv_album_ar) {
            togglePhotoDir();
        }else if (id == R.id.btn_back_app) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open directory panel first; only when the panel is hidden does it leave
        // the activity.
        if (dirLayoutAl.getVisibility() == View.VISIBLE) {
            togglePhotoDir();
        } else super.onBackPressed();
    }

    private void togglePhotoDir() {
        Animation anim;
        // Clearing any running slide lets a toggle during an animation start cleanly from the
        // current visibility.
        dirLayoutAl.clearAnimation();
        // GONE means the panel is made visible first, so the slide-up is drawn; any other state
        // slides down and hides the panel only when the animation ends.
        if (dirLayoutAl.getVisibility() == View.GONE) {
            dirLayoutAl.setVisibility(View.VISIBLE);
            anim = AnimationUtils.loadAnimation(PhotoSelectorActivity.this, R.anim.translate_up_current);
            anim.setDuration(200);
            anim.setAnimationListener(new AnimationCallback() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    dirLayoutAl.setVisibility(View.VISIBLE);
                }
            });
        } else {
            anim = AnimationUtils.loadAnimation(PhotoSelectorActivity.this, R.anim.translate_down);
            anim.setDuration(200);
            anim.setAnimationListener(new AnimationCallback() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    dirLayoutAl.setVisibility(View.GONE);
                }
            });
        }

        dirLayoutAl.startAnimation(anim);
    }

    /**
     * Crop output file, set by cropImage and checked for existence in onActivityResult.
     */
    private File newFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and the activity stays open.
        if (resultCode == RESULT_OK) {
            // Checking that the file exists covers a camera app that reports OK without writing to
            // the given path.
            if (requestCode == RESULT_CODE_TAKE_PICTURE && cameraImagePath != null && cameraImagePath.exists()) {
                if (hasClip) {
                    cropImage(cameraImagePath.getAbsolutePath());
                } else {
                    // In multi mode the captured photo replaces the whole selection, because
                    // setChooseResult returns PhotoSelector.getData() and ignores outPath in that
                    // mode.
                    if (mMode == SelectionMode.MULTI){
                        PhotoSelector.clear();
                        PhotoSelector.addPhotoItem(cameraImagePath.getAbsolutePath(), this);
                    }
                    setChooseResult(cameraImagePath.getAbsolutePath());
                }
            } else if (requestCode == Crop.REQUEST_CROP && newFile != null && newFile.exists()) {
                if (mMode == SelectionMode.MULTI){
                    PhotoSelector.clear();
                    PhotoSelector.addPhotoItem(newFile.getAbsolutePath(), this);
                }
                setChooseResult(newFile.getAbsolutePath());
            } else if (requestCode == 15) {
                setChooseResult(null);
            }
        }
    }

    /**
     * Multi mode returns whatever PhotoSelector.getData() holds and ignores outPath; single mode
     * returns outPath alone. Both report RESULT_OK and finish.
     */
    private void setChooseResult(String outPath){
        if (mMode == SelectionMode.MULTI){
            Intent data = new Intent();
            data.putExtra(KEY_OUT_SELECTOR, PhotoSelector.getData());
            setResult(RESULT_OK, data);
        }else {
            Intent data = new Intent();
            data.putExtra(KEY_OUT_SELECTOR, outPath);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private void cropImage(String path) {
        // The timestamp keeps each crop output separate from earlier ones.
        String cutFile = "cut-feline-" + System.currentTimeMillis();
        newFile = PhotoUtil.getImgFilePath(
                PhotoSelectorActivity.this, cutFile);
        Uri newUri = Uri.fromFile(newFile);
        Uri source = Uri.fromFile(new File(path));
        // Asks for a square crop with max size clipWidth by clipHeight (240 by 240 unless extras
        // say otherwise); the result returns to onActivityResult under Crop.REQUEST_CROP.
        new Crop(source).output(newUri).withMaxSize(clipWidth, clipHeight).asSquare().start(this);
    }

    private class QueryAllPhotoTask extends AsyncTask<Void, Void, List<PhotoDirectory>> {

        @Override
        protected List<PhotoDirectory> doInBackground(Void... params) {
            // Runs off the UI thread; the list reaches the adapter in onPostExecute.
            return PhotoUtil.queryAllPhotoDir(getApplicationContext());
        }

        @Override
        protected void onPostExecute(List<PhotoDirectory> photoDirectories) {
            super.onPostExecute(photoDirectories);
            // The adapter gets the list even when it is null or empty; only a non-empty list leads
            // to loading its first entry, which also sets both labels.
            dirAdapter.setData(photoDirectories);
            if (photoDirectories != null && !photoDirectories.isEmpty()) {
                onSelectPhotoDir(photoDirectories.get(0));
            }
        }
    }

    private class QuerySelectedDirPhotoTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {

            List<PhotoBean> photos;
            // The recent pseudo-directory is matched by name and uses its own query; any other
            // name is queried as a directory.
            if (PhotoUtil.RECENTLY_DIR_NAME.equals(params[0]))
                photos = PhotoUtil.queryRecently(PhotoSelectorActivity.this);
            else
                photos = PhotoUtil.queryPhotoDir(PhotoSelectorActivity.this, params[0]);
            // Takes the activity's lock because onDestroy clears and nulls allData and tempPhotos
            // under the same lock; a null allData means teardown has already happened.
            synchronized (PhotoSelectorActivity.this) {
                if (allData == null) return null;
                tempPhotos = photos;
                // Flags the photos that are already selected before the grid shows them.
                PhotoSelector.checkPhotoCheck(photos);
                for (PhotoBean temp : photos) {
                    // contains scans the list with equals, so a photo seen in an earlier directory
                    // is not added twice.
                    if (!allData.contains(temp))
                        allData.add(temp);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // Runs on the UI thread and shows the photos doInBackground stored in tempPhotos.
            dirItemAdapter.setData(tempPhotos);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unfinished tasks are cancelled so their onPostExecute does not touch adapters after
        // destroy.
        if (mQueryAllPhotoTask != null && mQueryAllPhotoTask.getStatus() != AsyncTask.Status.FINISHED) {
            mQueryAllPhotoTask.cancel(true);
            mQueryAllPhotoTask = null;
        }
        if (mQuerySelectedDirPhotoTask != null && mQuerySelectedDirPhotoTask.getStatus() != AsyncTask.Status.FINISHED) {
            mQuerySelectedDirPhotoTask.cancel(true);
            mQuerySelectedDirPhotoTask = null;
        }
        // Same lock as the background query, so the lists are not cleared while photos are being
        // added.
        synchronized (this) {
            if (tempPhotos != null && !tempPhotos.isEmpty()) {
                tempPhotos.clear();
                tempPhotos = null;
            }
            if (allData != null && !allData.isEmpty()) {
                allData.clear();
                allData = null;
            }
        }
        // Drops a pending directory-tap runnable so onSelectPhotoDir cannot run after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Supplies empty start and repeat callbacks so each toggle animation only has to define
     * onAnimationEnd.
     */
    private abstract class AnimationCallback implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
