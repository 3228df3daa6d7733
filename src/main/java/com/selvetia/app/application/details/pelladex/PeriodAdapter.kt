/*
 * Shows a row of periods for one detail entry and highlights the one at selectedPosition with
 * accent colors and rounded corners. Tapping a row moves the highlight, rebinds the old and new
 * rows and passes the period to the callback. submitPeriods sets the highlight from outside. It
 * also sets a flag that PeriodDiffCallback reads to force every kept row to rebind.
 */
package com.selvetia.app.application.details.pelladex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MatchDetailPeriodPellaDexBinding
import app.theme.ThemeWrapper
import app.util4.dpToPx
import pelladex.PellaDexMatchEntity

class PeriodAdapter(
    private val onPeriodClick: ((PellaDexMatchEntity) -> Unit)?
) :
    ListAdapter<PellaDexMatchEntity, PeriodAdapter.PeriodViewHolder>(PeriodDiffCallback) {

    companion object {
        /**
         * Kept in the companion, so one flag is shared by every PeriodAdapter instance and by
         * PeriodDiffCallback; the latest submitPeriods call from any adapter sets it.
         */
        private var shouldAnimate: Boolean = false

        fun isAnimating() = shouldAnimate
    }

    private var selectedPosition: Int = 0

    inner class PeriodViewHolder(
        private val binding: MatchDetailPeriodPellaDexBinding,
        onClick: ((PellaDexMatchEntity) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { onItemClick(onClick) }
        }

        /**
         * Both the previous and the new position are refreshed, so only these two rows change
         * colors.
         */
        private fun onItemClick(onClick: ((PellaDexMatchEntity) -> Unit)?) {
            val item = getItem(bindingAdapterPosition)
            val previous = selectedPosition
            selectedPosition = bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            onClick?.invoke(item)

        }

        fun bind(item: PellaDexMatchEntity) {

            binding.titleText.text = item.name

            if (bindingAdapterPosition == selectedPosition) {
                with(binding) {
                    titleText.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                    pellaDexLayout.setBackgroundColor(ThemeWrapper.sportColors.accentColor)
                    cardView.radius = 4f.dpToPx()
                }
            } else {
                with(binding) {
                    titleText.setTextColor(ThemeWrapper.sportColors.textColor)
                    pellaDexLayout.setBackgroundColor(ThemeWrapper.sportColors.main)
                    cardView.radius = 0f
                }
            }

            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodAdapter.PeriodViewHolder {

        val binding = MatchDetailPeriodPellaDexBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PeriodViewHolder(binding, onPeriodClick)
    }

    override fun onBindViewHolder(holder: PeriodAdapter.PeriodViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun submitPeriods(list: List<PellaDexMatchEntity>?, animate: Boolean, position: Int) {
        shouldAnimate = when {
            // Example: with animate false, a highlight at 0 and a new position of 2, the result is
            // true, so rows rebind and the highlight moves. animate true stays true, and false
            // stays false only when the position is unchanged.
            !animate && selectedPosition != position -> true
            else -> animate
        }
        selectedPosition = position
        submitList(list)
    }

}
