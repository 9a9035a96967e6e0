/*
 * Declares no callbacks beyond those of its parent view interface.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IStudyReportView extends IAeduMvpView {
}
