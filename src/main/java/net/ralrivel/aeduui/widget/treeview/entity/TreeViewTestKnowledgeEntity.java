/*
 * Wraps the top-level knowledge node list; the getter returns the stored list itself.
 */
package net.ralrivel.aeduui.widget.treeview.entity;

import java.util.List;

/**
 * 知识点树数据
 */
public class TreeViewTestKnowledgeEntity {
    private List<TreeViewTestKnowledgeInfoEntity> knowledgeList;

    public List<TreeViewTestKnowledgeInfoEntity> getKnowledgeList() {
        return knowledgeList;
    }
}
