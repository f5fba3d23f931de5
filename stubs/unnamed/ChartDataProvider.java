package unnamed;

/**
 * Part of the stand-in for the charting library (no registry serves it): what holds a chart's
 * data.
 */
public interface ChartDataProvider {

    BaseChartData getData();
}
