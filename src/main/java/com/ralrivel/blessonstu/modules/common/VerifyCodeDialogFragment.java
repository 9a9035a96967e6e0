/*
 * Shows a dialog with an image captcha fetched for a mobile number, and on confirm sends the typed
 * code, the number and a type to an SMS endpoint. newInstance packs the number and type into
 * arguments, and onCreateView reads them back and loads the first image. Tapping the image reloads
 * it. On a successful send, the result goes to the target fragment if one is set, otherwise to the
 * registered callback, and the dialog closes.
 */
package com.ralrivel.blessonstu.modules.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.VO.VerifyUCenterImageVO;
import com.ralrivel.blessonstu.modules.auth.service.ISendSmsService;
import com.ralrivel.blessonstu.modules.auth.service.IVerifyCodeService;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.ApiServiceManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class VerifyCodeDialogFragment extends DialogFragment {

    private static final String TAG = "VerifyCodeDialogFragment";
    public static final String TAG_VERIFY_CODE = "tag_verify_code";
    /**
     * Request code passed with RESULT_OK to whichever receiver gets the success result.
     */
    public static final int REQUEST_VERIFY_CODE = 1;

    @BindView(R.id.et_verifyCode_value)
    EditText mValueEt;

    @BindView(R.id.iv_verifyCode_code)
    ImageView mCodeIv;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_verifyCode_cancle)
    Button cancleBtn;

    private String mMobile;
    private String mVerifyCodeType;
    /**
     * Created once per instance and used only for the captcha image, while the SMS service is
     * looked up on each send.
     */
    private IVerifyCodeService mVerifyCodeService = ApiServiceManager.getService(IVerifyCodeService.class);

    private OnVerifyCodeDialogFragmentCallback onVerifyCodeDialogFragmentCallback;
    public static VerifyCodeDialogFragment newInstance(String mobile, String verifyCodeType) {
        VerifyCodeDialogFragment verifyCodeDialogFragment = new VerifyCodeDialogFragment();
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putString("verifyCodeType", verifyCodeType);
        verifyCodeDialogFragment.setArguments(args);
        return verifyCodeDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is set up before the view is returned, because requestFeature must be called
        // before content is added to the window.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        View v = inflater.inflate(R.layout.dialog_verify_code, null);
        unbinder = ButterKnife.bind(this, v);
        // Read after binding and before getVerifyCode, which needs mMobile for its request.
        mMobile = getArguments().getString("mobile");
        mVerifyCodeType = getArguments().getString("verifyCodeType");
        getVerifyCode();
        return v;
    }

    @OnClick(R.id.iv_verifyCode_code)
    void getVerifyCode() {
        // Clears any typed code, which would not match the new image.
        mValueEt.setText("");
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mMobile);
        mVerifyCodeService.getUCenterVerifyCodeImage(map).enqueue(new CommonCallback<VerifyUCenterImageVO>() {
            @Override
            public void onResponse(Response<VerifyUCenterImageVO> response) {
                // Decodes the Base64 body to bytes and then to a Bitmap. Any decode exception is
                // only printed, so the previous image stays in place.
                String base64 = response.body().getBase64Image();
                try {
                    byte[] decode = Base64.decode(base64, Base64.DEFAULT);
                    Bitmap bmp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    mCodeIv.setImageBitmap(bmp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestDataError(Throwable cause) {
                super.onRequestDataError(cause);
                ToastUtil.show("获取验证码图片失败");
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.btn_verifyCode_ok)
    void verifyCode() {
        // The input is trimmed, so a code made only of spaces counts as empty and stops here with
        // a toast instead of a request.
        String randCode = mValueEt.getText().toString().trim();
        if(TextUtils.isEmpty(randCode)) {
            ToastUtil.show("请输入验证码！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mMobile);
        map.put("randCode", randCode);
        map.put("type", mVerifyCodeType);
        // The loading dialog shown here is dismissed in this request's onComplete.
        BLessonStuLoadingDialog.show(getContext());
        ApiServiceManager.getService(ISendSmsService.class).sendUCenterSms(map).enqueue(new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                // A target fragment takes priority, and the callback is used only when none is
                // set. If neither exists, the dialog still closes without reporting anything.
                if(getTargetFragment() == null){
                    if(onVerifyCodeDialogFragmentCallback != null){
                        onVerifyCodeDialogFragmentCallback.onVerifyCodeResult(REQUEST_VERIFY_CODE,Activity.RESULT_OK, null );
                    }
                }else {
                    getTargetFragment().onActivityResult(REQUEST_VERIFY_CODE, Activity.RESULT_OK, null);
                }
                VerifyCodeDialogFragment.this.dismiss();
            }

            @Override
            public void onRequestDataError(Throwable cause) {
                super.onRequestDataError(cause);
                // After a failed send, a fresh captcha is requested and the dialog then closes.
                getVerifyCode();
                VerifyCodeDialogFragment.this.dismiss();
            }

            @Override
            protected void onComplete() {
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.btn_verifyCode_cancle)
    void dimiss() {
        this.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings so the view fields are nulled once the view is gone.
        unbinder.unbind();
    }
    public OnVerifyCodeDialogFragmentCallback getOnVerifyCodeDialogFragmentCallback() {
        return onVerifyCodeDialogFragmentCallback;
    }

    public void setOnVerifyCodeDialogFragmentCallback(OnVerifyCodeDialogFragmentCallback onVerifyCodeDialogFragmentCallback) {
        this.onVerifyCodeDialogFragmentCallback = onVerifyCodeDialogFragmentCallback;
    }
    /**
     * Receives the success result only when no target fragment is set. This class always passes
     * null as data.
     */
    public interface OnVerifyCodeDialogFragmentCallback {
        void onVerifyCodeResult(int  requestCode, int resultCode, Intent data);
    }
}
