/*
 * Shows sport tabs of which one is selected, keeping the selected position in a SparseIntArray
 * shared with the caller under selectionKey. A click on a different tab stores the new position,
 * redraws every tab and reports the sport to the optional listener. bind reads the stored position
 * to give only the selected tab its label, accent background and themed icon.
 */
package sports.tabs

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvetia.app.model.websocket.data.response.Sport
import com.selvetia.app.utils.SportIcons
import app.databinding.HomeTopLiveSportTabBinding
import app.betting.stake.tintIconAccent
import app.betting.stake.tintIconPrimary
import app.betting.stake.tintIconSecondary
import app.theme.ThemeWrapper

class TabsAdapter(
    private val sportsAdapter: SportTabSelectionListener?,
    mSelectedTabs: SparseIntArray, private val selectionKey: Int
) :
    RecyclerView.Adapter<TabsAdapter.TabViewHolder>() {
    var tabs: List<Sport?>? = null
        private set
    private val selectedTabs: SparseIntArray = mSelectedTabs
    private var selectedPosition: Int

    init {
        // SparseIntArray.get returns 0 for a missing key, so the first tab starts selected when
        // nothing is stored.
        this.selectedPosition = selectedTabs.get(selectionKey)
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return if (tabs != null) tabs!!.size else 0
    }

    override fun getItemId(position: Int): Long {
        // Ids are the positions themselves, so an id follows the slot rather than the sport when
        // the list changes.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bind(if (tabs != null) tabs!![position] else null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding =
            HomeTopLiveSportTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    fun submitTabs(tabs: List<Sport?>?) {
        this.tabs = tabs
        notifyDataSetChanged()
    }


    /**
     * A ViewHolder holds a view for one item in the RecyclerView.
     */
    inner class TabViewHolder(mBinding: HomeTopLiveSportTabBinding) :
        RecyclerView.ViewHolder(mBinding.getRoot()) {
        private val binding: HomeTopLiveSportTabBinding = mBinding

        init {
            itemView.setOnClickListener(View.OnClickListener {
                val position: Int = getBindingAdapterPosition()
                if (position != RecyclerView.NO_POSITION) {
                    // Clicking the already selected tab does nothing and sends no event again.
                    if (selectedPosition != position) {
                        // This only schedules a rebind, so the put and field update below land
                        // before any bind runs; every row rebinds so the old tab loses its
                        // highlight.
                        notifyDataSetChanged()
                        selectedTabs.put(selectionKey, position)
                        selectedPosition = position
                        // getOrNull guards a position past the current list; a null sport in the
                        // list also sends no event.
                        val sport: Sport? = tabs?.getOrNull(selectedPosition)
                        if (sport != null) {
                            if (sportsAdapter != null) {
                                sportsAdapter.onSportTabSelected(sport)
                            }
                        }
                    }
                }
            })
        }

        fun bind(sport: Sport?) {
            binding.labelText.setText(sport?.getName())
            // Reads the shared array rather than selectedPosition, so a value put there by the
            // caller also decides the highlight.
            val isSelected: Boolean = bindingAdapterPosition == selectedTabs.get(selectionKey)
            binding.labelText.setVisibility(if (isSelected) View.VISIBLE else View.GONE)
            val isDarkMode: Boolean = ThemeWrapper.isDarkMode
            if (isSelected) {
                if (!isDarkMode) {
                    binding.tabsLayout.setBackgroundColor(ThemeWrapper.sportColors.accentColor)
                } else {
                    binding.tabsLayout.setBackgroundColor(ThemeWrapper.sportColors.accentColor)
                }
                // Selected tabs use the theme-specific icon with an accent tint; others use the
                // plain icon tinted by theme.
                binding.iconImage.setImageResource(SportIcons.getSportIconForTheme(sport?.getId()))
                binding.iconImage.tintIconAccent()
            } else {
                if (!isDarkMode) {
                    binding.tabsLayout.setBackgroundColor(ThemeWrapper.sportColors.whiteTone10)
                    binding.iconImage.tintIconSecondary()
                } else {
                    binding.tabsLayout.setBackgroundColor(ThemeWrapper.sportColors.whiteTone10)
                    binding.iconImage.tintIconPrimary()
                }
                binding.iconImage.setImageResource(SportIcons.getSportIcon(sport?.getId()))
            }
        }
    }
}
