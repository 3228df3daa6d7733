/*
 * Shows the matches of one tournament, taken from the fragment arguments, and keeps the list
 * current. onViewCreated resolves the tournament id, looks up its tree references in
 * SocketDataManager, sets up the recycler, and starts observing view-model matches, socket update
 * events and favorite changes. loadReferences runs from onStart or from the loading observer and
 * turns activity progress on. showMatches removes outright matches, fills the adapter and turns
 * progress off. Taps from the list and from the countdown open match detail, and the view model is
 * refreshed in onDestroyView and cleared in onDestroy.
 */
package com.selvetia.app.application.sports.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.SportMatchesBinding
import androidx.core.content.ContextCompat
import app.format.autoClearedValue
import app.live.MatchUpdateListener
import app.matchlist.BindingHiltFragment
import app.matchlist.MatchListAdapter
import app.matchlist.SportMatchesFragmentArgs
import app.navigation2.HomeTab
import app.fenvimex.FeatureFlags
import session.AppSessionHolder
import listeners.LiveMatchListener
import app.wiring.ConstantFlags
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.details.MatchTabChangeListener
import com.selvetia.app.application.more.MoreActivity
import com.selvetia.app.managers.DelayedFetcher
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.websocket.data.TreeReferences
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.removeOutrightMatches
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.configs.Config
import com.selvetia.melbetgh.R
import countdown.CountDownConfigType
import countdown2.CountdownInitializer

/**
 * Bundle keys written by newInstance; onViewCreated reads only the tournament and search keys.
 */
private const val TOURNAMENT_ID = "tournament_id"
private const val SPORT_G_ID = "sport_gid"
private const val IS_FROM_SEARCH = "is_from_search"

// Tournament for which the group stage countdown is shown
private const val GROUP_STAGE_TOURNAMENT_ID = "f7a2097b-b96c-4197-b95e-38fc731b9e2b"

/**
 * The adapter, the view model's update listener and the delayed fetcher call back into this
 * fragment through the listener interfaces it implements.
 */
