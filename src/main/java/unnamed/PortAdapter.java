/*
 * Shows each PortItem as a row titled "Port" plus its number, for example "Port 80", with the
 * status text as the detail line.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class PortAdapter extends RowAdapter<PortItem> {

    public PortAdapter(Context context, List<PortItem> items) {
        super(context, items);
    }

    @Override
    public String title(PortItem item) {
        return "Port " + item.port;
    }

    @Override
    public String detail(PortItem item) {
        return item.status;
    }
}
