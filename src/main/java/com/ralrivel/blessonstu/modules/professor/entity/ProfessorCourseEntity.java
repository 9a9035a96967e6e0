/*
 * Declares an empty class with no fields or methods.
 */
package com.ralrivel.blessonstu.modules.professor.entity;

public class ProfessorCourseEntity {
}
