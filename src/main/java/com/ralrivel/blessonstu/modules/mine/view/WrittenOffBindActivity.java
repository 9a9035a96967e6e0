/*
 * Second step of cancelling an account: the user enters a phone number, requests an SMS code, then
 * submits the code. Each button checks its input locally, shows the loading dialog and hands the
 * request to the presenter, which answers through the view callbacks below. A sent code starts a
 * 60-count DownCounter that disables the request button until it completes. A successful
 * cancellation stores the returned id in the shared login info and opens the success screen, while
 * a refused one opens a screen listing the reasons. Both back paths go through FinishUtil rather
 * than a plain finish.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.utils.DownCounter;
import com.ralrivel.blessonstu.modules.auth.utils.SystemUtil;
import com.ralrivel.blessonstu.modules.mine.entity.CancellationVO;
import com.ralrivel.blessonstu.modules.mine.presenter.IWrittenOffBindPresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.WrittenOffBindPresenter;
import com.ralrivel.blessonstu.modules.mine.utils.FinishUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.List;

public class WrittenOffBindActivity extends BaseActivity<IWrittenOffBindView, IWrittenOffBindPresenter> implements IWrittenOffBindView {
    @BindView(R.id.iv_wrritentOff_back)
    ImageView mBackIv;
    @BindView(R.id.tv_written_off_title)
    TextView mOffTitleTv;
    @BindView(R.id.edt_bind_phoneNumber)
    EditText mPhoneNumberEdt;
    @BindView(R.id.view_bind_dropLine1)
    View mDropLine1View;
    @BindView(R.id.edt_bind_inputCode)
    EditText mInputCodeEdt;
    @BindView(R.id.btn_message_requestCode)
    Button mRequestCodeBtn;
    @BindView(R.id.view_bind_dropLine2)
    View mDropLine2View;
    @BindView(R.id.btn_wrritentOff_sure)
    Button mSureBtn;
    /**
     * Same object as this, used where the listeners and callbacks need the activity as a context.
     */
    private WrittenOffBindActivity mContext;
    /**
     * At most one counter runs at a time; startConter and onDestroy cancel the previous one.
     */
    private DownCounter mDownCounter;

    @Override
    protected IWrittenOffBindPresenter createPresenter() {
        return new WrittenOffBindPresenter(this, this);
    }

    @Override
    protected IWrittenOffBindView createView() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_written_off_bind);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
      // Replaces the default back handling, so the system back key leaves this screen the same way
      // as the back icon.
      FinishUtil.writtenOffFinish(mContext);
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // These listeners read bound fields, so this must run after the views are bound.
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				FinishUtil.writtenOffFinish(mContext);
            }
        });
        mRequestCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number and a malformed one get different messages. The trimmed text is
                // what gets checked and sent.
                if (TextUtils.isEmpty(mPhoneNumberEdt.getText().toString().trim())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_phone));
                    return;
                }
                if (!SystemUtil.isMobileNO(mPhoneNumberEdt.getText().toString().trim())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_right_number));
                    return;
                }
                // The loading dialog is shown only once both checks pass.
                BLessonStuLoadingDialog.show(mContext);
                getPresenter().sendCancellationSMS(mPhoneNumberEdt.getText().toString().trim());
            }
        });
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed code must have at least six characters; anything longer passes this
                // check.
                if (TextUtils.isEmpty(mInputCodeEdt.getText().toString().trim()) || mInputCodeEdt.getText().toString().trim().length() < 6) {
                    ToastUtil.show("验证码位数不正确");
                    return;
                }
                BLessonStuLoadingDialog.show(mContext);
                // The phone number is read again from the field here, not kept from the code
                // request.
                getPresenter().cancellation(mPhoneNumberEdt.getText().toString().trim(), mInputCodeEdt.getText().toString().trim());
            }
        });
        mOffTitleTv.getPaint().setFakeBoldText(true);
    }

    @Override
    public void requestSucc() {
        ToastUtil.show("验证码已发送");
        // The countdown starts only after the presenter reports the SMS as sent, so a failed
        // request leaves the button usable.
        startConter();
    }

    @Override
    public void requestFail(String s) {
        // Falls back to a fixed message when the text passed in is null or empty.
        ToastUtil.show(TextUtils.isEmpty(s) ? "验证码请求失败" : s);
    }

    @Override
    public void cancleSucc(CancellationVO cancellVo) {
        // Records the new cancellation id in the shared login info before leaving, so anything
        // reading the cancellation log afterwards sees it.
        BLessonContext.getInstance().getLoginInfo().getCancellationLog().setId(cancellVo.getCancellationId());
        Intent intent = new Intent(mContext, WrittenOffSubmitSuccActivity.class);
        // The cancellation date goes to the success screen under the "date" extra.
        intent.putExtra("date", cancellVo.getCancellationDate());
        startActivity(intent);
    }

    @Override
    public void cancleFail(CancellationVO cancellVo) {
        // Builds one numbered line per reason: ["a", "b"] gives "1、a\n2、b\n". A null or empty list
        // gives an empty string, and the screen still opens.
        List<String> list = cancellVo.getFailMassage();
        String message = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                message += (i + 1) + "、" + list.get(i) + "\n";
            }
        }

        Intent intent = new Intent(mContext, WrittenOffNotAllowActivity.class);
        intent.putExtra("msg", message);
        startActivity(intent);
    }

    @Override
    public void cancleRequestFaile() {
        ToastUtil.show("验证码错误，请重新输入");
    }

    public void startConter() {
        // Cancels a running counter first so two counters don't write to the button at once.
        if (null != mDownCounter) {
            mDownCounter.cancel();
        }
        mDownCounter = new DownCounter(60, new DownCounter.Listener() {
            @Override
            public void onStart() {
                // The button stays disabled for the whole count, so another code can't be
                // requested early.
                mRequestCodeBtn.setEnabled(false);
                mRequestCodeBtn.setBackgroundResource(R.drawable.shape_written_off_code_counter);
            }

            @Override
            public void onTick(int second) {
                mRequestCodeBtn.setText(second + "s后获取");
            }

            @Override
            public void onComplete() {
                mRequestCodeBtn.setBackgroundResource(R.drawable.shape_written_off_code_request);
                mRequestCodeBtn.setText("获取验证码");
                mRequestCodeBtn.setEnabled(true);
            }

            @Override
            public void onCanceled() {
            }
        });
        mDownCounter.start();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown before the activity is torn down, so its callbacks no longer touch
        // this screen's button.
        if (null != mDownCounter) {
            mDownCounter.cancel();
        }
        super.onDestroy();
    }
}
