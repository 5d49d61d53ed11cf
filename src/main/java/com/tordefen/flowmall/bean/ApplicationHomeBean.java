/*
 * Groups applications under a category title for the application home; its setters let a category
 * be built locally as well as parsed.
 */
package com.tordefen.flowmall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One category of applications (applicationHome): its title and its apps.
 */
public class ApplicationHomeBean implements Serializable {

    private String type;
    /**
     * The items are Serializable too, so the whole category can be put in an Intent.
     */
    private List<ApplicationHomeItemBean> rows;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ApplicationHomeItemBean> getRows() {
        return rows;
    }

    public void setRows(List<ApplicationHomeItemBean> rows) {
        this.rows = rows;
    }
}
