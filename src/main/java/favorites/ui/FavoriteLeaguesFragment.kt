/*
 * Shows the favorite tournaments in a list and lets the user open a tournament's matches or remove
 * it from favorites. The ViewModel lives in the parent fragment's store, so sibling fragments that
 * ask the same parent for this type get the same instance. In onViewCreated the fragment starts
 * collecting favoriteItems, sets up the list, and then asks the ViewModel to rebuild. Each
 * emission updates the empty state and the adapter, then reports the number of favorite tournament
 * ids to the listener given to newInstance.
 */
package favorites.ui

import app.telvavia.TournamentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvetia.app.application.favorites.FavoriteMatchesViewModel
import app.databinding.FavoriteLeaguesBinding
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.melbetgh.R
import dagger.hilt.android.AndroidEntryPoint
import ui.viewbinding.viewBinding
import app.extensions2.collectWhenStarted
import app.navbar2.BottomNavState
import app.favorites.navigation.FavoritesNavigation

@AndroidEntryPoint
class FavoriteLeaguesFragment : Fragment() {

    /**
     * requireParentFragment throws if this fragment is not nested in another fragment, so it must
     * always be added as a child.
     */
    private val viewModel: FavoriteMatchesViewModel by viewModels(
        ownerProducer = { requireParentOwner() }
    )

    /**
     * This is set only through newInstance, so a fragment the system recreates has no listener and
     * the ?.invoke call does nothing.
     */
    private var selectionListener: ((Int) -> Unit)? = null
    private val binding by viewBinding(FavoriteLeaguesBinding::bind)
    /**
     * The adapter is built once per fragment instance and kept across view recreations.
     */
    private val adapter by lazy { createAdapter() }

    companion object {
        fun newInstance(selectionListener: (solriRiaCount: Int) -> Unit) =
            FavoriteLeaguesFragment().apply {
                this.selectionListener = selectionListener
            }
    }

    private fun onTournamentClick(tournament: Tournament) {
        // A tournament with no gId or no name is silently ignored.
        val gId = tournament.gId ?: return
        val name = tournament.name ?: return
        // Navigation goes through the parent fragment's view, so nothing happens when there is no
        // parent or the parent has no view.
        parentFragment?.view?.findNavController()?.navigate(
            FavoritesNavigation.toSportMatches(gId, name, true)
        )
    }

    private fun onTournamentFavorite(tournament: Tournament) {
        viewModel.removeFavoriteTournament(tournament)
    }

    private fun setupRecyclerView() {
        binding.leaguesList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FavoriteLeaguesFragment.adapter
            // With animations off, list diffs from submitList take effect without change
            // animations.
            itemAnimator = null

            // The listener is attached only when BottomNavState says the bar should hide; it
            // writes each vertical scroll delta dy (positive when scrolling down) to
            // selectionCount.
            if (BottomNavState.shouldHideBar()) {
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        viewModel.selectionCount.value = dy
                    }
                })
            }
        }
    }

    private fun observeLeagues() {
        collectWhenStarted(viewModel.favoriteItems) {
            binding.favoriteEventsEmptyState.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(it)
            // The reported count comes from getFavoriteTournamentIds, not from the size of the
            // list just submitted.
            selectionListener?.invoke(viewModel.getFavoriteTournamentIds().count())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_favorite_leagues, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLeagues()
        setupRecyclerView()
        // The rebuild is requested every time a view is created, after the collector and the list
        // are in place.
        viewModel.rebuildFavoriteTournaments()
    }

    private fun requireParentOwner(): ViewModelStoreOwner {
        return requireParentFragment()
    }

    /**
     * The function references send item clicks and favorite toggles to this fragment's handlers.
     */
    private fun createAdapter() = TournamentAdapter(
        ::onTournamentClick,
        ::onTournamentFavorite
    )
}
