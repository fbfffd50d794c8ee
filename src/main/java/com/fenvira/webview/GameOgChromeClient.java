/*
 * Mirrors WebView load progress in GameActivityOg's loading bar: the bar shows on every update and
 * hides once progress reaches 100.
 */
package com.fenvira.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GameOgChromeClient extends WebChromeClient {
    final GameActivityOg activity;

    GameOgChromeClient(GameActivityOg activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        activity.binding.loadingBar.setVisibility(View.VISIBLE);
        activity.binding.loadingBar.setProgress(progress);
        // Each update sets the bar visible again first, so after a 100 any later lower value shows
        // it once more.
        if (progress >= 100) {
            activity.binding.loadingBar.setVisibility(View.GONE);
        }

    }
}
