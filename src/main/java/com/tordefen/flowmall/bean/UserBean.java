/*
 * Holds one user record as mutable fields, each with a getter and setter, and adds nothing beyond
 * what some getters do on the way out. Most getters return the stored value as is. Others replace
 * null with 0, an empty string or a zero BigDecimal; a few round a BigDecimal to two places with
 * HALF_UP; getAgentEndTime and getAgentTime pass the stored string to TimeUtils.timeYearMonthDay.
 * No getter writes back to its field, so a defaulted or rounded value is worked out again on every
 * call and the stored value stays as it was set. getBalanceAvl and getNewBalanceAvl need their
 * field set first.
 */
package com.tordefen.flowmall.bean;

import android.text.TextUtils;

import com.tordefen.flowmall.utils.TimeUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Implementing Serializable lets the whole bean be written with Java serialization. That only
 * works if every non-null field value is serializable, which holds for the String, BigDecimal and
 * boxed number fields but depends on what was put into the Object-typed fields.
 */
public class UserBean implements Serializable {

    private String id;
    private String nickName;
    private String photo;
    private String email;
    private String mobile;
    /**
     * Typed Object, like registerIp, realTime and subordinateParentTeamId. The bean stores and
     * returns whatever value it is given, with no conversion, so callers must check the runtime
     * type before casting, and serializing the bean needs that value to be serializable too.
     */
    private Object belongingInvitecode;
    private String inviteuser;
    private String invitecode;
    /**
     * Primitive int fields like this one read as 0 when never set, so 0 cannot be told apart from
     * a missing value; the Integer fields further down can be null instead.
     */
    private int realStatus;
    private String realName;
    private String idNumber;
    private int activeStatus;
    private Object registerIp;
    private String createDate;
    private String updateDate;
    private int delFlag;
    private Object realTime;
    private String combatTeamId;
    private Object subordinateParentTeamId;
    private int teamNum;
    private Integer isMerchant;
    private String token;
    private BigDecimal balanceAvl;
    private BigDecimal balanceFrozen;
    private String ethAddress;
    private BigDecimal ethBalanceAvl;
    private BigDecimal ethBalanceFrozen;
    private String imtokenAddress;
    private BigDecimal usdtBalanceAvl;
    private BigDecimal usdtBalanceFrozen;
    private String usdtAddress;
    private BigDecimal mgBalanceAvl;
    private BigDecimal mgBalanceFrozen;

    public String getStoreAgentArea() {
        return storeAgentArea;
    }

    public void setStoreAgentArea(String storeAgentArea) {
        this.storeAgentArea = storeAgentArea;
    }

    private String storeAgentArea;

    /**
     * Returned exactly as stored, with no null-to-empty mapping and no date formatting, unlike
     * getAgentEndTime below.
     */
    public String getStoreAgentEndTime() {
        return storeAgentEndTime;
    }

    public void setStoreAgentEndTime(String storeAgentEndTime) {
        this.storeAgentEndTime = storeAgentEndTime;
    }

    private String storeAgentEndTime;

    public int getIcbStatus() {
        return icbStatus;
    }

    public void setIcbStatus(int icbStatus) {
        this.icbStatus = icbStatus;
    }

    private int icbStatus;

    /**
     * Primitive, so a bean that never had this set returns 0 rather than null.
     */
    public int getAgentSurDay() {
        return agentSurDay;
    }

    public void setAgentSurDay(int agentSurDay) {
        this.agentSurDay = agentSurDay;
    }

    private int agentSurDay;

    public int getStoreAgentSurDay() {
        return storeAgentSurDay;
    }

    public void setStoreAgentSurDay(int storeAgentSurDay) {
        this.storeAgentSurDay = storeAgentSurDay;
    }

    private int storeAgentSurDay;
    private String mgWalletAddress;

    public String getMgWalletAddress() {
        return mgWalletAddress;
    }

    public void setMgWalletAddress(String mgWalletAddress) {
        this.mgWalletAddress = mgWalletAddress;
    }

    public String getStoreAgentTime() {
        return storeAgentTime;
    }

    public void setStoreAgentTime(String storeAgentTime) {
        this.storeAgentTime = storeAgentTime;
    }

    private String storeAgentTime;

    public String getStoreAgentInvitecode() {
        return storeAgentInvitecode;
    }

    public void setStoreAgentInvitecode(String storeAgentInvitecode) {
        this.storeAgentInvitecode = storeAgentInvitecode;
    }

