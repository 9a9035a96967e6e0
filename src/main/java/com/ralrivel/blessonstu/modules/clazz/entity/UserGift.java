/*
 * Plain data holder for a gift: an integer type code, a text label for that type and a name, each
 * read and written through its own getter and setter.
 */
package com.ralrivel.blessonstu.modules.clazz.entity;

public class UserGift {
    private int giftType;
    private String giftTypeLabel;
    private String name;

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getGiftTypeLabel() {
        return giftTypeLabel;
    }

    public void setGiftTypeLabel(String giftTypeLabel) {
        this.giftTypeLabel = giftTypeLabel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
