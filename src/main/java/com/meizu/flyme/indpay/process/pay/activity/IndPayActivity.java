/*
 * Looks up its BaseIndPayController in the cache by the intent's index, hands it to a new
 * IndPayMainPresenter and builds its views in code. The presenter then loads the order and calls
 * back showOrder to fill the radio group. Each server step uses getProcess for its spinner. The
 * pay button sends the checked pay way to savePayType and then confirm; back and onDestroy both go
 * to the presenter.
 */
package com.meizu.flyme.indpay.process.pay.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meizu.common.app.LoadingDialog;
import com.meizu.flyme.indpay.process.R;
import com.meizu.flyme.indpay.process.pay.IndPayDisplayOrderInfo;
import com.meizu.flyme.indpay.process.pay.mvp.IIndPayMainPresenter;
import com.meizu.flyme.indpay.process.pay.mvp.IIndPayMainView;
import com.meizu.flyme.indpay.process.pay.mvp.presenter.IndPayMainPresenter;
import com.meizu.flyme.indpay.process.pay.sdk.BaseIndPayController;
import com.meizu.pay.channel.thirdparty.IPayProcess;
import com.meizu.pay.channel.thirdparty.IPayProcessControl;

/**
 * 独立支付页: started by BaseIndPayController.pay with the index of the cached controller. Shows
 * the order and its pay ways (the first displayCount, the rest behind "more"), pays with the one
 * chosen; back cancels the payment.
 */
public class IndPayActivity extends Activity implements IIndPayMainView {
    public static final String EXTRA_CONTROLLER_INDEX = "extra_controller_index";
    public static final String EXTRA_ORIENTATION = "extra_orientation";

    private IIndPayMainPresenter mPresenter;
    private LoadingDialog mLoading;
    private TextView mTitle;
    private TextView mAmount;
    private RadioGroup mPayWays;
    private TextView mMoreWays;
    private Button mPayButton;

    /**
     * The spinner of the running server request; cancelling it cancels the request.
     */
    private final IPayProcess mProcess = new IPayProcess() {
        // Sets the cancel listener again on each start, so cancelling the spinner stops the latest
        // process rather than an earlier one.
        @Override
        public void onStart(final IPayProcessControl control, boolean needLogin) {
            mLoading.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    control.cancelProcess();
                }
            });
            // Skips show while finishing, since showing a dialog on a finishing activity can fail;
            // a second onStart while the spinner is up changes nothing.
            if (!isFinishing() && !mLoading.isShowing()) {
                mLoading.show();
            }
        }

        @Override
        public void onProcessing(String message) {
            mLoading.setMessage(message);
        }

        @Override
        public void onFinish() {
            if (mLoading.isShowing()) {
                mLoading.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing index reads as Integer.MAX_VALUE. With no controller the activity finishes
        // before any view, spinner or presenter is made, which is why onDestroy checks both for
        // null.
        BaseIndPayController controller = BaseIndPayController.IndPayControllerCacheHelper
                .getIndPayController(getIntent().getIntExtra(EXTRA_CONTROLLER_INDEX, Integer.MAX_VALUE));
        if (controller == null) {
            finish();
            return;
        }
        // A missing orientation extra is 0, which toScreenOrientation maps to portrait.
        mPresenter = new IndPayMainPresenter(this, controller, getIntent().getIntExtra(EXTRA_ORIENTATION, 0));
        setRequestedOrientation(toScreenOrientation(mPresenter.getOrientation()));
        setContentView(createContentView());
        // Must exist before the presenter starts, because mProcess uses mLoading without a null
        // check.
        mLoading = new LoadingDialog(this);
        mLoading.setMessage(getString(R.string.ind_pay_loading));
        mPresenter.init(this);
        mPresenter.startPay();
    }

    private View createContentView() {
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        mTitle = new TextView(this);
        mTitle.setTextSize(18);
        mAmount = new TextView(this);
        mAmount.setTextSize(24);
        mAmount.setGravity(Gravity.CENTER_HORIZONTAL);
        mPayWays = new RadioGroup(this);
        mMoreWays = new TextView(this);
        mMoreWays.setText(R.string.ind_pay_more_ways);
        mMoreWays.setVisibility(View.GONE);
        mMoreWays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows every pay way, including those showOrder hid beyond displayCount, and then
                // hides the link itself.
                for (int i = 0; i < mPayWays.getChildCount(); i++) {
                    mPayWays.getChildAt(i).setVisibility(View.VISIBLE);
                }
                mMoreWays.setVisibility(View.GONE);
            }
        });
        mPayButton = new Button(this);
        mPayButton.setText(R.string.ind_pay_confirm);
        mPayButton.setEnabled(false);
        mPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        root.addView(mTitle);
        root.addView(mAmount);
        root.addView(mPayWays);
        root.addView(mMoreWays);
        root.addView(mPayButton);
        return root;
    }

    @Override
    public void showOrder(IndPayDisplayOrderInfo orderInfo) {
        mTitle.setText(orderInfo.subject);
        mAmount.setText("¥" + orderInfo.total_fee);
        mPayWays.removeAllViews();
        for (int i = 0; i < orderInfo.payTypes.size(); i++) {
            IndPayDisplayOrderInfo.IndPayOrderPayType payType = orderInfo.payTypes.get(i);
            RadioButton button = new RadioButton(this);
            // Id is index plus 1, so pay subtracts 1: id 3 maps back to payTypes index 2, and an
            // unchecked group's -1 becomes -2 and is rejected.
            button.setId(i + 1);
            // Name alone when the description is empty or equal to it; otherwise name and
            // description joined by two spaces, so "A" and "B" give "A  B".
            button.setText(TextUtils.isEmpty(payType.desc) || payType.desc.equals(payType.name)
                    ? payType.name : payType.name + "  " + payType.desc);
            // Disabled ways stay listed, but the user can't tap them.
            button.setEnabled(payType.enable);
            button.setVisibility(i < orderInfo.displayCount ? View.VISIBLE : View.GONE);
            mPayWays.addView(button);
        }
        // The more link appears only when some ways are hidden: 5 ways with displayCount 3 hide
        // the last 2.
        mMoreWays.setVisibility(orderInfo.payTypes.size() > orderInfo.displayCount ? View.VISIBLE : View.GONE);
        if (!orderInfo.payTypes.isEmpty()) {
            // Preselects defaultIndex, using the same offset of 1 as setId above.
            mPayWays.check(orderInfo.defaultIndex + 1);
        }
        mPayButton.setEnabled(!orderInfo.payTypes.isEmpty());
    }

    private void pay() {
        int index = mPayWays.getCheckedRadioButtonId() - 1;
        IndPayDisplayOrderInfo order = mPresenter.getPayDisplayInfo();
        // Ignores the click when the presenter has no order or the checked index falls outside its
        // pay ways.
        if (order == null || index < 0 || index >= order.payTypes.size()) {
            return;
        }
        IndPayDisplayOrderInfo.IndPayOrderPayType payType = order.payTypes.get(index);
        // savePayType runs before confirm, whatever confirm's outcome turns out to be.
        mPresenter.savePayType(payType);
        mPresenter.confirm(this, payType.payType);
    }

    @Override
    public IPayProcess getProcess() {
        return mProcess;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; closing is left to
        // cancelPay.
        mPresenter.cancelPay();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing spinner so the dialog isn't left attached to a destroyed
        // window.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroy();
    }

    private static int toScreenOrientation(int rotation) {
        // Rotation 1 gives landscape, 2 reverse portrait and 3 reverse landscape; any other value,
        // 0 included, gives portrait.
        switch (rotation) {
            case 1:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case 2:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case 3:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }
}
