/*
 * Base class for the SDK's dialogs that hides rather than dismisses on cancel and skips dismissal
 * once the host activity has finished. Subclasses build content in createContentView, fill it in
 * initContent on each show, and get a callback in onContentViewReady once onCreate finishes. The
 * cancelling flag links cancel and show: after one cancel, later cancels do nothing until show
 * clears the flag.
 */
package com.geetest.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.geetest.sdk.dialog.views.GT3GtWebView;
import com.geetest.sdk.dialog.views.GtDialogSize;
import com.geetest.sdk.utils.GtLogUtil;

import java.lang.reflect.Field;

public abstract class GtBaseDialog extends Dialog {
    private static final String TAG = "GtBaseDialog";
    private View contentView;
    private Context context;
    private Field cancelMessageField;
    private boolean cancelling = false;

    /**
     * 创建dialog内容view
     */
    protected abstract View createContentView(LayoutInflater inflater);

    /**
     * contentView内部初始化
     */
    protected abstract void initContent();

    /**
     * onCreate结束时回调，传入createContentView返回的view
     */
    protected void onContentViewReady(View view) {

    }

    public void setCustomView(View view) {
        contentView = view;
    }

    public GtBaseDialog(Context context) {
        super(context, R.style.gt3_dialog_style);
        this.context = context;
    }

    @Override
    public void cancel() {
        if (cancelMessageField == null) {
            try {
                // mCancelMessage is a private field of Dialog, read by reflection and cached after
                // the first successful lookup; if the lookup throws, the field stays null and
                // cancel neither notifies nor hides.
                cancelMessageField = Dialog.class.getDeclaredField("mCancelMessage");
                cancelMessageField.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 只有标记未被取消过，且拿到mCancelMessage时，才回调取消事件
        if (!cancelling && cancelMessageField != null) {
            Message msg = null;
            try {
                msg = (Message) cancelMessageField.get(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (msg != null) {
                // Sending a copy made by Message.obtain leaves the stored cancel message usable
                // for the next cancel.
                Message.obtain(msg).sendToTarget();
            }
            cancelling = true;
            // 只隐藏，不消失
            hide();
        }
    }


    /**
     * 防止Activity关闭后还尝试关闭Dialog，导致app闪退
     */
    @Override
    public void dismiss() {
        if (isShowing()) {
            // Dismissal goes ahead for contexts that are not activities; for an activity it
            // requires that the activity is not finishing and, from API 17 where isDestroyed
            // exists, not destroyed.
            if (!(context instanceof Activity) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    ? (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) : !((Activity) context).isFinishing()))
                super.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null)
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        else
            GtLogUtil.log(TAG, "getWindow为null，硬件加速开启失败！");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = createContentView(inflater);
        // The view installed here is the one passed to setCustomView, not rootView; rootView is
        // only handed to onContentViewReady.
        setContentView(contentView);
        if (contentView instanceof GT3GtWebView && contentView.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            params.width = GtDialogSize.WIDTH;
            params.height = GtDialogSize.HEIGHT;
            contentView.setLayoutParams(params);
        }
        onContentViewReady(rootView);
    }

    @Override
    public void show() {
        super.show();
        initContent();
        // Reset after show so that the next cancel fires the listener again.
        cancelling = false;
    }
}
