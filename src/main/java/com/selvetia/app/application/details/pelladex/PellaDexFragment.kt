/*
 * Bottom sheet that lists the markets of one event, filters them by a search query and reacts to
 * the stake selections held in PellaDexStore. onResume starts polling, builds a fresh adapter and
 * requests stakes for the current selection ids. onPause stops polling and drops the adapter, so
 * loaded data arriving while paused is ignored by applySearchFilter. Loaded markets pass through
 * onMarketsLoaded into the filter. A selection change either reloads the markets or, with exactly
 * one selection under the default flags, opens the login screen, and an OK result from it triggers
 * another load.
 */
package com.selvetia.app.application.details.pelladex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PellaDexFragmentBinding
import app.extensions2.collectLatestInFragment
import app.fenvimex.FeatureFlags
import casino.activity.contracts.PassThroughIntentContract
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.app.application.jalvedor.managers.JalveDorManager
import com.selvetia.app.application.betslipnew.managers.JalvedorPosition
import app.pelladex.JalveDorData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import pelladex.PellaDexDetailEntity

class PellaDexFragment : PellaDexBaseSheet<PellaDexFragmentBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(eventId: Int, match: Match, isLiveEvent: Boolean): PellaDexFragment = PellaDexFragment().apply {
            arguments = Bundle().apply {
                putInt("EVENT_ID", eventId)
                putBoolean("IS_LIVE_EVENT", isLiveEvent)
            }
            this.match = match
        }
    }

    private val viewModel: PellaDexViewModel by viewModels()

    private var eventId: Int = 0
    private var isLive: Boolean = false
    private var match: Match? = null
    private var adapter: PellaDexAdapter? = null

    /**
     * Registered in a field initializer so it happens before the fragment is started, as the
     * Activity Result API requires; a result other than RESULT_OK changes nothing.
     */
    private val activityLauncher = registerForActivityResult(PassThroughIntentContract()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // With either flag on, the current selections are kept and their ids are sent;
            // otherwise the selections are cleared and the load gets an empty id list.
            val ids = when {

                FeatureFlags.isDirectReloadEnabled() || FeatureFlags.isKeepSelectionsEnabled() -> PellaDexStore.getSelectionsLiveData().value?.map { item: Stake -> item.id } ?: emptyList()

                else -> {
                    PellaDexStore.clearSelections()
                    emptyList()
                }
            }
            viewModel.loadStakes(eventId, isLive, ids)
        }
    }

    private var searchQuery: String = ""

    /**
     * A null argument means re-filter the view model's last loaded value, as happens when the
     * query changes. Matching is a case-insensitive substring test on stakeTypeName, so an empty
     * query keeps every item. Returns without change when there is no adapter or nothing has been
     * loaded.
     */
    private fun applySearchFilter(allStakes: List<PellaDexDetailEntity>?) {
        val adapter = adapter ?: return
        val stakes = allStakes?.filter { item ->
            item.stakeTypeName.contains(searchQuery, ignoreCase = true)
        } ?: viewModel.stakesLiveData.value?.filter { item ->
            item.stakeTypeName.contains(searchQuery, ignoreCase = true)
        } ?: return

        val currentItems = adapter.getItems()
        if (!currentItems.isNullOrEmpty()) {
            // Keep the expanded state of the items already shown
            val previousExpandedMap = currentItems.associate { it.stakeTypeId to it.isExpanded }

            val mergedList = stakes.map { stake ->
                val previousExpanded = previousExpandedMap[stake.stakeTypeId]
                val defaultExpanded = adapter.isExpanded()
                stake.copy(isExpanded = previousExpanded ?: defaultExpanded)
            }
            adapter.setItems(mergedList)
        } else {
            adapter.setItems(stakes)
        }
    }

    private fun setupRecyclerView(binding: PellaDexFragmentBinding?) {
        if (binding != null) {
            adapter = PellaDexAdapter()
            binding.recyclerView.run {
                this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                this.adapter = this@PellaDexFragment.adapter
                itemAnimator = null
            }
        }
    }

    fun observeViewModel() {
        observeViewModel(viewModel)

        viewModel.run {

            // Observers are bound to viewLifecycleOwner, so they stop with the view rather than
            // with the fragment.
            stakesLiveData.observe(viewLifecycleOwner) { data ->
                onMarketsLoaded(data)
            }

            activeStakes.observe(viewLifecycleOwner) { stakes ->
                onStakesChanged(stakes)
            }

            this@PellaDexFragment.collectLatestInFragment(loadingFlow) {
                // Loading values that arrive while binding is null are dropped.
                binding?.loadingView?.run {
                    if (it) showCover() else removeCover()
                }
            }
        }
    }

    /**
     * Does nothing while the adapter is null, that is between onPause and the next onResume.
     */
    fun setAllSelected(value: Boolean) {
        adapter?.run {
            setExpanded(value)
        }
    }

    fun onSearchTextChanged(query: String) {
        searchQuery = query
        // Passing null makes applySearchFilter reuse the last loaded stakes.
        applySearchFilter(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return PellaDexFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopPolling()
        // applySearchFilter and setAllSelected check for null and do nothing until onResume
        // creates a new adapter.
        adapter = null
        viewModel.jalveDorManager.setPositionMode(JalvedorPosition.Default_0_Dp)
    }

    override fun onResume() {
        super.onResume()
        viewModel.startPolling()
        setupRecyclerView(binding)
        viewModel.jalveDorManager.setPositionMode(JalvedorPosition.Position_50_Dp)
        // When the selections hold no value, null is passed as the id list.
        viewModel.loadStakes(eventId, isLive, PellaDexStore.getSelectionsLiveData().value?.map { it.id })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            eventId = getInt("EVENT_ID", 0)
            isLive = getBoolean("IS_LIVE_EVENT", false)
        }
        observeViewModel()
        match?.let { binding?.setMatch(it) }
        // Touches on the divider are forwarded to the RecyclerView and always consumed, with
        // performClick on ACTION_UP.
        binding?.divider?.setOnTouchListener { touchedView, ev -> onRecyclerTouch(touchedView, ev) }
    }

    private fun onRecyclerTouch(view: View, ev: MotionEvent): Boolean {
        binding?.recyclerView?.onTouchEvent(ev)

        if (ev.action == MotionEvent.ACTION_UP) {
            view.performClick()
        }

        return true
    }

    private fun onStakesChanged(stakes: List<Stake>?) {
        // A null list is ignored; with both conditions false, a list of any size other than one
        // does nothing.
        stakes?.let {
            if (FeatureFlags.isDirectReloadEnabled() || BuildConfigApp.isProjectX) viewModel.loadStakes(eventId, isLive, stakes.map { it.id })
            else if (stakes.size == 1) launchAuthentication()
        }
    }

    fun launchAuthentication() {
        val authenticationIntent = Intent(requireContext(), AuthenticationActivity::class.java)
        authenticationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        authenticationIntent.putExtra("authSectionIdKey", AuthenticationScreen.Login)
        authenticationIntent.putExtra("logout", false)
        authenticationIntent.putExtra("keep_previous_activity", true)
        authenticationIntent.putExtra("close_with_result", true)
        activityLauncher.launch(authenticationIntent)
    }

    private fun onMarketsLoaded(data: List<PellaDexDetailEntity>?) {
        // Hidden first so an earlier empty state does not stay over newly loaded markets.
        showNoMarkets(false)

        // While editing with no selections left, editing is cancelled and the loaded data is not
        // shown; tab 3 is selected only when the manager holds more than one stake.
        if (PellaDexStore.isEditing() && PellaDexStore.getSelectionsLiveData().value.isNullOrEmpty()) {
            PellaDexStore.cancelEditing(viewModel.jalveDorManager)
            if (JalveDorManager.getInstance().stakeList.size > 1) (requireActivity() as? JalveDorData)?.selectTab(3)
            return
        }

        if (!data.isNullOrEmpty()) {
            applySearchFilter(data)
        } else {
            showNoMarkets(true)
        }
    }

    private fun showNoMarkets(show: Boolean) {
        if (!isAdded) return
        binding?.run {
            val stubProxy = emptyContainer
            val stub = stubProxy.viewStub
            // viewStub is non-null only until it is inflated, so the text is set once, on the
            // first show.
            if (show && stub != null) {
                stub.inflate().findViewById<TextView>(R.id.no_score_text)?.text = TranslationsPrefService.sportTranslations.getLiveNoMarkets()
            }
            // Before inflation there is nothing to hide, so showNoMarkets(false) does nothing
            // then.
            if (stubProxy.isInflated) {
                stubProxy.root.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    fun getFailureCode(): Int = -23
}
