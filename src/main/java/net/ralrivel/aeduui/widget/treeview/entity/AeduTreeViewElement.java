/*
 * Holds one node's identity, title and tree flags as plain mutable fields with no logic between
 * them. Nothing here keeps level, hasChild or fold consistent with other elements; whoever builds
 * the list must set them.
 */
package net.ralrivel.aeduui.widget.treeview.entity;

/**
 * 树形节点元素：扁平列表中的一行，靠 parentId 关联父节点，level 为所在层（从 1 起）
 */
public class AeduTreeViewElement {
    /**
     * Other elements' parentId must equal this string for them to count as its children.
     */
    private String id;
    /** 父节点 id，根节点为 null */
    private String parentId;
    private String title;
    /**
     * Not computed here; callers set it to match the depth of the parentId chain.
     */
    private int level;
    /** 展开标记：true 表示其子节点已显示 */
    private boolean fold;
    /**
     * Set by the caller, not derived from any other element.
     */
    private boolean hasChild;
    private boolean hasParent;
    /**
     * Selection state, kept apart from the fold state.
     */
    private boolean checked;
    /** 是否为同级兄弟中的最后一个 */
    private boolean lastElementOfSection;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public void setHasParent(boolean hasParent) {
        this.hasParent = hasParent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLastElementOfSection(boolean lastElementOfSection) {
        this.lastElementOfSection = lastElementOfSection;
    }
}
