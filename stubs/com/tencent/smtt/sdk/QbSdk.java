// Stand-in for Tencent's X5 web core (not served here). No X5 core can load here, so
// initialisation reports that the X5 view did not come up and Android's WebView serves.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
  public interface PreInitCallback {
    void onCoreInitFinished();

    void onViewInitFinished(boolean isX5Core);
  }

  public static void initX5Environment(Context context, PreInitCallback callback) {
    callback.onCoreInitFinished();
    callback.onViewInitFinished(false);
  }
}
