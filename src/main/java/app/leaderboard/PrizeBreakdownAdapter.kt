/*
 * Lists the winners of one leaderboard entry, one row per string submitted to the ListAdapter,
 * while every row shares the same LeaderboardItem for its prize text. The first row is highlighted
 * and labelled with the user id when the entry is the user's own; other rows show their own
 * string. Each row shows either the prize name or an equal share of the prize amount with a
 * currency code.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.CurrencySymbols
import app.databinding.GroupStageWinnersBinding
import app.theme.ThemeWrapper
import app.sport.adapters.RecentSearchDiffCallback
import app.util4.formatUpToTwoDecimals
import com.selvetia.app.utils.AppSettings
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import groupstage.LeaderboardItem
import java.util.Locale

class PrizeBreakdownAdapter (
    private val mainData: LeaderboardItem,
    private val id: String,
) : ListAdapter<String, RecyclerView.ViewHolder>(RecentSearchDiffCallback) {
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        PrizeBreakdownViewHolder(GroupStageWinnersBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        (viewHolder as PrizeBreakdownViewHolder).bind(mainData, item, id)
    }

    private class PrizeBreakdownViewHolder(
        private val binding: GroupStageWinnersBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mainData: LeaderboardItem?, item: String?, userId: String) {
            val countOfWinners = mainData?.winners?.size ?: 0

            mainData?.let { leaderboard ->
                if (leaderboard.isMine && bindingAdapterPosition == 0) {
                    binding.textPrimary.setTextColor(ThemeWrapper.sportColors.accentColor)
                    binding.textSecondary.text = String.format(Locale.getDefault(), "%s - %s", TranslationsPrefService.sportTranslations.getTournamentMe(), userId)
                } else {
                    binding.textPrimary.setTextColor(ThemeWrapper.sportColors.primaryTextColor)
                    binding.textSecondary.text = item
                }

                // Without a prize name the amount is split evenly: a prizeAmount of 100 with 4
                // winners shows 25 per row, formatted and paired with the currency code looked up
                // from the server URL.
                if (leaderboard.prizeName.isNullOrEmpty()) {
                    binding.textPrimary.text = binding.root.context.getString(
                        R.string.currency_text,
                        (leaderboard.prizeAmount / countOfWinners).formatUpToTwoDecimals(),
                        CurrencySymbols.currencyCodeFor(AppSettings.getServerUrl())
                    )
                } else {
                    binding.textPrimary.text = leaderboard.prizeName
                }
            }
        }
    }
}
