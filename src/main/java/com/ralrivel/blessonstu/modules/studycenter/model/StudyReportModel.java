/*
 * Empty study report model that fills the presenter's model type without making any requests.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

public class StudyReportModel implements IStudyReportModel {

}
