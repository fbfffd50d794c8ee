/*
 * Menu panel shown next to the floating icon, built from one of four layouts picked by the two
 * flags. useAltLayout chooses the popupwindow1 or popupwindow2 set, and isLower chooses the _top
 * or _bottom variant. Taps on refresh and go-home are reported as 1 and 2 through MenuListener,
 * while the dismiss item closes only this panel.
 */
package com.fenvira.floatwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.outside.health_rpt.i18n1000.R;

//控制菜单的popupWindow  气泡弹出框
public class MenuPopup extends PopupWindow implements View.OnClickListener {

    private MenuListener listener;

    public MenuPopup(Context context, int size, boolean useAltLayout, boolean isLower) {
        View layout = LayoutInflater.from(context).inflate(useAltLayout ? isLower ? R.layout.popupwindow1_top : R.layout.popupwindow1_bottom : isLower ? R.layout.popupwindow2_top : R.layout.popupwindow2_bottom, null, false);

        layout.findViewById(R.id.tv_dismiss).setOnClickListener(this);
        layout.findViewById(R.id.tv_refresh).setOnClickListener(this);
        layout.findViewById(R.id.tv_go_home).setOnClickListener(this);
        setContentView(layout);

        setWidth(size);
        // Four icon heights tall, matching the offset FloatWindow.showMenu uses for a low icon.
        setHeight(size * 4);
        //透明背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setOutsideTouchable(false);

    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, no item reacts, not even dismiss.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_refresh:  //刷新
                listener.onSelect(1);
                break;
            case R.id.tv_go_home:  //回到首页
                listener.onSelect(2);
                break;
            case R.id.tv_dismiss:  //关闭
                dismiss();
                break;
            default:
                break;
        }
    }

    interface MenuListener {
        void onSelect(int index);
    }
}
