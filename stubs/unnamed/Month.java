package unnamed;

/**
 * Part of the stand-in for Material's date-picker internals, which Material keeps package-private:
 * a month (Calendar.JANUARY to DECEMBER) of a year.
 */
public class Month {
    public final int month;
    public final int year;

    private Month(int year, int month) {
        this.year = year;
        this.month = month;
    }

    /**
     * Unchecked here; Material's version builds a month through a UTC calendar.
     */
    public static Month create(int year, int month) {
        return new Month(year, month);
    }
}
