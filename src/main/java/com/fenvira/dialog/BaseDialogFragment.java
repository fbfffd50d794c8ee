/*
 * Base for dialog fragments whose content comes from a subclass layout. onCreateView inflates
 * getLayoutId(), gives the window a transparent background with full width and wrapped height, and
 * then passes the view to initView for the subclass to wire up. onStart runs later and, when
 * isFullScreen is overridden to return true, widens the window to the display size. Showing first
 * removes this fragment in its own transaction, and the default tag is the class's simple name.
 */
package com.fenvira.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set by callers through setDismissListener. The base class never calls it; subclasses such as
     * CommentPromptDialog call it on confirm.
     */
    protected DismissListener dismissListener;

    // 全屏时将dialog窗口大小设为屏幕尺寸
    @Override
    public void onStart() {
        super.onStart();
        if (isFullScreen()) {
            final DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            Dialog dialog = getDialog();
            dialog.getWindow().setLayout(metrics.widthPixels, metrics.heightPixels);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses choose this by overriding shouldCancelOnTouchOutside. By default, taps
        // outside leave the dialog open.
        getDialog().setCanceledOnTouchOutside(shouldCancelOnTouchOutside()); // 点击外部区域是否关闭dialog
        View view = inflater.inflate(getLayoutId(), container, false);

        Window window = getDialog().getWindow();
        // Makes the decor now: a floating dialog theme resets the layout to WRAP_CONTENT when the
        // decor is made, which would undo the layout set below.
        window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        initView(view);
        return view;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    protected abstract void initView(View view);

    protected abstract int getLayoutId();

    // 是否全屏
    protected boolean isFullScreen() {
        return false;
    }

    // 是否点击外部关闭dialog
    protected boolean shouldCancelOnTouchOutside() {
        return false;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from the transaction or from showing is caught and printed. A failed show
        // therefore leaves no dialog and passes no error to the caller.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Removes this fragment from the manager first, in a separately committed transaction,
            // before the normal show adds it again.
            ft.remove(this);
            ft.commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface DismissListener {
        void onConfirm();
    }

}
