/*
 * Renders sport tabs through a ListAdapter diffed by TortaTraSportDiffCallback, passing each
 * tapped item to the constructor's click callback. onCreateViewHolder inflates the tab layout and
 * hands that callback to every holder. onBindViewHolder then rebinds the click target and styles
 * the tab from the item's isSelected flag and the current ThemeWrapper colours. Selected tabs show
 * their label, the accent background and the theme-specific icon with accent tint. Other tabs hide
 * the label, use the whiteTone10 background and the plain sport icon.
 */
package app.garnebex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.betting.stake.tintIconAccent
import app.betting.stake.tintIconPrimary
import app.betting.stake.tintIconSecondary
import app.databinding.HomeTopLiveSportTabBinding
import app.theme.ThemeWrapper
import com.selvetia.app.application.home.garnebex.models.TortaTraSportItem
import com.selvetia.app.utils.SportIcons
import com.selvetia.melbetgh.R

class TortaTraSportAdapter(
    private val onSportClickListener: (TortaTraSportItem) -> Unit
) : ListAdapter<TortaTraSportItem, TortaTraSportAdapter.SportViewHolder>(
    TortaTraSportDiffCallback
) {

    class SportViewHolder(
        val binding: HomeTopLiveSportTabBinding,
        private val onSportClickListener: (TortaTraSportItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(sportItem: TortaTraSportItem) {
            // Set on every bind so a recycled holder reports the item it shows now, not the one it
            // showed earlier.
            itemView.setOnClickListener { onSportClickListener(sportItem) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportViewHolder {
        val binding = DataBindingUtil.inflate<HomeTopLiveSportTabBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_home_top_live_sport_tab,
            parent,
            false
        )
        return SportViewHolder(binding, onSportClickListener)
    }

    override fun onBindViewHolder(holder: SportViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        holder.binding.apply {
            labelText.text = item.name
            // Only the selected tab shows its name; unselected tabs show just the icon.
            labelText.isVisible = item.isSelected
            val isDarkTheme = ThemeWrapper.isDarkMode

            // Both theme branches give a selected tab the accent background; the theme only
            // changes the icon tint of unselected tabs below.
            if (item.isSelected) {
                if (!isDarkTheme) {
                    cardView.setBackgroundColor(ThemeWrapper.sportColors.accentColor)
                } else {
                    cardView.setBackgroundColor(ThemeWrapper.sportColors.accentColor)
                }
                // Selected tabs use the theme-specific icon. Others use SportIcons.getSportIcon.
                iconImage.setImageResource(SportIcons.getSportIconForTheme(item.id))
                iconImage.tintIconAccent()
            } else {
                // Unselected tabs share the whiteTone10 background; light theme tints the icon
                // secondary, dark theme primary.
                if (!isDarkTheme) {
                    cardView.setBackgroundColor(ThemeWrapper.sportColors.whiteTone10)
                    iconImage.tintIconSecondary()
                } else {
                    cardView.setBackgroundColor(ThemeWrapper.sportColors.whiteTone10)
                    iconImage.tintIconPrimary()
                }
                iconImage.setImageResource(SportIcons.getSportIcon(item.id))
            }

            // Applies pending binding changes immediately so the recycled view is up to date
            // before RecyclerView lays it out.
            holder.binding.executePendingBindings()
        }
    }
}
