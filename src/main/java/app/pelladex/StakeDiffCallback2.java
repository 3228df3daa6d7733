/*
 * List diff callback over Stake items: it casts both list entries at the given positions to Stake
 * and compares them. It decides item identity and content separately, reading items through the
 * base-class accessors in one method and from the raw lists in the other.
 */
package app.pelladex;

import com.selvetia.app.model.websocket.data.response.Stake;

import java.util.List;

import app.binding.views.ListDiffCallback;

final class StakeDiffCallback2 extends ListDiffCallback {

    StakeDiffCallback2(List oldItems, List newItems) {
        super(oldItems, newItems);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Stake oldItem = (Stake) getOldItem(oldItemPosition);
        Stake newItem = (Stake) getNewItem(newItemPosition);
        return oldItem != null
                && oldItem.equals(newItem)
                && oldItem.isActive() != newItem.isActive();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Stake oldItem = (Stake) oldItems.get(oldItemPosition);
        Stake newItem = (Stake) newItems.get(newItemPosition);
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Returning null means no partial change payload is supplied for a changed item.
        return null;
    }
}
