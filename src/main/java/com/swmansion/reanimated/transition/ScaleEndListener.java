package com.swmansion.reanimated.transition;

import android.view.View;

import b.m.ba;
import b.m.ca;

/**
 * Holds the view's scale from before createScaleAnimator changed it.
 */
class ScaleEndListener extends ca {
    final ScaleVisibility owner;
    final View view;
    final float scaleX;
    final float scaleY;

    ScaleEndListener(ScaleVisibility scaleVisibility, View view, float scaleX, float scaleY) {
        this.owner = scaleVisibility;
        this.view = view;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void c(ba transition) {
        // Restores that scale, so a view animated to 0 is not left at 0.
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        transition.b(this);
    }
}
