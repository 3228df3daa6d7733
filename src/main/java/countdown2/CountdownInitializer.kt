/*
 * Fills a ComposeView with the PelveTec composable wrapped in AppTheme, passing the projection and
 * click callback through unchanged.
 */
package countdown2

import androidx.compose.ui.platform.ComposeView
import app.navigation2.HomeTab
import app.promo.AppTheme
import countdown.PelveTecItem
import pelvetec.PelveTec

internal object CountdownInitializer {
    @JvmStatic
    @JvmName("initialize")
    fun init(composeView: ComposeView, projection: HomeTab, isFromSportTabScreen: Boolean, onClick: (PelveTecItem) -> Unit) {
        composeView.setContent {
            AppTheme {
                // isFromSportTabScreen becomes PelveTec's isVisible flag.
                PelveTec(projection, isVisible = isFromSportTabScreen, onClick = onClick)
            }
        }
    }
}
