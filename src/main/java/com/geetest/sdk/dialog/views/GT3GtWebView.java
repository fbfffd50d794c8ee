package com.geetest.sdk.dialog.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Shows the captcha page, which answers through the JavaScript interface "JSInterface".
 */
@SuppressLint({"SetJavaScriptEnabled", "ViewConstructor"})
public class GT3GtWebView extends WebView {

    public interface Callback {
        void onResult(String result);
    }

    private final Callback callback;

    public GT3GtWebView(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "JSInterface");
    }

    /**
     * Called by the page on a thread of the web view's; the answer goes on on the main thread.
     */
    @JavascriptInterface
    public void gtCallBack(final String result) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
