/*
 * Stand-in for multi-image-selector's picker screen (me.nereo.multi_image_selector), which isn't
 * served on Maven Central: a grid of the device's pictures (MediaStore, newest first). In single
 * mode a tap returns that picture; in multiple mode taps mark up to EXTRA_COUNT pictures (marked
 * ones are dimmed) and the button on top returns them. With EXTRA_SHOW_CAMERA the first tile takes
 * a photo, saved in FileUtil's temporary folder and returned. The result holds the file paths
 * under EXTRA_RESULT.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.FileUtil;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_MULTI = "max_select_multi";
    public static final String EXTRA_COUNT = "max_select_count";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQ_CAMERA = 100;

    private final List<String> mImages = new ArrayList<>();
    private final ArrayList<String> mChosen = new ArrayList<>();
    private boolean mMulti;
    private int mCount;
    private boolean mShowCamera;
    private Button mDone;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMulti = getIntent().getBooleanExtra(EXTRA_MULTI, true);
        mCount = Math.max(1, getIntent().getIntExtra(EXTRA_COUNT, 9));
        mShowCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mDone = new Button(this);
        mDone.setVisibility(mMulti ? View.VISIBLE : View.GONE);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(mChosen);
            }
        });
        root.addView(mDone, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mImages.isEmpty() && !mShowCamera) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        } else {
            // All pictures go into one three-column grid with no way to pick a folder, unlike the
            // library's picker, which lets the user switch between image folders.
            GridView grid = new GridView(this);
            grid.setNumColumns(3);
            mAdapter = new TileAdapter();
            grid.setAdapter(mAdapter);
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setContentView(root);
        updateDone();
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    mImages.add(path);
                }
            }
        } catch (RuntimeException e) {
            // no readable media store: the grid just stays empty
        }
    }

    private void onTile(int position) {
        if (mShowCamera && position == 0) {
            // The capture intent carries no EXTRA_OUTPUT, so the camera app hands back only a
            // small thumbnail Bitmap in the "data" extra, and that thumbnail is what
            // onActivityResult saves. The library instead points the camera at a temporary file
            // and returns the full-size photo.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA);
            return;
        }
        String path = mImages.get(mShowCamera ? position - 1 : position);
        if (!mMulti) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
            return;
        }
        boolean unmarked = mChosen.remove(path);
        if (!unmarked && mChosen.size() < mCount) {
            mChosen.add(path);
        } else if (!unmarked) {
            Toast.makeText(this, "最多选择" + mCount + "张", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        mDone.setText("完成(" + mChosen.size() + "/" + mCount + ")");
        mDone.setEnabled(!mChosen.isEmpty());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_CAMERA || resultCode != RESULT_OK || data == null) {
            return;
        }
        Object shot = data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(shot instanceof Bitmap)) {
            return;
        }
        File file = new File(FileUtil.getTemporaryDir(this), "camera_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) shot).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Toast.makeText(this, "保存照片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> one = new ArrayList<>();
        one.add(file.getPath());
        finishWith(one);
    }

    private void finishWith(ArrayList<String> paths) {
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(paths));
        setResult(RESULT_OK, result);
        finish();
    }

    private class TileAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mImages.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int side = parent.getWidth() > 0 ? parent.getWidth() / 3 : 240;
            View tile;
            if (mShowCamera && position == 0) {
                TextView camera = new TextView(MultiImageSelectorActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                tile = camera;
            } else {
                String path = mImages.get(mShowCamera ? position - 1 : position);
                ImageView image = new ImageView(MultiImageSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each tile decodes its thumbnail on the main thread while it is being built, and
                // convertView is never reused. The library instead loads thumbnails in the
                // background through an image loader.
                image.setImageBitmap(thumbnail(path, side));
                image.setAlpha(mChosen.contains(path) ? 0.4f : 1f);
                tile = image;
            }
            tile.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
            tile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTile(position);
                }
            });
            return tile;
        }
    }

    private static Bitmap thumbnail(String path, int side) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        int sample = 1;
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= side) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
