/*
 * When run, shows the FloatWindow for a GameActivityOgPortrait, passing true only when its
 * floatBoxStyle equals "2".
 */
package com.fenvira.webview;

import com.fenvira.floatwindow.FloatWindow;

class GameOgPortraitLayoutRunnable implements Runnable {
    final GameActivityOgPortrait activity;

    GameOgPortraitLayoutRunnable(GameActivityOgPortrait activity) {

        this.activity = activity;

    }

    @Override
    public void run() {
        FloatWindow.getInstance(activity.self, "2".equals(activity.gameInfo.getFloatBoxStyle())).show();
    }
}
