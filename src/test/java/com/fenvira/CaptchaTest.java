/*
 * Tests the captcha dialog that BaseJSBridgeAndroid.verifyView opens from a JSON answer. The tests
 * cover the page URL and sizes, passing the page's answer to JS as "verifygetmsg", an empty answer
 * on cancel or failure, no dialog for JSON that does not parse, and relayout on rotation. Each
 * test starts MainActivity through Launch.main and reads the calls recorded on the React context.
 */
package com.fenvira;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;

import com.geetest.sdk.GtContentDialog;
import com.geetest.sdk.dialog.views.GT3GtWebView;
import com.geetest.sdk.dialog.views.GtDialogSize;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaptchaTest {
    /**
     * Answer with success 1; its gt and challenge values come back as query parameters of the page
     * URL checked in the first test.
     */
    private static final String API1 = "{\"gt\":\"019924a82c70bb123aae90d483087f94\",\"challenge\":\"c2\",\"success\":1}";
    private ActivityController<MainActivity> main;

    @Before
    public void start() {
        main = Launch.main();
    }

    @After
    public void destroy() {
        // The rotation test destroys main itself, so teardown only destroys an activity still
        // alive.
        if (!main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
    }

    private static void verifyView(String json) {
        Launch.<BaseJSBridgeAndroid>module("BaseJSBridgeAndroid").verifyView(json);
        // Running the queued main-thread work lets the dialog show and any JS calls land before
        // the test looks.
        Launch.idle();
    }

    private static GT3GtWebView captchaPage(Dialog dialog) {
        return (GT3GtWebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** What JS got as "verifygetmsg", in order. */
    private static List<Object> verifyMessages() {
        List<Object> messages = new ArrayList<>();
        for (Object[] call : Launch.reactContext().jsCalls) {
            // call[1] is the event name and call[2] its payload, the layout ("emit", name,
            // payload) asserted in GameScreensTest's last test.
            if ("verifygetmsg".equals(call[1])) {
                messages.add(call[2]);
            }
        }
        return messages;
    }

    @Test
    public void thePagesAnswerGoesToJsAndTheDialogGoes() {
        verifyView(API1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GtContentDialog);
        assertTrue(dialog.isShowing());
        GT3GtWebView page = captchaPage(dialog);
        assertEquals("http://127.0.0.1:8601/captcha?gt=019924a82c70bb123aae90d483087f94&challenge=c2&lang=",
                shadowOf(page).getLastLoadedUrl());
        assertSame(page, shadowOf(page).getJavascriptInterface("JSInterface"));
        assertEquals(GtDialogSize.WIDTH, page.getLayoutParams().width);
        assertEquals(GtDialogSize.HEIGHT, dialog.getWindow().getAttributes().height);

        // Stands in for the page calling its JS interface. The same JSON string must reach JS
        // unchanged, and the dialog must close.
        page.gtCallBack("{\"geetest_validate\":\"v\"}");
        Launch.idle();
        assertEquals(List.of("{\"geetest_validate\":\"v\"}"), verifyMessages());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closingSendsAnEmptyAnswerOncePerShowingAndSoDoesAFailure() {
        verifyView(API1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling twice still yields one empty answer: at most one per showing.
        dialog.cancel();
        dialog.cancel();
        Launch.idle();
        assertEquals(List.of(""), verifyMessages());

        verifyView(API1);
        // A second verifyView shows the same dialog object again instead of building a new one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        dialog.cancel();
        Launch.idle();
        assertEquals(List.of("", ""), verifyMessages());

        // success 0 counts as a failure and sends another empty answer.
        verifyView("{\"success\":0}");
        assertEquals(List.of("", "", ""), verifyMessages());
    }

    @Test
    public void jsonThatDoesNotParseLeavesNoDialog() {
        verifyView(API1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Truncated JSON dismisses the dialog still showing from before and sends nothing to JS.
        verifyView("{\"gt\":");
        assertFalse(dialog.isShowing());
        assertTrue(verifyMessages().isEmpty());
    }

    @Test
    public void rotatingRelayoutsTheDialogAndDestroyReleasesIt() {
        verifyView(API1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GT3GtWebView page = captchaPage(dialog);
        // A 900 by 300 dp landscape screen. After the change the dialog is kept, and
        // GtDialogSize.WIDTH, the page width and the window width all read 270.
        RuntimeEnvironment.setQualifiers("w900dp-h300dp-land");
        main.configurationChange();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(270, GtDialogSize.WIDTH);
        assertEquals(270, page.getLayoutParams().width);
        assertEquals(270, dialog.getWindow().getAttributes().width);

        main.pause().stop().destroy();
        // Destroying the activity also destroys the captcha page.
        assertTrue(shadowOf(page).wasDestroyCalled());
    }
}
