package com.tordefen.flowmall.bean;

/**
 * A point of the PSR price trend (MarketTrendBean.trends): the same point as PsrListBean.
 */
public class PsrBean extends PsrListBean {
}
