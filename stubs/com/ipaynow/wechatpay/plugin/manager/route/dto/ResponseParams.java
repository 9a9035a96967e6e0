// Stand-in for the ipaynow pay plugin (billing): the result of one payment.
package com.ipaynow.wechatpay.plugin.manager.route.dto;

public class ResponseParams {
    /** "00" paid, "01" failed, "02" cancelled (unpaid), "03" unknown. */
    public String respCode;
    public String respMsg;
    public String errorCode;
}
