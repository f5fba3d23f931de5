package unnamed;

import android.graphics.Color;

/**
 * Part of the stand-in for Material's date-picker internals, which Material keeps package-private:
 * the calendar's cell styles. d is a plain year, e a selected year, f today's year.
 */
public class fq {
    public final eq d = new eq(Color.rgb(33, 33, 33), Color.TRANSPARENT);
    public final eq e = new eq(Color.WHITE, Color.rgb(21, 101, 192));
    public final eq f = new eq(Color.rgb(21, 101, 192), Color.rgb(227, 242, 253));
}
