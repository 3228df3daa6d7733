/*
 * Compares two Match lists for ListDiffCallback, treating the entries at two positions as the same
 * item when their getId values match with ==.
 */
package app.matchlist;

import com.selvetia.app.model.websocket.data.response.Match;

import java.util.List;

import app.binding.views.ListDiffCallback;

public class MatchDiffCallback extends ListDiffCallback {

    MatchDiffCallback(List<Match> oldItems, List<Match> newItems) {
        super(oldItems, newItems);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return ((Match) oldItems.get(oldItemPosition)).getId() == ((Match) newItems.get(newItemPosition)).getId();
    }
}
