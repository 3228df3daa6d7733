/*
 * Shows a dialog listing streamed matches and hands the user's pick to a listener. newInstance
 * stores the starting selection in the arguments and copies the championships into a field.
 * onViewCreated creates the view model and observes its live matches, and onStart reads the
 * selection and asks the view model to update from those championships. Each non-empty emission is
 * filtered and then either builds the list adapter once or refreshes it in place.
 */
package com.selvetia.app.application.esport.types.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.BaseBindingDialogFragment
import app.databinding.FragmentDialogStreamingGamesBinding
import app.websocket.match.MatchUpdateCallback
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.CollectionsUtils

class StreamingGameListDialog : BaseBindingDialogFragment<FragmentDialogStreamingGamesBinding>() {

    /**
     * Filled only by newInstance and not written to the arguments, so a dialog that the system
     * recreates through the default constructor starts with this list empty.
     */
    private val matches = mutableListOf<Championship>()
    private var adapter: StreamingGameListAdapter? = null
    private var viewModel: StreamingGameListViewModel? = null
    /**
     * Stays 0 until onStart reads "current_selected_key" from the arguments; renderMatches passes
     * it to the adapter on both creation and update.
     */
    private var selectedIndex: Int = 0
    private var matchSelectListener: MatchUpdateCallback? = null

    fun setMatchSelectListener(onMatchSelectListener: MatchUpdateCallback?) {
        this.matchSelectListener = onMatchSelectListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDialogStreamingGamesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        matchSelectListener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the view model's observers from this dialog before the base class tears the
        // view down.
        viewModel?.detachObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[StreamingGameListViewModel::class.java]
        // The cast lets renderMatches treat each emission as a nullable list of nullable Match
        // items.
        viewModel?.liveMatches?.observe(viewLifecycleOwner) { matches ->
            @Suppress("UNCHECKED_CAST")
            renderMatches(matches as List<Match?>?)
        }
        binding?.titleText?.setOnClickListener(this::onCloseClicked)
    }

    override fun onStart() {
        super.onStart()
        arguments?.let {
            selectedIndex = it.getInt("current_selected_key", 0)
        }
        // Runs on every start, so bringing the dialog back to the foreground asks for an update
        // again with the same championships.
        viewModel?.updateLiveTvMatches(matches)
    }

    private fun renderMatches(matches: List<Match?>?) {
        // A null or empty emission changes nothing, so rows already shown stay on screen.
        if (!CollectionsUtils.isNullOrEmpty(matches)) {
            val filteredList = matches?.filter { it?.homeCompetitorName != null } // Skip matches without a home competitor name
            val listAdapter = adapter
            // The first non-empty emission creates the adapter and configures the RecyclerView,
            // and later emissions reuse it through updateItems. For example, if 3 matches arrive
            // and one has no home competitor name, 2 rows are shown. The listener is captured when
            // the adapter is built, so setting a new one afterwards does not reach an existing
            // adapter.
            if (listAdapter == null) {
                adapter = StreamingGameListAdapter(filteredList ?: emptyList(), matchSelectListener, selectedIndex)
                binding?.gamesList?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                binding?.gamesList?.setHasFixedSize(true)
                binding?.gamesList?.adapter = adapter
            } else {
                listAdapter.updateItems(filteredList, selectedIndex)
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    companion object {

        /**
         * The Bundle holds only the selection key, while the championships bypass the arguments
         * and go straight into the field.
         */
        fun newInstance(selectedIndex: Int, championships: List<Championship>): StreamingGameListDialog {
            val args = Bundle(1).also {
                it.putInt("current_selected_key", selectedIndex)
            }
            val championshipsDialog = StreamingGameListDialog().also { it.arguments = args }
            championshipsDialog.matches.addAll(championships)
            return championshipsDialog
        }
    }
}
