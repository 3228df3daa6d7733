/*
 * Shows the deposit screen inside a bottom sheet with a drag handle. It is opened through the
 * companion's show, which stores an optional amount and a dismiss callback on a new instance
 * before handing it to a fragment transaction. Both the sheet's own dismiss and the screen's back
 * action call dismiss.
 */
package app.deposit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.selvetia.casino.feature.payment.deposit.DepositScreen
import app.termsandconditions.BaseSheetDialogFragment
import bottomsheet.BottomSheet
import dimensions.ScreenDimensions

class DepositBottomSheet : BaseSheetDialogFragment() {

    var onDismiss: () -> Unit = {}
    var amount: Double? = null

    @Composable
    override fun ComposeFragmentView() {
        BottomSheet(
            modifier = Modifier,
            showDragHandle = true,
            onDismiss = { dismiss() }
        ) {
            // Height is 70 percent of ScreenDimensions.screenHeight() in dp, so a value of 800
            // gives 560 dp; a null amount is passed on as 0.0.
            DepositScreen(
                modifier = Modifier
                    .height((ScreenDimensions.screenHeight() * 0.7f).dp)
                    .fillMaxWidth(),
                depositAmount = amount ?: 0.0,
                onBackClick = { dismiss() }
            )
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            amount: Double? = null,
            onDismiss: () -> Unit = {},
        ) {
            DepositBottomSheet()
                .apply {
                    this.onDismiss = onDismiss
                    this.amount = amount
                }.let {
                    // The transaction passed in already shows this instance, and the tag is the
                    // fully qualified class name.
                    it.show(
                        fragmentManager.beginTransaction()
                            .show(
                                it
                            ), DepositBottomSheet::class.java.name
                    )
                }
        }
    }
}
