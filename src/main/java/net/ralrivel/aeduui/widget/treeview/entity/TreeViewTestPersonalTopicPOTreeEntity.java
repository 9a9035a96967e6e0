/*
 * Pairs a course's code and name with its top-level directory nodes. The getters return the stored
 * references, so the list handed out is the entity's own list.
 */
package net.ralrivel.aeduui.widget.treeview.entity;

import java.util.List;

/**
 * 一门课程：课程编码、名称及其目录节点
 */
public class TreeViewTestPersonalTopicPOTreeEntity {
    private String courseCode;
    private String courseName;
    private List<TreeViewTestMenuTreeNodeListEntity> treeViewTestMenuTreeNodeListEntity;

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public List<TreeViewTestMenuTreeNodeListEntity> getTreeViewTestMenuTreeNodeListEntity() {
        return treeViewTestMenuTreeNodeListEntity;
    }
}
