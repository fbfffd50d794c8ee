/*
 * Keeps GameActivityOg's views in step with page loading. Page start stores the URL in savedUrl
 * and shows the loading bar, and an error sets loadError. Page finish hides the bar and shows
 * either the WebView or, when the flag is set, the error view with a GameOgRetryListener on the
 * refresh button. The remaining overrides keep WebViewClient's default behaviour.
 */
package com.fenvira.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvira.config.Logger;

class GameOgWebViewClient extends WebViewClient {
    final GameActivityOg activity;

    GameOgWebViewClient(GameActivityOg activity) {

        this.activity = activity;

    }

    @Override
    public void onPageFinished(WebView view, String url) {

        super.onPageFinished(view, url);

        Logger.debug("--------------游戏Url-------onPageFinished-------" + url);

        activity.binding.loadingBar.setVisibility(View.GONE);

        // loadError is cleared only by the retry listener, so once set it keeps the error view
        // showing on later finishes.
        if (!activity.loadError) {
            activity.binding.errorView.setVisibility(View.GONE);
            activity.binding.webView.setVisibility(View.VISIBLE);
        } else {
            activity.binding.errorView.setVisibility(View.VISIBLE);
            activity.binding.webView.setVisibility(View.GONE);
            //点击重试后重新显示WebView
            activity.binding.refreshButton.setOnClickListener(new GameOgRetryListener(this));

        }

    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // Every start overwrites savedUrl, redirects included, so retry reloads the last URL that
        // began loading.
        activity.savedUrl = url;
        activity.binding.loadingBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // Only the flag is set here; onPageFinished decides what becomes visible.
        activity.loadError = true;


    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // The default implementation cancels the request, so pages with certificate errors are not
        // shown.
        super.onReceivedSslError(webView, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest url) {
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // false from the default lets the WebView navigate to the URL in place.
        return super.shouldOverrideUrlLoading(webView, url);
    }

}
