/*
 * Shows a full-screen overlay made of a single image that the user steps through in two stages.
 * onCreate inflates the layout, stretches the window, turns off cancel-on-outside-touch and sets
 * index to 0 before initView attaches the click handler. The click handler and onBackPressed share
 * index: the first tap or back press swaps in the end image, and the second one closes the dialog.
 */
package com.ralrivel.blessonstu.modules.takecourse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralrivel.blessonstu.R;

public class TaskCourseMaskDialog extends Dialog {

    ImageView mMaskIv;

    private Context mContext;
    /**
     * Stage counter: 0 while the first image shows, 1 after it has been swapped.
     */
    private int index;

    public TaskCourseMaskDialog(@NonNull Context context) {
        super(context, R.style.dialog_common_style);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_task_course_mask, null);
        setContentView(view);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCanceledOnTouchOutside(false);
        // Set before initView so that the first tap always takes the swap branch.
        index = 0;

        mMaskIv = view.findViewById(R.id.iv_mask);

        initView();
    }


    private void initView() {
        mMaskIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == 0) {
                    mMaskIv.setImageResource(R.drawable.bg_home_select_mask_end);
                    index += 1;
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Uses the same two-stage rule as the click handler. With index 0, back swaps the image; after
     * that it falls through to the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (index == 0) {
            mMaskIv.setImageResource(R.drawable.bg_home_select_mask_end);
            index += 1;
        } else {
            super.onBackPressed();
        }
    }
}
