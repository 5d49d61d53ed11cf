// Backend stand-in: one account of the in-memory server state; its non-transient fields go out as the app's UserBean JSON.
package com.tordefen.flowmall.stubserver;

import java.math.BigDecimal;

public class User {
    public String id;
    public String account;
    public String mobile;
    public String nickName;
    public String photo;
    public String invitecode;
    /** id of the user whose invite code was used at registration */
    public String inviteuser;
    public String belongingInvitecode;
    public String openId;
    public String token;
    public String createDate;
    public String updateDate;
    /** real-name status: 0 none, 1 passed */
    public int realStatus;
    public String realName;
    public String idNumber;
    public int activeStatus;
    public int payPwdStatus;
    /** VIP level: 0 none, 1 VIP, 2 SVIP */
    public Integer storageStatus = 0;
    public Integer memberDayNum = 0;
    public BigDecimal balanceAvl = BigDecimal.ZERO;
    public BigDecimal balanceFrozen = BigDecimal.ZERO;
    public BigDecimal newBalanceAvl = BigDecimal.ZERO;
    public BigDecimal newBalanceFrozen = BigDecimal.ZERO;
    public BigDecimal usdtBalanceAvl = BigDecimal.ZERO;
    public BigDecimal usdtBalanceFrozen = BigDecimal.ZERO;
    public BigDecimal mgBalanceAvl = BigDecimal.ZERO;
    public BigDecimal mgBalanceFrozen = BigDecimal.ZERO;
    public BigDecimal adsBalanceAvl = BigDecimal.ZERO;
    public BigDecimal adsBalanceFrozen = BigDecimal.ZERO;
    public BigDecimal ethBalanceAvl = BigDecimal.ZERO;
    public BigDecimal ethBalanceFrozen = BigDecimal.ZERO;
    public BigDecimal exBalanceAvl = BigDecimal.ZERO;
    public BigDecimal psrTotalAvl = BigDecimal.ZERO;

    public transient String password;
    public transient String payPassword;

    /** Brings the derived fields up to date before the user is sent. */
    public User view() {
        payPwdStatus = payPassword == null || payPassword.isEmpty() ? 0 : 1;
        return this;
    }
}
