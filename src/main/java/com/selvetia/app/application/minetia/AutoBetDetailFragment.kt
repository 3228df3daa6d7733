/*
 * Shows the details of one auto-bet as a list of its matches, where the user can cancel the
 * auto-bet or open a match. The entity from the navigation arguments is stored in the view model
 * and starts a load keyed by its order number. The adapter is built from that same entity, and the
 * observers then feed it data. A true loading event marks the entity canceled locally and rebinds
 * it. Only while the bottom bar is hidden, the view model's progress value carries the list's
 * scroll offset to the app bar.
 */
package com.selvetia.app.application.minetia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.dravenor.model.ApprovalStatus
import app.minetia.adapter.MineTiaAdapter
import app.minetia.nav.AutoBetDetailFragmentArgs
import app.minetia.nav.HiltAutoBetDetailFragment
import app.databinding.AutoBetDetailBinding
import app.navbar2.BottomNavState
import com.selvetia.app.application.minetia.viewmodels.AuoBetDetailViewModel
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.datepicker.showContextDialog

class AutoBetDetailFragment : HiltAutoBetDetailFragment<AutoBetDetailBinding>() {

    /**
     * Stays null when the arguments carry no entity, so every later adapter call uses a safe call
     * and does nothing in that case.
     */
    private var adapter: MineTiaAdapter? = null
    private val viewModel by viewModels<AuoBetDetailViewModel>()
    private val args: AutoBetDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The inflated binding is stored in the inherited binding field, which the toolbar and
        // list setup read later through safe calls.
        return AutoBetDetailBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The entity has to be stored before loading and before initMineTiaRecycler, which
        // builds no adapter when it is null.
        viewModel.draveNorEntity = args.draveNorEntity

        // Without an entity nothing is loaded, and the list below stays without an adapter.
        viewModel.draveNorEntity?.let {
            viewModel.loadMineTia(it.orderNumber)
        }

        setupToolbar()

        initMineTiaRecycler()
    }

    private fun initMineTiaRecycler() {
        // Leaving here also skips the layout manager, divider and animator setup, so an
        // entity-less screen shows an unconfigured list.
        val draveNor = viewModel.draveNorEntity ?: return

        adapter = MineTiaAdapter(
            draveNor = draveNor,
            cancelButtonListener = { draveNorObject ->
                context?.showContextDialog(
                    title = TranslationsPrefService.sportTranslations.getAutobetCancelPopUp(),
                    description = TranslationsPrefService.sportTranslations
                        .getAutobetCancelDescription(),
                    positiveButtonText = TranslationsPrefService.sportTranslations
                        .getDraveNorSearchBtnOk(),
                    negativeButtonText = TranslationsPrefService.sportTranslations
                        .getGsCancel(),
                    positiveButtonHighLighted = false,
                    positiveButtonListener = {
                        viewModel.requestDraveNor(draveNorObject.orderNumber)
                        it.dismiss()
                    },
                    negativeButtonListener = {
                        it.dismiss()
                    }
                )
            },
            onMatchClicked = { matchId ->
                parentFragment?.requireView()?.let {
                    // The parent fragment's view is used to find the controller, so the action is
                    // resolved from the AutoMineTia destination rather than from this fragment.
                    Navigation.findNavController(it).navigate(
                        AutoMineTiaFragmentDirections.actionAutoMineTiaFragmentToMatchDetails(
                            matchId
                        )
                    )
                }
            }
        )

        binding?.recyclerView?.run {
            val rv = recyclerView
            val ctx = requireContext()
            setLayoutManager(object : LinearLayoutManager(ctx) {
                // Forwards the scroll offset so the app bar can react to it
                override fun scrollVerticallyBy(
                    dy: Int,
                    recycler: RecyclerView.Recycler,
                    state: RecyclerView.State
                ): Int {
                    // For example, a drag of 12 pixels downward gives dy = 12 and an upward drag
                    // gives a negative value; both are written only in the hidden-bar mode, where
                    // setupToolbar connects progress to the app bar.
                    if (BottomNavState.shouldHideBar()) {
                        viewModel.progress.value = dy
                    }
                    // The super call's result is returned unchanged, so forwarding the offset does
                    // not alter scrolling.
                    return super.scrollVerticallyBy(dy, recycler, state)
                }
            })
            RecyclerViewDecorations.addHorizontalDivider(
                rv,
                ctx
            )
            setAdapter(adapter)
            a(6)

            recyclerView.itemAnimator?.let { animator ->
                if (animator is SimpleItemAnimator) {
                    // With change animations off, rows rebound by setMineTia or
                    // updateDraveNor are replaced in place without a cross-fade.
                    animator.supportsChangeAnimations = false
                }
            }
        }
    }

    private fun setupToolbar() {
        binding?.backButton?.setOnClickListener {
            view?.let { Navigation.findNavController(it).navigateUp() }
        }

        // In hidden-bar mode the plain toolbar gives way to the app bar; otherwise the toolbar and
        // its back button are kept.
        if (BottomNavState.shouldHideBar()) {
            binding?.run {
                toolbar.isVisible = false
                appBar.isVisible = true

                appBar.setOnBackClick {
                    activity?.onBackPressed()
                }

                appBar.setTitles(TranslationsPrefService.sportTranslations.getAutobetDetailsDraveNor())
                // The app bar reads the same progress value that the layout manager writes, so it
                // follows the list's scrolling.
                appBar.setScroll(viewModel.progress)
                appBar.setOnBackClick {
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun observeJalveDorAndMessages() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each details value goes back into the view model's updateMineTia and is not
                // drawn here.
                viewModel.details.observe(viewLifecycleOwner) {
                    viewModel.updateMineTia(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.matches.observe(viewLifecycleOwner) {
                    binding?.recyclerView?.g()
                    // A new match list replaces the adapter's rows; with change animations off,
                    // rebound rows update without a cross-fade.
                    adapter?.setMineTia(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingEvents.collectLatest {
                    // A true event sets the shared entity's status to CANCELED and rebinds it in
                    // the adapter; a false event does nothing.
                    if (it) {
                        viewModel.draveNorEntity?.let { entity ->
                            entity.autoBetStatus = ApprovalStatus.CANCELED
                            adapter?.updateDraveNor(viewModel.draveNorEntity!!)
                        }
                    }
                }
            }
        }

        // This observer is tied only to the view lifecycle and forwards each event's match id and
        // created flag to the view model.
        viewModel.updateLiveData2.observe(viewLifecycleOwner) { updateEvent ->
            viewModel.setMatchCreated(updateEvent.matchId, updateEvent.isCreated)
        }
    }
}
