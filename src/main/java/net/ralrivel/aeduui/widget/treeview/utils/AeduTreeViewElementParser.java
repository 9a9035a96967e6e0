/*
 * Flattens two kinds of nested entity trees, course topics with their menu nodes and knowledge
 * points, into a single list of AeduTreeViewElement in depth-first pre-order, so every node is
 * followed directly by all of its descendants. Each public method emits the top-level items as
 * folded level-1 roots with no parent, then passes each item's child list to a recursive private
 * parser. The recursive parsers derive each node's level from the length of its id and mark the
 * last sibling of each child list. They return null for a null or empty list, and the callers skip
 * that result. The public methods likewise return null rather than an empty list when there are no
 * top-level items.
 */
package net.ralrivel.aeduui.widget.treeview.utils;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.treeview.dict.AeduTreeViewNodeEnum;
import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;
import net.ralrivel.aeduui.widget.treeview.entity.TreeViewTestCourseNodeEntity;
import net.ralrivel.aeduui.widget.treeview.entity.TreeViewTestKnowledgeEntity;
import net.ralrivel.aeduui.widget.treeview.entity.TreeViewTestKnowledgeInfoEntity;
import net.ralrivel.aeduui.widget.treeview.entity.TreeViewTestMenuTreeNodeListEntity;
import net.ralrivel.aeduui.widget.treeview.entity.TreeViewTestPersonalTopicPOTreeEntity;

/**
 * 树形节点解析器
 *
 * 课程节点和知识点树获取元素数据
 */
public class AeduTreeViewElementParser {

    private static final String TAG = "=AeduTreeViewElementParser=";

    /**
     * Reads the topic list from the course entity; personalCourseNodeDataVo itself must not be
     * null, since its getter is called without a check.
     */
    public static List<AeduTreeViewElement> getCourseTreeNodeElements(TreeViewTestCourseNodeEntity personalCourseNodeDataVo) {
        List<AeduTreeViewElement> res = new ArrayList<AeduTreeViewElement>();
        List<TreeViewTestPersonalTopicPOTreeEntity> personalTopicPOTreeVos = personalCourseNodeDataVo.getPersonalTopicPOTree();
        if (personalTopicPOTreeVos != null && !(personalTopicPOTreeVos.size() == 0)) {
            for (TreeViewTestPersonalTopicPOTreeEntity topicPOTreeVo : personalTopicPOTreeVos) {
                AeduTreeViewElement courseCodeElement = new AeduTreeViewElement();
                courseCodeElement.setId(topicPOTreeVo.getCourseCode());
                courseCodeElement.setLevel(1);
                courseCodeElement.setTitle(topicPOTreeVo.getCourseName());
                // Roots start folded and are always marked as having children, even when their
                // menu list is null or empty.
                courseCodeElement.setFold(true);
                courseCodeElement.setHasChild(true);
                courseCodeElement.setHasParent(false);
                courseCodeElement.setParentId(null);
                res.add(courseCodeElement);
                // Descendants are appended right after their course root, which keeps pre-order; a
                // null result from an empty menu list adds nothing.
                List<AeduTreeViewElement> tmp = personalTopicPOTreeParser(topicPOTreeVo.getTreeViewTestMenuTreeNodeListEntity());
                if (tmp != null)
                    res.addAll(tmp);
            }
        } else {
            return null;
        }
        return res;
    }

    private static List<AeduTreeViewElement> personalTopicPOTreeParser(List<TreeViewTestMenuTreeNodeListEntity> menuTreeNodeVos) {
        List<AeduTreeViewElement> res = null;
        // Null or empty input returns null instead of an empty list, and this is also how the
        // recursion ends at leaves.
        if (menuTreeNodeVos == null || menuTreeNodeVos.size() == 0 ) {
            return null;
        }

        res = new ArrayList<AeduTreeViewElement>();
        int count = menuTreeNodeVos.size();
        for (int i = 0; i < count; i++) {

            AeduTreeViewElement treeNode = new AeduTreeViewElement();
            treeNode.setId(menuTreeNodeVos.get(i).getId());
            treeNode.setTitle(menuTreeNodeVos.get(i).getName());
            treeNode.setFold(false);
            if (Boolean.valueOf(menuTreeNodeVos.get(i).getIsParent())) {
                treeNode.setHasChild(true);
            } else {
                treeNode.setHasChild(false);
            }
            treeNode.setHasParent(true);
            treeNode.setParentId(menuTreeNodeVos.get(i).getParentId());

            // The level comes from the id length in steps of two characters: lengths 9 to 17 map
            // to levels 1 to 5, so a 13-character id gets level 3, and any other length leaves the
            // level unset here; getId() must not return null.
            int length = menuTreeNodeVos.get(i).getId().length();
            switch (length) {
                case 9:
                    treeNode.setLevel(AeduTreeViewNodeEnum.TREE_NODE_ONE.getVal());
                    break;
                case 11:
                    treeNode.setLevel(AeduTreeViewNodeEnum.TREE_NODE_TWO.getVal());
                    break;
                case 13:
                    treeNode.setLevel(AeduTreeViewNodeEnum.TREE_NODE_THREE.getVal());
                    break;
                case 15:
                    treeNode.setLevel(AeduTreeViewNodeEnum.TREE_NODE_FOUR.getVal());
                    break;
                case 17:
                    treeNode.setLevel(AeduTreeViewNodeEnum.TREE_NODE_FIVE.getVal());
                    break;
                default:
                    break;
            }
            // Only the final entry of each sibling list is flagged as last in its section; earlier
            // siblings are never set here.
            if (i == (count - 1)) {
                treeNode.setLastElementOfSection(true);
            }
            res.add(treeNode);

            // Recursing right after adding the node places its whole subtree before the next
            // sibling.
            List<AeduTreeViewElement> tmpList = personalTopicPOTreeParser(menuTreeNodeVos.get(i).getChildren());
            if (tmpList != null)
                res.addAll(tmpList);

        }
        return res;
    }


