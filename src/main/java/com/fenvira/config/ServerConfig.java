/*
 * Loads res/raw/server_config once as Java properties and answers lookups keyed by station code
 * plus a suffix: ".server" for the base URL, and ".key" or ".stagingKey" for the deployment key.
 */
package com.fenvira.config;

import com.fenvira.MainApplication;
import com.outside.health_rpt.i18n1000.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The CodePush server and deployment keys of each station code, from res/raw/server_config.
 */
public class ServerConfig {
    /**
     * Filled on first use by settings(), which is the only place anything reads it.
     */
    private static Properties settings;

    /**
     * Synchronized so two threads can't both load the file; after an IOException the Properties is
     * kept as loaded and not read again.
     */
    static synchronized Properties settings() {
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = MainApplication.appContext.getResources().openRawResource(R.raw.server_config)) {
                settings.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return settings;
    }

    public static String getBaseUrl(String stationCode) {
        return settings().getProperty(stationCode + ".server");
    }

    /**
     * An unlisted station gets no key.
     */
    public static String getAppKey(String stationCode, boolean staging, boolean unlisted) {
        if (unlisted) {
            return null;
        }
        // For example, station "abc" with staging reads "abc.stagingKey"; a key that isn't in the
        // file gives null.
        return settings().getProperty(stationCode + (staging ? ".stagingKey" : ".key"));
    }
}
