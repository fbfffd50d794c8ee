/*
 * Drives the repeating pulse of RedEnvelopeView's popup image. Message 1 plays scaleAnimation1 and
 * queues message 2 after 2000 ms; message 2 plays scaleAnimation2 and queues message 1. Each
 * animation therefore restarts every 4 seconds until hide() clears the queue.
 */
package com.fenvira;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class RedEnvelopeHandler extends Handler {
    final RedEnvelopeView view;

    RedEnvelopeHandler(RedEnvelopeView view) {
        this.view = view;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Log.e("RedEnvelope", "handleMessage: 2222222222222");
                this.view.popupImage.startAnimation(this.view.scaleAnimation1);
                // Removing the pending opposite message leaves a single pending step, so two
                // starts do not produce two interleaved loops.
                removeMessages(2);
                sendEmptyMessageDelayed(2, 2000);
                return;
            case 2:
                Log.e("RedEnvelope", "handleMessage: 3333333333333");
                removeMessages(1);
                this.view.popupImage.startAnimation(this.view.scaleAnimation2);
                sendEmptyMessageDelayed(1, 2000);
                return;
            default:
                return;
        }
    }
}
