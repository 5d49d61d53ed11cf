// Backend stand-in: one flow record of a balance change; goes out as the app's CoinBillBean.
package com.tordefen.flowmall.stubserver;

public class Bill {
    public String id;
    public String amount;
    public int businessType;
    public String businessTypeDes;
    public String createDate;
    /** 1 in, 2 out */
    public int flowType;
    public String toAddress;
    /** whose balance, and which coin (User.COIN_FIELDS) */
    public transient String userId;
    public transient int coin;
}
