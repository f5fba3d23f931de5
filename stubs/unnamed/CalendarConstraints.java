package unnamed;

/**
 * Part of the stand-in for Material's date-picker internals, which Material keeps package-private:
 * the calendar's range, its first month and its number of years.
 */
public class CalendarConstraints {
    public final Month start;
    /**
     * Given directly here; Material's class works the year span out from its start and end months.
     */
    public final int yearSpan;

    public CalendarConstraints(Month start, int yearSpan) {
        this.start = start;
        this.yearSpan = yearSpan;
    }

    public Month getStart() {
        return start;
    }

    public int getYearSpan() {
        return yearSpan;
    }
}
