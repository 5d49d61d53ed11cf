/*
 * Mutable data holder for a shared goods item. It keeps text identifiers, two prices and integer
 * flags behind getter and setter pairs, with no logic beyond storing and returning each value.
 */
package com.tordefen.flowmall.base;

public class ShareTextBean {

    private String nickName;
    private String goodsId;
    private String goodsTitle;
    private String goodsImage;
    private int paymentType;
    /**
     * Both prices are stored as double but their setters take int, so values set here are whole
     * numbers widened to double.
     */
    private double price;
    private double pricing;
    private String groupId;
    private int isRebate;
    private int goodsType;
    private String photo;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * Example: setPrice(19) stores 19, and getPrice then returns 19.0.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    /**
     * Like setPrice, this widens the int argument, so setPricing(25) reads back as 25.0.
     */
    public void setPricing(int pricing) {
        this.pricing = pricing;
    }

    public double getPricing() {
        return pricing;
    }

    public void setIsRebate(int isRebate) {
        this.isRebate = isRebate;
    }

    public int getIsRebate() {
        return isRebate;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsType() {
        return goodsType;
    }
}
