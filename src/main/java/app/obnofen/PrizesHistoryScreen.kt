package app.obnofen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import auth.header.Header

/**
 * The prizes history screen, written from its caller. For now it shows only the header: the list
 * (ZennoRioViewModel) is to be shown here once it compiles.
 */
@Composable
fun PrizesHistoryScreen(onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize()) {
        Header(onBack = onBack)
    }
}
