/*
 * Receives Baidu location fixes and only logs the province followed directly by the city under the
 * tag "location"; hot-spot connection messages are ignored.
 */
package com.seltetix.liaoqu.ui.main.location;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class MyLocationListener implements BDLocationListener {

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        Log.d("location",bdLocation.getProvince() + bdLocation.getCity());
    }

    @Override
    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {

    }
}
