/*
 * Holds two storage prices, one a BigDecimal and one a String, and a list of nested
 * amount-and-price entries. Only the amount getter of those entries does any work.
 */
package com.tordefen.flowmall.bean;

import java.math.BigDecimal;
import java.util.List;

public class FirstEightBean {

    private BigDecimal storagePriceUSDT;
    private String storagePriceCNY;
    private List<First8ListBean> first8List;

    public String getStoragePriceCNY() {
        return storagePriceCNY;
    }

    public void setStoragePriceCNY(String storagePriceCNY) {
        this.storagePriceCNY = storagePriceCNY;
    }

    public BigDecimal getStoragePriceUSDT() {
        return storagePriceUSDT;
    }

    public void setStoragePriceUSDT(BigDecimal storagePriceUSDT) {
        this.storagePriceUSDT = storagePriceUSDT;
    }

    public List<First8ListBean> getFirst8List() {
        return first8List;
    }

    public void setFirst8List(List<First8ListBean> first8List) {
        this.first8List = first8List;
    }

    /**
     * Declared as a static nested class, so entries can be created without an outer
     * FirstEightBean.
     */
    public static class First8ListBean {
        private BigDecimal amount;
        private BigDecimal price;

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getAmount() {
            // Rounds to two places half up on each read: a stored 1.005 reads 1.01 and 2.344 reads
            // 2.34. The stored field keeps full precision, and a null amount throws
            // NullPointerException here.
            return amount.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }
    }
}
