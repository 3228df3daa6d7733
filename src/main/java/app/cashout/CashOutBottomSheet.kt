package app.cashout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.CashoutDialogBinding
import app.di3.WebSocketClient
import app.theme.ThemeWrapper
import app.theme.withAlphaPercent
import app.util4.doubleOrZero
import app.util4.dpToPx
import com.selvetia.app.application.dravenor.cashout.CashOutViewModel
import com.selvetia.app.base.view.widgets.ProgressView
import com.selvetia.app.managers.MessageHelper
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A Bottom Sheet Dialog that allows users to perform a partial or an auto Cash Out.
 *
 * @property orderNumber The unique identifier of the order.
 * @property fullCashoutAmount The maximum amount available for full cash out.
 * @property stakeAmount The original stake amount of the order.
 */

class CashOutBottomSheet : HiltBaseBottomSheet() {

    /**
     * onConfirm callback is invoked with the cash out result before the sheet closes.
     */
    private var onConfirm: ((Any, Any?) -> Unit)? = null

    /**
     * onDismissListener callback is invoked when the sheet is destroyed.
     * @param Boolean whether an auto cash out amount is set for the order.
     */
    private var onDismissListener: ((Boolean) -> Unit)? = null

    /** The unique identifier used to retrieve specific order information. */
    private var orderNumber: Long = 0L

    /** The amount available for a full cash out. */
    private var fullCashoutAmount: Double = 0.0

    /** The original investment amount (stake) for the bet. */
    private var stakeAmount: Double = 0.0

    /** Position of the bet list the sheet was opened from. */
    private var betType: Int = 0

    /** Determines if the sheet was opened from the detailed bet history screen. */
    private var openFromDetail: Boolean = false

    /** Indicates if the user already has an active auto-cashout rule attached to this bet. */
    private var hasActiveRule: Boolean = false

    /** Whether the partial cash out tab is shown, as decided by the config. */
    private var isPartialCashOutAvailable: Boolean = false

    private val viewModel: CashOutViewModel by viewModels()

    /** Pages added to the sheet's tabs. */
    private val tabItems = ArrayList<Fragment>()

    /**
     * Data container for the sheet's internal tabs, built on first access.
     */
    private val tabPages: List<Fragment> by lazy { buildTabs() }

    /** View binding for the cashout_dialog layout. */
    private var binding: CashoutDialogBinding? = null

    /** Progress overlay shown on the root view while loading. */
    private var progressView: ProgressView? = null

    /** Creates a configured instance of the sheet. */
    companion object Factory {
        fun create(
            hasActiveRule: Boolean,
            orderNumber: Long,
            fullCashoutAmount: Double,
            stakeAmount: Double,
            betType: Int,
            openFromDetail: Boolean,
            onConfirm: ((Any, Any?) -> Unit)?,
            onDismissListener: (Boolean) -> Unit,
        ): CashOutBottomSheet {

            val args = Bundle().apply {
                /** Key to retrieve information of current ticket order */
                putLong("orderNumberKey", orderNumber)
                /** Key to retrieve the full cash out amount*/
                putDouble("fullCashoutAmount", fullCashoutAmount)
                /** Key to retrieve the stake amount of the current order */
                putDouble("stakeAmountStake", stakeAmount)
                /** Key for the position of the bet list the sheet is opened from */
                putInt("betType", betType)
                /** Key to retrieve information about The CashOutBottomSheet opening state,
                 * detail bet screen or bet list screen
                 */
                putBoolean("open_from_detail", openFromDetail)
                /** Key to determine if the ticket has Auto Cash Out rule */
                putBoolean("has_active_rule", hasActiveRule)
            }

            // The callbacks live only on this instance, not in the arguments. A sheet recreated
            // from its arguments has both null, which the null-safe invocations tolerate.
            return CashOutBottomSheet().apply {
                arguments = args
                this.onConfirm = onConfirm
                this.onDismissListener = onDismissListener
            }
        }
    }

