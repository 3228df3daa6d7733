/*
 * Shows a bottom sheet dialog that holds a pager of one or two child fragments, with a tab strip
 * whose tabs carry count badges. show() creates the instance, stores the callbacks in fields and
 * adds it by tag. onCreateView marks the view model's manager as opened and refreshes it, onStart
 * expands the sheet, and onViewCreated reads the type from the arguments, builds the tabs and
 * starts collecting flows. Tab 0's badge follows the manager's item list and tab 1's badge follows
 * the active-count flow. Errors from the view model or from the embedded fragment appear as
 * snackbars inside the sheet's coordinator layout.
 */
package obnetro

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.jalvedor.ui2.FragmentListPagerAdapter
import app.elrevia.AutoJalveDorFragment
import app.consent2.AppDialogManager
import app.databinding.JalveDorBottomSheetBinding
import app.extensions2.collectLatestInFragment
import app.fenvimex.FeatureFlags
import app.theme.ThemeWrapper
import com.google.android.material.R
import com.selvetia.app.application.dravenor.ui.DraveNorFragment
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.application.betslipnew.viewmodels.JalvedorMainViewModel
import com.selvetia.app.managers.MessageHelper
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.ErrorMessageWithType
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.util4.dpToPx
import app.util4.orZero
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class JalveDorBottomSheetFragment : BaseBindingFragment<JalveDorBottomSheetBinding>() {
    private val viewModel: JalvedorMainViewModel by viewModels()
    /**
     * Only show() sets these callbacks, before the fragment is added. setupTabs passes them
     * unchanged to the child fragments, so they must be assigned before onViewCreated runs.
     */
    private var openMatchDetailListener: ((Any?) -> Unit)? = null
    private var jalveDorTypeListener: ((Any?) -> Unit)? = null
    private var doubleBetPlacedListener: ((Any?) -> Unit)? = null
    private var openMyBetsListener: () -> Unit = {}

    /**
     * Child fragments get this as a lambda, so any page can close the whole sheet rather than only
     * itself.
     */
    private fun dismissSheet() = dismiss()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = JalveDorBottomSheetBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        // This runs before the view is returned, so the manager is marked opened and refreshed
        // before any flow collection starts in onViewCreated.
        viewModel.jalveDorManager.isJalveDorOpened = true
        viewModel.jalveDorManager.refreshJalveDor(false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }

        // Both branches expand the sheet and skip the collapsed state. Only with more than one
        // item is the sheet also stretched to full height. For example, 2 items give MATCH_PARENT,
        // while 0 or 1 item keep the default height, expanded.
        if (viewModel.jalveDorManager.getJalveDorItems().size > 1) {
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet?.requestLayout()
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.skipCollapsed = true
        } else {
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.skipCollapsed = true
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and later use the typed getParcelable; older versions read an untyped Parcelable
        // and safe-cast it. Missing arguments or a value of another type fall back to BETS.
        val jalveDorType = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                args.getParcelable(BET_SLIP_KEY, JalveDorType::class.java)
            else args.getParcelable<Parcelable>(BET_SLIP_KEY) as? JalveDorType
        } ?: JalveDorType.BETS

        AppDialogManager.snackBarVisibilityLive.value = true

        // updateTabVisibility reads the same flag that decides whether setupTabs adds a second
        // page. The strip is hidden exactly when the pager has a single page.
        setupTabs(jalveDorType)
        updateTabVisibility()

        observeBetCount()
        observeBetsList()
        observeErrorMessages()
        bindViewModel(viewModel)
    }

    private fun setupTabs(jalveDorType: JalveDorType) {
        // These lines throw if binding is null, so this must run after onCreateView has assigned
        // it.
        val viewPager = binding?.viewPager!!
        val tabLayout = binding?.tabLayout!!
        val fragments = mutableListOf<Fragment>()
        // AUTO_BET picks AutoJalveDorFragment, and every other type picks JalveDorFragment2.
        // Either way, position 0 is always one of these two.
        if (jalveDorType == JalveDorType.AUTO_BET) {
            fragments.add(AutoJalveDorFragment.newInstance(openMatchDetailListener, jalveDorTypeListener, doubleBetPlacedListener) {
                dismissSheet()})
        } else {
            fragments.add(JalveDorFragment2.newInstance(openMatchDetailListener, jalveDorTypeListener, doubleBetPlacedListener, openMyBetsListener) {
                dismissSheet()})
        }

        // When the flag is on, DraveNorFragment becomes position 1, which the badge and expand
        // logic below treat as the second tab. Its result callback reports errors through
        // showErrorMessage.
        if (FeatureFlags.isDraveNorEnabled()) {
            val myBetFragment = DraveNorFragment.newInstance(isEmbedded = true, onDismissCallback = { dismissSheet() }, onResultCallback = {
                showErrorMessage(it) }, onSelectionCallback = openMatchDetailListener, onBackCallback = openMyBetsListener)
            fragments.add(myBetFragment)
        }

        viewPager.adapter = FragmentListPagerAdapter(this, fragments)
        // Swiping is turned off, so pages change only through the tab strip.
        viewPager.isUserInputEnabled = false

        val theme = ThemeWrapper.sportColors
        tabLayout.setSelectedTabIndicatorColor(theme.accentColor)
        tabLayout.setTabTextColors(theme.whiteTone10, theme.buttonBase)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 gives the bets badge the active colours and position 1 gives the
                // history badge the active colours. A null tab leaves both inactive.
                updateBetsBadge(tab?.position == 0)
                updateHistoryBadge(tab?.position == 1)
                if(tab?.position == 1){
                    expandBottomSheet()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The mediator asks setTabTitle for each position, using the same list the adapter holds,
        // so titles match pages.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> setTabTitle(fragments, tab, position) }.attach()

        // The pager starts on position 0, so the bets badge is drawn active at first.
        updateBetsBadge(true)
    }

    private fun setTabTitle(
        fragments: List<Fragment>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // getOrNull plus the else branch give an empty title for an unknown position or fragment
        // type instead of throwing.
        val fragment = fragments.getOrNull(position)
        tab.setText(
            when (fragment) {
                is JalveDorFragment2 -> TranslationsPrefService.sportTranslations.titleJalvedor
                is AutoJalveDorFragment -> TranslationsPrefService.sportTranslations.titleJalvedor
                is DraveNorFragment -> TranslationsPrefService.sportTranslations.draveNorMyBets
                else -> ""
            }
        )
    }

    private fun updateTabVisibility() {
        binding?.tabLayout?.visibility = if (FeatureFlags.isDraveNorEnabled()) View.VISIBLE else View.GONE
    }

    private fun observeBetCount() {
        // The emitted count is ignored. updateHistoryBadge reads the flow's current value itself
        // and always draws the inactive colours.
        collectLatestInFragment(viewModel.jalveDorManager.activeBetCountsFlow) { count ->
            updateHistoryBadge(false)
        }
    }

    private fun updateHistoryBadge(isActive: Boolean) {
        // orZero turns a null count into 0. With 0 the badge is still created but set invisible.
        val count = viewModel.jalveDorManager.activeBetCountsFlow.value.orZero()
        binding?.tabLayout?.getTabAt(1)?.apply {
            // The old badge is removed first, so every call rebuilds it from scratch with the
            // current count and colours.
            removeBadge()
            orCreateBadge.apply {
                val theme = ThemeWrapper.sportColors
                setVisible(count > 0)
                number = count
                backgroundColor = (if (isActive) theme.accentColor else theme.mainTone10)
                badgeTextColor = (if (isActive) theme.fallbackTone80 else theme.buttonBase)
                badgeGravity = Gravity.TOP or Gravity.END
                horizontalOffset = 0.dpToPx()
            }
        }
    }

    private fun observeBetsList() {
        // repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels it
        // when stopped. collectLatest drops an unfinished update when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.jalveDorManager.getItemsFlow().collectLatest {
                    updateBetsBadge(true)
                }
            }
        }
    }

    /**
     * Unlike the history badge, this badge is created only when items exist. An empty list leaves
     * tab 0 with no badge at all. For example, 3 items show the number 3.
     */
    private fun updateBetsBadge(isActive: Boolean) {
        binding?.tabLayout?.getTabAt(0)?.apply {
            removeBadge()
            if (viewModel.jalveDorManager.getJalveDorItems().isNotEmpty()) {
                orCreateBadge.apply {
                    val theme = ThemeWrapper.sportColors
                    setVisible(true)
                    number = viewModel.jalveDorManager.getJalveDorItems().size
                    backgroundColor = (if (isActive) theme.accentColor else theme.mainTone10)
                    badgeTextColor = (if (isActive) theme.fallbackTone80 else theme.buttonBase)
                    badgeGravity = Gravity.TOP or Gravity.END
                    horizontalOffset = 0.dpToPx()
                }
            }
        }
    }

    override fun isOptionEnabled(): Boolean = true

    private fun observeErrorMessages() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Null values are skipped, and the snackbar appears only while the coordinator layout
            // is bound. This collection runs until the view lifecycle is destroyed and is not
            // paused on stop.
            viewModel.dialogStateFlow.collectLatest { error ->
                error?.let { binding?.coordinatorLayout?.let { it1 -> MessageHelper.showSnackbarInView(requireActivity(), it, it1) } }
            }
        }
    }

    private fun expandBottomSheet() {
        val dialog = dialog as? BottomSheetDialog

        dialog?.let {
            val bottomSheet = it.findViewById<View?>(R.id.design_bottom_sheet)

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)

                // The guard makes repeated selections of tab 1 do nothing once the sheet is
                // already full height, so the layout is not requested again.
                if (it.layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.requestLayout()

                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
        }
    }

    /**
     * The error's type becomes the ErrorInfo code and its message becomes the text, shown in the
     * same coordinator layout as view-model errors.
     */
    private fun showErrorMessage(errorMessageWithType: ErrorMessageWithType) {
        binding?.coordinatorLayout?.let {
            MessageHelper.showSnackbarInView(
                requireActivity(),
                ErrorInfo.newBuilder()
                    .setCode(errorMessageWithType.type)
                    .setMessage(errorMessageWithType.message)
                    .build(),
                it
            )
        }
    }


    companion object {
        /**
         * Key under which show() stores the type in the arguments bundle and onViewCreated reads
         * it back.
         */
        private const val BET_SLIP_KEY = "bet_slip_type_key"


        /**
         * Only jalveDorType travels in the arguments bundle. The callbacks are held in fields of
         * the new instance.
         */
        fun show(
            supportFragmentManager: FragmentManager,
            jalveDorType: JalveDorType,
            openMatchDetail: (Any?) -> Unit,
            jalveDorTypeListener: (Any?) -> Unit,
            onDoubleDoobleBetPlaced: (Any?) -> Unit,
            openMyBets: ()-> Unit
        ) {
            val sheetBet = JalveDorBottomSheetFragment().apply {
                this.openMatchDetailListener = openMatchDetail
                this.jalveDorTypeListener = jalveDorTypeListener
                this.doubleBetPlacedListener = onDoubleDoobleBetPlaced
                this.openMyBetsListener = openMyBets
                arguments = bundleOf(BET_SLIP_KEY to jalveDorType)
            }
            // The transaction adds the sheet under the class name as its tag.
            // commitAllowingStateLoss lets it commit even after the activity's state is saved, in
            // which case the change may be lost if that state is later restored.
            supportFragmentManager.beginTransaction().apply {
                remove(sheetBet)
                add(sheetBet, JalveDorBottomSheetFragment::class.java.name)
                commitAllowingStateLoss()
            }
        }
    }
}
