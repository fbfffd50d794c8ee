package com.fenvira;

/**
 * RedEnvelopeView.show starts this on a new thread each time the view becomes visible.
 */
class PopupStartRunnable implements Runnable {
    final RedEnvelopeView view;

    PopupStartRunnable(RedEnvelopeView view) {
        this.view = view;
    }

    public void run() {
        // Starts the animation loop; the handler posts to the thread the view was made on.
        this.view.animHandler.sendEmptyMessage(1);
    }
}
