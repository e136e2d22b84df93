/*
 * Builds the app's UI animations: eased, endlessly repeating property animators that bob a view up
 * and down or pulse its alpha, animated vector drawables that can swap to a resting image when
 * they finish, and one-shot translate and fade view animations. The tracked vector path raises a
 * per-class counter in a shared static concurrent map when the animation starts and lowers it when
 * it ends. hasActiveCounter then reports whether any tracked animation for that class is still
 * running. The map is shared by every caller and every thread.
 */
package com.zensatec.mytuber.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AnimationUtil {
    /**
     * Computes 1 - (1 - t)^power, which rises fast at first and flattens near the end. For t = 0.5
     * and power 2: 1 - 0.5² = 0.75. t = 0 gives 0 and t = 1 gives 1.
     */
    public static float easeOutPower(float elapsedTimeRate, double power) {
        return (float) (1.0 - Math.pow(1.0f - elapsedTimeRate, power));
    }

    public static float easeOut(float x, double ratio) {
        return easeOutPower(x, ratio);
    }

    /**
     * Uses a fixed amplitude of 10 pixels.
     */
    public static void startBounce(final View out, final boolean update) {
        startBounceTranslation(out, update, 10);
    }

    /**
     * Loops a vertical bob of delta pixels around the resting position until the animator is
     * cancelled: a later bounce on the same view cancels it, so bounces don't stack.
     */
    public static void startBounceTranslation(View out, boolean update, int delta) {
        // clearAnimation only stops a view Animation started with startAnimation. Property
        // animators are stopped by the auto-cancel set below.
        out.clearAnimation();
        // Eases each 1000 ms cycle with power 2. Halfway through a cycle (input 0.5) the animator
        // is already 75% of the way along its keyframes, so it has passed the middle keyframe.
        Interpolator easeOut = new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return easeOut(input, 2);
            }
        };

        ObjectAnimator ty;

        // update only picks the phase. With update true the view starts delta pixels up (negative
        // translationY), swings down and returns. Otherwise it starts down, swings up and returns.
        if (update)
            ty = ObjectAnimator.ofFloat(out, "translationY", -delta, delta, -delta);
        else
            ty = ObjectAnimator.ofFloat(out, "translationY", delta, -delta, delta);

        ty.setInterpolator(easeOut);
        // The 200 ms delay applies once, before the first cycle, not between repeats.
        ty.setStartDelay(200);
        ty.setDuration(1000);
        ty.setRepeatCount(ObjectAnimator.INFINITE);
        ty.setAutoCancel(true);
        ty.start();
    }

    public static void startAlphaPulse(final View out, boolean update, long delay) {
        out.clearAnimation();
        Interpolator easeOut = new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return easeOut(input, 2);
            }
        };

        ObjectAnimator alphaAnim;
        if (update)
            alphaAnim = ObjectAnimator.ofFloat(out, "alpha", -0.5f, 1f, -0.5f);
        else
            alphaAnim = ObjectAnimator.ofFloat(out, "alpha", -0.5f, 1f, -0.5f);

        alphaAnim.setInterpolator(easeOut);
        // The caller supplies the start delay, so several views can pulse out of step with each
        // other.
        alphaAnim.setStartDelay(delay);
        alphaAnim.setDuration(1000);
        alphaAnim.setRepeatCount(ObjectAnimator.INFINITE);
        // A later pulse on the same view cancels this one, so pulses don't stack.
        alphaAnim.setAutoCancel(true);
        alphaAnim.start();
    }


    public static void startAnimatedVector(Context context, final ImageView view,
                                           @DrawableRes int id, @DrawableRes final int after) {
        startAnimatedVectorWithCallbacks(context, view, id, after, null);
    }

    /**
     * Starts a vector animation with callbacks forwarded to the provided listener.
     */
    public static void startAnimatedVectorWithCallbacks(
            Context context,
            final ImageView view,
            @DrawableRes int id,
            @DrawableRes final int after,
            final Animatable2Compat.AnimationCallback listener) {

        // create returns null when the drawable cannot be built. In that case nothing is started
        // and the view keeps its current image.
        AnimatedVectorDrawableCompat avd =
                AnimatedVectorDrawableCompat.create(context, id);
        if (avd == null) return;

        avd.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {

            @Override
            public void onAnimationStart(Drawable d) {
                if (listener != null) listener.onAnimationStart(d);
            }

            @Override
            public void onAnimationEnd(Drawable d) {
                // An after value of 0 leaves the vector's last frame on screen. Any other value
                // replaces it with that static drawable.
                if (after != 0) view.setImageResource(after);
                if (listener != null) listener.onAnimationEnd(d);
            }

        });

        // The drawable is attached to the view before start, so the first frame is already on
        // screen when it begins.
        view.setImageDrawable(avd);
        avd.start();

    }

    public static void startAnimatedVectorTracked(
            final Context context,
            final Class<?> aClass,
            final ImageView view,
            @DrawableRes final int id,
            @DrawableRes final int after) {

        AnimatedVectorDrawableCompat avd =
                AnimatedVectorDrawableCompat.create(context, id);
        if (avd == null) return;

        avd.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationStart(Drawable drawable) {
                // Start and end are paired, so the count stays balanced. An animation that never
                // reaches its end leaves the class counted as active.
                acquireCounter(aClass);
            }

            @Override
            public void onAnimationEnd(Drawable drawable) {
                if (after != 0) view.setImageResource(after);
                releaseCounter(aClass);
            }
        });

        view.setImageDrawable(avd);
        avd.start();
    }

    // =====================  ANIMATION COUNTER LOGIC  =====================

    // Counters per class
    public static final ConcurrentHashMap<Class<?>, AtomicInteger>
            classCounters = new ConcurrentHashMap<>();

    public static void acquireCounter(Class<?> aClass) {
        incrementCounter(aClass);
    }

    public static void releaseCounter(Class<?> aClass) {
        decrementCounter(aClass);
    }

    /**
     * A null class or a class with no entry counts as inactive.
     */
    public static boolean hasActiveCounter(Class<?> aClass) {
        if (aClass == null) return false;
        return classCounters.containsKey(aClass)
                && classCounters.get(aClass) != null
                && classCounters.get(aClass).get() > 0;
    }

    public static void incrementCounter(Class<?> aClass) {
        if (aClass == null) return;
        // putIfAbsent keeps a single AtomicInteger per class, even when two threads reach the
        // first use of a class at the same time.
        classCounters.putIfAbsent(aClass, new AtomicInteger(0));
        if (classCounters.get(aClass) != null)
            classCounters.get(aClass).incrementAndGet();
    }

    public static void decrementCounter(Class<?> aClass) {
        if (aClass == null) return;
        // Releasing a class that was never acquired only creates its entry at zero. A count that
        // is already zero is left unchanged.
        classCounters.putIfAbsent(aClass, new AtomicInteger(0));
        if (classCounters.get(aClass) != null && classCounters.get(aClass).get() > 0)
            classCounters.get(aClass).decrementAndGet();
    }


    /**
     * A listener with empty callbacks, so a caller overrides only the events it needs.
     */
    public static class AnimationUtilCallback implements Animation.AnimationListener {

        public void onAnimationEnd(Animation animation) {}

        public void onAnimationRepeat(Animation animation) {}

        public void onAnimationStart(Animation animation) {}
    }


    /**
     * This TranslateAnimation constructor takes absolute pixel offsets from the view's position.
     * The view snaps back when the animation ends, because fill-after is not set.
     */
    public static Animation createTranslateAnimation(float fromX, float toX, float fromY,
                                                     float toY, long duration) {
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        translateAnimation.setDuration(duration);
        return translateAnimation;
    }

    public static Animation createFadeAnimation(float fromAlpha, float toAlpha, long duration,
                                                AnimationUtilCallback animationUtilCallback) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        // The callback receives the fade's start, repeat and end events. Its empty defaults make
        // overriding any of them optional.
        alphaAnimation.setAnimationListener(animationUtilCallback);
        return alphaAnimation;
    }

    /**
     * Turns an arrow over (180 degrees) when its panel is expanded and back when it is collapsed,
     * in the same 250 ms as the panel's slide.
     */
    public static void rotateArrow(View arrow, boolean expanded) {
        arrow.animate().rotation(expanded ? 180f : 0f).setDuration(250L).start();
    }

}
