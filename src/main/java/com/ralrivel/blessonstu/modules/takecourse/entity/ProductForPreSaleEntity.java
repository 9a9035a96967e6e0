/*
 * Holds a product's sale data, with one getter and setter per field and no logic. A missing string
 * reads null and a missing number reads 0.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

/**
 * 定金预付产品: the sale data of a product on its detail screen. The int flags are 1 for yes, and
 * read 0 when the server leaves them out.
 */
public class ProductForPreSaleEntity {

    private String name;
    private String absImagePath;
    private String videoPath;
    private String absVideoUrl;
    /**
     * An int count that reads 0 both when the server sends 0 and when it leaves the field out, so
     * a 0 here cannot tell the two apart.
     */
    private int hasBuyNum;
    /**
     * Both prices are held as double, so sums or differences can show binary rounding, for example
     * 0.1 + 0.2 giving 0.30000000000000004. Format them before display.
     */
    private double price;
    private double realPrice;
    private int isHasTextbook;
    /**
     * Tests against these flags compare with 1. Any other value, including the default 0, counts
     * as no.
     */
    private int isOemCard;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbsImagePath() {
        return absImagePath;
    }

    public void setAbsImagePath(String absImagePath) {
        this.absImagePath = absImagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getAbsVideoUrl() {
        return absVideoUrl;
    }

    public void setAbsVideoUrl(String absVideoUrl) {
        this.absVideoUrl = absVideoUrl;
    }

    public int getHasBuyNum() {
        return hasBuyNum;
    }

    public void setHasBuyNum(int hasBuyNum) {
        this.hasBuyNum = hasBuyNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public int getIsHasTextbook() {
        return isHasTextbook;
    }

    public void setIsHasTextbook(int isHasTextbook) {
        this.isHasTextbook = isHasTextbook;
    }

    public int getIsOemCard() {
        return isOemCard;
    }

    public void setIsOemCard(int isOemCard) {
        this.isOemCard = isOemCard;
    }
}
