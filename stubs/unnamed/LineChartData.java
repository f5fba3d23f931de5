package unnamed;

/**
 * Part of the stand-in for the charting library (no registry serves it): the data of a line chart.
 */
public class LineChartData extends BaseChartData {

    public LineChartData(LineSeries... dataSets) {
        super(dataSets);
    }
}
