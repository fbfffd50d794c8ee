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
    }
}
