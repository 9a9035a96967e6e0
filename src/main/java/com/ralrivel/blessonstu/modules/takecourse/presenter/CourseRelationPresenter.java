/*
 * Binds the course relation view to a CourseRelationModel and declares no requests of its own
 * beyond what it inherits from the base presenter.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.modules.takecourse.model.CourseRelationModel;
import com.ralrivel.blessonstu.modules.takecourse.model.ICourseRelationModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ICourseRelationView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

public class CourseRelationPresenter extends AeduBasePresenter<ICourseRelationView,ICourseRelationModel> implements ICourseRelationPresenter{

    public CourseRelationPresenter(Context context, ICourseRelationView iView) {
        super(context, iView);
    }

    @Override
    public ICourseRelationModel createModel() {
        return new CourseRelationModel();
    }
}
