package unnamed;

import android.animation.TimeInterpolator;

/**
 * Part of the stand-in for the charting library (no registry serves it): the easing functions of
 * the chart's animations. a is the linear one.
 */
public class tk {

    public interface d extends TimeInterpolator {
    }

    public static final d a = new d() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };
}
