/*
 * Shows date filter options as buttons and tracks which one is selected. The view holder is an
 * inner class, so it reads and writes the adapter's selectedPosition and settings directly.
 * Binding sets the label and icon, marks the button selected when its position matches
 * selectedPosition, and builds selected and unselected color lists from ThemeWrapper colors. A
 * click stores the new position and reports the item and position to the listener.
 */
package app.datefilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterButtonBinding
import app.results.ui.DateFilterListener
import app.theme.createColorStateList
import app.theme.createSelectedStates
import app.theme.withOpacityPercent
import app.theme.ThemeWrapper
import com.selvetia.app.application.results.DateFilterTypes

internal class DateFilterAdapter(
    private val dataModelList: List<DateFilterTypes>,
    private val iconResId: Int,
    private val listener: DateFilterListener?,
    private val customTitle: String?,
    private val isTournamentLive: Boolean,
    private var selectedPosition: Int
) : RecyclerView.Adapter<DateFilterAdapter.DateFilterViewHolder>() {

    override fun getItemCount(): Int = dataModelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateFilterViewHolder {
        return DateFilterViewHolder(
            FilterButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DateFilterViewHolder, position: Int) {
        dataModelList.getOrNull(holder.bindingAdapterPosition)?.let(holder::bind)
    }


    /**
     * Only stores the index, so rows show the change when they are bound again.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    inner class DateFilterViewHolder(
        private val binding: FilterButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(sportForResults: DateFilterTypes) = with(binding) {
            // A period of -1 marks the custom item, which gets customTitle and, when iconResId is
            // not -1, a left icon.
            if (sportForResults.period == -1L) {
                // custom item
                if (iconResId != -1) {
                    button.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
                    button.compoundDrawablePadding = 8
                }
                button.text = customTitle
            } else {
                button.setText(sportForResults.title)
                // Clears icons so that a recycled holder that showed the custom item does not keep
                // its icon.
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            button.setOnClickListener {
                // Tapping the already selected row does nothing, except for CUSTOM, which reports
                // again even when already selected.
                if (selectedPosition != absoluteAdapterPosition || sportForResults == DateFilterTypes.CUSTOM) {
                    setSelectedPosition(absoluteAdapterPosition)
                    listener?.onDateFilterSelected(sportForResults, selectedPosition)
                }
            }

            val isSelectedItem = layoutPosition == selectedPosition
            val hideDrawable = sportForResults == DateFilterTypes.CUSTOM && !isTournamentLive
            // The custom item of a tournament that is not live draws its unselected colors at 50
            // percent opacity, and all other rows use 100.
            val alpha = if (hideDrawable) 50 else 100

            // The selected state makes the lists below pick accentColor or selectedTextColor.
            button.isSelected = isSelectedItem

            button.compoundDrawableTintList = createColorStateList(
                createSelectedStates(),
                ThemeWrapper.sportColors.accentColor,
                ThemeWrapper.sportColors.textColor.withOpacityPercent(alpha)
            )
            button.backgroundTintList = createColorStateList(
                createSelectedStates(),
                ThemeWrapper.sportColors.accentColor,
                ThemeWrapper.sportColors.whiteTone10.withOpacityPercent(alpha)
            )
            button.setTextColor(
                createColorStateList(
                    createSelectedStates(),
                    ThemeWrapper.sportColors.selectedTextColor(),
                    ThemeWrapper.sportColors.textColor.withOpacityPercent(alpha)
                )
            )
        }
    }
}
