package com.fenvira.webview;

import com.fenvira.floatwindow.FloatWindow;

class GamePortraitLayoutRunnable implements Runnable {

    GamePortraitLayoutRunnable(GameActivityPortrait activity) {
        this.activity = activity;
    }

    final GameActivityPortrait activity;

    @Override
    public void run() {
        // Only type "2" gets a movable float window; any other type, including null, gets a fixed
        // one.
        boolean canMove = "2".equals(activity.gameInfo.getType());
        FloatWindow.getInstance(activity.context, canMove).show();
    }

}
