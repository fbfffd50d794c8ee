package com.swmansion.reanimated.transition;

import android.view.Gravity;

import androidx.transition.Transition;
import androidx.transition.Visibility;

import com.facebook.react.bridge.ReadableMap;

/**
 * One entry of "transitions": "type" "in" scales appearing views in, "out" scales disappearing
 * views out, anything else both; "durationMs" is the duration; "propagation" ("left", "right",
 * "top" or "bottom") delays each view by its distance from that side.
 */
class TransitionParser {

    static Transition parse(ReadableMap config) {
        Visibility transition = new ScaleVisibility();
        String type = config.hasKey("type") ? config.getString("type") : null;
        if ("in".equals(type)) {
            transition.setMode(Visibility.MODE_IN);
        } else if ("out".equals(type)) {
            transition.setMode(Visibility.MODE_OUT);
        }
        if (config.hasKey("durationMs")) {
            transition.setDuration((long) config.getDouble("durationMs"));
        }
        if (config.hasKey("propagation")) {
            ReversingVisibility propagation = new ReversingVisibility();
            propagation.setSide(parseSide(config.getString("propagation")));
            transition.setPropagation(propagation);
        }
        return transition;
    }

    private static int parseSide(String side) {
        switch (side) {
            case "left":
                return Gravity.LEFT;
            case "right":
                return Gravity.RIGHT;
            case "top":
                return Gravity.TOP;
            default:
                return Gravity.BOTTOM;
        }
    }
}
