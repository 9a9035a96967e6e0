/*
 * Enumerates four teacher roles, each with a power-of-two value, a label and a separate sort
 * order. parse maps a value back to its role.
 */
package com.ralrivel.blessonstu.modules.takecourse.dict;

import java.util.Arrays;
import java.util.List;

public enum TeacherRoleTypeEnum {
    /**
     * 老师枚举 1:教研 2:主讲 4:助教 8:导师
     */

    Teacher(1, "教研", 2),
    Lecturer(2, "主讲", 3),
    Assistant(4, "助教", 1),
    Proficient(8, "导师", 4);

    private int value;
    private String label;
    /**
     * Sort position that is independent of value: Assistant 1, Teacher 2, Lecturer 3, Proficient
     * 4.
     */
    private int order;

    TeacherRoleTypeEnum(int value, String label, int ordinalValue) {
        this.value = value;
        this.label = label;
        this.order = ordinalValue;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Matches exact values only, so 3 or any other unlisted number gives null.
     */
    public static TeacherRoleTypeEnum parse(int enumIndex) {
        TeacherRoleTypeEnum e = null;
        switch (enumIndex) {
            case 1:
                e = Teacher;
                break;
            case 2:
                e = Lecturer;
                break;
            case 4:
                e = Assistant;
                break;
            case 8:
                e = Proficient;
                break;
        }
        return e;
    }

    /**
     * Wraps a fresh values() array, so the list is fixed-size and in declaration order, not sorted
     * by getOrder.
     */
    public static List<TeacherRoleTypeEnum> getEnumValues() {
        return Arrays.asList(TeacherRoleTypeEnum.values());
    }
}
