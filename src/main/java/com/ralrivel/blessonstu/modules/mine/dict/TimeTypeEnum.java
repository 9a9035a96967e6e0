/*
 * Rest intervals the user can choose, each with a numeric value, a display label, and a length in
 * minutes. In every constant the value and the minute count are the same number. parse maps a
 * stored value back to its constant, and getEnumValues lists them in order from shortest to
 * longest.
 */
package com.ralrivel.blessonstu.modules.mine.dict;

import java.util.Arrays;
import java.util.List;

public enum TimeTypeEnum {
    Minutes10(10, "10分钟",10),
    Minutes20(20, "20分钟",20),
    Minutes40(40, "40分钟",40),
    Hour1(60, "1小时",60),
    Hour2(120, "2小时",120);

    private int value;
    private String label;
    private int minute;
    TimeTypeEnum(int value, String label,int minute) {
        this.value = value;
        this.label = label;
        this.minute = minute;
    }

    /**
     * 根据值查询
     *
     * @param value
     * @return
     */
    public static TimeTypeEnum parse(int value) {
        switch (value) {
            case 10:
                return Minutes10;
            case 20:
                return Minutes20;
            case 40:
                return Minutes40;
            case 60:
                return Hour1;
            case 120:
                return Hour2;
            default:
                return null;
        }
    }
    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The number sent to the timing-rest service as its "minute" extra.
     */
    public int getMinute() {
        return minute;
    }
    /**
     * 获取所有枚举类型
     */
    public static List<TimeTypeEnum> getEnumValues() {
        return Arrays.asList(TimeTypeEnum.values());
    }
}
