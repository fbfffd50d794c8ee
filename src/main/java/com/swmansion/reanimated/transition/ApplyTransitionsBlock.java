/*
 * React Native UIBlock that starts androidx transitions on a view found by its tag when the native
 * hierarchy executes it. Each entry of the config's "transitions" array is parsed and begun as a
 * delayed transition on that view group, so two entries mean two beginDelayedTransition calls on
 * the same root.
 */
package com.swmansion.reanimated.transition;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionManager;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIBlock;

class ApplyTransitionsBlock implements UIBlock {
    final TransitionsModule owner;
    final int viewTag;
    final ReadableMap config;

    ApplyTransitionsBlock(TransitionsModule transitionsModule, int viewTag, ReadableMap config) {
        this.owner = transitionsModule;
        this.viewTag = viewTag;
        this.config = config;
    }

    @Override
    public void execute(NativeViewHierarchyManager manager) {
        // When resolveView finds no view for the tag it throws IllegalViewOperationException,
        // which is swallowed, so nothing animates.
        try {
            View view = manager.resolveView(viewTag);
            // Only a ViewGroup can be a transition scene root, so any other view is skipped
            // without error.
            if (view instanceof ViewGroup) {
                ReadableArray transitions = config.getArray("transitions");
                int transitionCount = transitions.size();
                for (int i = 0; i < transitionCount; i++) {
                    TransitionManager.beginDelayedTransition((ViewGroup) view, TransitionParser.parse(transitions.getMap(i)));
                }
            }
        } catch (IllegalViewOperationException ignore) {
        }
    }
}
