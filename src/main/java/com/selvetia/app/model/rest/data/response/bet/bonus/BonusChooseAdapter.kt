/*
 * Shows a fixed list of bonus rules in a RecyclerView, one inflated row per item, and passes
 * tapped items to the onItemClick callback. A row shows the check icon and selected text color
 * when its type equals selectedBonusItem's type. The adapter never changes selectedBonusItem, so a
 * tap alone does not move the check mark.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.betting.stake.tintIconColor
import app.databinding.JalveDorSystemTypeBinding
import app.theme.ThemeWrapper

class BonusChooseAdapter(
    private val items: List<NewBonusRuleItem>,
    val selectedBonusItem: NewBonusRuleItem?,
    private val onItemClick: (NewBonusRuleItem) -> Unit
) :
    RecyclerView.Adapter<BonusChooseAdapter.BonusChooseViewHolder>() {

    override fun onBindViewHolder(holder: BonusChooseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusChooseViewHolder {
        val binding = JalveDorSystemTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BonusChooseViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class BonusChooseViewHolder(private val binding: JalveDorSystemTypeBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        init {
            // Set once per holder, the listener reads bindingAdapterPosition at tap time, so a
            // recycled holder reports the item it currently shows.
            binding.root.setOnClickListener { onItemClick(items[bindingAdapterPosition]) }
        }

        fun bind(item: NewBonusRuleItem) {
            binding.checkIcon.tintIconColor(ThemeWrapper.sportColors.accentColor)
            binding.textView.text = item.bonusName

            // Rows match on type, not identity; with selectedBonusItem null the row is compared
            // against null, so no row whose type is non-null is marked.
            if (selectedBonusItem?.type == item.type) {
                binding.textView.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                binding.checkIcon.visibility = View.VISIBLE
            } else {
                binding.textView.setTextColor(ThemeWrapper.sportColors.defaultTextColor())
                binding.checkIcon.visibility = View.GONE
            }
        }
    }
}
