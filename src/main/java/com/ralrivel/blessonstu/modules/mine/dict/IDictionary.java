package com.ralrivel.blessonstu.modules.mine.dict;

/**
 * A dictionary entry: a numeric value paired with a display label.
 */
public interface IDictionary {
    /**
     *  数字值
     * @return
     */
    int getValue();

    /**
     *  描述
     * @return
     */
    String getLabel();

}
