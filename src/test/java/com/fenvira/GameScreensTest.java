/*
 * Tests the game screens that BaseJSBridgeAndroid.reactGotoAndroidX5Webview opens from a JSON
 * string. It checks which activity the isOG and orientation fields pick and how each screen loads
 * its page, title, toolbar and margins. It also covers the loading and error views, back handling,
 * the network marker in the title, the draggable float window and its menu, the AppInvokeModel
 * page interface, and the promise resolved when an X5 screen closes. Each test starts
 * MainActivity, builds the screen from the intent the bridge started, and tears both down
 * afterwards.
 */
package com.fenvira;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.facebook.react.bridge.PromiseImpl;
import com.fenvira.base.BaseToolbarActivity;
import com.fenvira.databinding.TbsWebPageBinding;
import com.fenvira.databinding.WebPageBinding;
import com.fenvira.webview.AppJsInterface;
import com.fenvira.webview.GameActivity;
import com.fenvira.webview.GameActivityOg;
import com.fenvira.webview.GameActivityOgPortrait;
import com.fenvira.webview.GameActivityPortrait;
import com.outside.health_rpt.i18n1000.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
    /**
     * Inline image handed to saveImage as a data URL.
     */
    private static final String PNG_DATA_URL = "data:image/png;base64,iVBORw0KGgo=";
    private ActivityController<MainActivity> main;
    /**
     * Holds whichever screen open last built, so teardown can destroy it; the class comes from the
     * intent, hence the wildcard.
     */
    private ActivityController<? extends Activity> game;

    @Before
    public void start() {
        main = Launch.main();
    }

    @After
    public void destroy() {
        // Some tests destroy the screen themselves, so only a live one is destroyed here.
        if (game != null && !game.get().isDestroyed()) {
            game.pause().stop().destroy();
        }
        main.pause().stop().destroy();
    }

    private Intent openFromJs(String json, PromiseImpl promise) {
        Launch.<BaseJSBridgeAndroid>module("BaseJSBridgeAndroid").reactGotoAndroidX5Webview(json, promise);
        // The bridge call only starts an intent; this takes it from MainActivity's queue of
        // started activities, null when nothing was started.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private <A extends BaseToolbarActivity<?>> A open(String json, PromiseImpl promise) throws Exception {
        Intent intent = openFromJs(json, promise);
        // Builds the activity named by the intent's component and passes the intent so the screen
        // can read its extras; setup runs it through create, start and resume.
        game = Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        Launch.idle();
        return (A) game.get();
    }

    private static android.webkit.WebView systemWebView(BaseToolbarActivity<?> activity) {
        Object binding = activity.binding;
        // WebPageBinding screens hold a system WebView directly. For TbsWebPageBinding screens,
        // the first child of their webView container is taken as the system WebView.
        return binding instanceof WebPageBinding ? ((WebPageBinding) binding).webView
                : (android.webkit.WebView) ((TbsWebPageBinding) binding).webView.getChildAt(0);
    }

    private int declaredOrientation(Intent intent) throws Exception {
        // Reads the orientation the manifest declares for the target activity, not one set at
        // runtime.
        return main.get().getPackageManager().getActivityInfo(intent.getComponent(), 0).screenOrientation;
    }

    @Test
    public void eachJsonOpensItsScreenInItsOrientationAndBadJsonNone() throws Exception {
        // Cases: isOG true with orientation "1" gives GameActivityOg in landscape; isOG true alone
        // gives GameActivityOgPortrait; isOG false with "1" gives GameActivity; orientation "0"
        // with no isOG gives GameActivityPortrait in portrait.
        Intent landscape = openFromJs("{\"isOG\":true,\"orientation\":\"1\"}", null);
        assertEquals(GameActivityOg.class.getName(), landscape.getComponent().getClassName());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, declaredOrientation(landscape));
        assertEquals(GameActivityOgPortrait.class.getName(), openFromJs("{\"isOG\":true}", null).getComponent().getClassName());
        assertEquals(GameActivity.class.getName(), openFromJs("{\"isOG\":false,\"orientation\":\"1\"}", null).getComponent().getClassName());
        Intent portrait = openFromJs("{\"orientation\":\"0\"}", null);
        assertEquals(GameActivityPortrait.class.getName(), portrait.getComponent().getClassName());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, declaredOrientation(portrait));
        PromiseImpl rejected = new PromiseImpl();
        // JSON that does not parse starts nothing and rejects the promise with an exception.
        assertNull(openFromJs("{\"isOG\":", rejected));
        assertTrue(rejected.value instanceof Exception);
    }

    @Test
    public void screensLoadTheirPageWithTitleToolbarAndMargins() throws Exception {
        GameActivity x5 = open("{\"orientation\":\"1\",\"gameName\":\"G\",\"key\":\"bc\","
                + "\"gameUrl\":\"https%3A%2F%2Fgame.example%2Fplay%3Fa%3D1\"}", new PromiseImpl());
        TbsWebPageBinding binding = x5.binding;
        assertEquals("G", binding.titleText.getText().toString());
        android.webkit.WebView page = systemWebView(x5);
        assertEquals("https://game.example/play?a=1", shadowOf(page).getLastLoadedUrl());
        assertEquals("https://game.example/play?a=1", shadowOf(page).getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals(View.VISIBLE, binding.toolbar.getVisibility());
        LinearLayout.LayoutParams margins = (LinearLayout.LayoutParams) binding.linearLayout.getLayoutParams();
        // In portrait the page layout gets a bottom margin equal to the system status_bar_height
        // dimension, with the other three margins at 0.
        int statusBar = x5.getResources().getDimensionPixelSize(
                x5.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertEquals(Arrays.asList(0, 0, 0, statusBar), Arrays.asList(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin));

        // The asserts below reuse the same binding, so they rely on the screen handling the change
        // without being recreated. Landscape hides the toolbar and drops the bottom margin to 0;
        // back in portrait the toolbar shows again.
        RuntimeEnvironment.setQualifiers("+land");
        game.configurationChange();
        assertEquals(View.GONE, binding.toolbar.getVisibility());
        margins = (LinearLayout.LayoutParams) binding.linearLayout.getLayoutParams();
        assertEquals(0, margins.bottomMargin);
        RuntimeEnvironment.setQualifiers("+port");
        game.configurationChange();
        assertEquals(View.VISIBLE, binding.toolbar.getVisibility());
        game.pause().stop().destroy();

        // webHiddenNavBar hides the toolbar, a missing gameName leaves the title empty, and a
        // gameUrl like this is loaded as data with a base URL rather than as an address.
        GameActivityOgPortrait og = open("{\"isOG\":true,\"webHiddenNavBar\":true,\"gameUrl\":\"<p>hi</p>\"}", null);
        assertEquals("", og.binding.titleText.getText().toString());
        assertEquals(View.GONE, og.binding.toolbar.getVisibility());
        assertEquals("<p>hi</p>", shadowOf(og.binding.webView).getLastLoadDataWithBaseURL().data);
        assertTrue(og.binding.webView.getSettings().getJavaScriptEnabled());
        assertTrue(og.binding.webView.getSettings().getDomStorageEnabled());
    }

    @Test
    public void loadingBarShowsWhileLoadingAndAnErrorShowsTheErrorView() throws Exception {
        // A URL ending in a bare % reaches this OG screen's page unchanged.
        GameActivityOg og = open("{\"isOG\":true,\"orientation\":\"1\",\"gameUrl\":\"https://g.example/?p=5%\"}", null);
        WebPageBinding binding = og.binding;
        assertEquals("https://g.example/?p=5%", shadowOf(binding.webView).getLastLoadedUrl());
        android.webkit.WebViewClient ogClient = shadowOf(binding.webView).getWebViewClient();
        ogClient.onPageStarted(binding.webView, "https://g.example/next", null);
        // After an error during the load, the page finishing leaves the error view showing.
        ogClient.onReceivedError(binding.webView, -2, "offline", "https://g.example/next");
        ogClient.onPageFinished(binding.webView, "https://g.example/next");
        assertEquals(View.VISIBLE, binding.errorView.getVisibility());
        // Refresh reloads the URL that failed, not the first one loaded.
        binding.refreshButton.performClick();
        assertEquals(View.VISIBLE, binding.webView.getVisibility());
        assertEquals("https://g.example/next", shadowOf(binding.webView).getLastLoadedUrl());
        // Progress below 100 shows the bar at that value; 100 hides it.
        shadowOf(binding.webView).getWebChromeClient().onProgressChanged(binding.webView, 40);
        assertEquals(View.VISIBLE, binding.loadingBar.getVisibility());
        assertEquals(40, binding.loadingBar.getProgress());
        shadowOf(binding.webView).getWebChromeClient().onProgressChanged(binding.webView, 100);
        assertEquals(View.GONE, binding.loadingBar.getVisibility());
        game.pause().stop().destroy();

        GameActivityPortrait x5 = open("{\"gameUrl\":\"https://g.example/\"}", null);
        TbsWebPageBinding x5Binding = x5.binding;
        android.webkit.WebView page = systemWebView(x5);
        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
        // On the X5 screen the bar shows at page start. Finishing after an error hides the bar and
        // the web container and shows the error view, and refresh swaps them back and reloads the
        // failed URL.
        client.onPageStarted(page, "https://g.example/next", null);
        assertEquals(View.VISIBLE, x5Binding.loadingBar.getVisibility());
        client.onReceivedError(page, -2, "offline", "https://g.example/next");
        client.onPageFinished(page, "https://g.example/next");
        assertEquals(View.GONE, x5Binding.loadingBar.getVisibility());
        assertEquals(View.VISIBLE, x5Binding.errorView.getVisibility());
        assertEquals(View.GONE, x5Binding.webView.getVisibility());
        x5Binding.refreshButton.performClick();
        assertEquals(View.GONE, x5Binding.errorView.getVisibility());
        assertEquals(View.VISIBLE, x5Binding.webView.getVisibility());
        assertEquals("https://g.example/next", shadowOf(page).getLastLoadedUrl());
    }

    private static void pressBack(Activity activity) {
        // Both the down and the up event are sent, and queued work is run so whatever back
        // triggers has happened before the check.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Launch.idle();
    }

    @Test
    public void backGoesBackInThePageElseCloses() throws Exception {
        GameActivity x5 = open("{\"orientation\":\"1\",\"gameUrl\":\"https://g.example/\"}", null);
        android.webkit.WebView page = systemWebView(x5);
        // If the page can go back, back goes back once and the screen stays; otherwise back
        // finishes the screen.
        shadowOf(page).setCanGoBack(true);
        pressBack(x5);
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(x5.isFinishing());
        shadowOf(page).setCanGoBack(false);
        pressBack(x5);
        assertTrue(x5.isFinishing());
    }

    @Test
    public void losingTheNetworkMarksTheTitle() throws Exception {
        GameActivityOg og = open("{\"isOG\":true,\"orientation\":\"1\",\"gameName\":\"G\",\"gameUrl\":\"https://g.example/\"}", null);
        ConnectivityManager connectivity = og.getSystemService(ConnectivityManager.class);
        // A null active network counts as disconnected. The connectivity broadcast makes the
        // screen append a marker to gameName in the title, and a connected Wi-Fi network restores
        // plain "G".
        shadowOf(connectivity).setActiveNetworkInfo(null);
        og.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Launch.idle();
        assertEquals("G(未连接)", og.binding.titleText.getText().toString());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        og.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Launch.idle();
        assertEquals("G", og.binding.titleText.getText().toString());
    }

    private static PopupWindow latestPopup() {
        return shadowOf(Launch.app()).getLatestPopupWindow();
    }

    private static void touch(PopupWindow window, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Touches are sent to the popup's root view with these coordinates and no meta state.
        window.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static WindowManager.LayoutParams position(PopupWindow window) {
        return (WindowManager.LayoutParams) window.getContentView().getRootView().getLayoutParams();
    }

    @Test
    public void floatWindowDragsSnapsAndOpensItsMenu() throws Exception {
        // floatBoxStyle "2" shows the float window with the icon_big_f image.
        GameActivity x5 = open("{\"orientation\":\"1\",\"floatBoxStyle\":\"2\",\"gameUrl\":\"https://g.example/\"}", null);
        PopupWindow floatWindow = latestPopup();
        assertTrue(floatWindow.isShowing());
        Drawable icon = ((ImageView) floatWindow.getContentView()).getDrawable();
        assertEquals(R.mipmap.icon_big_f, shadowOf(icon).getCreatedFromResId());

        touch(floatWindow, MotionEvent.ACTION_DOWN, 300, 500);
        touch(floatWindow, MotionEvent.ACTION_MOVE, 100, 400);
        // While dragging, the window's x follows the finger, centred: 100 minus half its width.
        assertEquals(100 - floatWindow.getWidth() / 2, position(floatWindow).x);
        touch(floatWindow, MotionEvent.ACTION_UP, 100, 400);
        // On release the window snaps to x 30.
        assertEquals(30, position(floatWindow).x);

        touch(floatWindow, MotionEvent.ACTION_DOWN, 100, 400);
        // A 2-pixel move between down and up counts as a tap, which opens the menu popup instead
        // of dragging.
        touch(floatWindow, MotionEvent.ACTION_UP, 102, 400);
        PopupWindow menu = latestPopup();
        assertNotSame(floatWindow, menu);
        assertTrue(menu.isShowing());
        // The menu sits above the window: with a window height of 50, posY is 400 - 50 = 350, and
        // the menu's y is 350 - 150 = 200.
        int posY = 400 - floatWindow.getHeight();
        assertEquals(posY - floatWindow.getHeight() * 3, position(menu).y);

        // Refresh reloads the page once, dismiss hides the menu, and go home finishes the screen.
        menu.getContentView().findViewById(R.id.tv_refresh).performClick();
        assertEquals(1, shadowOf(systemWebView(x5)).getReloadInvocations());
        menu.getContentView().findViewById(R.id.tv_dismiss).performClick();
        assertFalse(menu.isShowing());
        menu.getContentView().findViewById(R.id.tv_go_home).performClick();
        assertTrue(x5.isFinishing());
        // Pausing the screen hides the float window.
        game.pause();
        assertFalse(floatWindow.isShowing());
    }

    @Test
    public void pageJsInterfaceServesThePage() throws Exception {
        // The memberToken from the JSON is what the page interface hands back.
        GameActivity x5 = open("{\"orientation\":\"1\",\"memberToken\":\"tok-1\",\"gameUrl\":\"https://g.example/\"}", null);
        AppJsInterface page = (AppJsInterface) shadowOf(systemWebView(x5)).getJavascriptInterface("AppInvokeModel");
        assertEquals("android", page.getDeviceType());
        assertEquals("tok-1", page.getMemberToken());

        page.resetToAccount();
        // resetToAccount sends "navigatePersonalCenter" to JS.
        assertEquals("navigatePersonalCenter", Launch.lastJsCall()[1]);
        // weakUpThirdApp starts a browsable VIEW intent for the given URI.
        page.weakUpThirdApp("weixin://pay?id=1");
        Intent third = shadowOf(x5).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, third.getAction());
        assertEquals("weixin://pay?id=1", third.getDataString());
        assertTrue(third.hasCategory(Intent.CATEGORY_BROWSABLE));
        // From here, starting an intent no activity resolves throws, so the next call returning
        // normally shows that a scheme no app handles is dealt with.
        shadowOf(Launch.app()).checkActivities(true);
        page.weakUpThirdApp("nobody://x");

        // A plain file where the Camera folder should be makes saving fail with no scan broadcast
        // and no toast. Once it is deleted, saveImage creates the folder, writes one 8-byte file,
        // asks the media scanner to scan it and shows a toast.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.getParentFile().mkdirs();
        camera.createNewFile();
        page.saveImage(PNG_DATA_URL);
        assertTrue(shadowOf(Launch.app()).getBroadcastIntents().isEmpty());
        assertNull(ShadowToast.getLatestToast());
        camera.delete();
        page.saveImage(PNG_DATA_URL);
        File[] saved = camera.listFiles();
        assertEquals(1, saved.length);
        assertEquals(8, saved[0].length());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(Launch.app()).getBroadcastIntents().get(0).getAction());
        assertEquals("图片已保存在相册中", ShadowToast.getTextOfLatestToast());

        // pushToService only logs its call.
        page.pushToService();
        assertEquals("pushToService: 调用客服", ShadowLog.getLogsForTag("AppInvokeModel").get(0).msg);
        // popToUp finishes the screen.
        page.popToUp();
        assertTrue(x5.isFinishing());
    }

    @Test
    public void closingAnX5ScreenResolvesThePromiseAndTellsJs() throws Exception {
        PromiseImpl promise = new PromiseImpl();
        open("{\"gameUrl\":\"https://g.example/\"}", promise);
        // Destroying an X5 screen resolves the promise with a message and emits finishGamePage to
        // JS with the same message. It also clears the bridge's static promise, so a later close
        // cannot resolve it again.
        game.pause().stop().destroy();
        assertEquals("关闭游戏界面", promise.value);
        assertArrayEquals(new Object[] {"emit", "finishGamePage", "关闭游戏界面"}, Launch.lastJsCall());
        assertNull(BaseJSBridgeAndroid.promiseToRn);
    }
}
