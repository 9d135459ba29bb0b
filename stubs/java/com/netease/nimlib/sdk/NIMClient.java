// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

/** Entry point: one instance of each service class; all state lives in {@link ImStore}. */
public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }

    /** Status-bar notifications for incoming messages on or off (the stand-in only keeps the switch). */
    public static void toggleNotification(boolean on) {
        ImStore.setNotification(on);
    }
}
