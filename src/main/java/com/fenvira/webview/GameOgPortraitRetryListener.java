/*
 * Retry handler for GameActivityOgPortrait's error view: it restores the WebView and reloads the
 * activity's savedUrl.
 */
package com.fenvira.webview;

import android.view.View;

class GameOgPortraitRetryListener implements View.OnClickListener {
    final GameOgPortraitWebViewClient owner;

    GameOgPortraitRetryListener(GameOgPortraitWebViewClient owner) {

        this.owner = owner;

    }

    @Override
    public void onClick(View view) {

        // Cleared before reloading, so the next onPageFinished shows the WebView unless a new
        // error arrives.
        owner.activity.loadError = false;

        owner.activity.binding.errorView.setVisibility(View.GONE);

        owner.activity.binding.webView.setVisibility(View.VISIBLE);

        owner.activity.binding.webView.loadUrl(owner.activity.savedUrl);

    }
}
