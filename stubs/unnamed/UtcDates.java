package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Part of the stand-in for Material's date-picker internals, which Material keeps package-private:
 * the picker's UTC calendar.
 */
public class UtcDates {

    /**
     * Keeps the current time of day; Material's version truncates it to midnight UTC.
     */
    public static Calendar getTodayCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }
}
