/*
 * Activity kinds, each with a code, a label, a short name, and the code and name of the group it
 * belongs to. Three kinds (codes 3 to 5) share group 3. Lookup by code goes through a map filled
 * once at class load.
 */
package com.ralrivel.blessonstu.dict;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public enum ActivityTypeEnum {

    /**
     * The group number matches an ActivityGroupTypeEnum value. For example, Video has group 3,
     * which ActivityGroupTypeEnum.parse(3) resolves to Material.
     */
    Live(1, "讲师直播", "live", 1, "讲师直播"),
    Expert(2, "导师点拨", "expert", 2, "导师点拨"),
    Micro(3, "微课", "micro", 3, "学习资料"),
    Video(4, "音视频", "video", 3, "学习资料"),
    Etext(5, "学案", "etext", 3, "学习资料"),
    Exam(6, "水平测试", "exam", 4, "水平测试"),
    Homework(7, "课后作业", "homework", 5, "课后作业"),
    Question(8, "课后答疑", "question", 6, "课后答疑");

    private final int value;
    private final String label;
    private final String name;
    private final int group;
    private final String groupName;


    /**
     * Declared above the static block so that it already exists when the loop fills it.
     */
    private static Map<Integer, ActivityTypeEnum> cache = new HashMap<>();

    ActivityTypeEnum(int value, String label, String name, int group, String groupName) {
        this.value = value;
        this.label = label;
        this.name = name;
        this.group = group;
        this.groupName = groupName;
    }

    static {
        for (ActivityTypeEnum ate : ActivityTypeEnum.getEnumValues()) {
            cache.put(ate.getValue(), ate);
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

    public int getGroup() {
        return group;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Compares the raw code, so this is true for Etext (5), Exam (6), Homework (7) and Question
     * (8), and false for codes 1 to 4.
     */
    public boolean isExam() {
        return this.value == 5 || this.value == 6 || this.value == 7 || this.value == 8;
    }

    public static ActivityTypeEnum parse(int value) {
        return cache.get(value);
    }

    /**
     * Null or blank input gives null. Non-numeric text throws NumberFormatException, and an
     * unknown number gives null.
     */
    public static ActivityTypeEnum parse(String value) {
        if (StringUtils.isNotBlank(value)) {
            return cache.get(Integer.valueOf(value));
        }
        return null;
    }

    /**
     * Returns null rather than throwing when no constant has the code, for example 0.
     */
    public static String getEnumLabel(int value) {
        ActivityTypeEnum ate = cache.get(value);
        if (ate != null) {
            return ate.getLabel();
        }
        return null;
    }

    public static List<ActivityTypeEnum> getEnumValues() {
        return Arrays.asList(ActivityTypeEnum.values());
    }
}
