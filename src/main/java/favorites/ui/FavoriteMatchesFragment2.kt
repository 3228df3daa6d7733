/*
 * Shows the user's favorite teams in a list, with an empty-state image and text when there are
 * none, using a view model owned by the parent fragment. Once the view exists, it attaches the
 * adapter, calls observeUserShared, and starts two collectors that run only while the view is
 * STARTED. One collector feeds the list and empty state, and the other calls observeUserShared
 * again whenever a true refresh event arrives. Tapping a team navigates through the parent's nav
 * controller, and the remove action toggles that team in the view model.
 */
package favorites.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.telvavia.FavoriteAdapter
import app.databinding.FavoriteTeamsBinding
import app.favorites.navigation.FavoritesNavigation
import app.navbar2.BottomNavState
import com.selvetia.app.application.favorites.FavoriteMatchesViewModel
import favoriteteam.FavoriteTeamBaseData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Lists the user's favorite teams; shares its view model with the parent fragment.
 */
class FavoriteMatchesFragment2 : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment never holds a destroyed
     * view.
     */
    private var binding: FavoriteTeamsBinding? = null
    /**
     * Scoped to the parent fragment, so sibling fragments under that parent share this instance.
     */
    private val viewModel: FavoriteMatchesViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )
    /**
     * Built once per fragment and reused across view recreations. The first lambda handles taps
     * and the second handles removal.
     */
    private val adapter: FavoriteAdapter = FavoriteAdapter({ item ->
        onFavoriteTeamItemClick(item)
    }, { item ->
        removeCompetitorFromFavorites(item)
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FavoriteTeamsBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        viewModel.observeUserShared()
        observeFavorites()
        observeRefreshRequests()
    }

    private fun observeRefreshRequests() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // False events are ignored, and collectLatest cancels any unfinished handler when
                // a newer event arrives.
                viewModel.favoriteEvents.collectLatest {refresh ->
                    if(refresh){
                        viewModel.observeUserShared()
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        requireBinding().teamsList.adapter = adapter

        // Checked once at setup. Each scroll writes its vertical delta, so scrolling down 12
        // pixels sets selectionCount to 12, and scrolling back up sets it to -12.
        if(BottomNavState.shouldHideBar()){
            requireBinding().teamsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    viewModel.selectionCount.value = dy
                }
            })
        }
    }

    private fun observeFavorites() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only FavoriteTeamBaseData items reach the adapter, but the empty state checks
                // the unfiltered list.
                viewModel.matchesFlow.collectLatest { favoritesList ->
                    adapter.submitList(favoritesList.filterIsInstance<FavoriteTeamBaseData>())
                    requireBinding().favoriteEmptyImg.visibility =
                        if (favoritesList.isEmpty()) View.VISIBLE else View.GONE
                    requireBinding().favoriteEmptyTxt.visibility =
                        if (favoritesList.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Nothing happens if there is no parent fragment, and requireView throws if the parent has no
     * view.
     */
    private fun onFavoriteTeamItemClick(favoriteTeams: FavoriteTeamBaseData) {
(parentFragment?.requireView()?.let {view ->
    Navigation.findNavController(view)
})?.navigate(FavoritesNavigation.toFavoriteTeamDetail(
    favoriteTeams.competitorId,
    favoriteTeams.competitorName,
    favoriteTeams.sportId,
    favoriteTeams.teamLogo,
))
    }

    private fun removeCompetitorFromFavorites(favoriteTeams: FavoriteTeamBaseData) {
viewModel.toggleFavoriteTeam(favoriteTeams.competitorId)

    }

    /**
     * Throws IllegalStateException outside the onCreateView to onDestroyView window.
     */
    private fun requireBinding() = checkNotNull(binding)

    companion object {
        fun create(): FavoriteMatchesFragment2 = FavoriteMatchesFragment2()
    }
}
