package jackpot

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The place of one jackpot or winner row while it loads; modifier draws the loading look. */
@Composable
fun JackpotItemLoading(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        Modifier
            .padding(vertical = 4.dp)
            .fillMaxWidth()
            .height(64.dp)
            .then(modifier),
    ) {
        content()
    }
}
