/*
 * Dialog whose content is not built during creation but supplied afterwards through
 * setWebViewContent, which sizes a GT3GtWebView to fixed dimensions and centers the window.
 */
package com.geetest.sdk;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.geetest.sdk.dialog.views.GT3GtWebView;
import com.geetest.sdk.dialog.views.GtDialogSize;

public class GtContentDialog extends GtDialog {

    public GtContentDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // Returning null leaves the content to be set later by setWebViewContent.
        return null;
    }

    @Override
    protected void onContentViewReady(View view) {
        super.onContentViewReady(view);
    }

    public void setWebViewContent(View view) {
        setContentView(view);
        if (view instanceof GT3GtWebView && view.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = GtDialogSize.WIDTH;
            params.height = GtDialogSize.HEIGHT;
            Window w = getWindow();
            // The view's layout params and the window attributes both get the GtDialogSize width
            // and height, so the window matches the web view; other views are shown without
            // resizing.
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = GtDialogSize.WIDTH;
            lp.height = GtDialogSize.HEIGHT;
            w.setAttributes(lp);
            view.setLayoutParams(params);
        }
    }
}
