/*
 * Holds the list of courses with only a getter, so the field stays null unless something sets it
 * by reflection.
 */
package net.ralrivel.aeduui.widget.treeview.entity;

import java.util.List;

/**
 * 课程节点数据（coursenodedata 的 json）：每门课程及其目录树
 */
public class TreeViewTestCourseNodeEntity {
    private List<TreeViewTestPersonalTopicPOTreeEntity> personalTopicPOTree;

    public List<TreeViewTestPersonalTopicPOTreeEntity> getPersonalTopicPOTree() {
        return personalTopicPOTree;
    }
}
