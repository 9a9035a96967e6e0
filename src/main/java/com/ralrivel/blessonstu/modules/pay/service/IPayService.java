/*
 * Retrofit service for the order and payment endpoints. Every method is a form-encoded POST whose
 * fields all come from a String map, so the expected keys are decided by callers. Each method only
 * returns a Call; nothing is sent until the caller executes or enqueues it. Paths come from
 * HttpUrls constants resolved against the Retrofit base URL, except postAeduPayCenter, whose @Url
 * argument is the full address. Retrofit rejects a null key or value in a field map, so absent
 * fields must be left out rather than set to null.
 */
package com.ralrivel.blessonstu.modules.pay.service;

import com.ralrivel.blessonstu.modules.pay.vo.CancleReasonsVO;
import com.ralrivel.blessonstu.modules.pay.vo.MineOrderVo;
import com.ralrivel.blessonstu.modules.pay.vo.PayCancelOrderVo;
import com.ralrivel.blessonstu.modules.pay.vo.PayCommitOrderVO;
import com.ralrivel.blessonstu.modules.pay.vo.PayConfirmOrder;
import com.ralrivel.blessonstu.modules.pay.vo.PayFillInAdressVO;
import com.ralrivel.blessonstu.modules.pay.vo.PayInfoVO;
import com.ralrivel.blessonstu.modules.pay.vo.PayInitialAddressVO;
import com.ralrivel.blessonstu.modules.pay.vo.ProductTrainDetailVO;
import com.ralrivel.blessonstu.modules.pay.vo.PurchaseVo;
import com.ralrivel.blessonstu.modules.pay.vo.YunPayVO;
import com.ralrivel.blessonstu.modules.takecourse.vo.CompleteOemProductVO;
import com.ralrivel.blessonstu.modules.takecourse.vo.GetStVO;
import com.ralrivel.http.ResponseJsonString;
import com.ralrivel.http.http.EmptyVO;
import com.ralrivel.http.http.HttpUrls;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 订单与支付的接口；路径见HttpUrls，收银台是另一个服务器上的完整地址（设置aedu_pay_center_url）
 */
public interface IPayService {

    /**购买课程：已有未支付订单时返回该订单，否则返回下单所需的信息*/
    @FormUrlEncoded
    @POST(HttpUrls.PAY_PURCHASE)
    Call<PurchaseVo> purchase(@FieldMap Map<String, String> map);

    /**确认下单（保存订单）*/
    @FormUrlEncoded
    @POST(HttpUrls.PAY_CONFIRM_ORDER)
    Call<PayConfirmOrder> confirmOrder(@FieldMap Map<String, String> map);

    /**一个已有订单的支付页面信息，按orderId（orderConfirm.do）*/
    @FormUrlEncoded
    @POST(HttpUrls.PAY_GET_PAYINFO)
    Call<PurchaseVo> orderConfirm(@FieldMap Map<String, String> map);

    /**直接确认支付订单（confirmOrd.do），响应不用*/
    @FormUrlEncoded
    @POST(HttpUrls.PAY_ORDER_CONFIRM)
    Call<PayInfoVO> getPayInfo(@FieldMap Map<String, String> map);

    /**我的订单列表*/
    @FormUrlEncoded
    @POST(HttpUrls.REQUEST_MINE_ORDER_LIST)
    Call<MineOrderVo> requestMineOrderList(@FieldMap Map<String, String> map);

    /**按状态列出订单：state 0全部 1待支付 2已完成 3已取消*/
    @FormUrlEncoded
    @POST(HttpUrls.LIST_ORDER)
    Call<MineOrderVo> listOrder(@FieldMap Map<String, String> map);

    /**已购产品的学习内容*/
    @FormUrlEncoded
    @POST(HttpUrls.PRODUCT_TRAIN_DETAIL)
    Call<ProductTrainDetailVO> productTrainDetail(@FieldMap Map<String, String> map);

    /**
     * Cancels an order through PAY_CANCEL_ORDER; it shares its response type with cancelOrderv2
     * below, which posts to a different path.
     */
    @FormUrlEncoded
    @POST(HttpUrls.PAY_CANCEL_ORDER)
    Call<PayCancelOrderVo> cancelOrder(@FieldMap Map<String, String> map);

    /**取消订单（v2）：orderId和cancelReason*/
    @FormUrlEncoded
    @POST(HttpUrls.CANCLE_ORDER_V2)
    Call<PayCancelOrderVo> cancelOrderv2(@FieldMap Map<String, String> map);

    /**
     * Fetches the cancellation reasons from LIST_CANCLE_REASONS, wrapped in a CancleReasonsVO.
     */
    @FormUrlEncoded
    @POST(HttpUrls.LIST_CANCLE_REASONS)
    Call<CancleReasonsVO> listCannelOrderReasons(@FieldMap Map<String, String> map);

    /**提交收货地址*/
    @FormUrlEncoded
    @POST(HttpUrls.PAY_COMMIT_ADRESS)
    Call<PayFillInAdressVO> commitAdress(@FieldMap Map<String, String> map);

    /**已保存的收货地址；不带参数时map为空*/
    @FormUrlEncoded
    @POST(HttpUrls.PAY_GET_INITIALADDRESS)
    Call<PayInitialAddressVO> getInitialAdress(@FieldMap Map<String, String> map);

    /**提交支付：返回支付参数*/
    @FormUrlEncoded
    @POST(HttpUrls.PAY_COMMIT_ORDER)
    Call<PayCommitOrderVO> commitOrder(@FieldMap Map<String, String> map);

    /**
     * Same request shape and response type as commitOrder, sent to the PAY_COMMIT_ORDER_MEIZU path
     * instead.
     */
    @FormUrlEncoded
    @POST(HttpUrls.PAY_COMMIT_ORDER_MEIZU)
    Call<PayCommitOrderVO> commitOrderMeizu(@FieldMap Map<String, String> map);

    /**收银台：按支付参数取第三方支付的下单信息，响应原文交给支付SDK；地址是设置aedu_pay_center_url*/
    @FormUrlEncoded
    @POST
    Call<ResponseJsonString> postAeduPayCenter(@Url String url, @FieldMap Map<String, String> map);

    /**云闪付下单，返回银联流水号tn*/
    @FormUrlEncoded
    @POST(HttpUrls.ORD_PAY_FOR_FLASH)
    Call<YunPayVO> ordPayForFlash(@FieldMap Map<String, String> map);

    /**复制助教微信号的埋点*/
    @FormUrlEncoded
    @POST(HttpUrls.COPY_WEIXIN_DATA_BURIED_POINT)
    Call<EmptyVO> copyWXNetDataBuriedPoint(@FieldMap Map<String, String> map);

    /**OEM产品是否已经完善信息*/
    @FormUrlEncoded
    @POST(HttpUrls.COMPLETE_OEM_PRODUCT)
    Call<CompleteOemProductVO> isCompleteOemProduct(@FieldMap Map<String, String> map);

    /**按orderId获取st*/
    @FormUrlEncoded
    @POST(HttpUrls.GET_ST)
    Call<GetStVO> getSt(@FieldMap Map<String, String> map);
}
