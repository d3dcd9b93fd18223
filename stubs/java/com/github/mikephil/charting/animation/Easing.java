// Stand-in for the MPAndroidChart library (not on Maven Central): how an animation speeds up and slows down.
package com.github.mikephil.charting.animation;

public enum Easing {
    EaseInOutQuad;

    public float getInterpolation(float input) {
        return input < 0.5f ? 2 * input * input : 1 - (float) Math.pow(-2 * input + 2, 2) / 2;
    }
}
