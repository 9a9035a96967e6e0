package com.ralrivel.blessonstu.modules.mine.widget;

/**
 * Implemented by the owner of CodeInputLayout. codeChangeListener fires on every edit, including
 * resets to "".
 */
public interface IInputCodeListenner{
    /**
     * 确认按钮
     */
    void clickSure();

    /**
     * 输入框数据
     * @param code 输入框内容
     */
    void codeChangeListener(String code);
    /**
     * x按钮关闭dialog
     */
    void dimissView();
}
