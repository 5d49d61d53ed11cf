/*
 * Models a market order and, through bsiOrderEthDetailList, its deals as instances of the same
 * class, so one type serves both levels. Amounts and the price are strings that need parsing for
 * arithmetic. The flag fields are ints where 1 means yes, and an absent flag reads as 0, meaning
 * no.
 */
package com.tordefen.flowmall.bean;

import java.util.List;

/**
 * A PSR order of the storage market, or one deal of it (bsiOrderEthDetailList).
 * ifCny/ifUsdt/ifMg 1: payable that way; isFast 1: a fast sale; status 1: done.
 */
public class StorageMarketBean {

    private String id;
    private String nickName;
    private String photo;
    private String amount;
    private String amountAvl;
    private String ethPrice;
    private String createDate;
    private int status;
    /**
     * An absent isFast reads as 0, so the order is treated as not a fast sale unless the value 1
     * is present.
     */
    private int isFast;
    private int ifCny;
    private int ifUsdt;
    private int ifMg;
    /**
     * The deals share the enclosing order's type, so getAmount, getStatus and the other getters
     * behave the same on an order and on each of its deals. The list itself may be null.
     */
    private List<StorageMarketBean> bsiOrderEthDetailList;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountAvl() {
        return amountAvl;
    }

    public String getEthPrice() {
        return ethPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

    public int getIsFast() {
        return isFast;
    }

    public int getIfCny() {
        return ifCny;
    }

    public int getIfUsdt() {
        return ifUsdt;
    }

    public int getIfMg() {
        return ifMg;
    }

    public List<StorageMarketBean> getBsiOrderEthDetailList() {
        return bsiOrderEthDetailList;
    }
}
