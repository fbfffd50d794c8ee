/*
 * Shows a draggable image as a floating window over the activity. The constructor inflates
 * pop_red, adds the view through WindowManager near the bottom at the right edge, and hides it.
 * show() makes the view visible and starts the pulse loop in RedEnvelopeHandler; hide() stops that
 * loop. Dragging the image moves the window, and releasing after a drag snaps it to the nearer
 * side edge. layoutParams is the single window position that every move edits and hands to
 * updateViewLayout.
 */
package com.fenvira;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.outside.health_rpt.i18n1000.R;
import com.fenvira.floatwindow.DimensUtils;

public class RedEnvelopeView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Static, and overwritten by each constructor; dragTo uses it as the bottom margin for the
     * window's y.
     */
    public static int popupSize = 400;
    private ScaleAnimation initialAnimation;
    /**
     * This is the value onTouch returns. False lets a tap reach the image's click handling. It
     * becomes true once a drag starts, so the release is not treated as a click.
     */
    private boolean consumeTouch = true;
    private boolean dragging;
    private int iconSize;
    /**
     * Shared with RedEnvelopeHandler and PopupStartRunnable; hide() clears all of its messages.
     */
    Handler animHandler = new RedEnvelopeHandler(this);
    ImageView popupImage;
    private WindowManager.LayoutParams layoutParams;
    private float rawX;
    private float rawY;
    ScaleAnimation scaleAnimation1;
    ScaleAnimation scaleAnimation2;
    private int screenHeight;
    private int screenWidth;
    private int state = 1;
    private float touchStartX;
    private float touchStartY;
    private WindowManager windowManager;
    private boolean shownFlag = false;
    private boolean autoHide = false;

    public RedEnvelopeView(Activity context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pop_red, this);
        this.popupImage = findViewById(R.id.pop_iv_activity);
        this.popupImage.setOnClickListener(this);
        this.scaleAnimation1 = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.scale_redenvelope);
        this.scaleAnimation2 = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.scale_redenvelope2);
        this.initialAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.test);
        this.popupImage.setOnTouchListener(this);
        this.popupImage.startAnimation(this.initialAnimation);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int dpi = displayMetrics.densityDpi;

        this.iconSize = computeSize(dpi);
        this.screenWidth = this.windowManager.getDefaultDisplay().getWidth();
        this.screenHeight = this.windowManager.getDefaultDisplay().getHeight();

        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        this.layoutParams.format = PixelFormat.RGBA_8888;
        this.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        this.layoutParams.width = this.iconSize;
        this.layoutParams.height = this.iconSize;
        popupSize = DimensUtils.dpToPx(50) * 2;
        // Starts the window one iconSize plus 50 dp above the bottom, with x equal to the screen
        // width.
        this.layoutParams.y = (this.screenHeight - this.iconSize) - DimensUtils.dpToPx(50);
        this.layoutParams.x = this.screenWidth;
        this.windowManager.addView(this, this.layoutParams);
        hide();
    }

    // The icon has a fixed size regardless of screen density
    private int computeSize(int dpi) {
        return 300;
    }

    /**
     * Compares the window's left edge with the screen midpoint minus half the view width, which is
     * the same as comparing the view's centre with the screen centre. On a 1080 px screen with a
     * 300 px view, the threshold is 540 - 150 = 390: x = 389 snaps left to 0, and x = 390 snaps
     * right to 1080 - 300 = 780.
     */
    private void snapToEdge() {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        if (loc[0] < (this.screenWidth / 2) - (getWidth() / 2)) {
            moveToPosition(0);
        } else {
            moveToPosition(1);
        }
    }

    /**
     * Positions 0 and 1 set x to the left or right edge; 3 and 4 set y to the top or bottom. Every
     * case then pushes layoutParams to the window.
     */
    private void moveToPosition(int position) {
        switch (position) {
            case 0:
                this.layoutParams.x = 0;
                break;
            case 1:
                this.layoutParams.x = this.screenWidth - this.iconSize;
                break;
            case 2:
                break;
            case 3:
                this.layoutParams.y = 0;
                break;
            case 4:
                this.layoutParams.y = this.screenHeight - this.iconSize;
                break;
        }

        this.windowManager.updateViewLayout(this, this.layoutParams);
    }

    /**
     * Keeps the point first touched inside the image under the finger, raised by a twenty-fifth of
     * the screen height. y is clamped between 100 and screenHeight - popupSize. Example: rawY 900,
     * touchStartY 40, screenHeight 2000 gives 900 - 40 - 80 = 780. If screenHeight - popupSize is
     * below 100, the upper clamp wins. x is not clamped.
     */
    private void dragTo() {
        int y = (int) ((this.rawY - this.touchStartY) - (this.screenHeight / 25));
        if (y < 100) {
            y = 100;
        }
        if (y > this.screenHeight - popupSize) {
            y = this.screenHeight - popupSize;
        }
        this.layoutParams.x = (int) (this.rawX - this.touchStartX);
        this.layoutParams.y = y;
        this.windowManager.updateViewLayout(this, this.layoutParams);
    }

    public void hide() {
        // Removing every message stops the pulse loop, so a later show() starts it fresh.
        this.animHandler.removeCallbacksAndMessages(null);
        setVisibility(View.GONE);
    }

    public void show(boolean shownFlag, boolean autoHide) {
        this.shownFlag = shownFlag;
        this.autoHide = autoHide;
        // Only a hidden view starts the loop, so repeated show() calls do not queue extra pulses.
        // The two flags are stored either way.
        if (!isShown()) {
            new Thread(new PopupStartRunnable(this)).start();
            setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_iv_activity:
                break;
            default:
                break;
        }
    }

    public boolean onTouch(View v, MotionEvent ev) {
        this.rawX = ev.getRawX();
        this.rawY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchStartX = ev.getX();
                this.touchStartY = ev.getY();
                this.consumeTouch = false;
                break;
            case MotionEvent.ACTION_UP:
                // Only a real drag snaps to an edge; a plain tap leaves the window where it is.
                if (this.dragging) {
                    snapToEdge();
                }
                this.dragging = false;
                this.touchStartY = 0.0f;
                this.touchStartX = 0.0f;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts once the finger moves more than a third of iconSize from the
                // touch-down point (300 / 3 = 100 px with the fixed size). It then continues on
                // every later move until release.
                if (this.dragging || Math.abs(this.touchStartX - ev.getX()) > this.iconSize / 3 || Math.abs(this.touchStartY - ev.getY()) > this.iconSize / 3) {
                    dragTo();
                    this.consumeTouch = true;
                    this.dragging = true;
                    break;
                }
        }
        return this.consumeTouch;
    }
}
