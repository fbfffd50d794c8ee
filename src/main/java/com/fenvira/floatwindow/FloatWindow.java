/*
 * A small draggable popup holding one icon image, kept as a single shared instance. getInstance
 * creates it once, and show places it at the right edge, halfway down the screen.
 * DragTouchListener moves it by writing the position fields and calling update. A tap opens a
 * MenuPopup next to the icon, and menu picks flow through onSelect to the ActionListener, which
 * show sets to the hosting activity. close dismisses both popups and clears the instance, so the
 * next getInstance builds a new one.
 */
package com.fenvira.floatwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.outside.health_rpt.i18n1000.R;
import com.fenvira.config.ScreenUtils;

//可拖动的悬浮窗口
@SuppressLint("HandlerLeak")
public class FloatWindow extends PopupWindow implements MenuPopup.MenuListener {

    /**
     * Recreated on every tap by showMenu, and dismissed by DragTouchListener when the icon is
     * dragged.
     */
    MenuPopup menuPopup;
    private int iconSize;
    private int margin = DimensUtils.dpToPx(5);
    int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;//屏幕宽度
    int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;//屏幕高度

    private Activity activity;
    private ActionListener actionListener;
    private static FloatWindow instance;

    //拿到状态栏的height
    int statusBarHeight = -1;
    int touchSlop;
    /**
     * Raw coordinates of the latest ACTION_DOWN, compared with the release point to tell a tap
     * from a drag.
     */
    float downRawX;
    float downRawY;

    float touchRawX;
    float touchRawY;
    /**
     * Icon position used for snapping and for placing the menu. posY is also recorded by
     * showAtLocation; posX is set only on release.
     */
    float posX;
    float posY;

    public FloatWindow(Context context, int size, boolean useAltLayout) {
        readStatusBarHeight(context);
        this.iconSize = size;

        this.activity = (Activity) context;

        final ImageView imageView = new ImageView(context);
        imageView.setMinimumWidth(size); //最小宽度和高度
        imageView.setMinimumHeight(size);
        imageView.setImageDrawable(context.getResources().getDrawable(useAltLayout ? R.mipmap.icon_big_f : R.mipmap.icon_big_blue));

        setContentView(imageView); //设置悬浮窗口显示的内容
        setWidth(size); //设置悬浮窗口大小
        setHeight(size);

        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setOutsideTouchable(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();//与触摸的区域有关
        setTouchInterceptor(new DragTouchListener(this, size, context, useAltLayout));//实现拖动
    }

    /**
     * Later calls return the existing instance and ignore their arguments, so the first context
     * and layout flag stay in use until close.
     */
    public static FloatWindow getInstance(Context context, boolean useAltLayout) {
        if (instance == null) {
            instance = new FloatWindow(context, DimensUtils.dpToPx(40), useAltLayout);
        }
        return instance;
    }

    private void readStatusBarHeight(Context context) {
        //获取status_bar_height资源的ID 获取到之后的状态栏的高度
        int resourceId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform status_bar_height dimension is not found, getIdentifier returns 0 and
        // statusBarHeight stays -1.
        if (resourceId > 0) {
            statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
    }

    //展示自定义的菜单面板
    void showMenu(boolean useAltLayout, boolean isLower) {
        menuPopup = new MenuPopup(activity, iconSize, useAltLayout, isLower);
        menuPopup.setListener(this);
        // For a low icon, the menu, which is four icon heights tall, starts three icon heights
        // above posY, so it ends at the icon's bottom. With iconSize 110 and posY 600, it spans
        // 270 to 710.
        menuPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, (int) posX, isLower ? ((int) posY - iconSize * 3) : (int) posY);
    }

    public void close() {
        dismiss();
        // Clearing the instance makes the next getInstance build a fresh window.
        instance = null;
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    @Override
    public void onSelect(int itemIndex) {
        if (actionListener != null) {
            actionListener.onSelect(itemIndex);
        }
    }

    public interface ActionListener {
        //刷新 1；回到首页 2
        void onSelect(int itemIndex);
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void show() {
        // Reads the static instance, so getInstance must have run first. Nothing happens if the
        // window is already showing or the activity is finishing.
        if (!instance.isShowing() && !activity.isFinishing()) {
            WindowManager wm = activity.getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            int moveX;
            if (width > height) {//横屏
                moveX = width + ScreenUtils.getStatusBarHeight(activity);
            } else {//竖屏
                moveX = width - iconSize - 30;
            }
            int moveY = height / 2 - iconSize;

            instance.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, moveX, moveY);
            // The activity must implement ActionListener, or this cast throws.
            instance.setActionListener((ActionListener) activity);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Recording y here lets DragTouchListener compare a release against the icon's current
        // vertical band.
        this.posY = y;
    }

    @Override
    public void update(int x, int y) {
        // Keeps the size fixed at iconSize while moving.
        update(x, y, iconSize, iconSize);
    }

    @Override
    public void update(int x, int y, int width, int height) {
        super.update(x, y, width, height);
    }
}
