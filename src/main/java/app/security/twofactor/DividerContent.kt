package app.security.twofactor

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

object DividerContent {
    @Composable
    fun drawDivider() {
        // The divider keeps the library's default thickness.
        HorizontalDivider()
    }
}
