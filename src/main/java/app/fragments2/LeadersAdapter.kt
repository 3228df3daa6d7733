/*
 * Renders tournament leaderboard rows in a RecyclerView. setLeaders stores the prize pool, the
 * leader list and the current user id together, then redraws everything, and the inner holders
 * read those fields when they bind. In normal mode each row picks one of three layouts from its
 * winners; in compact mode every row uses one compact layout. Shared helpers turn the first
 * winner's prize type into a share of the pool or a gift image and name, and turn a place number
 * into a badge.
 */
package app.fragments2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemMivoLiaManyWinnersBinding
import app.databinding.TournamentLeaderboardBinding2
import app.databinding.TournamentLeaderboardNoPlaceBinding
import app.databinding.TournamentLeaderboardWinnersBinding

import app.common.CurrencySymbols
import app.match.mode.SportTournamentAdapter
import app.util4.formatFlooredWithUnit
import app.util4.formatGroupedMaxTwo
import app.util4.formatIntWithUnit

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentsLeaders
import com.selvetia.app.utils.AppSettings
import com.selvetia.app.utils.ViewUtils
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.textview.MaterialTextView

import java.util.Locale

/**
 * isCompact is fixed at construction and decides the holder in both onCreateViewHolder and
 * onBindViewHolder, whatever getItemViewType returns.
 */
