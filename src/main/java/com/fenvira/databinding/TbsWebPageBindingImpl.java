/*
 * Binds the web page layout to TbsWebPageBinding by finding its views once, at construction, and
 * handing them to the base class. The static table gives each view id its slot in the array that
 * mapBindings fills, and slot 0 is the root, which has no entry. No variables or expressions are
 * bound, so the dirty-flag methods only track whether a rebind is pending, and executeBindings
 * changes nothing on screen.
 */
package com.fenvira.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.outside.health_rpt.i18n1000.R;

public class TbsWebPageBindingImpl extends TbsWebPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout view id to its index in the bindings array. The casts in the private
     * constructor depend on these indexes: R.id.webview at 8 is read as bindings[8], so a
     * reordered entry would hand the wrong view to a field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linear, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.linear_menu, 4);
        sViewsWithIds.put(R.id.image_menu, 5);
        sViewsWithIds.put(R.id.tv_menu, 6);
        sViewsWithIds.put(R.id.pbloading, 7);
        sViewsWithIds.put(R.id.webview, 8);
        sViewsWithIds.put(R.id.rl_error_view, 9);
        sViewsWithIds.put(R.id.iv_no_data, 10);
        sViewsWithIds.put(R.id.tv_evl, 11);
        sViewsWithIds.put(R.id.bt_refresh, 12);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public TbsWebPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the array size, made up of the root at 0 plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TbsWebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the binding observes no variables.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.tencent.smtt.sdk.WebView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
