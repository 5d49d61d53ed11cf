package com.tordefen.flowmall.bean;

import java.io.Serializable;

/**
 * One third-party application: name, logo, entry URL, description, banner image URL and the two
 * agreement URLs. Also kept as JSON in the recently used list.
 */
public class ApplicationHomeItemBean implements Serializable {

    private String id;
    private String acnName;
    private String acnLogo;
    private String acnUrl;
    private String remark;
    private String url;
    private String userAgreement;
    private String privacyAgreement;

    public String getId() {
        return id;
    }

    public String getAcnName() {
        return acnName;
    }

    public String getAcnLogo() {
        return acnLogo;
    }

    public String getAcnUrl() {
        return acnUrl;
    }

    public void setAcnUrl(String acnUrl) {
        this.acnUrl = acnUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }
}
