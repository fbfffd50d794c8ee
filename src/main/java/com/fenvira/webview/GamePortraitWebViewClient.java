/*
 * Drives the portrait game activity's loading and error views from WebView page events.
 * onPageStarted records the URL and shows the loading bar, and onReceivedError sets the activity's
 * loadError flag. onPageFinished then hides the bar and uses that flag to show either the web view
 * or the error view, whose retry button is wired to this client.
 */
package com.fenvira.webview;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.fenvira.config.Logger;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class GamePortraitWebViewClient extends WebViewClient {

    GamePortraitWebViewClient(GameActivityPortrait activity) {
        this.activity = activity;
    }

    final GameActivityPortrait activity;

    /**
     * Runs as each navigation starts, so activity.currentUrl holds the page being loaded even if
     * that load later fails.
     */
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        Log.e("ReactNativeJS", "onPageStarted: " );
        activity.currentUrl = url;
        activity.binding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Logger.debug("--------------游戏Url-------onPageFinished-------" + url);


        activity.binding.loadingBar.setVisibility(View.GONE);
        Log.e("ReactNativeJS", "onPageFinished: loadError===" + activity.loadError);

        // loadError is read after onReceivedError may have set it during the same load, so a
        // failed page shows the error view instead of a blank web view.
        if (!activity.loadError) {
            activity.binding.errorView.setVisibility(View.GONE);
            activity.binding.webView.setVisibility(View.VISIBLE);
        } else {
            activity.binding.errorView.setVisibility(View.VISIBLE);
            activity.binding.webView.setVisibility(View.GONE);
            // setOnClickListener replaces the button's previous listener, so repeated failures do
            // not stack retry handlers.
            activity.binding.refreshButton.setOnClickListener(new PortraitRetryListener(this));
        }
    }

    /**
     * Both overloads only log and return the superclass's answer, so the default decision for each
     * URL is kept.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.e("ReactNativeJS", "shouldOverrideUrlLoading: " );
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Log.e("ReactNativeJS", "shouldOverrideUrlLoading: " );
        return super.shouldOverrideUrlLoading(webView, request);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onLoadResource(webView, failingUrl);
        activity.loadError = true;
        Log.e("ReactNativeJS", "onReceivedError: " );
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        // Default handling rejects the invalid certificate
        super.onReceivedSslError(webView, handler, sslError);
        Log.e("ReactNativeJS", "onReceivedSslError: " );
    }

}
