/*
 * Shows e-sport games as selectable filter rows in a ListAdapter that diffs entries by full
 * equality. A tap moves the highlight: changeSelection redraws the old and new rows, select stores
 * the chosen item and index, and the onSportSelected callback receives them. bind reads
 * selectedPosition to draw the row highlighted or dimmed, and shows either the game's logo and
 * title or a bundled icon and a translated catch-all label when gId is empty. Taps change nothing
 * when no callback was given.
 */
package esport

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.FilterItemBinding

import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader

import app.theme.selectedColorStateList
import app.theme.ThemeWrapper

import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R

class ESportSportAdapter(
    private var selectedSport: ESportGameItem? = null,
    private val onSportSelected: ((ESportGameItem, position: Int) -> Unit)? = null
) : ListAdapter<ESportGameItem, ESportSportAdapter.SportViewHolder>(DIFF_CALLBACK) {

    /**
     * Index of the highlighted row, starting at the first row; only select and the tap handler
     * through changeSelection change it.
     */
    var selectedPosition: Int = 0
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportViewHolder {
        val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SportViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Both rows are notified so the old one rebinds dimmed and the new one highlighted; tapping
     * row 3 while row 0 is selected rebinds rows 0 and 3.
     */
    private fun changeSelection(oldPosition: Int, newPosition: Int) {
        selectedPosition = newPosition
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }

    /**
     * No change notice is sent here, so rows already on screen keep their old highlight until they
     * are rebound.
     */
    fun select(sport: ESportGameItem?, position: Int) {
        selectedSport = sport
        selectedPosition = position
    }

    companion object {
        /**
         * Both checks use data-class equality, so an entry whose count changes is treated as
         * removed and re-added, not updated in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ESportGameItem>() {
            override fun areItemsTheSame(
                oldItem: ESportGameItem,
                newItem: ESportGameItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ESportGameItem,
                newItem: ESportGameItem
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * Inner so the click handler can reach selectedPosition, changeSelection and currentList of
     * the adapter.
     */
    inner class SportViewHolder(private var binding: FilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.rootLayout.setOnClickListener {
                // NO_POSITION means the holder is not bound to an adapter position, so the tap is
                // ignored rather than indexing currentList with it.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION && onSportSelected != null) {
                    // changeSelection must run with the old selectedPosition still in place, so
                    // the previously highlighted row gets redrawn.
                    changeSelection(selectedPosition, absoluteAdapterPosition)

                    select(currentList.get(absoluteAdapterPosition), absoluteAdapterPosition)
                    // selectedPosition now equals the tapped index set just above.
                    onSportSelected.invoke(currentList.get(absoluteAdapterPosition), selectedPosition)
                }
            }
        }

        fun bind(sportForResults: ESportGameItem) {
            binding.viewModel = sportForResults
            binding.setFilterText(sportForResults.gamesCounts.toString())

            // A row is highlighted when its position equals selectedPosition; every other row gets
            // the muted background and 70% text opacity.
            if (selectedPosition == absoluteAdapterPosition) {
                binding.rootLayout.setBackgroundColor(ThemeWrapper.sportColors.accentColor)
                binding.subtitleText.alpha = 1f
                binding.titleText.alpha = 1f
            } else {
                binding.rootLayout.setBackgroundColor(ThemeWrapper.sportColors.whiteTone10)
                binding.subtitleText.alpha = 0.7f
                binding.titleText.alpha = 0.7f
            }

            // A non-empty gId loads the game's logo and title; an empty gId marks the catch-all
            // entry with the bundled icon and translated label.
            if (sportForResults.gId.isNotEmpty()) {
                TeamLogoLoader.loadLogoUrl(
                    sportForResults.logoId,
                    binding.iconView,
                    LogoCategory.COUNTRY,
                    countryId = binding.viewModel?.defaultLanguageId
                )
                binding.subtitleText.text = sportForResults.title
            } else {
                binding.iconView.setImageResource(R.drawable.e_sport_default)
                // The tint is applied only in light mode; in dark mode the icon keeps whatever
                // tint it already has.
                if (!ThemeWrapper.isDarkMode) {
                    binding.iconView.imageTintList = ThemeWrapper.sportColors.textShade.selectedColorStateList()
                }
                binding.subtitleText.text = TranslationsPrefService.sportTranslations.draveNorAll
            }

            // Applies the pending data-binding values now, so the row shows the new item before it
            // is drawn.
            binding.executePendingBindings()
        }
    }
}
