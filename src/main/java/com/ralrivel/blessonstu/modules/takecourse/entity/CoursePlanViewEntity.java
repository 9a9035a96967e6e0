/*
 * Mutable holder for course plan page display state: a specialty string, a first flag, an index, a
 * measured height and a reference to the fragment's expandable topic adapter. It has only getters
 * and setters, with no validation or derived values.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

import com.ralrivel.blessonstu.modules.takecourse.view.CoursePlanFragment;

/**
 * 修读计划页面显示实体
 */
public class CoursePlanViewEntity {

    private String specialty;
    /**
     * Read through isfirst() rather than a get- or is-prefixed accessor; false until setIsfirst is
     * called.
     */
    private boolean isfirst;
    private int indext;

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public boolean isfirst() {

        return isfirst;
    }

    public void setIsfirst(boolean isfirst) {

        this.isfirst = isfirst;
    }

    public int getIndext() {

        return indext;
    }

    public void setIndext(int indext) {

        this.indext = indext;
    }

    /**
     * Stores the adapter object reference, so any holder of this entity works on the same adapter
     * instance.
     */
    private CoursePlanFragment.CoursePlanTopicExpandableAdapter coursePlanTopicExpandableAdapter;

    public CoursePlanFragment.CoursePlanTopicExpandableAdapter getCoursePlanTopicExpandableAdapter() {
        return coursePlanTopicExpandableAdapter;
    }

    public void setCoursePlanTopicExpandableAdapter(CoursePlanFragment.CoursePlanTopicExpandableAdapter coursePlanTopicExpandableAdapter) {
        this.coursePlanTopicExpandableAdapter = coursePlanTopicExpandableAdapter;
    }

    /**
     * Stored as given with no unit conversion; 0 until set.
     */
    private int trainNameHeight;

    public int getTrainNameHeight() {
        return trainNameHeight;
    }

    public void setTrainNameHeight(int trainNameHeight) {
        this.trainNameHeight = trainNameHeight;
    }
}
