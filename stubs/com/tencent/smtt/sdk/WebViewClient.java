// Stand-in for Tencent's X5 web core (not served here): what a page tells its app.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

public class WebViewClient {
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
  }

  public void onPageFinished(WebView view, String url) {
  }

  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
  }

  public void onLoadResource(WebView view, String url) {
  }

  /**
   * Unlike the real class, whose default cancels the load, this stub leaves an SSL error
   * unanswered.
   */
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return false;
  }

  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    return false;
  }
}
