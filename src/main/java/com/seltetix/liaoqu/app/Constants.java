package com.seltetix.liaoqu.app;

/**
 * Server addresses. Both come from a setting (system property) so that a run points them at the
 * backend on this machine; both end in "/".
 */
public class Constants {

    public static final String API_URL = System.getProperty("liaoqu.api.url", "http://127.0.0.1:8088/");

    public static final String IMG_URL = System.getProperty("liaoqu.img.url", API_URL);
}
