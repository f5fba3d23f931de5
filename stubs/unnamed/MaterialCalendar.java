package unnamed;

import com.google.android.material.datepicker.DateSelector;

/**
 * Part of the stand-in for Material's date-picker internals, which Material keeps package-private:
 * the calendar. It shows a month within its constraints, styles its cells, holds the date selector
 * and switches between the day and the year view.
 */
public class MaterialCalendar<S> {

    public enum CalendarSelector { DAY, YEAR }

    public final DateSelector<S> dateSelector;
    public final CalendarConstraints calendarConstraints;
    public final CalendarStyle calendarStyle = new CalendarStyle();
    public Month current;
    public CalendarSelector calendarSelector = CalendarSelector.YEAR;

    public MaterialCalendar(DateSelector<S> dateSelector, CalendarConstraints calendarConstraints, Month current) {
        this.dateSelector = dateSelector;
        this.calendarConstraints = calendarConstraints;
        this.current = current;
    }

    public CalendarConstraints getCalendarConstraints() {
        return calendarConstraints;
    }

    public CalendarStyle getCalendarStyle() {
        return calendarStyle;
    }

    public Month getCurrentMonth() {
        return current;
    }

    public DateSelector<S> getDateSelector() {
        return dateSelector;
    }

    /**
     * Only stores it; Material's version also scrolls the month pager.
     */
    public void setCurrentMonth(Month month) {
        current = month;
    }

    /**
     * Only stores it; Material's version also swaps the visible year and day views.
     */
    public void setSelector(CalendarSelector selector) {
        calendarSelector = selector;
    }
}
