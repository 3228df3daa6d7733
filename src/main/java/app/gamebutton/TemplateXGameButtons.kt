/*
 * Draws a row holding at most one of a deposit or demo button, next to an always-present play
 * button. The enabled and showDeposit flags are reduced to three animated floats that act as row
 * weights. Whether a side button is composed depends only on its current animated weight being
 * above the 0.001 floor. While a side button shrinks it stays visible, and it disappears once its
 * animation settles.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.layout.DefaultSizes
import dimens.Dimens
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons5.IconIds
import ui.button.FilledButton

class TemplateXGameButtons : GameButtons {

    /**
     * Filled button with the primary colours inverted, labelled with the general demo text.
     */
    @Composable
    private fun demoButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        com.selvetia.data.prefs.TranslationsPrefService.general.let {
            FilledButton(
                text = it.demo,
                modifier = modifier,
                containerColor = MaterialTheme.colorScheme.onPrimary,
                contentColor = MaterialTheme.colorScheme.primary,
                onClick = onClick
            )
        }
    }

    /**
     * Secondary-coloured filled button with an outline border, labelled with the general deposit
     * text.
     */
    @Composable
    private fun depositButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        com.selvetia.data.prefs.TranslationsPrefService.general.let {
            FilledButton(
                text = it.deposit,
                modifier = modifier,
                containerColor = MaterialTheme.colorScheme.secondary,
                contentColor = MaterialTheme.colorScheme.onSecondary,
                borderColor = MaterialTheme.colorScheme.outline,
                onClick = onClick
            )
        }
    }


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
     * No finishedListener is used; every visibility decision below is read from the animated
     * values on each recomposition.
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
        // True only when the game is not enabled and no deposit is requested; a deposit request
        // overrides the disabled state whatever enabled is.
        val disabled = enabled.not().and(showDeposit.not())

        // Play drops to 0.5 whenever a side button is due, so that the two share the width evenly;
        // otherwise it takes weight 1.
        val playAlphaState = animateFloatAsState(
            targetValue = if (disabled or showDeposit) 0.5f else 1f,
            label = "play"
        )

        // The 0.001 floor keeps Modifier.weight above zero and doubles as the "hidden" marker
        // tested below.
        val demoAlphaState =
            animateFloatAsState(targetValue = if (disabled) 0.5f else 0.001f, label = "demo")

        val depositAlphaState =
            animateFloatAsState(targetValue = if (showDeposit) 0.5f else 0.001f, label = "deposit")


        // A shrinking demo button stays while its weight is still above 0.001, and goes once it
        // rests at exactly 0.001.
        val showDemo = demoAlphaState.value > 0.001f

        // From here on, showDeposit means this animated visibility and shadows the parameter of
        // the same name.
        val showDeposit = depositAlphaState.value > 0.001f


        // The animated values are used as the buttons' row weights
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

            // Deposit takes precedence when both are above the floor. Switching from demo to
            // deposit, the deposit weight leaves 0.001 at once, so the deposit button replaces the
            // demo one immediately, while the demo weight shrinks unseen.
            if (showDeposit) {
                depositButton(
                    modifier = Modifier
                        .heightIn(min = DefaultSizes.getDefaultSize().dp)
                        .weight(depositAlphaState.value),
                    onClick = onDepositClick
                )
            } else if (showDemo) {
                demoButton(
                    modifier = Modifier
                        .heightIn(min = DefaultSizes.getDefaultSize().dp)
                        .weight(demoAlphaState.value),
                    onClick = onDemoClick
                )
            }

            // The play button is always composed; its weight is 1 alone, or 0.5 beside a side
            // button at 0.5.
            playButton(
                modifier = Modifier
                    .height(DefaultSizes.getDefaultSize().dp)
                    .weight(playAlphaState.value),
                onClick = onPlayClick
            )
        }
    }
}
