// Stand-in for Baidu's BDLocation (Baidu location SDK, not served): a reported location, with province and city when they are known.
package com.baidu.location;

public class BDLocation {

    private final String mProvince;
    private final String mCity;

    BDLocation(String province, String city) {
        mProvince = province;
        mCity = city;
    }

    /** The province, or null when unknown. */
    public String getProvince() {
        return mProvince;
    }

    /** The city, or null when unknown. */
    public String getCity() {
        return mCity;
    }
}
