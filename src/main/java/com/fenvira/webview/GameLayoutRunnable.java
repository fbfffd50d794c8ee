/*
 * When run, shows the FloatWindow for a GameActivity, reading the activity's self and gameInfo at
 * run time rather than at construction.
 */
package com.fenvira.webview;

import com.fenvira.floatwindow.FloatWindow;

class GameLayoutRunnable implements Runnable {
    final GameActivity activity;

    GameLayoutRunnable(GameActivity activity) {

        this.activity = activity;

    }

    @Override
    public void run() {
        // The flag is true only when floatBoxStyle equals "2".
        FloatWindow.getInstance(activity.self, "2".equals(activity.gameInfo.getFloatBoxStyle())).show();
    }
}
