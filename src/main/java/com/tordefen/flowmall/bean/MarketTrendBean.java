/*
 * Carries a price snapshot and its history for one screen: current, yesterday's and stored prices,
 * weekly and monthly rates, a list of PsrBean trend points and a list of MarketBannerBean entries.
 * Every field is set and read through plain accessors, with no computation and no defaults.
 */
package com.tordefen.flowmall.bean;

import java.math.BigDecimal;
import java.util.List;

public class MarketTrendBean {

    /**
     * Price and rate values use BigDecimal so decimal amounts keep their exact digits; only
     * storagePriceCNY differs, held as a String, so callers must parse it before doing arithmetic.
     */
    private BigDecimal monthPriceTotalRate;
    private BigDecimal weekPriceTotalRate;
    private BigDecimal storagePriceUSDT;
    private String storagePriceCNY;
    private BigDecimal nowPrice;
    /**
     * No field is derived from another: rate is stored as given, not computed from nowPrice and
     * yesterdayPrice, so the three can disagree.
     */
    private BigDecimal rate;
    private BigDecimal yesterdayPrice;
    /**
     * Both lists start null and stay null unless set, so callers iterating them must check first.
     */
    private List<PsrBean> trends;
    private List<MarketBannerBean> marketBanners;

    public List<MarketBannerBean> getMarketBanners() {
        return marketBanners;
    }

    public BigDecimal getMonthPriceTotalRate() {
        return monthPriceTotalRate;
    }

    public void setMonthPriceTotalRate(BigDecimal monthPriceTotalRate) {
        this.monthPriceTotalRate = monthPriceTotalRate;
    }

    public BigDecimal getWeekPriceTotalRate() {
        return weekPriceTotalRate;
    }

    public void setWeekPriceTotalRate(BigDecimal weekPriceTotalRate) {
        this.weekPriceTotalRate = weekPriceTotalRate;
    }

    public void setMarketBanners(List<MarketBannerBean> marketBanners) {
        this.marketBanners = marketBanners;
    }

    public BigDecimal getStoragePriceUSDT() {
        return storagePriceUSDT;
    }

    public void setStoragePriceUSDT(BigDecimal storagePriceUSDT) {
        this.storagePriceUSDT = storagePriceUSDT;
    }

    public String getStoragePriceCNY() {
        return storagePriceCNY;
    }

    public void setStoragePriceCNY(String storagePriceCNY) {
        this.storagePriceCNY = storagePriceCNY;
    }

    public BigDecimal getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(BigDecimal nowPrice) {
        this.nowPrice = nowPrice;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getYesterdayPrice() {
        return yesterdayPrice;
    }

    public void setYesterdayPrice(BigDecimal yesterdayPrice) {
        this.yesterdayPrice = yesterdayPrice;
    }

    public List<PsrBean> getTrends() {
        return trends;
    }

    public void setTrends(List<PsrBean> trends) {
        this.trends = trends;
    }
}
