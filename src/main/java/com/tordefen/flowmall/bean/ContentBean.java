package com.tordefen.flowmall.bean;

import java.util.List;

/**
 * A group of VIP gifts: its title and the gifts.
 */
public class ContentBean {

    private String type;
    private List<VipBean.RowsDTO> rows;

    public String getType() {
        return type;
    }

    public List<VipBean.RowsDTO> getRows() {
        return rows;
    }
}
