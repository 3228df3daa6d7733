/*
 * Keeps a RecyclerView's items in its own list and refreshes them by diffing: updateItems hands
 * the current list and the new source to the callback given to the constructor, dispatches the
 * computed changes to this adapter, then refills the list from the callback. Every holder it binds
 * must extend ItemViewHolder, or the casts in both onBindViewHolder overloads throw
 * ClassCastException.
 */
package app.binding.views;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.utils.ListDiffCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ListDiffCallback<T> itemsHolder;
    private final List<T> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayloads((ItemViewHolder) holder, position, payloads);
    }

    protected ItemListAdapter(ListDiffCallback<T> itemsHolder) {
        this.itemsHolder = itemsHolder;
        this.items = new ArrayList<>();
    }

    protected final List<T> getItems() {
        return this.items;
    }

    /**
     * Positions outside 0 to getItemCount()-1 are ignored, leaving the holder's previous contents
     * in place.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        if (position < 0 || position >= getItemCount())
            return;

        holder.bind(getItems().get(position));
    }

    /**
     * Empty payloads fall back to the RecyclerView default, which rebinds fully through
     * onBindViewHolder(holder, position); otherwise the holder receives the payloads together with
     * the current item.
     */
    public final void bindItemWithPayloads(ItemViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.bindWithPayloads(payloads, getItems().get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void updateItems(List<T> sourceItems) {
        itemsHolder.setLists(this.items, sourceItems);
        // false turns off move detection; the list is refilled only after the diff has been
        // computed and dispatched.
        DiffUtil.calculateDiff(itemsHolder, false).dispatchUpdatesTo(this);

        this.items.clear();
        this.items.addAll(itemsHolder.getNewList());
    }

    public static abstract class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(Object item);
        public abstract void bindWithPayloads(List<Object> payloads, Object item);
    }
}
