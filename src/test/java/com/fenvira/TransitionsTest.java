/*
 * Tests the transitions module the app registers as ReanimatedTransitionManager, and its
 * ScaleVisibility and ReversingVisibility classes, inside a launched MainActivity. Before each
 * test a 50 by 50 recording child is added to the React root view, hidden. Each test changes the
 * child's visibility and then forces a frame. That frame uses a fixed 320 by 480 layout and a
 * pre-draw dispatch, so pending transitions start and the looper idle runs their animators out.
 * The recorded scaleX values then show a transition's first and last steps.
 */
package com.fenvira;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.transition.SidePropagation;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionValues;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.swmansion.reanimated.transition.ReversingVisibility;
import com.swmansion.reanimated.transition.ScaleVisibility;
import com.swmansion.reanimated.transition.TransitionsModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransitionsTest {
    private ActivityController<MainActivity> main;
    private ReactRootView root;
    private ScaleRecordingView child;

    /** Keeps every x scale it is given, so a transition's steps can be read back. */
    static class ScaleRecordingView extends View {
        /**
         * Kept in call order, so index 0 is the first scale set after the list was last cleared.
         */
        final List<Float> scales = new ArrayList<>();

        ScaleRecordingView(Context context) {
            super(context);
        }

        @Override
        public void setScaleX(float scaleX) {
            scales.add(scaleX);
            super.setScaleX(scaleX);
        }
    }

    @Before
    public void start() {
        main = Launch.main();
        root = (ReactRootView) ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0);
        child = new ScaleRecordingView(main.get());
        // The child starts GONE so a later switch to VISIBLE counts as an appearing view.
        child.setVisibility(View.GONE);
        root.addView(child, new FrameLayout.LayoutParams(50, 50));
        // One frame up front so later transitions capture their start values from a laid-out tree.
        frame();
    }

    @After
    public void destroy() {
        main.pause().stop().destroy();
    }

    /** Lays out and draws a frame; Robolectric runs the animators it starts to their end. */
    private void frame() {
        // Exact specs force a 320 by 480 layout whatever size the window gave the root. The
        // pre-draw dispatch is what begins delayed transitions, before idle runs their animators.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);
        root.getViewTreeObserver().dispatchOnPreDraw();
        Launch.idle();
    }

    private void animateFromJs(int tag, Object... transitions) {
        TransitionsModule module = Launch.module("ReanimatedTransitionManager");
        // The config takes the shape JavaScript sends: a map whose transitions key holds an array
        // of maps, each with a type, durationMs as a double and an optional propagation.
        module.animateNextTransition(tag, JavaOnlyMap.of("transitions", JavaOnlyArray.of(transitions)));
        Launch.idle();
    }

    @Test
    public void aConfigOnTheRootsTagScalesAppearingViewsIn() {
        // An in transition with top propagation on the root's tag must take the appearing child
        // from scale 0 to 1.
        animateFromJs(root.getRootViewTag(), JavaOnlyMap.of("type", "in", "durationMs", 300.0, "propagation", "top"));
        child.setVisibility(View.VISIBLE);
        frame();
        assertEquals(0f, child.scales.get(0), 0f);
        assertEquals(1f, child.scales.get(child.scales.size() - 1), 0f);
    }

    @Test
    public void anEmptyListOrAnUnknownTagDoesNothing() {
        // An empty list, and a config for tag 999 that matches no view, must both leave the
        // child's scale untouched.
        animateFromJs(root.getRootViewTag());
        animateFromJs(999, JavaOnlyMap.of("type", "in", "durationMs", 300.0));
        child.setVisibility(View.VISIBLE);
        frame();
        assertTrue(child.scales.isEmpty());
    }

    @Test
    public void disappearingViewsScaleToZeroAndGetTheirScaleBack() {
        child.setVisibility(View.VISIBLE);
        child.setScaleX(2f);
        frame();
        child.scales.clear();
        TransitionManager.beginDelayedTransition(root, new ScaleVisibility());
        child.setVisibility(View.GONE);
        frame();
        // The disappearing child must go from its own scale of 2 down to 0. A final set after the
        // animator ends must put 2 back, so the view keeps its scale when shown again.
        int steps = child.scales.size();
        assertEquals(2f, child.scales.get(0), 0f);
        assertEquals(0f, child.scales.get(steps - 2), 0f);
        assertEquals(2f, child.scales.get(steps - 1), 0f);

        // an appearing view whose scale changed since the start was captured starts from that scale
        child.scales.clear();
        child.setScaleX(0.5f);
        TransitionManager.beginDelayedTransition(root, new ScaleVisibility());
        child.setScaleX(1f);
        child.setVisibility(View.VISIBLE);
        frame();
        // After the clear, index 0 is the 0.5 captured as the start, index 1 is the manual set to
        // 1, and index 2, the transition's first step, must use 0.5.
        assertEquals(0.5f, child.scales.get(2), 0f);
    }

    @Test
    public void reversingVisibilityReversesTheDelayOfViewsThatStayOrGo() {
        child.setVisibility(View.VISIBLE);
        frame();
        ScaleVisibility transition = new ScaleVisibility();
        transition.setDuration(300);
        // SidePropagation captures the child's values once shown and once gone, so getStartDelay
        // can be asked about either state.
        TransitionValues shown = new TransitionValues(child);
        new SidePropagation().captureValues(shown);
        child.setVisibility(View.GONE);
        TransitionValues gone = new TransitionValues(child);
        new SidePropagation().captureValues(gone);

        // With a 300 ms duration, SidePropagation gives the shown child a nonzero delay.
        // ReversingVisibility must negate it when the end values are the shown state or missing.
        // When the start values are the gone state, it must give the same delay as
        // SidePropagation.
        long side = new SidePropagation().getStartDelay(root, transition, shown, shown);
        assertNotEquals(0, side);
        ReversingVisibility reversing = new ReversingVisibility();
        assertEquals(-side, reversing.getStartDelay(root, transition, shown, shown));
        assertEquals(-side, reversing.getStartDelay(root, transition, shown, null));
        assertEquals(new SidePropagation().getStartDelay(root, transition, gone, shown),
                reversing.getStartDelay(root, transition, gone, shown));
    }
}
