/*
 * Reports whether a mobile number exists, passing it when present, or a request failure.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IWrittenOffTipView extends IAeduMvpView {
    void hadMobile(String mobile);
    void noMobile();
    void requestFail();
}
