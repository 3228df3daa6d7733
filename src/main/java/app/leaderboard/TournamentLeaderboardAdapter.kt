/*
 * Displays tournament leaderboard places, choosing one of three layouts per item from its place
 * and winner count. A single-winner place shows the winner's id and points, and a place with
 * several winners shows a collapsible header whose nested list holds the winners. Any other item
 * shows only the prize and place. All three share helpers that write the prize amount or name and
 * the place badge. The list is replaced wholesale through setItems, and expansion state is kept on
 * each LeaderboardItem, so a tap flips it and asks for a rebind of that position.
 */
package app.leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CurrencySymbols
import app.databinding.GroupStageLeaderboardNoWinnerBinding
import app.databinding.GroupStageWinnersBinding2
import app.databinding.ItemGroupStageManyWinnersBinding
import app.theme.ThemeWrapper
import app.util4.formatUpToTwoDecimals
import com.selvetia.app.model.rest.data.response.account.groupstage.enums.GroupStagePrizeType
import com.selvetia.melbetgh.R
import com.google.android.material.textview.MaterialTextView
import groupstage.LeaderboardItem

class TournamentLeaderboardAdapter(
    val userId: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<LeaderboardItem>? = null

    /**
     * Swaps the whole list and redraws every row; no diffing is done, so no row animations run.
     */
    fun setItems(items: List<LeaderboardItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * These codes must match the branches in onCreateViewHolder and onBindViewHolder, which pick
     * holder types by the same values.
     */
    private val singleItemViewType = 0
    private val noneViewType = -1
    private val multiItemViewType = 1

    override fun getItemCount() = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // An item without a place always gets the plain layout. With a place, 3 winners picks the
        // header layout, 1 picks the single-winner layout, and 0 or null winners falls back to the
        // plain one.
        val itemType = items?.get(position)?.place

        if (itemType != null) {
            val size = items?.get(position)?.winners?.size ?: 0
            return when {
                size > 1 -> multiItemViewType
                size == 1 -> singleItemViewType
                else -> noneViewType
            }
        }
        else return noneViewType
    }




    inner class WinnerViewHolder(
        private val binding: GroupStageWinnersBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LeaderboardItem?) {
            item?.let { leaderboard ->
                binding.countText.text = leaderboard.prizeTypeName
                applyAmount(leaderboard, binding.subtitleText, binding.root.context)

                // For the user's own place the adapter's userId is shown and the rank text uses
                // the accent colour; otherwise the item's displayUserId is shown.
                if(leaderboard.isMine) {
                    binding.secondCard.strokeWidth = 2
                    binding.rankText.setTextColor(ThemeWrapper.sportColors.accentColor)
                    binding.valueText.text = userId
                } else {
                    binding.rankText.setTextColor(ThemeWrapper.sportColors.secondaryTextColor)
                    binding.valueText.text = leaderboard.displayUserId
                }

                // rankText carries the points, while the place number goes to titleText through
                // applyRankBadge.
                binding.rankText.text = leaderboard.points.toString()
                applyRankBadge(leaderboard.place, binding.iconView, binding.titleText)

                binding.executePendingBindings()
            }
        }
    }
    inner class RankViewHolder(
        private val binding: GroupStageLeaderboardNoWinnerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LeaderboardItem?) {

            item?.let { leaderboard ->
                binding.firstText.text = leaderboard.prizeTypeName
                applyAmount(leaderboard, binding.secondText, binding.root.context)
                applyRankBadge(leaderboard.place, binding.firstIcon, binding.thirdText)
                binding.executePendingBindings()
            }
        }
    }

    inner class TournamentHeaderViewHolder(
        private val binding: ItemGroupStageManyWinnersBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Nested winners adapter, kept across binds of this holder.
         */
        private var prizeAdapter: PrizeBreakdownAdapter? = null

        fun bind(item: LeaderboardItem?) {
            item?.let { leaderboardItem ->
                binding.actionText.text = leaderboardItem.prizeTypeName
                // The nested adapter is built only on this holder's first bind, using that item;
                // later binds reuse it and change only the list submitted to it.
                if (prizeAdapter == null) {
                    prizeAdapter = PrizeBreakdownAdapter(
                        leaderboardItem, userId
                    )
                    binding.winnersList.layoutManager =
                        LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                    binding.winnersList.adapter = prizeAdapter
                }

                applyAmount(
                    item = leaderboardItem,
                    view = binding.detailText,
                    context = binding.root.context
                )

                // Expanded items submit their winners and turn the arrow 180 degrees; collapsed
                // ones submit an empty list. Duration 0 makes the turn instant, so rebinding after
                // a tap does not replay an animation.
                if(leaderboardItem.isExpanded) {
                    binding.icon.animate().rotation(180f).setDuration(0).start()
                    prizeAdapter?.submitList(leaderboardItem.winners)
                } else {
                    binding.icon.animate().rotation(0f).setDuration(0).start()
                    prizeAdapter?.submitList(emptyList())
                }

                // The flag lives on the item, so the state survives recycling; notifyItemChanged
                // makes RecyclerView call bind again, which applies the new state above.
                binding.infoRow.setOnClickListener {
                    leaderboardItem.isExpanded = !leaderboardItem.isExpanded
                    notifyItemChanged(bindingAdapterPosition)
                }

                // Shows the winner count; when winners is null the previous text stays.
                leaderboardItem.winners?.let {
                    binding.stageName.text = it.size.toString()
                }

                if (leaderboardItem.isMine) {
                    binding.bottomCard.strokeWidth = 2
                    binding.winnersCount.setTextColor(ThemeWrapper.sportColors.accentColor)
                } else {
                    binding.winnersCount.setTextColor(ThemeWrapper.sportColors.secondaryTextColor)
                }
                binding.winnersCount.text = leaderboardItem.points.toString()

                applyRankBadge(
                    place = leaderboardItem.place,
                    badgeView = binding.trailingIcon,
                    placeText = binding.subtitle
                )

                binding.executePendingBindings()
            }
        }
    }

    private fun applyRankBadge(
        place: Int?,
        badgeView: androidx.appcompat.widget.AppCompatImageView,
        placeText: com.google.android.material.textview.MaterialTextView
    ) {
        // A null place leaves the badge and text untouched. Place 2 gets the winner badge, place 7
        // the other badge and place 15 no badge; the number is written in every case.
        place?.let { rank ->
            when {
                rank <= 3 -> {
                    badgeView.visibility = View.VISIBLE
                    badgeView.setImageResource(R.drawable.badge_for_tournament_winner_place)
                }
                rank in 4..10 -> {
                    badgeView.visibility = View.VISIBLE
                    badgeView.setImageResource(R.drawable.badge_for_tournament_winner_no_place)
                }
                else -> {
                    badgeView.visibility = View.GONE
                }
            } 
            placeText.text = rank.toString()
        }
    }

    private fun applyAmount(
        item: LeaderboardItem,
        view: MaterialTextView,
        context: Context,
    ) {
        val prizeAmount = item.prizeAmount
        // RealMoney and UserBonus both show the formatted amount with the currency code,
        // MaterialGift shows the prize name, and any other type leaves the text as it was. The
        // view is made visible in every case.
        when (item.prizeType) {

            GroupStagePrizeType.RealMoney.type -> {
                view.text = context.getString(
                    R.string.currency_text,
                    prizeAmount.formatUpToTwoDecimals(),
                    CurrencySymbols.getCurrencyCode()
                )
            }

            GroupStagePrizeType.UserBonus.type -> {
                view.text = context.getString(
                    R.string.currency_text,
                    prizeAmount.formatUpToTwoDecimals(),
                    CurrencySymbols.getCurrencyCode()
                )
            }
            GroupStagePrizeType.MaterialGift.type -> {
                view.text = item.prizeName
            }
        }
        view.visibility = View.VISIBLE
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The view type is recomputed here so each cast matches the holder that onCreateViewHolder
        // built for the same type.
        val item = items?.get(position)
        if(getItemViewType(position) == singleItemViewType)
        {
            (holder as WinnerViewHolder).bind(item)
        } else if(getItemViewType(position) == multiItemViewType) {
            (holder as TournamentHeaderViewHolder).bind(item)
        } else {
            (holder as RankViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Type 0 builds a single-winner holder, 1 the expandable header, and -1 or any other value
        // the plain rank holder.
        if (viewType == singleItemViewType)
        {
            return WinnerViewHolder(
                GroupStageWinnersBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else if (viewType == multiItemViewType) {
            return TournamentHeaderViewHolder(
                ItemGroupStageManyWinnersBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            return RankViewHolder(
                GroupStageLeaderboardNoWinnerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
