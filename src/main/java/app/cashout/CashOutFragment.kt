/*
 * Shows a partial cash-out panel for one order. It reads cash-out details from a CashOutViewModel
 * shared with the parent fragment and feeds their min and full amounts into a seek control. Labels
 * and the action button update as the user moves the control. Three coroutines collect flows while
 * the view is at least STARTED: whether the seek value is valid, the chosen amount, and the
 * cash-out detail. A click saves the checkbox state to shared prefs and then asks the view model
 * to cash out.
 */
package app.cashout

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.fragment.BaseViewModelFragment
import app.databinding.PartialCashOutBinding
import app.theme.selectedColorStateList
import app.theme.ThemeWrapper
import app.util4.doubleOrZero
import app.util4.formatPositiveWithDecimals
import com.selvetia.app.application.dravenor.cashout.CashOutViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.absoluteValue

class CashOutFragment : BaseViewModelFragment<PartialCashOutBinding>() {

    /**
     * Assigned only by create24.
     */
    private var onDismiss: (() -> Unit)? = null
    private var onConfirm: (() -> Unit)? = null

    /**
     * Scoped to the parent fragment so this panel and its host share one view model;
     * requireParentFragment throws IllegalStateException if this fragment is not hosted as a child
     * fragment.
     */
    private val viewModel by viewModels<CashOutViewModel>(ownerProducer = { requireParentFragment() })

    companion object {
        private const val GONE = View.GONE

        fun create24(
            onDismiss: () -> Unit,
            onConfirm: () -> Unit
        ) = CashOutFragment().apply {
            this.onDismiss = onDismiss
            this.onConfirm = onConfirm
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned because onViewCreated and the click
        // handler read it through the nullable binding property.
        super.onCreateView(inflater, container, savedInstanceState)
        return PartialCashOutBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ui label lets the nested flow lambdas read this binding's seek control rather than
        // the fragment's.
        binding?.run ui@{
            autoCashOutSeek.initialize(true)
            executePendingBindings()
            applyButtonTint()

            titleText.text = String.format(
                Locale.getDefault(),
                "%s %s",
                TranslationsPrefService.sportTranslations.betID,
                ": "
            )

            this@CashOutFragment.binding?.titleText?.text = viewModel.orderNumber.toString()
            androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(
                hintText,
                ThemeWrapper.sportColors.whiteTone10.selectedColorStateList()
            )

            enableCheckBox.apply {
                // When the checkbox is hidden, onCashOutClick passes true for odds-change
                // agreement instead of reading it.
                visibility = if (!BuildConfigApp.isProjectX) View.VISIBLE else GONE
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest drops work for an older state when a new one arrives; an
                    // invalid state disables the button and blanks both amount labels.
                    autoCashOutSeek.validState.collectLatest { enabled ->
                        this@CashOutFragment.binding?.actionButton?.isEnabled = enabled

                        if (!enabled) {
                            minValueText.text = "-"
                            valueText.text = "-"
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    autoCashOutSeek.setAmount.collectLatest { setAmount ->
                        viewModel.cashOutDetail.value?.let {
                            // Labels change only for a valid state with a known detail. For
                            // example, setAmount 50 and coefficient 2.5 give a minimum of 20; with
                            // remainingOrderAmount 30 the value is 10, and with 15 the difference
                            // of -5 is shown as 0.
                            if ((this@ui.autoCashOutSeek.validState.value)) {
                                minValueText.text = "${
                                    ((setAmount.toDouble() / it.cashoutCoefficient).absoluteValue).formatPositiveWithDecimals(Config.currencyRounding)
                                } ${viewModel.currencyLabel}"

                                valueText.text = "${
                                    (if ((it.remainingOrderAmount - (setAmount.toDouble() / it.cashoutCoefficient)) < 0.0) 0.0 else
                                            (it.remainingOrderAmount - (setAmount.toDouble() / it.cashoutCoefficient))).formatPositiveWithDecimals(Config.currencyRounding)
                                } ${viewModel.currencyLabel}"
                            }
                        }

                        // The button text is updated even when the labels are skipped. The format
                        // puts no space between the amount and the currency label.
                        binding?.actionButton?.text = String.format(
                            Locale.getDefault(),
                            "%s %s%s",
                            TranslationsPrefService.sportTranslations.cashoutBtn,
                            (setAmount.toDouble()).formatPositiveWithDecimals(Config.currencyRounding),
                            viewModel.currencyLabel
                        )
                    }
                }
            }

            actionButton.setOnClickListener(::onCashOutClick)

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each new detail rechecks the hint, which appears only when partner settings
                    // enable auto cash-out and either auto cash-out amount is above zero.
                    viewModel.cashOutDetail.collectLatest { response ->
                        // show the hint only when auto cash out is enabled and an auto cash out amount is set
                        val showHint = Config.partnerSettings.systemSettings?.isAutoCashoutEnabled == true
                                && (response?.autoCashoutAmount.doubleOrZero() > 0
                                        || response?.autoCashoutLowMaxAmount.doubleOrZero() > 0)
                        this@CashOutFragment.binding?.hintText?.visibility = if (showHint) View.VISIBLE else GONE

                        // A null detail or an order number of zero or less leaves the seek control
                        // unchanged.
                        if ((response != null) && (response.orderNumber > 0)) {
                            updateSeekView()
                        }
                    }
                }
            }

