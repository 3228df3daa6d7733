/*
 * Holds the callbacks and shared states for a toolbar shown inside an animated visibility block.
 * showContent reads the current bonus and offset from the states it was built with and draws a
 * 56dp StaticToolBarLayoutContent, using the offset as its alpha. Its back action first resets the
 * height state to the default content height and then calls the supplied onBack.
 */
package bonus.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.bonus.BonusEntity

private class AnimatedDataContent(
    private val onAction1: (Int) -> Unit,
    private val onAction2: (Int) -> Unit,
    private val onAction3: (Int) -> Unit,
    private val onAction4: (Int) -> Unit,
    private val onBack: () -> Unit,
    private val entityState: MutableState<BonusEntity?>,
    private val offsetState: MutableFloatState,
    private val heightState: MutableState<Dp>,
) {
    @Composable
    fun AnimatedVisibilityScope.showContent() {
        val entity = getBonusEntityValue(entityState)
        val offset = getAnimatedOffsetValue(float = offsetState)
        // The back lambda is remembered with onBack as its key, so the toolbar gets the same
        // instance across recompositions until onBack changes.
        StaticToolBarLayoutContent(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            bonus = entity,
            alpha = offset,
            onAction1 = onAction1,
            onAction2 = onAction2,
            onAction3 = onAction3,
            onAction4 = onAction4,
            onBack = remember(onBack) { { hideAndInvoke(action = onBack, heightState = heightState) } },
        )
    }

    /**
     * The height is reset before the action runs, so anything the action triggers already sees the
     * default height.
     */
    private fun hideAndInvoke(action: () -> Unit, heightState: MutableState<Dp>) {
        updateSizeState(state = heightState, defaultSize = defaultContentHeight())
        action.invoke()
    }
}
