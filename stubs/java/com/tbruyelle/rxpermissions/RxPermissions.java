// Stand-in for RxPermissions for RxJava 1 (com.tbruyelle.rxpermissions, not served): asks the system for the missing runtime permissions through a headless fragment and emits the user's answer once the system delivers it.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * On subscription, emits true when every permission is granted. Otherwise the missing ones are asked from
     * the system, and the answer is emitted when it comes: true only when the user granted them all.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            RequestFragment fragment = new RequestFragment();
            mActivity.getFragmentManager().beginTransaction().add(fragment, null).commit();
            mActivity.getFragmentManager().executePendingTransactions();
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            return fragment.answer;
        });
    }

    /** The headless fragment that the system's answer is delivered to. */
    public static class RequestFragment extends Fragment {

        private final AsyncSubject<Boolean> answer = AsyncSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            answer.onNext(granted);
            answer.onCompleted();
        }
    }
}
