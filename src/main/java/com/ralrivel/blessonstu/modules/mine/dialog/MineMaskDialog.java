/*
 * Full-screen dialog that shows a mask image and closes when that image is tapped. The layout is
 * inflated and its window is sized to fill the screen in onCreate. Only after that are the image
 * lookup and the click listener set up, so the order inside onCreate matters.
 */
package com.ralrivel.blessonstu.modules.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralrivel.blessonstu.R;

public class MineMaskDialog extends Dialog{
    private Context mContext;
    ImageView mMaskIv;
    public MineMaskDialog(@NonNull Context context) {
        super(context, R.style.dialog_common_style);
        mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        // Inflating with a null parent is enough here, because setContentView attaches the view
        // and the window size is set just after.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_mine_mask, null);

        this.setContentView(view);

        Window window = this.getWindow();
        // getWindow() can be null, so the full-screen size is applied only when a window exists.
        if(window != null){

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // Touches outside the dialog do not close it, so tapping the mask is the way to dismiss it
        // from the screen.
        this.setCanceledOnTouchOutside(false);
        mMaskIv = view.findViewById(R.id.iv_mask);

        // This must come after the findViewById above, because initView uses mMaskIv.
        initView();
    }
    private void initView(){
        mMaskIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
