/*
 * Adds column and row spacers that take a weighted share of free space; two default spacers split
 * leftover space equally.
 */
package spacer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ColumnScope.ColumnSpacer(
    modifier: Modifier = Modifier,
    weight: Float = 1f,
) {
    Spacer(
        modifier = modifier.weight(weight)
    )
}

@Composable
fun RowScope.RowSpacer(
    modifier: Modifier = Modifier,
    weight: Float = 1f,
) {
    Spacer(
        modifier = modifier.weight(weight)
    )
}
