/*
 * Shows the account-cancellation notice and gates the request behind an agreement toggle. The main
 * button sends a cancellation request only when the toggle is on. The presenter answers through
 * requestFail, hadMobile or noMobile, which lead to WrittenOffMessageActivity with the phone
 * number or to WrittenOffBindActivity. initView also sizes the tip image to the screen width and
 * links the title and the agreement text to their own screens.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.content.Intent;
import android.graphics.BitmapFactory;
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
import com.ralrivel.blessonstu.modules.mine.presenter.IWrittenOffTipPresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.WrittenOffTipPresenter;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;

public class WrittenOffTipActivity extends BaseActivity<IWrittenOffTipView, IWrittenOffTipPresenter>
        implements IWrittenOffTipView {
    @BindView(R.id.iv_wrritentOff_back)
    ImageView mBackIv;
    @BindView(R.id.iv_writtenOff_tip)
    ImageView mTipIv;
    @BindView(R.id.iv_writtenOff_selete)
    ImageView mSeleteIv;
    @BindView(R.id.tv_wrritentOff_agreement)
    TextView mAgreementTv;
    @BindView(R.id.btn_wrritentOff_sure)
    Button mSureBtn;
    @BindView(R.id.tv_written_off_title)
    TextView mOffTitleTv;
    /**
     * This starts false, flips on each tap of mSeleteIv, and is checked before the request is
     * sent.
     */
    private boolean seleted = false;
    private WrittenOffTipActivity mContext;

    @Override
    protected IWrittenOffTipPresenter createPresenter() {
        return new WrittenOffTipPresenter(this, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_written_off_tip);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Only the decoded image's dimensions are used here. They give mTipIv a height that keeps
        // the image's aspect ratio at full screen width, plus 30 px.
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_tip_info, options);
        int imgHeight = options.outHeight;
        int imgWidth = options.outWidth;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // For example, a 750×300 image on a 1080-px-wide screen gives 1080/750 = 1.44, then ×300 =
        // 432, then +30 = 462. The cast truncates any fraction.
        int height = (int) ((screenWidth / (float) imgWidth) * imgHeight + 30.0f);
        mTipIv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        mOffTitleTv.getPaint().setFakeBoldText(true);
        mOffTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title opens WrittenOffMessageActivity directly, without the "mobile"
                // extra that hadMobile adds.
                startActivity(new Intent(WrittenOffTipActivity.this, WrittenOffMessageActivity.class));
            }
        });
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seleted) {
                    BLessonStuLoadingDialog.show(mContext);
                    // The loading dialog is shown, and then the request is sent with an empty
                    // parameter map.
                    getPresenter().cancellationMobile(new HashMap<>());
                } else {
                    ToastUtil.show("请阅读并同意《账号注销协议》");
                }
            }
        });
        mSeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seleted = !seleted;
                // The icon always mirrors the toggle: checked when selected, and the other
                // drawable when not.
                mSeleteIv.setImageResource(seleted ? R.drawable.ic_round_checked : R.drawable.ic_round_passed);
            }
        });
        mAgreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WrittenOfflActivity.class));
            }
        });
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected IWrittenOffTipView createView() {
        return this;
    }

    @Override
    public void requestFail() {
        ToastUtil.show("请求失败");
    }

    @Override
    public void hadMobile(String mobile) {
        // When a number exists, it is handed on as the "mobile" extra.
        Intent intent = new Intent(mContext,WrittenOffMessageActivity.class);
        intent.putExtra("mobile",mobile);
        startActivity(intent);
    }

    @Override
    public void noMobile() {

        // Without a mobile number, the user is sent to WrittenOffBindActivity instead.
        startActivity(new Intent(mContext,WrittenOffBindActivity.class));
    }
}
