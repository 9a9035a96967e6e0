// Stand-in for Hyphenate's EaseUI kit: the video picker page of its chat screen. Only what its
// permission dispatcher calls is here: recording a new video with the system camera app (the
// recorded video's uri goes back to the host activity as its result), and the two refusal notices.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class ImageGridFragment extends Fragment {
    private static final int REQUEST_CODE_RECORD_VIDEO = 100;

    public void recorderVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(intent, REQUEST_CODE_RECORD_VIDEO);
    }

    public void showDenied() {
        Toast.makeText(requireActivity(), "应用没有【相机】和【录音】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    public void showNeverAskForCamera() {
        Toast.makeText(requireActivity(), "应用没有【相机】和【录音】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_RECORD_VIDEO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Activity activity = requireActivity();
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("uri", data.getData()));
            activity.finish();
        }
    }
}
