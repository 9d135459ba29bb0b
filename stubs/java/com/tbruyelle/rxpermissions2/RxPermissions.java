// Stand-in for RxPermissions for RxJava 2 (com.tbruyelle.rxpermissions2, not served): checks runtime permissions and emits whether all are granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * On subscription, emits true when every permission is granted. Otherwise they are asked from the system
     * through the activity (so a later call can pass) and this call emits false.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, permissions, 42);
                    return false;
                }
            }
            return true;
        });
    }
}
