/*
 * Shows status filters as a row of MaterialButtons in a RecyclerView. StatusFilterAdapter handles
 * any filter type through a label function, and BetTypeFilterAdapter fixes it to DraveNorFilter's
 * label. Each bind sets the button's text, its selected flag and theme colour lists. A tap only
 * reports the position and filter; the caller moves the highlight with setSelectedPosition.
 */
package com.selvetia.app.application.dravenor.componenets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dravenor.model.DraveNorFilter
import app.theme.ThemeWrapper
import app.theme.createColorStateList
import app.theme.createSelectedStates
import com.google.android.material.button.MaterialButton

/**
 * The bet history status tabs, one button each. A tap on another tab reports its position and
 * filter; the caller moves the selection with setSelectedPosition.
 */
class BetTypeFilterAdapter(
    filters: Array<DraveNorFilter>,
    onFilterClick: (Int, DraveNorFilter) -> Unit
) : StatusFilterAdapter<DraveNorFilter>(filters, { it.label }, onFilterClick)

/**
 * Status tabs as buttons, each showing its filter's label; a tap reports the tab's position and
 * filter.
 */
open class StatusFilterAdapter<T>(
    private val filters: Array<T>,
    private val label: (T) -> String,
    private val onFilterClick: (Int, T) -> Unit
) : RecyclerView.Adapter<StatusFilterAdapter<T>.FilterViewHolder>() {

    private var selectedPosition = 0

    // Only stores the position and notifies nothing, so the old and new buttons keep their look
    // until they are rebound.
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
        fun bind(filter: T, position: Int) {
            val colors = ThemeWrapper.sportColors
            button.text = label(filter)
            // Only the row whose position equals selectedPosition is marked selected. The check
            // runs only when a row is bound.
            button.isSelected = position == selectedPosition
            button.backgroundTintList =
                createColorStateList(createSelectedStates(), colors.accentColor, colors.whiteTone10)
            button.setTextColor(
                createColorStateList(createSelectedStates(), colors.selectedTextColor(), colors.textColor)
            )
            button.setOnClickListener {
                // The position is read when the tap happens, not when the row was bound. While the
                // holder has no adapter position it is NO_POSITION, and the tap is ignored.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onFilterClick(bindingAdapterPosition, filter)
                }
            }
        }
    }
}
