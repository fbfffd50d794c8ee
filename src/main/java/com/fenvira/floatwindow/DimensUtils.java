/*
 * Converts dp to pixels with the system density, rounding half up. At density 2.75, 40 dp gives
 * 110.5, which is cast to 110.
 */
package com.fenvira.floatwindow;

import android.content.res.Resources;

//根据不同尺寸的手机调用的一个工具类
public class DimensUtils {

    //把dp单位的值转换为px单位的值就是使用该方法
    public static int dpToPx(int dpVal) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (scale * dpVal + 0.5f);
    }

}
