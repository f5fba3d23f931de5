/*
 * Keeps two lists: all, the full set searched, and the shown list that RowAdapter holds as items.
 * filter rebuilds the shown list from all. The two must be different list objects, because items
 * is cleared before all is read, so one shared list would empty itself.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Locale;

/**
 * Shows the filtered routers; filter refills them from all routers.
 */
public class RouterAdapter extends RowAdapter<RouterInfo> {
    public final List<RouterInfo> all;

    public RouterAdapter(Context context, List<RouterInfo> all, List<RouterInfo> filtered) {
        super(context, filtered);
        this.all = all;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Keeps the routers whose brand or model contains the query, ignoring case; an empty query
     * keeps all.
     */
    public void filter(String query) {
        // Both sides are lowered with Locale.ROOT, so matching does not change with the device
        // language. Every string contains "", so an empty query keeps every router.
        String wanted = query.toLowerCase(Locale.ROOT);
        items.clear();
        for (RouterInfo router : all) {
            if (router.brand.toLowerCase(Locale.ROOT).contains(wanted) || router.model.toLowerCase(Locale.ROOT).contains(wanted)) {
                items.add(router);
            }
        }
        // Redraws the whole list, because any number of rows may have come or gone.
        refresh();
    }

    @Override
    public String title(RouterInfo item) {
        return item.brand + " " + item.model;
    }

    @Override
    public String detail(RouterInfo item) {
        return "Username: " + item.username + "   Password: " + item.password;
    }
}
