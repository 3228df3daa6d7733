/*
 * Shows sports as selectable rows and keeps track of one selected position. setData replaces the
 * whole list and rebinds every row. Each bind colours the row from ThemeWrapper and highlights it
 * when its position equals selectedPosition. A click stores the row's position and reports it to
 * the SportSelectListener, but it does not notify the adapter, so the highlight moves only when
 * rows are rebound.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNewSportBinding
import app.betting.stake.tintIconAccent
import app.betting.stake.tintIconPrimary
import app.sports.ui.SportSelectListener
import app.theme.ThemeWrapper
import app.util4.intOrZero
import com.selvetia.app.model.websocket.data.response.Sport
import com.selvetia.app.utils.SportIcons
import com.selvetia.melbetgh.R

class SportAdapter(
    var selectedPosition: Int,
    private val listener: SportSelectListener?
) : RecyclerView.Adapter<SportAdapter.SportViewHolder>() {

    var items: List<Sport?>? = null
        private set

    fun setData(data: List<Sport?>) {
        items = data
        // There is no diffing, so every visible row is rebound, which also redraws the selection
        // highlight.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items?.size.intOrZero()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportViewHolder {
        val dataBinding = ItemNewSportBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SportViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: SportViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: SportViewHolder, position: Int) {
        // A null entry skips bind, so a recycled holder keeps the content of its earlier item.
        items?.get(position)?.let { holder.bind(it) }
    }

    inner class SportViewHolder(private var binding: ItemNewSportBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(sportForResults: Sport) = with(binding) {
            countText.setTextColor(ThemeWrapper.sportColors.textColor)
            setSport(sportForResults)

            rootLayout.setOnClickListener { onItemClick(sportForResults) }

            if (ThemeWrapper.isDarkMode) {
                nameText.setTextColor(ThemeWrapper.sportColors.textColor)
            } else {
                nameText.setTextColor(ThemeWrapper.sportColors.secondaryTextColor)
            }

            // For example, with selectedPosition 2 the third row gets the accent background, the
            // accent tint and full alpha, while every other row gets 0.7 alpha.
            if (selectedPosition == absoluteAdapterPosition) {
                iconView.setImageResource(SportIcons.resolveSportIcon(sportForResults.id, true))
                iconView.tintIconAccent()
                nameText.alpha = 1f
                countText.alpha = 1f
                rootLayout.setBackgroundColor(ThemeWrapper.sportColors.accentColor)
            } else {
                iconView.setImageResource(SportIcons.getSportIcon(sportForResults.id))
                iconView.tintIconPrimary()
                nameText.alpha = 0.7f
                countText.alpha = 0.7f
                rootLayout.setBackgroundColor(ThemeWrapper.sportColors.main)
            }

            // The AI sport check runs after the selection branch, so its thumb icon replaces the
            // sport icon in both states.
            if (sportForResults.isAiSport) {
                iconView.setImageResource(R.drawable.ic_ai_thumb)
                // A count of 0 is still shown and a negative count hides the text. For non-AI
                // sports, countText visibility is left as the previous bind set it.
                if (sportForResults.settedEventCount >= 0) {
                    countText.isVisible = true
                    countText.text = sportForResults.settedEventCount.toString()
                } else {
                    countText.isVisible = false
                }
            }

            nameText.text = sportForResults.name

            // Applies the pending binding changes now, so the row is correct before it is laid
            // out.
            executePendingBindings()
        }

        private fun onItemClick(sport: Sport) {
            listener?.run {
                // With no listener, a click changes nothing. The position stored here can be -1
                // (NO_POSITION) if the holder is no longer in the adapter.
                selectedPosition = absoluteAdapterPosition
                onSportSelected(sport, selectedPosition)
            }
        }
    }
}
