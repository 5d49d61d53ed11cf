package com.tordefen.flowmall.bean;

/**
 * A reissued VIP gift; the same row as VipBean.RowsDTO (image, name, num).
 */
public class VipRowsBean extends VipBean.RowsDTO {
}
