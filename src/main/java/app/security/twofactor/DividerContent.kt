package app.security.twofactor

import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promo.AppColors
import x1.a

object DividerContent {
    @Composable
    fun drawDivider() {
        // The divider's dimension comes from the shared AppColors.dividerSize, not a local value.
        a(
            modifier = Modifier.i(AppColors.dividerSize),
        )
    }
}
