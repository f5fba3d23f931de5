/*
 * Shows each PingResult as a row, with the reply line as the title and the statistics line below
 * it. A null statistics line hides that second line.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class PingAdapter extends RowAdapter<PingResult> {

    public PingAdapter(Context context, List<PingResult> items) {
        super(context, items);
    }

    @Override
    public String title(PingResult item) {
        return item.reply;
    }

    @Override
    public String detail(PingResult item) {
        return item.statistics;
    }
}
