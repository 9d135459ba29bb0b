// Stand-in for Baidu's LocationClient (Baidu location SDK, location service not rebuilt): reports the device's last known location from Android's LocationManager.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context mContext;
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Looks the location up off the main thread (the geocoder may use the network) and reports it
     * once to the listeners on the main thread; province and city are null when unknown.
     */
    public void start() {
        new Thread(() -> {
            final BDLocation location = locate();
            mHandler.post(() -> {
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            });
        }).start();
    }

    /** Drops a report that has not been delivered yet. */
    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
    }

    private BDLocation locate() {
        Location last = null;
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (last == null || location.getTime() > last.getTime())) {
                        last = location;
                    }
                } catch (SecurityException e) {
                    // No location permission for this provider: it gives nothing.
                }
            }
        }
        if (last != null && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                        .getFromLocation(last.getLatitude(), last.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    return new BDLocation(addresses.get(0).getAdminArea(), addresses.get(0).getLocality());
                }
            } catch (IOException e) {
                // No geocoding service reachable: province and city stay unknown.
            }
        }
        return new BDLocation(null, null);
    }
}
