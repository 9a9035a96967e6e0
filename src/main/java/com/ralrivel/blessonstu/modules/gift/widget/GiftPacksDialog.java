/*
 * Shows a full-screen popup that lists gift entries in a RecyclerView, built by a process-wide
 * singleton that holds the current PopupWindow. Each call to show inflates a new layout, closes
 * any popup still on screen and centers the new one over parent. Both buttons close the popup and
 * then call loginWithSession on the host presenter: the close icon passes false and the open
 * button passes true. The activity passed in must therefore be an AuthImproveInfoActivity, or the
 * cast throws ClassCastException on click.
 */
package com.ralrivel.blessonstu.modules.gift.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.auth.view.AuthImproveInfoActivity;
import com.ralrivel.blessonstu.modules.gift.adapter.GiftDetailAdapter;

import java.util.List;

public class GiftPacksDialog {
    private static GiftPacksDialog instance = null;
    private PopupWindow mGiftPop;

    public static GiftPacksDialog getInstance() {
        if (instance == null)
            instance = new GiftPacksDialog();
        return instance;
    }

    public GiftPacksDialog show(Activity activity, List<String> itemNames, View parent, boolean showGiftPoint,boolean showCouponPoint) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View popView = inflater.inflate(R.layout.pop_gift_packs, null, true);
        RecyclerView recyclerView = popView.findViewById(R.id.rv_gift_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // mGiftPop is overwritten below, so an old window left open here could no longer be
        // reached to close it.
        if (mGiftPop != null && mGiftPop.isShowing()) {
            mGiftPop.dismiss();
        }
        GiftDetailAdapter adapter = new GiftDetailAdapter(activity,itemNames);
        recyclerView.setAdapter(adapter);
        // The true focusable flag and the background set below let an outside touch or the back
        // key close the popup.
        mGiftPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT, true);
        ColorDrawable dw = new ColorDrawable(activity.getResources().getColor(R.color.common_main_color_transparent));

        mGiftPop.setOutsideTouchable(true);//是否可以外部点击 以及消失
        mGiftPop.setBackgroundDrawable(dw);
        mGiftPop.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popView.findViewById(R.id.iv_grades_dismiss).setOnClickListener(view -> {
            dismiss();
            ((AuthImproveInfoActivity) activity).getPresenter().loginWithSession(false);
        });
        popView.findViewById(R.id.tv_gift_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ((AuthImproveInfoActivity) activity).getPresenter().loginWithSession(true);
            }
        });
        // Returns the shared instance so calls can be chained.
        return instance;
    }

    private void dismiss() {
        mGiftPop.dismiss();
    }
}
