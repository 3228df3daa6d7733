package app.matchlist

import android.view.ViewGroup
import app.binding.views.BindableViewHolder
import app.binding.views.ReplaceableListAdapter
import app.live.MatchUpdateListener
import app.util4.intOrZero
import com.selvetia.app.base.view.witgets.newest.MatchView
import com.selvetia.app.model.websocket.data.response.Match

class MatchListAdapter(
    data: List<Match>,
    private val clickListener: MatchUpdateListener?
) : ReplaceableListAdapter<Match, BindableViewHolder<Match>>(data) {

    fun getMatches(): List<Match> {
        return data
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 0 for a null viewType or an out-of-range position. Every type builds the same
        // MatchView, so the type only keeps recycled holders in separate pools.
        return data.getOrNull(position)?.viewType.intOrZero()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<Match> {
        val view = MatchView(parent.context, clickListener)
        return MatchItemViewHolder(view)
    }

    fun updateMatches(data: List<Match>) {
        // Diffs the current data against the new list, so only changed rows are updated.
        updateItems(MatchDiffCallback(this.data, data))
    }

    private class MatchItemViewHolder(
        private val matchView: MatchView
    ) : BindableViewHolder<Match>(matchView) {

        private var currentMatch: Match? = null

        override fun bind(data: Match) {
            bindMatch(data)
        }

        fun bindMatch(data: Match) {
            currentMatch = data
            matchView.setMatch(data)
        }
    }
}
