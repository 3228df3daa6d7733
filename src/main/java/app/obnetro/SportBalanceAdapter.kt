/*
 * Shows a list of balance types in a RecyclerView, one row per entry of items, each bound by
 * SportItemViewHolder. Every row reads the same balance, currency and selected values from the
 * adapter. These are read-only fields, so a different selection needs a new adapter. Tapping a row
 * looks up its current item and passes it to onItemClick. The tournament row also reflects whether
 * a tournament is active.
 */
package app.obnetro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.jalvedor.balance.BalanceType
import app.binding.views.setImageTint
import app.databinding.ItemBetTypeBinding
import app.theme.ThemeWrapper.sportColors
import app.util4.convertDateTimeZoneOrDefault
import app.util4.fillPlaceholders
import com.selvetia.app.application.betslipnew.managers.isTournamentActive
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.balance.SportBalance

class SportBalanceAdapter(
    private val items: List<BalanceType>?,
    private val balance: SportBalance?,
    private val selected: BalanceType?,
    private val currency: String,
    private val onItemClick: ((BalanceType) -> Unit)?,
) : RecyclerView.Adapter<SportBalanceAdapter.SportItemViewHolder>() {

    /**
     * A null items list counts as empty, so nothing is bound and no click lookup happens.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: SportItemViewHolder, position: Int) {
        items?.let {
            holder.bindItem(it[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SportItemViewHolder(
        ItemBetTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    inner class SportItemViewHolder(
        private val binding: ItemBetTypeBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Registered once per holder. The handler resolves the item at tap time instead of
            // capturing it, because holders are reused for other positions.
            binding.root.setOnClickListener(::onItemClicked)
        }

        private fun onItemClicked(view: View) {
            items?.get(bindingAdapterPosition)?.let {
                onItemClick?.invoke(it)
            }
        }

        fun bindItem(item: BalanceType) {
            binding.image.let {
                it.setImageResource(item.getIconRes())
                it.setImageTint(sportColors.primaryTextColor)
            }
            binding.label.let {
                it.setTextColor(sportColors.primaryTextColor)
                it.text = item.formatBalance(balance, currency)
            }

            binding.checkIcon.visibility = if (item == selected) View.VISIBLE else View.GONE
            // The dot marks the Bonus row only while another type is selected. For example, with
            // selected = Tournament it shows on the Bonus row, and with selected = Bonus it shows
            // nowhere.
            binding.balanceViewDot.visibility =
                if (selected != BalanceType.Bonus && item == BalanceType.Bonus) View.VISIBLE else View.GONE

            // Unselected rows are dimmed to 70% opacity.
            binding.root.alpha = if (item == selected) 1f else 0.7f
            // While isTournamentActive() returns false, this row can't be tapped and shows its
            // translated start time. Once it returns true, the row is enabled and the start text
            // is hidden.
            if (item == BalanceType.Tournament) {
                binding.root.isEnabled = isTournamentActive()
                binding.tournamentStartText.visibility =
                    if (isTournamentActive()) View.GONE else View.VISIBLE
                binding.tournamentStartText.setTextColor(sportColors.secondaryTextColor)
                binding.tournamentStartText.text =
                    TranslationsPrefService.sportTranslations.tournamentStartsAtJalvedor
                        .fillPlaceholders(
                            Config.tournamentStartTime.convertDateTimeZoneOrDefault()
                        )
            }
        }
    }
}
