/*
 * Shows the match list of one tournament, picked by an id from the fragment arguments, and routes
 * taps on its matches to the match detail screen. onViewCreated reads the arguments and resolves
 * the tournament's tree references from SocketDataManager. onStart and any reload request pass
 * those references to the view model, with the progress indicator shown until showMatches clears
 * it. Lists from the view model go through filterMatches, which narrows them to bonus events when
 * present. Results from DelayedFetcher are shown and rescheduled with their poll time. Socket
 * update events for this tournament's pre-match data go to the view model, and favourite changes
 * from the session are written onto the listed matches in place.
 */
package com.selvetia.app.application.sports.matches

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.format.autoClearedValue
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.details.MatchTabChangeListener
import com.selvetia.app.application.more.MoreActivity
import com.selvetia.app.managers.DelayedFetcher
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.websocket.data.TreeReferences
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.removeOutrightMatches
import com.selvetia.casino.domain.entity.bonus.BonusSportTournamentItemEntity
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.configs.Config
import com.selvetia.melbetgh.R
import countdown.CountDownConfigType
import countdown.PelveTecItem
import countdown2.CountdownInitializer
import app.databinding.FragmentBonusSportMatchesBinding
import listeners.LiveMatchListener
import app.live.MatchUpdateListener
import app.matchlist.BaseSportMatchesFragment
import app.matchlist.MatchListAdapter
import app.matchlist.SportMatchesFragmentArgs
import app.navigation2.HomeTab
import app.fenvimex.FeatureFlags
import session.AppSessionHolder
import app.wiring.ConstantFlags

