/*
 * Shows TopSport entries as tappable RecyclerView rows and highlights the row whose adapter
 * position equals selectedPosition. The list comes from setItems and the starting selection from
 * the constructor. A tap stores the row's position in selectedPosition, which all holders share,
 * and then reports it to onItemClick.
 */
package app.home.seeall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNewSportBinding
import app.theme.ThemeWrapper
import app.util4.orZero
import app.betting.stake.tintIconAccent
import app.betting.stake.tintIconPrimary
import com.selvetia.app.model.rest.data.response.home.TopSport
import com.selvetia.app.utils.SportIcons

class FeaturedProductAdapter(
    private var selectedPosition: Int,
    private val onItemClick: ((TopSport, Int?) -> Unit)?
) : RecyclerView.Adapter<FeaturedProductAdapter.ViewHolder>() {
    /**
     * Stays null until setItems is called, and the item count falls back through orZero meanwhile.
     */
    private var items: List<TopSport>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val binding = ItemNewSportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setItems(data: List<TopSport>) {
        this.items = data
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items?.let { sports ->
            sports[position]?.let {
                holder.bind(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size.orZero()
    }

    inner class ViewHolder(private val binding: ItemNewSportBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sportForResults: TopSport) = with(binding) {
            rootLayout.setOnClickListener {
                handleItemClick(sportForResults)
            }

            // The selected look is chosen at bind time. With selectedPosition 2, only the third
            // bound row gets the accent icon, accent background and full opacity. Every other row
            // uses the primary tint and 0.7 alpha.
            if(selectedPosition == absoluteAdapterPosition){
                iconView.setImageResource(SportIcons.getSportIconForTheme(sportForResults.id))
                iconView.tintIconAccent()
                countText.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                countText.alpha = 1f
                nameText.alpha = 1f
                rootLayout.setBackgroundColor(ThemeWrapper.sportColors.accentColor)
            }else{
                iconView.setImageResource(SportIcons.resolveSportIcon(sportForResults.id))
                iconView.tintIconPrimary()
                countText.setTextColor(ThemeWrapper.sportColors.textColor)
                countText.alpha = (.7f)
                nameText.alpha = (.7f)
                rootLayout.setBackgroundColor(ThemeWrapper.sportColors.main)
            }


            // The sport name goes into countText, and nameText is hidden whichever branch ran
            // above.
            countText.text = sportForResults.name
            nameText.visibility = View.GONE
            executePendingBindings()
        }

        private fun handleItemClick(sport: TopSport) {
            // Stored before the callback, so the new selection is already in place if the callback
            // leads to a rebind.
            selectedPosition = absoluteAdapterPosition
            onItemClick?.invoke(sport, selectedPosition)
        }
    }
}
