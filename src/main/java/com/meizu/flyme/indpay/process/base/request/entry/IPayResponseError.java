package com.meizu.flyme.indpay.process.base.request.entry;

import android.content.Context;

public interface IPayResponseError {
    String getShowMessage(Context context);

    String getShowMessage(Context context, int noNetworkRes);

    /** the server's code, or the HTTP layer's own (-1 no connection, -4 bad signature) */
    int getBusinessCode();
}
