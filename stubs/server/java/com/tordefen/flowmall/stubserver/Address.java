// Backend stand-in: one delivery address of a user, sent as the app's AddressBean.
package com.tordefen.flowmall.stubserver;

public class Address {
    public String id;
    public String userName;
    public String mobile;
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String district;
    public String districtCode;
    public String addressInfo;
    /** 1: the user's default address */
    public int isDefault;
}
