/*
 * Single callback that hands the view a document URL and its title.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IStudyDocumentView extends IAeduMvpView {

    void setStudyDocumentUrl(String url, String title);
}
