package unnamed;

/**
 * Part of the stand-in for Material's date-picker internals, which Material keeps package-private:
 * a month of a year. d is the month (Calendar.JANUARY to DECEMBER), e the year.
 */
public class lq {
    public final int d;
    public final int e;

    private lq(int year, int month) {
        this.e = year;
        this.d = month;
    }

    public static lq d(int year, int month) {
        return new lq(year, month);
    }
}
