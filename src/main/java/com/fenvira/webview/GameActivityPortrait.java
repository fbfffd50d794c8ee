/*
 * Hosts a game in a WebView under a toolbar activity. start puts a GameInfo into the intent, and
 * initData reads it back before super.initData. initErrorViews then configures the WebView,
 * attaches an AppJsInterface as "AppInvokeModel" with the member token, sets margins for the
 * current orientation, and loads either a decoded URL or inline HTML. Rotation re-applies the
 * margin and toolbar rules and reopens the floating window; onPause closes that window. onDestroy
 * resolves and clears the static promise in BaseJSBridgeAndroid, emits finishGamePage, and tears
 * down the WebView.
 */
package com.fenvira.webview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.outside.health_rpt.i18n1000.R;
import com.fenvira.BaseJSBridgeAndroid;
import com.fenvira.ReactEventEmitter;
import com.fenvira.base.BaseToolbarActivity;
import com.fenvira.config.Logger;
import com.fenvira.config.StatusBarUtils;
import com.fenvira.databinding.TbsWebPageBinding;
import com.fenvira.floatwindow.FloatWindow;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.NotchUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class GameActivityPortrait extends BaseToolbarActivity<TbsWebPageBinding> implements FloatWindow.ActionListener {
    /**
     * Set in initData before super.initData, so any setup the base class runs from there can
     * already read it. Every later callback dereferences it.
     */
    GameInfo gameInfo;

    /**
     * PortraitRetryListener reloads this URL when the user taps retry.
     */
    String currentUrl;
    /**
     * Shared with PortraitRetryListener, which resets it to false before reloading.
     */
    boolean loadError = false;
    private AppJsInterface jsInterface;

    public static void start(Context context, GameInfo gameInfo) {
        Intent intent = new Intent(context, GameActivityPortrait.class);
        // GameInfo is Serializable, so it travels as an extra under "game_activity", the same key
        // initData reads.
        intent.putExtra("game_activity", gameInfo);

        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        gameInfo = (GameInfo) getIntent().getSerializableExtra("game_activity");

        super.initData();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("ReactNativeJS", "onConfigurationChanged: ");
        LinearLayout.LayoutParams layoutParams;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.toolbar.setVisibility(View.GONE);
            // The window is closed and shown again on every rotation. The flag passed is true only
            // when floatBoxStyle equals "2", and a null style gives false.
            FloatWindow.getInstance(self, "2".equals(gameInfo.getFloatBoxStyle())).close();
            FloatWindow.getInstance(self, "2".equals(gameInfo.getFloatBoxStyle())).show();
            Log.d("ReactNativeJS", "onConfigurationChanged: -----------------hengping----------------");
            layoutParams = (LinearLayout.LayoutParams) binding.linearLayout.getLayoutParams();
            // In landscape only the left margin can be non-zero. With an 80 px status bar, a
            // notched screen gives (80,0,0,0) and any other screen gives (0,0,0,0).
            layoutParams.setMargins(NotchUtils.hasNotchScreen(this)?StatusBarUtils.getStatusBarHeight(self):0, 0, 0, 0);
        } else {
            binding.toolbar.setVisibility(gameInfo.isHideNavBar() ? View.GONE : View.VISIBLE);
            FloatWindow.getInstance(self, "2".equals(gameInfo.getFloatBoxStyle())).close();
            FloatWindow.getInstance(self, "2".equals(gameInfo.getFloatBoxStyle())).show();
            Log.d("ReactNativeJS", "onConfigurationChanged: -----------------竖屏----------------");
            layoutParams = (LinearLayout.LayoutParams) binding.linearLayout.getLayoutParams();

            // In portrait the bottom margin is always the status-bar height, and the top margin is
            // that height only on notched screens. An 80 px bar gives (0,80,0,80) with a notch and
            // (0,0,0,80) without.
            layoutParams.setMargins(0, NotchUtils.hasNotchScreen(this)?StatusBarUtils.getStatusBarHeight(self):0, 0, StatusBarUtils.getStatusBarHeight(self));
        }
        // Setting the mutated params back is what triggers a new layout with the changed margins.
        binding.linearLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        // The static promise is resolved once and then nulled, so a later destroy of another game
        // page does not resolve it again.
        super.onDestroy();
        Log.e("ReactNativeJS", "onDestroy: promise===" + BaseJSBridgeAndroid.promiseToRn);
        if (BaseJSBridgeAndroid.promiseToRn != null) {
            BaseJSBridgeAndroid.promiseToRn.resolve("关闭游戏界面");
            BaseJSBridgeAndroid.promiseToRn = null;
        }
        try {
            ReactEventEmitter.getInstance().emitEvent("finishGamePage","关闭游戏界面");
        }catch (Exception e){
            e.printStackTrace();
        }

        // destroy comes last because the WebView must not be used after it.
        if (binding.webView != null) {
            binding.webView.removeAllViews();
            binding.webView.clearHistory();
            binding.webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Only when there is nothing to go back to does the
        // key reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView != null
                && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closed here and shown again from onResume, so the window does not linger while the
        // activity is in the background.
        FloatWindow.getInstance(self, "2".equals(gameInfo.getFloatBoxStyle())).close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //沉浸式导航栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
        //显示悬浮窗
        binding.toolbar.post(new GamePortraitLayoutRunnable(this));
    }

    @Override
    public void onSelect(int itemId) {
        // Item 1 reloads the page and item 2 closes the activity; any other id is ignored.
        switch (itemId) {
            case 1://刷新
                binding.webView.reload();
                break;
            case 2://关闭
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_other;
    }

    @Override
    protected void initErrorViews() {
        super.initErrorViews();
        Log.e("ReactNativeJS", "init: GameActivity");
        WebViewHelper.configure(binding.webView, true);

        jsInterface = new AppJsInterface(this);
        // The token is stored before addJavascriptInterface, so the page can read it from its very
        // first load.
        jsInterface.setMemberToken(gameInfo.getMemberToken());
        binding.webView.addJavascriptInterface(jsInterface, "AppInvokeModel");

        LinearLayout.LayoutParams layoutParams;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams = (LinearLayout.LayoutParams) binding.linearLayout.getLayoutParams();
            layoutParams.setMargins(0, NotchUtils.hasNotchScreen(this)?StatusBarUtils.getStatusBarHeight(self):0, 0, StatusBarUtils.getStatusBarHeight(self));
            binding.linearLayout.setLayoutParams(layoutParams);
            Log.d("ReactNativeJS", "init: -----------------竖屏----------------");
        }else {
            layoutParams = (LinearLayout.LayoutParams) binding.linearLayout.getLayoutParams();
            layoutParams.setMargins(NotchUtils.hasNotchScreen(this)?StatusBarUtils.getStatusBarHeight(self):0, 0, 0, 0);
            binding.linearLayout.setLayoutParams(layoutParams);
            Log.d("ReactNativeJS", "init: -----------------横屏----------------");
        }

        setupWebViewClient();

        // The toolbar shows only in portrait and only when hideNavBar is false; landscape always
        // hides it.
        binding.toolbar.setVisibility(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? (gameInfo.isHideNavBar() ? View.GONE : View.VISIBLE) : View.GONE);

        String url = gameInfo.getGameUrl();

        if (!url.contains("<"))
        {
            try {

                url = URLDecoder.decode(url, "UTF-8");

            } catch (Exception e) {

                e.printStackTrace();

            }

            Logger.debug("游戏的访问地址   ： " + url);
            Logger.debug("   游戏的key   ： " + gameInfo.getKey());


            // Only for key "bc" is the decoded URL also sent as the Referer header on this first
            // request.
            if(TextUtils.equals(gameInfo.getKey(), "bc"))
            {
                Map<String, String> extraHeaders = new HashMap<>();

                extraHeaders.put("Referer", url);

                binding.webView.loadUrl(url, extraHeaders);
            }
            else
            {
                binding.webView.loadUrl(url);
            }
        }
        else
        {
            // A null base URL makes the markup load against about:blank, so relative links inside
            // it have no host to resolve against.
            binding.webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }

    }

    private void setupWebViewClient() {
        binding.webView.setWebViewClient(new GamePortraitWebViewClient(this));
    }

    @Override
    protected String getPageTitle() {
        return gameInfo.getGameName();
    }
}
