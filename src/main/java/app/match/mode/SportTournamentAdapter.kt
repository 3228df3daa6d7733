/*
 * Shows a list of tournament winners, each row with its equal percentage share of the prize and
 * the resulting amount. The adapter keeps the winner count and total prize and passes them into
 * every bind. Rows whose item is flagged as the current user are drawn in the highlight colour and
 * prefixed with a translated label. The currency code comes from the server URL, and
 * SportTournamentDiffCallback decides which rows change.
 */
package app.match.mode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.CurrencySymbols
import app.databinding.SportTournamentManyWinnersItemBinding
import app.theme.ThemeWrapper
import app.util4.formatUpToTwoDecimals
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import java.util.Locale

class SportTournamentAdapter(
    private val totalCount: Int,
    private val prizeAmount: Double,
) : ListAdapter<SportTournamentDetail, RecyclerView.ViewHolder>(SportTournamentDiffCallback) {
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return SportTournamentViewHolder(
            SportTournamentManyWinnersItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false,
            ),
        )
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (viewHolder as SportTournamentViewHolder).bind(getItem(position), totalCount, prizeAmount)
    }

    private class SportTournamentViewHolder(private val binding: SportTournamentManyWinnersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            data: SportTournamentDetail?,
            totalCount: Int,
            prizeAmount: Double,
        ) {
            // A null item skips binding entirely, so a recycled holder keeps whatever text and
            // colours it last showed.
            data?.let { item ->
                with(binding) {
                    // Both colours are set in each branch because holders are reused, and a colour
                    // left from a highlighted row would otherwise carry over.
                    if (item.isMe) {
                        firstWinnerText.setTextColor(ThemeWrapper.sportColors.highlightColor())
                        titleText.setTextColor(ThemeWrapper.sportColors.highlightColor())
                        secondWinnerText.text = String.format(
                            Locale.getDefault(),
                            "%s - %s",
                            TranslationsPrefService.sportTranslations.tournamentMe,
                            item.userId,
                        )
                    } else {
                        firstWinnerText.setTextColor(ThemeWrapper.sportColors.textColor)
                        titleText.setTextColor(ThemeWrapper.sportColors.textColor)
                        secondWinnerText.text = item.userId
                    }
                    // equal share of the prize per winner, in percent
                    val percents = 100 / totalCount
                    // percents comes from integer division, so totalCount 3 gives 33 and the row
                    // shows "33 %".
                    firstWinnerText.text = String.format("%d %s", percents, "%")
                    // The amount uses the truncated percent, so a prize of 1000 with 3 winners
                    // gives 1000 * 33 / 100 = 330 per row, and the rows add up to 990.
                    titleText.text = root.context.getString(
                        R.string.currency_text,
                        (prizeAmount * percents / 100).formatUpToTwoDecimals(),
                        CurrencySymbols.currencyCodeFor(
                            com.selvetia.app.utils.AppSettings.getServerUrl(),
                        ),
                    )
                }
            }
        }
    }
}
