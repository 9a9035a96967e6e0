/*
 * Shows a transparent, non-dismissable screen that blocks the app until a parental control code is
 * accepted. The caller passes a "from" extra naming the limit that triggered the lock, and it is
 * kept across recreation. Text typed into the CodeInputLayout is mirrored into inputCode.
 * Confirming sends it to the presenter after a length check, and the presenter answers through
 * checkCodeSucc or checkCodeFail. Only success closes the screen, and a length-triggered unlock
 * also resets the daily minute count used by TimeLengthControlService.
 */
package com.ralrivel.blessonstu.modules.mine.parentcontrol;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.mine.widget.CodeInputLayout;
import com.ralrivel.blessonstu.modules.mine.widget.IInputCodeListenner;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

public class ParentControlLockActivity extends BaseActivity<IParentControlLockView, IParentControlLockPresenter> implements IParentControlLockView{
    @BindView(R.id.rl_dialog_input)
    CodeInputLayout mInputRl;
    /**
     * Starts empty, so confirming before any typing fails the length check.
     */
    private String inputCode = "";
    private String from;
    private ParentControlLockActivity mContext;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_control_lock);
        // Saved state takes priority over the intent extra, and both use the key "from" written in
        // onSaveInstanceState.
        if(savedInstanceState!=null){
            from = savedInstanceState.getString("from");
        }else{
            from = getIntent().getStringExtra("from");
        }
        ButterKnife.bind(this);
        getRootView().setBackgroundColor(Color.parseColor("#00000000"));
        // Together with the empty onBackPressed, this leaves the code check as the only way to
        // close the screen.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("from",from);
    }

    @Override
    protected IParentControlLockPresenter createPresenter() {
        return new ParentControlLockPresenter(this, this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        mInputRl.setInputCodeChamgeListener(new IInputCodeListenner() {
            @Override
            public void codeChangeListener(String inputCode) {
                ParentControlLockActivity.this.inputCode = inputCode;
            }

            @Override
            public void dimissView() {
                getPresenter().logout();
            }

            @Override
            public void clickSure() {
                // Codes shorter than four characters never reach the server. For example, "123"
                // shows the wrong-length toast, while "1234" shows the loading dialog, which the
                // presenter dismisses when the request completes.
                if (!TextUtils.isEmpty(inputCode) && inputCode.length() >= 4) {
                    // 提交code
                    BLessonStuLoadingDialog.show(mContext);
                    getPresenter().checkParentalSupervisionCode(inputCode);
                } else {
                    ToastUtil.show("密码位数不正确");
                }
            }
        });
        mInputRl.setTitle("继续使用请输入家长管控密码");
        mInputRl.visiablePhoneNumber(true);
    }

    @Override
    protected IParentControlLockView createView() {
        return this;
    }

    @Override
    public void onBackPressed() {
        //重写该方法，什么都不做，这样就不会返回了
    }

    @Override
    public void checkCodeSucc() {
        // Only the "TipLength" trigger changes state; a "TipTime" unlock just closes the screen
        // and leaves its flag set.
        if(!TextUtils.isEmpty(from)&&from.equals("TipLength")){
            AeduPreferenceUtils learningTimePrefs = new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.learningTime");
            // Zeroes the stored minute count under the student id plus "date", the same key the
            // service restores from when it is bound.
            learningTimePrefs.save(BLessonContext.getInstance().getLoginInfo().getStudent().getId() + "date", 0);
            //学习时长的弹窗已经提示过了，恢复false
            BLessonContext.getInstance().getLoginInfo().getParental().setAlreadyTipLength(false);
        }
        finish();
    }

    @Override
    public void checkCodeFail() {
        ToastUtil.show("验证失败");
        // Clearing both the widget and inputCode keeps them in step, so the next confirm cannot
        // resend the rejected code.
        mInputRl.resetEdit();
        inputCode = "";
    }
}
