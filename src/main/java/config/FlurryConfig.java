/*
 * Lazily created singleton that forwards config reads, listener registration, fetch and activation
 * to the ConfigManager instance taken once in its constructor. Reads and listener registration
 * always use ConfigSource.DEFAULT. getInstance only logs a warning if the SDK is not yet
 * initialized and still creates the instance. In contrast, fetch and activate do nothing until
 * SdkState reports that the SDK is initialized.
 */
package config;

import sdk.SdkState;
import sdk.ConfigManager;
import sdk.ConfigSource;
import app.analytics.core.Logger;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class FlurryConfig {
    private static FlurryConfig instance = null;
    private ConfigManager manager;

    @SuppressWarnings({"WeakerAccess", "CanBeFinal"})
    private FlurryConfig() {
        this.manager = ConfigManager.getInstance();
    }

    // Synchronized so that concurrent first calls create only one instance.
    public static synchronized FlurryConfig getInstance() {
        if (null == instance) {
            if (!SdkState.isInitialized()) {
                Logger.warn("FlurryConfig", "Flurry SDK must be initialized before starting config");
            }

            instance = new FlurryConfig();
        }

        return instance;
    }

    public final String getString(String key, String defaultValue) {
        return manager.getStore().getString(key, defaultValue, ConfigSource.DEFAULT);
    }

    public final void addListener(ConfigListener listener) {
        manager.registerListener(listener, ConfigSource.DEFAULT, null);
    }

    // Returns false without calling the manager when the SDK is uninitialized; otherwise it
    // returns the manager's own result.
    public final boolean activate() {
        if (!SdkState.isInitialized()) {
            Logger.warn("FlurryConfig", "Flurry SDK must be initialized before activating config");
            return false;
        } else {
            return this.manager.activate(null);
        }
    }

    // Unlike activate, a skipped fetch gives the caller no result; the only sign is the logged
    // warning.
    public final void fetch() {
        if (!SdkState.isInitialized()) {
            Logger.warn("FlurryConfig", "Flurry SDK must be initialized before fetching config");
        } else {
            this.manager.fetch();
        }
    }

    public final String toString() {
        return manager.toString();
    }
}
