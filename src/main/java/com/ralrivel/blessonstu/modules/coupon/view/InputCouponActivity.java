/*
 * Screen where the user types an eight-character activation code to redeem a coupon. Submitting
 * checks the length, locks the submit button behind a 60-second countdown, sends the code to the
 * presenter under the key couponItemSno and shows a loading dialog. The outcome comes back through
 * requestComplete, requestError and requestSucc. Every way of leaving returns result code 99 with
 * isActiveSuc under IS_REFRESH_COUPON_LIST, so the caller can tell whether a coupon was activated.
 */
package com.ralrivel.blessonstu.modules.coupon.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.auth.utils.DownCounter;
import com.ralrivel.blessonstu.modules.coupon.presenter.IInputCouponActivityPresenter;
import com.ralrivel.blessonstu.modules.coupon.presenter.InputCouponActivityPresenter;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.customview.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;

public class InputCouponActivity extends BaseActivity<IInputCouponActivityView, IInputCouponActivityPresenter> implements IInputCouponActivityView {
    /**
     * These are the result extra keys. IS_SET_CURRENT_ITEM_0 is put only when the user leaves
     * through the success dialog's go button.
     */
    public final static String IS_REFRESH_COUPON_LIST = "isRefreshCouponList";
    public final static String IS_SET_CURRENT_ITEM_0 = "isSetCurrentItem0";
    public final static String COUPON_SUBMIT_CODE = "couponSubmitCode";

    private InputCouponActivity mContext;
    @BindView(R.id.codeV_coupon_input)
    VerificationCodeView mInputCodeV;
    @BindView(R.id.btn_coupon_submit)
    Button mubmitBtn;
    @BindView(R.id.iv_coupon_back)
    ImageView mBackIv;

    private DownCounter mDownCounter;
    private String couponItemSno = "";
    /**
     * Key under which the entered code goes into the activation request map.
     */
    private final String COUPONITEMSNO  = "couponItemSno";
    /**
     * onCreate sets this to false and requestSucc sets it to true; nothing sets it back to false,
     * so it keeps marking the activation for every later exit.
     */
    private boolean isActiveSuc;

    @Override
    protected IInputCouponActivityPresenter createPresenter() {
        return new InputCouponActivityPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_input_coupon);
        ButterKnife.bind(this);
        isActiveSuc = false;

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    /**
     * Runs when the submit button is clicked. Only an input of exactly eight characters goes on; a
     * seven-character code, for example, shows a toast and sends nothing. The countdown starts
     * before the request, so the button is disabled while the request runs. The input is cleared
     * after sending, but couponItemSno still holds the submitted value.
     */
    @OnClick(R.id.btn_coupon_submit)
    public void onInputClicked() {
        couponItemSno = mInputCodeV.getInputContent();
        if (couponItemSno.length() != 8) {
            ToastUtil.show("请输入正确的激活码。");
            return;
        }

        //开始60秒倒计时
        startCounter();

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put(COUPONITEMSNO, couponItemSno);
        getPresenter().activateCoupon(requestMap);
        // requestComplete dismisses this dialog.
        BLessonStuLoadingDialog.show(mContext);

        mInputCodeV.clearInputContent();
    }

    /**
     * Cancels any earlier countdown so that only one DownCounter drives the button, then starts a
     * fresh one of 60. Neither an error nor a success stops it, so a resubmit must wait until
     * onComplete enables the button again. onCanceled leaves the button as it is.
     */
    @Override
    public void startCounter() {
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        mDownCounter = new DownCounter(60, new DownCounter.Listener() {
            @Override
            public void onStart() {
                mubmitBtn.setEnabled(false);
                mubmitBtn.setBackgroundResource(R.drawable.shape_submit_coupon_btn_dark);
                mubmitBtn.setTextColor(Color.parseColor("#666666"));
            }

            @Override
            public void onTick(int remaining) {
                // When onTick passes 42, for example, the label reads 重新提交(42).
                mubmitBtn.setText("重新提交(" + remaining + ")");
            }

            @Override
            public void onComplete() {
                mubmitBtn.setText("提交");
                mubmitBtn.setEnabled(true);
                mubmitBtn.setBackgroundResource(R.drawable.shape_submit_coupon_btn_nomal);
                mubmitBtn.setTextColor(Color.parseColor("#333333"));
            }

            @Override
            public void onCanceled() {

            }
        });
        mDownCounter.start();
    }


    /**
     * Only closes the loading dialog; errors and success come through their own callbacks.
     */
    @Override
    public void requestComplete() {
        BLessonStuLoadingDialog.dismiss();
    }

    @Override
    public void requestError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void requestSucc() {
        isActiveSuc = true;
        showDialog();
    }

    /**
     * Shows the success dialog. A touch outside it does not close it, and its window background is
     * made transparent. The go button returns both extras and finishes the screen. The close icon
     * only dismisses the dialog and keeps the user here; isActiveSuc stays true, so a later back
     * exit still asks the caller to refresh.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_coupon_succ, null);
        AlertDialog dialog = builder.setView(view).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.btn_coupon_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra(IS_REFRESH_COUPON_LIST, isActiveSuc);
                intent.putExtra(IS_SET_CURRENT_ITEM_0, true);
                // The result code is 99 here, as on the back exits.
                setResult(CouPonListActivity.ACTIVE_COUPON_RESULT_CODE, intent);
                finish();
            }
        });
        view.findViewById(R.id.iv_coupon_dimiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Back icon exit: it returns only the refresh flag, with no tab extra.
     */
    @OnClick(R.id.iv_coupon_back)
    public void onBackClicked() {
        Intent intent = new Intent();
        intent.putExtra(IS_REFRESH_COUPON_LIST, isActiveSuc);
        setResult(CouPonListActivity.ACTIVE_COUPON_RESULT_CODE, intent);
        finish();
    }

    @Override
    protected IInputCouponActivityView createView() {
        return this;
    }

    /**
     * Cancels the running countdown before teardown so that its callbacks stop updating the
     * button.
     */
    @Override
    public void onDestroy() {
        if(mDownCounter != null) {
            mDownCounter.cancel();
        }
        super.onDestroy();
    }

    /**
     * Replaces the default back handling without calling super, so the result is always set before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(IS_REFRESH_COUPON_LIST, isActiveSuc);
        setResult(CouPonListActivity.ACTIVE_COUPON_RESULT_CODE, intent);
        finish();
    }
}
