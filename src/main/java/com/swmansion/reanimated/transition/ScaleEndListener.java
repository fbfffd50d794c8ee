/*
 * Once the transition ends, puts back the scale a view had before its scale animation, then
 * removes itself so it runs only once.
 */
package com.swmansion.reanimated.transition;

import android.view.View;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

class ScaleEndListener extends TransitionListenerAdapter {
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
    public void onTransitionEnd(Transition transition) {
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        // A new listener is added for every animator, so removing this one keeps listeners from
        // piling up on the transition.
        transition.removeListener(this);
    }
}
