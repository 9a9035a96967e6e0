/*
 * Two learn modes coded 1 and 2, each with a display label, plus a switch that maps a code back to
 * its constant.
 */
package com.ralrivel.blessonstu.dict;

import java.util.Arrays;
import java.util.List;

public enum  LearnModeEnum {
    FastAnswer(1, "抢答"),
    Ask(2, "提问");

    private int value;
    private String label;

    LearnModeEnum(int value, String label){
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
     * Codes other than 1 and 2 give null. Adding a constant also requires adding its own case
     * here.
     */
    public static LearnModeEnum parse(int value) {
        LearnModeEnum lme;
        switch(value) {
            case 1:
                lme = FastAnswer;
                break;
            case 2:
                lme = Ask;
                break;
            default:
                lme = null;
                break;

        }
        return lme;
    }

    public static List<LearnModeEnum> getEnumValues() {
        return Arrays.asList(LearnModeEnum.values());
    }
}
