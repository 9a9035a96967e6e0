/*
 * Drives the experience-card activation screen. It fetches a captcha image, decodes its Base64
 * text into a Bitmap for the view, and submits the card number plus captcha for activation.
 * Activation shows loading before the request and hides it in the callback's onComplete, while
 * server failures are mapped through ActivateVipStatusCodeEnum to a captcha error or a card error
 * on the view. The captcha request touches no loading state.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.ServerException;
import com.ralrivel.blessonstu.modules.takecourse.dict.ActivateVipStatusCodeEnum;
import com.ralrivel.blessonstu.modules.takecourse.model.ActivateVipModel;
import com.ralrivel.blessonstu.modules.takecourse.model.IActivateVipModel;
import com.ralrivel.blessonstu.modules.takecourse.view.IActivateVipView;
import com.ralrivel.blessonstu.modules.takecourse.vo.VerifyCodeImgVo;
import com.ralrivel.http.http.EmptyVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class ActivateVipPresenter extends AeduBasePresenter<IActivateVipView, IActivateVipModel> implements IActivateVipPresenter {


    public ActivateVipPresenter(Context context, IActivateVipView view) {
        super(context, view);
    }

    @Override
    public IActivateVipModel createModel() {
        return new ActivateVipModel();
    }

    @Override
    public void requestVerifyCodeImg() {
        getModel().requestVerifyCodeImg(new VerifyCodeCallBack());
    }

    @Override
    public void requestActivateExperienceCard(String cardNo, String verifyCode) {
        getView().showLoading();
        // Both values go in as given; empty strings are not rejected here.
        Map<String, String> map = new HashMap<>();
        map.put("cardNo", cardNo);
        map.put("verifyCode", verifyCode);
        getModel().requestActivateExperienceCard(map, new ActivateCallBack());
    }

    public Bitmap getBitmapFormBinary(String base64Image) {
        // A null string yields a null Bitmap, which is then passed to the view as is.
        if (base64Image == null) {
            return null;
        }
        base64Image.replace('/', '_');
        base64Image.replace('+', '-');
        // The decoded bytes go to BitmapFactory, and decodeByteArray returns null when they are
        // not a decodable image.
        byte[] bytes = Base64.decode(base64Image, Base64.NO_PADDING);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    class VerifyCodeCallBack extends CommonCallback<VerifyCodeImgVo> {

        @Override
        public void onResponse(Response<VerifyCodeImgVo> response) {

            // The Base64 field of the body is decoded and the resulting Bitmap, possibly null,
            // goes to initVerifyCodeImg.
            getView().initVerifyCodeImg(getBitmapFormBinary(response.body().getBase64Image()));
        }

        @Override
        public void onRequestDataError(Throwable t) {
            super.onRequestDataError(t);
        }

        @Override
        protected void onComplete() {
            super.onComplete();
        }
    }

    class ActivateCallBack extends CommonCallback<EmptyVO> {

        @Override
        public void onResponse(Response<EmptyVO> response) {
            getView().activateCardSuccess();
        }

        @Override
        public void onRequestDataError(Throwable t) {
            // Expects every failure reaching here to be a ServerException, since its status code
            // selects the enum case.
            ActivateVipStatusCodeEnum avsce = ActivateVipStatusCodeEnum.parse(((ServerException) t).getStatus());
            switch (avsce) {
                // Only a wrong captcha goes to captchaError; the five card-related codes share
                // activateCardError.
                case VerifyCodeError:
                    getView().captchaError(avsce, t.getMessage());
                    break;
                case InviteIsUsed:
                case InviteIsDisable:
                case InviteNotFound:
                case TrainNotFound:
                case StudentOrganizationError:
                    getView().activateCardError(avsce, t.getMessage());
                    break;
                // Any other status leaves the view unchanged, apart from loading being dismissed
                // in onComplete.
                default:
                    break;
            }
        }

        @Override
        protected void onComplete() {
            super.onComplete();
            // Runs after success or failure, balancing the showLoading in
            // requestActivateExperienceCard.
            getView().dissmisLoading();
        }
    }


}
