package app.binding.views;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Holds both lists by reference, not by copy. The list sizes come from the lists, items are the
 * same when areItemsEqual says so, and contents are compared with equals.
 */
public abstract class ListDiffCallback extends DiffUtil.Callback {

    protected final List oldItems;
    protected final List newItems;

    protected ListDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }
    /**
     * Item identity; subclasses override it to match by id. By default entries match by equals.
     */
    public boolean areItemsEqual(int oldItemPosition, int newItemPosition) {
        return equalsNullSafe(getOldItem(oldItemPosition), getNewItem(newItemPosition));
    }

    private boolean equalsNullSafe(Object oldItem, Object newItem) {
        // A null old item never matches, not even a null new item.
        return oldItem != null && oldItem.equals(newItem);
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsEqual(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return equalsNullSafe(getOldItem(oldItemPosition), getNewItem(newItemPosition));
    }

    List getNewList() {
        return newItems;
    }

    protected Object getNewItem(int position) {
        // A null list or a position past the end yields null instead of throwing.
        if (newItems != null && newItems.size() > position){
            return newItems.get(position);
        }
        return null;
    }

    protected Object getOldItem(int position) {
        if (oldItems != null && oldItems.size() > position) {
            return oldItems.get(position);
        }
        return null;
    }
}