class SportMatchesFragment2 :
    BaseSportMatchesFragment<FragmentBonusSportMatchesBinding>(),
    MatchUpdateListener,
    DelayedFetcher.Listener, MatchTabChangeListener, LiveMatchListener {
    private val viewModel: SportMatchesViewModel by viewModels()
    /**
     * Assigned in initAdapter during onViewCreated; updateFavorites and showMatches read it, so
     * they rely on that having run first.
     */
    private var adapter: MatchListAdapter by autoClearedValue()
    /**
     * Set from the arguments; used to look up references, to accept update events and to decide
     * whether the countdown banner is shown.
     */
    private var tournamentId: String? = null
    /**
     * When this item has events, filterMatches keeps only the matches that they refer to.
     */
    private var bonusSportTournamentItem: BonusSportTournamentItemEntity? = null
    private var isFromSearch = false
    /**
     * Resolved once in onViewCreated, loaded again on every onStart and reload request, and
     * cleared in onDestroy.
     */
    private var treeReferences: TreeReferences? = null

    /**
     * Kept as a field so the same observer instance goes to onStateRestored in onViewCreated and
     * to onVisibilityChanged in onDestroyView.
     */
    private val booleanObserver = Observer<Boolean> {
        reloadIfRequested(it)
    }

    override fun shouldUseTransitions(): Boolean = true

    private fun loadReferences(treeReferences: TreeReferences) {
        setActivityProgress(true)
        viewModel.handleTreeReferences(treeReferences)
    }

    private fun initAdapter() {
        adapter = MatchListAdapter(ArrayList(), this)
        setRecyclerAdapter(adapter)
    }

    /**
     * Only true triggers a load; false and null are ignored, and nothing happens while the
     * references are unresolved.
     */
    private fun reloadIfRequested(reloadMatches: Boolean?) {
        if (reloadMatches == true) {
            treeReferences?.let { loadReferences(it) }
        }
    }

    /**
     * onMatchCountChanged passes true for the tab flag and onMatchUpdated passes false.
     */
    private fun navigateToMatch(matchId: Int, selectPellaDexTab: Boolean) {
        val action =
            SportMatchesDirections.toMatchDetail(matchId)
                .setSelectPellaDex(selectPellaDexTab)
        requireView().findNavController().navigate(action)
    }

    /**
     * The pair holds the new favourite state first and the match id second; a null id changes
     * nothing, and matching items are modified in place on the adapter's own objects.
     */
    private fun updateFavorites(updateFavorites: Pair<Boolean, Int?>) {
        for (match in adapter.getMatches()) {
            val updateFavoriteMatchId = updateFavorites.second
            if (updateFavoriteMatchId != null && match.id == updateFavoriteMatchId) {
                match.isFavorite = updateFavorites.first
            }
        }
    }

    private fun onUpdateEvent(event: UpdateEvent) {
        handleUpdateEvent(event)
    }

    /**
     * Events for another tournament, or ones that are not pre-match, are dropped here.
     */
    private fun handleUpdateEvent(updateEvent: UpdateEvent) {
        if (updateEvent.tournamentId == tournamentId && updateEvent.isPreMatch) {
            viewModel.onUpdateEvent(updateEvent)
        }
    }

    private fun setupComposeView() {
        CountdownInitializer.init(
            binding!!.composeView,
            HomeTab.League,
            true
        ) { gid -> handleComposeClick(gid) }
    }

    /**
     * EVENT reuses onMatchUpdated, so it opens the detail screen without selecting the tab, and
     * only if the socket cache has that match; LEAGUE does nothing; GROUP_STAGE sends logged-out
     * users to authentication instead of the group stage screen.
     */
    private fun handleComposeClick(item: PelveTecItem) {
        when (item.countDownConfigType.value) {
            CountDownConfigType.EVENT.value -> {
                SocketDataManager.getInstance().getMatchById(item.id)?.let { match ->
                    onMatchUpdated(match)
                }
            }
            CountDownConfigType.LEAGUE.value -> {}
            CountDownConfigType.GROUP_STAGE.value -> {
                if (FeatureFlags.isLoggedOut()) {
                    AuthenticationActivity.launchWithScreen(context = requireContext())
                } else {
                    MoreActivity.start(requireContext(), NavigationMenuRoute.GroupStage)
                }
            }
        }
    }

    /**
     * The stub is inflated on the first call even when show is false; after that only the root's
     * visibility is toggled.
     */
    private fun updateEmptyView(show: Boolean) {
        binding?.let {
            it.emptyState.viewStub?.inflate()
            if (it.emptyState.isInflated) {
                it.emptyState.root.isVisible = show
            }
        }
    }

    private fun observeData() {
        viewModel.observeMatches().observe(viewLifecycleOwner) {
            filterMatches(it as List<Match>)
        }
        viewModel.setUpdateListener(this)
        observeViewModel(viewModel)
    }

    /**
     * Example: bonus event ids 5 and 9 with list ids 3, 5, 9 keep matches 5 and 9 in list order; a
     * null or empty events list leaves the list unfiltered.
     */
    private fun filterMatches(list: List<Match>) {
        val bonusEvents = bonusSportTournamentItem?.events

        // With bonus events, keep only the matches that one of them refers to
        val filteredList = if (!bonusEvents.isNullOrEmpty()) {
            val bonusMatches = ArrayList<Match>()
            for (match in list) {
                for (event in bonusEvents) {
                    // The Int match id is widened to Long to compare with the event id; two events
                    // with the same id add the match twice.
                    if (event.eventId == match.id.toLong()) {
                        bonusMatches.add(match)
                    }
                }
            }
            bonusMatches
        } else {
            list
        }

        // In the second branch the adapter is not touched here; only the empty state and the
        // zero-delay scheduled update use the filtered list.
        if (ConstantFlags.falseFlag) {
            showMatches(filteredList)
        } else {
            viewModel.scheduleUpdates(filteredList, 0L)
            updateEmptyView(filteredList.isEmpty())
        }
    }

    private fun showMatches(list: List<Match>) {
        // Ixdalor are removed before the empty check, so a list of only ixdalor shows the
        // empty state.
        val liveMatches = removeOutrightMatches(list)
        // When detached, the adapter update is skipped, but the empty state and progress indicator
        // are still updated.
        if (isAdded) {
            adapter.updateMatches(liveMatches)
        }
        updateEmptyView(liveMatches.isEmpty())
        setActivityProgress(false)
    }

    override fun onMatchCountChanged(matchId: Int) {
        navigateToMatch(matchId, true)
    }

    override fun onTabChanged(matchId: Int, isFavorite: Boolean) {
        viewModel.setFavorite(isFavorite, matchId)
    }

    /**
     * The pair holds the poll time first and the matches second; example: (30000, list) shows
     * list, then calls scheduleUpdates(list, 30000), so each fetch sets the next one's delay.
     */
    override fun onFetched(matchesWithPollTime: kotlin.Pair<Long, List<*>>?) {
        matchesWithPollTime?.let {
            if (it.first != null && it.second != null) {
                showMatches(it.second!! as List<Match>)
                viewModel.scheduleUpdates(it.second!! as List<Match>, it.first!!.toLong())
            }
        }
    }

    override fun onMatchUpdated(match: Match) {
        navigateToMatch(match.id, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Throws if the fragment is created without a parent container.
        binding = FragmentBonusSportMatchesBinding.inflate(inflater, container!!, false)
        AppSessionHolder.getInstance().favoriteLiveData.observe(viewLifecycleOwner) {
            updateFavorites(it)
        }
        return binding!!.root
    }

    /**
     * Nulling the references stops any later onStart from loading again after the view model's
     * matches are cleared.
     */
    override fun onDestroy() {
        viewModel.detachObservers(this)
        viewModel.clearMatches()
        treeReferences = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Passes the same observer that onStateRestored received, before the view model is
        // refreshed.
        onVisibilityChanged(booleanObserver)
        resetViewModel()
        super.onDestroyView()
    }

    /**
     * Runs on every start, including a return from the match detail screen, so the list is loaded
     * again each time.
     */
    override fun onStart() {
        super.onStart()
        if (treeReferences != null) {
            loadReferences(treeReferences!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding != null) {
            initAdapter()
            arguments?.let {
                // Two argument shapes: a bundle from newInstance carries "tournament_id",
                // otherwise the navigation safe args supply tournamentGid and the search and bonus
                // fields keep their defaults.
                if (it.getString("tournament_id") == null) {
                    val safeArgs: SportMatchesFragmentArgs = SportMatchesFragmentArgs.fromBundle(it)
                    tournamentId = safeArgs.tournamentGid
                } else {
                    tournamentId = it.getString("tournament_id")
                    isFromSearch = it.getBoolean("is_from_search")
                    bonusSportTournamentItem = it.getParcelable("bonus_sport_tournament_item_entity")
                }
                // Search results use the pre-match references lookup; other entries look up by the
                // tournament id.
                treeReferences = if (isFromSearch) {
                    SocketDataManager.getInstance().getPreMatchReferences(tournamentId)
                } else {
                    SocketDataManager.getInstance().getReferencesByGId(tournamentId)
                }
            }
            treeReferences?.let {
                // The tournament name from the resolved references becomes the screen's text.
                binding!!.setText(it.tournament.name)
            }
            binding!!.matchesRecycler.also {
                val dividerItemDecoration = DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_horizontal
                )?.let { drawable ->
                    dividerItemDecoration.setDrawable(drawable)
                }
                it.addItemDecoration(dividerItemDecoration)
                setupRecyclerView(it, false, false)
            }
            setRecyclerAdapter(adapter)
            observeData()
            onStateRestored(this, booleanObserver)
            SocketDataManager.getInstance().updateEvents.observe(viewLifecycleOwner) {
                onUpdateEvent(it as UpdateEvent)
            }
            // The countdown banner belongs to this one tournament only
            if (Config.enableGroupStage && "f7a2097b-b96c-4197-b95e-38fc731b9e2b" == tournamentId) {
                setupComposeView()
            }
        }
    }

    fun resetViewModel() {
        viewModel.refreshMatches()
    }

    companion object {
        /**
         * Builds the bundle whose "tournament_id" key makes onViewCreated read these arguments
         * instead of safe args; Bundle(4) sizes it for the four entries.
         */
        fun newInstance(
            tournamentId: String?,
            sportGId: String?,
            isFromSearch: Boolean,
            bonusSportTournamentItem: BonusSportTournamentItemEntity?
        ): SportMatchesFragment2 {
            val args = Bundle(4).apply {
                putString("tournament_id", tournamentId)
                putString("sport_gid", sportGId)
                putBoolean("is_from_search", isFromSearch)
                putParcelable(
                    "bonus_sport_tournament_item_entity",
                    bonusSportTournamentItem
                )
            }
            return SportMatchesFragment2().also {
                it.arguments = args
            }
        }
    }
}
