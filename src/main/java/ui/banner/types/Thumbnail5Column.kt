/*
 * Stacks every item vertically in a full-width column with screen-edge padding and 8 dp gaps. Each
 * item is framed by standardItemFrame with a 16 dp rounded shape, the HORIZONTAL frame type and
 * the caller's content. The first item is taller than the others, and nothing here limits how many
 * items are shown.
 */
package ui.banner.types

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.screenHorizontalPadding
import language.LanguageCode

@Composable
@NonRestartableComposable
fun Thumbnail5Column(
    data: List<*>,
    content: @Composable (Any?) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = screenHorizontalPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Height depends on position: index 0 gets 186 dp and every later item gets 110 dp. Five
        // items therefore take 186 + 4 × 110 = 626 dp, plus four 8 dp gaps, for 658 dp in total.
        data.forEachIndexed { index, item ->
            val height = if (index == 0) 186.dp else 110.dp
            standardItemFrame(
                item = item,
                modifier = Modifier.height(height).fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                frameType = LanguageCode.HORIZONTAL,
                builder = content,
            )
        }
    }
}
