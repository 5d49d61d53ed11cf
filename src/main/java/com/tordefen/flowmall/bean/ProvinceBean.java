package com.tordefen.flowmall.bean;

/**
 * A province or city for the agent screens (listProvince, listCity); getCityByCode answers with
 * cityId and cityName.
 */
public class ProvinceBean {

    private String id;
    private String name;
    private String cityId;
    private String cityName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public String toString() {
        return name;
    }
}
