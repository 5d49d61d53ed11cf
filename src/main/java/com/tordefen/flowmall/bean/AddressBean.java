/*
 * Holds one delivery address as the API returns it: contact, region names with their codes, the
 * street line and the default mark. Apart from deserialization it is read-only here.
 */
package com.tordefen.flowmall.bean;

import java.io.Serializable;

/**
 * A delivery address of the user; passed between screens as a Serializable extra ("add").
 */
public class AddressBean implements Serializable {

    private String id;
    private String userName;
    private String mobile;
    private String province;
    /**
     * Each region level carries its name next to its code.
     */
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    private String addressInfo;
    /**
     * 1 marks the default address.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    /**
     * Any value other than 1 counts as not default; an absent field reads 0.
     */
    public int getIsDefault() {
        return isDefault;
    }
}
