/*
 * Runs a full-screen capture screen that takes a photo from a live camera preview or picks one
 * from the album, optionally lets the user crop it, and finishes with the resulting file paths as
 * the activity result. onCreate reads intent extras, builds the crop view and registers this class
 * as the CameraPreview listener. A shutter tap leads to onCameraStopped, which writes the JPEG
 * bytes to a timestamped file in tmpDir; in crop mode that file is loaded into the crop view and
 * the cropper layout replaces the preview, otherwise the path is returned at once. Album picks go
 * through MultiImageSelector and come back in onActivityResult along the same two paths. The
 * shared flag isCropperLayoutShowing decides what the two dual-role buttons do and pauses the
 * accelerometer-driven orientation tracking in onSensorChanged.
 */
package me.nereo.camera;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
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
import me.nereo.multi_image_selector.R;
import me.nereo.multi_image_selector.utils.FileUtil;

import net.ralrivel.aedu.utils.LogUtils;

@SuppressLint("NewApi")
public class CameraCropActivity extends AppCompatActivity
        implements CameraPreview.OnCameraStatusListener, SensorEventListener, View.OnClickListener{


    private static final String TAG = "CameraActivity";
    /**
     * Request code that onActivityResult matches to recognise the album picker's reply.
     */
    private static final int REQ_CAMERA_SELECT_IMAGE_FROM_ALBUM = 25457;

    /**
     * Key under which setResultOk stores the ArrayList<String> of file paths; the key is absent
     * when the list is null or empty.
     */
    public static final String EXTRA_RESULT = "EXTRA_RESULT";
	/**
	 * Defaults used by processOptions when the intent has no compression extras; they apply only
	 * to the cropped output, since the raw capture is always re-encoded as JPEG at quality 100.
	 */
	public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
	public static final int DEFAULT_COMPRESS_QUALITY = 90;
	/**
	 * Table that insertImage adds a row to.
	 */
	public static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    
    // 存储拍照图片的临时目录
    public String tmpDir;

	/**
	 * Set by processOptions and passed to cropAndSaveImage in startCropper.
	 */
	private Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;

    private int mCompressQuality = DEFAULT_COMPRESS_QUALITY;

    /**
     * Views are assigned by findViewById in initView; the crop view is not among them because
     * initCropView replaces it on every image load.
     */
    CameraPreview mCameraPreviewCp;
    FocusView mFocusViewPv;
    RelativeLayout mTakePhotoLayoutRl;
    RelativeLayout mUCropViewContainer;
    private UCropView uCropView;
    LinearLayout mCropperLayoutLl;
    ImageView mToggleSplashLightIv;
    TextView mMessageTv;
    ImageView mCloseScreenIv;
    ImageView mTakePictureOrConfirmCropIv;
    ImageView mSelectFromAlbumIv;
    View mBottomPanelRl;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;

    /**
     * Previous accelerometer reading, used by onSensorChanged to measure how much each axis moved
     * between events.
     */
    private float mLastX = 0;
    private float mLastY = 0;
    private float mLastZ = 0;
    /**
     * False until the first sensor event, which copies its own values here so that its deltas are
     * zero and it never triggers a refocus by itself.
     */
    private boolean mInitialized = false;
    private SensorManager mSensorManager;
    private Sensor mAccel;

    /**
     * True from showCropperLayout until showTakePhotoLayout; it switches the close and centre
     * buttons to their cropper meaning and freezes button rotation.
     */
    private boolean isCropperLayoutShowing = false;

    /**
     * Defaults that onCreate overrides from intent extras; multiSelectNumLimit is read only when
     * selectMulti is true.
     */
    private boolean showCloseButton = true;
    private boolean showAlbumButton = true;
    private boolean isCropMode = true;
    private boolean selectMulti = false;
    private int multiSelectNumLimit = 9;

    /**
     * Only a load failure acts: it goes to setResultError, which only prints the stack trace, so
     * the screen stays open with no result set.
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

    /**
     * Discards any previous crop view and inflates a fresh one, so each loaded image starts from a
     * clean transform state. Because the new views carry no settings, processOptions re-applies
     * the intent's crop options every time. mUCropViewContainer must already be set, so initView
     * has to run before the first call.
     */
    private UCropView initCropView(){
        if(uCropView != null)
            mUCropViewContainer.removeAllViewsInLayout();
        uCropView = (UCropView) LayoutInflater.from(this).inflate(R.layout.mis_layout_camera_crop_view, null);
        mUCropViewContainer.addView(uCropView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGestureCropImageView = uCropView.getCropImageView();
        mGestureCropImageView.setTransformImageListener(mImageListener);
        mOverlayView = uCropView.getOverlayView();
        processOptions(getIntent());
        return uCropView;
    };

    @Override
    public void onCreate(Bundle savedInstanceState){
        // The full-screen flag is set before super.onCreate and setContentView so the window is
        // laid out without the status bar from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mis_activity_camera_crop);
        ButterKnife.bind(this);
        // initView must precede initCropView, because the latter adds the crop view to the
        // container that initView looks up.
        initView();
        initCropView();

        String tip = getIntent().getStringExtra("EXTRA_TIP");
        // A missing tip becomes an empty string, so the message view shows nothing instead of
        // failing on null.
        if(tip == null){
            tip = "";
        }
        mMessageTv.setText(tip);
        showCloseButton = getIntent().getBooleanExtra("EXTRA_SHOW_CLOSE_BUTTON", showCloseButton);
        showAlbumButton = getIntent().getBooleanExtra("EXTRA_SHOW_ALBUM_BUTTON", showAlbumButton);
        isCropMode = getIntent().getBooleanExtra("EXTRA_IS_CROP_MODE", isCropMode);
        selectMulti = getIntent().getBooleanExtra("extra_select_from_album_multi", false);
        if(selectMulti){
            multiSelectNumLimit = getIntent().getIntExtra("extra_multi_select_num_limit", 9);
        }
        mCloseScreenIv.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        mSelectFromAlbumIv.setVisibility(showAlbumButton ? View.VISIBLE : View.GONE);

        // Only insertImage reads outputUri.
        outputUri = getIntent().getParcelableExtra("EXTRA_OUTPUT");

        // The trailing slash matters for insertImage, which joins directory and filename by plain
        // concatenation; new File(tmpDir, name) works either way.
        tmpDir = FileUtil.getTemporaryDir(this).getPath() + "/";

        mGestureCropImageView.setTransformImageListener(mImageListener);

        mCameraPreviewCp.setFocusView(mFocusViewPv);
        mCameraPreviewCp.setOnCameraStatusListener(this);

        // The accelerometer is only looked up here; registration happens in onResume and removal
        // in onPause, so readings arrive only while the screen is in the foreground.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccel = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    private void initView(){
        mCameraPreviewCp = (CameraPreview) findViewById(R.id.cp_camera_preview);
        mFocusViewPv = (FocusView) findViewById(R.id.pv_camera_focus_view);
        mTakePhotoLayoutRl = (RelativeLayout) findViewById(R.id.rl_camera_take_photo_layout);
        mUCropViewContainer = (RelativeLayout) findViewById(R.id.ucv_camera_crop_view_container);
        mCropperLayoutLl = (LinearLayout) findViewById(R.id.ll_camera_cropper_layout);
        mToggleSplashLightIv = (ImageView) findViewById(R.id.iv_camera_toggle_splash_light);
        mMessageTv = (TextView) findViewById(R.id.tv_camera_message);
        mCloseScreenIv = (ImageView) findViewById(R.id.iv_camera_close_screen);
        mTakePictureOrConfirmCropIv = (ImageView) findViewById(R.id.iv_camera_take_picture_or_confirm_crop);
        mSelectFromAlbumIv = (ImageView) findViewById(R.id.iv_camera_select_from_album);
        mBottomPanelRl = findViewById(R.id.rl_camera_bottom_panel);

        mToggleSplashLightIv.setOnClickListener(this);
        mCloseScreenIv.setOnClickListener(this);
        mTakePictureOrConfirmCropIv.setOnClickListener(this);
        mSelectFromAlbumIv.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 传感器监听
        mSensorManager.registerListener(this, mAccel, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
        // Switches the flash off whenever the screen leaves the foreground.
        mCameraPreviewCp.turnOffSplashLight();
    }

    @Override
    protected void onStop(){
        super.onStop();
        // Null check because the crop image view is replaced on every load; this stops crop-view
        // animations from running while the activity is hidden.
        if(mGestureCropImageView != null){
            mGestureCropImageView.cancelAllAnimations();
        }
    }

    /**
     * Reads crop and compression settings from extras whose keys use the crop library's option
     * names, falling back to fixed or resource defaults for each missing key.
     */
    private void processOptions(@NonNull Intent intent) {
		// Bitmap compression options
		String compressionFormatName = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
        Bitmap.CompressFormat compressFormat = null;
        if (!TextUtils.isEmpty(compressionFormatName)) {
            // valueOf needs the exact enum constant name, such as JPEG, PNG or WEBP; any other
            // non-empty string throws IllegalArgumentException out of this method and therefore
            // out of initCropView.
            compressFormat = Bitmap.CompressFormat.valueOf(compressionFormatName);
        }
        mCompressFormat = (compressFormat == null) ? DEFAULT_COMPRESS_FORMAT : compressFormat;

		mCompressQuality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", DEFAULT_COMPRESS_QUALITY);

        // Crop image view options
        mGestureCropImageView.setMaxBitmapSize(intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0));
        mGestureCropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.yalantis.ucrop.MaxScaleMultiplier", 10));
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 500));

        // Overlay view options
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
        float aspectRatioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0);
        float aspectRatioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0);

        int aspectRationSelectedByDefault = intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");

        // Precedence: an explicit ratio wins when both parts are positive, for example X 4 and Y 3
        // gives 1.333; otherwise the list entry at the default index is used if the list exists
        // and the index is below its size; otherwise 0 is passed.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            mGestureCropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else if (aspectRatioList != null && aspectRationSelectedByDefault < aspectRatioList.size()) {
            // Float division of the chosen entry's X by its Y, for example 16 and 9 gives about
            // 1.778.
            mGestureCropImageView.setTargetAspectRatio(aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioX() /
                    aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioY());
        } else {
            mGestureCropImageView.setTargetAspectRatio(0);
        }

        // Result bitmap max size options
        int maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);

        // Both limits must be positive; if either is missing or 0, neither setter is called and
        // the crop view keeps its own limits.
        if (maxSizeX > 0 && maxSizeY > 0) {
            mGestureCropImageView.setMaxResultImageSizeX(maxSizeX);
            mGestureCropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

	/**
	 * Always finishes with RESULT_OK; a null or empty list produces an intent without
	 * EXTRA_RESULT, so callers must handle that extra being absent.
	 */
	protected void setResultOk(ArrayList<String> files){
		Intent intent = new Intent();
		if(files != null && files.size() > 0){
			intent.putExtra(EXTRA_RESULT, files);
		}
		this.setResult(RESULT_OK, intent);
		this.finish();
	}

    /**
     * Only prints the stack trace: no result is set and the activity is not finished.
     */
    protected void setResultError(Throwable throwable) {
		throwable.printStackTrace();
    }

    /**
     * The captured bytes are handed to onCameraStopped, the listener callback registered in
     * onCreate; nothing is returned here.
     */
    public void takePhoto(View view){
        if(mCameraPreviewCp != null) {
            mCameraPreviewCp.takePicture();
        }
    }

    /**
     * Blocks repeat taps from starting a second crop while one is running; both crop callbacks
     * clear it.
     */
    boolean isCroping = false;
    public void startCropper(View view){
        if(isCroping){
            return;
        }
        isCroping = true;
		// Writes the crop to the destination Uri given earlier through loadImage, using the format
		// and quality chosen in processOptions.
		mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                ArrayList<String> files = new ArrayList<>();
                // getPath yields a filesystem path because every destination passed to loadImage
                // is built with Uri.fromFile.
                files.add(resultUri.getPath());
				setResultOk(files);
                isCroping = false;
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                Log.e("CameraCropActivity", Log.getStackTraceString(t));
				// On failure the cropper layout stays visible, and clearing the flag lets the user
				// tap confirm again to retry.
				setResultError(t);
                isCroping = false;
            }
        });
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // nothing
    }

    /**
     * Always rebuilds the crop view first, so a null input leaves an empty, freshly configured
     * crop view.
     */
    private void loadImage(Uri inputUri, Uri destinationUri) throws Exception {
        initCropView();
        if(inputUri != null) {
            mGestureCropImageView.setImageUri(inputUri, destinationUri);
        }
    }

    /* 存储临时文件URL */
    @Override
    public void onCameraStopped(byte[] data){
        // The file name has one-second resolution, so two captures within the same second share a
        // name and the existing file is deleted before the newer one is written.
        LogUtils.d("==onCameraStopped==" + data.length);
        // decodeByteArray returns null for bytes it cannot decode; the later compress call would
        // then throw, landing in the outer catch with no result.
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        long current = System.currentTimeMillis();

        String filename = DateFormat.format("yyyy-MM-dd_kk.mm.ss", current).toString();
        Uri uri = null;
        filename += ".jpg";
        try{
            File imageFile = new File(tmpDir, filename);
            if(imageFile.exists()){
                imageFile.delete();
            }
            imageFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(imageFile);
            try {
                // The capture is re-encoded as JPEG at quality 100 whatever mCompressFormat says;
                // the finally block closes the stream even if compress throws.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                fos.close();
            }
            // The bitmap is recycled as soon as it is written, since only the file is used from
            // here on.
            bmp.recycle();
            uri = Uri.fromFile(imageFile);

            // Notify the media scanner
            try {
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(uri);
                sendBroadcast(scanIntent);
            }catch (Exception e){
                e.printStackTrace();
                try {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
                } catch (Exception e1) {
                    e1.printStackTrace();
                    try {
                        MediaStore.Images.Media.insertImage(getContentResolver(), imageFile.getPath(), imageFile.getName(), "TEMP_IMAGE_" + System.currentTimeMillis());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            if(isCropMode){
                try {
                    // The crop destination reuses the capture's timestamp with a _crop.jpg suffix
                    // and is created empty beforehand, so it exists when cropping writes to it.
                    String destName = DateFormat.format("yyyy-MM-dd_kk.mm.ss", current) + "_crop.jpg";
                    File destFile = new File(tmpDir, destName);
                    if(!destFile.exists()) {
                        destFile.createNewFile();
                    }
                    loadImage(Uri.fromFile(imageFile), Uri.fromFile(destFile));
                } catch (Exception e){
                    LogUtils.e(e.getMessage());
                }
                // Reached even if loadImage threw, in which case the cropper shows an empty crop
                // view.
                showCropperLayout();
            }else{// 直接返回
                // Without crop mode, the absolute path of the raw capture is returned right away
                // and the activity finishes.
                ArrayList<String> files = new ArrayList<>();
                files.add(imageFile.getAbsolutePath());
                setResultOk(files);
            }
        }catch (Exception e){
            // Any failure while saving is only printed; no result is set and the layout does not
            // change.
            e.printStackTrace();
        }
    }

    /**
     * Taken from EXTRA_OUTPUT in onCreate; insertImage reads it to choose the DATA path, then
     * overwrites it with the inserted row's Uri, or with null on failure.
     */
    private Uri outputUri = null;

    /**
     * Resolves a content Uri to a file path by querying its DATA column and reading the first row.
     */
    public static String getFilePathFromContentUri(Uri contentUri,
                                                   ContentResolver contentResolver) {
        String filePath;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = contentResolver.query(contentUri, filePathColumn, null, null, null);

        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    /**
     * Writes either the bitmap (JPEG, quality 100) or, when source is null, the raw jpegData to
     * directory plus filename, creating the directory if needed, then inserts a MediaStore row
     * with title, display name, date taken, MIME type and DATA path. The DATA value follows
     * outputUri when that is set, while the bytes always go to directory plus filename.
     */
    private Uri insertImage(ContentResolver cr, String name, long dateTaken, String directory,   String filename, Bitmap source, byte[] jpegData) {
        OutputStream outputStream = null;

        File file = null;
        String filePath = directory + filename;
        if(outputUri != null){
            filePath = "file".equals(outputUri.getScheme()) ? outputUri.getPath() : getFilePathFromContentUri(outputUri, cr);
        }
        try {
            file = new File(directory);
            if (!file.exists()) {
                file.mkdirs();

            }
            file = new File(directory, filename);
            if(!file.exists()){
                file.createNewFile();
            }

            // Bytes are written only when the file exists after the create attempt; the MediaStore
            // row is inserted either way.
            if (file.exists()) {
                outputStream = new FileOutputStream(file);
                if (source != null) {
                    source.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } else {
                    outputStream.write(jpegData);
                }
            }

            ContentValues values = new ContentValues(7);
            values.put(MediaStore.Images.ImageColumns.TITLE, name);
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename);
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, dateTaken);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.ImageColumns.DATA, filePath);
            outputUri = cr.insert(IMAGE_URI, values);
            return outputUri;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            outputUri = null;
            return null;
        } finally {
            // The stream is closed on every path, and errors from close are ignored so they cannot
            // replace the method's result.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable t) {
                }
            }
        }
    }

    private void saveFileToUri(Uri desUri) {
    }

    /**
     * Returns to capture mode: restores the message, preview controls and shutter icon, clears the
     * flag so orientation tracking resumes, and restarts the preview.
     */
    private void showTakePhotoLayout(){
        mMessageTv.setVisibility(View.VISIBLE);
        mTakePhotoLayoutRl.setVisibility(View.VISIBLE);
        mCropperLayoutLl.setVisibility(View.GONE);
        mTakePictureOrConfirmCropIv.setImageResource(R.mipmap.mis_ic_camera_take_photo);

        isCropperLayoutShowing = false;
        mCameraPreviewCp.start();
    }

    private void showCropperLayout(){
        // reset first
        resetButtons();
        // layout
        mMessageTv.setVisibility(View.GONE);
        mTakePhotoLayoutRl.setVisibility(View.GONE);
        mCropperLayoutLl.setVisibility(View.VISIBLE);
        mTakePictureOrConfirmCropIv.setImageResource(R.mipmap.mis_ic_camera_ok);
        // stop preview display
        mCameraPreviewCp.stop();
        isCropperLayoutShowing = true;
    }
    
    /**
     * Sets the four buttons' rotation to 0 instantly, without animation; called on every sensor
     * event while the cropper shows.
     */
    private void resetButtons(){
        mCloseScreenIv.setRotation(0);
        mTakePictureOrConfirmCropIv.setRotation(0);
        mSelectFromAlbumIv.setRotation(0);
        mToggleSplashLightIv.setRotation(0);
    }

    /* 根据加速度传感器判断设备方向(只区分 0,90,180,270 度),
     * 据此设置拍照旋转角度并旋转按钮, 明显晃动时重新对焦
     */
    int lastStatus = 0;
    /**
     * State from the last reading that changed orientation. Every status starts at 0 while current
     * statuses are always 1 or -1, so the first event always counts as a change and sets the
     * picture rotation.
     */
    int lastXStatus = 0;
    int lastYStatus = 0;
    int lastRotation = 0;
    @Override
    public void onSensorChanged(SensorEvent event) {
        // While the cropper shows, the last readings are not updated, so the first event after
        // returning to capture can show a large delta and trigger one refocus.
        if(isCropperLayoutShowing){
            resetButtons();
            return;
        }

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        if (!mInitialized) {
            // save the last value
            mLastX = x;
            mLastY = y;
            mLastZ = z;
            mInitialized = true;
        }

        // calculate the change in the sensor
        float deltaX = Math.abs(mLastX - x);
        float deltaY = Math.abs(mLastY - y);
        float deltaZ = Math.abs(mLastZ - z);

        // Truncation toward zero: x 9.7 and y 0.6 give ix 9 and iy 0, so status 1 (landscape) with
        // X status 1, hence rotation 90. A zero axis counts as negative, so ix 0 gives X status
        // -1.
        int ix = Float.valueOf(x).intValue();
        int iy = Float.valueOf(y).intValue();
        // Equal magnitudes, including both zero, fall to -1 and are treated as portrait.
        int currentStatus =  Math.abs(ix) > Math.abs(iy) ? 1 : -1;// 手机是横屏还是竖屏
        int currentXStatus = ix > 0 ? 1 : -1;
        int currentYStatus = iy > 0 ? 1 : -1;
        int currentRotation = 0;
        // Recomputes only when one of the three signs flips; in portrait an X flip alone also
        // lands here but yields the same rotation, so no animation starts.
        if(lastStatus != currentStatus || lastXStatus != currentXStatus || lastYStatus != currentYStatus){
            if(currentStatus > 0) {// 横屏
                currentRotation = currentXStatus > 0 ? 90 : 270;
            }else{// 竖屏
                // Upright, y is near +9.8, giving 0; upside down, y is negative, giving 180.
                currentRotation = currentYStatus > 0 ? 0 : 180;
            }

            // Maps the four orientations to 90, 0, -90 and -180 for rotations 0, 90, 180 and 270.
            mCameraPreviewCp.setPictureRotation(90 - currentRotation);

            if(lastRotation != currentRotation){
                int animRotation = lastRotation;
                int animTargetRotation = currentRotation;
                // 如果角度相差270度， 则判定为0---270度切换
                if(Math.abs(lastRotation - currentRotation) == 270){
                    // lastRotation is 270
                    if(lastRotation != 0) {
                        animRotation = 270;
                        animTargetRotation = 360;
                    }// lastRotation is 0
                    else{
                        animRotation = 0;
                        animTargetRotation = -90;
                    }
                }
                // 矫正按钮位置
                ObjectAnimator btnCloseAnimator = ObjectAnimator.ofFloat(mCloseScreenIv, "rotation", animRotation, animTargetRotation);
                ObjectAnimator btnCapAnimator = ObjectAnimator.ofFloat(mTakePictureOrConfirmCropIv, "rotation", animRotation, animTargetRotation);
                ObjectAnimator btnAlbumAnimator = ObjectAnimator.ofFloat(mSelectFromAlbumIv, "rotation", animRotation, animTargetRotation);
                ObjectAnimator btnFlashLightAnimator = ObjectAnimator.ofFloat(mToggleSplashLightIv, "rotation", animRotation, animTargetRotation);
                btnCloseAnimator.setDuration(500);
                btnCapAnimator.setDuration(500);
                btnAlbumAnimator.setDuration(500);
                btnFlashLightAnimator.setDuration(500);
                btnCloseAnimator.start();
                btnCapAnimator.start();
                btnAlbumAnimator.start();
                btnFlashLightAnimator.start();
            }

            lastStatus = currentStatus;
            lastXStatus = currentXStatus;
            lastYStatus = currentYStatus;
            lastRotation = currentRotation;
        }
        // A change above 0.8 on any axis since the previous event counts as movement and requests
        // a refocus.
        if (deltaX > 0.8 || deltaY > 0.8 || deltaZ > 0.8) {
            mCameraPreviewCp.setFocus();
        }
        // Stored on every tracked event, so deltas always compare consecutive readings rather than
        // the last orientation change.
        mLastX = x;
        mLastY = y;
        mLastZ = z;
    }

    @Override
    public void onClick(View v) {
        // The close and centre buttons each have two roles chosen by isCropperLayoutShowing: close
        // goes back to the camera from the cropper and leaves the screen otherwise, and the centre
        // button confirms the crop or takes a photo.
        if(v.getId() == R.id.iv_camera_toggle_splash_light){
            mCameraPreviewCp.toggleSplashLight();
        }else if(v.getId() == R.id.iv_camera_close_screen){
            if(isCropperLayoutShowing){
                showTakePhotoLayout();
            }else{
                onBackPressed();
            }
        }else if(v.getId() == R.id.iv_camera_take_picture_or_confirm_crop){
            if(isCropperLayoutShowing){
                startCropper(v);
            }else{
                takePhoto(v);
            }
        }else if(v.getId() == R.id.iv_camera_select_from_album){
            if(selectMulti){
                // Multi mode caps the pick at multiSelectNumLimit; the picker's own camera entry
                // is hidden in both modes, since this screen is the camera.
                MultiImageSelector.create()
                        .multi()   // 多选模式
                        .count(multiSelectNumLimit)   // 最大选择数量
                        .showCamera(false) //不显示相机按钮
                        .start(this, REQ_CAMERA_SELECT_IMAGE_FROM_ALBUM);
            }else {
                MultiImageSelector.create()
                        .single() // 单选模式
                        .showCamera(false) //不显示相机按钮
                        .start(this, REQ_CAMERA_SELECT_IMAGE_FROM_ALBUM);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without crop mode, the picked list is returned as is, and a null list finishes with no
        // EXTRA_RESULT. Crop mode needs exactly one path; zero or several paths, a cancelled pick
        // or a load error all fall through to the toast.
        if (requestCode == REQ_CAMERA_SELECT_IMAGE_FROM_ALBUM) {
            if (resultCode == RESULT_OK) {
                // 获取返回的图片列表
                ArrayList<String> pathList = MultiImageSelector.getResult(data);
                if(!isCropMode){
                    setResultOk(pathList);
                    return;
                }
                if (pathList != null && pathList.size() == 1) {
                    try {
                        File file = new File(pathList.get(0));
                        Uri saveUri = Uri.fromFile(file);
                        StringBuilder fileNameSb = new StringBuilder(file.getName());
                        // Inserts _crop_ and the current milliseconds before the last dot, so
                        // IMG_1.jpg becomes IMG_1_crop_<millis>.jpg; a name without a dot makes
                        // lastIndexOf return -1, the insert throws and the toast is shown.
                        fileNameSb.insert(fileNameSb.lastIndexOf("."), "_crop_" + System.currentTimeMillis());
                        loadImage(saveUri, Uri.fromFile(new File(tmpDir, fileNameSb.toString())));
                        showCropperLayout();
                        return;
                    }catch (Exception e){
                        LogUtils.e(e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
            // Shows a short "no image selected" toast whenever the album reply does not lead to a
            // result or a crop.
            Toast.makeText(this, "未选择图片", Toast.LENGTH_SHORT).show();
        }
    }
}
