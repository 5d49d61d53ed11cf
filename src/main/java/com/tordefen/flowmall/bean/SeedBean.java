package com.tordefen.flowmall.bean;

/**
 * A seed the user can plant (getSeed): a farm shop product (id, productName, seedImage).
 */
public class SeedBean extends FarmShopBean {
}
