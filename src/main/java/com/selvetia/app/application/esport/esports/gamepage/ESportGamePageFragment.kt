/*
 * Shows one championship's matches in a veiled RecyclerView and keeps the list in step with the
 * view model and with live socket events. onViewCreated picks the toolbar variant, registers
 * observers, builds the adapter with an empty list, and then asks the view model for the
 * championship whose id comes from the navigation arguments. The tournament and championship
 * LiveData push their data into the adapter. Socket events are filtered by sport id and update
 * type, passed to view-model calls, and followed by a full adapter refresh. The adapter exists
 * from setupRecyclerView until onDestroy, so handlers reach it through safe calls or check it for
 * null first.
 */
package com.selvetia.app.application.esport.esports.gamepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.esport.base.ItemSelectionListener
import app.ui.button.IconButton
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.details.MatchTabChangeListener
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.ListSortUtils
import com.selvetia.app.utils.RecyclerViewDecorations
import app.databinding.FragmentESportGamePageBinding
import app.consent2.AppDialogManager
import app.util4.scrollToTop
import app.util4.setStatusBarColor
import app.esport.gamepage.BaseGamePageFragment
import app.esport.gamepage.GamePageFragmentArgs
import app.esport.gamepage.MatchListAdapter
import app.live.MatchUpdateListener
import app.navbar2.BottomNavState
import app.fenvimex.FeatureFlags
import app.theme.ThemeWrapper

