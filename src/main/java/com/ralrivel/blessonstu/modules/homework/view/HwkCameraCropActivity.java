/*
 * Runs a full-screen camera screen that captures a photo or takes images from the album picker,
 * then either returns their paths at once or crops a single image first. A capture arrives as JPEG
 * bytes in onCameraStopped. Those bytes are decoded at a screen-sized sample, saved to the
 * temporary folder and announced to the media library. In crop mode the saved file goes through
 * loadImage into a fresh uCrop view, and the screen switches to the cropper layout.
 * isCropperLayoutShowing decides whether the main button and the close text act on the camera or
 * on the cropper. The chosen paths go back to the caller through setResultOk.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.utils.ImageUtils;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import me.nereo.camera.widget.CameraPreview;
import me.nereo.camera.widget.FocusView;
import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.utils.FileUtil;

import net.ralrivel.aedu.utils.LogUtils;

/**
 * Android 相机拍照，并裁剪
 */

@SuppressLint("NewApi")
public class HwkCameraCropActivity extends AppCompatActivity implements
        CameraPreview.OnCameraStatusListener, View.OnClickListener {

    private static final String TAG = "HwkCameraCropActivity";
    /**
     * Key of the result extra, an ArrayList<String> of file paths; setResultOk only adds it when
     * the list is non-empty.
     */
    public static final String EXTRA_RESULT = "EXTRA_RESULT";
    static final String EXTRA_TIP = "EXTRA_TIP";
    static final String EXTRA_OUTPUT = "EXTRA_OUTPUT";
    static final String EXTRA_SHOW_CLOSE_BUTTON = "EXTRA_SHOW_CLOSE_BUTTON";
    static final String EXTRA_SHOW_ALBUM_BUTTON = "EXTRA_SHOW_ALBUM_BUTTON";
    static final String EXTRA_IS_CROP_MODE = "EXTRA_IS_CROP_MODE";
    /**
     * The limit extra below is only read when this multi-select flag is true; otherwise the limit
     * stays at 9.
     */
    static final String EXTRA_SELECT_FROM_ALBUM_MULTI = "extra_select_from_album_multi";
    static final String EXTRA_MULTI_SELECT_NUM_LIMIT = "extra_multi_select_num_limit";

    /**
     * Set in onCreate to the temporary directory path plus a trailing "/", so file names can be
     * joined onto it; captured photos and crop outputs are written here.
     */
    public String tmpDir;//临时文件夹
    /**
     * Filled from EXTRA_OUTPUT in onCreate; insertImage reads it to choose the stored path and
     * then overwrites it with the inserted MediaStore row.
     */
    private Uri outputUri; //自定义的输出uri
    private static final int REQ_CAMERA_SELECT_IMAGE_FROM_ALBUM = 25457;//从相册选择图片的请求码
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    public static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Format and quality for the cropped result only; processOptions may replace both from intent
     * extras, while captured photos are always saved as JPEG at quality 50.
     */
    private Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;
    private int mCompressQuality = DEFAULT_COMPRESS_QUALITY;
    /**
     * True while the cropper is on screen; onClick uses it to make the main button crop instead of
     * shoot, and the close text return to the camera instead of going back.
     */
    private boolean isCropperLayoutShowing = false;
    /**
     * These defaults double as the fallback values when onCreate reads the matching intent extras.
     */
    private boolean showCloseButton = true;
    private boolean showAlbumButton = true;
    private boolean isCropMode = true;
    private boolean selectMulti = false;
    private int multiSelectNumLimit = 9;

    private UCropView uCropView;
    private GestureCropImageView mGestureCropImageView;
    @SuppressWarnings("deprecation")
    private OverlayView mOverlayView;

    CameraPreview mCameraPreviewCp;
    FocusView mFocusViewPv;
    RelativeLayout mTakePhotoLayoutRl;
    RelativeLayout mUCropViewContainer;
    LinearLayout mCropperLayoutLl;
    ImageView mToggleSplashLightIv;
    TextView mMessageTv;
    ImageView mCloseScreenIv;
    TextView mCloseTv;
    ImageView mTakePictureOrConfirmCropIv;
    ImageView mSelectFromAlbumIv;
    View mBottomPanelRl;

    /**
     * Inflates a new crop view into the container and applies the options from the intent.
     */
    private UCropView initCropView() {
        // Drops the previous crop view so the container only ever holds the newest one; loadImage
        // relies on this to start each image from a clean view.
        if (uCropView != null) {
            mUCropViewContainer.removeAllViewsInLayout();
        }
        uCropView = (UCropView) LayoutInflater.from(this).inflate(R.layout.mis_layout_camera_crop_view, null);
        mUCropViewContainer.addView(uCropView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The image view and overlay fields must be set before processOptions runs, because it
        // configures both of them.
        mGestureCropImageView = uCropView.getCropImageView();
        mGestureCropImageView.setTransformImageListener(mImageListener);
        mOverlayView = uCropView.getOverlayView();
        // Options are applied again for every new view, so each freshly inflated crop view gets
        // the same caller settings.
        processOptions(getIntent());
        return uCropView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The full-screen window flag is set before super.onCreate and setContentView, so the
        // first layout is already drawn without the status bar.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hwk_camera_crop);
        ButterKnife.bind(this);
        // initView must run before initCropView, since initCropView adds its view to
        // mUCropViewContainer, which initView looks up.
        initView();
        initCropView();

        //获取和设置提示消息
        String tip = getIntent().getStringExtra(EXTRA_TIP);
        // A missing tip becomes an empty message rather than null text.
        if (tip == null) tip = "";
        mMessageTv.setText(tip);

        //各种标识
        showCloseButton = getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE_BUTTON, showCloseButton);
        showAlbumButton = getIntent().getBooleanExtra(EXTRA_SHOW_ALBUM_BUTTON, showAlbumButton);
        isCropMode = getIntent().getBooleanExtra(EXTRA_IS_CROP_MODE, isCropMode);
        selectMulti = getIntent().getBooleanExtra(EXTRA_SELECT_FROM_ALBUM_MULTI, false);
        if(selectMulti)multiSelectNumLimit = getIntent().getIntExtra(EXTRA_MULTI_SELECT_NUM_LIMIT, 9);

        mCloseScreenIv.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        mSelectFromAlbumIv.setVisibility(showAlbumButton ? View.VISIBLE : View.GONE);
        outputUri = getIntent().getParcelableExtra(EXTRA_OUTPUT);
        // tmpDir is only set here, after initCropView, and both capture and album handling depend
        // on it.
        tmpDir = FileUtil.getTemporaryDir(this).getPath() + "/";
        mGestureCropImageView.setTransformImageListener(mImageListener);

        // The preview draws focus feedback on this view and reports captures back through this
        // activity as its status listener.
        FocusView focusView = (FocusView) findViewById(R.id.pv_camera_focus_view);
        mCameraPreviewCp.setFocusView(focusView);
        mCameraPreviewCp.setOnCameraStatusListener(this);
    }

    private void initView() {
        mCameraPreviewCp = (CameraPreview) findViewById(R.id.cp_camera_preview);
        mFocusViewPv = (FocusView) findViewById(R.id.pv_camera_focus_view);
        mTakePhotoLayoutRl = (RelativeLayout) findViewById(R.id.rl_camera_take_photo_layout);
        mUCropViewContainer = (RelativeLayout) findViewById(R.id.ucv_camera_crop_view_container);
        mCropperLayoutLl = (LinearLayout) findViewById(R.id.ll_camera_cropper_layout);
        mToggleSplashLightIv = (ImageView) findViewById(R.id.iv_camera_toggle_splash_light);
        mMessageTv = (TextView) findViewById(R.id.tv_camera_message);
        mCloseScreenIv = (ImageView) findViewById(R.id.iv_camera_close_screen);
        mCloseTv = (TextView) findViewById(R.id.tv_hwkCameraCrop_close);
        mTakePictureOrConfirmCropIv = (ImageView) findViewById(R.id.iv_camera_take_picture_or_confirm_crop);
        mSelectFromAlbumIv = (ImageView) findViewById(R.id.iv_camera_select_from_album);
        mBottomPanelRl = findViewById(R.id.rl_camera_bottom_panel);

        mToggleSplashLightIv.setOnClickListener(this);
        mCloseScreenIv.setOnClickListener(this);
        mCloseTv.setOnClickListener(this);
        mTakePictureOrConfirmCropIv.setOnClickListener(this);
        mSelectFromAlbumIv.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns the flash light off when the screen loses focus, so it does not stay lit in the
        // background.
        mCameraPreviewCp.turnOffSplashLight();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any running crop animations when the activity is no longer visible.
        if (mGestureCropImageView != null)
            mGestureCropImageView.cancelAllAnimations();
    }

    /**
     * This method extracts the uCrop options from incoming intent
     * and setups {@link OverlayView} and {@link GestureCropImageView}
     */
    @SuppressWarnings("deprecation")
    private void processOptions(@NonNull Intent intent) {
        // Bitmap compression options
        String compressionFormatName = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
        Bitmap.CompressFormat compressFormat = null;
        if (!TextUtils.isEmpty(compressionFormatName)) {
            compressFormat = Bitmap.CompressFormat.valueOf(compressionFormatName);
        }
        mCompressFormat = (compressFormat == null) ? DEFAULT_COMPRESS_FORMAT : compressFormat;

        mCompressQuality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", DEFAULT_COMPRESS_QUALITY);

        // Gestures options
        mGestureCropImageView.setMaxBitmapSize(intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0));
        mGestureCropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.yalantis.ucrop.MaxScaleMultiplier", 10.0F));
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 500));

        // Overlay options
        mOverlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.yalantis.ucrop.FreeStyleCrop", true));

        mOverlayView.setDimmedColor(intent.getIntExtra("com.yalantis.ucrop.DimmedLayerColor", getResources().getColor(R.color.ucrop_color_default_dimmed)));
        mOverlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.yalantis.ucrop.CircleDimmedLayer", false));

        mOverlayView.setShowCropFrame(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropFrame", true));
        mOverlayView.setCropFrameColor(intent.getIntExtra("com.yalantis.ucrop.CropFrameColor", getResources().getColor(R.color.ucrop_color_default_crop_frame)));
        mOverlayView.setCropFrameStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropFrameStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));

        mOverlayView.setShowCropGrid(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropGrid", true));
        mOverlayView.setCropGridRowCount(intent.getIntExtra("com.yalantis.ucrop.CropGridRowCount", 2));
        mOverlayView.setCropGridColumnCount(intent.getIntExtra("com.yalantis.ucrop.CropGridColumnCount", 2));
        mOverlayView.setCropGridColor(intent.getIntExtra("com.yalantis.ucrop.CropGridColor", getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        mOverlayView.setCropGridStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropGridStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));

        // Aspect ratio options
        float aspectRatioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0.0F);
        float aspectRatioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0.0F);
        int aspectRatioSelectedByDefault = intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");

        // An explicit X/Y pair wins: for example 4 and 3 give a target ratio of about 1.333.
        // Otherwise the list entry at the default index is used, with that index only checked
        // against the list size.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            mGestureCropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size()) {
            mGestureCropImageView.setTargetAspectRatio(aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioX() /
                    aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioY());
        } else {
            // 0 表示使用原图比例
            mGestureCropImageView.setTargetAspectRatio(0.0F);
        }

        // Result bitmap max size options
        int maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);

        // A result size cap is only applied when both sides are positive; otherwise the view keeps
        // its own limits.
        if (maxSizeX > 0 && maxSizeY > 0) {
            mGestureCropImageView.setMaxResultImageSizeX(maxSizeX);
            mGestureCropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

    /**
     * Always reports RESULT_OK and finishes. A null or empty list gives an intent with no
     * EXTRA_RESULT, so the caller has to handle a missing extra.
     */
    protected void setResultOk(ArrayList<String> path) {
        final Intent intent = new Intent();
        if (path != null && path.size() > 0) {
            intent.putExtra(EXTRA_RESULT, path);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only prints the stack trace; no result is set and the activity stays open.
     */
    protected void setResultError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Starts a capture; the bytes come back through the CameraPreview listener in onCameraStopped.
     */
    public void takePhoto(View view) {
        if (mCameraPreviewCp != null) {
            mCameraPreviewCp.takePicture();
        }
    }

    /**
     * Set before a crop starts and cleared in both callbacks, so repeated taps on the confirm
     * button are ignored while a crop is being saved.
     */
    boolean isCroping = false;

    public void startCropper(View view) {
        if (isCroping) return;
        isCroping = true;
        // Crops to the output Uri given to setImageUri in loadImage, using the format and quality
        // from processOptions.
        mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality,
                new BitmapCropCallback() {

                    @Override
                    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY,
                                                int imageWidth, int imageHeight) {
                        ArrayList<String> resultList = new ArrayList<String>();
                        // The result holds one path, taken from the output Uri; setResultOk
                        // finishes the activity before the flag is cleared.
                        resultList.add(resultUri.getPath());
                        setResultOk(resultList);
                        isCroping = false;
                    }

                    @Override
                    public void onCropFailure(@NonNull Throwable t) {
                        Log.e("CameraCropActivity", Log.getStackTraceString(t));
                        setResultError(t);
                        isCroping = false;
                    }
                });
    }

    /**
     * Re-creates the crop view and loads the image into it.
     */
    private void loadImage(Uri inputUri, Uri outputUri) throws Exception {
        initCropView();
        if (inputUri != null) {
            mGestureCropImageView.setImageUri(inputUri, outputUri);
        }
    }

    /**
     * Only a load failure is acted on, and it goes to setResultError; the other transform events
     * are ignored.
     */
    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {

        }

        @Override
        public void onScale(float currentScale) {

        }

        @Override
        public void onLoadComplete() {
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            setResultError(e);
        }
    };

    int lastStatus = 0;
    int lastXStatus = 0;
    int lastYStatus = 0;
    int lastRotation = 0;

    @Override
    public void onCameraStopped(byte[] data) {
        // First decodes only the bounds, then derives inSampleSize from the photo size and the
        // screen's pixel size before decoding for real, so the bitmap is not held at full camera
        // resolution.
        LogUtils.d("==onCameraStopped==" +data.length);
        // 根据拍摄的图片的长宽计算采样大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, metrics.widthPixels, metrics.heightPixels);
        options.inJustDecodeBounds = false;
        // 生成位图
        final Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // 将bitmap保存下来
        long dateTaken = System.currentTimeMillis();
        // The name comes from the capture time with a 24-hour clock, so two shots in the same
        // second share a name; the existing file is deleted first so the newer shot replaces it.
        String filename = DateFormat.format("yyyy-MM-dd_kk.mm.ss", dateTaken).toString() + ".jpg";
        try {
            // 先拿临时文件保存
            File file = new File(tmpDir, filename);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fout = new FileOutputStream(file);
            // The photo is saved at quality 50 and recycled right after the stream closes, so
            // photo must not be used after this point.
            photo.compress(Bitmap.CompressFormat.JPEG,50, fout);
            fout.close();
            photo.recycle(); // 释放bitmap
            // 刷新媒体库
            Uri uri = Uri.fromFile(file);

            // Each fallback runs only if the step before it threw: first the media scanner
            // broadcast, then a MEDIA_MOUNTED broadcast, then a direct MediaStore insert. All
            // failures are only logged.
            try {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                sendBroadcast(intent);

            } catch (Exception e) {
                e.printStackTrace();
                try {
                    Intent intent = new Intent(
                            Intent.ACTION_MEDIA_MOUNTED,
                            uri);
                    sendBroadcast(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    try {
                        MediaStore.Images.Media.insertImage(this.getContentResolver(),
                                file.getPath(), file.getName(), "TEMP_IMAGE_"+System.currentTimeMillis());
                    }catch (Exception e3){
                        e3.printStackTrace();
                    }
                }
            }

            // The crop file reuses the same timestamp with a "_crop" suffix and is created empty
            // ahead of time. showCropperLayout is called outside the try, so the cropper appears
            // even when loadImage threw.
            if (isCropMode) {
                try {
                    String cropFileName = DateFormat.format("yyyy-MM-dd_kk.mm.ss", dateTaken).toString() + "_crop.jpg";
                    File cropFile = new File(tmpDir, cropFileName); // 裁剪结果保存的文件
                    if (!cropFile.exists()) {
                        cropFile.createNewFile();
                    }
                    loadImage(Uri.fromFile(file), Uri.fromFile(cropFile));
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                showCropperLayout();
            } else {
                // Without crop mode, the saved photo's absolute path is returned and the activity
                // finishes right away.
                ArrayList<String> resultList = new ArrayList<String>();
                resultList.add(file.getAbsolutePath());
                setResultOk(resultList);
            }
        } catch (Exception e) {
            // Failures while writing the photo are only printed; the screen stays on the camera
            // layout.
            e.printStackTrace();
        }
    }

    private Uri insertImage(ContentResolver cr, String title, long dateTaken,
                            String directory, String name, Bitmap source, byte[] jpegData)
    {
        OutputStream outputStream = null;
        // filePath only feeds the "_data" column. It is the file Uri's path, the path looked up
        // for a content Uri, or directory+name when there is no output Uri, while the bytes are
        // always written to directory+name.
        String filePath = directory + name;
        if (this.outputUri != null) {
            if ("file".equals(this.outputUri.getScheme())) {
                filePath = this.outputUri.getPath();
            } else {
                filePath = getFilePathFromContentUri(this.outputUri, cr);
            }
        }
        try {
            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(directory, name);
            if (!file.exists()) {
                file.createNewFile();
            }
            if (file.exists()) {
                outputStream = new FileOutputStream(file);
                // A bitmap is compressed at quality 100; when it is null the raw jpegData is
                // written as is.
                if (source != null) {
                    source.compress(DEFAULT_COMPRESS_FORMAT, 100, outputStream);
                } else {
                    outputStream.write(jpegData);
                }
            }
            ContentValues values = new ContentValues(7);
            values.put(MediaStore.Images.Media.TITLE, title);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put("_data", filePath);
            // The inserted row's Uri replaces outputUri; any exception sets it to null and returns
            // null. The stream is closed in finally, and close errors are ignored.
            outputUri = cr.insert(IMAGE_URI, values);
            return outputUri;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            outputUri = null;
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable t) {
                }
            }
        }
    }

    /**
     * Reads the DATA column from the first row of a query on the content Uri, giving the
     * file-system path the media store holds for it.
     */
    public static String getFilePathFromContentUri(Uri contentUri,
                                                   ContentResolver contentResolver) {
        String filePath;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};

        Cursor cursor = contentResolver.query(contentUri, filePathColumn, null, null, null);

        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_camera_toggle_splash_light) {
            mCameraPreviewCp.toggleSplashLight();
            // The icon is chosen after toggling, so it shows the action the next tap will take:
            // the "turn off" icon while the light is on.
            if (mCameraPreviewCp.isSplashLightOn()) {
                mToggleSplashLightIv.setImageDrawable(getResources().getDrawable(R.drawable.turn_off_light));
            } else {
                mToggleSplashLightIv.setImageDrawable(getResources().getDrawable(R.drawable.turn_on_light));
            }
        } else if (v.getId() == R.id.iv_camera_close_screen) {
            finish();
        } else if (v.getId() == R.id.tv_hwkCameraCrop_close) {
            // In the cropper the close text discards the crop and restarts the camera; on the
            // camera screen it behaves like Back.
            if (isCropperLayoutShowing) {
                showTakePhotoLayout();
            } else {
                onBackPressed();
            }
        } else if (v.getId() == R.id.iv_camera_take_picture_or_confirm_crop) {
            // The same button shoots a photo on the camera screen and confirms the crop in the
            // cropper.
            if (isCropperLayoutShowing) {
                startCropper(v);
            } else {
                takePhoto(v);
            }
        } else if (v.getId() == R.id.iv_camera_select_from_album) {
            // The album picker hides its own camera entry, and in multi mode it allows up to
            // multiSelectNumLimit images.
            if(selectMulti){
                MultiImageSelector.create()
                        .multi()
                        .count(multiSelectNumLimit)
                        .showCamera(false)
                        .start(this, REQ_CAMERA_SELECT_IMAGE_FROM_ALBUM);
            }else {
                MultiImageSelector.create()
                        .single()
                        .showCamera(false)
                        .start(this, REQ_CAMERA_SELECT_IMAGE_FROM_ALBUM);
            }
        }
    }

    /**
     * Restores the capture controls and restarts the preview that showCropperLayout stopped.
     */
    private void showTakePhotoLayout() {
        mMessageTv.setVisibility(View.VISIBLE);
        mToggleSplashLightIv.setVisibility(View.VISIBLE);
        mTakePhotoLayoutRl.setVisibility(View.VISIBLE);
        mCropperLayoutLl.setVisibility(View.GONE);

        mTakePictureOrConfirmCropIv.setImageResource(R.mipmap.mis_ic_camera_take_photo);
        isCropperLayoutShowing = false;
        mCameraPreviewCp.start();
    }

    private void showCropperLayout() {
        // Button rotations are set back to 0 so the cropper controls appear upright, and the
        // preview is stopped while cropping.
        resetButtons();
        mMessageTv.setVisibility(View.GONE);
        mToggleSplashLightIv.setVisibility(View.GONE);
        mTakePhotoLayoutRl.setVisibility(View.GONE);
        mCropperLayoutLl.setVisibility(View.VISIBLE);

        mTakePictureOrConfirmCropIv.setImageResource(R.mipmap.mis_ic_camera_ok);
        mCameraPreviewCp.stop();
        isCropperLayoutShowing = true;
    }

    private void resetButtons() {
        mCloseScreenIv.setRotation(0);
        mTakePictureOrConfirmCropIv.setRotation(0);
        mSelectFromAlbumIv.setRotation(0);
        mToggleSplashLightIv.setRotation(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(REQ_CAMERA_SELECT_IMAGE_FROM_ALBUM==requestCode){
            if(RESULT_OK==resultCode){
                ArrayList<String> resultList = MultiImageSelector.getResult(data);
                // Without crop mode the picked list is returned as is, even when null.
                if(!isCropMode){
                    setResultOk(resultList);
                    return;
                }
                // Cropping needs exactly one picked image. The output name puts "_crop_<millis>"
                // before the last dot, so "a.jpg" becomes "a_crop_<millis>.jpg". A name with no
                // dot makes insert throw, which is caught and leads to the toast.
                if(resultList!=null&&resultList.size()==1){
                    try{
                        File inFile = new File(resultList.get(0));
                        Uri inUri = Uri.fromFile(inFile);
                        StringBuilder outFileName = new StringBuilder(inFile.getName());
                        int extStartIndex = outFileName.lastIndexOf(".");
                        outFileName.insert(extStartIndex, "_crop_" + System.currentTimeMillis());
                        Uri outUri = Uri.fromFile(new File(tmpDir, outFileName.toString()));
                        loadImage(inUri, outUri);
                        showCropperLayout();
                        return;
                    }catch (Exception e){
                        LogUtils.e(e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
            // Shown when picking was cancelled, returned no single image in crop mode, or loading
            // the picked image failed.
            Toast.makeText(this, "未选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveFileToUri(Uri outUri) {

    }
}
