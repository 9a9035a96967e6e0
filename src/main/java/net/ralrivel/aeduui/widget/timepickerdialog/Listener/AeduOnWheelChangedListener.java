package net.ralrivel.aeduui.widget.timepickerdialog.Listener;

import net.ralrivel.aeduui.widget.timepickerdialog.view.AeduWheelView;

/**
 * 滚轮当前项改变的监听
 */
public interface AeduOnWheelChangedListener {
    /**
     * @param wheel    发生改变的滚轮
     * @param oldValue 原当前项索引
     * @param newValue 新当前项索引
     */
    void onChanged(AeduWheelView wheel, int oldValue, int newValue);
}
