/*
 * Robolectric tests of the signal chart screen and its helpers. They open the chart from the Wifi
 * tab and check its labels and one point per signal level, then check that a reload replaces the
 * series. The last two tests cover the animator's two timed phases and the reuse of FloatPoint
 * objects from a pool.
 */
package com.braronor.wifiuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ChartEntry;
import unnamed.FloatPoint;
import unnamed.PhaseAnimator;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    /**
     * Opens the chart the way a user would, through the Wifi tab's wifimaster tile.
     */
    private static wifimaster11 openChart() throws Exception {
        Screens.connect("Home");
        MainActivity main = Screens.main();
        Screens.page(main, 0).getView().findViewById(R.id.wifimaster).performClick();
        return Screens.follow(main, wifimaster11.class);
    }

    @Test
    public void chartScreenShowsTheSignalAndLevelManyPoints() throws Exception {
        wifimaster11 screen = openChart();
        assertEquals("Connected :Home", screen.ssid1.getText().toString());
        assertEquals("-55dbm", screen.signalst.getText().toString());
        assertEquals("2412MHz", screen.frequency.getText().toString());

        List<ChartEntry> points = screen.chart.getData().getDataSetByIndex(0).getEntries();
        // The expected level comes from the same platform function with five levels, so the test
        // hard-codes no level. The check that it is above zero stops the loop below from passing
        // with nothing to check.
        int level = WifiManager.calculateSignalLevel(-55, 5);
        assertTrue(level > 0);
        assertEquals(level, points.size());
        for (int i = 0; i < level; i++) {
            // Point i must sit at x = i, with its y in the range from just above -9 up to 0.
            assertEquals(i, points.get(i).x, 0f);
            assertTrue(points.get(i).y > -9f && points.get(i).y <= 0f);
        }
    }

    @Test
    public void aSecondLoadReplacesTheSeriesPoints() throws Exception {
        wifimaster11 screen = openChart();
        // Loading a second time with 2 must leave one data set of two points at x 0 and 1, so no
        // point from the first load remains.
        screen.loadChartData(2, -10);
        assertEquals(1, screen.chart.getData().getDataSetCount());
        assertEquals(2, screen.chart.getData().getDataSetByIndex(0).getEntries().size());
        assertEquals(0, screen.chart.getData().xMin, 0f);
        assertEquals(1, screen.chart.getData().xMax, 0f);
    }

    @Test
    public void phasesRunFromZeroToOneAndOnlyTheLongerAnimationReports() {
        // A one-element array lets the anonymous listener count calls, since a captured local
        // variable cannot be reassigned.
        final int[] updates = {0};
        PhaseAnimator animator = new PhaseAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updates[0]++;
                // Every update must report a 400 ms duration, which shows that only the longer
                // animation's listener is attached.
                assertEquals(400, animation.getDuration());
            }
        });
        // Both scales start at 0. After 500 ms, which is past both the 100 ms and the 400 ms runs,
        // both must be exactly 1.
        animator.animate(100, 400);
        assertEquals(0f, animator.getScaleX(), 0f);
        assertEquals(0f, animator.getScaleY(), 0f);
        Screens.idle(Duration.ofMillis(500));
        assertEquals(1f, animator.getScaleX(), 0f);
        assertEquals(1f, animator.getScaleY(), 0f);
        // More than one update shows that frames were delivered during the run, not only a final
        // value.
        assertTrue(updates[0] > 1);
    }

    @Test
    public void aRecycledPointComesBackAndIsOverwritten() {
        FloatPoint point = FloatPoint.obtainWithValues(3f, 4f);
        FloatPoint.recycle(point);
        FloatPoint again = FloatPoint.obtainWithValues(5f, 6f);
        // Taking a point after recycling one must return that same object with the new values
        // written in.
        assertSame(point, again);
        assertEquals(5f, again.pointX, 0f);
        assertEquals(6f, again.pointY, 0f);
        FloatPoint copy = FloatPoint.obtainCopy(again);
        // obtainCopy must give a different object that holds the same values.
        assertTrue(copy != again);
        assertEquals(5f, copy.pointX, 0f);

        // Taking more points than the pool holds makes new ones.
        Set<FloatPoint> taken = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            taken.add(FloatPoint.obtain());
        }
        // 100 points taken without recycling must all be different objects.
        assertEquals(100, taken.size());
    }
}
