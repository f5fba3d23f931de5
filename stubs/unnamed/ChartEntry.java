package unnamed;

/**
 * Part of the stand-in for the charting library (no registry serves it): one point of a series.
 */
public class ChartEntry {
    public final float x;
    public final float y;

    public ChartEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
