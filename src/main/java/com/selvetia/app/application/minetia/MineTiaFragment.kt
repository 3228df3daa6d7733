/*
 * Shows one bet's details as tabs backed by MyBetDetailViewModel, getting the bet either from
 * values set in newInstance (history mode) or from navigation arguments. onViewCreated gives the
 * chosen entity to the view model, sets up the toolbar or app bar, starts the load through
 * reloadMineTia and then observes the details LiveData. Each details emission works out which
 * sections have content, and setupTabs builds a new pager adapter and tab titles only when the
 * number of sections changes. The view model must hold the entity before reloadMineTia runs,
 * because it reads the entity back from there.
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
import androidx.navigation.fragment.navArgs
import app.minetia.adapter.MineTiaPagerAdapter
import com.selvetia.app.application.minetia.viewmodels.MyBetDetailViewModel
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.application.jalvedor.systemcalculator.SystemCalculatorFragment
import com.selvetia.app.managers.MessageHelper
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.ErrorMessageWithType
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.FragmentMineTiaBinding
import app.navbar2.BottomNavState
import kotlinx.coroutines.launch
import app.theme.ThemeWrapper
import app.minetia.nav.MineTiaFragmentArgs
import app.minetia.nav.HiltMineTiaFragment

/**
 * Displays detailed information about a bet in tabs (current bet, cash-out history, edited bets).
 */
class MineTiaFragment : HiltMineTiaFragment<FragmentMineTiaBinding>() {
    /**
     * When true, the entity comes from draveNorEntity instead of navArgs, and both the toolbar and
     * the app bar are hidden.
     */
    private var fromHistory: Boolean = false
    /**
     * Read only in history mode, where it takes the place of navArgs.isTournament as the second
     * argument of loadMineTia.
     */
    private var readOnly: Boolean = false
    /**
     * Called with the value the pager adapter reports when a tab is selected; while null,
     * selections are ignored.
     */
    private var onPageSelected: ((Int) -> Unit)? = null

    /**
     * Used only when fromHistory is true; otherwise this default instance stays unused.
     */
    private var draveNorEntity: DraveNorEntity = DraveNorEntity()

    private val viewModel: MyBetDetailViewModel by viewModels()

    /**
     * Read only on the non-history path, so an instance built by newInstance with fromHistory true
     * never touches the navigation arguments.
     */
    private val navArgs by navArgs<MineTiaFragmentArgs>()


    /**
     * Does nothing while the view model holds no entity. For example, with fromHistory false and
     * isTournament true, it loads that order number with true.
     */
    private fun reloadMineTia() {
        viewModel.getDraveNorEntity()?.let { entity ->
            viewModel.loadMineTia(
                entity.orderNumber,
                if (fromHistory) readOnly else navArgs.isTournament
            )
        }
    }

    /**
     * Given to the pager adapter as its error callback; the error type becomes the code. Nothing
     * is shown once the binding is gone.
     */
    private fun showError(error: ErrorMessageWithType) {
        val errorInfo = ErrorInfo.newBuilder().setCode(error.type).setMessage(error.message).build()
        binding?.coordinatorLayout?.let { MessageHelper.showSnackbarInView(requireActivity(), errorInfo, it) }
    }

    override fun setActivityProgress(progressEnabled: Boolean) {
        // Shows or hides the loading cover over the content.
        binding?.loadingContainer?.setCoverShown(progressEnabled)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMineTiaBinding.inflate(inflater, container, false)
        // Non-null assertion is safe here only because the binding was assigned on the line above.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(viewModel)

        // Must run before reloadMineTia at the end of this method, which reads the entity back
        // from the view model.
        if (fromHistory) {
            viewModel.setDraveNorEntity(draveNorEntity)
            viewModel.setArgumentChangeAccepted(fromHistory)
        } else {
            viewModel.setDraveNorEntity(navArgs.draveNorEntity)
        }

        binding?.let {
            // When the bottom bar should be hidden, the plain toolbar is swapped for the app bar,
            // titled with the bet-detail back label and without a login button.
            if (BottomNavState.shouldHideBar()) {
                it.toolbar.isVisible = false
                it.appBar.isVisible = true
                it.appBar.setOnBackClick { activity?.onBackPressed() }
                it.appBar.setTitleParts(arrayOf(TranslationsPrefService.sportTranslations.cashoutBackBtnBetDetail))
                it.appBar.setShowLoginButton(false)
                it.appBar.setScroll(viewModel.getActiveBetCount())
                it.appBar.setOnBackClick { activity?.onBackPressedDispatcher?.onBackPressed() }
            }
            it.toolbar.setBackgroundColor(
                if (fromHistory) {
                    ThemeWrapper.sportColors.mainBase
                } else {
                    ThemeWrapper.sportColors.mainBase
                }
            )

            // Applied after the block above, so history mode hides both bars even when the app bar
            // was just made visible.
            if (fromHistory) {
                it.toolbar.isVisible = false
                it.appBar.isVisible = false
            }
        }

        reloadMineTia()
        observeBetCounts()
    }

