/*
 * Keeps remote config as two maps. A fetch thread downloads a JSON object of strings into the
 * fetched map, and activate moves that map into the active one that Store.getString reads.
 * Registered listeners hear of each fetch and activation through a post to their Handler, so
 * callbacks run on that handler's looper, not on the fetch thread. Activation uses up the fetched
 * map, so a second activate with no new fetch in between returns false.
 */
package sdk;

import android.os.Handler;
import android.os.Looper;

import com.outside.health_rpt.i18n1000.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.core.Logger;
import config.ConfigListener;

/**
 * Remote config: fetch takes the values from the config server (R.string.flurry_config_server, a
 * JSON object of strings), activate makes the fetched values the ones the store answers with.
 */
public final class ConfigManager {
    /**
     * Created on first use by getInstance under the class lock; every later call returns this same
     * object.
     */
    private static ConfigManager instance;
    private final Store store = new Store();
    /**
     * A synchronized LinkedHashMap keeps registration order, so listeners are told in the order
     * they registered. Registering the same listener again replaces its handler rather than adding
     * a second entry.
     */
    private final Map<ConfigListener, Handler> listeners = Collections.synchronizedMap(new LinkedHashMap<>());

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public Store getStore() {
        return store;
    }

    /**
     * The listener is told on the handler's thread, or on the main thread when handler is null.
     */
    public void registerListener(ConfigListener listener, ConfigSource source, Handler handler) {
        // The source argument is not used here.
        listeners.put(listener, handler != null ? handler : new Handler(Looper.getMainLooper()));
    }

    public void fetch() {
        // The download runs off the caller's thread; results reach listeners only through their
        // handlers.
        new Thread(() -> {
            Map<String, String> values = null;
            try {
                values = download(SdkState.getContext().getString(R.string.flurry_config_server));
            } catch (Exception e) {
                Logger.error("ConfigManager", "Fetching config failed: " + e);
            }
            final boolean success = values != null;
            if (success) {
                // Replaces any earlier fetch that has not yet been activated.
                store.fetched = values;
            }
            // Both callbacks go in one post per listener, so for a given listener onFetchResult
            // always runs before onFetchCompleted.
            tellListeners(listener -> {
                listener.onFetchResult(success);
                listener.onFetchCompleted();
            });
        }).start();
    }

    /**
     * Makes the fetched values active; false when nothing was fetched since the last activation.
     */
    public boolean activate(ConfigSource source) {
        // The volatile field is read once, so the null check and the swap use the same map even if
        // a fetch thread stores a new one in between.
        Map<String, String> fetched = store.fetched;
        final boolean activated = fetched != null;
        if (activated) {
            store.active = fetched;
            // Clearing it lets each fetch be activated once: fetch, then activate gives true, and
            // a second activate gives false.
            store.fetched = null;
        }
        // Listeners are told even when nothing was activated, with false.
        tellListeners(listener -> {
            listener.onActivateResult(activated);
            listener.onActivated();
        });
        return activated;
    }

    private interface Call {
        void on(ConfigListener listener);
    }

    private void tellListeners(Call call) {
        // Iterating a synchronizedMap view needs the map's own lock; without it a concurrent
        // registerListener could break the iteration.
        synchronized (listeners) {
            for (Map.Entry<ConfigListener, Handler> entry : listeners.entrySet()) {
                // Each call is posted, not run, so callbacks happen on the handler's looper after
                // this method returns.
                entry.getValue().post(() -> call.on(entry.getKey()));
            }
        }
    }

    private static Map<String, String> download(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in chunks of up to 4096 bytes until read returns -1 at end of
            // stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 and must be a single JSON object. Each key's value is
            // read with getString.
            JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return values;
        } finally {
            // Runs whether reading or parsing succeeded or threw.
            connection.disconnect();
        }
    }

    public static final class Store {
        /**
         * Starts empty so getString returns the defaults before the first activation; volatile so
         * reader threads see the swap made by activate.
         */
        private volatile Map<String, String> active = Collections.emptyMap();
        private volatile Map<String, String> fetched;

        public String getString(String key, String defaultValue, ConfigSource source) {
            // A missing key gives the caller's default; source is not consulted.
            String value = active.get(key);
            return value != null ? value : defaultValue;
        }
    }

    @Override
    public String toString() {
        return "ConfigManager{active=" + store.active + "}";
    }
}
