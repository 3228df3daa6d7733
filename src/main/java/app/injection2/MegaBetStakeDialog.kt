package app.injection2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.MegaBetBottomSheetBinding
import com.selvetia.app.application.megabet.MegaBetViewModel
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import app.common.CurrencySymbols
import app.util4.formatFlooredWithUnit
import app.util4.fillPlaceholders

/**
 * MegaBetStakeDialog displays the odds, the stake and the potential winnings
 * of a mega bet.
 *
 * Features:
 * - Displays potential winnings based on odds and stake
 * - Shows betting limit range
 * - Handles confirm/cancel actions
 */
class MegaBetStakeDialog : HiltBaseFragment<MegaBetBottomSheetBinding>() {

    companion object {
        /**
         * Creates a new instance of MegaBetStakeDialog with the specified parameters.
         *
         * @param odd Current odds for the mega bet
         * @param stake Current stake amount
         * @param onProceedMegaBet Callback to execute when user confirms the stake
         * @return Configured MegaBetStakeDialog instance
         */
        fun newInstance(
            odd: Double,
            stake: Double,
            onProceedMegaBet: MegaBetStakeDialog.() -> Unit
        ): MegaBetStakeDialog {
            // The callback is kept only as a field on this instance, while odd and stake go into
            // arguments, which the fragment framework saves and restores.
            return MegaBetStakeDialog()
                .apply {
                    this.onProceed = onProceedMegaBet
                    arguments = Bundle().apply {
                        // These keys must match the ones read back in onViewCreated.
                        putDouble("odd", odd)
                        putDouble("stake", stake)
                    }
                }
        }
    }

    // ViewModel for handling the Mega Bet logic
    private val viewModel by viewModels<MegaBetViewModel>()

    // Callback to execute when the user confirms the stake
    private var onProceed: (MegaBetStakeDialog.() -> Unit)? = null

    /**
     * Handles stake confirmation when the user clicks the proceed button.
     *
     * @param v The clicked view
     */
    private fun onConfirmClick(v: android.view.View) {
        // The receiver is this dialog, so the callback can dismiss it or read its state. If no
        // callback was set, confirming does nothing.
        this.onProceed?.invoke(this)
    }

    /**
     * Handles cancellation when the user clicks the cancel button.
     *
     * @param v The clicked view
     */
    private fun onCancelClick(v: android.view.View) {
        dismiss()
    }

    /**
     * Inflates the dialog layout and initializes the binding.
     *
     * @param inflater LayoutInflater to inflate the layout
     * @param container The parent view that this fragment's UI should be attached to
     * @param savedInstanceState Bundle containing previously saved activity state
     * @return The root view of the inflated layout
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        return MegaBetBottomSheetBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    /**
     * Sets up the UI components after the view has been created.
     * Initializes the potential winning calculation and betting limits display.
     *
     * @param view The View returned by onCreateView()
     * @param savedInstanceState Bundle containing the fragment's previous state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get odds and stake from arguments
        val odd = arguments?.getDouble("odd") ?: 0.0
        // A missing key also yields 0.0, so the winnings shown below are then zero. Example: odd
        // 2.5 and stake 10 give 25 before flooring.
        val stake = arguments?.getDouble("stake") ?: 0.0

        // If binding is null, no listener or text is set up at all.
        binding?.apply {
            // Setup button listeners and display values
            cancelButton.setOnClickListener { v -> onConfirmClick(v) }

            // Display formatted odds value
            thirdValue.text = BalanceFormatter.formatBalance(odd)

            // Display formatted stake value with currency
            thirdLabel.text = stake.formatFlooredWithUnit(
                CurrencySymbols.currencyCodeFor(viewModel.userSharedObservable.value?.currencyShortName)
            )

            // Calculate and display potential winnings (odds * stake) with currency
            footerText.text = (odd * stake).formatFlooredWithUnit(
                CurrencySymbols.currencyCodeFor(viewModel.userSharedObservable.value?.currencyShortName)
            )

            // Setup dialog button listeners
            confirmButton.setOnClickListener { v -> onCancelClick(v) }

            // Handle betting limits display
            if (BuildConfigApp.isProjectX) {
                subtitleView.visibility = View.GONE
                // Because apply is inline, this return leaves onViewCreated, so the limits lookup
                // below never runs for this project.
                return
            }
            val unlimitBettingRule = Config.unlimitBettingRule
            // Without a rule, the visibility of the range line is not changed here.
            if (unlimitBettingRule != null) {
                val minSum = unlimitBettingRule.minSum.formatFlooredWithUnit(
                    CurrencySymbols.currencyCodeFor(viewModel.userSharedObservable.value?.currencyShortName)
                )
                val maxSum = unlimitBettingRule.maxSum.formatFlooredWithUnit(
                    CurrencySymbols.currencyCodeFor(viewModel.userSharedObservable.value?.currencyShortName)
                )
                // minSum fills the first placeholder and maxSum the second, so the argument order
                // must follow the translated template.
                subtitleView.text = TranslationsPrefService.sportTranslations.megabetBottomRange
                    .fillPlaceholders(minSum, maxSum)
                subtitleView.visibility = View.VISIBLE
            }
        }
    }
}