            // Restores the saved agreement, and onCashOutClick writes it back on every click.
            enableCheckBox.isChecked = viewModel.sharedPrefs.partialCashOutAgreeOddChange
        }
    }

    private fun onCashOutClick(view: View) {
        // The choice is saved before cashOut is called, so it persists whatever the request does.
        viewModel.sharedPrefs.partialCashOutAgreeOddChange = binding?.enableCheckBox?.isChecked == true

        viewModel.cashOut(
            binding?.autoCashOutSeek?.amount.doubleOrZero(),
            if (BuildConfigApp.isProjectX) true else binding?.enableCheckBox?.isChecked == true
        )
    }

    private fun applyButtonTint() {
        // ColorStateList uses the first state set that matches. A negative attribute means the
        // state is absent, so the second row applies to disabled buttons.
        val colors = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        )

        val color = intArrayOf(
            ThemeWrapper.sportColors.placeBetButtonColor,
            disabledColor(ThemeWrapper.sportColors.placeBetButtonColor)
        )

        val colorStateList = ColorStateList(colors, color)
        binding?.actionButton?.backgroundTintList = colorStateList
        binding?.actionButton?.setTextColor(ThemeWrapper.sportColors.placeBetButtonTextColor)
    }

    private fun disabledColor(color: Int): Int {
        // Keeps 38% of the original alpha and truncates the result. For example, 255 becomes 96,
        // since 96.9 is cut down by toInt.
        val alpha = (Color.alpha(color) * 0.38).toInt()
        return Color.argb(
            alpha,   // alpha
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    private fun updateSeekView() {
        // Only the case where both amounts are zero is rejected. If just one of them is zero, the
        // control is still configured.
        if ((viewModel.minCashOutAmount == 0.0) && (viewModel.fullCashOutAmount == 0.0)) {
            // view base data is invalid.
            return
        }

        binding?.run {
            // The range runs from the minimum to the full cash-out amount, and editing is disabled
            // while the view model reports auto cash-out.
            autoCashOutSeek.updateUi(
                isMain = true,
                isPending = false,
                currency = viewModel.currencyLabel,
                autoCashoutMinValue = viewModel.minCashOutAmount,
                autoCashoutMaxValue = viewModel.fullCashOutAmount,
                isPartialCashOut = true,
                disableEdit = viewModel.isAutoCashOut,
                autoCashOutHasLowerRange = false,
                possibleWinAmount = viewModel.cashOutDetail.value?.possibleWinAmount
            )
        }
    }
}
