/*
 * Builds a popup that lists training activities as tappable text rows, each showing the activity
 * name and a coloured status label. The constructor stores the list and anchor, then init inflates
 * the layout, adds one row per entity with a divider between rows, and sizes the popup from the
 * content's natural size. Tapping a row passes that entity to MobileActivityClickHandler and
 * dismisses the popup. After the first layout pass, a one-shot listener places the up or down
 * arrow under the anchor's horizontal centre.
 */
package com.ralrivel.blessonstu.modules.studycenter.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.Res;
import com.ralrivel.blessonstu.modules.studycenter.view.MobileActivityClickHandler;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainActivityEntity;

import java.util.List;

public class MobileActivityListPopupWindow extends PopupWindow {
    private List<UserTrainActivityEntity> userTrainActivityEntities;
    private View anchorView;
    private Activity mActivity;

    public MobileActivityListPopupWindow(Context context, List<UserTrainActivityEntity> entities, View anchorView) {
        super(context);
        this.userTrainActivityEntities = entities;
        this.anchorView = anchorView;
        // The first two constructors need an Activity context, otherwise the cast throws
        // ClassCastException. The last two leave anchorView null, so the layout listener in init
        // skips the arrow adjustment.
        mActivity = (Activity) context;
        init(context);
    }

    public MobileActivityListPopupWindow(Context context, AttributeSet attrs, List<UserTrainActivityEntity> entities, View anchorView) {
        super(context, attrs);
        this.userTrainActivityEntities = entities;
        this.anchorView = anchorView;
        mActivity = (Activity) context;
        init(context);
    }

