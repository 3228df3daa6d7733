/*
 * Lists the user's selected leagues as cards through a ListAdapter. SelectedLeagueDiffCallback
 * matches rows by id and redraws a row only when the item is no longer equal. Each card is
 * inflated with data binding. Its holder wires the row and delete clicks to the current item, and
 * onBindViewHolder then colours the card by theme mode and selection state and loads the country
 * flag.
 */
package app.selectedleague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selvetia.melbetgh.R
import app.databinding.ItemSelectedLeagueBinding
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.pelvomex.SelectedLeagueData
import app.theme.selectedColorStateList
import app.theme.ThemeWrapper

class SelectedLeagueAdapter(
    private val onItemClick: (SelectedLeagueData) -> Unit,
    private val onDeleteClick: (SelectedLeagueData) -> Unit
) : ListAdapter<SelectedLeagueData, SelectedLeagueAdapter.SelectedLeagueViewHolder>(SelectedLeagueDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectedLeagueViewHolder {
        val binding: ItemSelectedLeagueBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_selected_league,
            parent,
            false
        )
        return SelectedLeagueViewHolder(binding, onItemClick, onDeleteClick)
    }

    override fun onBindViewHolder(holder: SelectedLeagueViewHolder, position: Int) {
        // Every row has a card, so the item is assumed non-null here.
        val item = getItem(position)!!
        holder.bind(item)
        with(holder.binding) {
            // In light mode the stroke is always the accent colour, and the fill is accent when
            // selected or main otherwise. In dark mode a selected card uses highlightColor for
            // both fill and stroke, and an unselected one uses main fill with borderColor stroke.
            val defaultColor = if (ThemeWrapper.isLightMode) {
                (if (item.isSelected) {
                    ThemeWrapper.sportColors.accentColor
                } else {
                    ThemeWrapper.sportColors.main
                }).also {
                    cardRoot.strokeColor = ThemeWrapper.sportColors.accentColor
                }
            } else {
                ThemeWrapper.sportColors.highlightColor().let { selectedColor ->
                    (if (item.isSelected) {
                        selectedColor
                    } else {
                        ThemeWrapper.sportColors.main
                    }).also {
                        cardRoot.strokeColor = if (item.isSelected) {
                            selectedColor
                        } else {
                            ThemeWrapper.sportColors.borderColor()
                        }
                    }
                }
            }
            cardRoot.backgroundTintList =
                defaultColor.selectedColorStateList()
            nameText.text = item.title
            // An item with id 0 shows no flag and no delete button. Its delete listener is still
            // set but cannot be reached while the button is hidden.
            ivFlag.isVisible = item.id != 0
            ivDelete.isVisible = item.id != 0
            TeamLogoLoader.loadLogoUrl(
                logoUrl = item.logoId,
                view = ivFlag,
                type = LogoCategory.COUNTRY,
                countryId = item.defaultLanguageId
            )
            // The selected card is disabled, and the others stay enabled.
            cardRoot.isEnabled = item.isSelected.not()
            // Applies the binding now rather than on the next frame.
            holder.binding.executePendingBindings()
        }
    }

    class SelectedLeagueViewHolder(
        val binding: ItemSelectedLeagueBinding,
        private val onItemClick: (SelectedLeagueData) -> Unit,
        private val onDeleteClick: (SelectedLeagueData) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SelectedLeagueData) {
            // Set again on every bind so a recycled holder reports the item it now shows, not the
            // one it first held.
            itemView.setOnClickListener { onItemClick(item) }
            binding.ivDelete.setOnClickListener { onDeleteClick(item) }
        }
    }
}
