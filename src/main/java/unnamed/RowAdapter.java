/*
 * Base RecyclerView adapter. Subclasses turn an item into a title and a detail string, and this
 * class inflates item_row, binds both strings and counts the items. items is the caller's list,
 * held by reference, so changes to it reach the screen only after a notify call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braronor.wifiuser.R;

import java.util.List;

/**
 * A list adapter with one item_row per item: a title line and a detail line.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.RowHolder> {
    public final Context context;
    public final List<T> items;

    public RowAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract String title(T item);

    public abstract String detail(T item);

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that item_row's layout parameters apply.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        T item = items.get(position);
        holder.title.setText(title(item));
        String detail = detail(item);
        holder.detail.setText(detail);
        // A null detail sets GONE, so the row shrinks to its title. Visibility is set on every
        // bind because holders are reused, and a row reused after a null detail must show its
        // detail again.
        holder.detail.setVisibility(detail == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the two TextViews once per holder instead of on every bind.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView detail;

        public RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
            detail = itemView.findViewById(R.id.row_detail);
        }
    }
}
