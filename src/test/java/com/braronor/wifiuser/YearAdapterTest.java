/*
 * Builds a MaterialCalendar whose year range has 101 years from January 2000, with 15 June 2010
 * selected and March 2024 as its current month, and tests YearAdapter over it. Position and year
 * map both ways, and a year outside the range gives -1. A plain year, the selected year and the
 * current year are each bound into one reused row. Each takes the text colour of its own calendar
 * style. A tap on 2010 moves the calendar to March of that year and back to day selection.
 */
package com.braronor.wifiuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import com.google.android.material.datepicker.SingleDateSelector;

import unnamed.CalendarConstraints;
import unnamed.MaterialCalendar;
import unnamed.Month;
import unnamed.YearAdapter;

@RunWith(RobolectricTestRunner.class)
public class YearAdapterTest {

    @Test
    public void listsTheRangesYearsStylesThemAndATapOpensThatYearsMonth() {
        // The current year is read before clear(). clear() zeroes the time of day, so the selected
        // millis are midnight UTC on 15 June 2010 in any host time zone.
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int thisYear = day.get(Calendar.YEAR);
        day.clear();
        day.set(2010, Calendar.JUNE, 15);
        SingleDateSelector selector = new SingleDateSelector();
        selector.select(day.getTimeInMillis());
        MaterialCalendar<Long> calendar = new MaterialCalendar<>(selector,
                new CalendarConstraints(Month.create(2000, Calendar.JANUARY), 101), Month.create(2024, Calendar.MARCH));
        YearAdapter adapter = new YearAdapter(calendar);

        assertEquals(101, adapter.getItemCount());
        // Position p is year 2000 + p: 5 is 2005, and 1999 lies before the range, so it gives -1.
        assertEquals(2005, adapter.positionToYear(5));
        assertEquals(5, adapter.yearToPosition(2005));
        assertEquals(-1, adapter.yearToPosition(1999));

        // A themed context lets the row inflate with the app's styles; the one row is rebound for
        // each year below.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        YearAdapter.YearViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Each pair is a year and the text colour expected for it: plain for 2001, selected for
        // 2010 and today's for the current year.
        int[][] yearsAndColours = {{2001, calendar.getCalendarStyle().year.textColor}, {2010, calendar.getCalendarStyle().selectedYear.textColor},
                {thisYear, calendar.getCalendarStyle().todayYear.textColor}};
        for (int[] yearAndColour : yearsAndColours) {
            adapter.onBindViewHolder(row, adapter.yearToPosition(yearAndColour[0]));
            assertEquals(String.valueOf(yearAndColour[0]), row.yearText.getText().toString());
            assertEquals(yearAndColour[1], row.yearText.getCurrentTextColor());
        }
        // Still bound to the current year from the last loop pass, so its content description
        // names that year.
        assertTrue(row.yearText.getContentDescription().toString().contains(String.valueOf(thisYear)));

        adapter.onBindViewHolder(row, adapter.yearToPosition(2010));
        row.yearText.performClick();
        // The tap keeps the current month's March and changes only the year.
        assertEquals(2010, calendar.getCurrentMonth().year);
        assertEquals(Calendar.MARCH, calendar.getCurrentMonth().month);
        assertEquals(MaterialCalendar.CalendarSelector.DAY, calendar.calendarSelector);
    }
}
