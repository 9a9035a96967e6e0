/*
 * Model type for the study report screen; it declares no operations.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IStudyReportModel extends IAeduMvpModel {
}
