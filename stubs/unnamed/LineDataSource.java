package unnamed;

import java.util.List;

/**
 * Part of the stand-in for the charting library (no registry serves it): a data set of entries.
 */
public interface LineDataSource<T extends ChartEntry> {

    List<T> getEntries();
}
