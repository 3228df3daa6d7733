/*
 * Shows ValraRoResponse rows in a ListAdapter that diffs them with RecommendedLeagueDiffCallback.
 * A row click goes to onClick, and a checkbox click goes to the optional onCheckedChanged. The
 * checkbox appears only for items whose isChecked is not null. Colors come from ColorThemes by
 * item id and from ThemeWrapper.sportColors, and the league logo comes from the socket cache.
 */
package app.valraro.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.SelectableItemBinding3

import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader

import app.theme.createCheckedStates
import app.theme.createColorStateList
import app.theme.selectedColorStateList
import app.theme.ThemeWrapper

import com.selvetia.app.application.search.valraro.datamodels.ValraRoResponse
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.utils.ColorThemes
import com.selvetia.melbetgh.R

class ValraRoAdapter(
    private val onClick: (ValraRoResponse) -> Unit,
    private val onCheckedChanged: ((ValraRoResponse, isChecked: Boolean, view: com.google.android.material.checkbox.MaterialCheckBox) -> Unit)? = null
) : ListAdapter<ValraRoResponse, ValraRoAdapter.RecommendedLeagueViewHolder>(RecommendedLeagueDiffCallback) {

    class RecommendedLeagueViewHolder(
        val binding: SelectableItemBinding3,
        private val onClick: (ValraRoResponse) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinding replaces the click listener, so a recycled holder always reports the item it
         * currently shows.
         */
        fun bind(flower: ValraRoResponse) {
            itemView.setOnClickListener { onItemClick(flower) }
        }

        private fun onItemClick(flower: ValraRoResponse) {
            onClick(flower)
        }
    }

    // The checkbox itself is reported as the view, whatever view delivered the click
    private fun onCheckboxClick(item: ValraRoResponse, binding: SelectableItemBinding3, view: View) {
        onCheckedChanged?.invoke(item, binding.recommendedLeagueCheckbox.isChecked, binding.recommendedLeagueCheckbox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedLeagueViewHolder {
        val binding = DataBindingUtil.inflate<SelectableItemBinding3>(
            LayoutInflater.from(parent.context), R.layout.item_recommended_league, parent, false
        )
        return RecommendedLeagueViewHolder(binding, onClick)
    }

    /**
     * Every view property is reset on each bind, because holders are reused across different
     * items.
     */
    override fun onBindViewHolder(holder: RecommendedLeagueViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        with(holder.binding) {
            titleView.text = item.name
            // Color.parseColor throws IllegalArgumentException if ColorThemes returns a string it
            // cannot parse.
            titleView.setTextColor(Color.parseColor(ColorThemes.getTextColor(item.id)))
            rootLayout.setBackgroundColor(Color.parseColor(ColorThemes.getBackgroundColor(item.id)))
            iconView.backgroundTintList = ThemeWrapper.sportColors.mainBase.selectedColorStateList()
            recommendedLeagueCheckbox.buttonTintList = createColorStateList(createCheckedStates(),
                ThemeWrapper.sportColors.accentColor,
                ThemeWrapper.sportColors.textTint
            )
            iconView.imageTintList = ThemeWrapper.sportColors.textColor.selectedColorStateList()
            // An OnClickListener fires only on user clicks, so setting isChecked on the next line
            // does not call onCheckedChanged.
            recommendedLeagueCheckbox.setOnClickListener { onCheckboxClick(item, this, it) }
            // A null isChecked leaves the box unchecked and also hides its layout, a false value
            // shows it unchecked, and a true value shows it checked.
            recommendedLeagueCheckbox.isChecked = item.isChecked == true
            recommendedLeagueCheckboxLayout.visibility = if (item.isChecked == null) View.GONE else View.VISIBLE
            // If no tournament is cached for this id, the loader receives a null logoUrl.
            val tournament = SocketDataManager.getInstance()
                .getTournamentByMatchId(item.id)

            TeamLogoLoader.loadLogoUrl(
                logoUrl = tournament?.logoId,
                view = imageView,
                type = LogoCategory.LEAGUE
            )
            // Applies pending binding changes right away, so the row is correct before it is
            // drawn.
            this.executePendingBindings()
        }
    }
}
