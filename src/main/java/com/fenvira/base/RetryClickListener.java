/*
 * Forwards a click on the error overlay's refresh button to the activity's onRetryClick hook,
 * which does nothing by default.
 */
package com.fenvira.base;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final BaseActivity activity;

    RetryClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public void onClick(View v) {
        this.activity.onRetryClick();
    }
}
