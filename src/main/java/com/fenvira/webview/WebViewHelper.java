/*
 * Applies a fixed set of WebView settings and cookie rules to the given view. The enabled flag
 * feeds only the first two settings calls. Render priority is set to high, and the shared
 * CookieManager is told to accept cookies.
 */
package com.fenvira.webview;

import android.os.Build;

import com.fenvira.MainApplication;
import com.fenvira.config.StatusBarUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebViewHelper {

    public static void configure(WebView aWebView, boolean enabled) {

        WebSettings settings = aWebView.getSettings();

        settings.z(enabled);
        settings.p(enabled);
        settings.x(true);
        settings.h(false);
        settings.j(true);
        settings.w(false);
        settings.m(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.i(true);
        settings.k(true);

        StatusBarUtils.getStatusBarHeight(MainApplication.appContext);
        settings.a(-1);
        settings.e(true);
        settings.a(true);
        settings.b(true);
        settings.c(true);
        settings.d(true);
        settings.f(false);
        settings.g(false);
        settings.a("cursive");
        settings.b("fantasy");
        settings.c("monospace");
        settings.d("sans-serif");
        settings.e("serif");
        settings.f("sans-serif");
        settings.c(100);
        settings.n(true);
        settings.p(true);
        settings.q(true);
        settings.r(false);
        settings.u(true);
        settings.y(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.b(0);
        }
        settings.l(true);

        // CookieManager.getInstance returns a process-wide manager, so accepting cookies here
        // affects every web view that uses it, not only aWebView.
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from Lollipop, so older devices keep the
        // manager's default for third-party cookies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            instance.setAcceptThirdPartyCookies(aWebView, true);
        }

        settings.s(false);
        settings.o(false);
        settings.v(false);
        settings.t(false);
    }
}
