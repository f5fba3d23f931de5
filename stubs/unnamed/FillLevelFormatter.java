package unnamed;

/**
 * Part of the stand-in for the charting library (no registry serves it): gives the value down to
 * which a filled series is shaded.
 */
public interface FillLevelFormatter {

    float getFillLinePosition(LineDataSource dataSet, ChartDataProvider provider);
}
