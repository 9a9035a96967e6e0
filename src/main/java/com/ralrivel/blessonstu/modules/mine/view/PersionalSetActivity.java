/*
 * Settings screen with one on/off switch for a personalize status, plus links to the app's system
 * details page, a back action and an account-cancellation tip screen. The status is read from the
 * shared login info at start, mirrored in persionalStatus and drawn as the switch icon. A tap asks
 * the presenter to set the opposite value. Only changeSucc updates the field, the shared login
 * info and the icon, so until the presenter reports back the icon keeps showing the old state.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.mine.presenter.IPersionalSetPresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.PersionalSetPresenter;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

public class PersionalSetActivity extends BaseActivity<IPersionalSetView, IPersionalSetPresenter> implements IPersionalSetView {
    /**
     * Same object as this; kept for calls that take the activity as a context.
     */
    private PersionalSetActivity mContext;
    @BindView(R.id.iv_time_clock_changer)
    ImageView mClockChangerIv;
    /**
     * 1 means on; any other value, including the fallback 0, is drawn and treated as off.
     */
    private int persionalStatus;

    @Override
    protected IPersionalSetPresenter createPresenter() {
        return new PersionalSetPresenter(this, this);
    }

    @Override
    protected IPersionalSetView createView() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_persional_set);
        ButterKnife.bind(this);
        findViewById(R.id.rl_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent localIntent = new Intent();
                // Standard Settings action that opens the system page for the package named in the
                // data URI.
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(localIntent);
            }
        });
        findViewById(R.id.tv_mine_improve_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersionalSetActivity.this, WrittenOffTipActivity.class));
            }
        });
        // Any exception while walking the login info chain falls back to 0, so the switch starts
        // off.
        try {
            persionalStatus = BLessonContext.getInstance().getLoginInfo().getEyehelp().getPersonalizeStatus();
        }catch (Exception ex){
            persionalStatus = 0;
        }
        if (1 == persionalStatus) {
            mClockChangerIv.setImageResource(R.drawable.ic_control_on);
        } else {
            mClockChangerIv.setImageResource(R.drawable.ic_control_off);
        }
        ((TextView)findViewById(R.id.tv_act_title)).getPaint().setFakeBoldText(true);
    }

    @OnClick(R.id.iv_time_clock_changer)
    public void onViewClicked() {
        BLessonStuLoadingDialog.show(mContext);
        // Sends the opposite of the current state: 1 sends "2", anything else sends "1". From the
        // fallback 0, a tap asks for "1".
        if (1 == persionalStatus) {
            getPresenter().editPersonalizeType("2");
        } else {
            getPresenter().editPersonalizeType("1");
        }

    }

    @Override
    public void changeSucc() {
        ToastUtil.show("修改成功");
        // Flips the same way the request did: 1 becomes 2, and 0 or 2 becomes 1. This keeps the
        // field and the shared login info, when it has eyehelp data, in step.
        if (1 == persionalStatus) {
            persionalStatus = 2;
            try {
                BLessonContext.getInstance().getLoginInfo().getEyehelp().setPersonalizeStatus(2);
            }catch (Exception ex){
            }
        } else {
            persionalStatus = 1;
            try {
                BLessonContext.getInstance().getLoginInfo().getEyehelp().setPersonalizeStatus(1);
            }catch (Exception ex){
            }
        }
        if (1 == persionalStatus) {
            mClockChangerIv.setImageResource(R.drawable.ic_control_on);
        } else {
            mClockChangerIv.setImageResource(R.drawable.ic_control_off);
        }
    }

    @Override
    public void changeFail() {
        // The field and icon stay unchanged, so the switch still shows the state from before the
        // tap.
        ToastUtil.show("修改失败");
    }
}
