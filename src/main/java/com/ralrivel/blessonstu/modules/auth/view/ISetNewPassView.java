/*
 * A single callback, updateSucc, that the presenter calls to report a successful update.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ISetNewPassView extends IAeduMvpView{
    void updateSucc();
}
