package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

/**
 * One row per year in the range from calendar.k(). Position 0 is the first year of that range.
 */
public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {

    public final jq<?> calendar;

    public YearAdapter(jq<?> dateSelector) {
        calendar = dateSelector;
    }

    @Override
    public int getItemCount() {
        return calendar.k().k();
    }

    /**
     * Inverse of positionToYear. With a first year of 2000, year 2005 maps to position 5 and years
     * before 2000 map to negative positions.
     */
    public int yearToPosition(int year) {
        return year - calendar.k().j().e;
    }

    public int positionToYear(int position) {
        return calendar.k().j().e + position;
    }

    @Override
    public void onBindViewHolder(YearViewHolder holder, int position) {
        int year = positionToYear(position);
        String yearContentDescription = holder.yearText
                .getContext()
                .getString(vo.mtrl_picker_navigate_to_year_description);
        // Formats with the default locale so the digits follow the user's locale.
        holder.yearText.setText(String.format(Locale.getDefault(), "%d", year));
        holder.yearText.setContentDescription(String.format(yearContentDescription, year));

        fq styles = calendar.l();
        Calendar day = rq.i();
        // The year of rq.i() gets style f and every other year gets style d.
        eq itemStyle =
                day.get(Calendar.YEAR) == year ? styles.f : styles.d;

        // A selected date in this year overrides with style e. The loop reuses day as scratch, so
        // it must run after the rq.i() year check.
        for (Long daySelected : calendar.n().e()) {
            day.setTimeInMillis(daySelected);
            if (day.get(Calendar.YEAR) == year) {
                itemStyle = styles.e;
            }
        }

        itemStyle.d(holder.yearText);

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
                                        to.mtrl_calendar_year,
                                        viewGroup,
                                /* attachToRoot= */ false));
    }

    public final View.OnClickListener createYearClickListener(final int year) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds an lq from the tapped year and field d of calendar.m(), passes it to r,
                // then switches to the DAY mode.
                final lq day = lq.d(year, calendar.m().d);
                calendar.r(day);
                calendar.s(jq.k.DAY);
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
