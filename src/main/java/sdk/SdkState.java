package sdk;

import android.content.Context;

/**
 * Whether Flurry has been initialised, and the application it was initialised for.
 */
public final class SdkState {
    private static Context context;

    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return context != null;
    }

    public static synchronized Context getContext() {
        return context;
    }
}
