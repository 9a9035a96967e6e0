/*
 * A recursive node: children are of the same type, so a whole subtree nests inside one object, and
 * isParent is a real boolean. With no setters, the fields can only be filled by reflection.
 */
package net.ralrivel.aeduui.widget.treeview.entity;

import java.util.List;

/**
 * 知识点节点
 */
public class TreeViewTestKnowledgeInfoEntity {
    private String id;
    private String name;
    private boolean isParent;
    private String parentId;
    private List<TreeViewTestKnowledgeInfoEntity> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isParent() {
        return isParent;
    }

    public String getParentId() {
        return parentId;
    }

    public List<TreeViewTestKnowledgeInfoEntity> getChildren() {
        return children;
    }
}
