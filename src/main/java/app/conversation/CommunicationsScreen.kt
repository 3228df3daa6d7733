package app.conversation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import auth.header.Header

/**
 * The messages host, written from its caller. For now it shows only the header: InboxScreen needs
 * a messages view model that exists nowhere yet. onClick takes the route that a message opens.
 */
@Composable
fun communicationsScreen(onClick: (String) -> Unit, onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize()) {
        Header(onBack = onBack)
    }
}
