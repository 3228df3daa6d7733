package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dravenor.model.StatisticsFilter
import app.theme.ThemeWrapper
import app.theme.createColorStateList
import app.theme.createSelectedStates
import com.google.android.material.button.MaterialButton
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The auto-bet history's status tabs, one button each. A tap on a tab reports its position and
 * filter; the caller moves the selection with setSelectedPosition.
 */
class BetFilterAdapter(
    private val filters: Array<StatisticsFilter>,
    private val onFilterClick: (Int, StatisticsFilter) -> Unit
) : RecyclerView.Adapter<BetFilterAdapter.FilterViewHolder>() {

    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount(): Int = filters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FilterViewHolder(
        MaterialButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    )

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) =
        holder.bind(filters[position], position)

    inner class FilterViewHolder(private val button: MaterialButton) : RecyclerView.ViewHolder(button) {
        fun bind(filter: StatisticsFilter, position: Int) {
            val colors = ThemeWrapper.sportColors
            button.text = TranslationsPrefService.sportTranslations.autobetHistoryTitle
            button.isSelected = position == selectedPosition
            button.backgroundTintList =
                createColorStateList(createSelectedStates(), colors.accentColor, colors.whiteTone10)
            button.setTextColor(
                createColorStateList(createSelectedStates(), colors.selectedTextColor(), colors.textColor)
            )
            button.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onFilterClick(bindingAdapterPosition, filter)
                }
            }
        }
    }
}
