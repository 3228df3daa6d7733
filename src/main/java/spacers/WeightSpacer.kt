package spacers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Takes the row's free width, pushing what follows to the end. */
@Composable
fun RowScope.WeightSpacer() {
    Spacer(Modifier.weight(1f))
}
