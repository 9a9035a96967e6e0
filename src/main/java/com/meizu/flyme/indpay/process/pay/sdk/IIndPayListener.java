/*
 * Reports the end of one pay attempt: the resulting order, a cancel, or an error.
 */
package com.meizu.flyme.indpay.process.pay.sdk;

import com.meizu.flyme.indpay.process.base.request.data.OrderInfo;

interface IIndPayListener {
    void onResult(OrderInfo order);

    void onCancel();

    void onError(int errorCode, String errorMessage);
}
