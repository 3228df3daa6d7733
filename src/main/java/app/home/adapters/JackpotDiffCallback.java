/*
 * Compares jackpot lists for ListDiffCallback. Items match by their custom-created id, and
 * contents match when both amount and level name agree.
 */
package app.home.adapters;

import com.telbelia.sportapi.data.response.sport.JackpotResponse;

import java.util.List;

import app.binding.views.ListDiffCallback;

final class JackpotDiffCallback extends ListDiffCallback {
    JackpotDiffCallback(List oldList, List newList) {
        super(oldList, newList);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        JackpotResponse oldItem = (JackpotResponse) oldItems.get(oldItemPosition);
        JackpotResponse newItem = (JackpotResponse) newItems.get(newItemPosition);
        // Rebinding is needed if either the amount or the level name differs between the two
        // versions.
        return oldItem.getAmount() == newItem.getAmount() && oldItem.getLevelName().equals(newItem.getLevelName());
    }

    @Override
    public boolean areItemsEqual(int oldItemPosition, int newItemPosition) {
        // Equal custom-created ids mark the same jackpot, and areContentsTheSame then decides
        // whether its shown data changed.
        return ((JackpotResponse) oldItems.get(oldItemPosition)).getCustomCreatedId()
                == ((JackpotResponse) newItems.get(newItemPosition)).getCustomCreatedId();
    }
}
