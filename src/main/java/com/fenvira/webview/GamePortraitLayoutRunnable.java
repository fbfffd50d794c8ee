/*
 * Runnable that shows the floating window for the portrait game activity, passing true only when
 * the game's float box style is exactly "2".
 */
package com.fenvira.webview;

import com.fenvira.floatwindow.FloatWindow;

class GamePortraitLayoutRunnable implements Runnable {

    GamePortraitLayoutRunnable(GameActivityPortrait activity) {
        this.activity = activity;
    }

    final GameActivityPortrait activity;

    @Override
    public void run() {
        FloatWindow.getInstance(activity.self, "2".equals(activity.gameInfo.getFloatBoxStyle())).show();
    }

}
