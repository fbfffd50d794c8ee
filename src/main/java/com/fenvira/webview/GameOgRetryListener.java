/*
 * Retry handler for GameActivityOg: it hides the error view, shows the WebView and reloads
 * savedUrl.
 */
package com.fenvira.webview;

import android.view.View;

class GameOgRetryListener implements View.OnClickListener {
    final GameOgWebViewClient owner;

    GameOgRetryListener(GameOgWebViewClient owner) {

        this.owner = owner;

    }

    @Override
    public void onClick(View view) {

        // Reset first so that onPageFinished for the reload shows the page unless a new error sets
        // the flag.
        owner.activity.loadError = false;

        owner.activity.binding.errorView.setVisibility(View.GONE);

        owner.activity.binding.webView.setVisibility(View.VISIBLE);

        owner.activity.binding.webView.loadUrl(owner.activity.savedUrl);

    }
}
