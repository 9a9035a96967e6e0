/*
 * Shows why an account cannot be cancelled. The reason text arrives as the "msg" extra built by
 * WrittenOffMessageActivity.cancleFail and is placed in mReasonTv. The screen has no presenter or
 * MVP view. The back icon, the confirm button and the system back key all leave through
 * FinishUtil.writtenOffFinish.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.mine.utils.FinishUtil;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

public class WrittenOffNotAllowActivity extends BaseActivity {


    @BindView(R.id.iv_wrritentOff_back)
    ImageView mBackIv;
    @BindView(R.id.tv_written_off_title)
    TextView mOffTitleTv;
    @BindView(R.id.view_drop_line)
    View mLineView;
    @BindView(R.id.tv_notAllow_title)
    TextView mTitleTv;
    @BindView(R.id.ll_notAllow_tips)
    LinearLayout mTipsLl;
    @BindView(R.id.tv_notAllow_reason)
    TextView mReasonTv;
    @BindView(R.id.btn_wrritentOff_sure)
    Button mSureBtn;

    private WrittenOffNotAllowActivity mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_written_off_not_allow);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View parent) {
        super.initView(parent);
        mOffTitleTv.getPaint().setFakeBoldText(true);
        mTitleTv.getPaint().setFakeBoldText(true);
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishUtil.writtenOffFinish(mContext);
            }
        });

        // The confirm button is found by the same id that mSureBtn is bound to. It does not
        // continue the flow; it leaves exactly as back does.
        findViewById(R.id.btn_wrritentOff_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishUtil.writtenOffFinish(mContext);
            }
        });

        // When the extra is missing, getStringExtra returns null and the reason view ends up
        // empty.
        mReasonTv.setText(getIntent().getStringExtra("msg"));
    }

    @Override
    public void onBackPressed() {
        FinishUtil.writtenOffFinish(mContext);
    }

    /**
     * Returning null for both the view and the presenter means this screen has no presenter to
     * send requests through.
     */
    @Override
    protected IAeduMvpView createView() {
        return null;
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        return null;
    }
}
