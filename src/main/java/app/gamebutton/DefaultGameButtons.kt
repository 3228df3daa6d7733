/*
 * Draws a row with an optional demo button next to a play button, and animates between them when
 * the enabled flag changes. Two animated floats serve as the buttons' row weights, so the same
 * values both resize the buttons and decide whether the demo button is composed. A remembered flag
 * is updated only when the demo animation finishes, which keeps the demo button on screen while it
 * shrinks away.
 */
package app.gamebutton

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.layout.DefaultSizes
import casino.ui.buttons.TertiaryButtonFilled
import dimens.Dimens
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons5.IconIds
import ui.button.FilledButton

class DefaultGameButtons : GameButtons {

    /**
     * Tertiary filled button labelled with the demo text from the general translations.
     */
    @Composable
    private fun demoButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        com.selvetia.data.prefs.TranslationsPrefService.general.let {
            TertiaryButtonFilled(
                text = it.demo,
                modifier = modifier,
                onClick = onClick
            )
        }
    }

    /**
     * Primary-coloured button with the play icon, labelled with the offers translations' play
     * text.
     */
    @Composable
    private fun playButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        FilledButton(
            text = com.selvetia.data.prefs.TranslationsPrefService.offers.playButton,
            modifier = modifier,
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            icon = painterResource(IconIds.ic_play_filled),
            onClick = onClick
        )
    }



    /**
     * Row height and the buttons' heights all come from DefaultSizes, so the buttons fill the row
     * vertically.
     */
    @Composable
    override fun render(
        modifier: Modifier,
        enabled: Boolean,
        showDeposit: Boolean,
        onDemoClick: () -> Unit,
        onDepositClick: () -> Unit,
        onPlayClick: () -> Unit
    ) {

        Row(
            modifier = modifier
                .padding(
                    horizontal = Dimens.outerHorizontalPadding(),
                    vertical = Dimens.outerVerticalPadding()
                )
                .fillMaxWidth()
                .padding(horizontal = Dimens.innerHorizontalPadding())
                .height(DefaultSizes.getDefaultSize().dp),
            horizontalArrangement = Arrangement.spacedBy(Dimens.buttonSpacing()),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Remembered without a key, so it holds the first value of enabled; later changes to
            // enabled reach it only through the demo animation's finishedListener.
            val enabledState = remember {
                mutableStateOf(enabled)
            }

            // Play weight is 1 when enabled and 0.5 when disabled; against the demo's 0.5, a
            // disabled row splits its width evenly.
            val playAlphaState =
                animateFloatAsState(
                    targetValue = if (enabled) 1f else 0.5f,
                    label = "play"
                )

            // The lower target is 0.001 rather than 0 because Modifier.weight requires a value
            // above zero. When enabled, play 1 against demo 0.001 leaves the demo button about
            // 0.1% of the width until it is removed.
            val demoAlphaState =
                animateFloatAsState(
                    targetValue = if (enabled) 0.001f else 0.5f,
                    label = "demo",
                    finishedListener = { value ->
                        enabledState.value = enabled
                    }
                )

            // When enabled turns on, enabledState stays false during the shrink, so the button
            // stays. The listener then sets it true and the value rests at 0.001, which is not
            // above 0.001, so the button goes. When enabled turns off, the value rises past 0.001
            // at once and the button returns before enabledState updates.
            val showDemo = remember {
                derivedStateOf {
                    // Show the demo button while the game is disabled or until its shrink animation has finished
                    enabledState.value.not() || (demoAlphaState.value > 0.001f)
                }
            }

            // The animated values are used as the buttons' row weights
            val defaultSize = DefaultSizes.getDefaultSize().dp

            // Mid-animation, a demo weight of 0.25 against a play weight of 0.75 gives the demo
            // button a quarter of the width left after spacing.
            if (showDemo.value) {
                demoButton(
                    modifier = Modifier
                        .heightIn(min = defaultSize)
                        .weight(demoAlphaState.value),
                    onClick = onDemoClick
                )
            }

            // The play button is always composed; only its share of the width changes.
            playButton(
                modifier = Modifier
                    .height(defaultSize)
                    .weight(playAlphaState.value),
                onClick = onPlayClick
            )
        }
    }
}
