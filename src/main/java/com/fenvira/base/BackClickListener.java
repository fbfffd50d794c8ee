/*
 * Routes a toolbar navigation click to the activity's goBack(), which finishes the activity unless
 * a subclass overrides it.
 */
package com.fenvira.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseToolbarActivity activity;

    BackClickListener(BaseToolbarActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.goBack();
    }
}
