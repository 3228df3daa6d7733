/*
 * Holds four composable lambdas as shared singletons, so callers reuse one instance instead of
 * creating a new lambda on each composition; each has a fixed key and tracked set to false.
 */
package app.ui.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.ui.card.CardColor
import androidx.compose.foundation.layout.BoxScope
import ui.dividers.AppDivider

internal object TabGroupsComposableSingletons {
    /**
     * Receives a BoxScope and a Modifier, ignores both and emits nothing.
     */
    val tabGroupLambda1: ComposableLambda = composableLambdaInstance(
        key = -928459180,
        tracked = false,
        block = @Composable { _: BoxScope, _: Modifier ->
        }
    )

    /**
     * Takes no parameters and emits nothing.
     */
    val tabGroupLambda2: ComposableLambda = composableLambdaInstance(
        key = 633006114,
        tracked = false,
        block = @Composable {
        }
    )
    /**
     * Emits one AppDivider in the card divider color; tabGroupLambda4 has the same body under a
     * different key.
     */
    val tabGroupLambda3: ComposableLambda = composableLambdaInstance(
        key = 470824751,
        tracked = false,
        block = @Composable {
            AppDivider(
                color = CardColor.dividerColor(),
            )
        }
    )

    val tabGroupLambda4: ComposableLambda = composableLambdaInstance(
        key = 1596841459,
        tracked = false,
        block = @Composable {
            AppDivider(
                color = CardColor.dividerColor(),
            )
        }
    )
}
