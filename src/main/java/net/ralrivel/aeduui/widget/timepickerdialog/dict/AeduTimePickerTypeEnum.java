/*
 * Defines the picker's two modes, date and hour-minute, each holding an integer code; parse turns
 * a code back into its constant.
 */
package net.ralrivel.aeduui.widget.timepickerdialog.dict;

/**
 * 时间选择控件
 *   类型选择
 */
public enum AeduTimePickerTypeEnum {
    /**年月日*/
    YYMMDD(0),
    /** 小时分钟*/
    HHMIN(1);

    private int value;

    AeduTimePickerTypeEnum(int value){
        this.value = value;
    }

    public int getValue(){
        return this.value;
    }

    /**
     * Returns null for any code other than 0 or 1, so callers must handle a null result.
     */
    public static AeduTimePickerTypeEnum parse(int typeVal){
        AeduTimePickerTypeEnum typeEnum = null;
        switch (typeVal){
            case 0:
                typeEnum = YYMMDD;
                break;
            case 1:
                typeEnum = HHMIN;
                break;
        }
        return typeEnum;
    }
}
