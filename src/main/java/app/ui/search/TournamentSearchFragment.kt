/*
 * Lists grouped tournament search results from the activity-scoped SearchViewModel in a veiled
 * list and reacts to taps on them. onViewCreated sets up the list with a single lazily built
 * SportsAdapter and then observes grouped results, loading and empty flags, which fill the
 * adapter, veil the list and toggle a stub-inflated placeholder. The adapter has two callbacks.
 * One navigates to a tournament's matches through the parent fragment's navigation controller. The
 * other marks a tournament as favourite when logged in and otherwise opens authentication.
 */
package app.ui.search

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.FragmentSearchLeaguesBinding
import base.BaseBindingFragment
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.search.SearchFragmentDirections
import com.selvetia.app.application.search.SearchViewModel
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.RecyclerViewDecorations
import app.fenvimex.FeatureFlags
import app.telvavia.SportsAdapter

class TournamentSearchFragment : BaseBindingFragment<FragmentSearchLeaguesBinding>() {

    /**
     * Shared with the other fragments of the host activity that request the same view model.
     */
    private val viewModel: SearchViewModel by activityViewModels<SearchViewModel>()

    private var tournamentListener: ((Tournament) -> Unit)? = null

    private val clickListenerLazy: View.OnClickListener by lazy {
        createClickListener()
    }

    /**
     * Routes every favourite tap through onTournamentClicked.
     */
    private val tournamentCallbackLazy: (Tournament) -> Unit by lazy {
        createTournamentCallback()
    }
    /**
     * Built once per fragment instance. It survives view recreation and is attached again by
     * setupRecyclerView each time.
     */
    private val adapterLazy: SportsAdapter by lazy {
        createAdapter()
    }

    private fun closeOnTap() {
        hideKeyboard()
    }

    private fun createClickListener(): View.OnClickListener =
        View.OnClickListener { view -> handleClick(view) }

    private fun handleClick(view: View) {
        hideKeyboard()
    }

    private fun createTournamentCallback(): (Tournament) -> Unit {
        return { tournament ->
            onTournamentClicked(tournament)
        }
    }

    /**
     * The second callback casts its argument to Tournament, so any other type passed by the
     * adapter throws ClassCastException.
     */
    private fun createAdapter(): SportsAdapter =
        SportsAdapter(
            { sportGid, tournamentGid, sportId, tournamentName ->
                navigateToSportMatches(sportGid, tournamentGid, sportId, tournamentName)
            },
            { tournamentCallbackLazy(it as Tournament) }
        )

    private fun observeData() {
        super.bindViewModel(viewModel)

        viewModel.observeGroupedResultsPublic().observe(viewLifecycleOwner) { onTournamentsChanged(it) }
        viewModel.observeLoadingPublic().observe(viewLifecycleOwner) { onLoadingChanged(it) }
        // A null flag counts as false and hides the placeholder.
        viewModel.observeGroupedEmptyPublic().observe(viewLifecycleOwner) { onEmptyStateChanged(it == true) }
    }

    private fun onEmptyStateChanged(show: Boolean) {
        setEmptyStateVisible(show)
    }

    private fun onTournamentsChanged(list: List<BaseData>?) {
        // A null result is submitted as an empty list, which clears the rows.
        adapterLazy.submitList(list.orEmpty())
    }

    private fun onLoadingChanged(loading: Boolean) {
        binding?.veilList?.apply {
            if (loading) veil() else unVeil()
        }
    }

    private fun setupRecyclerView() {
        binding?.veilList?.apply {
            // Starts unveiled until the loading observer reports otherwise.
            unVeil()

            val recyclerView = getRecyclerView()

            val gestureDetector = GestureDetector(
                context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        closeOnTap()
                        return true
                    }
                }
            )

            // The detector only hides the keyboard on a single tap. Returning false lets the list
            // still scroll and handle item clicks.
            recyclerView.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                false
            }

            setLayoutManager(LinearLayoutManager(requireContext()))
            RecyclerViewDecorations.addHorizontalDivider(recyclerView, requireContext())
            setAdapter(adapterLazy)
            setAnimation(null)
            RecyclerViewDecorations.addHorizontalDivider(recyclerView, requireContext())
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Adds six skeleton rows, shown only while the list is veiled.
            addVeiledItems(6)
        }
        // The inner list is also configured directly, without item animations
        binding?.veilList?.getRecyclerView()?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterLazy
            // With no item animator, submitted changes such as a favourite toggle are drawn at
            // once, without animation.
            itemAnimator = null
        }
    }

    private fun onTournamentClicked(updatedTournament: Tournament) {
        // Only logged-in users reach the view model. Otherwise the authentication screen opens and
        // the tournament stays unchanged.
        if (FeatureFlags.isLoggedIn()) {
            viewModel.updateTournamentFavorite(updatedTournament)
        } else {
            AuthenticationActivity.launch(requireContext())
        }
    }

    /**
     * The keyboard is hidden before navigating. The controller is found from the parent fragment's
     * view. Without a parent fragment nothing happens, and a parent with no view makes requireView
     * throw. The destination receives tournamentGid and tournamentName with the flag set to true.
     */
    private fun navigateToSportMatches(sportGid: String, tournamentGid: String, sportId: Long, tournamentName: String) {
        hideKeyboard()
        parentFragment?.requireView()?.let { Navigation.findNavController(it) }?.navigate(
            SearchFragmentDirections.toSportMatches(tournamentGid, tournamentName, true)
        )
    }

    /**
     * The stub proxy's viewStub becomes null after its first inflation. Later shows therefore set
     * the inflated root visible instead, and hiding acts only once something has been inflated.
     */
    private fun setEmptyStateVisible(show: Boolean) {
        val placeholderLayoutBinding = binding?.searchBinding
        val stub = placeholderLayoutBinding?.viewStub

        if (show) {
            stub?.inflate() ?: run {
                if (placeholderLayoutBinding?.isInflated == true) {
                    placeholderLayoutBinding.root?.visibility = View.VISIBLE
                }
            }

            // Tapping the placeholder only dismisses the keyboard.
            placeholderLayoutBinding?.root?.setOnClickListener(clickListenerLazy)
        } else {
            if (placeholderLayoutBinding?.isInflated == true) {
                placeholderLayoutBinding.root?.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base return value is ignored. This fragment inflates and stores its own binding.
        super.onCreateView(inflater, container, savedInstanceState)

        val leaguesBinding = FragmentSearchLeaguesBinding.inflate(inflater, container, false)
        binding = leaguesBinding
        return leaguesBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeData()
    }

    companion object {
        /**
         * The callback is kept in a field, not in arguments, so a fragment recreated by the system
         * starts with it null.
         */
        fun newInstance(
            tournamentListener: ((Tournament) -> Unit)? = null
        ) = TournamentSearchFragment().apply {
            this.tournamentListener = tournamentListener
        }
    }
}
