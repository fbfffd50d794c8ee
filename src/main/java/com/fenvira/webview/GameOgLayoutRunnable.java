/*
 * When run, shows the FloatWindow for a GameActivityOg, with the flag true only when floatBoxStyle
 * equals "2".
 */
package com.fenvira.webview;

import com.fenvira.floatwindow.FloatWindow;

class GameOgLayoutRunnable implements Runnable {
    final GameActivityOg activity;

    GameOgLayoutRunnable(GameActivityOg activity) {

        this.activity = activity;

    }

    @Override
    public void run() {
        FloatWindow.getInstance(activity.self, "2".equals(activity.gameInfo.getFloatBoxStyle())).show();
    }
}
