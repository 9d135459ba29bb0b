// Stand-in for Baidu's BDLocationListener (Baidu location SDK, not served): receives the locations a LocationClient reports.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
