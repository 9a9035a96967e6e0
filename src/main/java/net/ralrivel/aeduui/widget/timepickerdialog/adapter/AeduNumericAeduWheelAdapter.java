/*
 * Maps an index to the text of minValue plus that index, and derives the count from the two bounds
 * instead of storing it.
 */
package net.ralrivel.aeduui.widget.timepickerdialog.adapter;

/**
 * 数字滚轮数据：从 minValue 到 maxValue（含两端）的整数，第 0 项为 minValue
 */
public class AeduNumericAeduWheelAdapter {
    private final int minValue;
    private final int maxValue;

    public AeduNumericAeduWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemsCount() {
        // With bounds 1 and 12 the count is 12; if maxValue is below minValue the count is zero or
        // negative, so getItem returns null for every index.
        return maxValue - minValue + 1;
    }

    /**
     * 索引越界时返回 null
     */
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return Integer.toString(minValue + index);
        }
        return null;
    }
}
