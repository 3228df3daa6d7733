/*
 * Shows the tournaments of one sport from a view model shared with the parent fragment, in one of
 * two modes: with no sport name it shows a checkable tournament list, and with a sport name it
 * shows the ordered outright stakes of the first tournament. newInstance stores the sport id and
 * name on the instance. onViewCreated binds the adapter, asks the view model to select the sport
 * and observes its tournaments. Each socket update repeats that selection, and item clicks
 * navigate to match detail or to the sport's matches.
 */
package app.jalvedor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvetia.app.application.details.TournamentInfoBottomSheet
import com.selvetia.app.application.sports.matches.SportMatchesDirections
import com.selvetia.app.application.sports.sportchampionship.SportChampionshipDirections
import com.selvetia.app.application.sports.sportchampionship.SportChampionshipsViewModel
import app.databinding.OutrightBinding
import app.format.autoClearedValue
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.Tournament
import app.navbar2.BottomNavState
import app.ui.adapter.FooterSpacingDecoration
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import session.AppSessionHolder

class OutrightChampionshipFragment : JalvedorBaseFragment<OutrightBinding>() {


    /**
     * Assigned in setupOutrightAdapter, which onViewCreated calls before the selections list is
     * given this adapter.
     */
    private var outrightTournamentAdapter: TournamentAdapter by autoClearedValue()
    /**
     * Scoped to the parent fragment, so fragments under the same parent share one instance and its
     * selection state.
     */
    private val viewModel: SportChampionshipsViewModel by viewModels(ownerProducer = ::requireParentFragment)

    private var sportGid: String? = null
    private var sportName: String? = null

    /**
     * Checkbox callback passed to the adapter; it forwards the tournament, the new checked state
     * and the box itself to toggleTournament.
     */
    private val selectionHandler:
            (Tournament, Boolean, CheckBox) -> Unit =
        { tournament, isChecked, box ->
            toggleTournament(tournament, isChecked, box)
        }

    /**
     * The Directions class follows the list mode: with no sport name the championship directions
     * are used, otherwise the sport-matches directions.
     */
    private fun onMatchSelected(matchId: Int) {
        val controller = requireView().findNavController()
        if (sportName == null) controller.navigate(SportChampionshipDirections.toMatchDetail(matchId))
        else controller.navigate(SportMatchesDirections.toMatchDetail(matchId))
    }

    private fun infoItemClick(
        tournamentComment: String,
        matchComment: String
    ) {
        TournamentInfoBottomSheet.newInstance().showInfo(
            supportFragmentManager = parentFragmentManager,
            matchInfo = matchComment,
            leagueInfo = tournamentComment
        )
    }

    private fun setupOutrightAdapter() {
        outrightTournamentAdapter =
            TournamentAdapter(
                onMatchAdapterMatchItemClick = this::onMatchSelected,
                onLeagueClickListener = this::openSportMatches,
                multiSelectListener = selectionHandler,
                infoClickListener = this::infoItemClick
            )
    }

