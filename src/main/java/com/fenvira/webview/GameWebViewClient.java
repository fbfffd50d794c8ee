/*
 * Same page-state handling as the other game clients, but for GameActivity and built on the
 * com.tencent.smtt WebView and WebViewClient classes instead of android.webkit. Page start saves
 * the URL to savedUrl and shows the loading bar, an error sets loadError, and page finish hides
 * the bar and shows either the page or the error view with a GameRetryListener. Each callback also
 * logs under the "ReactNativeJS" tag.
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

class GameWebViewClient extends WebViewClient {
    final GameActivity activity;

    GameWebViewClient(GameActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onPageFinished(WebView view, String url) {

        super.onPageFinished(view, url);

        Logger.debug("--------------游戏Url-------onPageFinished-------" + url);

        activity.binding.loadingBar.setVisibility(View.GONE);

        Log.e("ReactNativeJS", "onPageFinished: loadError===" + activity.loadError);
        // loadError persists until GameRetryListener clears it, so any finish after an error shows
        // the error view.
        if (!activity.loadError) {
            activity.binding.errorView.setVisibility(View.GONE);
            activity.binding.webView.setVisibility(View.VISIBLE);
        } else {
            activity.binding.errorView.setVisibility(View.VISIBLE);
            activity.binding.webView.setVisibility(View.GONE);
            //点击重试后重新显示WebView
            activity.binding.refreshButton.setOnClickListener(new GameRetryListener(this));

        }

    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.e("ReactNativeJS", "onPageStarted: ");
        // Saved on every start, redirects included, so retry reloads the last started URL.
        activity.savedUrl = url;
        activity.binding.loadingBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onLoadResource(view, description);

        // The views are switched later, in onPageFinished, based on this flag.
        activity.loadError = true;
        Log.e("ReactNativeJS", "onReceivedError: ");


    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(webView, handler, error);
        Log.e("ReactNativeJS", "onReceivedSslError: ");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest url) {
        Log.e("ReactNativeJS", "shouldOverrideUrlLoading: ");
        // Both overloads return the superclass result, so navigation stays inside the WebView.
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.e("ReactNativeJS", "shouldOverrideUrlLoading: ");
        return super.shouldOverrideUrlLoading(webView, url);
    }



}
