/*
 * Shows a full-screen, two-step image overlay that a tap or the back key moves forward. The first
 * press swaps the mask image for a second drawable. After that, a tap dismisses the dialog and a
 * back press goes to the default back handling. The index field records which step is showing;
 * onCreate resets it to 0 before initView attaches the click listener to the image view it has
 * just looked up.
 */
package com.ralrivel.blessonstu.modules.studycenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralrivel.blessonstu.R;

public class StudyCenterMaskDialog extends Dialog {

    ImageView mMaskIv;
    private Context mContext;
    private int index;

    public StudyCenterMaskDialog(@NonNull Context context) {
        super(context, R.style.dialog_common_style);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_study_center_mask,null);
        setContentView(view);

        Window window = getWindow();
        if(window != null){
            // Filling the whole window lets the mask cover the screen; the null check skips sizing
            // when no window exists.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Outside touches are ignored, so only the image tap or the back key can advance or close
        // the overlay.
        setCanceledOnTouchOutside(false);
        index = 0;
        mMaskIv = (ImageView) view.findViewById(R.id.iv_mask);
        initView();
    }

    private void initView(){
        mMaskIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(index == 0){
                    mMaskIv.setImageResource(R.drawable.bg_home_study_center_mask_end);
                    index++;
                }else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the tap handler, so the first back press only changes the image instead of
        // closing the dialog.
        if(index == 0){
            mMaskIv.setImageResource(R.drawable.bg_home_study_center_mask_end);
            index++;
        }else {
            super.onBackPressed();
        }
    }
}
