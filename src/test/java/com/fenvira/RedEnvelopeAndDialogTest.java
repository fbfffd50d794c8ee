/*
 * Tests the floating red envelope icon that TestActivity adds to the window manager, and the
 * comment prompt dialog fragment. The first test finds the icon among the views held by the shadow
 * window manager. It then runs the icon's two-message scale loop through the main looper and drags
 * it with synthetic touch events. The second test shows the prompt twice and clicks its two
 * buttons.
 */
package com.fenvira;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;

import com.fenvira.dialog.CommentPromptDialog;
import com.fenvira.webview.TestActivity;
import com.outside.health_rpt.i18n1000.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeAndDialogTest {

    /**
     * Builds a single-pointer event whose down time and event time are the same, and sends it
     * straight to the view rather than through the window.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void testActivityShowsTheIconThatLoopsItsAnimationAndDrags() throws Exception {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
        RedEnvelopeView icon = null;
        // Keeps the last RedEnvelopeView found; the test expects setup to have attached one.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (view instanceof RedEnvelopeView) {
                icon = (RedEnvelopeView) view;
            }
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) icon.getLayoutParams();
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        // 50dp in pixels, rounded half up by the added 0.5 before the int cast: density 2 gives
        // 100.5, which casts to 100.
        int dp50 = (int) (50 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        assertEquals(screenWidth, params.x);
        // The icon starts with x at the full screen width and y 300 px plus 50dp above the bottom.
        assertEquals(screenHeight - 300 - dp50, params.y);
        assertEquals(View.VISIBLE, icon.getVisibility());

        // the loop runs on the main thread: message 1 plays the first animation and queues 2, and back
        for (long end = System.currentTimeMillis() + 5000; !icon.animHandler.hasMessages(2)
                && System.currentTimeMillis() < end; ) {
            // The loop polls both clocks. It sleeps 10 ms of wall time, runs whatever is due on
            // the looper, and stops once message 2 is queued or five seconds have passed.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(icon.scaleAnimation1.hasStarted() && !icon.scaleAnimation2.hasStarted());
        // Advancing looper time by 2 s lets message 2 run: it must start the second animation and
        // queue message 1 again, leaving only 1 pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(icon.scaleAnimation2.hasStarted());
        assertTrue(icon.animHandler.hasMessages(1) && !icon.animHandler.hasMessages(2));

        // The grab is at (20,20). The small move to (60,60) must leave x at the screen width. The
        // move to (200,300) must set x to 200 - 20 = 180, and y to 300 - 20 = 280 less
        // screenHeight / 25, but never below 100.
        touch(icon.popupImage, MotionEvent.ACTION_DOWN, 20, 20);
        touch(icon.popupImage, MotionEvent.ACTION_MOVE, 60, 60);
        assertEquals(screenWidth, params.x);
        touch(icon.popupImage, MotionEvent.ACTION_MOVE, 200, 300);
        assertEquals(180, params.x);
        assertEquals(Math.max(100, 280 - screenHeight / 25), params.y);
        // Idle before each release so anything the moves queued has run first.
        shadowOf(Looper.getMainLooper()).idle();
        touch(icon.popupImage, MotionEvent.ACTION_UP, 200, 300);
        // Released with x at 180, the icon must snap to screenWidth - 300. The next drag ends at x
        // 25 - 20 = 5, and its release must snap to 0.
        assertEquals(screenWidth - 300, params.x);
        touch(icon.popupImage, MotionEvent.ACTION_DOWN, 20, 20);
        touch(icon.popupImage, MotionEvent.ACTION_MOVE, 25, 300);
        assertEquals(5, params.x);
        shadowOf(Looper.getMainLooper()).idle();
        touch(icon.popupImage, MotionEvent.ACTION_UP, 25, 300);
        assertEquals(0, params.x);

        // hide must make the icon GONE and drop both pending loop messages, so the animation loop
        // stops.
        icon.hide();
        assertEquals(View.GONE, icon.getVisibility());
        assertFalse(icon.animHandler.hasMessages(1) || icon.animHandler.hasMessages(2));
    }

    @Test
    public void commentPromptShowsOnceAndItsButtonsConfirmOrClose() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        CommentPromptDialog prompt = new CommentPromptDialog();
        List<String> confirmed = new ArrayList<>();
        prompt.setDismissListener(() -> confirmed.add("confirm"));
        // The second show comes before the looper has run, yet only one fragment may result once
        // idle commits.
        prompt.show(activity.getSupportFragmentManager());
        prompt.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(prompt.getDialog().isShowing());
        // The prompt must ignore outside touches, use a background of color 0, and span the full
        // width of the window.
        assertFalse(shadowOf(prompt.getDialog()).isCancelableOnTouchOutside());
        assertEquals(0, ((ColorDrawable) prompt.getDialog().getWindow().getDecorView().getBackground()).getColor());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, prompt.getDialog().getWindow().getAttributes().width);

        // The confirm button must run the dismiss listener yet leave the dialog open; only cancel,
        // followed by an idle, may leave no fragment.
        prompt.getView().findViewById(R.id.bt_button).performClick();
        assertEquals(List.of("confirm"), confirmed);
        assertTrue(prompt.getDialog().isShowing());
        prompt.getView().findViewById(R.id.bt_cancle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
