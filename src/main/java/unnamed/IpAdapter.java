/*
 * Lists addresses one per row. Each IpItem's address is the title, and the null detail makes
 * RowAdapter hide the second line.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class IpAdapter extends RowAdapter<IpItem> {

    public IpAdapter(Context context, List<IpItem> items) {
        super(context, items);
    }

    @Override
    public String title(IpItem item) {
        return item.ip;
    }

    @Override
    public String detail(IpItem item) {
        return null;
    }
}
