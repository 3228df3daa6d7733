/*
 * Shows the favorite matches in a list that begins with placeholder rows and reveals the real rows
 * once data arrives. The ViewModel is scoped to the parent fragment. onStart calls loadFavorites,
 * and the matches LiveData observed from onViewCreated feeds bindMatches. When the user removes a
 * favorite, the adapter callback calls removeFavoriteMatch; its completion reloads the favorites
 * and passes the new count to the listener from newInstance. The binding exists from onCreateView
 * until onDestroy.
 */
package favorites.ui

import app.telvavia.MatchTournamentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvetia.app.application.favorites.FavoriteMatchesViewModel
import app.databinding.FragmentFavoriteEventsBinding
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.RecyclerViewDecorations
import dagger.hilt.android.AndroidEntryPoint
import app.live.MatchUpdateListener
import app.navbar2.BottomNavState
import app.favorites.navigation.FavoritesNavigation

@AndroidEntryPoint
class FavoriteMatchesFragment : Fragment() {

    private val viewModel: FavoriteMatchesViewModel by viewModels(
        ownerProducer = { requireParentOwner() }
    )

    private var selectionListener: ((Int) -> Unit)? = null
    private var _binding: FragmentFavoriteEventsBinding? = null
    private val adapter: MatchTournamentAdapter by lazy { createAdapter() }

    /**
     * Reading this before onCreateView or after onDestroy throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * This is read from the ViewModel on every access and is never cached.
     */
    private val favoriteMatches: List<Int> get() = viewModel.getFavoriteMatches()

    companion object {
        fun newInstance(selectionListener: (selectedMatchesCount: Int) -> Unit) =
            FavoriteMatchesFragment().apply {
                this.selectionListener = selectionListener
            }
    }

    private fun setupRecyclerView() {
        with(binding.eventsVeil) {
            val recyclerView = this.getRecyclerView()
            this.setLayoutManager(LinearLayoutManager(requireContext()))
            RecyclerViewDecorations.addHorizontalDivider(recyclerView, requireContext())
            this.setAdapter(this@FavoriteMatchesFragment.adapter)
            // Six placeholder rows show until bindMatches calls unVeil on the first emission.
            this.addVeiledItems(6)
            recyclerView.itemAnimator = null

            if (BottomNavState.shouldHideBar()) {
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        viewModel.selectionCount.value = dy
                    }
                })
            }
        }
    }

    private fun bindMatches(matches: List<BaseData>) {
        // unVeil runs for every emission, including an empty one, so an empty result shows the
        // empty state in place of the placeholders.
        binding.favoriteEventsEmptyState.visibility = if (matches.isEmpty()) View.VISIBLE else View.GONE
        binding.eventsVeil.unVeil()
        adapter.submitList(matches)
    }

    private fun createAdapter() = MatchTournamentAdapter(
        object : MatchUpdateListener {
            override fun onMatchUpdated(match: Match) {
                // Both callbacks navigate through the parent fragment's NavController to the match
                // detail; the count callback also sets setSelectPellaDex(true) on the direction.
                parentFragment?.findNavController()?.navigate(
                    FavoritesNavigation.toMatchDetail(match.id)
                )
            }

            override fun onMatchCountChanged(count: Int) {
                parentFragment?.findNavController()?.navigate(
                    FavoritesNavigation.toMatchDetail(count).setSelectPellaDex(true)
                )
            }
        },
        { onFavoriteSelectionChanged(it as Int) },
    )

    private fun onFavoriteSelectionChanged(matchId: Int) {
        // The removal reports back through a callback; onSelectionUpdated does not use the id it
        // receives.
        viewModel.removeFavoriteMatch(matchId) {
            onSelectionUpdated(it)
        }
    }

    private fun onSelectionUpdated(matchId: Int) {
        viewModel.loadFavorites()
        // The count is the size of the ViewModel's favorite match list read right after the
        // reload; for example, three remaining favorites send 3.
        selectionListener?.invoke(favoriteMatches.size)
    }

    private fun observeFavorites() {
        // The observer is tied to the view lifecycle, so it is removed with the view and
        // registered again for each new view.
        viewModel.matches.observe(viewLifecycleOwner) { matches ->
            bindMatches(matches)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoriteEventsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData only delivers once the lifecycle has started, which is after onViewCreated, so
        // the placeholders are added before the first bindMatches.
        observeFavorites()
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // Favorites are reloaded on every start, including when the user returns from another
        // screen.
        viewModel.loadFavorites()
    }

    private fun requireParentOwner(): ViewModelStoreOwner {
        return requireParentFragment()
    }

    override fun onDestroy() {
        // The listener and the binding are released only when the fragment itself is destroyed.
        selectionListener = null
        _binding = null
        super.onDestroy()
    }
}
