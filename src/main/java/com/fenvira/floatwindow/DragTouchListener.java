/*
 * Touch handler, set as FloatWindow's touch interceptor, that lets the floating icon be dragged
 * and tapped. It writes touch coordinates and positions straight into the window's package fields.
 * Moves make the icon follow the finger. On release, the icon snaps to a side edge and is kept
 * below the status bar, and a release within touch slop of the press opens the menu.
 */
package com.fenvira.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.fenvira.config.ScreenUtils;

//实现该拖动的核心类
class DragTouchListener implements View.OnTouchListener {

    final FloatWindow floatWindow;
    final int iconSize;
    final Context context;
    final boolean useAltLayout;

    DragTouchListener(FloatWindow floatWindow, int iconSize, Context context, boolean useAltLayout) {
        this.floatWindow = floatWindow;
        this.iconSize = iconSize;
        this.context = context;
        this.useAltLayout = useAltLayout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        floatWindow.touchRawX = motionEvent.getRawX();
        floatWindow.touchRawY = motionEvent.getRawY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                floatWindow.downRawX = motionEvent.getRawX();
                floatWindow.downRawY = motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Centres the icon horizontally under the finger and subtracts the status bar
                // height from y. With iconSize 110 and a status bar of 63, a touch at (500, 800)
                // places the icon at (445, 737).
                floatWindow.update(
                        (int) floatWindow.touchRawX - iconSize / 2,
                        (int) floatWindow.touchRawY - floatWindow.statusBarHeight);
                if (floatWindow.menuPopup != null && floatWindow.menuPopup.isShowing()) {
                    floatWindow.menuPopup.dismiss();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Snaps to the nearer side. On a 1080-pixel-wide portrait screen with iconSize
                // 110, a release at x 400 sets posX to 30, and one at x 700 sets 1080 - 110 - 30 =
                // 940.
                if (floatWindow.touchRawX < floatWindow.screenWidth / 2) {
                    floatWindow.posX = 30;
                } else {
                    if (floatWindow.screenHeight > floatWindow.screenWidth) {
                        floatWindow.posX = floatWindow.screenWidth - iconSize - 30;//竖屏
                    } else {
                        floatWindow.posX = floatWindow.screenWidth - 15 + ScreenUtils.getStatusBarHeight((Activity) context);//横屏
                    }
                }
                // Keeps the icon clear of the status bar. With a status bar of 63 and iconSize
                // 110, a release above y 128 pins posY to 128; otherwise posY only moves when the
                // release falls outside the icon's current band.
                if (motionEvent.getRawY() < floatWindow.statusBarHeight + (iconSize / 2) + 10) {
                    floatWindow.posY = floatWindow.statusBarHeight + (iconSize / 2) + 10;//最顶部
                } else if (motionEvent.getRawY() < floatWindow.posY || motionEvent.getRawY() > floatWindow.posY + iconSize + floatWindow.statusBarHeight) {
                    floatWindow.posY = motionEvent.getRawY() - iconSize;
                }
                // A posY above four icon heights (440 for iconSize 110) marks the icon as low, so
                // the menu is placed above it.
                boolean isLower = floatWindow.posY > iconSize * 4;
                floatWindow.update((int) floatWindow.posX, (int) floatWindow.posY);
                float deltaX = floatWindow.downRawX - floatWindow.touchRawX;
                float deltaY = floatWindow.downRawY - floatWindow.touchRawY;
                // A release within touch slop of the press on both axes counts as a tap rather
                // than a drag.
                if (Math.abs(deltaX) < floatWindow.touchSlop && Math.abs(deltaY) < floatWindow.touchSlop) {
                    floatWindow.showMenu(useAltLayout, isLower);
                }
                break;
            default:
                break;
        }
        // Returning true consumes every event, so the popup's own touch handling never sees them.
        return true;
    }
}
