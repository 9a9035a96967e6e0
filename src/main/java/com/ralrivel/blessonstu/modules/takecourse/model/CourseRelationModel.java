/*
 * Empty implementation of ICourseRelationModel; it adds no methods or state.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

public class CourseRelationModel implements ICourseRelationModel {
}
