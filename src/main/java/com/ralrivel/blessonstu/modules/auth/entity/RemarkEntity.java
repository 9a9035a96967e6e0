/*
 * Holds a remark's id and name plus a checked flag that starts false; each instance toggles on its
 * own, so any limit on how many are checked is kept by the caller.
 */
package com.ralrivel.blessonstu.modules.auth.entity;

/**
 * 用户备注（兴趣标签）。checked 只在本地记录选中状态，提交时上传选中的 id。
 */
public class RemarkEntity {

    private String id;

    private String name;

    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