class LeadersAdapter(
    private val isCompact: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType; they only matter when isCompact is false, and
     * any code other than 0 or 1 builds the no-winner holder.
     */
    private val noWinnerViewType = -1
    private val singleWinnerViewType = 0
    private val multipleWinnersViewType = 1
    /**
     * Read by the holders at bind time rather than passed in, so a null pool is treated as 0.0 and
     * every computed amount becomes zero.
     */
    private var prizePool :Double?= null
    private var currentUserId :Long?= null
    /**
     * Null until setLeaders runs, so getItemCount reports 0; a null entry reaches bind, which then
     * does nothing.
     */
    private var items : List<SportTournamentsLeaders?>?=null



    /**
     * Replaces all three fields together and redraws every row, because there is no diff against
     * the previous list; the list is kept by reference.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setLeaders(prizePool:Double?,data: List<SportTournamentsLeaders?>, currentUserId:Long?) {
        this.prizePool=prizePool
        this.items=data
        this.currentUserId=currentUserId
        notifyDataSetChanged()
    }

    /**
     * Layout for rows that have neither one named winner nor several: shows the prize type name,
     * the first winner's prize at the row's own percent, and the place badge.
     */
    inner class LeaderViewHolder(
        private val binding : TournamentLeaderboardNoPlaceBinding
        ): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SportTournamentsLeaders?){
            if (data!=null){
                binding.valueText.text=data.prizeTypeName
                showPrize(data.winners?.firstOrNull(),binding.subtitleText,binding.iconView,binding.root.context,prizePool?:0.0,data.percent)
                showPlace(data.place,binding.badgeIcon,binding.titleText)
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Layout for rows with more than one winner; the header shows the combined prize, and a nested
     * list of winners opens and closes on tap.
     */
    inner class ExpandableLeaderViewHolder(
        private val binding : ItemMivoLiaManyWinnersBinding
    ): RecyclerView.ViewHolder(binding.root) {
        private var adapter :SportTournamentAdapter ?= null
        fun bind(data: SportTournamentsLeaders?){
            if (data!=null){
                binding.countText.text = data.prizeTypeName
                // Sum of every winner's percent, with null percents counting as zero; for example
                // 10, 5 and 5 give 20, so a pool of 1000 shows 200.
                var summonPercent=0.0
                // Expanded state lives on the model item, not on the holder, so it follows the row
                // through recycling; the click only flips it and asks this row to rebind.
                binding.linearContainer.setOnClickListener {
                    data.isExpanded = !data.isExpanded
                    this@LeadersAdapter.notifyItemChanged(bindingAdapterPosition)
                }
                data.winners?.forEach{
                    summonPercent += it?.percent ?: 0.0
                }
                // The nested adapter is built only on this holder's first bind, with that row's
                // winner count and pool share; later binds reuse it and change only the list it
                // shows.
                if(adapter == null){
                    adapter = SportTournamentAdapter(data.winners?.size ?: 0,((prizePool
                        ?: 0.0) * summonPercent) / 100)
                    binding.winnersList.layoutManager =
                        LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                    binding.winnersList.adapter = adapter
                }
                showPrize(data.winners?.firstOrNull(),binding.amount,binding.prizeIcon,binding.root.context,prizePool?:0.0,summonPercent)
                // A rotation with zero duration snaps the arrow to match the state; expanding
                // submits the winners, and collapsing submits an empty list so the nested list
                // shows nothing.
                if (data.isExpanded) {
                    binding.logoImage.animate().rotation(180f).setDuration(0).start()
                    adapter?.submitList(data.winners)
                } else {
                    binding.logoImage.animate().rotation(0f).setDuration(0).start()
                    adapter?.submitList(emptyList())
                }
                data.winners?.size?.let { binding.firstText.text =it.toString() }
                // A non-null me marks the user's own entry with a 2-pixel card stroke.
                if (data.me!=null) {
                    binding.bottomCard.strokeWidth=2
                }
                binding.secondText.text = data.balance.formatGroupedMaxTwo()
                showPlace(data.place,binding.placeImage,binding.place)
                binding.executePendingBindings()
            }

        }
    }

    /**
     * Layout for a row with exactly one winner whose userId is non-empty.
     */
    inner class CurrentUserLeaderViewHolder(
        private val binding : TournamentLeaderboardWinnersBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SportTournamentsLeaders?){
            if (data!=null){
                binding.prizeText.text=data.prizeTypeName
                showPrize(data.winners?.firstOrNull(),binding.subtitleText,binding.iconImage,binding.root.context,prizePool?:0.0,data.percent)
                // On the user's own row the label joins the translated tournamentMe text and
                // currentUserId, so text T and id 42 give "T - 42"; nothing is set when
                // currentUserId is null. Other rows show the entry's own userId.
                if (data.me!=null){
                    binding.bottomCard.strokeWidth=2
                    currentUserId?.let {
                        binding.amountText.text =
                            String.format(
                                Locale.getDefault(),
                                "%s - %s",
                                TranslationsPrefService.sportTranslations.tournamentMe,
                                it
                            )
                    }

                }else {
                    data.userId?.let { binding.amountText.text = it }
                }
                binding.nameText.text=data.balance.formatGroupedMaxTwo()
                showPlace(data.place,binding.flagIcon,binding.titleText)
                binding.executePendingBindings()
            }

        }
    }

    /**
     * Used for every row when isCompact is true; the place goes into nameText and the prize into
     * rankText.
     */
    inner class CompactLeaderViewHolder(
        private val binding : TournamentLeaderboardBinding2
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SportTournamentsLeaders?){
            if (data!=null){
                binding.prizeText.text=data.prizeTypeName
                binding.nameText.text=data.place.toString()
                showPrize(data.winners?.firstOrNull(),binding.rankText,binding.iconImage,binding.root.context,prizePool?:0.0,data.percent)
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Decides from the first winner: a null userId gives the no-winner type, more than one winner
     * gives the multiple type whatever the later ids are, and exactly one winner with a non-empty
     * userId gives the single type. One winner with an empty userId, or an empty winners list,
     * falls back to no-winner.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)?.winners?.firstOrNull()?.userId
        return if (item==null){
           noWinnerViewType
        }else{
            val winnersCount=items?.get(position)?.winners?.size?:0
            val currentUserName = items?.get(position)?.winners?.firstOrNull()?.userId
            if (winnersCount>1){
                multipleWinnersViewType
            }else if (winnersCount==1&& !currentUserName.isNullOrEmpty()){
                singleWinnerViewType
            }else{
                noWinnerViewType
            }
        }
    }
    /**
     * Re-derives the type from the item so each cast matches the holder that onCreateViewHolder
     * built for that type; in compact mode every holder is the compact one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!isCompact) {
            when {
                getItemViewType(position) == singleWinnerViewType -> (holder as CurrentUserLeaderViewHolder).bind(items?.get(position))
                getItemViewType(position) == multipleWinnersViewType -> (holder as ExpandableLeaderViewHolder).bind(items?.get(position))
                else -> (holder as LeaderViewHolder).bind(items?.get(position))
            }
        }else{
            (holder as CompactLeaderViewHolder).bind(items?.get(position))
        }
    }

    override fun getItemCount() = items?.size?:0

    /**
     * Mirrors onBindViewHolder: the viewType is ignored in compact mode, and in normal mode -1 or
     * any unknown code builds the no-winner holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!isCompact) {
            when (viewType) {
                singleWinnerViewType ->
                    return CurrentUserLeaderViewHolder(
                        TournamentLeaderboardWinnersBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )

                multipleWinnersViewType ->
                    return ExpandableLeaderViewHolder(
                        ItemMivoLiaManyWinnersBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )

                else ->
                    return LeaderViewHolder(
                        TournamentLeaderboardNoPlaceBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
            }
        }else{
            return CompactLeaderViewHolder(
                TournamentLeaderboardBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }


    }


    /**
     * Zero goes through formatIntWithUnit as the integer 0, and any other amount through
     * formatFlooredWithUnit; both use the current currency code.
     */
    private fun showAmount(amount :Double, text: MaterialTextView) {
        if (amount == 0.0) {
            AppSettings.getServerUrl()
            text.text=0.formatIntWithUnit(CurrencySymbols.getCurrencyCode())
        } else {
            AppSettings.getServerUrl()
            text.text=amount.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode())
        }
    }
    /**
     * Fills a prize view from the first winner's prize type. Types 1 and 3 show percent of the
     * pool as money, so 500 at 12.5 gives 62.5. Type 2 shows the gift image, if there is one, and
     * the gift name. A null winner or any other type leaves both views as they were.
     */
    private fun showPrize(data: SportTournamentDetail?, text: MaterialTextView, icon: AppCompatImageView, context: Context, prizePool: Double, percent: Double) {
        if (data != null) {
            when (data.prizeType) {
                1 -> {
                    text.visibility = View.VISIBLE
                    icon.visibility = View.GONE
                    val amount = prizePool * percent / 100
                    showAmount(amount,text)
                }

                2 -> {
                    text.visibility = View.VISIBLE
                    icon.visibility = View.VISIBLE

                    data.giftImage?.let {
                        icon.setImageBitmap(ViewUtils.decodeScaledBitmap(it))
                    }
                    text.text = data.giftName
                }

                3 -> {
                    text.visibility = View.VISIBLE
                    icon.visibility = View.GONE
                    val amount = prizePool * percent / 100
                    showAmount(amount,text)
                }
            }
        }
    }
    /**
     * Places up to 3, including 0 or negative values, get the winner badge, 4 to 99 get the plain
     * badge, and 100 and above hide the badge; the number is shown for every non-null place, and a
     * null place changes nothing.
     */
    private fun showPlace(place: Int?,icon: AppCompatImageView,text: MaterialTextView) {
        if (place != null) {
            when {
                place<=3-> {
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.badge_for_tournament_winner_place)
                }
                place in 4..99 -> {
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.badge_for_tournament_winner_no_place)
                }
                else -> {
                    icon.visibility = View.GONE
                }
            }
            text.text=place.toString()
        }

    }
}
