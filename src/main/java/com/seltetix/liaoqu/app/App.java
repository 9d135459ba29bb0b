/*
 * Application entry point. At process start it stores itself as the global instance, records the
 * screen size, logs back in to the NIM service when the isLogged flag is stored, creates the
 * location client and opens AVChatActivity for each incoming audio or video call. The Dagger app
 * component is built last, so getAppComponent() returns null until onCreate() has finished.
 */
package com.seltetix.liaoqu.app;

import android.app.Application;
import android.util.DisplayMetrics;

import com.baidu.location.LocationClient;
import com.seltetix.liaoqu.di.component.AppComponent;
import com.seltetix.liaoqu.di.component.DaggerAppComponent;
import com.seltetix.liaoqu.di.module.AppModule;
import com.seltetix.liaoqu.model.cache.NimCache;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.seltetix.liaoqu.ui.im.activity.AVChatActivity;
import com.seltetix.liaoqu.ui.main.location.MyLocationListener;

public class App extends Application {

    private static App instance;

    private static AppComponent appComponent;

    /**
     * Full display size in pixels, read once in onCreate(); -1 means it has not been read yet.
     */
    public static int SCREEN_WIDTH = -1;
    public static int SCREEN_HEIGHT = -1;

    public LocationClient locationClient;

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NimCache.setContext(this);
        getScreenSize();
        // Relogin reuses the account and token saved by an earlier login; nothing here waits for
        // the login result.
        if (Preferences.getBoolean("isLogged")) {
            NIMClient.getService(AuthService.class).login(new LoginInfo(Preferences.getBindAccount(), Preferences.getBindToken()));
        }
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new MyLocationListener());
        // Passing true registers the observer; each call opens AVChatActivity as an incoming call
        // with the caller's account and chat id.
        AVChatManager.getInstance().observeIncomingCall(new Observer<AVChatData>() {
            @Override
            public void onEvent(AVChatData data) {
                AVChatActivity.start(App.this, data.getAccount(), null, null, false, AVChatActivity.TYPE_INCOMING,
                        data.getChatId());
            }
        }, true);
        appComponent = DaggerAppComponent.builder().appModule(new AppModule()).build();
    }

    private void getScreenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