class ESportGamePageFragment : BaseGamePageFragment<FragmentESportGamePageBinding>(),
    MatchUpdateListener, MatchTabChangeListener,
    ItemSelectionListener {

    /**
     * Scoped to the fragment through viewModels(), so it survives view recreation; onDestroy is
     * where its subscriptions and observers are torn down.
     */
    private val viewModel: ESportGamePageViewModel by viewModels()
    /**
     * Nullable because it exists only between setupRecyclerView and onDestroy;
     * dispatchSocketUpdate treats null as a reason to drop the event.
     */
    private var matchAdapter: MatchListAdapter? = null

    /**
     * Reloads the championship every time the observed value is true; false and null do nothing.
     * The same instance goes to onStateRestored and later to onVisibilityChanged.
     */
    private val stateObserver = Observer<Boolean> { isSocketConnected ->
        if (isSocketConnected == true) {
            loadChampionship()
        }
    }

    // region overridden methods
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The base implementation is called, but the view it returns is ignored in favour of the
        // binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        val newBinding = FragmentESportGamePageBinding.inflate(inflater, container, false)
        // Stored in the base class property that the rest of the fragment reads with safe calls,
        // since it may be null outside the view lifecycle.
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroy() {
        with(viewModel) {
            unsubscribeAll()
            clearMatches()
            removeObservers(this@ESportGamePageFragment)
            subscribeAllMatches()
        }
        // Once cleared, any event that still reaches dispatchSocketUpdate returns early.
        matchAdapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Hands back the same observer that onStateRestored received in onViewCreated, before the
        // base class destroys the view.
        onVisibilityChanged(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setStatusBarColor(
            AppDialogManager.getBottomBarOffset(), ThemeWrapper.isDarkMode
        )

        // When the bar is hidden, toolbarNew replaces the content tabs. The contentTabs block
        // further down still runs in both cases.
        if (BottomNavState.shouldHideBar()) binding?.let { binding ->
            // Hide ContentTabs, show SimpleAppBar
            binding.contentTabs.root.isGone = true
            binding.toolbarNew.isVisible = true

            // Setup titles
            binding.toolbarNew.setTitleParts(arrayOf(getNameArg()))
            // A single search action that opens the same search destination as buttonTvSearch
            // below.
            binding.toolbarNew.rightItems = (
                listOf(
                    IconButton.SearchButton(
                        onClick = {
                            val action = GamePageNavDirections.actionToSearchMatches()
                            requireView().findNavController().navigate(action)
                        }
                    )
                )
            )

            // Sync the app bar with the list scroll
            binding.veilView.getRecyclerView().addOnScrollListener(ScrollSyncListener(binding))
            // Back press callback
            binding.toolbarNew.setOnBackClick {
                // Goes through the activity dispatcher, so any registered back callbacks run just
                // as they would for a system back press.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        // LiveData delivers to these observers only once the view lifecycle has started, by which
        // time setupRecyclerView below has created the adapter.
        observeData()
        // Starts empty and veiled; real rows arrive later through the observers set up in
        // observeData.
        setupRecyclerView(ArrayList())
        binding?.contentTabs?.apply {
            // Setup search button
            buttonTvSearch.isVisible = true
            buttonTvSearch.setOnClickListener {
                val action = GamePageNavDirections.actionToSearchMatches()
                requireView().findNavController().navigate(action)
            }
            // Hide favorite button as we don't need it here
            sportButtonFavorite.isGone = true
            // Navigate back
            searchIcon.setOnClickListener {
                // In this layout searchIcon acts as the back control and returns to the previous
                // destination.
                requireView().findNavController().popBackStack()
            }
            // Set screen title
            titleView.text = getNameArg()
        }
        // Pairs with onVisibilityChanged in onDestroyView, which receives the same observer.
        onStateRestored(viewLifecycleOwner, stateObserver)

        SocketDataManager.getInstance().updateEvents.observe(viewLifecycleOwner) {
            // Every event is forwarded; dispatchSocketUpdate decides whether it affects this list.
            dispatchSocketUpdate(it as UpdateEvent)
        }
        // Loads right away, independently of stateObserver, so a connected state reported
        // afterwards causes a second load.
        loadChampionship()

        AppDialogManager.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // Each true value scrolls the list to the top and then resets the flag to false,
                // so one signal produces one scroll.
                binding?.veilView?.getRecyclerView().scrollToTop()
                AppDialogManager.postLoadingVisibility(false)
            }
        }
    }
    // endregion

    // region MatchUpdateListener overridden methods
    override fun onMatchCountChanged(matchId: Int) {
        // Opens match detail with setSelectPellaDex(true); onMatchUpdated opens the same
        // destination without that flag.
        findNavController().navigate(
            GamePageNavDirections.actionToMatchDetail(matchId).setSelectPellaDex(true)
        )
    }

    override fun onTabChanged(matchId: Int, isFavorite: Boolean) {
        // The view model takes the flag first and the id second, the reverse of this callback's
        // parameters.
        viewModel.setFavorite(isFavorite, matchId)
    }

    override fun onMatchUpdated(match: Match) {
        findNavController().navigate(GamePageNavDirections.actionToMatchDetail(match.id))
    }

    override fun onItemSelected(tournamentId: Int) {
        onTournamentFavoriteClick(tournamentId)
    }
    // endregion

    private fun dispatchSocketUpdate(data: UpdateEvent) {
        // Drops non-live events, and events that arrive after onDestroy has cleared the adapter.
        if (data.isLive.not() || matchAdapter == null) return

        // Only live updates of this sport, update type 11 is ignored
        if ("ba80e3e7-817c-4d2c-9248-10faf87ba3e0" == data.sportId && data.updateType != 11) {
            // Runs for every accepted event, before the choice between the created and the update
            // branch.
            viewModel.resendSocketData()
            if (data.isCreated) {
                handleCreatedUpdate(data)
            } else {
                dispatchUpdate(data)
            }
        }
    }

    private fun dispatchUpdate(data: UpdateEvent) {
        // For example, type 33 calls removeChampionship, while a type with no branch, such as 55,
        // changes nothing in the view model.
        when (data.updateType) {
            22 -> {
                viewModel.removeMatch(data)
            }

            33 -> {
                viewModel.removeChampionship(data)
            }

            44 -> {
                viewModel.removeTournament(data)
            }
        }
        // Refreshes every row whichever branch ran, including unmatched types.
        matchAdapter?.notifyDataSetChanged()
    }

    private fun onTournamentFavoriteClick(tournamentId: Int) {
        // Check if user is logged in
        if (FeatureFlags.isFenviMexEnabled().not()) {
            // User is not logged in, open authentication
            AuthenticationActivity.launchWithScreen(requireContext(), true)
            // Returning here skips the toggle, so the favourite state stays unchanged.
            return
        }

        viewModel.toggleTournamentFavorite(tournamentId)
    }

    // region initialization block
    private fun observeData() {
        with(viewModel) {
            // A null tournament list is replaced by an empty list, so the adapter is updated
            // rather than left with old rows.
            getTournamentLiveData().observe(viewLifecycleOwner) { tournaments ->
                binding?.veilView?.unVeil()
                setChampionships(tournaments ?: ArrayList<Any>())
            }

            getChampionshipLiveData().observe(viewLifecycleOwner) { championship ->
                if (isAdded) championship?.takeIf { isAdded }?.let {
                    // The single championship is wrapped in a list so that
                    // ListSortUtils.flattenChampionships can turn it into adapter rows.
                    val championships = ArrayList<Championship>()
                    championships.add(it)
                    binding?.veilView?.unVeil()
                    matchAdapter?.updateData(ListSortUtils.flattenChampionships(championships), false)
                }
            }

            // Passes this same view model to the base class's own observation setup.
            observeViewModel(viewModel)
        }
    }

    private fun handleCreatedUpdate(data: UpdateEvent) {
        // Types 22 and 33 update championship or tournament data. Every created event, whatever
        // its type, then reaches loadMatch for its matchId.
        when (data.updateType) {
            22 -> {
                viewModel.onChampionshipUpdate(data)
            }

            33 -> {
                viewModel.updateTournament(data)
            }
        }
        // Load the created match
        viewModel.loadMatch(data.matchId)
    }

    private fun setChampionships(champs: List<*>) {
        if (isAdded) {
            matchAdapter?.updateData(champs, false)
        }
    }

    /**
     * Falls back to id 0 when the fragment has no arguments.
     */
    private fun getChampionshipIdArg() = arguments?.let { args ->
        GamePageFragmentArgs.fromBundle(args).championshipId
    } ?: 0

    private fun loadChampionship() {
        viewModel.loadChampionship(getChampionshipIdArg())
    }

    /**
     * Gives an empty title when there are no arguments.
     */
    private fun getNameArg(): String {
        return arguments?.let { args ->
            GamePageFragmentArgs.fromBundle(args).name
        }.orEmpty()
    }

    private fun setupRecyclerView(championships: List<Championship>) {
        binding?.let { binding ->
            val recyclerView = binding.veilView.getRecyclerView()
            // Setup layout manager and decorations
            recyclerView.layoutManager = LinearLayoutManager(context)
            RecyclerViewDecorations.addHorizontalDivider(recyclerView, requireContext())
            // Create and attach adapter
            matchAdapter = MatchListAdapter(
                championships, this, this, viewModel.getFavoriteTournamentUseCase()
            )
            recyclerView.adapter = matchAdapter

            // Six placeholder rows stay visible until one of the LiveData observers calls unVeil.
            binding.veilView.addVeiledItems(6)
            binding.veilView.veil()
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
                // Without change animations, the frequent live refreshes update rows in place
                // instead of cross-fading them.
                setSupportsChangeAnimations(false)
            }
        }
    }
    // endregion

    class ScrollSyncListener(
        private val binding: FragmentESportGamePageBinding
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView, dx: Int, dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)
            // Forwards only the vertical delta of each callback, which is positive while scrolling
            // down, not the list's total offset.
            binding.toolbarNew.scroll.value = dy
        }
    }
}
