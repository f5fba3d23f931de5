/*
 * Shows each hop as a row, with its address as the title and its time as the detail line, which is
 * hidden when the time is null.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class TraceHopAdapter extends RowAdapter<TraceHop> {

    public TraceHopAdapter(Context context, ArrayList<TraceHop> hops, int mode) {
        super(context, hops);
    }

    @Override
    public String title(TraceHop item) {
        return item.ip;
    }

    @Override
    public String detail(TraceHop item) {
        return item.time;
    }
}
