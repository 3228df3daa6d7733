/*
 * Renders leaderboard prize tiers with one of four card layouts. In compact mode every row uses
 * the upcoming-winners layout. Otherwise getItemViewType chooses by the tier's winners: one
 * winner, several winners (an expandable card holding a nested winners list), or a fallback with
 * no winner. Every holder shares bindPlaceBadge for the rank badge and bindPrize for the reward
 * text and icon, which depend on the prize's balance type. setData swaps the whole list, and
 * expansion is stored as a flag on each prize object, so it is kept across rebinds.
 */
package app.mivolia.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CurrencySymbols
import app.databinding.MivoLiaLeaderboardNoWinnerBinding
import app.databinding.MivoLiaLeaderboardWinnersUpcomingBinding
import app.databinding.MivoLiaWinnersBinding
import app.databinding.ItemMivoLiaManyWinnersBinding
import app.util4.formatPositiveWithDecimals
import mivolia.BalanceType
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderPrizes
import com.selvetia.app.utils.AppSettings
import com.selvetia.app.utils.CurrencyFormatter
import com.selvetia.app.utils.ViewUtils
import com.selvetia.data.configs.Config
import com.selvetia.melbetgh.R
import com.google.android.material.textview.MaterialTextView

class LeaderPrizesAdapter(private val isCompact: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val singleWinnerViewType = 0
    private val multiWinnerViewType = 1
    /**
     * Fallback type; onCreateViewHolder's else branch turns it into RankPrizeViewHolder.
     */
    private val noViewType = -1
    /**
     * Null until setData is called; until then getItemCount reports 0 and nothing is bound.
     */
    private var prizes: List<MivoLiaLeaderPrizes>? = null

    fun setData(data: List<MivoLiaLeaderPrizes>) {
        prizes = data
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // isCompact overrides the view type completely: a compact adapter builds only
        // PlacePrizeViewHolder, whatever getItemViewType returns.
        return if (!isCompact) {
            when (viewType) {
                singleWinnerViewType -> {
                    WinnerPrizeViewHolder(
                        MivoLiaWinnersBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }

                multiWinnerViewType -> ExpandablePrizeViewHolder(
                    ItemMivoLiaManyWinnersBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )

                else -> RankPrizeViewHolder(
                    MivoLiaLeaderboardNoWinnerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        } else {
            PlacePrizeViewHolder(
                MivoLiaLeaderboardWinnersUpcomingBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return prizes?.size ?: 0
    }

    // Placed prizes are split by their number of winners; the rest use the default layout
    override fun getItemViewType(position: Int): Int {
        // A prize with a null place counts as having no winners even when its list is filled.
        // Example: place 2 with two winners gives multiWinnerViewType, place 2 with one winner
        // gives singleWinnerViewType, and place 2 with an empty list gives noViewType.
        val winners = prizes?.get(position).takeIf { it?.place != null }?.winners

        return when {
            winners != null -> {
                when {
                    winners.size > 1 -> multiWinnerViewType
                    winners.size == 1 -> singleWinnerViewType
                    else -> noViewType
                }
            }

            else -> noViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Shadows the field; from here on, prizes means this one row's prize.
        val prizes = prizes?.get(position)

        // The casts below line up with onCreateViewHolder because isCompact is a val and cannot
        // change between creating a holder and binding it.
        if (!isCompact) when {
            // The type is worked out again from the current data here, not read from the holder.
            getItemViewType(position) == singleWinnerViewType -> {
                (holder as WinnerPrizeViewHolder).bind(prizes)
            }

            getItemViewType(position) == multiWinnerViewType -> {
                (holder as ExpandablePrizeViewHolder).bind(prizes)
            }

            else -> {
                (holder as RankPrizeViewHolder).bind(prizes)
            }
        } else {
            (holder as PlacePrizeViewHolder).bind(prizes)
        }
    }

    inner class ExpandablePrizeViewHolder(
        private val binding: ItemMivoLiaManyWinnersBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var winnersAdapter: MivoLiaLeaderBoardAdapter? = null

        fun bind(prizes: MivoLiaLeaderPrizes?) {
            // A null prize returns at once and leaves the recycled view as it was; the other
            // holders do the same.
            prizes ?: return

            binding.apply {
                countText.text = prizes.prizeTypeName

                // The inner adapter is built once per holder. Its winnersCount comes from the first
                // prize bound, and later prizes reuse it.
                if (winnersAdapter == null) {
                    winnersAdapter =
                        MivoLiaLeaderBoardAdapter(winnersCount = prizes.winners?.size ?: 0)
                    with(winnersList) {
                        layoutManager = LinearLayoutManager(root.context).apply {
                            orientation = RecyclerView.VERTICAL
                        }
                        adapter = winnersAdapter
                    }
                }

                bindPrize(
                    prizes,
                    amount,
                    prizeIcon,
                    root.context,
                )

                // Duration 0 sets the arrow's rotation at once, so a rebind caused by a tap or by
                // recycling does not animate. Collapsing submits an empty list instead of hiding
                // the nested RecyclerView.
                if (prizes.isExpanded) {
                    logoImage.animate().rotation(180F).setDuration(0).start()
                    winnersAdapter?.submitList(prizes.winners)
                } else {
                    logoImage.animate().rotation(0F).setDuration(0).start()
                    winnersAdapter?.submitList(emptyList())
                }
                linearContainer.setOnClickListener {
                    // Flips the flag on the prize object itself, so the state lives with the data
                    // and survives recycling; notifyItemChanged then runs bind again for this row
                    // only, which applies the new rotation and list.
                    prizes.isExpanded = !prizes.isExpanded
                    this@LeaderPrizesAdapter.notifyItemChanged(bindingAdapterPosition)
                }

                prizes.winners?.let {
                    // The count of winners, for example "3" for a three-winner tier; a null list
                    // leaves the old text.
                    firstText.text = it.size.toString()
                }
                // A non-null result from imInWinnerList outlines the card with a 2-pixel stroke.
                prizes.imInWinnerList()?.let {
                    bottomCard.strokeWidth = 2
                }

                secondText.text = prizes.mivoLiaPoints
                bindPlaceBadge(
                    place = prizes.place,
                    imageView = placeImage,
                    textView = place
                )

                // Forces the data binding to apply its pending changes now, so the row has its
                // final content before RecyclerView measures it.
                executePendingBindings()
            }
        }
    }

    inner class WinnerPrizeViewHolder(
        private val binding: MivoLiaWinnersBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(prizes: MivoLiaLeaderPrizes?) {
            prizes ?: return
            binding.apply {

                priceText.text = prizes.prizeTypeName

                bindPrize(
                    prizes,
                    amount,
                    prizeIcon,
                    root.context,
                )
                prizes.imInWinnerList()?.let {
                    rightCard.strokeWidth = 2
                }
                // The single-winner card puts that winner's userId in dateText; with no winners
                // the text becomes null and shows empty.
                dateText.text  = prizes.winners?.firstOrNull()?.userId
                venueText.text = prizes.mivoLiaPoints

                bindPlaceBadge(
                    place = prizes.place,
                    imageView = placeImage,
                    textView = place
                )

                executePendingBindings()
            }
        }
    }

    inner class RankPrizeViewHolder(
        private val binding: MivoLiaLeaderboardNoWinnerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(prizes: MivoLiaLeaderPrizes?) {
            prizes ?: return
            binding.apply {
                textPoints.text = prizes.prizeTypeName
                bindPrize(
                    prizes,
                    amount,
                    prizeIcon,
                    root.context,
                )
                bindPlaceBadge(
                    place = prizes.place,
                    imageView = rankImage,
                    textView = place
                )

                executePendingBindings()
            }
        }
    }

    inner class PlacePrizeViewHolder(
        private val binding: MivoLiaLeaderboardWinnersUpcomingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(prizes: MivoLiaLeaderPrizes?) {
            prizes ?: return
            binding.apply {
                typeText.text = prizes.prizeTypeName
                bindPlaceBadge(
                    place = prizes.place,
                    imageView = rankImage,
                    textView = place
                )
                bindPrize(
                    prizes,
                    amount,
                    prizeIcon,
                    root.context,
                )

                executePendingBindings()
            }
        }
    }

    /**
     * Ranks up to 3 get the winner badge, ranks 4 to 10 get the other badge, and higher ranks hide
     * the image. Whenever place is non-null the number is written. Example: rank 7 shows the
     * no-place badge and the text "7". A null place changes nothing, and 0 or a negative rank
     * falls into the first branch.
     */
    private fun bindPlaceBadge(
        place: Int?,
        imageView: AppCompatImageView,
        textView: MaterialTextView
    ) {
        place?.let { rank ->
            when {
                rank <= 3 -> {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.badge_for_tournament_winner_place)
                }

                rank in 4..10 -> {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.badge_for_tournament_winner_no_place)
                }

                else -> imageView.visibility = View.GONE
            }
            textView.text = rank.toString()
        }
    }

    /**
     * Chooses the display by comparing prizeTypeValue with the BalanceType codes. Gifts show the
     * image and gift name. Real money shows the amount with a currency code picked from the server
     * URL. Bonus shows only the amount, rounded by Config.currencyRounding. Any other value leaves
     * both views as they were.
     */
    private fun bindPrize(
        prizes: MivoLiaLeaderPrizes,
        textView: MaterialTextView,
        imageView: AppCompatImageView,
        context: Context
    ) {
        when (prizes.prizeTypeValue) {
            BalanceType.GIFTS.code -> {
                textView.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
                prizes.giftImageString?.let {
                    // ViewUtils.decodeScaledBitmap turns the stored image string into a bitmap; a
                    // null string keeps the previous image.
                    imageView.setImageBitmap(ViewUtils.decodeScaledBitmap(it))
                }
                textView.text = prizes.giftName
            }

            BalanceType.REAL_MONEY.code -> {
                textView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                // A null amount is passed into the currency_text format as null.
                textView.text = context.getString(
                    R.string.currency_text,
                    prizes.amount?.let { CurrencyFormatter.formatCurrency(it.toDouble()) },
                    CurrencySymbols.currencyCodeFor(AppSettings.getServerUrl())
                )
            }

            BalanceType.BONUS.code -> {
                textView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                // A null amount sets the text to null, which shows as empty.
                textView.text = prizes.amount?.let {
                    it.toDouble().formatPositiveWithDecimals(
                        Config.currencyRounding,
                    )
                }
            }
        }
    }
}
