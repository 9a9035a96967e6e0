/*
 * Single callback that hands the view the URL it should load.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IStudySmalllessonView extends IAeduMvpView {
    void setSmallleesonUrl(String Url);
}