    private fun showTournaments(tournaments: List<Tournament>) {

        // Without a sport name the tournament list is shown, otherwise the outright stakes of the first tournament
        if (sportName == null) {
            binding?.run {
                selectionsList.isVisible = true
                marketsList.isVisible = false
                outrightTournamentAdapter.submitList(tournaments)
            }
        } else {
            // Stake mode hides the tournament list and builds a fresh ExpandableStakeAdapter on
            // the markets list for each emission.
            val matchRecycle = binding?.marketsList
            matchRecycle?.apply {
                invalidateItemDecorations()
                requestLayout()
                isVisible = true
            }
            binding?.selectionsList?.isVisible = false
            matchRecycle?.addItemDecoration(FooterSpacingDecoration(200))

            ExpandableStakeAdapter(
                this::onMatchSelected,
                this::infoItemClick
            ).apply {
                matchRecycle?.layoutManager = LinearLayoutManager(context)
                matchRecycle?.adapter = this
                // Change animations are switched off so rows that update in place are not
                // cross-faded.
                matchRecycle?.itemAnimator =
                    DefaultItemAnimator().apply { supportsChangeAnimations = false }
                // Only the first tournament's stakes are shown; an empty list submits null.
                submitList(tournaments.firstOrNull()?.orderedStakesForOutRight)
            }
        }

        // While the bottom bar may hide, each scroll of the tournament list writes its vertical
        // delta, dy, into selectedCountLiveData.
        if (BottomNavState.shouldHideBar()) {
            binding?.selectionsList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    viewModel.selectedCountLiveData.value = dy
                }
            })
        }
    }

    private fun toggleTournament(
        tournament: Tournament,
        isChecked: Boolean,
        checkBox: CheckBox
    ) {
        // Before the limit check, the matches are replaced with those of the tournament
        // SocketDataManager returns for this id, or null if it returns none.
        tournament.matches =
            SocketDataManager.getInstance().getTournamentByMatchId(tournament.id)
                ?.matches
        // Unchecking is always applied. Checking is applied only when checkMatchLimit returns
        // false. For example, checking while the limit check returns true leaves the view model
        // unchanged and turns the box back off.
        if (!isChecked || !viewModel.checkMatchLimit(listOf(tournament))) {
            viewModel.setTournamentsChecked(listOf(tournament), isChecked)
        } else checkBox.isChecked = false
    }

    /**
     * The emitted list is ignored. Each update only clears the progress indicator and runs
     * selectSport again with the stored sport.
     */
    private fun onMatchesUpdated(list: List<Tournament>?) {
        setActivityProgress(false)
        sportGid?.let {
            viewModel.selectSport(it, sportName)
        }
    }

    private fun openSportMatches(tournamentGid: String, tournamentName: String) {
        SportChampionshipDirections.toSportMatches().apply {
            // A null sport id is passed on as an empty string.
            setSportId(sportGid ?: "")
            setTournamentGid(tournamentGid)
            setTournamentName(tournamentName)
            setIsFromChequeRedact(false)
        }.also {
            requireView().findNavController().navigate(it)
        }
    }
    companion object {
        /**
         * Both values are set as plain fields on the new instance, not placed in an arguments
         * bundle.
         */
        fun newInstance(
            sportGid: String?,
            sportName: String? = null
        ): OutrightChampionshipFragment {
            val fragment = OutrightChampionshipFragment()
            fragment.sportGid = sportGid
            fragment.sportName = sportName
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return OutrightBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onResume() {
        // Any tournaments held in the session's selection are deselected in the view model before
        // the fragment resumes.
        AppSessionHolder.getInstance().selectedTournaments?.let {
            viewModel.deselectTournaments(it)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOutrightAdapter()
        sportGid?.let {
            viewModel.selectSport(it, sportName)
        }
        // The coroutine only registers the observer; the observer is tied to the view lifecycle
        // and skips null emissions.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tournamentsLiveData.observe(viewLifecycleOwner) {
                it?.let { tournaments ->
                    showTournaments(tournaments)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each mode emission is mapped back into the view model: true becomes
            // setMultiSelectMode(false), and false becomes setMultiSelectMode(null).
            viewModel.multiSelectModeFlow.collect {
                viewModel.setMultiSelectMode(if (it) false else null)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each league-limit event shows an error with code 3 and the translated limit title.
            viewModel.getLeagueLimitReachedFlow().collectLatest {
                showErrorMessage(
                    ErrorInfo.newBuilder()
                        .setTitle(
                            TranslationsPrefService.sportTranslations.selectLeagueLimitReached
                        )
                        .setCode(3)
                        .build()
                )
            }
        }
        binding?.also {

            // The footer decoration, layout manager and adapter are set once here. With no item
            // animator, tournament rows update without animation.
            it.selectionsList.addItemDecoration(FooterSpacingDecoration(260))
            it.selectionsList.layoutManager = LinearLayoutManager(context)
            it.selectionsList.adapter = outrightTournamentAdapter
            it.selectionsList.itemAnimator = null
        }

        // The socket manager's filtered sports are cast to a nullable tournament list before being
        // handed on.
        SocketDataManager.getInstance()
            .filteredSportsLiveData
            .observe(viewLifecycleOwner) { onMatchesUpdated(it as List<Tournament>?) }
    }
}
