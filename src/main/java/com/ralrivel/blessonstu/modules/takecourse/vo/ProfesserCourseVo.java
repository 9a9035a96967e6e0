/*
 * Wraps a single ProfesserCourseEntity, held in a field named object, on a BaseResponseObj
 * subclass with plain accessors.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.blessonstu.modules.takecourse.entity.ProfesserCourseEntity;
import com.ralrivel.http.http.BaseResponseObj;

public class ProfesserCourseVo extends BaseResponseObj {
    /**
     * Null until setObject is called.
     */
    private ProfesserCourseEntity object;

    public ProfesserCourseEntity getObject() {
        return object;
    }

    public void setObject(ProfesserCourseEntity object) {
        this.object = object;
    }
}
