package com.tordefen.addresslibrary.bean;

/**
 * One region (province, city or district) of the address picker; checked marks the chosen row.
 */
public class AddressBean {

    private String id;
    private String name;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
