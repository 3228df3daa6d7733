package countdown2

import androidx.compose.ui.platform.ComposeView
import app.navigation2.HomeTab
import app.promo.AppTheme
import pelvetec.pelveTec

internal object CountdownInitializer {
    @JvmStatic
    fun init(composeView: ComposeView, countDownScreenType: HomeTab, enabled: Boolean, onClick: (HomeTab) -> Unit) {
        // Replaces any earlier content of the view. The pager is wrapped in AppTheme so it draws
        // with the app theme.
        composeView.setContent {
            AppTheme {
                pelveTec(countDownScreenType, enabled = enabled, onClick = onClick)
            }
        }
    }
}
