/*
 * Parses the semicolon-separated string returned by the payment SDK into a status code and memo.
 * It then classifies the status as success, cancel, failure that should not be shown, or other.
 * The constructor parses immediately. Any key that is absent or fails to parse leaves its field
 * null. A null status makes every check false, and getErrorMsg then falls back to the memo or a
 * generic message.
 */
package com.meizu.alipay_sdk_wrapper;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.flyme.indpay.process.R;

import java.util.HashMap;
import java.util.Map;

public class Result
{
    private String mReturnValue;
    private String mResultStatus = null;
    String mMemo = null;
    String mResult = null;

    /**
     * Only three codes get a dedicated string resource, and the static block fills them in. Every
     * other code goes through the memo fallback in getErrorMsg.
     */
    private static final Map<String, Integer> sResultStatus = new HashMap<String, Integer>();
    private static final String CODE_OP_SUCCESS = "9000";
    private static final String CODE_OP_CANCEL = "6001";

    // 不需要提示用户的错误码.
    private static final String CODE_SYSTEM_ERROR = "4000";
    private static final String CODE_CANT_PAY_ERROR = "4003";
    private static final String CODE_UNBOUND_ERROR = "4004";
    private static final String CODE_BIND_ERROR = "4005";
    private static final String CODE_PAY_ERROR = "4006";
    private static final String CODE_REBIND_ERROR = "4010";
    private static final String CODE_WEB_PAY_ERROR = "7001";

    static {
        sResultStatus.put("4001", R.string.alipay_data_exception);
        sResultStatus.put("6000", R.string.alipay_server_error);
        sResultStatus.put("6002", R.string.alipay_network_request_error);
    }

    public Result(String result) {
        mReturnValue = result;
        parseResult();
    }

    public boolean isOperateSuccess() {
        return CODE_OP_SUCCESS.equals(mResultStatus);
    }

    public boolean isOperateCanceled() {
        return CODE_OP_CANCEL.equals(mResultStatus);
    }

    /**
     * AlipayComponentHelper does not throw for these codes. It returns false, which AlipayClient
     * reports as a cancel.
     */
    public boolean isNeedNotWarnUser() {
        return CODE_SYSTEM_ERROR.equals(mResultStatus)
                || CODE_CANT_PAY_ERROR.equals(mResultStatus)
                || CODE_UNBOUND_ERROR.equals(mResultStatus)
                || CODE_BIND_ERROR.equals(mResultStatus)
                || CODE_PAY_ERROR.equals(mResultStatus)
                || CODE_REBIND_ERROR.equals(mResultStatus)
                || CODE_WEB_PAY_ERROR.equals(mResultStatus);
    }

    /**
     * The lookup order matters: a mapped code wins over the memo. For example, "6002" returns the
     * network-error string even when the memo has text. An unmapped "8000" with memo "x" returns
     * "x". An empty memo yields the unknown-error string.
     */
    public String getErrorMsg(Context context) {
        Integer msgId = sResultStatus.get(mResultStatus);
        if (msgId != null) {
            return context.getString(msgId);
        } else {
            if (!TextUtils.isEmpty(mMemo)) {
                return mMemo;
            } else {
                return context.getString(R.string.alipay_unknown_error);
            }
        }
    }

    /**
     * For example, "resultStatus={9000};memo={};result={ok}" splits into three parts.
     * "resultStatus" must be tested before "result" because it also starts with "result". A null
     * input or malformed part throws, and the exception is caught here. That stops the loop, but
     * any fields already parsed keep their values.
     */
    private void parseResult() {
        try {
            String[] resultParams = mReturnValue.split(";");
            for (String resultParam : resultParams) {
                if (resultParam.startsWith("resultStatus")) {
                    mResultStatus = gatValue(resultParam, "resultStatus");
                } else if (resultParam.startsWith("result")) {
                    mResult = gatValue(resultParam, "result");
                } else if (resultParam.startsWith("memo")) {
                    mMemo = gatValue(resultParam, "memo");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getContent(String name, String start, String end) {
        String content = name;
        int start_len = start.length();
        int content_begin = content.indexOf(start) + start_len;
        try {
            if (end != null)
                content = content.substring(content_begin, content.indexOf(end));
            else {
                content = content.substring(content_begin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * Returns the text between "key={" and the first "}", so "memo={abc}" gives "abc". A part with
     * no "}" makes substring throw, which parseResult catches.
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(),
                content.indexOf("}"));
    }
}
