/*
 * Shows its own copy of a list in a RecyclerView and swaps in a new list by running a supplied
 * ListDiffCallback, dispatching the changes, then copying the callback's new list.
 */
package app.binding.views;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ReplaceableListAdapter extends RecyclerView.Adapter {

    protected List items;

    protected ReplaceableListAdapter(List list) {
        items = new ArrayList();
        items.clear();
        items.addAll(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindableViewHolder) holder, position);
    }

    /**
     * Out-of-range positions and null items are skipped, leaving the holder unchanged.
     */
    public void bindItem(BindableViewHolder holder, int position) {
        if (position < items.size()) {
            Object item = items.get(position);
            if (item != null) {
                holder.bind(item);
            }
        }
    }

    /**
     * Uses DiffUtil's default move detection; copying getNewList means later changes to the
     * callback's list do not reach the adapter.
     */
    protected void updateItems(ListDiffCallback diffUtilCallback) {
        DiffUtil.calculateDiff(diffUtilCallback).dispatchUpdatesTo(this);
        items.clear();
        items.addAll(diffUtilCallback.getNewList());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
