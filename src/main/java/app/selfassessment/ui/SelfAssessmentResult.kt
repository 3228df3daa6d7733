/*
 * Shows the outcome of a self-assessment quiz, using state from SelfAssessmentViewModel and labels
 * read from TranslationsPrefService.forms. The screen reads the view model's uiState as Compose
 * state. It stacks, from top to bottom, the score line, the result text, a download row and a row
 * of action buttons. Tapping the download row calls back into the view model with the current
 * Context. The get-help and retake buttons only forward their clicks to the lambdas the caller
 * passes in, so navigation stays outside this composable.
 */
package app.selfassessment.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.authentication.base.BaseScreen
import casino.ui.buttons.TertiaryButtonFilled
import components.AppComponents
import app.promo.AppColors
import app.resources.DrawableResources
import resources.icons.IconDrawables
import com.selvetia.casino.feature.selfassessment.SelfAssessmentViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The caller owns navigation through the two lambdas. The view model supplies both the state and
 * the download action.
 */
@Composable
fun SelfAssessmentResultScreen(
    viewModel: SelfAssessmentViewModel,
    onGetHelpClick: () -> Unit,
    onRetakeQuizClick: () -> Unit,
) {
    // Shows the view model's initial state until the flow emits, so the result can be null on
    // early frames.
    val resultState by viewModel.uiState.collectAsState(viewModel.initialState)
    // Context is read here during composition because the clickable lambda below is not a
    // composable scope, and LocalContext.current cannot be read inside it.
    val context = LocalContext.current

    // The outer padding comes from BaseScreen's modifier. The inner Column fills that padded area
    // and scrolls vertically when the content is taller than the screen.
    BaseScreen(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppColors.screenPadding()),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                // The result stays null until the state holds one, so every read of it below is
                // null-safe.
                val resultEntity = resultState.result
                val score = TranslationsPrefService.forms.score
                val points = TranslationsPrefService.forms.points
                // The line is built from the translated labels around the score. For example, a
                // label of "Score", a score of 12 and a points label of "points" give "Score: 12
                // points".
                Text(
                    text = "$score: ${resultEntity?.score} $points",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(8.dp))
                // orEmpty() turns a missing result into an empty text rather than a null.
                Text(
                    text = resultEntity?.result.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Takes up the remaining vertical space of the column
                Spacer(modifier = Modifier.weight(1f))
                // Because the whole row is clickable, tapping either the icon or the label starts
                // the download with the context captured above.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.downloadResult(context) }, // Making the row clickable
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The contentDescription is null because the label text beside the icon
                    // already names the action.
                    Icon(
                        painter = IconDrawables.drawable(DrawableResources.ic_download),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = TranslationsPrefService.forms.downloadButton,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Each button is given weight(1f), so when both are shown they split the row into
                // equal shares.
                Row(
                    modifier = Modifier.wrapContentSize()
                ) {
                    // One build flag gates both the get-help button and its trailing spacer, so
                    // hiding the button leaves no stray 16dp gap before the retake button.
                    if (BuildConfigApp.showGetHelpInSelfAssessment) {
                        TertiaryButtonFilled(
                            TranslationsPrefService.forms.getHelpButton,
                            Modifier.weight(1f),
                            true,
                            onClick = onGetHelpClick
                        )
                        // Spacer
                        Spacer(modifier = Modifier.width(16.dp))
                    }

                    // Retake button
                    AppComponents.primaryButton.Content(
                        TranslationsPrefService.forms.selfAssessmentRetakeButton,
                        Modifier.weight(1f),
                        true,
                        null,
                        onRetakeQuizClick
                    )

                }
            }
        },
    )
}
