package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * One row per year in the range from calendar.getCalendarConstraints(). Position 0 is the first
 * year of that range.
 */
public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {

    public final MaterialCalendar<?> calendar;

    public YearAdapter(MaterialCalendar<?> materialCalendar) {
        calendar = materialCalendar;
    }

    @Override
    public int getItemCount() {
        return calendar.getCalendarConstraints().getYearSpan();
    }

    /**
     * Inverse of positionToYear. With a first year of 2000, year 2005 maps to position 5 and years
     * before 2000 map to negative positions.
     */
    public int yearToPosition(int year) {
        return year - calendar.getCalendarConstraints().getStart().year;
    }

    public int positionToYear(int position) {
        return calendar.getCalendarConstraints().getStart().year + position;
    }

    @Override
    public void onBindViewHolder(YearViewHolder holder, int position) {
        int year = positionToYear(position);
        String yearContentDescription = holder.yearText
                .getContext()
                .getString(R.string.mtrl_picker_navigate_to_year_description);
        // Formats with the default locale so the digits follow the user's locale.
        holder.yearText.setText(String.format(Locale.getDefault(), "%d", year));
        holder.yearText.setContentDescription(String.format(yearContentDescription, year));

        CalendarStyle styles = calendar.getCalendarStyle();
        Calendar day = UtcDates.getTodayCalendar();
        // Today's year gets the todayYear style and every other year the year style.
        CalendarItemStyle itemStyle =
                day.get(Calendar.YEAR) == year ? styles.todayYear : styles.year;

        // A selected date in this year overrides with the selectedYear style. The loop reuses day
        // as scratch, so it must run after the today check.
        for (Long daySelected : calendar.getDateSelector().getSelectedDays()) {
            day.setTimeInMillis(daySelected);
            if (day.get(Calendar.YEAR) == year) {
                itemStyle = styles.selectedYear;
            }
        }

        itemStyle.styleItem(holder.yearText);

        holder.yearText.setOnClickListener(createYearClickListener(year));
    }

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflated root is cast straight to TextView. attachToRoot is false because
        // RecyclerView attaches item views itself.
        return new YearViewHolder(
                (TextView)
                        LayoutInflater.from(viewGroup.getContext())
                                .inflate(
                                        R.layout.mtrl_calendar_year,
                                        viewGroup,
                                /* attachToRoot= */ false));
    }

    public final View.OnClickListener createYearClickListener(final int year) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the calendar to the tapped year, keeping the month that it shows, then
                // switches to the day view.
                final Month month = Month.create(year, calendar.getCurrentMonth().month);
                calendar.setCurrentMonth(month);
                calendar.setSelector(MaterialCalendar.CalendarSelector.DAY);
            }
        };
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder {

        public final TextView yearText;

        public YearViewHolder(TextView itemView) {
            super(itemView);
            this.yearText = itemView;
        }
    }
}
