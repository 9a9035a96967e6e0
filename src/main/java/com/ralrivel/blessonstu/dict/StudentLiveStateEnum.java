/*
 * Live states coded 0 to 7, each with a display label; parse maps a code back to its state through
 * a switch.
 */
package com.ralrivel.blessonstu.dict;

import java.util.Arrays;
import java.util.List;

public enum StudentLiveStateEnum {
    Original(0, "初始状态"),
    CountDown(1, "未开始"),
    Resting(2, "休息中"),
    Qianging(3, "抢答中"),
    Answering(4, "答题中"),
    ViewAnswer(5, "查看答题情况中"),
    ViewResult(6, "查看答案中"),
    Signing(7,"签到中");

    private int value;
    private String label;

    StudentLiveStateEnum(int value, String label){
        this.value = value;
        this.label = label;
    }

    /**
     * Each code from 0 to 7 has its own case, so parse(3) gives Qianging while parse(8) or
     * parse(-1) gives null. A new constant stays unreachable here until a case is added for it.
     */
    public static StudentLiveStateEnum parse(int value) {
        StudentLiveStateEnum slse;
        switch(value){
            case 0:
                slse = Original;
                break;
            case 1:
                slse = CountDown;
                break;
            case  2:
                slse = Resting;
                break;
            case 3:
                slse = Qianging;
                break;
            case 4:
                slse = Answering;
                break;
            case 5:
                slse = ViewAnswer;
                break;
            case 6:
                slse = ViewResult;
                break;
            case 7:
                slse = Signing;
                break;
            default:
                slse = null;
                break;
        }
        return slse;
    }

    public static List<StudentLiveStateEnum> getEnumValues() {
        return Arrays.asList(StudentLiveStateEnum.values());
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