    /**
     * Performs the same flattening as the course method, but for the knowledge list; here a root's
     * child flag follows its isParent value instead of being forced to true.
     */
    public static List<AeduTreeViewElement> getKnowledgeTreeNodeElements(TreeViewTestKnowledgeEntity educatAiKnowledgeTreeDataVo) {
        List<AeduTreeViewElement> res = new ArrayList<AeduTreeViewElement>();
        List<TreeViewTestKnowledgeInfoEntity> knowledgeInfoVos = educatAiKnowledgeTreeDataVo.getKnowledgeList();
        if (knowledgeInfoVos != null && !(knowledgeInfoVos.size() == 0)) {
            for (TreeViewTestKnowledgeInfoEntity knowledgeInfoVo : knowledgeInfoVos) {
                AeduTreeViewElement courseCodeElement = new AeduTreeViewElement();
                courseCodeElement.setId(knowledgeInfoVo.getId());
                courseCodeElement.setLevel(1);
                courseCodeElement.setTitle(knowledgeInfoVo.getName());
                courseCodeElement.setFold(true);
                courseCodeElement.setHasChild(knowledgeInfoVo.isParent());
                courseCodeElement.setHasParent(false);
                courseCodeElement.setParentId(null);
                res.add(courseCodeElement);
                List<AeduTreeViewElement> tmp = KnowledgeTreeParser(knowledgeInfoVo.getChildren());
                if (tmp != null)
                    res.addAll(tmp);
            }
        } else {
            return null;
        }
        return res;
    }

    private static List<AeduTreeViewElement> KnowledgeTreeParser(List<TreeViewTestKnowledgeInfoEntity> children) {
        // The list is allocated before the empty check, but null is still returned for a null or
        // empty child list.
        List<AeduTreeViewElement> res = new ArrayList<AeduTreeViewElement>();;
        if (children == null || children.size() == 0) {
            return null;
        }

        int count = children.size();
        for (int i = 0; i < count; i++) {
            AeduTreeViewElement treeNode = new AeduTreeViewElement();
            treeNode.setId(children.get(i).getId());
            // Knowledge ids grow by three characters per layer: lengths 7, 10, 13, 16, 19 and 22
            // give levels 1 to 6, so a 16-character id is level 4, and other lengths set no level.
            int length = children.get(i).getId().length();
            switch (length) {
                case 7:
                    treeNode.setLevel(AeduTreeViewNodeEnum.TREE_NODE_ONE.getVal());
                    break;
                case 10:
                    treeNode.setLevel(AeduTreeViewNodeEnum.TREE_NODE_TWO.getVal());
                    break;
                case 13:
                    treeNode.setLevel(AeduTreeViewNodeEnum.TREE_NODE_THREE.getVal());
                    break;
                case 16:
                    treeNode.setLevel(AeduTreeViewNodeEnum.TREE_NODE_FOUR.getVal());
                    break;
                case 19:
                    treeNode.setLevel(AeduTreeViewNodeEnum.TREE_NODE_FIVE.getVal());
                    break;
                case 22:
                    treeNode.setLevel(AeduTreeViewNodeEnum.TREE_NODE_SIX.getVal());
                    break;
                default:
                    break;
            }
            treeNode.setTitle(children.get(i).getName());
            treeNode.setFold(false);
            if (children.get(i).isParent()) {
                treeNode.setHasChild(true);
            } else {
                treeNode.setHasChild(false);
            }
            treeNode.setHasParent(true);
            treeNode.setParentId(children.get(i).getParentId());

            // As in the course parser, the last child of each list is flagged, and its own subtree
            // then follows it in the result.
            if (i == (count - 1)) {
                treeNode.setLastElementOfSection(true);
            }

            res.add(treeNode);

            List<AeduTreeViewElement> tmpList = KnowledgeTreeParser(children.get(i).getChildren());
            if (tmpList != null)
                res.addAll(tmpList);

        }

        return res;
    }

}
