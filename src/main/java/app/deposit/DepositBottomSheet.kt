package app.deposit

import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.selvetia.casino.feature.payment.deposit.DepositScreen
import ko.ComposeBottomSheetBase
import bottomsheet.BottomSheet
import x1.a
import app.format.ScreenSize

class DepositBottomSheet : ComposeBottomSheetBase() {

    var onDismiss: () -> Unit = {}
    var amount: Double? = null

    @Composable
    override fun ComposeFragmentView() {
        BottomSheet(
            modifier = Modifier,
            forceShowWhiteStatusBar = true,
            isDraggable = true,
            shouldShowDragHandle = true,
            onClose = { dismiss() }
        ) {
            DepositScreen(
                modifier = Modifier
                    .i((ScreenSize.screenHeightDp * 0.7f).dp)
                    .a(),
                initialAmount = amount,
                shouldHideTitleIcon = true,
                isFullScreen = false,
                isBottomSheet = true,
                onClosePageClick = { dismiss() }
            )
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            amount: Double? = null,
            onDismiss: () -> Unit = {},
        ) {
            // The amount and onDismiss are plain properties, not arguments, so a recreated sheet
            // loses them. The amount then becomes null.
            DepositBottomSheet()
                .apply {
                    this.onDismiss = onDismiss
                    this.amount = amount
                }.let {
                    // The class's full name is the tag for this transaction.
                    it.show(
                        fragmentManager.beginTransaction()
                            .q(
                                it
                            ), DepositBottomSheet::class.java.name
                    )
                }
        }
    }
}
