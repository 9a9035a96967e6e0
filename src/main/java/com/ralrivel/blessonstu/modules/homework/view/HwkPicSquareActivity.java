/*
 * Collects homework photos in a grid before they are submitted. The list imageUrls starts with the
 * path passed under IMG_URL, and the grid shows one cell per path plus a trailing add cell.
 * Tapping a photo opens HwkPicSquareViewActivity to view or delete; tapping the add cell goes
 * through the permission dispatcher to a crop-camera screen. onActivityResult appends a captured
 * path or adopts the list returned after deletions. The right header button hands the list to
 * HwkDetailActivity, and the left one asks for confirmation before discarding.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.Consts;
import com.ralrivel.blessonstu.common.Res;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.camera.Camera;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduBaseAdapter;
import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.constraint.AeduOnItemClickListener;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class HwkPicSquareActivity extends BaseActivity {


    public static final String IMG_URL = "img_url";//从上一页传递过来的imageurl

    /**
     * Read by the adapter's count and sent to both the viewer and the detail screen; 5 is only the
     * starting capacity, while the cap on photos is maxPicNum.
     */
    private ArrayList<String> imageUrls = new ArrayList<>(5);

    @BindView(R.id.cgv_hwkPicSquare_image)
    AeduConstraintGridView mImageCgv;

    private ImageAdapter mImageAdapter;

    /**
     * Checked only when the add cell is tapped: with 9 paths the tap shows a toast instead of
     * opening the camera.
     */
    private int maxPicNum = 9; //最多选择图片数量


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTemplate(HEADER_TEMPLATE_TTT);
        getLeftTv().setText("取消");
        getCenterTv().setVisibility(View.GONE);
        getRightTv().setText("提交");

        setContentView(R.layout.activity_hwkpicsquare);

        String image_url = getIntent().getStringExtra(IMG_URL);

        // The passed-in path becomes the first entry, so the grid opens with one photo followed by
        // the add cell.
        imageUrls.add(image_url);
        mImageAdapter = new ImageAdapter(this, imageUrls);
        mImageCgv.setAdapter(mImageAdapter);

        mImageCgv.setOnItemClickListener(new AeduOnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup itemGroup, View v, int position) {
                //查看图片
                if (position < mImageAdapter.getData().size()) {
                    // Positions below the data size are photos. Any photo tap opens the viewer on
                    // the whole list with INIT_INDEX set to the tapped position, so the viewer
                    // starts from that photo; its answer comes back under REQUEST_CODE_VIEW.
                    Intent intent = new Intent();
                    intent.setClass(HwkPicSquareActivity.this, HwkPicSquareViewActivity.class);
                    intent.putStringArrayListExtra(HwkPicSquareViewActivity.URLS, imageUrls);
                    intent.putExtra(HwkPicSquareViewActivity.INIT_INDEX, position);
                    startActivityForResult(intent, HwkPicSquareViewActivity.REQUEST_CODE_VIEW);
                } else if (position == mImageAdapter.getData().size()) {
                    //添加图片时，判断数量
                    if (mImageAdapter.getData().size() == maxPicNum) {
                        // Reached only on the trailing add cell, whose position equals the data
                        // size; for example, with 9 paths the grid has 10 cells and position 9
                        // lands here and shows the limit.
                        ToastUtil.show("最多只能上传" + maxPicNum + "张图片");
                    } else {
                        //添加图片
                        HwkPicSquareActivityPermissionsDispatcher.showCameraWithPermissionCheck(HwkPicSquareActivity.this);
                    }
                }

            }
        });

        getLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出dialog，提示“您已添加+n张照片，确定放弃提交吗？”
                final ConfirmDialog cfd = new ConfirmDialog(HwkPicSquareActivity.this);
                // The count includes every entry in imageUrls, including the one passed in at
                // start.
                cfd.setMessage("您已添加了" + imageUrls.size() + "张照片，确定放弃提交吗？");
                cfd.setLeftButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishing sets no result, so the collected paths are dropped.
                        finish();
                    }
                });
                cfd.setRightButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cfd.dismiss();
                    }
                });
                cfd.show();
            }
        });

        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(HwkPicSquareActivity.this, HwkDetailActivity.class);
                // The key is a plain literal, not a shared constant, so renaming it needs the same
                // change where the detail screen reads it.
                intent.putStringArrayListExtra("to_submit_res_local_path", imageUrls);
                startActivity(intent);
                // Finishing removes the grid from the back stack, so going back from the detail
                // screen does not return here.
                finish();
            }
        });
    }

    /**
     * Reached only through the dispatcher once the permission is held, either right away or after
     * the user grants it.
     */
    @NeedsPermission("android.permission.CAMERA")
    public void showCamera() {
        Intent intent = new Intent(HwkPicSquareActivity.this, HwkCameraCropActivity.class);
        intent.putExtra("EXTRA_IS_CROP_MODE", true);
        intent.putExtra("EXTRA_SHOW_ALBUM_BUTTON", false);
        intent.putExtra("EXTRA_SHOW_CLOSE_BUTTON", false);
        intent.putExtra("EXTRA_TIP", Res.getString(R.string.homework_takePicture_tip));
        // The same request code is matched in onActivityResult, so the two values must stay equal.
        startActivityForResult(intent, Consts.RequestCodes.REQ_CAMERA_TAKE_PICTURE);
    }

    @OnPermissionDenied("android.permission.CAMERA")
    void showDenied() {
        Toast.makeText(this, "应用没有【相机】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();

    }

    @OnNeverAskAgain("android.permission.CAMERA")
    void showNeverAskForCamera() {
        Toast.makeText(this, "应用没有【相机】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher finish the flow it started; without it, a first-time
        // grant would not open the camera.
        HwkPicSquareActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Consts.RequestCodes.REQ_CAMERA_TAKE_PICTURE) {
            // Any result code reaches this branch, including a cancel; a null or empty list is
            // only logged and leaves the grid unchanged.
            ArrayList<String> imageFiles = Camera.getResult(data);
            if (imageFiles == null || imageFiles.size() <= 0) {
                LogUtils.e("no file selected");
                return;
            }
            // Only the first returned path is kept, and it is appended after the existing ones,
            // since inserting at size() is an append.
            imageUrls.add(imageUrls.size(), imageFiles.get(0));
            mImageAdapter.notifyDataSetChanged();
        } else if (requestCode == HwkPicSquareViewActivity.REQUEST_CODE_VIEW && resultCode == RESULT_OK) {
            /*删除，返回更新后的列表,然后刷新adapter*/
            imageUrls = data.getStringArrayListExtra(HwkPicSquareViewActivity.URLS);
            // The field is replaced first because getCount and the viewer intent read imageUrls
            // itself; a new adapter is then attached on the returned list instead of notifying the
            // old one.
            ArrayList<String> urls = data.getStringArrayListExtra(HwkPicSquareViewActivity.URLS);
            mImageAdapter = new ImageAdapter(HwkPicSquareActivity.this, urls);
            mImageCgv.setAdapter(mImageAdapter);
        }
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        // This screen uses no presenter or MVP view, so both factories return null.
        return null;
    }

    @Override
    protected IAeduMvpView createView() {
        return null;
    }

    /**
     * Its size comes from the outer imageUrls field rather than from its own data, plus one cell.
     */
    private class ImageAdapter extends AeduConstraintGridView.Adapter<String> {
        public ImageAdapter(@NonNull Context context) {
            super(context);
        }

        public ImageAdapter(@NonNull Context context, @NonNull List<String> data) {
            super(context, data);
        }

        /**
         * With 3 photos the grid has 4 cells: positions 0 to 2 show photos, and position 3 becomes
         * the add cell in the holder.
         */
        @Override
        public int getCount() {
            // 末尾多出一格用于添加图片
            return imageUrls.size() + 1;
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<String> onCreateHolder(int position, ViewGroup parent) {
            return new ImageViewHolder(inflate(R.layout.item_hwkpicsquare_imagegrid));
        }
    }


    class ImageViewHolder extends AeduBaseAdapter.ViewHolder<String> {

        @BindView(R.id.iv_imageGrid_content)
        ImageView mContentIv;

        @BindView(R.id.iv_imageGrid_add)
        ImageView mAddIv;

        ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, String data) {
            // A non-empty path is loaded as a local file URI with the add icon hidden.
            if (!TextUtils.isEmpty(data)) {
                mContentIv.setImageURI(Uri.fromFile(new File(data)));
                mContentIv.setVisibility(View.VISIBLE);
                mAddIv.setVisibility(View.GONE);
            } else {
                // A cell with no path shows the add icon only at the position just past the data,
                // as counted by getCount; any other cell without a path shows nothing.
                if (position == mImageAdapter.getData().size()) {
                    mContentIv.setVisibility(View.GONE);
                    mAddIv.setVisibility(View.VISIBLE);
                } else {
                    mContentIv.setVisibility(View.GONE);
                    mAddIv.setVisibility(View.GONE);
                }
            }
        }
    }
}
