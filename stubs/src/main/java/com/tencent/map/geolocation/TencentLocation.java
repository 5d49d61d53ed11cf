// Stand-in for Tencent location's TencentLocation (a device, not rebuilt): one location report.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    /** No fix: there is no location device here. */
    int ERROR_UNKNOWN = 404;

    String getCity();

    String getDistrict();
}
