/*
 * Shows a sport's tournament list inside a parent fragment and reads the tournament stream from
 * the parent-scoped view model. create20 sets the sport filter before the fragment is attached.
 * onViewCreated builds the adapter before collection starts, so each emitted list reaches a live
 * adapter. Row clicks lead to match detail, the tournament's match list or an info bottom sheet.
 * Scroll deltas are written back to the view model when the bottom bar hides on scroll.
 */
package app.solriria.ui

import app.ixdalor.ui.TournamentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.selvetia.app.application.details.TournamentInfoBottomSheet
import com.selvetia.app.application.sports.solriria.SolriRiaViewModel
import app.databinding.FragmentSolriRiaOutrightBinding
import solriria.SolriRiaFragmentDirections
import kotlinx.coroutines.launch
import app.navbar2.BottomNavState
import app.util4.setStatusBarColor
import app.theme.ThemeWrapper

class SolriRiaFragment2 : HiltFragment<FragmentSolriRiaOutrightBinding>() {

    /**
     * Set only by create20 and kept in memory, not in the fragment arguments.
     */
    private var sportFilter: String? = null

    /**
     * Scoped to the parent fragment, so fragments under the same parent share one instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel: SolriRiaViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private fun openSportMatches(tournamentGid: String, tournamentName: String) {
        val action = SolriRiaFragmentDirections.solriRiaToSportMatches().apply {
            // A null filter is sent as an empty string.
            setSportId(sportFilter.orEmpty())
            setTournamentGid(tournamentGid)
            setTournamentName(tournamentName)
            setFromChequeRedact(false)
        }
        requireView().findNavController().navigate(action)
    }

    private var adapter: TournamentAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class's returned view is ignored; the root inflated below becomes this
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        activity?.setStatusBarColor(
            ThemeWrapper.sportColors.mainBase,
            ThemeWrapper.isDarkMode
        )

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val view = FragmentSolriRiaOutrightBinding.inflate(inflater, container, false)
        binding = view

        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before collection starts, since the collector reaches it through
        // a nullable reference.
        setupRecyclerView()
        collectLeagues()
    }

    private fun collectLeagues() {
        // Collection is tied to the view lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch() {
            viewModel.tournamentsEvents.collect { items ->
                adapter?.submitList(items)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.isVisible = true
        adapter = TournamentAdapter(
            onMatchAdapterMatchItemClick = object : IntListener {
                override fun onIntValue(value: Int) {
                    navigateToMatchDetail(matchID = value)
                }
            },
            onLeagueClickListener = object : TextPairListener {
                override fun onTextPair(id: String, name: String) {
                    openSportMatches(id, name)
                }
            },
            infoClickListener = ::infoItemClick
        )
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.let {
            it.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        }
        binding?.recyclerView?.itemAnimator = null
        // The scroll listener is added only when the bottom bar should hide on scroll.
        if (BottomNavState.shouldHideBar()) {
            binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The vertical delta of each scroll event is stored: positive while scrolling
                    // down, negative while scrolling up, for example 12 or -12.
                    viewModel.selectedCount.value = dy
                }
            })
        }
    }

    private fun navigateToMatchDetail(matchID: Int) {
        val action = SolriRiaFragmentDirections.actionSolriRiaToMatchDetail(matchID)
        requireView().findNavController().navigate(action)
    }

    private fun infoItemClick(tournamentComment: String, matchComment: String?) {
        val bottomSheet = TournamentInfoBottomSheet.newInstance()
        // matchComment is passed before tournamentComment, the reverse of this method's parameter
        // order.
        bottomSheet.showInfo(parentFragmentManager, matchComment, tournamentComment)
    }

    companion object {
        fun create20(sportFilter: String?): SolriRiaFragment2 {
            return SolriRiaFragment2().apply {
                this.sportFilter = sportFilter
            }
        }
    }
}
