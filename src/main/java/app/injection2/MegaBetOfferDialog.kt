package app.injection2

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.databinding.MegaBetCounterOfferDialogBinding
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.selvetia.websocket.megabet.MegaBetMainResponseData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.util4.formatFlooredWithDecimals
import app.util4.orZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * MegaBetOfferDialog displays a dialog for mega bet offers.
 * Allows users to accept or decline the offer within a time limit.
 */
class MegaBetOfferDialog : HiltSupportFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, which the framework calls in that order.
     */
    private var binding: MegaBetCounterOfferDialogBinding? = null
    /**
     * Assigned after construction rather than passed through arguments, so a recreated dialog has
     * null here and the guard in onViewCreated skips all setup.
     */
    var megaBetData: MegaBetMainResponseData? = null
    private var currency: String? = null

    @Inject
    lateinit var jalveDorManagerNew: JalveDorManager2

    companion object {

        /**
         * Creates and shows a MegaBetOfferDialog
         * @param fragmentManager The fragment manager
         * @param currency The currency used for formatting amounts
         * @param megaBetItem The mega bet data to display
         */
        fun show(
            fragmentManager: FragmentManager,
            currency: String?,
            megaBetItem: MegaBetMainResponseData
        ) {
            val dialogFragment = MegaBetOfferDialog().apply {
                this.currency = currency
                megaBetData = megaBetItem
            }
            // The tag lets the fragment manager find this dialog by name.
            dialogFragment.show(fragmentManager, "CustomDialogFragment")
        }
    }

    /**
     * Called when the fragment is first created.
     * Makes the dialog non-cancelable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Make the dialog non-cancelable (cannot dismiss by touching outside or back button)
        isCancelable = false
    }

    /**
     * Inflates the dialog layout and creates the root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the dialog layout using data binding
        binding = MegaBetCounterOfferDialogBinding.inflate(inflater, container, false)

        // Build a Material Design dialog around the layout
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.RoundedDialogTheme)
        builder.setView(binding?.root).create()

        return binding?.root
    }

    /**
     * Makes the dialog full width with wrapped height and a transparent background
     */
    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. The transparent background
        // lets the layout's own rounded shape show.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Called immediately after the view is created.
     * Sets up data display and initiates the countdown timer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only proceed if binding and data are available
        val binding = this.binding
        val megaBetItem = this.megaBetData

        // For the potential win, a null totalFactor counts as 0, and a null offerAmount falls back
        // to amount. Example: totalFactor 1.8 and offerAmount 50 give 90 before flooring.
        if (binding != null && megaBetItem != null) {

            // Display formatted odds value
            binding.sixthText.text = megaBetItem.totalFactor?.let { BalanceFormatter.formatBalance(it) }

            // Display initial offer amount with currency formatting
            // Uses Config class to get currency rounding settings
            binding.fifthText.text = megaBetItem.offerAmount?.toDouble()?.formatFlooredWithDecimals(
                currency,
                decimals = Config.currencyRounding
            )

            // Display and apply strikethrough to the original stake amount
            binding.seventhText.paintFlags =
                binding.seventhText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The original stake is struck through so it reads as replaced by the offer amount
            // above it.
            binding.seventhText.text = megaBetItem.amount?.toDouble()?.formatFlooredWithDecimals(
                currency,
                decimals = Config.currencyRounding
            )

            // Display calculated multiplication result with currency formatting
            // Multiplies odds value by offer amount to get potential win
            binding.eighthText.text = (megaBetItem.totalFactor.orZero() * (megaBetItem.offerAmount?.toDouble()
                ?: megaBetItem.amount.orZero())).formatFlooredWithDecimals(
                currency,
                decimals = Config.currencyRounding
            )

            // Setup button click listeners
            // "ACCEPT" button
            binding.confirmButton.setOnClickListener {
                // A null orderNumber skips the manager call but still closes the dialog. Since
                // isCancelable is false, these buttons and the timer are the only ways out.
                megaBetItem.orderNumber?.toLong()?.let {
                    jalveDorManagerNew.megaBetManager.removeOrder(it)
                }
                dismiss()
            }

            // "DECLINE" button
            binding.cancelButton.setOnClickListener {
                megaBetItem.orderNumber?.toLong()?.let {
                    jalveDorManagerNew.megaBetManager.updateOrder(it)
                }
                dismiss()
            }

            // Initiate the countdown timer using coroutines
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // Get the total time left in seconds from the response
                megaBetItem.timeToLeave.let {
                    // Start a countdown from the total time to 0
                    for (elapsedTime in 0..it) {
                        // For timeToLeave 5, remainingTime runs 5, 4, 3, 2, 1, 0. If timeToLeave
                        // is 0, the only pass is the expiry branch, and a negative value gives an
                        // empty range, so nothing happens.
                        val remainingTime = it - elapsedTime

                        if (remainingTime > 0) {
                            // Example: 125 seconds show as "02:05". The minutes part is not
                            // capped, so 6000 seconds show as "100:00".
                            binding.confirmButton.text =
                                "${TranslationsPrefService.sportTranslations.megabetAcceptButton} ${
                                    String.format(
                                        Locale.getDefault(),
                                        "%02d:%02d",
                                        remainingTime / 60,
                                        remainingTime % 60
                                    )
                                }"
                        } else {
                            // When countdown reaches 0, notify the mega bet manager that the offer expired
                            jalveDorManagerNew.megaBetManager.updateCurrentOrder()
                            // This is the last loop pass. dismiss destroys the view, which cancels
                            // this coroutine at its pending delay.
                            dismiss()
                        }

                        // Each second is counted by suspending the main thread coroutine, so the
                        // total time can run slightly over timeToLeave.
                        delay(1000)
                    }
                }
            }
        }
    }
}
