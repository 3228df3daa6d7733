/*
 * Shows upcoming sport tournaments as cards whose prize section depends on the tournament's
 * period. A DAILY_AND_FINAL card gets a two-tab switch, and an observer on the switch's LiveData
 * rebinds the prize view each time the selection changes. That observer is kept in one
 * adapter-wide field and removed when a card leaves the window. Cards for other periods hide the
 * switch and show a single fixed tier. setItems replaces the list wholesale, and a tap reports the
 * tournament to an optional listener.
 */
package app.tournament2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTournamentMainUpcomingBinding
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaPeriod
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * RecyclerView adapter for sport tournament prize cards.
 *
 * Card content adapts to the tournament's reward [SportTournamentInfo.getPeriod]:
 * a daily+monthly tournament shows a Daily/Monthly SGM switcher, a tournament with
 * only one reward tier shows just that tier.
 */
class TournamentPrizeAdapter(
    private val listener: SportTournamentListener?
) : RecyclerView.Adapter<TournamentPrizeAdapter.PrizeViewHolder>() {

    /**
     * Stays null until setItems is first called, and getItemCount counts that as zero rows.
     */
    private var items: List<SportTournamentInfo>? = null
    /**
     * Holds only the observer from the most recent DAILY_AND_FINAL bind; each such bind replaces
     * it, whichever holder that bind was for.
     */
    private var periodObserver: Observer<Boolean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder {
        return PrizeViewHolder(
            ItemTournamentMainUpcomingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
        items?.get(position)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onViewDetachedFromWindow(holder: PrizeViewHolder) {
        // Stop observing the switch once the card leaves the window.
        periodObserver?.let { holder.binding.upcomingSwitch.selectedData.removeObserver(it) }
        super.onViewDetachedFromWindow(holder)
    }

    fun setItems(data: List<SportTournamentInfo>) {
        items = data
        // The whole list is swapped with no diff, so every visible card binds again.
        notifyDataSetChanged()
    }

    inner class PrizeViewHolder(val binding: ItemTournamentMainUpcomingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SportTournamentInfo) {
            if (data.period == MivoLiaPeriod.DAILY_AND_FINAL) {
                binding.upcomingSwitch.visibility = View.VISIBLE
                binding.cardView.visibility = View.GONE
                binding.upcomingSwitch.setTabTexts(
                    TranslationsPrefService.sportTranslations.tournamentDailySgm,
                    TranslationsPrefService.sportTranslations.tournamentMonthlySgm
                )
                // initial prizes follow the current switch state
                bindPrizeAmounts(binding, data, binding.upcomingSwitch.selectedData.value == true)
                // keep the prizes in sync with the switch
                periodObserver = Observer { isDaily -> bindPrizeAmounts(binding, data, isDaily) }
                // observeForever is not tied to a lifecycle, so the observer stays active until it
                // is removed in onViewDetachedFromWindow. If the switch already holds a value,
                // LiveData delivers it at once, and the prizes are bound a second time with the
                // same choice.
                periodObserver?.let { binding.upcomingSwitch.selectedData.observeForever(it) }
            } else {
                // single-period tournament: no switch, only that period's prizes.
                binding.upcomingSwitch.visibility = View.INVISIBLE
                // The switch is INVISIBLE rather than GONE, so it keeps its space in the layout
                // while the fixed card appears in its place.
                binding.cardView.visibility = View.VISIBLE
                // Every period other than DAILY and DAILY_AND_FINAL falls through to the monthly
                // title and prizes.
                if (data.period == MivoLiaPeriod.DAILY) {
                    binding.prizeText.text =
                        TranslationsPrefService.sportTranslations.tournamentDailySgm
                    binding.prizeView.bindPrizes(
                        data.dailyPricePlaceCount, data.dailyFund, data.getmDailyGifts()
                    )
                } else {
                    binding.prizeText.text =
                        TranslationsPrefService.sportTranslations.tournamentMonthlySgm
                    binding.prizeView.bindPrizes(
                        data.monthlyPricePlaceCount, data.monthlyFund, data.getmMonthlyGifts()
                    )
                }
            }

            // The handler is set again on every bind, so a recycled card reports its current
            // tournament; a null listener makes taps do nothing.
            binding.contentLayout.setOnClickListener {
                listener?.onTournamentSelected(
                    data,
                    data.tournamentId,
                    data.tournamentName,
                    data.period.period
                )
            }

            // The title is the tournament's date range: start and end are each formatted by
            // formatIsoDateTime with false, then joined with " - ".
            binding.titleText.text = String.format(
                "%s - %s",
                DateTimeUtils.formatIsoDateTime(data.startDate, false),
                DateTimeUtils.formatIsoDateTime(data.endDate, false)
            )

            // Applies pending binding changes at once, so the card is complete in the current
            // layout pass.
            binding.executePendingBindings()
        }

        /**
         * Shows the daily or the monthly prizes, depending on the switch.
         */
        private fun bindPrizeAmounts(
            binding: ItemTournamentMainUpcomingBinding,
            data: SportTournamentInfo,
            isDaily: Boolean
        ) {
            // true picks the daily place count, fund and gifts, and false picks the monthly ones.
            // Because bind passes value == true, a switch whose value is still null starts on the
            // monthly prizes.
            if (isDaily) {
                binding.prizeView.bindPrizes(
                    data.dailyPricePlaceCount, data.dailyFund, data.getmDailyGifts()
                )
            } else {
                binding.prizeView.bindPrizes(
                    data.monthlyPricePlaceCount, data.monthlyFund, data.getmMonthlyGifts()
                )
            }
        }
    }
}
