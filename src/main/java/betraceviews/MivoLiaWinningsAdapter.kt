/*
 * Shows a fixed list handed in at construction, in a plain adapter with no diffing. Each bind
 * fills the row's views from one winning. A gift and an amount take turns in the same place text.
 * The label's choice rests only on fundType.
 */
package betraceviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.CurrencySymbols
import app.databinding.SportTournamentsWinningsBinding
import app.util4.formatFlooredWithUnit
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentWinningResponse
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.app.utils.ViewUtils
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The player's bet race winnings: a gift (image and name) or the prize amount, the date, and a
 * daily or final label.
 */
class MivoLiaWinningsAdapter(
    private val winnings: List<MivoLiaTournamentWinningResponse>,
) : RecyclerView.Adapter<MivoLiaWinningsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SportTournamentsWinningsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = winnings.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val winning = winnings[position]
        with(holder.binding) {
            // The icon is shown only when a gift image string is present, and the same check picks
            // which text goes into placeText.
            iconView.visibility = if (winning.giftImageString != null) View.VISIBLE else View.GONE
            if (winning.giftImageString != null) {
                // The string is decoded into a bitmap on the main thread, during the bind.
                iconView.setImageBitmap(ViewUtils.decodeScaledBitmap(winning.giftImageString))
                placeText.text = winning.giftName
            } else {
                // With no gift, the amount goes through formatFlooredWithUnit, with the code
                // CurrencySymbols gives for the winning's currency.
                placeText.text = winning.amount.formatFlooredWithUnit(CurrencySymbols.currencyCodeFor(winning.currency))
            }
            titleText.text = DateTimeUtils.formatIsoDayMonth(winning.date, true)
            // Only fundType 1 gives the daily label; any other value, including an unknown one,
            // gives the final winner label.
            prizeText.text = if (winning.fundType == 1) {
                TranslationsPrefService.sportTranslations.tournamentDailyWinner
            } else {
                TranslationsPrefService.sportTranslations.mivoLiaFinalWinner
            }
        }
    }

    class ViewHolder(val binding: SportTournamentsWinningsBinding) : RecyclerView.ViewHolder(binding.root)
}
