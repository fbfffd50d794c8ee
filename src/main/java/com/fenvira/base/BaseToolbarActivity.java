/*
 * Adds a toolbar to BaseActivity. The initData override runs initToolbar during onCreate.
 * initToolbar sets the icon, title and backgrounds from overridable getters, makes the toolbar the
 * action bar and sends navigation clicks to goBack. The status bar is adjusted twice through
 * delayed StatusBarRunnables, and while offline the title carries a "(未连接)" suffix.
 */
package com.fenvira.base;

import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.outside.health_rpt.i18n1000.R;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseToolbarActivity<T extends ViewDataBinding> extends BaseActivity<T> {
    protected Toolbar toolbar;
    protected TextView titleView;
    protected TextView menuText;
    private ImageView menuImage;
    private LinearLayout menuLayout;
    protected View titleBarView;
    private boolean titleBarEnabled = true;

    private void initToolbar() {
        this.toolbar = findViewById(R.id.toolbar);
        // Layouts without R.id.toolbar get no toolbar setup at all. Layouts with it must also have
        // tv_title, because titleView is used without a null check.
        if (this.toolbar != null) {
            this.titleBarView = findViewById(R.id.title_bar_view);
            if (getNavigationIcon() != 0) {
                this.toolbar.setNavigationIcon(getNavigationIcon());
            }
            this.menuLayout = findViewById(R.id.linear_menu);
            // The menu views are looked up only when linear_menu exists; otherwise menuText stays
            // null.
            if (this.menuLayout != null) {
                this.menuImage = findViewById(R.id.image_menu);
                this.menuText = findViewById(R.id.tv_menu);
            }
            // Clearing the toolbar's own title leaves tv_title as the only visible title.
            this.toolbar.setTitle("");
            this.titleView = findViewById(R.id.tv_title);
            String str = "";
            if (getPageTitle() != null) {
                str = getPageTitle();
            }
            this.titleView.setText(str);
            if (getToolbarColor() != 0) {
                this.toolbar.setBackgroundColor(getToolbarColor());
            }
            // The background resource is applied after the colour, so the default bg_all_toolbar
            // replaces any colour from getToolbarColor. A subclass must return 0 here to keep its
            // colour.
            if (getToolbarBackground() != 0) {
                this.toolbar.setBackgroundResource(getToolbarBackground());
            }
            if (this.titleBarView != null) {
                if (getTitleBarColor() != 0) {
                    this.titleBarView.setBackgroundColor(getTitleBarColor());
                }
                if (getTitleBarBackground() != 0) {
                    this.titleBarView.setBackgroundResource(getTitleBarBackground());
                }
                // Posted before applyStatusBar's runnable with the same 50 ms delay, so it runs
                // first and the white-colour pass runs last.
                postStatusBar(this.statusBar, this.titleBarView, false);
            }
            setSupportActionBar(this.toolbar);
            this.toolbar.setNavigationOnClickListener(new BackClickListener(this));
            applyStatusBar(this.statusBar, this.titleBarView);
        }
    }

    private void applyStatusBar(ImmersionBar statusBar, View titleBarView) {
        postStatusBar(statusBar, titleBarView, true);
    }

    private void postStatusBar(ImmersionBar statusBar, View titleBarView, boolean whiteText) {
        if (titleBarView != null && statusBar != null) {
            // Does nothing when either the view or the ImmersionBar is null.
            titleBarView.postDelayed(new StatusBarRunnable(this, whiteText, statusBar, titleBarView), 50);
        }
    }

    protected int getToolbarBackground() {
        return R.drawable.bg_all_toolbar;
    }

    @Override
    protected void onNetworkChanged(boolean hasNetwork) {
        // The superclass shows or hides the error overlay first. The title then reads, for
        // example, "Home" when online and "Home(未连接)" when offline, or just "(未连接)" when
        // getPageTitle is null.
        super.onNetworkChanged(hasNetwork);
        String str;
        if (this.titleView != null) {
            if (hasNetwork) {
                if (getPageTitle() == null) {
                    str = "";
                } else {
                    str = getPageTitle();
                }
                this.titleView.setText(str);
                return;
            }
            if (getPageTitle() != null) {
                str = getPageTitle() + "(未连接)";
            } else {
                str = "(未连接)";
            }
            this.titleView.setText(str);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        initToolbar();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the options menu, although no items are added here.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initErrorViews() {
        super.initErrorViews();
        // Replaces the ADJUST_NOTHING mode set by initStatusBar, and init() applies the change.
        // This runs after initToolbar because onCreate calls initData first.
        this.statusBar.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.statusBar.init();
    }

    protected int getNavigationIcon() {
        return R.drawable.fanhui_;
    }

    protected void goBack() {
        finish();
    }

    protected abstract String getPageTitle();

    protected int getTitleBarColor() {
        return 0;
    }

    protected int getToolbarColor() {
        return 0;
    }

    protected int getTitleBarBackground() {
        return R.drawable.bg_all_toolbar;
    }
}
