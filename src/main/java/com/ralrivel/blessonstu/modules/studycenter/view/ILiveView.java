/*
 * View callbacks for a live lesson page: a URL to load, request success, failure with a message,
 * and completion.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ILiveView extends IAeduMvpView {
    void loadUrl(String url);

    void requestSucc();

    void requestFail(String message);

    void requestComplete();
}
