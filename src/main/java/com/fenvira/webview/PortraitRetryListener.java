/*
 * Retry handler for GameActivityPortrait: it clears loadError, restores the WebView and reloads
 * the activity's currentUrl.
 */
package com.fenvira.webview;

import android.view.View;

class PortraitRetryListener implements View.OnClickListener {
    final GamePortraitWebViewClient owner;

    PortraitRetryListener(GamePortraitWebViewClient owner) {

        this.owner = owner;

    }

    @Override
    public void onClick(View view) {

        owner.activity.loadError = false;

        owner.activity.binding.errorView.setVisibility(View.GONE);

        owner.activity.binding.webView.setVisibility(View.VISIBLE);

        // Reloads currentUrl, not a savedUrl field as the other retry listeners do.
        owner.activity.binding.webView.loadUrl(owner.activity.currentUrl);

    }
}
