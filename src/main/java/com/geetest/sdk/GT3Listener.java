package com.geetest.sdk;

/**
 * What the captcha flow tells the app.
 */
public abstract class GT3Listener {
    /**
     * The captcha page's answer.
     */
    public abstract void onDialogResult(String result);

    /**
     * The session's statistics as JSON.
     */
    public abstract void onStatistics(String result);

    public abstract void onFailed(GT3ErrorBean error);

    /**
     * The user closed the dialog; 1 is back or cancel.
     */
    public abstract void onClosed(int closeType);
}
