package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The profile's balance rows. */
object BalanceDimens {
    fun balanceRowHeight(): Dp = 40.dp
}
