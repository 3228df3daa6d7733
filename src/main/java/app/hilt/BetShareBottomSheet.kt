/*
 * Shows a bottom sheet that is handed a bet's share data through show and fills its layout from
 * that data. The share icon and the primary button both open the system chooser with a plain-text
 * summary. The data exists only in a field set before show and is not stored in arguments. A sheet
 * whose field is still null therefore dismisses itself once its view is created.
 */
package app.hilt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.BottomSheetShareBetBinding
import com.selvetia.melbetgh.R
import obnetro.JalveDorShareBetData

/**
 * Shows a placed bet's summary (code, date, odds, stake, possible win) and shares it as text
 * through the system share sheet.
 */
class BetShareBottomSheet : HiltBottomSheetFragment() {

    private var data: JalveDorShareBetData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_share_bet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no data there is nothing to show, so the sheet dismisses itself and skips the rest
        // of the setup.
        val bet = data ?: return dismiss()
        BottomSheetShareBetBinding.inflate(view).apply {
            titleText.text = bet.betTypeText
            // A missing order number or date shows as empty text rather than the word null.
            codeText.text = bet.orderNumber?.toString().orEmpty()
            dateText.text = bet.betDate?.toString().orEmpty()
            oddsText.text = bet.totalOdd
            stakeText.text = bet.betAmount.toString()
            totalText.text = bet.possibleWin
            closeIcon.setOnClickListener { dismiss() }
            shareIcon.setOnClickListener { share(bet) }
            primaryButton.setOnClickListener { share(bet) }
        }
    }

    private fun share(bet: JalveDorShareBetData) {
        // Null fields are dropped, and the rest are joined one per line in this order: bet type,
        // order number, total odds, possible win. The date and stake are not included. For
        // example, with no order number the text has three lines.
        val text = listOfNotNull(bet.betTypeText, bet.orderNumber?.toString(), bet.totalOdd, bet.possibleWin)
            .joinToString("\n")
        // Passing a null title lets the system chooser use its own default title.
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text),
                null
            )
        )
    }

    companion object {
        fun show(fragmentManager: FragmentManager, data: JalveDorShareBetData) {
            // The data is set on the new instance before show, so it is in place when
            // onViewCreated runs. The class's simple name serves as the fragment tag.
            BetShareBottomSheet().apply { this.data = data }
                .show(fragmentManager, BetShareBottomSheet::class.java.simpleName)
        }
    }
}
