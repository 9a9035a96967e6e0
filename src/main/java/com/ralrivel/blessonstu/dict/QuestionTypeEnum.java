/*
 * Question kinds, with single choice coded 1 and multiple choice coded 2, plus labels and a
 * code-to-constant switch.
 */
package com.ralrivel.blessonstu.dict;

import java.util.Arrays;
import java.util.List;

public enum QuestionTypeEnum {

    SingleSelect(1, "单选题"),
    MoreSelect(2, "多选题");

    private int value;
    private String label;

    QuestionTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }


    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }


    /**
     * Any code other than 1 or 2, including 0, gives null, so callers must check the result before
     * using it.
     */
    public static QuestionTypeEnum parse(int value) {
        QuestionTypeEnum qte;
        switch(value){
            case 1:
                qte = SingleSelect;
                break;
            case 2:
                qte = MoreSelect;
                break;
            default:
                qte = null;
                break;
        }
        return qte;
    }

    public static List<QuestionTypeEnum> getEnumValues() {
        return Arrays.asList(QuestionTypeEnum.values());
    }
}
