package unnamed;

import android.animation.TimeInterpolator;

/**
 * Part of the stand-in for the charting library (no registry serves it): the easing functions of
 * the chart's animations.
 */
public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };
}