    public MobileActivityListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, List<UserTrainActivityEntity> entities) {
        super(context, attrs, defStyleAttr);
        this.userTrainActivityEntities = entities;
        init(context);
    }

    public MobileActivityListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, List<UserTrainActivityEntity> entities) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.userTrainActivityEntities = entities;
        init(context);
    }

    /**
     * Reads userTrainActivityEntities and anchorView, so both fields must be assigned before this
     * call. A null or empty list leaves the inflated list layout empty, and the popup is still
     * sized and configured.
     */
    private void init(Context context) {
        final FrameLayout contentView = (FrameLayout) View.inflate(context, R.layout.pop_study_center_activity_list, null);
        ScrollView scrollListLayout = (ScrollView) contentView.findViewById(R.id.scroll_studyCenter_popActivityList);
        LinearLayout activityListLayout = (LinearLayout) contentView.findViewById(R.id.ll_studyCenter_popActivityList);
        if (userTrainActivityEntities != null && !userTrainActivityEntities.isEmpty()) {
            int padding = Res.getDimensionPixelSize(R.dimen.dp10);
            int paddingV = Res.getDimensionPixelSize(R.dimen.dp13);
            // The font is loaded once, outside the loop, and shared by all rows. This call is not
            // wrapped in a try, so a missing asset makes init throw.
            final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/pingfang-SC-Regular.ttf");
            for (int i = 0; i < userTrainActivityEntities.size(); i++) {
                final UserTrainActivityEntity entity = userTrainActivityEntities.get(i);
                TextView activityNameTextView = new TextView(context);
                String resourceStatus;
                // Finished wins over every other flag. Among unfinished entities, unpublished
                // gives the grey label. Published ones are checked for repeated first, then for
                // submitted, so an entity that is both repeated and submitted gets the red
                // "repeated" label.
                if (entity.isFinished()) {
                    resourceStatus = "已完成";
                    activityNameTextView.setTextColor(Color.parseColor("#249EF6"));
                } else {
                    if (entity.isPublished()) {

                        if (entity.isRepeated()) {
                            resourceStatus = "待订正";
                            activityNameTextView.setTextColor(Color.parseColor("#F94448"));
                        } else {
                            if (entity.isSubmited()) {
                                resourceStatus = "待批改";
                                activityNameTextView.setTextColor(Color.parseColor("#249EF6"));
                            } else {
                                resourceStatus = "待完成";
                                activityNameTextView.setTextColor(Color.parseColor("#F94448"));
                            }
                        }
                    } else {
                        resourceStatus = "待开放";
                        activityNameTextView.setTextColor(Color.parseColor("#424242"));
                    }
                }

                activityNameTextView.setTextSize(11);
                activityNameTextView.setTypeface(typeface);
                // 和pop宽度密切相关
                int maxWidth = Res.getDimensionPixelSize(R.dimen.dp180);
                // Only the name is cut to maxWidth pixels with a trailing ellipsis. The status in
                // full-width brackets is added after the cut, so it always stays visible and the
                // full text can be wider than maxWidth.
                String activityName = TextUtils.ellipsize(entity.getActivityName(), activityNameTextView.getPaint(), maxWidth, TextUtils.TruncateAt.END) + "（" + resourceStatus + "）";
                activityNameTextView.setText(activityName);

                // A divider goes before every row except the first, so n rows get n - 1 one-dp
                // dividers.
                if (i > 0) {
                    View divider = new View(context);
                    divider.setBackgroundColor(Color.parseColor("#EBEBEB"));
                    activityListLayout.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Res.getDimensionPixelSize(R.dimen.dp1)));
                }
                activityNameTextView.setPadding(padding, paddingV, 0, paddingV);
                activityListLayout.addView(activityNameTextView);
                activityNameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobileActivityClickHandler.handleClick(context, entity);
                        dismiss();
                    }
                });
            }
            // At ten or more rows the scroll view gets a fixed height of 400 dp and scrolls.
            // Shorter lists keep the layout's own height and show every row.
            if (userTrainActivityEntities.size() >= 10) {
                ViewGroup.LayoutParams params = scrollListLayout.getLayoutParams();
                params.height = context.getResources().getDimensionPixelSize(R.dimen.dp400);
                params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                scrollListLayout.setLayoutParams(params);
            }
        }


        // Zero specs are UNSPECIFIED, so the measured size is the content's natural size,
        // including any fixed 400 dp scroll height set above. The popup window then takes exactly
        // that width and height.
        contentView.measure(0, 0);
        setWidth(contentView.getMeasuredWidth());
        setHeight(contentView.getMeasuredHeight());
        setContentView(contentView);

        // Screen positions of the popup and anchor are only valid once the popup has been laid out
        // on screen. The listener removes itself after its first call, so the arrow is placed once
        // per popup.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (anchorView != null) {
                    autoAdjustArrowPos(MobileActivityListPopupWindow.this, contentView, anchorView);
                }
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // A non-null background, together with focusable and outside-touchable, lets a touch
        // outside the popup or the back key dismiss it.
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(true);
    }

    /**
     * 适配 箭头
     *
     * @param popupWindow
     * @param contentView
     * @param anchorView
     */
    private void autoAdjustArrowPos(PopupWindow popupWindow, View contentView, View anchorView) {
        View upArrow = contentView.findViewById(R.id.iv_studyCenter_upArrow);
        View downArrow = contentView.findViewById(R.id.iv_studyCenter_downArrow);
        int[] contentLocation = new int[2];
        contentView.getLocationOnScreen(contentLocation);
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        int arrowPadding = anchorLocation[0] - contentLocation[0] + anchorView.getWidth() / 2 - upArrow.getWidth() / 2;
        upArrow.setVisibility(popupWindow.isAboveAnchor() ? View.INVISIBLE : View.VISIBLE);
        downArrow.setVisibility(popupWindow.isAboveAnchor() ? View.VISIBLE : View.INVISIBLE);

        ((RelativeLayout.LayoutParams) upArrow.getLayoutParams()).leftMargin = arrowPadding;
        ((RelativeLayout.LayoutParams) downArrow.getLayoutParams()).leftMargin = arrowPadding;
    }
}
