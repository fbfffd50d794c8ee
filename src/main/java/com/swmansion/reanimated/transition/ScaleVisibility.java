/*
 * Visibility transition that scales appearing views up from zero and disappearing views down to
 * zero, relative to their current scale. captureStartValues stores the view's scale so
 * createScaleAnimator can resume an interrupted animation. Each animator also registers a
 * ScaleEndListener that restores the original scale when the transition ends.
 */
package com.swmansion.reanimated.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

public class ScaleVisibility extends Visibility {

    /**
     * Multiplies the current scale by the two factors: with a current scale of 2, appearing runs
     * from 0 to 2 and disappearing runs from 2 to 0.
     */
    private Animator createScaleAnimator(View view, float initialScale, float targetScale, TransitionValues startValues) {
        float currentScaleX = view.getScaleX();
        float currentScaleY = view.getScaleY();
        float initialScaleX = currentScaleX * initialScale;
        float targetScaleX = currentScaleX * targetScale;
        float initialScaleY = currentScaleY * initialScale;
        float targetScaleY = currentScaleY * targetScale;
        // A captured start scale that differs from the current one replaces the computed start, so
        // a view caught at 0.5 resumes from 0.5.
        if (startValues != null) {
            Float savedScaleX = (Float) startValues.values.get("scale:scaleX");
            Float savedScaleY = (Float) startValues.values.get("scale:scaleY");
            if (savedScaleX != null && savedScaleX != currentScaleX) {
                initialScaleX = savedScaleX;
            }
            if (savedScaleY != null && savedScaleY != currentScaleY) {
                initialScaleY = savedScaleY;
            }
        }
        view.setScaleX(initialScaleX);
        view.setScaleY(initialScaleY);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, initialScaleX, targetScaleX), ObjectAnimator.ofFloat(view, View.SCALE_Y, initialScaleY, targetScaleY));
        // Restoring the pre-animation scale at the end keeps a disappearing view from being left
        // at zero.
        addListener(new ScaleEndListener(this, view, currentScaleX, currentScaleY));
        return set;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, final View view, final TransitionValues startValues, TransitionValues endValues) {
        return createScaleAnimator(view, 0, 1, startValues);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, final View view, final TransitionValues startValues, TransitionValues endValues) {
        return createScaleAnimator(view, 1, 0, startValues);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        transitionValues.values.put("scale:scaleX", transitionValues.view.getScaleX());
        transitionValues.values.put("scale:scaleY", transitionValues.view.getScaleY());
    }
}
