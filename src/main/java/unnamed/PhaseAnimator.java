/*
 * Drives two chart phases, X and Y, from 0 to 1 with separate ObjectAnimators and exposes them as
 * scale factors. ObjectAnimator finds setPhaseX and setPhaseY by their property names "phaseX" and
 * "phaseY", so renaming those setters stops the animation. One shared update listener is attached
 * to just one of the two animators, and it reads the current phases through getScaleX and
 * getScaleY.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class PhaseAnimator {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public ValueAnimator.AnimatorUpdateListener updateListener;

    public PhaseAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void animate(int durationMillisX, int durationMillisY) {
        animateWithInterpolators(durationMillisX, durationMillisY, Easing.Linear, Easing.Linear);
    }

    /**
     * Each EasingFunction is passed to setInterpolator, so it serves directly as the animator's
     * time interpolator.
     */
    public void animateWithInterpolators(int durationMillisX, int durationMillisY, Easing.EasingFunction interpolatorX, Easing.EasingFunction interpolatorY) {
        ObjectAnimator animatorX = createPhaseXAnimator(durationMillisX, interpolatorX);
        ObjectAnimator animatorY = createPhaseYAnimator(durationMillisY, interpolatorY);
        // Only the longer animation reports updates
        if (durationMillisX > durationMillisY) {
            animatorX.addUpdateListener(updateListener);
        } else {
            animatorY.addUpdateListener(updateListener);
        }
        animatorX.start();
        animatorY.start();
    }

    public void setPhaseX(float phaseX) {
        scaleX = phaseX;
    }

    public void setPhaseY(float phaseY) {
        scaleY = phaseY;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    /**
     * ObjectAnimator needs a public setPhaseX(float) on this object, matching the "phaseX" name,
     * to write each animated value.
     */
    public final ObjectAnimator createPhaseXAnimator(int durationMillis, Easing.EasingFunction interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        animator.setInterpolator(interpolator);
        animator.setDuration(durationMillis);
        return animator;
    }

    public final ObjectAnimator createPhaseYAnimator(int durationMillis, Easing.EasingFunction interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        animator.setInterpolator(interpolator);
        animator.setDuration(durationMillis);
        return animator;
    }

}