    /**
     * Inflates the dialog layout using ViewBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; the binding root is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CashoutDialogBinding.inflate(inflater, container, false)
        // getBinding and this call throw if used before inflation or after onDestroy.
        return binding!!.root
    }

    /**
     * Lifecycle callback executed when the bottom sheet view is ready.
     * Initializes UI tabs, extracts arguments, and sets up automatic observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a true message closes the sheet; false is ignored.
        WebSocketClient.getInstance().observeMessage.observe(viewLifecycleOwner) {
            dismissDialog(it)
        }

        // Without arguments every field keeps its default of 0 or false.
        arguments?.let { it ->
            orderNumber = it.getLong("orderNumberKey", 0L)
            fullCashoutAmount = it.getDouble("fullCashoutAmount", 0.0)
            stakeAmount = it.getDouble("stakeAmountStake", 0.0)
            betType = it.getInt("betType", 0)
            openFromDetail = it.getBoolean("open_from_detail", false)
            hasActiveRule = it.getBoolean("has_active_rule", false)
        }

        viewModel.isDetailsMode = openFromDetail
        viewModel.orderNumber = orderNumber
        viewModel.listPosition = betType

        // Read before setupViewPager, because building the pages through the lazy tabPages depends
        // on this flag.
        isPartialCashOutAvailable = Config.showPartialCashOut(fullCashoutAmount)

        // Must run before setupTabs. Reading tabPages here fills tabItems, and setupTabs checks
        // tabItems.size; called first, it would find an empty list and hide the card.
        setupViewPager()
        setupTabs()

        viewModel.fetchCashOutDetail(orderNumber)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collectLatest {
                    showProgress(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cashOutDetail.collectLatest { cashOutDetailResult ->
                    cashOutDetailResult?.let {
                        // A positive auto amount or low max amount means a rule exists, so the
                        // auto tab is selected; the size check ensures index 1 exists.
                        if ((it.autoCashoutAmount > 0 || it.autoCashoutLowMaxAmount > 0)
                            && tabPages.size > 1
                        ) {
                            getBinding().tabLayout.selectTab(getBinding().tabLayout.getTabAt(1))
                        }
                        // The badge may be null when no tab exists at the chosen index.
                        autoCashoutBadge?.setVisible(it.autoCashoutAmount > 0 || it.autoCashoutLowMaxAmount > 0)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cashOutResult.collectLatest {
                    // Confirm and close happen only when the first value is non-null; the second
                    // is passed on as is and may be null.
                    it.first?.let { it1 ->
                        onConfirm?.invoke(it1, it.second)
                        dismissSheet()
                    }
                }
            }
        }

        // Not wrapped in repeatOnLifecycle, so errors are still collected while the view is
        // stopped, until the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorMessage.collectLatest {
                it?.let {
                    MessageHelper.showSnackbarInView(requireActivity(), it, getBinding().coordinatorLayout)
                }
            }
        }

        /** Customize header background with Sport Theme colors */
        getBinding().headerCard.background = createGradientBackground()
        // Shown only while the stored flag is still set, auto cash out is enabled and there is a
        // positive full cash out amount.
        getBinding().footerCard.isVisible = viewModel.sharedPrefs.autoCashOutOnboarding && Config.partnerSettings.systemSettings?.isAutoCashoutEnabled == true && fullCashoutAmount > 0
        getBinding().closeIcon.setOnClickListener { onOnboardingDismissed(it) }
    }

    /**
     * Badge on the auto cash out tab, shown while an auto cash out rule exists.
     */
    var autoCashoutBadge: BadgeDrawable? = null
        private set

    /**
     * Closes the dialog after an auto cash out action.
     */
    private fun dismissAutoCashout() {
        dismissSheet()
    }

    /**
     * Nothing to do when the auto cash out action is ignored.
     */
    private fun ignoreAction() {
    }

    /**
     * Closes the dialog after a partial cash out action.
     */
    private fun dismissPartialCashout() {
        dismissSheet()
    }

    /**
     * Nothing to do when the partial cash out action is ignored.
     */
    private fun ignorePartialAction() {
    }

    /**
     * Success and failure use different codes and messages; the title is the same in both.
     */
    private fun showAutoCashoutCreated(success: Boolean) {
        val errorInfo = ErrorInfo.newBuilder()
            .withKey(TranslationsPrefService.sportTranslations.titleJalvedor)
            .setCode(if (success) {
                4
            } else {
                7
            })
            .withMessage(
                if (success)
                    TranslationsPrefService.sportTranslations.autocashoutRuleCreateSuccess
                else
                    TranslationsPrefService.sportTranslations.autocashoutError
            )
            .build()

        MessageHelper.showSnackbarInView(requireActivity(), errorInfo, getBinding().coordinatorLayout)
    }

    private fun showAutoCashoutRemoved(success: Boolean) {
        val errorInfo = ErrorInfo.newBuilder()
            .withKey(TranslationsPrefService.sportTranslations.titleJalvedor)
            .setCode(if (success) {
                4
            } else {
                7
            })
            .withMessage(
                if (success)
                    TranslationsPrefService.sportTranslations.autocashoutRuleRemoveSuccess
                else
                    TranslationsPrefService.sportTranslations.autocashoutError
            )
            .build()
        MessageHelper.showSnackbarInView(requireActivity(), errorInfo, getBinding().coordinatorLayout)
    }

    private fun buildTabs(): List<Fragment> {

        val isAutoCashOut     = Config.partnerSettings.systemSettings?.isAutoCashoutEnabled
        val activeAutoCashOut = (isAutoCashOut == true) && fullCashoutAmount > 0.0
        val showAutoCashOut   = activeAutoCashOut || hasActiveRule

        // At least one page is always added. Example: auto cash out enabled, fullCashoutAmount 0.0
        // and no rule gives only the partial page; amount 50.0 with partial unavailable gives only
        // the auto page; both give partial at 0 and auto at 1.
        if (isPartialCashOutAvailable || !showAutoCashOut) {
            tabItems.add(CashOutFragment.create24(
                onDismiss = { dismissPartialCashout() },
                onConfirm = { ignorePartialAction() }
            ))
        }

        if (showAutoCashOut) {
            tabItems.add(AutoCashOutFragment.newInstance(
                onShow = { dismissAutoCashout() },
                onHide = { ignoreAction() },
                onRuleState = {
                    showAutoCashoutCreated(it)
                },
                onRuleEnabled = {
                    showAutoCashoutRemoved(it)
                }
            ))
        }

        // This is the same list as tabItems, so tabItems and tabPages always hold the same pages;
        // the lazy delegate keeps buildTabs from adding twice.
        return tabItems
    }

    private fun getBinding(): CashoutDialogBinding {
        // Valid only between onCreateView and onDestroy; outside that it throws.
        return binding!!
    }

    /**
     * Setups the TabLayout with TabLayoutMediator.
     * Prevents unnecessary tab display if only one tab is present.
     * Adds UI component dynamic styling hence colors mapping in view level.
     */
    private fun setupTabs() {

        if (tabItems.size > 1) {

            getBinding().let { binding ->

                if (tabPages.size == 1) {
                    binding.tabLayout.isVisible = false
                    return
                }

                /** Limit tab labels to a single line and add ellipsize */
                binding.tabLayout.post {
                    // Posted so it runs after the mediator below has created the tab views. It
                    // expects the tab strip as the first child and each tab as a ViewGroup.
                    val tabLayout = binding.tabLayout
                    val tabStrip = tabLayout.getChildAt(0) as ViewGroup

                    for (i in 0 until tabStrip.childCount) {
                        val tabView = tabStrip.getChildAt(i) as ViewGroup

                        for (j in 0 until tabView.childCount) {
                            val child = tabView.getChildAt(j)
                            if (child is TextView) {
                                child.maxLines = 1
                                child.ellipsize = TextUtils.TruncateAt.END
                            }
                        }
                    }
                }

                binding.tabLayout.setSelectedTabIndicator(
                    ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.background_with_radius
                    )
                )

                binding.tabLayout.setSelectedTabIndicatorColor(
                    ThemeWrapper.sportColors.accentColor
                )

                binding.tabLayout.setTabTextColors(
                        ThemeWrapper.sportColors.textShade,
                        ThemeWrapper.sportColors.textColor
                )

                // Only reached with two pages, so positions 0 and 1 match the partial-then-auto
                // order from buildTabs.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    when (position) {
                        0 -> tab.setText(
                            TranslationsPrefService.sportTranslations
                                .cashoutBtn
                        )
                        1 -> tab.setText(
                            TranslationsPrefService.sportTranslations
                                .autocashoutOnboardingTitle
                        )
                    }
                }.attach()
            }
        } else {
            // With a single page the tab card is hidden and the one page is shown alone.
            getBinding().tabLayout.isVisible = false
        }

        /** Sets up the badge of the auto cash out tab */
        updateBadge()
    }

    /**
     * Initializes a ViewPager2 with a FragmentListPagerAdapter.
     */
    private fun setupViewPager() {

        getBinding().let { binding ->
            val viewPager = binding.viewPager
            // Swiping is disabled, so pages change only through the tabs or code.
            viewPager.isUserInputEnabled = false

            viewPager.adapter = FragmentListPagerAdapter(
                this,
                tabPages
            )
        }
    }

    /**
     * Takes the badge of the auto cash out tab and applies the theme color and offset to it.
     */
    private fun updateBadge() {

        // With one page the badge goes on tab 0, whichever page that is.
        val tabAutoCashOutIndex = if (tabPages.size <= 1) 0 else 1

        autoCashoutBadge = getBinding().tabLayout.getTabAt(tabAutoCashOutIndex)?.getOrCreateBadge()
        autoCashoutBadge?.apply {
            backgroundColor = ThemeWrapper.sportColors.accentColor
            verticalOffset = -10
        }
    }

    /**
     * Dismisses the bottom sheet.
     */
    fun dismissSheet() {
        dismiss()
    }

    /**
     * Dismiss if requested.
     */
    private fun dismissDialog(isDismiss: Boolean) {
        if (isDismiss) {
            dismiss()
        }
    }

    /**
     * Hides the auto cash out onboarding and stores that it was dismissed.
     */
    private fun onOnboardingDismissed(view: View) {
        // Persisted so the onboarding stays hidden the next time the sheet opens.
        viewModel.sharedPrefs.autoCashOutOnboarding = false
        getBinding().footerCard.isVisible = false
    }

    /**
     * Helper method to create the background for the header
     */
    private fun createGradientBackground() : GradientDrawable {
        val theme = ThemeWrapper.sportColors
        val commonColor = theme.mainBorder

        // Both stops use the same color at 40 percent alpha, so the header is a flat tint with 8dp
        // rounded corners.
        return GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                commonColor.withAlphaPercent(40),
                commonColor.withAlphaPercent(40)
            )
        ).also {
            it.cornerRadius = 8f.dpToPx()
        }
    }

    /**
     * Shows or hides the progress overlay on the root view.
     */
    fun showProgress(state: Boolean) {

        // Returns silently before the view exists or after it is gone.
        val context: Context = context ?: return
        val view = view ?: return

        // A progress view is created even when hiding, then dropped, so each show after a hide
        // builds a new one.
        if (progressView == null) {
            progressView = ProgressView(context, view.rootView as ViewGroup)
        }

        if (!state) {
            progressView?.hide()
            // Cleared so the next show attaches a fresh overlay to the current root view.
            progressView = null
            return
        }

        progressView?.show()
    }

    /**
     * Unbinds dialog configurations and releases memory when the fragment instance is destroyed.
     */
    override fun onDestroy() {
        // The binding is released before the listener runs, so getBinding must not be used from
        // here on.
        binding?.unbind()
        binding = null
        onDismissListener?.let { onDismiss ->
            val auto = viewModel.cashOutDetail.value?.autoCashoutAmount.doubleOrZero()
            val result = auto > 0
            onDismiss(result)
        }
        super.onDestroy()
    }

    /**
     * Expands the sheet to the full height.
     */
    override fun onStart() {
        super.onStart()
        // Nothing is resized when the dialog is not a BottomSheetDialog or the sheet view is not
        // found.
        val dialog = dialog as? BottomSheetDialog ?: return
        val bottomSheet: View? = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // MATCH_PARENT height makes the expanded sheet fill the screen instead of wrapping its
            // content.
            sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheet.requestLayout()
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
