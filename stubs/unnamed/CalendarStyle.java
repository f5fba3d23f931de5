package unnamed;

import android.graphics.Color;

/**
 * Part of the stand-in for Material's date-picker internals, which Material keeps package-private:
 * the styles of the calendar's year cells.
 */
public class CalendarStyle {
    /**
     * Fixed colours here; Material's version reads these styles from the theme.
     */
    public final CalendarItemStyle year = new CalendarItemStyle(Color.rgb(33, 33, 33), Color.TRANSPARENT);
    public final CalendarItemStyle selectedYear = new CalendarItemStyle(Color.WHITE, Color.rgb(21, 101, 192));
    public final CalendarItemStyle todayYear = new CalendarItemStyle(Color.rgb(21, 101, 192), Color.rgb(227, 242, 253));
}
