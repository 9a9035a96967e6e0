/*
 * One row of the rest-time picker: a TimeTypeEnum and whether it is selected. convertData builds
 * the rows from a list of types and the value saved by the user. Because the class is
 * Serializable, rows can be put into intents or bundles.
 */
package com.ralrivel.blessonstu.modules.mine.entity;

import com.ralrivel.blessonstu.modules.mine.dict.TimeTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineProtectEyeSettingsEntity implements Serializable{
    /**
     * 定时休息字典数据
     */
    private TimeTypeEnum timeTypeEnum;
    /**
     * 是否选中
     */
    private boolean checked;

    /**
     * The empty constructor leaves timeTypeEnum null, and the adapter's bind step reads it.
     */
    public MineProtectEyeSettingsEntity(){

    }

    public MineProtectEyeSettingsEntity(TimeTypeEnum timeTypeEnum, boolean checked) {
        this.timeTypeEnum = timeTypeEnum;
        this.checked = checked;
    }

    public TimeTypeEnum getTimeTypeEnum() {
        return timeTypeEnum;
    }

    public void setTimeTypeEnum(TimeTypeEnum timeTypeEnum) {
        this.timeTypeEnum = timeTypeEnum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Marks each type whose value equals value as checked. For example, types 10, 20 and 40 with
     * value 20 give the rows unchecked, checked, unchecked. A value that matches nothing, such as
     * 0, leaves all rows unchecked.
     */
    public static List<MineProtectEyeSettingsEntity> convertData(List<TimeTypeEnum> timeTypeEnumList, int value){
        List<MineProtectEyeSettingsEntity> dataList = new ArrayList<>();
        // A null or empty input gives a new empty list, never null.
        if (timeTypeEnumList == null || timeTypeEnumList.isEmpty()) {
            return dataList;
        }
        for (TimeTypeEnum typeEnum : timeTypeEnumList) {
            boolean checked = false;
            if (typeEnum.getValue() == value) {
                checked = true;
            }
            dataList.add(new MineProtectEyeSettingsEntity(typeEnum, checked));
        }
        return dataList;
    }
}
