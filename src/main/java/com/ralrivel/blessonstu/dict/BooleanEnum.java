/*
 * Two-valued flag coded 1 for true and 2 for false, with a switch-based lookup from code to
 * constant.
 */
package com.ralrivel.blessonstu.dict;

import java.util.Arrays;
import java.util.List;

public enum  BooleanEnum {

    True(1, "true"),
    False(2, "false");


    private int value;
    private String label;

    BooleanEnum(int value, String label){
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
     * Only 1 and 2 are recognized. Passing 0 does not give False; it returns null, as does any
     * other code.
     */
    public static BooleanEnum parse(int value) {
        BooleanEnum be;
        switch(value) {
            case 1:
                be = True;
                break;
            case 2:
                be = False;
                break;
            default:
                be = null;
                break;

        }
        return be;
    }


    public static List<BooleanEnum> getEnumValues() {
        return Arrays.asList(BooleanEnum.values());
    }

}
