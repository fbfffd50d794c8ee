/*
 * Callback that receives an Android Bitmap and answers whether it is ready.
 */
package graphics.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);

    boolean isReady();
}
