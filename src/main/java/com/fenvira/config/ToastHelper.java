/*
 * Shows a short toast; callers need an instance because show isn't static.
 */
package com.fenvira.config;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
