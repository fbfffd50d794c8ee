package com.swmansion.reanimated.transition;

import android.view.View;
import android.view.ViewGroup;

import b.m.P;
import b.m.ba;
import b.m.ja;

public class ReversingVisibility extends P {
    @Override
    public long a(ViewGroup sceneRoot, ba transition, ja startValues, ja endValues) {
        long duration = super.a(sceneRoot, transition, startValues, endValues);
        // Zero passes through unchanged; otherwise 300 comes back as -300, unless end values exist
        // and b(startValues) is not VISIBLE.
        if (duration == 0 || (endValues != null && b(startValues) != View.VISIBLE)) {
            return duration;
        }
        return -duration;
    }
}
