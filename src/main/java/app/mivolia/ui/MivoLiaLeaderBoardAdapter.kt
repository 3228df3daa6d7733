/*
 * Binds leaderboard winners into rows, and a diff callback keyed on user id lets ListAdapter
 * update only the changed rows. Each row shows the user id, with the current user picked out by
 * the accent colour and a "me" prefix. It also shows an equal percentage share worked out from the
 * winner count given to the constructor, and the amount with a currency code. prizeText carries
 * the user id, nameText the share and placeText the amount.
 */
package app.mivolia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.CurrencySymbols
import app.databinding.ItemMivoLiaManyWinnersSingleItemBinding
import app.theme.ThemeWrapper
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderBoardWinners
import com.selvetia.app.utils.AppSettings
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import java.util.Locale

/**
 * Fixed at construction. It sets every row's share, whatever the size of the submitted list.
 */
class MivoLiaLeaderBoardAdapter(
    private val winnersCount: Int
) : ListAdapter<MivoLiaLeaderBoardWinners, RecyclerView.ViewHolder>(MivoLiaLeaderBoardDiffCallback) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LeaderBoardViewHolder(
            ItemMivoLiaManyWinnersSingleItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates LeaderBoardViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (viewHolder as LeaderBoardViewHolder).bind(item, winnersCount)
    }

    private class LeaderBoardViewHolder(
        private val binding: ItemMivoLiaManyWinnersSingleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The share uses integer division, so 3 winners give "33 %". The currency code comes from
         * the server URL in AppSettings. A null item leaves the row's views unchanged.
         */
        fun bind(item: MivoLiaLeaderBoardWinners?, winnersCount: Int) {
            if (item != null) {
                with(binding) {
                    // Both branches set the text colours because holders are recycled. Otherwise
                    // the accent colour would carry over to other users' rows.
                    if (item.isCurrentUser) {
                        nameText.setTextColor(ThemeWrapper.sportColors.accentColor)
                        placeText.setTextColor(ThemeWrapper.sportColors.accentColor)
                        prizeText.text =
                            String.format(Locale.getDefault(), "%s - %s",TranslationsPrefService.sportTranslations.tournamentMe, item.userId)
                    } else {
                        nameText.setTextColor(ThemeWrapper.sportColors.textColor)
                        placeText.setTextColor(ThemeWrapper.sportColors.textColor)
                        prizeText.text = item.userId
                    }

                    // Share per winner in percent
                    nameText.text = String.format("%d %s", 100 / winnersCount, "%")

                    // Amount with currency code
                    placeText.text = binding.root.context.getString(
                        R.string.currency_text,
                        item.amount.toString(),
                        CurrencySymbols.currencyCodeFor(AppSettings.getServerUrl())
                    )
                }
            }
        }
    }
}
