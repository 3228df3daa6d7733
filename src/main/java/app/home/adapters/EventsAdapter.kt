/*
 * Lists Events as rows, each with the event name, a sport icon, a local date-time, the formatted
 * factor and the stake type name, plus a divider between rows. Items are diffed with
 * EventDiffCallback.
 */
package app.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeBannerTalsaVoBoostBinding
import com.selvetia.app.model.rest.data.response.home.Events
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.app.utils.SportIcons

class EventsAdapter : ListAdapter<Events, EventsAdapter.EventViewHolder>(EventDiffCallback) {

    /**
     * Holds the inflated binding; every view update happens in onBindViewHolder.
     */
    class EventViewHolder(val binding: HomeBannerTalsaVoBoostBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = HomeBannerTalsaVoBoostBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = getItem(position)

        holder.binding.apply {
            // The divider is hidden only on the last row. The else branch restores it because
            // holders are reused across positions.
            if (position == itemCount - 1) {
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
            }

            // The views are filled by the code, not by their names: the event name goes to
            // oddsView, the date to amountView and the factor to titleView.
            oddsView.text = event.eventName
            iconView.setImageResource(
                SportIcons.resolveSportIcon(
                    event.sportId
                )
            )
            amountView.text = DateTimeUtils.formatIsoDateTimeLocal(event.eventDate)

            // factor is formatted through BalanceFormatter.formatBalance instead of being shown
            // raw.
            titleView.text = BalanceFormatter.formatBalance(event.factor)
            subtitleView.text = event.stakeTypeFullName

            holder.binding.executePendingBindings()
        }
    }
}
