// Stand-in for Baidu's BDLocation (Baidu location SDK, not served): a reported location, with province and city when they are known, and its result type.
package com.baidu.location;

public class BDLocation {

    /** getLocType() of a location found through the network. */
    public static final int TypeNetWorkLocation = 161;
    /** getLocType() when no location could be found. */
    public static final int TypeCriteriaException = 62;

    private final String mProvince;
    private final String mCity;

    BDLocation(String province, String city) {
        mProvince = province;
        mCity = city;
    }

    /** TypeNetWorkLocation when the province is known, else TypeCriteriaException. */
    public int getLocType() {
        return mProvince == null ? TypeCriteriaException : TypeNetWorkLocation;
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
