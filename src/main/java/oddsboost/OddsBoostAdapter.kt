/*
 * Shows the home page's odds boost responses in a RecyclerView through data binding. DiffUtil
 * decides which rows change when a new list is submitted.
 */
package oddsboost

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OddsBoostBinding
import app.match.grouping.TalsaVoOfTheDayListener
import com.selvetia.app.model.rest.data.response.home.TalsaVoOfTheDayResponse

/**
 * The home page's odds boost cards: one multi bet of the day each (item_odds_boost), whose bet
 * button hands the multi bet to the listener.
 */
class OddsBoostAdapter(
    private val listener: TalsaVoOfTheDayListener
) : ListAdapter<TalsaVoOfTheDayResponse, OddsBoostAdapter.ViewHolder>(Diff) {

    class ViewHolder(val binding: OddsBoostBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(OddsBoostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Every row gets the same listener. executePendingBindings applies the item and the
         * listener right away instead of on the next frame, so a recycled row never briefly shows
         * its previous item.
         */
        holder.binding.setTalsaVoOfTheDay(getItem(position))
        holder.binding.setBoostBet(listener)
        holder.binding.executePendingBindings()
    }

    private object Diff : DiffUtil.ItemCallback<TalsaVoOfTheDayResponse>() {
        /**
         * Rows are matched by dayMbetId, so an item with the same id keeps its row across updates.
         */
        override fun areItemsTheSame(oldItem: TalsaVoOfTheDayResponse, newItem: TalsaVoOfTheDayResponse) =
            oldItem.dayMbetId == newItem.dayMbetId

        /**
         * Contents count as equal only when both are the same instance. A freshly loaded object
         * with a known id is therefore rebound even when its values have not changed.
         */
        override fun areContentsTheSame(oldItem: TalsaVoOfTheDayResponse, newItem: TalsaVoOfTheDayResponse) =
            oldItem === newItem
    }
}
