/*
 * Shows the daily tournament leaderboard for the state passed in. The view model lives in the
 * store of the fragment two levels up, so this fragment must sit two deep in nested fragments.
 * Every fragment that resolves the same ancestor gets the same TournamentDetailsViewModel
 * instance. Each liveData emission passes through onMainDataLoaded to showDailyTournaments. That
 * method builds a fresh LeadersAdapter, passing a flag for the upcoming state, the daily fund and
 * the user's id.
 */
package app.fragments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TournamentLeaderboardBinding
import com.selvetia.app.application.sporttournament.details.TournamentDetailsViewModel
import com.selvetia.app.application.sporttournament.details.TournamentState
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentMainCurrentData
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentsLeaders
import kotlin.LazyThreadSafetyMode

class TournamentDetailsFragment(private val tournamentType: TournamentState) : BetBaseFragment<TournamentLeaderboardBinding>() {
    // The view model is shared with the grandparent fragment.
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { findGrandParentFragment() }

    private fun findGrandParentFragment(): Fragment {
        return requireParentFragment().requireParentFragment()
    }

    /**
     * The store, the creation extras and the factory all come from the grandparent. If the
     * grandparent does not provide a default factory, the code falls back to empty extras and this
     * fragment's own factory.
     */
    private val viewModel by createViewModelLazy(
        viewModelClass = TournamentDetailsViewModel::class,
        storeProducer = { ownerLazy.value.viewModelStore },
        extrasProducer = { (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        factoryProducer = { (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: this.defaultViewModelProviderFactory }
    )

    private fun showDailyTournaments(
        dailyFund: Double?,
        dailyTournaments: List<SportTournamentsLeaders?>
    ) {
        // Returns when the fragment is detached or the list is empty, so the adapter already on
        // screen stays.
        if (!this.isAdded || dailyTournaments.isEmpty()) return
        binding?.let {
            // A new adapter replaces the old one on every emission.
            val adapter = LeadersAdapter(this.tournamentType == TournamentState.UPCOMING)
            adapter.setLeaders(dailyFund, dailyTournaments, viewModel.userTotoId)
            it.leaderboardList.layoutManager = LinearLayoutManager(context)
            it.leaderboardList.adapter = adapter
        }
    }

    private fun onMainDataLoaded(data: SportTournamentMainCurrentData?) {
        // Null data or null daily details skip the update. A null dailyFund is still passed on.
        data?.dailyTournamentDetails?.let {
            showDailyTournaments(data.sportTournamentInfo?.dailyFund, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = TournamentLeaderboardBinding.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        binding = newBinding

        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so emissions stop once the view is destroyed
        // and start again with the next view.
        viewModel.liveData.observe(viewLifecycleOwner) { data ->
            onMainDataLoaded(data)
        }
    }
}
