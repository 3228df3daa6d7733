/*
 * Shows the tournaments of one event group and lets the user open a tournament's matches, go back,
 * or open search. onViewCreated reads the event id and name from the navigation arguments, then
 * wires the list and toolbar. Next it starts collecting the view model's flow and asks the view
 * model to load. Tapping a row resolves the tournament's gId and then its sport through
 * SocketDataManager before navigating.
 */
package com.selvetia.app.application.sports.tournamentgroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import app.databinding.LeagueGroupBinding
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentsByGroupIdResponse
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.utils.RecyclerViewDecorations
import base.BaseBindingFragment
import sports.tabs.LeagueGroupFragmentArgs
import rennorio.RennoRioAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.theme.ThemeWrapper

class LeagueGroupFragment : BaseBindingFragment<LeagueGroupBinding>() {

    private val viewModel: LeagueGroupViewModel by viewModels()
    /**
     * Created once per fragment instance and attached to the list again each time the view is set
     * up. Row taps go to onGroupClicked.
     */
    private val groupAdapter = RennoRioAdapter(::onGroupClicked)

    private fun setupViews() {
        // The flag lets the window draw the system bar background, so the themed statusBarColor
        // takes effect.
        requireActivity().window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ThemeWrapper.sportColors.mainBase
        }

        binding?.leagueList?.adapter = groupAdapter
        RecyclerViewDecorations.addHorizontalDivider(binding?.leagueList, requireContext())

        binding?.apply {
            leagueGroupView?.iconFirst?.setOnClickListener { onBackClicked(it) }
            leagueGroupView?.iconSecond?.setOnClickListener { onSearchClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        this.view?.findNavController()?.navigateUp()
    }

    private fun onSearchClicked(view: View) {
        this.view?.findNavController()
            ?.navigate(LeagueGroupDirections.actionLeagueGroupToSearchToMatches())
    }

    private fun onGroupClicked(leagueGroupItemClick: GetTournamentsByGroupIdResponse) {
        openGroupGraph(leagueGroupItemClick)
    }

    private fun observeGroups() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the view is at least STARTED. With collectLatest, a
                // newer list cancels work still pending for an older one.
                viewModel.asReadOnlyFlow().collectLatest {
                    groupAdapter.submitList(it)
                }
            }
        }
    }

    private fun openGroupGraph(tournamentsByGroupIdResponse: GetTournamentsByGroupIdResponse) {
        // Null when the tournament lookup returns null, or when its gId is null.
        val eventGid =
            (SocketDataManager.getInstance()
                .getTournamentByMatchId(tournamentsByGroupIdResponse.tournamentId)?.gId)

        val sportsGid =
            SocketDataManager.getInstance().getSportByGIdFromTree(eventGid)
        // Navigation happens only if a sport is found; otherwise the tap does nothing. Any missing
        // id or name is sent as an empty string.
        if (sportsGid != null) {
            view?.findNavController()?.navigate(
                LeagueGroupDirections.actionLeagueGroupToSportMatchesGraph().apply {
                    setSportId(sportsGid.gId ?: "")
                    setTournamentGid(eventGid ?: "")
                    setTournamentName(tournamentsByGroupIdResponse.tournamentName ?: "")
                },
            )
        }
    }

    // ------------------------------------------------------------ BINDING HANDLER

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LeagueGroupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    // ------------------------------------------------------------ COODE AFTER VIEW

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments. Both values come
        // from the same bundle.
        val id = LeagueGroupFragmentArgs.fromBundle(requireArguments()).eventId
        val name = LeagueGroupFragmentArgs.fromBundle(requireArguments()).eventName
        setupViews()
        binding?.leagueGroupView?.titleText?.text = name
        observeGroups()
        viewModel.loadTournaments(id)
    }
}
