package com.tordefen.flowmall.bean;

/**
 * A banner: its image, and for quota banners the type (1 or 2) and the activation terms.
 */
public class MarketBannerBean {

    private String image;
    private int type;
    private String activationCondition;
    private String activationBonuses;
    private String bonusesCondition;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public String getActivationCondition() {
        return activationCondition;
    }

    public String getActivationBonuses() {
        return activationBonuses;
    }

    public String getBonusesCondition() {
        return bonusesCondition;
    }
}
