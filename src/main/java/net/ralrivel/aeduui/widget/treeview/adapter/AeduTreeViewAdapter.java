/*
 * Keeps a flat list of every tree node and a separate list of visible rows that the list view
 * draws, so expanding or collapsing a node means inserting or removing rows in the visible list.
 * initData or refreshData must run before any rows exist: they rebuild the visible list as each
 * level 1 node followed by its direct children. Protected handlers for subclasses expand or
 * collapse a row, select one leaf, or multi-select with check marks carried down to descendants
 * and up to ancestors. Both selection handlers keep a shared selection list and hand it to the
 * listener after each click. Nodes are matched by id without regard to case, and a node whose fold
 * flag is true has its children shown.
 */
package net.ralrivel.aeduui.widget.treeview.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;

/**
 * Subclasses supply getView; getCount and getItem read only currentElements, so every drawn row
 * comes from the visible list.
 */
public abstract class  AeduTreeViewAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
    private String TAG                                 = "=AeduTreeViewAdapter=";
    /**
     * Full node list in the order given; every lookup of children or ancestors scans it from the
     * start.
     */
    protected List<AeduTreeViewElement> treeElements              = null;
    /**
     * Visible rows in display order; every position or index passed to the handlers indexes this
     * list.
     */
    protected List<AeduTreeViewElement> currentElements           = null;
    /**
     * Scratch list reused by getChildElementsFromCurrentById and delDirectChildElementByParentId;
     * each call clears it, so a returned list holds its contents only until the next call to
     * either.
     */
    private List<AeduTreeViewElement> tempElements              = null;
    /**
     * Reused by delAllChildElementsFromCurrentByParentId, and cleared again by each of its
     * recursive calls.
     */
    private List<AeduTreeViewElement> treeElementsToDel         = null;
    /**
     * Current selection; null until the first selection, and the same list object is passed to the
     * listener each time.
     */
    private List<AeduTreeViewElement> tempSelectElements = null;
    OnCustomTreeViewItemOnClickListener onCustomTreeViewItemOnClickListener = null;
    
    public AeduTreeViewAdapter(List<AeduTreeViewElement> treeElements) {
        super();
        this.treeElements = treeElements;
        // The visible list starts empty, so getCount returns 0 until initData or refreshData runs.
        this.currentElements = new ArrayList<AeduTreeViewElement>();
        // A no-op default lets the click handlers call the listener without a null check.
        this.onCustomTreeViewItemOnClickListener = new OnCustomTreeViewItemOnClickListener() {
            @Override
            public void onCustomTreeViewItemOnClick(int position, List<AeduTreeViewElement> tempSelectElements) {
                
            }
        };
    }

    @Override // 改变状态时调整
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
    }

    @Override // 滑动时调整
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Logs the visible row count at error level on every scroll callback.
        Log.e(TAG, "=visibleItemCount="+visibleItemCount);
        Log.e(TAG, "=visibleItemCount="+"init");
    }

    /**
     * 初始化数据
     * 
     * @param treeElements
     */
    public void initData(List<AeduTreeViewElement> treeElements) {
        this.treeElements = treeElements;
        // The visible rows are rebuilt before notifyDataSetChanged so the list view reads the new
        // rows.
        getFirstLevelElements();
        this.notifyDataSetChanged();
    }
    
    /**
     * 刷新数据
     * 
     * @param treeElements
     */
    public void refreshData(List<AeduTreeViewElement> treeElements){
    	// Unlike initData, this also drops the selection and scratch lists, so the previous
    	// selection is forgotten; currentElements becomes null and getFirstLevelElements recreates
    	// it.
    	resetData();
    	this.treeElements = treeElements;
        getFirstLevelElements();
        this.notifyDataSetChanged();
    }
    
    private void resetData(){
    	this.treeElements = null;
    	this.currentElements = null;
        this.tempElements = null;
        this.treeElementsToDel = null;
        this.tempSelectElements = null;
    }


    /**
     * 展开/关闭节点
     * 
     * @param index
     */
    protected void ShowOrHiddenSectionsControler(int index) {
        AeduTreeViewElement oClickNode = currentElements.get(index);
        // Collapsed: only the direct children go in right after the clicked row, and deeper levels
        // stay hidden until their own rows are clicked. Expanded: every visible descendant is
        // removed.
        if (!oClickNode.isFold()) {
            /* 点击展开节点-显示直接子节点 */
            currentElements.addAll(index + 1, getChildElementsFromAllById(oClickNode.getId()));
        } else if (oClickNode.isFold()) {
            /* 点击关闭节点-所有子孙节点都需要关闭 */
            delAllChildElementsFromCurrentByParentId(oClickNode.getId());
        }
        // Flipped after the rows change, so the flag is true once children are shown and false
        // once they are removed.
        oClickNode.setFold(!oClickNode.isFold());
        this.notifyDataSetChanged();
    }

    /**
     * 自定义点击事件
     * 
     * @param index
     */
    protected void CustomControler(int index) {
        // After this block the list is empty, so it holds only the clicked leaf and the earlier
        // choice is unchecked.
        if (null == tempSelectElements) {
            tempSelectElements = new ArrayList<AeduTreeViewElement>();
        }else {
            tempSelectElements.get(0).setChecked(false);
            tempSelectElements.clear();
        }
        AeduTreeViewElement clicked = currentElements.get(index);
        // The clicked element is always checked, not toggled from the old checked value.
        clicked.setChecked(true);
        tempSelectElements.add(clicked);
        this.notifyDataSetChanged();
        // The listener runs after the redraw request and receives the shared selection list.
        onCustomTreeViewItemOnClickListener.onCustomTreeViewItemOnClick(index, tempSelectElements);
    }
    
    /**
     * 复选点击事件
     * 
     * @param index
     */
    protected void multipleSelect(int index){
        if (null == tempSelectElements) {
            tempSelectElements = new ArrayList<AeduTreeViewElement>();
        }
        // Records whether the clicked node was already selected, compared by id.
        boolean selectFlag = false;
        for(int i = 0;i <tempSelectElements.size(); i++){
            if(tempSelectElements.get(i).getId().equals(currentElements.get(index).getId())){
                /*点击此节点取消选中状态*/
                tempSelectElements.remove(currentElements.get(index));
                currentElements.get(index).setChecked(false);
                /*子孙节点也同步取消选中状态*/
                if(currentElements.get(index).isHasChild()){
                    // Descendants come from the full list, so hidden descendants are unchecked and
                    // removed from the selection too.
                    List<AeduTreeViewElement> child = getAllChildElementsFromAllById(currentElements.get(index).getId());
                    for (int j = 0; j < child.size(); j++) {
                        child.get(j).setChecked(false);
                        if (tempSelectElements.contains(child.get(j))) {
                            tempSelectElements.remove(child.get(j));
                        }
                    }
                }
                /*向上同步：有子节点未选中时，父节点取消选中*/
                setParentElementUnselectedByElement(currentElements.get(index));
                selectFlag = true;
            }
        }
        // The node was not selected: check it, and check and show its whole subtree.
        if(!selectFlag){
            currentElements.get(index).setChecked(true);
            tempSelectElements.add(currentElements.get(index));
            // Collapsed parent: every descendant is checked and inserted after the row in
            // full-list depth-first order, so the whole subtree becomes visible at once.
            if(currentElements.get(index).isHasChild() && !currentElements.get(index).isFold()){
                List<AeduTreeViewElement> child = getAllChildElementsFromAllById(currentElements.get(index).getId());
                // The clicked node is marked expanded because all its descendants are inserted
                // below it.
                currentElements.get(index).setFold(!currentElements.get(index).isFold());
                for(AeduTreeViewElement element : child){
                    element.setChecked(true);
                    // Each descendant's flag is flipped, not set.
                    element.setFold(!element.isFold());
                }
                tempSelectElements.addAll(child);
                /* 点击展开节点-所有子孙节点都默认展开 */
                currentElements.addAll(index + 1, child);
            }else if(currentElements.get(index).isHasChild() && currentElements.get(index).isFold()){
                // Expanded parent: its visible descendants are removed and dropped from the
                // selection first, then the whole subtree is reinserted, so no row shows twice.
                // Example: A shows B and C, and C's child D is hidden; afterwards rows A, B, C, D
                // are visible and all checked.
                List<AeduTreeViewElement> list = delAllChildElementsFromCurrentByParentId(currentElements.get(index).getId());
                tempSelectElements.removeAll(list);
                List<AeduTreeViewElement> child = getAllChildElementsFromAllById(currentElements.get(index).getId());
                for(AeduTreeViewElement element : child){
                    element.setChecked(true);
                    element.setFold(true);
                }
                tempSelectElements.addAll(child);
                /* 点击展开节点-所有子孙节点都默认展开 */
                currentElements.addAll(index + 1, child);
            }
            /*选中某节点时，向上同步地查找父节点是否需要选中*/
            setParentElementSelectedByElement(currentElements.get(index));
        }
        this.notifyDataSetChanged();
        onCustomTreeViewItemOnClickListener.onCustomTreeViewItemOnClick(index, tempSelectElements);
    }
    
    /**
     * Returns null until something has been selected.
     */
    public List<AeduTreeViewElement> getSelementTreeElements(){
        return tempSelectElements;
    }
    
    /**
     * 设置默认选中项
     * 
     * @param id
     */
    public void setDefaultSelecteElement(String id){
        AeduTreeViewElement element = null;
        // Keeps the last case-insensitive id match; if none matches, nothing is selected.
        for(AeduTreeViewElement e : treeElements){
            if(!TextUtils.isEmpty(e.getId()) && e.getId().equalsIgnoreCase(id)){
                element = e;
            }
        }
        if (element == null) {
            return;
        }
        // The selection list is reduced to just this element.
        element.setChecked(true);
        if(null == tempSelectElements){
            tempSelectElements = new ArrayList<AeduTreeViewElement>();
        }else {
            tempSelectElements.clear();
        }
        tempSelectElements.add(element);
        // Ancestors come nearest first; putting the element at the front makes it expand too if it
        // is visible and has children.
        List<AeduTreeViewElement> parents = getParentElement(element);
        parents.add(0, element);
        // The size is read again on each pass, so children inserted at i+1 are scanned later in
        // the same loop, and that is how the ancestor chain opens level by level. Example: level 1
        // R shows child P, and the target E is under P; row P matches and expands, inserting E,
        // and the loop then reaches E.
        for (int i = 0; i < currentElements.size(); i++) {
            for (int j = parents.size() - 1; j >= 0; j--) {
                if (parents.get(j).getId().equalsIgnoreCase(currentElements.get(i).getId())) {
                    // Rows already expanded, such as level 1 rows, are left as they are.
                    if (!currentElements.get(i).isFold()) {
                        /* 展开该节点的直接子节点 */
                        currentElements.get(i).setFold(true);
                        currentElements.addAll(i + 1, getChildElementsFromAllById(currentElements.get(i).getId()));
                    }
                    break;
                }
            }
        }
        this.notifyDataSetChanged();
    }
    
    /**
     * 查询该节点的所有祖先节点
     * 
     * @param currentElement
     */
    public List<AeduTreeViewElement> getParentElement(AeduTreeViewElement currentElement) {
        // Holds the nearest parent first and then its ancestors up to the root; it is empty when
        // parentId is null or no node has that id.
        List<AeduTreeViewElement> parents = new ArrayList<AeduTreeViewElement>();
        for (AeduTreeViewElement node : treeElements) {
            if (null != currentElement.getParentId() && node.getId().equalsIgnoreCase(currentElement.getParentId())) {
                parents.add(node);
                // The recursive lookup runs up to three times per level and gives the same result
                // each time.
                if (null != getParentElement(node) && 0 != getParentElement(node).size()) {
                    parents.addAll(getParentElement(node));
                }
                break;
            }
        }
        return parents;
    }

    @Override
    public int getCount() {
        return currentElements.size();
    }

    @Override
    public Object getItem(int position) {
        return currentElements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id does not stay with a node across expand or
        // collapse.
        return position;
    }

    /**
     * Level 1 rows are followed by their direct children, so the list starts one level expanded
     * and the level 1 nodes' fold flags are set to match.
     */
    private void getFirstLevelElements() {
        int len = treeElements.size();
        // currentElements is null after resetData.
        if(null == currentElements){
            currentElements = new ArrayList<AeduTreeViewElement>();
        }
        currentElements.clear();
        for (int i = 0; i < len; i++) {
            if (treeElements.get(i).getLevel() == 1) {
                // Level 1 nodes are marked expanded because their direct children are appended
                // right after them.
                treeElements.get(i).setFold(true);
                currentElements.add(treeElements.get(i));
                currentElements.addAll(currentElements.size(),
                        getChildElementsFromAllById(treeElements.get(i).getId()));
            }
        }
    }
    
    /**
     * 将兄弟节点中选中状态与父节点同步(若兄弟中某节点设置成未选中，则将它的父节点设置成未选中)
     * 
     * @param node
     */
    private void setParentElementUnselectedByElement(AeduTreeViewElement node) {
        // The flag is true if any node sharing this node's parent is unchecked, the node itself
        // included. Callers uncheck the node first, so every ancestor up to the root ends up
        // unchecked.
        boolean flag = false;
        int len = treeElements.size();
        for (int i = 0; i < len; i++) {
            //找到兄弟节点，并确定兄弟节点是否有一个为未选中状态
            if (null != treeElements.get(i).getParentId()
                    && treeElements.get(i).getParentId().equalsIgnoreCase(node.getParentId())) {
                if (!treeElements.get(i).isChecked()) {
                    flag = true;
                }
            }
        }
        if(null == node.getParentId()){
            return;
        } else if(flag){
            /*兄弟节点有不为选中状态的节点，父节点设为不选中*/
            currentElements.get(getElementIndexById(node.getParentId())).setChecked(false);
            tempSelectElements.remove(currentElements.get(getElementIndexById(node.getParentId())));
            setParentElementUnselectedByElement(currentElements.get(getElementIndexById(node.getParentId())));
        }
    }
    
    /**
     * 将兄弟节点中选中状态与父节点同步(若其它兄弟节点都为选中，则将它的父节点设置成选中)
     * 
     * @param node
     */
    private void setParentElementSelectedByElement(AeduTreeViewElement node) {
        // The flag starts true and skips the node itself, so a node with no siblings always gets
        // its parent checked. Example: P has X and Y, Y is checked, and clicking X checks P.
        boolean flag = true;
        int len = treeElements.size();
        for (int i = 0; i < len; i++) {
            //找到兄弟节点，并确定兄弟节点是否有一个为未选中状态
            if (null != treeElements.get(i).getParentId()
                    && treeElements.get(i).getParentId().equalsIgnoreCase(node.getParentId())
                    && !treeElements.get(i).getId().equalsIgnoreCase(node.getId())) {
                if (!treeElements.get(i).isChecked()) {
                    flag = false;
                }
            }
        }
        if(null == node.getParentId()){
            return;
        } else if(flag){
            /*兄弟节点都设为选中状态，父节点设为选中*/
            currentElements.get(getElementIndexById(node.getParentId())).setChecked(true);
            // The parent becomes checked and is added to the selection list.
            if (!tempSelectElements.contains(currentElements.get(getElementIndexById(node.getParentId())))) {
                tempSelectElements.add(currentElements.get(getElementIndexById(node.getParentId())));
            }
            // Climbs until a level has an unchecked sibling or reaches a node with no parent.
            setParentElementSelectedByElement(currentElements.get(getElementIndexById(node.getParentId())));
        }
    }

    /**
     * 查询该节点的直接子节点
     * 
     * @param parentId
     * @return
     */
    private List<AeduTreeViewElement> getChildElementsFromAllById(String parentId) {
        // Returns direct children only, in full-list order; ids are compared without regard to
        // case.
        List<AeduTreeViewElement> childElements = new ArrayList<AeduTreeViewElement>();
        int len = treeElements.size();
        for (int i = 0; i < len; i++) {
            if (null != treeElements.get(i).getParentId()
                    && treeElements.get(i).getParentId().equalsIgnoreCase(parentId)) {
                childElements.add(treeElements.get(i));
            }
        }
        return childElements;
    }

    /**
     * 查询该节点的所有子孙节点
     * 
     * @param parentId
     * @return
     */
    private List<AeduTreeViewElement> getAllChildElementsFromAllById(String parentId) {
        // Depth-first, parent before its children; it only descends into nodes whose isHasChild is
        // true.
        List<AeduTreeViewElement> childElements = new ArrayList<AeduTreeViewElement>();
        for (int i = 0; i < treeElements.size(); i++) {
            if (null != treeElements.get(i).getParentId()
                    && treeElements.get(i).getParentId().equalsIgnoreCase(parentId)) {
                childElements.add(treeElements.get(i));
                if (treeElements.get(i).isHasChild()) {
                    childElements.addAll(getAllChildElementsFromAllById(treeElements.get(i).getId()));
                }
            }
        }
        return childElements;
    }

    /**
     * 先从底层删除一个节点所有子孙节点，在向上逐层删除。(只是删除可视结点)
     * 
     * @param parentId
     * @return
     */
    private synchronized List<AeduTreeViewElement> delAllChildElementsFromCurrentByParentId(String parentId) {
        // Example: collapsing A whose expanded child C shows D first removes D through the
        // recursive call for C, then removes C and A's other direct children.
        List<AeduTreeViewElement> delLists = new ArrayList<AeduTreeViewElement>();
        AeduTreeViewElement currentElement = currentElements.get(getElementIndexById(parentId));
        // Returns the shared tempElements; it is read fully into treeElementsToDel before any
        // recursive call clears it.
        List<AeduTreeViewElement> childElements = getChildElementsFromCurrentById(parentId);
        if (null == treeElementsToDel) {
            treeElementsToDel = new ArrayList<AeduTreeViewElement>();
        } else {
            treeElementsToDel.clear();
        }
        int len = childElements.size();
        for (int j = 0; j < len; j++) {
            AeduTreeViewElement tempNode = childElements.get(j);
            // Only children that have children and are expanded have visible rows of their own to
            // remove.
            if (tempNode.isHasChild() && tempNode.isFold()) {
                treeElementsToDel.add(tempNode);
            }
        }
        int l = treeElementsToDel.size();
        List<AeduTreeViewElement> cNodeList = new ArrayList<AeduTreeViewElement>();
        // A copy is needed because each recursive call clears treeElementsToDel.
        cNodeList.addAll(treeElementsToDel);
        for (int m = l - 1; m >= 0; m--) {
            AeduTreeViewElement e = cNodeList.get(m);
            delLists.addAll(delAllChildElementsFromCurrentByParentId(e.getId()));
        }
        // Direct children go last, after the deeper rows are gone; the shared result is copied
        // into delLists straight away, before the next call reuses tempElements.
        delLists.addAll(delDirectChildElementByParentId(parentId));
        return delLists;
    }

    /**
     * 列出所有子记录
     * 
     * @param id
     * @return
     */
    private synchronized List<AeduTreeViewElement> getChildElementsFromCurrentById(String id) {
        if (null == tempElements) {
            tempElements = new ArrayList<AeduTreeViewElement>();
        } else {
            tempElements.clear();
        }
        int len = currentElements.size();
        for (int i = 0; i < len; i++) {
            if (null != currentElements.get(i).getParentId()
                    && currentElements.get(i).getParentId().equalsIgnoreCase(id)) {
                tempElements.add(currentElements.get(i));
            }
        }
        return tempElements;
    }

    /**
     * 删除子节点
     * 
     * @param id
     * @return
     */
    private synchronized List<AeduTreeViewElement> delDirectChildElementByParentId(String id) {
        if (null == tempElements) {
            tempElements = new ArrayList<AeduTreeViewElement>();
        } else {
            tempElements.clear();
        }
        if (null == currentElements || 0 == currentElements.size()) {
            // Returns null when no rows are visible.
            return null;
        }
        synchronized (currentElements) {
            // Walks backward so each removal does not shift rows not yet checked; removed rows are
            // marked collapsed, so they reopen closed.
            for (int i = currentElements.size() - 1; i >= 0; i--) {
                if (null != currentElements.get(i).getParentId()
                        && currentElements.get(i).getParentId().equalsIgnoreCase(id)) {
                    tempElements.add(currentElements.get(i));
                    currentElements.get(i).setFold(false);
                    currentElements.remove(i);
                }
            }
        }
        return tempElements;
    }

    /**
     * Returns -1 when no visible row has the id.
     */
    public int getElementIndexById(String id) {
        int len = currentElements.size();
        for (int i = 0; i < len; i++) {
            if (currentElements.get(i).getId().equalsIgnoreCase(id)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnCustomTreeViewItemOnClickListener(
            OnCustomTreeViewItemOnClickListener onCustomTreeViewItemOnClickListener) {
        this.onCustomTreeViewItemOnClickListener = onCustomTreeViewItemOnClickListener;
    }

    /**
     * treeview 自定义回调接口
     * 
     */
    public interface OnCustomTreeViewItemOnClickListener {
        public void onCustomTreeViewItemOnClick(int position , List<AeduTreeViewElement> tempSelectElements);
    }
}
