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

import unnamed.YearAdapter;
import unnamed.jq;
import unnamed.lq;

@RunWith(RobolectricTestRunner.class)
public class YearAdapterTest {

    @Test
    public void listsTheRangesYearsStylesThemAndATapOpensThatYearsMonth() {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int thisYear = day.get(Calendar.YEAR);
        day.clear();
        day.set(2010, Calendar.JUNE, 15);
        jq<Long> calendar = new jq<>(new jq.Range(lq.d(2000, Calendar.JANUARY), 101), lq.d(2024, Calendar.MARCH));
        calendar.n().e().add(day.getTimeInMillis());
        YearAdapter adapter = new YearAdapter(calendar);

        assertEquals(101, adapter.getItemCount());
        assertEquals(2005, adapter.positionToYear(5));
        assertEquals(5, adapter.yearToPosition(2005));
        assertEquals(-1, adapter.yearToPosition(1999));

        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        YearAdapter.YearViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        int[][] yearsAndColours = {{2001, calendar.l().d.textColor}, {2010, calendar.l().e.textColor}, {thisYear, calendar.l().f.textColor}};
        for (int[] yearAndColour : yearsAndColours) {
            adapter.onBindViewHolder(row, adapter.yearToPosition(yearAndColour[0]));
            assertEquals(String.valueOf(yearAndColour[0]), row.yearText.getText().toString());
            assertEquals(yearAndColour[1], row.yearText.getCurrentTextColor());
        }
        assertTrue(row.yearText.getContentDescription().toString().contains(String.valueOf(thisYear)));

        adapter.onBindViewHolder(row, adapter.yearToPosition(2010));
        row.yearText.performClick();
        assertEquals(2010, calendar.m().e);
        assertEquals(Calendar.MARCH, calendar.m().d);
        assertEquals(jq.k.DAY, calendar.mode);
    }
}
