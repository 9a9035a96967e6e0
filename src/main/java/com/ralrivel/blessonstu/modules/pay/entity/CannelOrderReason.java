/*
 * Plain holder for one cancellation reason; only the checked flag is local UI state that never
 * travels with the data.
 */
package com.ralrivel.blessonstu.modules.pay.entity;

/**
 * 取消订单的原因：id随取消请求提交；checked只在选择原因的弹窗里使用，不来自服务器
 */
public class CannelOrderReason {

    private int id;
    private String name;
    /**
     * transient excludes the flag from Java serialization and from JSON mappers that skip
     * transient fields by default, so a freshly parsed reason starts unchecked.
     */
    private transient boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
