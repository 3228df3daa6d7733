/*
 * Diff callback for Sport lists: item identity uses equals plus the events count, and content
 * sameness uses the id alone.
 */
package app.sports.ui;

import com.selvetia.app.model.websocket.data.response.Sport;

import app.binding.views.ListDiffCallback;

import java.util.List;

final class SportsDiffCallback extends ListDiffCallback {
    SportsDiffCallback(List<?> oldItems, List<?> newItems) {
        super(oldItems, newItems);
    }

    @Override
    public boolean areItemsEqual(int oldItemPosition, int newItemPosition) {
        Sport oldSport = (Sport) getOldItem(oldItemPosition);
        Sport newSport = (Sport) getNewItem(newItemPosition);

        // False when the old item is null; otherwise it needs both equals and an equal events
        // count, so a count change makes the rows count as different items.
        return oldSport != null &&
                oldSport.equals(newSport) &&
                oldSport.getEventsCount() == newSport.getEventsCount();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Sport oldSport = (Sport) oldItems.get(oldItemPosition);
        Sport newSport = (Sport) newItems.get(newItemPosition);
        // Only ids are compared, so a renamed sport with the same id counts as unchanged content.
        return oldSport.getId() == newSport.getId();
    }
}
