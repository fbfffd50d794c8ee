/*
 * Builds the /stat address and the UTF-8 JSON body on the caller's thread, then sends them with
 * HttpURLConnection from a new thread started for each call and logs the response code.
 */
package com.geetest.sdk;

import android.content.Context;

import com.geetest.sdk.utils.GtLogUtil;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a session's statistics to the captcha server's /stat, off the main thread; a failure is
 * only logged.
 */
public class StatisticsUploader {
    public static void upload(Context context, JSONObject statistics) {
        // The address and body are built before the thread starts, so the thread keeps no
        // reference to the context or the JSONObject.
        final String address = context.getString(R.string.gt3_server) + "/stat";
        final byte[] body = statistics.toString().getBytes(StandardCharsets.UTF_8);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                // With output enabled, the default GET becomes a POST once the body is written.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                // getResponseCode waits for the server's answer; an error status is logged the
                // same way as a success.
                GtLogUtil.logDebug("StatisticsUploader", "upload: " + connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                // Any exception, such as a bad address or no network, ends the thread after this
                // log line.
                GtLogUtil.log("StatisticsUploader", "upload failed: " + e);
            }
        }).start();
    }
}