    private String storeAgentInvitecode;
    private  String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getIsBdMerchant() {
        // Null is mapped to 0 and boxed, so a caller can unbox the result to int without a null
        // check; a stored 1 comes back as 1.
        return isBdMerchant==null?0:isBdMerchant;
    }

    public void setIsBdMerchant(Integer isBdMerchant) {
        this.isBdMerchant = isBdMerchant;
    }

    private Integer isBdMerchant;


    public BigDecimal getEthBalance() {
        return ethBalance;
    }

    public void setEthBalance(BigDecimal ethBalance) {
        this.ethBalance = ethBalance;
    }

    private BigDecimal ethBalance;

    private BigDecimal quickCashTransferAmount;

    public BigDecimal getQuickCashTransferAmount() {
        // A missing amount becomes a new BigDecimal with scale 6, which prints as 0.000000, while
        // the field itself stays null. A stored value is returned with its own scale, not padded
        // to six places: a stored 1.5 comes back as 1.5.
        return quickCashTransferAmount==null?new BigDecimal("0.000000"):quickCashTransferAmount;
    }

    public void setQuickCashTransferAmount(BigDecimal quickCashTransferAmount) {
        this.quickCashTransferAmount = quickCashTransferAmount;
    }

    private BigDecimal oldEthTransferableAmount;

    public BigDecimal getOldEthTransferableAmount() {
        // Same null rule as getQuickCashTransferAmount: a six-place zero when unset, otherwise the
        // stored value unchanged.
        return oldEthTransferableAmount==null?new BigDecimal("0.000000"):oldEthTransferableAmount;
    }

    public void setOldEthTransferableAmount(BigDecimal oldEthTransferableAmount) {
        this.oldEthTransferableAmount = oldEthTransferableAmount;
    }

    public BigDecimal getTotalRechargeCny() {
        // The zero default here has scale 2 and prints as 0.00, unlike the six-place zero used for
        // the transfer amounts above.
        return totalRechargeCny==null?new BigDecimal("0.00"):totalRechargeCny;
    }

    public void setTotalRechargeCny(BigDecimal totalRechargeCny) {
        this.totalRechargeCny = totalRechargeCny;
    }

    private BigDecimal totalRechargeCny;

    public Integer getAgent() {
        // Null becomes 0, the same mapping the other defaulted Integer flags use.
        return agent==null?0:agent;
    }

    public void setAgent(Integer agent) {
        this.agent = agent;
    }

    private BigDecimal adsBalanceAvl;
    private BigDecimal adsBalanceFrozen;
    private String adsAddress;
    private Integer agent;

    private String agentBeInvitecode;

