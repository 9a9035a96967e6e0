/*
 * Shows a full-window rest reminder that names the configured rest interval in highlighted text.
 * The screen restarts the rest timer whenever it closes. onCreate sets the layout, binds the views
 * and builds the tip. If the stored time type cannot be parsed, the screen finishes at once. Every
 * exit goes through finish, which reopens timing rest mode before closing. Outside touches do not
 * close the screen, and key presses are swallowed, so the close button is the way out.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.mine.dict.TimeTypeEnum;
import com.ralrivel.blessonstu.modules.mine.manager.TimingRestManager;
import com.ralrivel.blessonstu.modules.mine.presenter.IMineTimingRestTipPresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.MineTimingRestTipPresenter;

public class MineTimingRestTipActivity extends BaseActivity<IMineTimingRestTipView, IMineTimingRestTipPresenter>
        implements IMineTimingRestTipView {


    @BindView(R.id.timing_rest_tip_bg_iv)
    ImageView mTimingRestTipBgIv;
    @BindView(R.id.timing_rest_tip_header_iv)
    ImageView mTimingRestTipHeaderIv;
    @BindView(R.id.timing_rest_tip_tv)
    TextView mTimingRestTipTv;
    @BindView(R.id.timing_rest_tip_close_btn)
    Button mTimingRestTipCloseBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_timing_rest_tip);
        // "#00000000" has zero alpha, so the root view is fully transparent behind the layout.
        getRootView().setBackgroundColor(Color.parseColor("#00000000"));
        ButterKnife.bind(this);
        // initTip may call finish from here, and that path also reopens the rest timer.
        initTip();

        // 禁止点击外部取消对话框
        this.setFinishOnTouchOutside(false);

    }


    /**
     * app长时间休息提示语
     */
    private void initTip(){

        TimeTypeEnum timeTypeEnum = TimeTypeEnum.parse(BLessonContext.getInstance().getTimingRestTimeType());
        // A time type that parse cannot map leaves no label to show, so the screen closes
        // immediately.
        if (timeTypeEnum == null) {
            finish();
            return;
        }
        String timeStr = timeTypeEnum.getLabel();
        // The resource string is a format pattern whose single argument is the label.
        String timingRestTipResStr = String.format(getString(R.string.res_app_timing_rest_time_tip), timeStr);

        // The span starts at the label's last occurrence in the formatted text and spans the
        // label's length. For example, a 4-character label ending a 20-character message colors
        // indices 16 to 20. If the label also appears earlier in the message, only its last
        // occurrence is colored.
        SpannableStringBuilder tipSp = new SpannableStringBuilder(timingRestTipResStr);
        // 颜色改变
        tipSp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4918")), timingRestTipResStr.lastIndexOf(timeStr),
                timingRestTipResStr.lastIndexOf(timeStr) + timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTimingRestTipTv.setText(tipSp);
    }


    @Override
    protected IMineTimingRestTipView createView() {
        return null;
    }
    @Override
    protected IMineTimingRestTipPresenter createPresenter() {
        return new MineTimingRestTipPresenter(this, this);
    }

    /**
     * Closing by the button goes through the overridden finish, so the timer is restarted.
     */
    @OnClick(R.id.timing_rest_tip_close_btn)
    public void onViewClicked() {
        finish();
    }


    /**
     * Every close path reopens timing rest mode before the activity is torn down. The call is
     * given the application instance, which outlives this activity.
     */
    @Override
    public void finish() {
        // 开启长休息计时器
        TimingRestManager.getInstance().reOpenTimingRestMode(BLessonStuApp.getInstance());
        super.finish();
    }

    /**
     * This returns false for every key without calling super, so the base Activity never handles
     * key presses, including the back key's.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        return false;
    }
}
