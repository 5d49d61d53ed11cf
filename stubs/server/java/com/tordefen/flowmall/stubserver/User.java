// Backend stand-in: one account of the in-memory server state; its non-transient fields go out as the app's UserBean JSON.
package com.tordefen.flowmall.stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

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
    /** real-name status: 0 none, 1 passed, 2 under review */
    public int realStatus;
    public String realName;
    public String idNumber;
    public int activeStatus;
    public int payPwdStatus;
    /** 1 once an inviter is bound (inviteuser) */
    public int icbStatus;
    /** VIP level: 0 none, 1 VIP, 2 SVIP */
    public Integer storageStatus = 0;
    public Integer memberDayNum = 0;
    /** the data report row of the Mine tab: 1 shown */
    public Integer isDataReport = 0;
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
    public BigDecimal exBalanceFrozen = BigDecimal.ZERO;
    /** the available PSR (ethBalanceAvl), sent for the transfer screen */
    public BigDecimal psrTotalAvl = BigDecimal.ZERO;
    /** consignment MG quotas of an agent (coin 8) and of a member (coin 9), a member's benefit PSR (coin 10) */
    public BigDecimal saleMgBalanceAvl = BigDecimal.ZERO;
    public BigDecimal saleMgBalanceFrozen = BigDecimal.ZERO;
    public BigDecimal vipSaleMgBalanceAvl = BigDecimal.ZERO;
    public BigDecimal vipSaleMgBalanceFrozen = BigDecimal.ZERO;
    public BigDecimal interestBalanceAvl = BigDecimal.ZERO;
    public BigDecimal interestBalanceFrozen = BigDecimal.ZERO;
    /** 1: a quota purchase is held (EduFragment refuses another) */
    public int isExamineQuota;
    /** the MG wallet (金掌柜) address that PSR and MG withdrawals go to */
    public String mgWalletAddress;
    /** business district: 0 none, 1 merchant (merchantId), 2 entry application under review */
    public int isBdMerchant;
    public String merchantId;
    /** my chain (PSR) address, and the addresses bound for USDT, MG and ADS (bindImtoken) */
    public String ethAddress;
    public String usdtAddress;
    public String mgAddress;
    public String adsAddress;
    /** sent as the available and the whole PSR */
    public BigDecimal ethBalance;
    public BigDecimal ethBalanceTotal;
    /** acceptor (承兑商): 0 none, 1 its term runs until acceptorTime, 2 the term is over */
    public Integer isAcceptor = 0;
    public String acceptorTime;
    /** TZB (通证宝): 1 open, with the days it has left */
    public Integer isPassport = 0;
    public long passportDay;
    /** agent roles: 0 none, 1 city, 2 store, 3 both; each role's area, end date, days left and invite code (a city agent's is the city's agent code) */
    public Integer agent = 0;
    public String agentArea;
    public String agentTime;
    public int agentSurDay;
    public String agentInvitecode;
    /** the city agent code a store agent applied with */
    public String agentBeInvitecode;
    public String storeAgentArea;
    public String storeAgentTime;
    public int storeAgentSurDay;
    public String storeAgentInvitecode;
    /** a store agent's own store: 0 none, 2 applied (openShop) */
    public Integer isMerchant = 0;
    transient String agentCityId;
    /** made by registration (not a seed account) */
    transient boolean registered;

    public transient String password;
    public transient String payPassword;
    /** delivery addresses, at most one of them the default */
    public transient List<Address> addresses = new ArrayList<>();

    /** Balance fields by the coin types of the bills (BillActivity, MyWalletDetailActivity): 1 USDT, 2 MG, 3 ADS, 4 quota, 5 PSR, 6 balance, 7 exchange PSR; 8, 9, 10 above. */
    static final String[] COIN_FIELDS = {null, "usdtBalance", "mgBalance", "adsBalance", "balance", "ethBalance", "newBalance", "exBalance",
            "saleMgBalance", "vipSaleMgBalance", "interestBalance"};

    /** The available (or frozen) amount of the coin. */
    public BigDecimal balance(int coin, boolean frozen) {
        try {
            return (BigDecimal) User.class.getField(COIN_FIELDS[coin] + (frozen ? "Frozen" : "Avl")).get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("coin " + coin, e);
        }
    }

    void setBalance(int coin, boolean frozen, BigDecimal value) {
        try {
            User.class.getField(COIN_FIELDS[coin] + (frozen ? "Frozen" : "Avl")).set(this, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("coin " + coin, e);
        }
    }

    /** Brings the derived fields up to date before the user is sent. */
    public User view() {
        payPwdStatus = payPassword == null || payPassword.isEmpty() ? 0 : 1;
        icbStatus = inviteuser == null ? 0 : 1;
        ethBalance = ethBalanceAvl;
        psrTotalAvl = ethBalanceAvl;
        ethBalanceTotal = ethBalanceAvl.add(ethBalanceFrozen);
        if (ethAddress == null) ethAddress = "0x" + (UUID.randomUUID() + "" + UUID.randomUUID()).replace("-", "").substring(0, 40);
        if (isAcceptor == 1 && acceptorTime.compareTo(State.now()) <= 0) isAcceptor = 2;
        agentSurDay = Agency.daysLeft(agentTime);
        storeAgentSurDay = Agency.daysLeft(storeAgentTime);
        return this;
    }
}