    /**
     * Configures the [TabLayout] and [ViewPager2] for the requested details tabs.
     *
     * @param pagerFragmentsTags List of tags identifying which fragments should be displayed as tabs (e.g. MY_BET).
     */
    private fun setupTabs(pagerFragmentsTags: List<String>) {
        binding?.tabLayout?.setSelectedTabIndicatorColor(ThemeWrapper.sportColors.accentColor)
        binding?.tabLayout?.setTabTextColors(
            ThemeWrapper.sportColors.textShade, ThemeWrapper.sportColors.textColor
        )
        // Keeps one page on each side of the current one alive.
        binding?.viewPager?.offscreenPageLimit = 1
        // A new adapter is built on every call; the order of the tags sets the order of the pages.
        // A bet click opens the system calculator dialog in the child fragment manager.
        binding?.viewPager?.adapter =
            MineTiaPagerAdapter(this, pagerFragmentsTags, ::showError).apply {
                setOnBetClick {
                    SystemCalculatorFragment.newInstance().show(childFragmentManager, TAG_SYSTEM)
                }
                setOnTabSelected {
                    onPageSelected?.invoke(it)
                }
            }
        binding?.tabLayout?.let { tabLayout ->
            binding?.viewPager?.let { viewPager ->
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    when (pagerFragmentsTags[position]) {
                        PagerFragments.MY_BET -> {
                            tab.text = TranslationsPrefService.sportTranslations.draveNorMyBets
                        }

                        PagerFragments.CASHOUT_HISTORY -> {
                            tab.text =
                                TranslationsPrefService.sportTranslations.draveNorCashoutHistory
                        }

                        PagerFragments.EDIT_BETS -> {
                            tab.text =
                                TranslationsPrefService.sportTranslations.draveNorEditedBets
                        }
                    }
                }.attach()

                // Set only when both the tab layout and the view pager exist.
                binding?.backButton?.setOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }
    }

    /**
     * Observes changes in the number of available sections (MY_BET, CASHOUT_HISTORY, EDIT_BETS)
     * to dynamically update the tabs. The tabs bar is hidden if only one section is available.
     */
    private fun observeBetCounts() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getDetailsLiveDataPublic().observe(viewLifecycleOwner) { details ->
                    val list = mutableListOf<String>()
                    // Sections are always added in the order MY_BET, CASHOUT_HISTORY, EDIT_BETS.
                    // For example, stakes present, no cash-out history and edited bets present
                    // give [MY_BET, EDIT_BETS] and two visible tabs.
                    if (details.currentBet.orderBetStakes.isNotEmpty()) list.add(PagerFragments.MY_BET)
                    if (details.cashOutHistoryResponse.isNotEmpty()) list.add(PagerFragments.CASHOUT_HISTORY)
                    if (details.editedBets.isNotEmpty()) list.add(PagerFragments.EDIT_BETS)

                    // Avoid rebuilding the pager adapter when the number of sections has not changed
                    if (binding?.viewPager?.adapter != null && binding?.viewPager?.adapter!!.itemCount == list.size) return@observe

                    setupTabs(list)
                    // Hidden only when there is exactly one section; with zero or several sections
                    // the tab bar and divider stay visible.
                    binding?.tabLayout?.isVisible = list.size != 1
                    binding?.divider?.isVisible = list.size != 1
                }
            }
        }
    }

    /**
     * These tags both build the section list and pick tab titles, so the two uses must match.
     */
    private object PagerFragments {
        const val MY_BET = "MY_BET"
        const val CASHOUT_HISTORY = "CASHOUT_HISTORY"
        const val EDIT_BETS = "EDIT_BETS"
    }

    companion object {
        /**
         * Fragment-manager tag for the system calculator dialog opened from the pager.
         */
        private const val TAG_SYSTEM = "SystemCalculatorFragment"

        /**
         * Creates a fully configured [MineTiaFragment] instance.
         */
        fun newInstance(
            fromHistory: Boolean,
            readOnly: Boolean,
            draveNorEntity: DraveNorEntity,
            onPageSelected: ((Int) -> Unit)?,
        ) = MineTiaFragment().apply {
            // Assigned straight onto the new instance before it is shown; they are not stored in
            // the arguments bundle.
            this.fromHistory = fromHistory
            this.readOnly = readOnly
            this.draveNorEntity = draveNorEntity
            this.onPageSelected = onPageSelected
        }
    }
}
