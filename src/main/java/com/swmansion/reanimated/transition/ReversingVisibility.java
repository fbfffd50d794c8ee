package com.swmansion.reanimated.transition;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.SidePropagation;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public class ReversingVisibility extends SidePropagation {
    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues) {
        long delay = super.getStartDelay(sceneRoot, transition, startValues, endValues);
        // Zero passes through unchanged; otherwise 300 comes back as -300, unless end values exist
        // and getViewVisibility(startValues) is not VISIBLE.
        if (delay == 0 || (endValues != null && getViewVisibility(startValues) != View.VISIBLE)) {
            return delay;
        }
        return -delay;
    }
}
