/*
 * Shows the group stage leaderboard in one RecyclerView, with several section adapters stacked
 * through a ConcatAdapter. Once the view is created, the fragment observes the view model's
 * leaderboard against the view lifecycle. Each emitted Leaderboard goes to renderState, which
 * refreshes the standard, exclusive and top-card sections and then attaches the combined adapter.
 * The section adapters are created on the first render and kept in fields, so later emissions
 * reuse them. The fragment also passes itself to the ranked-cards adapter as a LogSink, and its
 * write callback opens a prize dialog.
 */
package leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.GroupStageLeaderboardBinding
import app.fragments2.PrizeDialog
import app.leaderboard.LogSink
import app.leaderboard.PayoutListAdapter
import app.leaderboard.RankedCardsAdapter
import app.leaderboard.TournamentLeaderboardAdapter
import com.selvetia.app.application.groupstage.leaderboard.GroupStageLeaderboardViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import groupstage.GroupStageHeaderText
import groupstage.Leaderboard
import groupstage.LeaderboardCardItem
import groupstage.LeaderboardItem

class GroupStageLeaderboardFragment : HiltBaseGroupStageLeaderboardFragment<GroupStageLeaderboardBinding>(), LogSink {

    companion object {
        fun newInstance(): GroupStageLeaderboardFragment {
            return GroupStageLeaderboardFragment()
        }
    }

    private val viewModel: GroupStageLeaderboardViewModel by viewModels()
    /**
     * Each section adapter stays null until the first render creates it, and later renders reuse
     * it.
     */
    private var topPrizesAdapter: RankedCardsAdapter? = null
    private var leaderboardPrizesAdapter: TournamentLeaderboardAdapter? = null
    private var leaderboardPrizesHeader: PayoutListAdapter? = null
    private var exclusivePrizesAdapter: TournamentLeaderboardAdapter? = null
    private var exclusivePrizesHeader: PayoutListAdapter? = null
    /**
     * Built once on the first render and reattached to the RecyclerView on every render after
     * that.
     */
    private var concatAdapter: ConcatAdapter? = null

    override fun onLoadingChanged(show: Boolean) {
        //Group stage leaderboard page does not have a loading state
    }

    /**
     * Null or empty data gives the header empty text. Null leaves the adapter's previous items
     * untouched, while an empty list is still passed to setItems.
     */
    private fun updateExclusivePrizes(data: List<LeaderboardItem>?) {
        val headerText = if (data.isNullOrEmpty()) "" else TranslationsPrefService.sportTranslations.gsExclusivePrizes
        exclusivePrizesHeader = PayoutListAdapter(listOf(GroupStageHeaderText(headerText)))
        // Created only once, with the current user id, and reused on later renders.
        if (exclusivePrizesAdapter == null) {
            exclusivePrizesAdapter = TournamentLeaderboardAdapter(viewModel.getUserId())
        }
        data?.let { exclusivePrizesAdapter?.setItems(it) }
    }

    private fun updateLeaderboardPrizes(data: List<LeaderboardItem>?) {
        val headerText =
            if (data.isNullOrEmpty()) "" else TranslationsPrefService.sportTranslations.gsLeaderboardPrizes
        leaderboardPrizesHeader = PayoutListAdapter(listOf(GroupStageHeaderText(headerText)))
        if (leaderboardPrizesAdapter == null) {
            leaderboardPrizesAdapter = TournamentLeaderboardAdapter(viewModel.getUserId())
        }
        data?.let { leaderboardPrizesAdapter?.setItems(it) }
    }

    /**
     * Puts the user's own standard entry and exclusive entry into one card, in that order. With
     * both present the card has two items, with only myExclusive it has one, and with neither the
     * list is empty.
     */
    private fun updateTopPrizes(data: Leaderboard) {
        if (topPrizesAdapter === null) {
            topPrizesAdapter = RankedCardsAdapter(this, viewModel.getUserId())
        }

        val cardItems = mutableListOf<LeaderboardItem>()
        data.myStandard?.let { cardItems.add(it) }
        data.myExclusive?.let { cardItems.add(it) }

        val leaderboardCardItem = LeaderboardCardItem(items = cardItems, viewModel.getUserId())
        topPrizesAdapter?.updateItems(listOf(leaderboardCardItem))
    }

    /**
     * The fragment hands itself to RankedCardsAdapter as the LogSink, and each write call opens a
     * prize dialog.
     */
    override fun write(amountString: String, prizeType: Int, giftName: String) {
        showPrizeDialog(amountString, prizeType, giftName)
    }

    private fun showPrizeDialog(amountString: String, prizeType: Int, giftName: String?) {
        val dialog = PrizeDialog.newInstance()
        dialog.setPrizeDetails(amountString, giftName, prizeType)
        dialog.isCancelable = true
        dialog.show(childFragmentManager)
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)

        // Observing with viewLifecycleOwner ties the subscription to the view's lifecycle rather
        // than to the fragment's.
        viewModel.getLeaderboard().observe(viewLifecycleOwner) { renderState(it) }
    }

    /**
     * The three update calls must run before the ConcatAdapter is first built, because its
     * constructor takes the adapters they create.
     */
    private fun renderState(data: Leaderboard) {
        data.let {
            updateLeaderboardPrizes(it.standard)
            updateExclusivePrizes(it.exclusive)
            updateTopPrizes(it)

            // Rebuilt on every render. For example, a participantCount of 1500 is shown as the
            // text 1500 beside the total participants label.
            val statsAdapter = PayoutListAdapter(listOf(GroupStageHeaderText(
                TranslationsPrefService.sportTranslations.gsTotalParticipants,
                it.participantCount.toString()
            )))
            if (concatAdapter == null) {
                binding?.leaderboardRv?.layoutManager = LinearLayoutManager(context)
                // Sections appear in this order: stats, top cards, the exclusive header and list,
                // then the leaderboard header and list.
                concatAdapter = ConcatAdapter(
                    statsAdapter,
                    topPrizesAdapter,
                    exclusivePrizesHeader,
                    exclusivePrizesAdapter,
                    leaderboardPrizesHeader,
                    leaderboardPrizesAdapter
                )
            }
            binding?.leaderboardRv?.adapter = concatAdapter
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        val inflatedBinding = GroupStageLeaderboardBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onDestroy() {
        // Detaches this fragment from the view model's observers before the base class teardown
        // runs.
        viewModel.detachObservers(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts only after onCreateView has set the binding, so renderState can reach
        // leaderboardRv.
        observeViewModel()
    }

}
