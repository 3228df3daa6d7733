/*
 * Shows the monthly tournament leaderboard as a list, using a details view model shared with the
 * fragment two levels up. Each emission of the view model's live data is reduced to its monthly
 * leader list and monthly fund, and a new adapter is built and attached to the list. The period
 * passed in only sets the adapter's upcoming flag.
 */
package app.fragments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LeaderboardMonthlyBinding
import com.selvetia.app.application.sporttournament.details.TournamentDetailsViewModel
import com.selvetia.app.application.sporttournament.details.TournamentState
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentMainCurrentData
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentsLeaders

class TournamentLeadersFragment(private val period: TournamentState) : StatsBaseFragment<LeaderboardMonthlyBinding>() {

    /**
     * Resolved on first access, so it must not be read before this fragment sits under two parent
     * fragments, or requireParentFragment throws.
     */
    private val viewModel: TournamentDetailsViewModel by viewModels(ownerProducer = { ownerFragment })

    private fun showLeaders(fund: Double?, leaders: List<SportTournamentsLeaders?>) {
        // An empty list returns early and leaves any adapter attached by an earlier emission in
        // place.
        if (!isAdded || leaders.isEmpty()) return

        val binding = binding as LeaderboardMonthlyBinding? ?: return
        // Every call replaces the previous adapter; the view model's user id is passed along with
        // the fund and leaders.
        val adapter = LeadersAdapter(period == TournamentState.UPCOMING)
        adapter.setLeaders(fund, leaders, viewModel.userTotoId)
        binding.leaderboardList.layoutManager = LinearLayoutManager(context)
        binding.leaderboardList.adapter = adapter
    }

    private fun bindMonthlyLeaders(data: SportTournamentMainCurrentData?) {
        data?.monthlyTournamentDetails?.let {
            showLeaders(data.sportTournamentInfo?.monthlyFund, it)
        }
    }

    // The view model is shared with the grandparent fragment.
    private val ownerFragment: Fragment
        get() = requireParentFragment().requireParentFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = LeaderboardMonthlyBinding.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so observation stops when the view is destroyed and restarts
        // with a new view.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            bindMonthlyLeaders(it)
        })
    }
}
