/*
 * Shows a list of matches inside a veil-capable list view, using a view model that it shares with
 * its parent fragment. onCreateView stores the binding. onViewCreated then builds the list and its
 * adapter before it starts collecting flows, so the first emitted match list has an adapter to
 * receive it. The match flow fills the adapter, and the loading flow switches the placeholder veil
 * on and off. The adapter calls back into this fragment, which navigates to the match detail
 * screen for the chosen match.
 */
package sydatix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvetia.app.application.sports.solriria.SolriRiaViewModel
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.RecyclerViewDecorations
import app.databinding.SolriRiaEventsBinding
import solriria.SolriRiaFragmentDirections
import kotlinx.coroutines.launch
import app.live.MatchUpdateListener
import app.navbar2.BottomNavState
import app.galnetix.MatchListAdapter

class SolriRiaFragment2 : HiltFragmentBase<SolriRiaEventsBinding>(), MatchUpdateListener {

    companion object {
        fun newInstance(): SolriRiaFragment2 = SolriRiaFragment2()
    }

    /**
     * The view model is scoped to the parent fragment, so its flows and selectedCount are shared
     * with that parent, and requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel by viewModels<SolriRiaViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * This stays null until setupRecyclerView runs, so the collector's safe call skips any list
     * submitted before then.
     */
    private var leaguesAdapter: MatchListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is assigned before the root is returned so that setupRecyclerView and the
        // collectors can reach leaguesView.
        return SolriRiaEventsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        collectFlows()
    }

    private fun setupRecyclerView() {
        binding?.leaguesView?.run {
            unVeil()
            val recyclerView = getRecyclerView()
            setLayoutManager(LinearLayoutManager(requireContext()))
            RecyclerViewDecorations.addHorizontalDivider(recyclerView, requireContext())
            setAdapter(MatchListAdapter(clickListener = this@SolriRiaFragment2).also { leaguesAdapter = it })
            // Adds six placeholder rows for the veil to show, while the loading flow decides when
            // they are displayed.
            addVeiledItems(6)
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // The scroll listener is attached only when BottomNavState.shouldHideBar() returns
            // true at view creation.
            if (BottomNavState.shouldHideBar()) {
                // Reports the vertical scroll offset to the view model
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // dy is the change for this one scroll event, not a running total, so
                        // scrolling down 12 px stores 12 and scrolling up stores a negative value.
                        viewModel.selectedCount.value = dy
                    }
                })
            }
        }
    }

    private fun collectFlows() {
        // Launched in the view lifecycle scope, so the collection is cancelled when the view is
        // destroyed and restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.matchesFlow.collect { matches ->
                leaguesAdapter?.submitList(matches)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingFlow.collect { isLoading ->
                if (isLoading) binding?.leaguesView?.veil() else binding?.leaguesView?.unVeil()
            }
        }
    }

    /**
     * Opens match detail for matchId with setSelectPellaDex set to true.
     */
    override fun onMatchCountChanged(matchId: Int) {
        findNavController().navigate(SolriRiaFragmentDirections
            .actionSolriRiaEventsToMatchDetail(matchId)
            .setSelectPellaDex(true))
    }

    /**
     * Opens the same destination for match.id, leaving setSelectPellaDex at its default.
     */
    override fun onMatchUpdated(match: Match) {
        findNavController().navigate(SolriRiaFragmentDirections
            .actionSolriRiaEventsToMatchDetail(match.id))
    }
}
