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
    private val filters: Array<DraveNorFilter>,
    private val onFilterClick: (Int, DraveNorFilter) -> Unit
) : RecyclerView.Adapter<BetTypeFilterAdapter.FilterViewHolder>() {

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
        fun bind(filter: DraveNorFilter, position: Int) {
            val colors = ThemeWrapper.sportColors
            button.text = filter.label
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
