/*
 * Base for data-bound activities. onCreate binds the layout from getLayoutId, registers a
 * connectivity receiver, sets up ImmersionBar and calls the initData hook. Only after that does it
 * look up the optional error overlay, so initData runs before the error views are known. Each
 * connectivity broadcast goes through onNetworkChanged, which shows the overlay when no network is
 * available and hides it otherwise. onDestroy unregisters the receiver.
 */
package com.fenvira.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.outside.health_rpt.i18n1000.R;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private ImageView errorImage;
    private TextView errorText;
    private TextView errorDetail;
    private Button refreshButton;
    private RelativeLayout errorView;
    private BaseActivity<B>.NetworkReceiver networkReceiver;
    public B binding;
    /**
     * The bundle passed to onCreate, kept for subclasses; it is null on a fresh start.
     */
    protected Bundle savedState;
    protected ImmersionBar statusBar;
    /**
     * Set to this in onCreate; finish() uses it to hide the keyboard.
     */
    public AppCompatActivity self;

    public class NetworkReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            BaseActivity.this.onNetworkChanged(BaseActivity.isNetworkAvailable(context));
        }
    }

    /**
     * The context must be an Activity, since it is cast to one; nothing happens when no view has
     * focus.
     */
    public static void hideKeyboard(Context activity) {
        View focusView = ((Activity) activity).getCurrentFocus();
        if (focusView != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise returns
     * whether that network reports itself available.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    private void registerNetworkReceiver() {
        this.networkReceiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(this.networkReceiver, intentFilter);
    }

    protected void onNetworkChanged(boolean hasNetwork) {
        if (hasNetwork) {
            hideNetworkError();
        } else {
            showNetworkError();
        }
    }

    public void finish() {
        super.finish();
        hideKeyboard(this.self);
    }

    protected void initData() {
    }

    protected void onRetryClick() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.self = this;
        this.savedState = savedInstanceState;
        // The layout is bound first so the later steps can find the toolbar and error views.
        this.binding = DataBindingUtil.setContentView(this, getLayoutId());
        registerNetworkReceiver();
        initStatusBar();
        initData();
        initErrorViews();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerNetworkReceiver in onCreate.
        unregisterReceiver(this.networkReceiver);
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * Requires initErrorViews to have found the overlay, since these fields are used without null
     * checks.
     */
    protected void hideErrorViews() {
        this.errorDetail.setVisibility(View.GONE);
        this.refreshButton.setVisibility(View.GONE);
    }

    protected abstract int getLayoutId();

    /**
     * For layouts without re_erro_view the lookup is skipped, and showing or hiding the overlay
     * then does nothing.
     */
    protected void initErrorViews() {
        this.errorView = findViewById(R.id.re_erro_view);
        if (this.errorView != null) {
            this.errorImage = findViewById(R.id.image_erro);
            this.errorText = findViewById(R.id.tv_erro);
            this.errorDetail = findViewById(R.id.tv_erro2);
            this.refreshButton = findViewById(R.id.bt_refresh);
            this.refreshButton.setOnClickListener(new RetryClickListener(this));
        }
    }

    protected final void initStatusBar() {
        this.statusBar = ImmersionBar.with(this);
        this.statusBar.keyboardEnable(true);
        // BaseToolbarActivity later replaces this ADJUST_NOTHING mode with ADJUST_PAN.
        this.statusBar.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        this.statusBar.init();
    }

    public void hideNetworkError() {
        if (this.errorView != null) {
            this.errorView.setVisibility(View.GONE);
        }
    }

    protected void showNetworkError() {
        if (this.errorView != null) {
            this.errorView.setVisibility(View.VISIBLE);
            // hideErrorViews hides the detail text and the button first. The button is shown again
            // below, so the final state is image, text and refresh button, with the detail hidden.
            hideErrorViews();
            this.errorImage.setImageDrawable(getResources().getDrawable(R.drawable.image_net_erro));
            this.errorText.setText("网络异常");
            this.refreshButton.setVisibility(View.VISIBLE);
        }
    }
}
