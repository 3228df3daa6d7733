/*
 * Shows the championships and tournaments of one sport for a sport bonus, in a veiled RecyclerView
 * driven by the view model it shares with its parent fragment. A second list, held by a
 * ValraRoAdapter, shows league responses. newInstance resolves the sport and stores the bonus
 * entity, and onViewCreated builds the list, subscribes to LiveData and flows, and calls
 * loadChampionships. Checkbox changes in either adapter go to the view model as tournament
 * selections, and the selection and multi-select flows then push the checked state back into both
 * adapters. Tapping a tournament navigates to its matches only when the bonus entity lists that
 * tournament.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.BonusSportChampionshipsBinding
import app.hilt.fragment.ScrollRequestListener
import app.valraro.ui.ValraRoAdapter
import bonus.BonusSportChampionshipMainDirections
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.results.DateFilterTypes
import com.selvetia.app.application.results.ResultsCategory
import com.selvetia.app.application.search.valraro.datamodels.ValraRoResponse
import com.selvetia.app.application.sports.sportchampionship.SportChampionshipsViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Sport
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.NestedScrollUtils
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.app.utils.TimeRangeUtils
import com.selvetia.app.utils.ViewUtils
import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.setStatusBarColor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.theme.ThemeWrapper
import view.tree.ViewStateUtils
import session.AppSessionHolder
import app.fenvimex.FeatureFlags
import kotlin.math.ceil

class SportChampionshipsFragment2 :
    BaseHiltFragment<BonusSportChampionshipsBinding>(),
    ItemSink {

    /**
     * Created in setupRecyclerView and set to null in onDestroy; every use goes through a safe
     * call, so callbacks that arrive after that do nothing.
     */
    private var championshipAdapter: ChampionshipAdapter? = null
    /**
     * gId of the sport resolved in newInstance; it is empty when the sport lookup fails, and then
     * loadChampionships loads nothing.
     */
    private var sportId: String? = null
    private var sportName: String? = null
    /**
     * LayoutManager state saved in onPause and handed back in onResume.
     */
    private var listState: Parcelable? = null
    /**
     * Latest leagues from championshipsStateFlow, kept so updateValraRo can rebuild the list from
     * them.
     */
    private var pendingLeagues: List<ValraRoResponse>? = null
    private var sport: Sport? = null
    private var bonusSportEntity: SportBonusGameItemEntity? = null
    /**
     * Makes sure only the first non-empty submission expands its first championship; later
     * submissions leave expansion alone.
     */
    private var initialExpandDone = false

    /**
     * Owned by the parent fragment, so fragments under the same parent get this same instance and
     * share its selection state.
     */
    private val viewModel: SportChampionshipsViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Called through onAdapterLoading with the adapter's non-empty state.
     */
    private fun setVeilEnabled(enabled: Boolean) {
        binding?.championshipList?.let {
            ViewStateUtils.setViewEnabled(it, enabled)
        }
    }

    /**
     * Lazy, so onStateRestored and onDestroyView receive the same Observer instance; false or null
     * values are ignored.
     */
    private val limitObserver: Observer<Boolean> by lazy {
        Observer { hasLimit ->
            if (hasLimit == true) {
                loadChampionships()
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.championshipList?.let { veilRecyclerView ->
            val recyclerView = veilRecyclerView.getRecyclerView()
            val layoutManager = LinearLayoutManager(context)
            veilRecyclerView.setLayoutManager(layoutManager)
            RecyclerViewDecorations.addHorizontalDivider(recyclerView, requireContext())

            championshipAdapter = ChampionshipAdapter(
                mutableListOf(),
                tournamentClickListener = this,
                mOnChildExpandedListener = ScrollRequestListener { adapterPosition, top, height, parentPosition ->
                    if (selectedTab != -1 && top + height * 3 > selectedTab) {
                        val adapter = championshipAdapter ?: return@ScrollRequestListener

                        // Bounds check on parentPosition; without it a stale position from the
                        // adapter could point past the parents list.
                        if (parentPosition < (adapter.parents?.size ?: 0)) {
                            val item = adapter.parents?.getOrNull(parentPosition)
                            val childCount = item?.childList?.size ?: 0

                            // For example, with height 100 and childCount 5, this scrolls by 500
                            // toward adapterPosition plus ceil(2.5) = 3.
                            NestedScrollUtils.scrollNested(
                                binding?.championshipList?.getRecyclerView(),
                                height * childCount,
                                adapterPosition + ceil((childCount / 2f).toDouble()).toInt()
                            )
                        }
                    }
                },
                onFavoriteClick = { tournament, view ->
                    if (FeatureFlags.isLoggedIn()) {
                        // Favoriting needs a non-empty sportName, and a click without one is
                        // dropped; users who are not logged in are sent to the authentication
                        // screen.
                        sportName?.takeIf { it.isNotEmpty() }?.let { name ->
                            viewModel.toggleTournamentFavorite(view, tournament, name)
                        }
                    } else {
                        AuthenticationActivity.launchWithScreen(requireContext(), true)
                    }
                },
                checkboxListener = { checkBox, tournaments, championship, checked, clickCount ->
                    championship?.setMultiSelectMode(checked)

                    if (championship != null && checked) {
                        // With a checked championship, a second click while it is in multi-select
                        // mode, or an empty selection from the view model, clears all its
                        // tournaments and resets the box; otherwise the returned subset is
                        // checked.
                        val canSplit = clickCount == 2 && championship.multiSelectMode == true
                        val updatedTournaments = viewModel.getTournamentSelection(championship, canSplit)
                        if (canSplit || updatedTournaments.isEmpty()) {
                            viewModel.setTournamentsChecked(championship.tournaments?.filterNotNull().orEmpty(), false)
                            checkBox.isChecked = false
                            championship.setMultiSelectMode(false)
                        } else viewModel.setTournamentsChecked(updatedTournaments, true)
                        // Returns early so the per-tournament path below never runs for a checked
                        // championship.
                        return@ChampionshipAdapter Unit
                    }

                    if (checked && viewModel.checkMatchLimit(tournaments)) {
                        // A check that the view model reports as over the match limit is undone on
                        // the checkbox, and nothing is stored.
                        checkBox.isChecked = false
                        championship?.setMultiSelectMode(false)
                        return@ChampionshipAdapter Unit
                    }

                    tournaments.forEach { tournament -> tournament.setMultiSelectMode(checked) }
                    viewModel.setTournamentsChecked(tournaments, checked)
                },
                favoriteTournamentUseCase = viewModel.getFavoriteTournamentUseCase(),
            )

            // onAdapterLoading receives whether the adapter is empty each time its content
            // changes.
            ViewUtils.observeEmptyState(
                championshipAdapter,
                ::onAdapterLoading
            )

            veilRecyclerView.setAdapter(championshipAdapter)
            // Six placeholder rows stay veiled until submitChampionships receives a non-empty list
            // and calls unVeil.
            veilRecyclerView.addVeiledItems(6)
            veilRecyclerView.veil()

            val itemAnimator = recyclerView.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                // With change animations off, the frequent refresh calls rebind rows without the
                // cross-fade.
                itemAnimator.supportsChangeAnimations = false
            }
        }
    }

    /**
     * Each item's match id is resolved to its tournament; the lookup may return null, and the list
     * is still passed on, under the same match-limit rule as the championship checkboxes.
     */
    private val valraRoAdapter by lazy {
        ValraRoAdapter(
            onClick = { },
            onCheckedChanged = { item, checked, checkBoxView ->
                val tournament = SocketDataManager.getInstance().getTournamentByMatchId(item.id)
                val tournaments = listOf(tournament)
                if (checked && viewModel.checkMatchLimit(tournaments)) {
                    checkBoxView.isChecked = false
                    return@ValraRoAdapter
                }

                tournament?.setMultiSelectMode(checked)
                viewModel.setTournamentsChecked(tournaments, checked)
            }
        )
    }

    private fun observeViewModel() {
        // Null emissions are ignored.
        viewModel.championshipsLiveData.observe(viewLifecycleOwner) { championships ->
            if (championships != null) {
                submitChampionships(championships)
            }
        }

        observeViewModel(viewModel)

        // A new date filter veils the list again and reapplies the pre-match filter with the
        // period ids; the filtered result unveils it through submitChampionships.
        viewModel.getFilterTypeLiveData().observe(viewLifecycleOwner) { filterType ->
            binding?.championshipList?.veil()
            viewModel.applyPreMatchFilter(TimeRangeUtils.getPeriodIds(filterType), null)
        }

        SocketDataManager.getInstance().getFilteredSportsLiveData().observe(viewLifecycleOwner) {
            // Any change to the filtered sports clears the activity progress and loads the
            // championships again.
            setActivityProgress(false)
            reloadChampionships()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.championshipsStateFlow.collectLatest { leagues ->
                    pendingLeagues = leagues
                    updateValraRo()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getLeagueLimitReachedFlow().collectLatest {
                // Shows the translated limit message on each emission; this collector is not bound
                // to STARTED.
                showErrorMessage(
                    ErrorInfo.newBuilder()
                        .setText(TranslationsPrefService.sportTranslations.selectLeagueLimitReached)
                        .setCode(3)
                        .build()
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.multiSelectModeFlow.collectLatest { isMultiSelectMode ->
                val newMode = if (isMultiSelectMode) false else null
                val newList = valraRoAdapter.currentList.map { item ->
                    item.copy(isChecked = newMode)
                }
                valraRoAdapter.submitList(newList)
                championshipAdapter?.setMultiSelectMode(newMode)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedTournamentsStateFlow.collect { response ->
                val newList = valraRoAdapter.currentList.toMutableList()
                newList.forEachIndexed { index, item ->
                    val selectedItem = response.firstOrNull { selectedItem -> selectedItem.id == item.id }
                    if (selectedItem != null) {
                        newList[index] = item.copy(isChecked = true)
                    } else if (item.isChecked == true) {
                        newList[index] = item.copy(isChecked = false)
                    }
                }
                valraRoAdapter.submitList(newList)
                // Refreshes the championship rows so their checkboxes show the same selection.
                championshipAdapter?.refresh()
            }
        }
    }

    private fun loadChampionships() {
        // Does nothing when sportId is null or empty.
        sportId?.takeIf { it.isNotEmpty() }?.let { id ->
            if (!bonusSportEntity?.tournaments.isNullOrEmpty()) {
                bonusSportEntity?.let { viewModel.applyBonusFilter(id, it) }
            } else {
                viewModel.loadSportChampionships(id)
            }
        }
    }

    private fun submitChampionships(championships: List<Championship?>?) {
        if (!isAdded) return

        // An empty result returns before unVeil, so the list stays veiled.
        if (championships.isNullOrEmpty()) {
            return
        }

        binding?.championshipList?.unVeil()

        if (!initialExpandDone) {
            championships.firstOrNull()?.setInitialExpanded(true)
            initialExpandDone = true
        }

        // Null championships are dropped before the data reaches the adapter.
        championshipAdapter?.updateData(championships.filterNotNull().toMutableList())
        setActivityProgress(false)
    }

    private fun reloadChampionships() {
        loadChampionships()
    }

    override fun onPause() {
        super.onPause()
        // Captured here, before the view can be destroyed, so onResume has a position to restore.
        listState = binding?.championshipList?.getRecyclerView()?.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        DateFilterTypes.getFilterTypes(ResultsCategory.SPORT, Config.isTournamentEnable)
        // Tournaments held in the session are deselected in the view model on each resume.
        AppSessionHolder.getInstance().selectedTournaments?.let { tournaments ->
            viewModel.deselectTournaments(tournaments)
        }
        binding?.championshipList?.getRecyclerView()?.layoutManager?.onRestoreInstanceState(listState)
    }

    private fun updateValraRo() {
        // Runs only after the flow has delivered at least one list.
        val leagues = pendingLeagues ?: return
        val items = arrayListOf<ValraRoResponse>()
        // This local sportId hides the field; it holds the numeric id of the current sport, or -1
        // when the sport is not found.
        val sportId = SocketDataManager.getInstance().getSportByGId(sportId, false)?.id ?: -1

        leagues.forEach { league ->
            val reference = SocketDataManager.getInstance().getReferencesByGId(league.tournamentId)
            reference?.let {
                // A league is kept only if its tournament reference has at least one match and it
                // belongs to the current sport; with -1, any sport passes. For example, a league
                // of sport 4 is dropped when the current sport is 7.
                if (reference.tournament?.matches.orEmpty().isNotEmpty()) {
                    if (sportId == -1 || league.sportId == sportId) {
                        items.add(league)
                    }
                }
            }
        }

        valraRoAdapter.submitList(items)
    }

    private fun onAdapterLoading(isEmpty: Boolean) {
        setVeilEnabled(!isEmpty)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        // Prefills the search query with the sport name when there is one.
        if (!sportName.isNullOrEmpty()) {
            binding?.setSearchQuery(sportName)
        }

        onChildFragmentAttached(2, this)
        onStateRestored(this, limitObserver)

        (SocketDataManager.getInstance().getUpdateEvents() as LiveData<UpdateEvent>).observe(viewLifecycleOwner) { updateEvent ->
            if (championshipAdapter != null && updateEvent.isPreMatch && updateEvent.sportId == sportId) {
                // Only pre-match events for this sport are handled, and only while the adapter
                // exists; types 22 and 33 also update the view model before the refresh, type 11
                // only refreshes, and other types are ignored.
                when (updateEvent.updateType) {
                    22, 33 -> {
                        viewModel.onUpdateEvent(updateEvent)
                        championshipAdapter?.refresh()
                    }

                    11 -> {
                        championshipAdapter?.refresh()
                    }
                }
            }
        }

        // First load for this view; later loads come from limitObserver and from changes to the
        // filtered sports.
        loadChampionships()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Colors the status bar with the sport theme's base color for the current dark-mode
        // setting.
        activity?.setStatusBarColor(ThemeWrapper.sportColors.mainBase, ThemeWrapper.isDarkMode)
        binding = BonusSportChampionshipsBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    private fun navigateToTournamentMatches(
        tournamentGid: String,
        tournamentName: String,
        tournamentId: Long
    ) {
        // A tournament that is missing from the bonus entity makes the tap do nothing.
        val entity =
            bonusSportEntity?.tournaments?.find { it.tournamentId == tournamentId } ?: return
        val action = BonusSportChampionshipMainDirections.actionToSportMatches(entity)
        // Passes an empty string when no sportId was resolved.
        action.setSportId(sportId ?: "")
        action.setTournamentGid(tournamentGid)
        action.setTournamentName(tournamentName)
        requireView().findNavController().navigate(action)
    }

    override fun onItem(
        championshipGid: String,
        tournamentGid: String,
        tournamentId: Long,
        tournamentName: String
    ) {
        // Navigates using only the tournament's gid, name and id.
        navigateToTournamentMatches(
            tournamentGid = tournamentGid,
            tournamentName = tournamentName,
            tournamentId = tournamentId
        )
    }

    override fun onDestroy() {
        // Observers are removed here as well as in onDestroyView, and the adapter reference is
        // dropped.
        viewModel.removeObservers(this)
        championshipAdapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewModel.removeObservers(this)
        // Hands limitObserver to onVisibilityChanged when the view is torn down.
        onVisibilityChanged(limitObserver)
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            sportBonusGameItemEntity: SportBonusGameItemEntity
        ): SportChampionshipsFragment2 = SportChampionshipsFragment2().apply {
            // Looks the sport up by the numeric id from the bonus entity; if none is found,
            // sportId ends up empty and sportName null.
            sport = SocketDataManager.getInstance().getSportById(sportBonusGameItemEntity.sportId.toInt())
            bonusSportEntity = sportBonusGameItemEntity
            sportId = sport?.gId.orEmpty()
            sportName = sport?.name
        }
    }
}
