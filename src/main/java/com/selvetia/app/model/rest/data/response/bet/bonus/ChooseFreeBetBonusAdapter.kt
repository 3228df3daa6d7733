/*
 * Shows a fixed list of free-bet bonuses as cards, each with its amount in the current currency, a
 * bonus-ID label and the time left until expiry. The card whose bonusId matches selectedBonus gets
 * the accent stroke. A tap passes the tapped item to onItemClick, but the adapter never changes
 * selectedBonus itself, because it is a fixed constructor value.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.CurrencySymbols
import app.databinding.SelectedFreeBetBonusBinding
import app.theme.ThemeWrapper
import app.util4.formatDuration
import app.util4.formatFlooredWithUnit
import app.util4.longOrZero
import app.util4.parseDateToMillis
import com.selvetia.data.prefs.TranslationsPrefService

class ChooseFreeBetBonusAdapter(
    private val items: List<FreeBetBonusItem>,
    val selectedBonus: FreeBetBonusItem?,
    private val onItemClick: (FreeBetBonusItem) -> Unit,
) : RecyclerView.Adapter<ChooseFreeBetBonusAdapter.FreeBetViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeBetViewHolder {
        val binding = SelectedFreeBetBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FreeBetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FreeBetViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class FreeBetViewHolder(val binding: SelectedFreeBetBonusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and reads bindingAdapterPosition when the click
            // happens, so it reports whichever item the recycled holder shows at that moment.
            binding.root.setOnClickListener {
                onItemClick(items[bindingAdapterPosition])
            }
        }

        fun bind(item: FreeBetBonusItem) {
            binding.titleText.text = item.amount.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode())
            binding.amountText.text = TranslationsPrefService.sportTranslations.getBonusID() + item.bonusId
            // Remaining time is the expiry in millis minus the current time. For example, an
            // expiry one day and two hours ahead gives 93,600,000 ms, which is then formatted with
            // d/h/m units.
            val remTimeMs = parseDateToMillis(item.expireDate).longOrZero() - System.currentTimeMillis()
            binding.valueText.text = remTimeMs.formatDuration(
                day = "d",
                hour = "h",
                minute = "m"
            )
            // Holders are recycled, so both branches set the stroke; the early return skips the
            // default border only for the card with the matching bonusId.
            selectedBonus?.let {
                if (it.bonusId == item.bonusId) {
                    binding.cardView.setStrokeColor(ThemeWrapper.sportColors.accentColor)
                    return
                }
            }
            binding.cardView.setStrokeColor(ThemeWrapper.sportColors.borderColor())
        }
    }
}
