/*
 * Defines the ten tree node depths as constants whose value is the layer number, from 1 to 10, and
 * parse maps a layer number back to its constant.
 */
package net.ralrivel.aeduui.widget.treeview.dict;

/**
 * 树形节点，0为非法，序号为节点所在层
 */
public enum AeduTreeViewNodeEnum {
    /**
     * 节点序号为节点所在层
     */
    TREE_NODE_ONE(1),TREE_NODE_TWO(2), TREE_NODE_THREE(3), TREE_NODE_FOUR(4), TREE_NODE_FIVE(5),
    TREE_NODE_SIX(6), TREE_NODE_SEVEN(7),TREE_NODE_RIGHT(8),TREE_NODE_NINE(9),TREE_NODE_TEN(10);

    private int val ;

    private AeduTreeViewNodeEnum(int val) {
        this.val = val ;
    }

    public int getVal() {
        return val;
    }

    /**
     * 按层级值解析节点，无对应节点时返回null
     *
     * @param level 节点所在层
     */
    public static AeduTreeViewNodeEnum parse(int level) {
        AeduTreeViewNodeEnum node = null;
        // Any level outside 1 to 10, including 0 and negatives, falls to the default branch and
        // leaves node null, so callers must null-check the result; for example parse(8) yields
        // TREE_NODE_RIGHT and parse(11) yields null.
        switch (level) {
            case 1:
                node = TREE_NODE_ONE;
                break;
            case 2:
                node = TREE_NODE_TWO;
                break;
            case 3:
                node = TREE_NODE_THREE;
                break;
            case 4:
                node = TREE_NODE_FOUR;
                break;
            case 5:
                node = TREE_NODE_FIVE;
                break;
            case 6:
                node = TREE_NODE_SIX;
                break;
            case 7:
                node = TREE_NODE_SEVEN;
                break;
            case 8:
                node = TREE_NODE_RIGHT;
                break;
            case 9:
                node = TREE_NODE_NINE;
                break;
            case 10:
                node = TREE_NODE_TEN;
                break;
            default:
                break;
        }
        return node;
    }
}
