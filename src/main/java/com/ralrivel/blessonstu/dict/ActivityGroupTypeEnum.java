/*
 * Activity group kinds, each with a numeric code, a display label and a short name. A map built at
 * class load turns a code back into its constant.
 */
package com.ralrivel.blessonstu.dict;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public enum ActivityGroupTypeEnum {


    /**
     * Codes 1 to 6 are the numbers used in ActivityTypeEnum's group field.
     */
    Live(1, "直播课", "live"),
    Expert(2, "导师课", "expert"),
    Material(3, "学习资料", "material"),
    Exam(4, "测试", "exam"),
    Homework(5, "作业", "homework"),
    Question(6, "课后答疑", "question");

    private final int value;
    private final String label;
    private final String name;

    /**
     * Must be declared above the static block. Enum static initializers run in text order after
     * the constants are created, so declaring it below would leave cache null inside the loop.
     */
    private static Map<Integer, ActivityGroupTypeEnum> cache = new HashMap<>();

    ActivityGroupTypeEnum(int value, String label, String name) {
        this.value = value;
        this.label = label;
        this.name = name;
    }

    static {
        for (ActivityGroupTypeEnum agte : ActivityGroupTypeEnum.getEnumValues()) {
            cache.put(agte.getValue(), agte);
        }
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public static ActivityGroupTypeEnum parse(int value) {
        return cache.get(value);
    }

    /**
     * Null or blank input gives null, and so does an unknown number such as "9". Non-numeric text
     * such as "x" throws NumberFormatException from Integer.valueOf.
     */
    public static ActivityGroupTypeEnum parse(String value) {
        if (StringUtils.isNotBlank(value)) {
            return cache.get(Integer.valueOf(value));
        }
        return null;
    }
    public static List<ActivityGroupTypeEnum> getEnumValues() {
        return Arrays.asList(ActivityGroupTypeEnum.values());
    }
}