    public String getAgentArea() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one comes
        // back as "", and a non-empty area is returned unchanged.
        return TextUtils.isEmpty(agentArea)?"":agentArea;
    }

    public void setAgentArea(String agentArea) {
        this.agentArea = agentArea;
    }

    private String agentEndTime;

    private String agentInvitecode;

    public String getAgentBeInvitecode() {
        return agentBeInvitecode;
    }

    public void setAgentBeInvitecode(String agentBeInvitecode) {
        this.agentBeInvitecode = agentBeInvitecode;
    }

    public String getAgentEndTime() {
        // A null or empty value returns "" without calling TimeUtils. Any other stored string goes
        // through TimeUtils.timeYearMonthDay and that result is returned, so this getter never
        // hands back the raw text, even though setAgentEndTime stores the raw text.
        return  (TextUtils.isEmpty(agentEndTime)? "":TimeUtils.timeYearMonthDay(agentEndTime));
    }

    public void setAgentEndTime(String agentEndTime) {
        this.agentEndTime = agentEndTime;
    }

    public String getAgentInvitecode() {
        return agentInvitecode;
    }

    public void setAgentInvitecode(String agentInvitecode) {
        this.agentInvitecode = agentInvitecode;
    }

    public String getAgentTime() {
        // Same rule as getAgentEndTime: null or empty gives "", and anything else is reformatted
        // by TimeUtils.timeYearMonthDay.
        return TextUtils.isEmpty(agentTime)?"":TimeUtils.timeYearMonthDay(agentTime);
    }

    public void setAgentTime(String agentTime) {
        this.agentTime = agentTime;
    }

    private String agentTime;

    private String agentArea;
    private String account;

    public String getAccount() {
        // Null or empty becomes "", so callers can use the result without a null check.
        return TextUtils.isEmpty(account)?"":account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    private int signInStatus;

    public int getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }

    //0是没开通，大于0开通
    private long passportDay;

    /**
     * Because passportDay is a primitive long, a bean that never had it set returns 0 here, which
     * the field's comment reads as not opened.
     */
    public long getPassportDay() {
        return passportDay;
    }

    public void setPassportDay(long passportDay) {
        this.passportDay = passportDay;
    }

    private BigDecimal psrTotalAvl;

    public BigDecimal getPsrTotalAvl() {
        // No default: returns null when never set, unlike getPassportBalance, which puts in a
        // zero.
        return psrTotalAvl;
    }

    public void setPsrTotalAvl(BigDecimal psrTotalAvl) {
        this.psrTotalAvl = psrTotalAvl;
    }

    private Integer acceptTimes;//授权成功次数
    private Integer acceptFailTimes;//授权失败次数
    private Integer isDataReport;//0:授权失败(红叉)，1：授权成功(绿叉)

    /**
     * Returns null when the count was never set, and unboxing that result to int throws
     * NullPointerException; getAcceptFailTimes and getIsDataReport behave the same way.
     */
    public Integer getAcceptTimes() {
        return acceptTimes;
    }

    public void setAcceptTimes(Integer acceptTimes) {
        this.acceptTimes = acceptTimes;
    }

    public Integer getAcceptFailTimes() {
        return acceptFailTimes;
    }

    public void setAcceptFailTimes(Integer acceptFailTimes) {
        this.acceptFailTimes = acceptFailTimes;
    }

    public Integer getIsDataReport() {
        return isDataReport;
    }

    public void setIsDataReport(Integer isDataReport) {
        this.isDataReport = isDataReport;
    }

    public String getAcceptorTime() {
        return acceptorTime;
    }

    public void setAcceptorTime(String acceptorTime) {
        this.acceptorTime = acceptorTime;
    }

    private String acceptorTime;

    public Integer getIsAcceptor() {
        // No null-to-0 mapping here, unlike getIsMerchant or getIsPassport, so callers comparing
        // with an int must handle null first.
        return isAcceptor;
    }

    public void setIsAcceptor(Integer isAcceptor) {
        this.isAcceptor = isAcceptor;
    }

    private Integer isAcceptor;

    public BigDecimal getExBalanceTotal() {
        return exBalanceTotal;
    }

    public void setExBalanceTotal(BigDecimal exBalanceTotal) {
        this.exBalanceTotal = exBalanceTotal;
    }

    public String getExAddress() {
        return exAddress;
    }

    public void setExAddress(String exAddress) {
        this.exAddress = exAddress;
    }

    public BigDecimal getExBalanceAvl() {
        // Only the available part of the ex balance gets a zero default (scale 6).
        // getExBalanceTotal and getExBalanceFrozen return null when unset.
        return exBalanceAvl==null?new BigDecimal("0.000000"):exBalanceAvl;
    }

    public void setExBalanceAvl(BigDecimal exBalanceAvl) {
        this.exBalanceAvl = exBalanceAvl;
    }

    public BigDecimal getExBalanceFrozen() {
        return exBalanceFrozen;
    }

    public void setExBalanceFrozen(BigDecimal exBalanceFrozen) {
        this.exBalanceFrozen = exBalanceFrozen;
    }

    private BigDecimal exBalanceTotal;
    private String exAddress;
    private BigDecimal exBalanceAvl;
    private BigDecimal exBalanceFrozen;

    public Integer getSwCount() {
        // Null becomes 0, so an unset count reads as zero.
        return swCount==null?0:swCount;
    }

    public void setSwCount(Integer swCount) {
        this.swCount = swCount;
    }

    private Integer swCount;


    public BigDecimal getPassportBalance() {
        // Null gives a two-place zero. Otherwise the stored value is rounded to two places, half
        // up, so 3.145 returns 3.15 and 3.1 returns 3.10; the field keeps its full precision.
        return passportBalance==null?new BigDecimal("0.00"):passportBalance.setScale(2, RoundingMode.HALF_UP);
    }

    public void setPassportBalance(BigDecimal passportBalance) {
        this.passportBalance = passportBalance;
    }

    private BigDecimal passportBalance;

    public String getPassportEndTime() {
        return passportEndTime;
    }

    public void setPassportEndTime(String passportEndTime) {
        this.passportEndTime = passportEndTime;
    }

    private String passportEndTime;

    public Integer getIsPassport() {
        // Null becomes 0, so an unset passport flag reads the same as an explicit 0.
        return isPassport==null?0:isPassport;
    }

    public void setIsPassport(Integer isPassport) {
        this.isPassport = isPassport;
    }

    private Integer isPassport;

    public Integer getIsExamineQuota() {
        // Returned as stored, null included; no default is applied to this flag.
        return isExamineQuota;
    }

    public void setIsExamineQuota(Integer isExamineQuota) {
        this.isExamineQuota = isExamineQuota;
    }

    private Integer isExamineQuota;


    public Integer getIsPurchaseActivation() {
        // Null becomes 0, so an unset activation flag reads as 0.
        return isPurchaseActivation==null?0:isPurchaseActivation;
    }

    public void setIsPurchaseActivation(Integer isPurchaseActivation) {
        this.isPurchaseActivation = isPurchaseActivation;
    }

    private Integer isPurchaseActivation;

    public BigDecimal getEthBalanceTotal() {
        return ethBalanceTotal;
    }

    public void setEthBalanceTotal(BigDecimal ethBalanceTotal) {
        this.ethBalanceTotal = ethBalanceTotal;
    }

    //ETH总额
    private BigDecimal ethBalanceTotal;
    public int getPayPwdStatus() {
        return payPwdStatus;
    }

    public void setPayPwdStatus(int payPwdStatus) {
        this.payPwdStatus = payPwdStatus;
    }

    private int payPwdStatus;
    public String getId() {
        // A null id and an empty id both come back as "", so the result can be compared or joined
        // to other strings without a null check; the id field itself is not changed.
        return TextUtils.isEmpty(id)?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getBelongingInvitecode() {
        return belongingInvitecode;
    }

    public void setBelongingInvitecode(Object belongingInvitecode) {
        this.belongingInvitecode = belongingInvitecode;
    }

    public String getInviteuser() {
        return inviteuser;
    }

    public void setInviteuser(String inviteuser) {
        this.inviteuser = inviteuser;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public int getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(int realStatus) {
        this.realStatus = realStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public Object getRegisterIp() {
        return registerIp;
    }

    public void setRegisterIp(Object registerIp) {
        this.registerIp = registerIp;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public Object getRealTime() {
        return realTime;
    }

    public void setRealTime(Object realTime) {
        this.realTime = realTime;
    }

    public String getCombatTeamId() {
        return combatTeamId;
    }

    public void setCombatTeamId(String combatTeamId) {
        this.combatTeamId = combatTeamId;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

    public Integer getIsMerchant() {
        // Null becomes 0, matching getIsBdMerchant.
        return isMerchant==null?0:isMerchant;
    }

    public void setIsMerchant(Integer isMerchant) {
        this.isMerchant = isMerchant;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Object getSubordinateParentTeamId() {
        return subordinateParentTeamId;
    }

    public void setSubordinateParentTeamId(Object subordinateParentTeamId) {
        this.subordinateParentTeamId = subordinateParentTeamId;
    }

    public BigDecimal getBalanceAvl() {
        // Rounds to two places with HALF_UP on every call: a stored 10.005 returns 10.01 and
        // 10.004 returns 10.00, while the field keeps its original scale. balanceAvl must have
        // been set first, because calling setScale on a null field throws NullPointerException and
        // there is no zero default here.
        return balanceAvl.setScale(2, RoundingMode.HALF_UP);
    }

    public void setBalanceAvl(BigDecimal balanceAvl) {
        this.balanceAvl = balanceAvl;
    }

    public BigDecimal getBalanceFrozen() {
        // Unlike getBalanceAvl, the frozen amount is returned unrounded and may be null.
        return balanceFrozen;
    }

    public void setBalanceFrozen(BigDecimal balanceFrozen) {
        this.balanceFrozen = balanceFrozen;
    }

    public BigDecimal getNewBalanceAvl() {
        // Same rounding and the same non-null rule as getBalanceAvl, applied to newBalanceAvl: a
        // stored 7.125 returns 7.13.
        return newBalanceAvl.setScale(2, RoundingMode.HALF_UP);
    }

    public void setNewBalanceAvl(BigDecimal newBalanceAvl) {
        this.newBalanceAvl = newBalanceAvl;
    }

    public BigDecimal getNewBalanceFrozen() {
        return newBalanceFrozen;
    }

    public void setNewBalanceFrozen(BigDecimal newBalanceFrozen) {
        this.newBalanceFrozen = newBalanceFrozen;
    }

    //NewQuota
    private BigDecimal newBalanceAvl;    //主账户授权额度
    private BigDecimal newBalanceFrozen; //尾款

    public String getEthAddress() {
        return ethAddress;
    }

    public void setEthAddress(String ethAddress) {
        this.ethAddress = ethAddress;
    }

    public BigDecimal getEthBalanceAvl() {
        return ethBalanceAvl;
    }

    public void setEthBalanceAvl(BigDecimal ethBalanceAvl) {
        this.ethBalanceAvl = ethBalanceAvl;
    }

    public BigDecimal getEthBalanceFrozen() {
        return ethBalanceFrozen;
    }

    public void setEthBalanceFrozen(BigDecimal ethBalanceFrozen) {
        this.ethBalanceFrozen = ethBalanceFrozen;
    }

    public String getImtokenAddress() {
        return imtokenAddress;
    }

    public void setImtokenAddress(String imtokenAddress) {
        this.imtokenAddress = imtokenAddress;
    }

    public BigDecimal getUsdtBalanceAvl() {
        return usdtBalanceAvl;
    }

    public void setUsdtBalanceAvl(BigDecimal usdtBalanceAvl) {
        this.usdtBalanceAvl = usdtBalanceAvl;
    }

    public BigDecimal getUsdtBalanceFrozen() {
        return usdtBalanceFrozen;
    }

    public void setUsdtBalanceFrozen(BigDecimal usdtBalanceFrozen) {
        this.usdtBalanceFrozen = usdtBalanceFrozen;
    }

    public String getUsdtAddress() {
        return usdtAddress;
    }

    public void setUsdtAddress(String usdtAddress) {
        this.usdtAddress = usdtAddress;
    }

    public BigDecimal getMgBalanceAvl() {
        return mgBalanceAvl;
    }

    public void setMgBalanceAvl(BigDecimal mgBalanceAvl) {
        this.mgBalanceAvl = mgBalanceAvl;
    }

    public BigDecimal getMgBalanceFrozen() {
        return mgBalanceFrozen;
    }

    public void setMgBalanceFrozen(BigDecimal mgBalanceFrozen) {
        this.mgBalanceFrozen = mgBalanceFrozen;
    }

    public String getMgAddress() {
        return mgAddress;
    }

    public void setMgAddress(String mgAddress) {
        this.mgAddress = mgAddress;
    }

    public Object getAdsBalanceAvl() {
        // The field is a BigDecimal and the setter accepts only a BigDecimal, but this getter is
        // typed Object, so callers must cast to BigDecimal before doing arithmetic. It returns
        // null when unset, and getAdsBalanceFrozen follows the same pattern.
        return adsBalanceAvl;
    }

    public void setAdsBalanceAvl(BigDecimal adsBalanceAvl) {
        this.adsBalanceAvl = adsBalanceAvl;
    }

    public Object getAdsBalanceFrozen() {
        return adsBalanceFrozen;
    }

    public void setAdsBalanceFrozen(BigDecimal adsBalanceFrozen) {
        this.adsBalanceFrozen = adsBalanceFrozen;
    }

    public String getAdsAddress() {
        return adsAddress;
    }

    public void setAdsAddress(String adsAddress) {
        this.adsAddress = adsAddress;
    }

    private String mgAddress;
    private Integer storageStatus;//仓储商户标志 0非，1是

    public Integer getStorageStatus() {
        // Null becomes 0, which the field's comment reads as not a storage merchant.
        return storageStatus==null?0:storageStatus;
    }

    public void setStorageStatus(Integer storageStatus) {
        this.storageStatus = storageStatus;
    }

    private Integer memberDayNum;//vip会员剩余天数

    public Integer getMemberDayNum() {
        // An unset day count reads as 0 rather than null.
        return memberDayNum==null?0:memberDayNum;
    }

    public void setMemberDayNum(Integer memberDayNum) {
        this.memberDayNum = memberDayNum;
    }

    private String firstInvitationCode;//一级邀请码
    public String getFirstInvitationCode() {
        return firstInvitationCode;
    }

    public void setFirstInvitationCode(String firstInvitationCode) {
        this.firstInvitationCode = firstInvitationCode;
    }

    private String svipUserId;

    public String getSvipUserId() {
        return svipUserId;
    }

    public void setSvipUserId(String svipUserId) {
        this.svipUserId = svipUserId;
    }

    private int balanceStatus;

    /**
     * Primitive, so a bean that never had this set reports 0.
     */
    public int getBalanceStatus() {
        return balanceStatus;
    }

    public void setBalanceStatus(int balanceStatus) {
        this.balanceStatus = balanceStatus;
    }
}
