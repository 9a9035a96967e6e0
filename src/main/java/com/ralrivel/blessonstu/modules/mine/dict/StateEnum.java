/*
 * On/off switch stored as an integer: On is 1 and Off is 2. parse turns a stored integer back into
 * a constant, and getEnumValues lists both constants.
 */
package com.ralrivel.blessonstu.modules.mine.dict;

import java.util.Arrays;
import java.util.List;

public enum StateEnum implements IDictionary {
    On(1,"开启"), Off(2,"关闭");

    private int value;
    private String label;

    StateEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * 根据值查询
     *
     * @param value
     * @return
     */
    public static StateEnum parse(int value) {
        switch (value) {
            case 1:
                return On;
            case 2:
                return Off;
            // Any other number, such as 0 for a state that was never saved, gives null, so callers
            // must check for it.
            default:
                return null;
        }
    }

    /**
     * 获取所有枚举类型
     */
    public static List<StateEnum> getEnumValues() {
        // Arrays.asList returns a fixed-size list in declaration order, so adding to it or
        // removing from it throws.
        return Arrays.asList(StateEnum.values());
    }
}
