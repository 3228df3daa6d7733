/*
 * Shows match search results from the activity-scoped SearchViewModel in a veiled list, hides the
 * keyboard on taps, and opens match detail from adapter callbacks. onViewCreated builds the list
 * and its MatchAdapter first and only then subscribes to the results, loading and empty-state
 * LiveData, so the adapter exists before the first result is handled. Results go to the adapter
 * with their query, the loading flag veils or unveils the list, and the empty flag shows or hides
 * a placeholder inflated from a stub. MatchAdapter gets this fragment as its SearchComponent, so
 * its item callbacks either navigate here or are forwarded to listener.
 */
package app.ui.search

import android.os.Bundle
import android.util.Pair
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.SearchEventsBinding
import base.BaseBindingFragment
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.application.search.SearchFragmentDirections
import com.selvetia.app.application.search.SearchViewModel
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.RecyclerViewDecorations
import app.sport.adapters.MatchAdapter
import app.search.fragment.SearchComponent
import tabs.SportTabPage

class SearchFragment2 : BaseBindingFragment<SearchEventsBinding>(), SearchComponent, SportTabPage {

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it shares one
     * instance and one search state.
     */
    private val viewModel: SearchViewModel by activityViewModels<SearchViewModel>()

    /**
     * Set in setupRecyclerView. Results that arrive while it is still null are dropped by
     * onSearchResults.
     */
    private var adapter: MatchAdapter? = null
    private var isFromChequeRedact = false

    private var listener: SearchComponent? = null

    /**
     * Created on first use and then reused each time the placeholder is shown.
     */
    private val clickListenerLazy: View.OnClickListener by lazy {
        createClickListener()
    }

    private fun closeOnTap() {
        hideKeyboard()
    }

    private fun createClickListener(): View.OnClickListener =
        View.OnClickListener { view -> handleClick(view) }

    private fun handleClick(view: View) {
        hideKeyboard()
    }

    private fun observeData() {
        super.bindViewModel(viewModel)

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and never touch a released binding.
        viewModel.observeResultsPublic().observe(viewLifecycleOwner) { onSearchResults(it) }
        viewModel.observeLoadingPublic().observe(viewLifecycleOwner) { onLoadingChanged(it) }
        // A null flag counts as false and hides the placeholder.
        viewModel.observeEmptyResultsPublic().observe(viewLifecycleOwner) { onEmptyStateChanged(it == true) }
    }

    private fun onEmptyStateChanged(show: Boolean) {
        setEmptyStateVisible(show)
    }

    /**
     * The first value is the query and the second is the item list. A null list ignores the whole
     * update and keeps the rows already shown. The query is handed to the adapter before the list
     * is submitted.
     */
    private fun onSearchResults(searchResults: Pair<String?, List<BaseData>?>) {
        searchResults.second?.let { matches ->
            adapter?.apply {
                setSearchQuery(searchResults.first)
                submitList(matches)
            }
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        binding?.searchedItemsRecycleView?.apply {
            if (loading) veil() else unVeil()
        }
    }

    private fun setupRecyclerView() {
        binding?.searchedItemsRecycleView?.apply {
            // Starts unveiled. The loading observer veils it again whenever loading is reported.
            unVeil()

            val view = getRecyclerView()

            val gestureDetector = GestureDetector(
                context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        closeOnTap()
                        return true
                    }
                }
            )

            // Returning false leaves the event unconsumed, so scrolling and item clicks still
            // work. The detector only watches for a single tap to hide the keyboard.
            view.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                false
            }

            setLayoutManager(LinearLayoutManager(requireContext()))
            RecyclerViewDecorations.addHorizontalDivider(view, requireContext())
            setAdapter(MatchAdapter(this@SearchFragment2).also { this@SearchFragment2.adapter = it })

            // Six skeleton rows are shown while veiled. Change animations are then turned off so
            // rows that update in place are redrawn without a crossfade.
            addVeiledItems(6)
            (view.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    /**
     * selectPellaDex is true when reached through onMatchCountChanged and false through
     * onMatchUpdated.
     */
    private fun navigateToMatch(matchId: Int, selectPellaDex: Boolean) {
        findNavController().navigate(
            SearchFragmentDirections.toMatchDetailFromSearch(matchId).setSelectPellaDex(selectPellaDex)
        )
    }

    /**
     * The data-binding stub proxy returns a null viewStub once it has inflated. The first show
     * therefore inflates the placeholder, and later shows fall through to setting it visible. A
     * hide before any show does nothing.
     */
    private fun setEmptyStateVisible(show: Boolean) {
        val binding = binding?.placeholderLayout
        val stub = binding?.viewStub

        if (show) {
            stub?.inflate() ?: run {
                if (binding?.isInflated == true) {
                    binding.root?.visibility = View.VISIBLE
                }
            }

            // Tapping the placeholder only hides the keyboard.
            binding?.root?.setOnClickListener(clickListenerLazy)
        } else {
            if (binding?.isInflated == true) {
                binding.root?.visibility = View.GONE
            }
        }
    }

    override fun onMatchCountChanged(matchId: Int) = navigateToMatch(matchId , true)
    /**
     * Returns Unit without doing anything when listener is null.
     */
    override fun onHeadToHeadClick(headToHeadId: Int, stakeId: String?) = listener?.onHeadToHeadClick(headToHeadId, stakeId) ?: Unit
    override fun onMatchUpdated(match: Match) {
        hideKeyboard()
        navigateToMatch(match.id , false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base result is ignored. The fragment inflates its own binding and stores it so that
        // the base class's binding property can be used.
        super.onCreateView(inflater, container, savedInstanceState)

        val eventsBinding = SearchEventsBinding.inflate(inflater, container, false)
        binding = eventsBinding
        return eventsBinding.root
    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the flag stored by newInstance. Missing arguments leave it false.
        arguments?.let { isFromChequeRedact = it.getBoolean("is_from_cheque_redact_page_key") }

        setupRecyclerView()
        observeData()
    }

    override fun onItemClick(v: View, rightButton: Int) = listener?.onItemClick(v, rightButton) ?: Unit

    companion object {
        /**
         * The flag is put in arguments, which the framework restores when it recreates the
         * fragment.
         */
        fun newInstance(isFromChequeRedact: Boolean) = SearchFragment2().apply {
            arguments = bundleOf("is_from_cheque_redact_page_key" to isFromChequeRedact)
        }
    }
}
