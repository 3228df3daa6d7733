/*
 * Renders leaderboard prize cards, one LeaderboardItem per card, through the ItemListAdapter base.
 * Each bind labels the card as exclusive or regular and hands the item and the user id to the
 * data-binding layout. It then styles the second card either as a clickable prize or as an empty
 * one. Tapping a prize card sends its formatted amount, type and name to the LogSink listener.
 */
package app.leaderboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.views.ItemListAdapter
import app.databinding.GroupStageLeaderboardHeaderItemBinding
import app.theme.ThemeWrapper
import app.util4.formatUpToTwoDecimals
import app.util4.isNullOrZero
import com.selvetia.data.prefs.TranslationsPrefService
import groupstage.LeaderboardItem

class PrizeCardAdapter(
    val listener: LogSink?,
    val userId: String,
) : ItemListAdapter<LeaderboardItem>(CaptureRequestConfigurator()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PrizeCardViewHolder =
        PrizeCardViewHolder(
            GroupStageLeaderboardHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )


    inner class PrizeCardViewHolder(
        private val binding: GroupStageLeaderboardHeaderItemBinding,
    ) : ItemListAdapter.ItemViewHolder(binding.root) {

        // Each branch sets both colours and the label, so a recycled card never keeps the look of
        // its previous item.
        private fun GroupStageLeaderboardHeaderItemBinding.updatePrizeState(hasPrize: Boolean) {
            if (hasPrize) {
                headerCardSecond.setCardBackgroundColor(ThemeWrapper.sportColors.accentColor)
                headerValue.text = TranslationsPrefService.sportTranslations.getTournamentShowPrize()
                headerValue.setTextColor(ThemeWrapper.sportColors.textOnAccent)
            } else {
                headerValue.setTextColor(ThemeWrapper.sportColors.primaryTextColor)
                headerCardSecond.setCardBackgroundColor(Color.TRANSPARENT)
                headerValue.text = TranslationsPrefService.sportTranslations.getTournamentNoPrize()
            }
        }

        private fun bindPrize(item: LeaderboardItem?) {
            item?.let { leaderboardItem ->
                if (leaderboardItem.isExclusive) {
                    binding.headerSubtitle.text = TranslationsPrefService.sportTranslations.getGsExclusivePrizes()
                } else {
                    binding.headerSubtitle.text = TranslationsPrefService.sportTranslations.getGsLeaderboardPrizes()
                }
                binding.headerCard.visibility = View.VISIBLE
                binding.setItem(leaderboardItem)
                binding.setTitle(userId)
                // A card counts as prizeless only when the name is empty and the amount is null or
                // zero, so a named gift with no amount still shows as a prize.
                if (leaderboardItem.prizeName.isNullOrEmpty() && leaderboardItem.prizeAmount.isNullOrZero()) {
                    binding.updatePrizeState(false)
                } else {
                    binding.updatePrizeState(true)
                    // The listener is attached only for prize cards and reads the item captured at
                    // this bind.
                    binding.headerCardSecond.setOnClickListener {
                        listener?.write(leaderboardItem.prizeAmount.formatUpToTwoDecimals(), leaderboardItem.prizeType, "${leaderboardItem.prizeName}")
                    }
                }
            } ?: run {
                binding.headerCard.visibility = View.VISIBLE
            }
        }

        override fun bind(o: Any?) {
            bindItem(o as LeaderboardItem)
        }

        override fun bindWithPayloads(
            payloads: List<Any>,
            o: Any?,
        ) {
            bindWithPayloads(payloads, o as LeaderboardItem)
        }

        fun bindItem(leaderBoardItem: LeaderboardItem) {
            bindPrize(leaderBoardItem)
        }

        // Payloads are ignored: the whole card is rebound, then pending data-binding updates are
        // applied at once instead of on the next frame.
        fun bindWithPayloads(
            payloads: List<Any>,
            leaderBoardItem: LeaderboardItem,
        ) {
            bindPrize(leaderBoardItem)
            binding.executePendingBindings()
        }
    }
}
