/*
 * A recursive directory node whose children are of the same type. Because isParent is a String,
 * callers must compare its text, and a missing value reads as null rather than false.
 */
package net.ralrivel.aeduui.widget.treeview.entity;

import java.util.List;

/**
 * 课程目录节点；isParent 为文本 "true"/"false"
 */
public class TreeViewTestMenuTreeNodeListEntity {
    private String id;
    private String name;
    private String isParent;
    private String parentId;
    private List<TreeViewTestMenuTreeNodeListEntity> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIsParent() {
        return isParent;
    }

    public String getParentId() {
        return parentId;
    }

    public List<TreeViewTestMenuTreeNodeListEntity> getChildren() {
        return children;
    }
}
