package com.geetest.sdk;

import android.content.Context;

/**
 * The captcha dialog; its content comes from outside, so it has nothing of its own to set up.
 */
public abstract class GtDialog extends GtBaseDialog {

    public GtDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
    }
}
