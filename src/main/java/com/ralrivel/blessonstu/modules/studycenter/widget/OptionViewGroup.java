/*
 * A LinearLayout of OptionView children that works in single-choice or multiple-choice mode. As
 * each OptionView child is added, it gets an id if it has none, the group's mode, and the matching
 * checked-change listener. The listeners keep resultList, the checked children's positions in the
 * order they were checked. In single mode they also keep checkIds, the view ids used to uncheck
 * the previous choice. The results can be read as the raw list, as JSON, or as comma-separated
 * letters.
 */
package com.ralrivel.blessonstu.modules.studycenter.widget;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OptionViewGroup extends LinearLayout {
    /**
     * Set while a listener is updating state, so that checked-change callbacks fired by that
     * update return at once instead of changing the results again.
     */
    private boolean mProtectFromCheckedChange = false;
    /**
     * Maps a child position to a letter: position 0 gives A. Positions above 25 have no letter.
     */
    private static String AZStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * 已选中选项的id
     */
    private Set<Integer> checkIds = new HashSet<>(1);
    private ArrayList<Integer> resultList = new ArrayList<>(1);
    // 多选还是单选
    private boolean isSingleChoose;
    private CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeSingleListener;
    private PassThroughHierarchyChangeListener mPassThroughListener;
    private MultiSelectCheckedChangeListener mChildOnCheckedChangeMultiListener;

    /**
     * The mode is fixed here and applies to every OptionView added later, since each child gets
     * its listener when it is added.
     */
    public OptionViewGroup(Context context, boolean isSingle) {
        super(context);
        isSingleChoose = isSingle;
        mChildOnCheckedChangeSingleListener = new CheckedStateTracker();
        mChildOnCheckedChangeMultiListener = new MultiSelectCheckedChangeListener();
        mPassThroughListener = new PassThroughHierarchyChangeListener();
        // Calls super directly so the group's own pass-through listener receives child add and
        // remove events.
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    /**
     * 单选 更新背景
     *
     * @param id
     * @param checked
     */
    private void setCheckedStateForView(int id, boolean checked) {
        // findViewById also searches the group itself and its descendants, and only a match that
        // is an OptionView is changed.
        View checkedView = findViewById(id);
        if (checkedView != null && checkedView instanceof OptionView) {
            ((OptionView) checkedView).setChecked(checked);
        }
    }

    /**
     * 更新 结果集
     *
     * @param optionButton
     * @param isChecked
     */

    private void addResult(CompoundButton optionButton, boolean isChecked) {
        // index is boxed on purpose, so remove(Object) deletes that position value rather than the
        // entry stored at that position. For example, with [3, 1], unchecking child 1 leaves [3];
        // remove(int) would have removed the 1 at position 1 for the wrong reason, or thrown on
        // larger values.
        Integer index = indexOfChild(optionButton);
        if (isChecked) {
            resultList.add(index);
        } else {
            resultList.remove(index);
        }
    }

    /**
     * 返回整形结果集合
     *
     * @return
     */
    public List<Integer> getResultList() {
        return resultList;
    }

    /**
     * 返回json格式的结果，主要用于传递给后台
     *
     * @return
     */
    public String getResultSetJson() {
        return JSON.toJSONString(resultList);
    }

    /**
     * 返回字母格式的结果
     *
     * @return
     */
    public String getResultCharSequence() {
        // Each entry gets a leading comma, and the first one is stripped at the end. For example,
        // [2, 0] builds ",C,A" and returns "C,A". An empty list returns an empty string.
        StringBuilder sb = new StringBuilder();
        for (Integer index : resultList) {
            sb.append(",");
            sb.append(AZStr.substring(index, index + 1));
        }
        if (sb.length() == 0) {
            return "";
        }
        return sb.substring(1);
    }

    /**
     * 先调用setCheckedStateForView，后调用addResult，最后更新checkIds
     *
     * @param optionButton
     * @param isChecked
     */
    private void checkButton(CompoundButton optionButton, boolean isChecked) {
        setCheckedStateForView(optionButton.getId(), isChecked);
        addResult(optionButton, isChecked);
        if (isChecked) {
            checkIds.add(optionButton.getId());
        } else {
            checkIds.remove(optionButton.getId());
        }
    }

    private class PassThroughHierarchyChangeListener implements
            ViewGroup.OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

        /**
         * 为新加入的选项分配id并设置选中监听
         *
         * @param parent
         * @param child
         */
        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct OptionView children are set up. Every add event is still forwarded to
            // the inner listener when one is set.
            if (parent == OptionViewGroup.this && child instanceof OptionView) {
                int id = child.getId();
                if (id == View.NO_ID) {
                    // An id is needed because checkIds and findViewById identify options by id.
                    // The platform generator is used from API 17, and ViewUtils on older versions.
                    id = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? View.generateViewId() : ViewUtils.generateViewId();
                    child.setId(id);
                }
                OptionView optionView = (OptionView) child;
                optionView.setSingleSelect(isSingleChoose);
                if (isSingleChoose) {
                    optionView.setOnCheckedChangeListener(
                            mChildOnCheckedChangeSingleListener);
                } else {
                    optionView.setOnCheckedChangeListener(
                            mChildOnCheckedChangeMultiListener);
                }
            }
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewAdded(parent, child);
            }
        }


        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Detaches the listener so a removed option no longer changes the results, and drops
            // its id from the single-choice set. resultList is not changed here.
            if (parent == OptionViewGroup.this && child instanceof OptionView) {
                ((OptionView) child).setOnCheckedChangeListener(null);
                checkIds.remove(child.getId());
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }
    }


    /**
     * 多选
     */
    private class MultiSelectCheckedChangeListener
            implements CompoundButton.OnCheckedChangeListener {


        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            if (mProtectFromCheckedChange) {
                return;
            }
            mProtectFromCheckedChange = true;
            // Adds or removes this option's position. For example, checking B, then D, then
            // unchecking B gives [1], then [1, 3], then [3].
            addResult(buttonView, isChecked);
            mProtectFromCheckedChange = false;
        }
    }

    /**
     * 单选：选中新选项时取消之前的选中项
     */
    private class CheckedStateTracker
            implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // prevents from infinite recursion
            if (mProtectFromCheckedChange) {
                return;
            }
            mProtectFromCheckedChange = true;
            // Uncheck events do nothing here. In single mode a tap cannot uncheck, and the
            // previous option is unchecked below with its listener removed.
            if (isChecked) {
                if (!checkIds.isEmpty()) {
                    // For example, with A checked, tapping C changes resultList from [0] to [] and
                    // then to [2], and changes checkIds from A's id to C's id.
                    Iterator<Integer> it = checkIds.iterator();
                    while (it.hasNext()) {
                        int id = it.next();
                        CompoundButton optionButton = (CompoundButton) findViewById(id);
                        // The listener is removed before unchecking so this callback is not
                        // re-entered for the old option. The iterator's remove drops the id
                        // without a ConcurrentModificationException.
                        optionButton.setOnCheckedChangeListener(null);
                        setCheckedStateForView(id, false);
                        optionButton.setOnCheckedChangeListener(this);
                        addResult(optionButton, false);
                        it.remove();
                    }
                }
                addResult(buttonView, true);
                checkIds.add(buttonView.getId());
            }
            mProtectFromCheckedChange = false;
        }
    }
}
