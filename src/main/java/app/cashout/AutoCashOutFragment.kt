/*
 * Fragment that edits an auto cash-out rule with a main seek bar and, when
 * Config.isAutoCashOutHasLowerRange is set, a secondary lower-range seek bar. It shares
 * CashOutViewModel with its parent fragment. When the view is created, it builds a flow from the
 * seek bars' validity and switch states that enables or disables the rule button. It then collects
 * the view model's flows while the view is at least STARTED. Incoming cash-out details redraw both
 * seek bars through updateSeekBars, which also sets isCreateMode. That mode decides whether the
 * rule button checks the cash-out status or sends the rule. Rule-update and cash-out results are
 * passed on to the callbacks set by newInstance.
 */
package app.cashout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.AutoCashOutBinding
import app.theme.ThemeWrapper
import app.util4.doubleOrZero
import com.selvetia.app.application.dravenor.cashout.CashOutViewModel
import com.selvetia.app.application.dravenor.cashout.datamodels.AddAutoCashOutData
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class AutoCashOutFragment
    : HiltBaseFragment<AutoCashOutBinding>() {
    // The view model is scoped to the parent fragment, so the parent and this fragment see the
    // same state; requireParentFragment throws if this fragment is not hosted as a child fragment.
    private val viewModel: CashOutViewModel by viewModels(ownerProducer = { requireParentFragment() })

    var onShowCallback: (() -> Unit)? = null
    var onHideCallback: (() -> Unit)? = null
    // Invoked with each non-null value of autoCashOutUpdated.
    var onRuleStateChanged: ((Boolean) -> Unit)? = null
    // Invoked with each non-null value of cashOutDone, after the amounts have been reset when the
    // value is true.
    var onRuleEnabledChanged: ((Boolean) -> Unit)? = null
    // Starts false, so until the first updateSeekBars call a rule-button click sends
    // addAutoCashOut.
    private var isCreateMode = false
    // Chosen once in onViewCreated, depending on whether the lower range is configured.
    private var enabledFlow: Flow<Boolean>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val inflated = AutoCashOutBinding.inflate(inflater, container, false)
        // Stored in the nullable binding so later callbacks reach the views through binding?,
        // which yields nothing once the view is gone.
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { b ->
            b.seekBar.initialize(viewModel.sharedPrefs.autoCashOutIncreaseState)
            b.executePendingBindings()
            applyButtonTint()

            // With a lower range, the button is enabled only when every switched-on bar is in
            // range.
            if (Config.isAutoCashOutHasLowerRange) {
                enabledFlow = buildStopLossEnabledFlow(
                    b.seekBar.validState,
                    b.seekBarSecondary.validState,
                    b.seekBar.switchState,
                    b.seekBarSecondary.switchState
                )

                viewLifecycleOwner.lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        b.seekBar.switchState.collectLatest { if (!it) b.seekBarSecondary.resetSwitch() }
                    }
                }

                b.seekBarSecondary.initialize(viewModel.sharedPrefs.autoCashOutDeCreaseState)
            } else {
                b.divider.isVisible = false
                b.seekBarSecondary.isVisible = false
                // With no lower range, the main switch state is forced on in preferences.
                viewModel.sharedPrefs.autoCashOutIncreaseState = true

                enabledFlow = buildMainEnabledFlow(b.seekBar.validState, b.seekBar.switchState)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Goes through binding? rather than b so a late emission after the view is
                    // destroyed touches nothing.
                    enabledFlow?.collectLatest { enabled -> binding?.cancelButton?.isEnabled = enabled }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Runs in both branches; without a lower range the secondary bar is hidden but
                    // its switch is still watched.
                    b.seekBarSecondary.switchState.collectLatest { if (!it) b.seekBar.resetSwitch() }
                }
            }

            b.cancelButton.setOnClickListener { onRuleButtonClick(b, it) }
            b.confirmButton.setOnClickListener { onEditClick(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cashOutDetail.collectLatest { data ->
                    if (data != null && data.orderNumber > 0) {
                        binding?.amountText?.text = viewModel.orderNumber.toString()
                        // A rule counts as existing if either amount is positive, e.g.
                        // autoCashoutAmount 0.0 and autoCashoutLowMaxAmount 5.0 gives true.
                        val hasExistingRules = data.autoCashoutAmount > 0 || data.autoCashoutLowMaxAmount > 0
                        updateSeekBars(
                            hasExistingRules,
                            data.autoCashoutAmount,
                            data.autoCashoutLowMaxAmount,
                            Config.isAutoCashOutHasLowerRange
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.autoCashOutUpdated.collectLatest { hasValue ->
                    if (hasValue != null) onRuleStateChanged?.invoke(hasValue)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cashOutDone.collectLatest { done ->
                    if (done != null) {
                        // Only a true result clears both seek bar amounts; false is still
                        // forwarded to the callback.
                        if (done) {
                            binding?.seekBar?.resetAmount()
                            binding?.seekBarSecondary?.resetAmount()
                        }
                        onRuleEnabledChanged?.invoke(done)
                    }
                }
            }
        }
    }

    private fun updateButtons(hasRule: Boolean) {
        binding?.let {
            // isCreateMode is the negation of the argument, and updateSeekBars passes !hasRule, so
            // an existing rule sets isCreateMode to true.
            isCreateMode = !hasRule

            if (hasRule) {
                it.cancelButton.text = TranslationsPrefService.sportTranslations.autocashoutCreateRuleBtn
            } else {
                it.cancelButton.text = TranslationsPrefService.sportTranslations.autocashoutRemoveRule
            }
        }
    }

    // Enabled only when the main seek bar is switched on and in range.
    private fun buildMainEnabledFlow(
        mainIsInRange: Flow<Boolean>,
        mainSwitchState: Flow<Boolean>
    ): Flow<Boolean> = combine(mainIsInRange, mainSwitchState) { mainInRange, mainSwitchOn ->
        if (!mainSwitchOn) false else mainInRange
    }.distinctUntilChanged()

    // Enabled when every switched-on seek bar is in range.
    private fun buildStopLossEnabledFlow(
        mainIsInRange: Flow<Boolean>,
        stopLossIsInRange: Flow<Boolean>,
        mainSwitchState: Flow<Boolean>,
        stopLossSwitchState: Flow<Boolean>
    ): Flow<Boolean> = combine(
        mainIsInRange,
        stopLossIsInRange,
        mainSwitchState,
        stopLossSwitchState
    ) { mainInRange, stopLossInRange, mainSwitchOn, stopLossSwitchOn ->
        (!mainSwitchOn || mainInRange) && (!stopLossSwitchOn || stopLossInRange)
    }.distinctUntilChanged()

    private fun withDisabledAlpha(color: Int): Int {
        // Scales the alpha to 38 percent and truncates, e.g. an opaque 255 becomes 96 (96.9
        // truncated); the RGB channels are kept.
        val a = (android.graphics.Color.alpha(color) * 0.38).toInt()
        return android.graphics.Color.argb(
            a,
            android.graphics.Color.red(color),
            android.graphics.Color.green(color),
            android.graphics.Color.blue(color)
        )
    }

    private fun applyButtonTint() {
        // ColorStateList uses the first state set that matches, so the enabled entry is listed
        // before the not-enabled one.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        val enabledColor = ThemeWrapper.sportColors.primary
        val disabledColor = withDisabledAlpha(ThemeWrapper.sportColors.primary)
        val colors = intArrayOf(enabledColor, disabledColor)

        val csl = android.content.res.ColorStateList(states, colors)
        binding?.cancelButton?.backgroundTintList = csl
    }

    private fun onRuleButtonClick(b: AutoCashOutBinding, view: View) {
        // In create mode the click only asks the view model to check the cash-out status;
        // otherwise the current seek bar values are submitted.
        if (isCreateMode) {
            viewModel.checkCashOutStatus()
        } else {
            // The switch states are saved so that initialize restores them the next time the view
            // is created.
            viewModel.sharedPrefs.apply {
                autoCashOutIncreaseState = b.seekBar.isSwitchChecked()
                autoCashOutDeCreaseState = b.seekBarSecondary.isSwitchChecked()
            }
            // A null main amount is sent as 0.0, while the secondary amount is passed as it is,
            // possibly null.
            viewModel.addAutoCashOut(AddAutoCashOutData(
                orderNumber = viewModel.orderNumber,
                winAmount = b.seekBar.amount ?: 0.0,
                lowerMaxAmount = b.seekBarSecondary.amount
            ))
        }
    }

    private fun onEditClick(view: View) {
        // Redraws the bars as editable from the stored detail, using autoCashoutLowMinAmount as
        // the main amount; nothing happens while the detail is null.
        viewModel.cashOutDetail.value?.let {
            updateSeekBars(
                hasRule = false,
                autoCashOutAmount = it.autoCashoutLowMinAmount,
                autoCashOutLowMaxAmount = it.autoCashoutLowMaxAmount,
                hasLowerRange =  Config.isAutoCashOutHasLowerRange
            )
        }
    }

    private fun onCancelClick(view: View) {
        viewModel.cashOutDetail.value?.let {
            updateSeekBars(
                hasRule = true,
                autoCashOutAmount = it.autoCashoutAmount,
                autoCashOutLowMaxAmount = it.autoCashoutLowMaxAmount,
                hasLowerRange =  Config.isAutoCashOutHasLowerRange
            )
        }
    }

    // The same amounts go to both bars; the first argument tells each bar whether it is the main
    // one (true) or the secondary one (false). When the detail is null, the range falls back to
    // 0.0 to 1.0.
    private fun updateSeekBars(
        hasRule: Boolean,
        autoCashOutAmount: Double,
        autoCashOutLowMaxAmount: Double,
        hasLowerRange: Boolean
    ) {
        binding?.let {
            updateButtons(!hasRule)
            binding?.confirmButton?.isVisible = !viewModel.isAutoCashOut
            // The confirm button is shown only when a rule exists and viewModel.isAutoCashOut is
            // false.
            if (viewModel.isAutoCashOut || !hasRule) it.confirmButton.isVisible = false else it.confirmButton.isVisible = true
            it.seekBar.updateUi(
                true,
                hasRule,
                autoCashOutAmount,
                autoCashOutLowMaxAmount,
                viewModel.currencyLabel,
                viewModel.cashOutDetail.value?.minAutoCashoutAmount ?: 0.0,
                viewModel.cashOutDetail.value?.maxAutoCashoutAmount ?: 1.0,
                disableEdit = viewModel.isAutoCashOut,
                autoCashOutHasLowerRange = hasLowerRange,
                possibleWinAmount = viewModel.cashOutDetail.value?.possibleWinAmount
            )
            it.seekBarSecondary.updateUi(
                false,
                hasRule,
                autoCashOutAmount,
                autoCashOutLowMaxAmount,
                viewModel.currencyLabel,
                viewModel.cashOutDetail.value?.minAutoCashoutAmount ?: 0.0,
                viewModel.cashOutDetail.value?.maxAutoCashoutAmount ?: 1.0,
                disableEdit = viewModel.isAutoCashOut,
                autoCashOutHasLowerRange = hasLowerRange,
                possibleWinAmount = viewModel.cashOutDetail.value?.possibleWinAmount
            )
        }
    }

    companion object {
        /**
         * The callbacks live only in fields, not in the fragment arguments, so an instance the
         * system recreates without this factory has all four callbacks null.
         */
        fun newInstance(
            onShow: () -> Unit,
            onHide: () -> Unit,
            onRuleState: (Boolean) -> Unit,
            onRuleEnabled: (Boolean) -> Unit
        ) = AutoCashOutFragment().apply {
            onShowCallback = onShow
            onHideCallback = onHide
            onRuleStateChanged = onRuleState
            onRuleEnabledChanged = onRuleEnabled
        }
    }
}
