/*
 * Callbacks through which the consult presenter reports short-link results to the screen.
 */
package com.ralrivel.blessonstu.modules.consult.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IConsultView extends IAeduMvpView {
    /**
     * @param s 短链
     */
    void onSucces(String s);

    void onFail(String message);
}