class SportMatchesFragment : BindingHiltFragment<SportMatchesBinding>(),
    MatchUpdateListener, DelayedFetcher.Listener, MatchTabChangeListener,
    LiveMatchListener {

    private val viewModel by viewModels<SportMatchesViewModel>()
    private var tournamentId: String? = null
    /**
     * Set in onViewCreated and stays null when there are no arguments or the lookup finds nothing,
     * in which case every load step is skipped; onDestroy clears it.
     */
    private var treeReferences: TreeReferences? = null
    /**
     * Becomes true only for bundles that carry TOURNAMENT_ID, and it picks getPreMatchReferences
     * over getReferencesByGId.
     */
    private var isFromSearch = false
    private var adapter by autoClearedValue<MatchListAdapter>()
    /**
     * Registered through onStateRestored and handed to onVisibilityChanged on view teardown; only
     * true reloads, while false or null do nothing.
     */
    private val loadingObserver = Observer<Boolean?> { isLoading ->
        if (isLoading == true) {
            treeReferences?.let { loadReferences(it) }
        }
    }

    /**
     * Progress is switched on before the view model gets the references, and showMatches switches
     * it off again.
     */
    private fun loadReferences(treeReferences: TreeReferences) {
        setActivityProgress(true)
        viewModel.handleTreeReferences(treeReferences)
    }

    private fun initAdapter() {
        adapter = MatchListAdapter(ArrayList(), this)
        setRecyclerAdapter(adapter)
    }

    override fun shouldUseTransitions(): Boolean = true

    /**
     * Unlike a plain tap, this opens match detail with isScoutTab set to true.
     */
    override fun onMatchCountChanged(matchId: Int) {
        navigateToMatch(matchId, true)
    }

    override fun onTabChanged(matchId: Int, isFavorite: Boolean) {
        viewModel.setFavorite(isFavorite, matchId)
    }

    override fun onFetched(pair: Pair<Long, List<*>>?) {
        // Results that arrive after the view or adapter has gone are dropped. pair.first holds the
        // earliest time as a Number and pair.second the matches.
        if (this@SportMatchesFragment.view != null && pair?.first != null && pair.second != null && adapter != null) {
            showMatches(pair.second as List<Match>)
            // The same list is shown first, and then the view model schedules later updates
            // starting from that earliest time.
            viewModel.scheduleUpdates(pair.second as List<Match>, (pair.first as Number).toLong())
        }
    }

    /**
     * requireView throws if there is no view, so this may only be called while the view exists.
     */
    private fun navigateToMatch(matchId: Int, isScoutTab: Boolean = false) {
        Navigation.findNavController(requireView()).navigate(
            SportMatchesDirections.toMatchDetail(matchId)
                .setSelectPellaDex(isScoutTab)
        )
    }


    override fun onMatchUpdated(match: Match) {
        navigateToMatch(match.id)
    }

    private fun setupComposeView() {
        // Does nothing when the binding or its composeView is null.
        binding?.composeView?.let {
            CountdownInitializer.init(
                composeView = it,
                projection = HomeTab.League,
                isFromSportTabScreen = true,
            ) { pagerItem ->
                when (pagerItem.countDownConfigType.value) {
                    CountDownConfigType.EVENT.value -> {
                        SocketDataManager.getInstance().getMatchById(pagerItem.id)?.let {
                            onMatchUpdated(it)
                        }
                    }

                    CountDownConfigType.LEAGUE.value -> {}
                    CountDownConfigType.GROUP_STAGE.value -> {
                        // A logged-out user is sent to authentication instead of the group stage
                        // screen.
                        if (FeatureFlags.isLoggedOut()) {
                            AuthenticationActivity.launchWithScreen(requireContext())
                        } else {
                            MoreActivity.start(requireContext(), NavigationMenuRoute.GroupStage)
                        }
                    }
                }
            }
        }
    }

    private fun updateEmptyView(show: Boolean) {
        val binding = binding ?: return
        val toolbarBinding = binding.toolbarInclude
        toolbarBinding?.viewStub?.inflate()

        // The toolbar root is toggled only once the stub reports it is inflated: show true makes
        // it VISIBLE, and false makes it GONE.
        if (toolbarBinding?.isInflated == true) {
            toolbarBinding.root.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = SportMatchesBinding.inflate(inflater, container, false)

        // Each pair carries the favorite flag first and the match id second, and every adapter
        // item with that id gets the new flag.
        AppSessionHolder.getInstance().favoriteLiveData.observe(viewLifecycleOwner) { match ->
            adapter.getMatches().forEach { matchItem ->
                if (matchItem.id == match.second) {
                    matchItem.isFavorite = match.first
                }
            }
        }

        return binding!!.root
    }

    /**
     * Dropping the references here stops a later onStart from reloading.
     */
    override fun onDestroy() {
        viewModel.detachObservers(this)
        viewModel.clearMatches()
        treeReferences = null

        super.onDestroy()
    }

    /**
     * onVisibilityChanged here pairs with onStateRestored in onViewCreated, and the view model is
     * refreshed before the view goes away.
     */
    override fun onDestroyView() {
        onVisibilityChanged(loadingObserver)
        resetViewModel()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Reloads on every start as long as the references are known.
        treeReferences?.let { loadReferences(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            initAdapter()

            arguments?.let { arg ->
                if (arg.getString(TOURNAMENT_ID) == null) {
                    val tournamentId = SportMatchesFragmentArgs.fromBundle(arg).tournamentGid
                    this.tournamentId = tournamentId
                } else {
                    tournamentId = arg.getString(TOURNAMENT_ID)
                    isFromSearch = arg.getBoolean(IS_FROM_SEARCH)
                }

                treeReferences = if (isFromSearch) {
                    SocketDataManager.getInstance().getPreMatchReferences(tournamentId)
                } else {
                    SocketDataManager.getInstance().getReferencesByGId(tournamentId)
                }
            }

            // The toolbar search query shows the tournament name, which may be null.
            treeReferences?.let { references ->
                binding?.setSearchQuery(references.tournament?.name)
            }

            val matchesList = binding?.matchesList
            val dividerItemDecoration =
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )

            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.divider_horizontal
            )?.let {
                dividerItemDecoration.setDrawable(it)
            }

            matchesList?.addItemDecoration(dividerItemDecoration)

            setupRecyclerView(matchesList, false, false)
            // The adapter is set again after the recycler setup, so the list uses the adapter
            // built by initAdapter.
            setRecyclerAdapter(adapter)
            observeData()
            onStateRestored(this, loadingObserver)


            // Socket events are observed for the view's lifetime and then filtered by
            // handleUpdateEvent.
            SocketDataManager.getInstance().updateEvents.observe(viewLifecycleOwner) {
                handleUpdateEvent(it as UpdateEvent)
            }

            // The countdown appears only when the config enables group stage and this is the group
            // stage tournament.
            if (Config.enableGroupStage && GROUP_STAGE_TOURNAMENT_ID == tournamentId) {
                setupComposeView()
            }
        }
    }

    private fun handleUpdateEvent(updateEvent: UpdateEvent) {
        // Only pre-match events for this tournament are forwarded, so a live event for the same
        // tournament is dropped.
        if (updateEvent.tournamentId == tournamentId && updateEvent.isPreMatch) {
            viewModel.onUpdateEvent(updateEvent)
        }
    }

    private fun observeData() {
        viewModel.observeMatches().observe(viewLifecycleOwner) { matches ->
            val data = matches as List<Match>? ?: return@observe

            if (ConstantFlags.falseFlag) {
                showMatches(data)
            } else {
                // On this branch the adapter is not filled here; showMatches runs later from
                // onFetched, and the schedule starts at time 0.
                viewModel.scheduleUpdates(data, 0L)
                updateEmptyView(data.isEmpty())
            }
        }
        // The fragment is registered as the view model's update listener, and onDestroy detaches
        // it through detachObservers.
        viewModel.setUpdateListener(this)
        observeViewModel(viewModel)
    }

    private fun showMatches(data: List<Match>) {
        // If all three matches in a list are outrights, the filtered list is empty and the empty
        // view is shown.
        val filteredData = removeOutrightMatches(data)
        // The adapter is touched only while the fragment is added, but the empty view and progress
        // update either way.
        if (isAdded) {
            adapter.updateMatches(filteredData)
        }
        updateEmptyView(filteredData.isEmpty())
        setActivityProgress(false)
    }

    /**
     * Called from onDestroyView.
     */
    fun resetViewModel() {
        viewModel.refreshMatches()
    }

    companion object {
        fun newInstance(tournamentID: String?, sportGID: String?, fromSearch: Boolean) =
            SportMatchesFragment().apply {
                // The capacity of 3 matches the three entries, and fromSearch decides which
                // reference lookup onViewCreated uses.
                arguments = Bundle(3).apply {
                    putString(TOURNAMENT_ID, tournamentID)
                    putString(SPORT_G_ID, sportGID)
                    putBoolean(IS_FROM_SEARCH, fromSearch)
                }
            }
    }
}
