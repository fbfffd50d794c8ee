// Stand-in for Tencent's X5 web core (not served here): this WebView hands everything on to
// Android's WebView, which it holds as its one child, and tells the X5 WebViewClient set on it of
// page start, finish and errors.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class WebView extends FrameLayout {
  final android.webkit.WebView systemWebView;
  private final WebSettings settings = new WebSettings();

  public WebView(Context context) {
    this(context, null);
  }

  public WebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    systemWebView = new android.webkit.WebView(context);
    // WebSettings can't tell the project's settings apart, so the pages get what they need here.
    systemWebView.getSettings().setJavaScriptEnabled(true);
    systemWebView.getSettings().setDomStorageEnabled(true);
    addView(systemWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public WebSettings getSettings() {
    return settings;
  }

  public void setWebViewClient(final WebViewClient client) {
    systemWebView.setWebViewClient(new android.webkit.WebViewClient() {
      @Override
      public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        client.onPageStarted(WebView.this, url, favicon);
      }

      @Override
      public void onPageFinished(android.webkit.WebView view, String url) {
        client.onPageFinished(WebView.this, url);
      }

      @Override
      public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
        client.onReceivedError(WebView.this, errorCode, description, failingUrl);
      }
    });
  }

  public void loadUrl(String url) {
    systemWebView.loadUrl(url);
  }

  public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
    systemWebView.loadUrl(url, additionalHttpHeaders);
  }

  public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
    systemWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
  }

  public void reload() {
    systemWebView.reload();
  }

  public boolean canGoBack() {
    return systemWebView.canGoBack();
  }

  public void goBack() {
    systemWebView.goBack();
  }

  public void addJavascriptInterface(Object object, String name) {
    systemWebView.addJavascriptInterface(object, name);
  }

  @Override
  public void removeAllViews() {
    systemWebView.removeAllViews();
  }

  public void clearHistory() {
    systemWebView.clearHistory();
  }

  public void destroy() {
    systemWebView.destroy();
  }
}
