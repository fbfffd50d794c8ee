/*
 * Binds the web page layout to WebPageBinding. At construction, mapBindings collects the root and
 * the twelve id-bearing views into one array, and the private constructor casts each slot to its
 * field type for the base class. Slot 0 is the root LinearLayout, which has no entry in the id
 * table. The layout binds no variables, so executeBindings only clears the dirty flags.
 */
package com.fenvira.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.outside.health_rpt.i18n1000.R;

public class WebPageBindingImpl extends WebPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array index. The casts below read by these indexes, so
     * R.id.bt_refresh at 12 becomes refreshButton, and any change here must be matched there.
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
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to one bit, which
     * executeBindings clears.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public WebPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (android.webkit.WebView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the constructor's invalidateAll until executeBindings resets the
            // flags to 0.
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
