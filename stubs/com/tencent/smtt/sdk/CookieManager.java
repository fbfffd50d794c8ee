// Stand-in for Tencent's X5 web core (not served here): hands on to Android's CookieManager.
package com.tencent.smtt.sdk;

public class CookieManager {
  private static final CookieManager instance = new CookieManager();

  public static CookieManager getInstance() {
    return instance;
  }

  public void setAcceptCookie(boolean accept) {
    android.webkit.CookieManager.getInstance().setAcceptCookie(accept);
  }

  public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
    android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView.systemWebView, accept);
  }
}
