package unnamed;

import android.widget.TextView;

/**
 * Part of the stand-in for Material's date-picker internals, which Material keeps package-private:
 * the style of one kind of calendar cell.
 */
public class CalendarItemStyle {
    public final int textColor;
    public final int backgroundColor;

    public CalendarItemStyle(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Flat colours only; Material's version also applies a stroked cell shape.
     */
    public void styleItem(TextView view) {
        view.setTextColor(textColor);
        view.setBackgroundColor(backgroundColor);
    }
}
