/*
 * Lists system bet configurations, one row each, showing a translated variants text filled with a
 * group/total fraction and the variant count. The row equal to selectedBonusItem on all three
 * numbers gets the selected text colour and a visible check icon. Every other row gets the normal
 * text colour and a hidden icon. A tap reports the tapped configuration through onItemClick
 * without changing the adapter's fixed selection.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.JalveDorSystemTypeBinding
import app.theme.ThemeWrapper
import app.util4.fillPlaceholders
import app.betting.stake.tintIconColor
import com.selvetia.data.prefs.TranslationsPrefService
import java.util.Locale

class ChooseSystemTypeAdapter(
    private val items: List<SystemTypeConfig>,
    val selectedBonusItem: SystemTypeConfig?,
    private val onItemClick: (SystemTypeConfig) -> Unit,
) : RecyclerView.Adapter<ChooseSystemTypeAdapter.BonusChooseViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BonusChooseViewHolder {
        val binding =
            JalveDorSystemTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BonusChooseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BonusChooseViewHolder, position: Int) {
        holder.bind(items[position])
    }
    override fun getItemCount(): Int {
        return items.size
    }

    inner class BonusChooseViewHolder(private val binding: JalveDorSystemTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read when the click happens, so a recycled holder reports the
            // configuration it currently displays.
            binding.root.setOnClickListener {
                onItemClick(items[bindingAdapterPosition])
            }
        }
        fun bind(systemTypeConfig: SystemTypeConfig) {
            // The tint is applied on every bind, even for rows where the icon ends up hidden.
            binding.checkIcon.tintIconColor(ThemeWrapper.sportColors.accentColor)
            binding.textView.text =
                TranslationsPrefService.sportTranslations.getJalveDorNumberOfVariants01()
                    .fillPlaceholders(
                        String.format(
                            Locale.getDefault(),
                            "%d/%d",
                            systemTypeConfig.groupNumber,
                            systemTypeConfig.totalNumber
                        ),
                        systemTypeConfig.variantsCount
                    )

            // Rows are matched field by field on totalNumber, groupNumber and variantsCount. The
            // early return stops the default styling below from overriding the selected look, and
            // both paths reset colour and visibility for recycled rows.
            selectedBonusItem?.let {
                if (it.totalNumber == systemTypeConfig.totalNumber &&
                    it.groupNumber == systemTypeConfig.groupNumber &&
                    it.variantsCount == systemTypeConfig.variantsCount
                ) {
                    binding.textView.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                    binding.checkIcon.visibility = View.VISIBLE
                    return
                }
            }
            binding.textView.setTextColor(ThemeWrapper.sportColors.textColor)
            binding.checkIcon.visibility = View.GONE
        }

    }
}
