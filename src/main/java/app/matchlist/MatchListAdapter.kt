/*
 * Shows Match objects in a ReplaceableListAdapter, and every row is a MatchView built in code with
 * the shared click listener. The view type comes from each match's viewType field, but
 * onCreateViewHolder gives every type the same view. updateMatches diffs the current items against
 * the new list, and holders cast each item back to Match when bound.
 */
package app.matchlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.BindableViewHolder
import app.binding.views.ReplaceableListAdapter
import app.live.MatchUpdateListener
import app.util4.intOrZero
import com.selvetia.app.base.view.witgets.newest.MatchView
import com.selvetia.app.model.websocket.data.response.Match

class MatchListAdapter(
    data: List<Match>,
    private val clickListener: MatchUpdateListener?
) : ReplaceableListAdapter(data) {

    @Suppress("UNCHECKED_CAST")
    fun getMatches(): List<Match> {
        // Unchecked: this assumes every element of items is a Match.
        return items as List<Match>
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull gives null for a position out of range, and intOrZero turns a null viewType
        // into a type int.
        return (items.getOrNull(position) as Match?)?.viewType.intOrZero()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = MatchView(parent.context, clickListener)
        return MatchItemViewHolder(view)
    }

    fun updateMatches(data: List<Match>) {
        // The current items serve as the old list and the new data as the new list for the diff.
        updateItems(MatchDiffCallback(getMatches(), data))
    }

    private class MatchItemViewHolder(
        private val matchView: MatchView
    ) : BindableViewHolder(matchView) {

        private var currentMatch: Match? = null

        override fun bind(item: Any) {
            bindMatch(item as Match)
        }

        fun bindMatch(data: Match) {
            currentMatch = data
            matchView.setMatch(data)
        }
    }
}
