/*
 * Shows the details of a single complaint and lets the user open its attached document. The screen
 * gets a view model from Hilt's assisted factory for the given complaint id and collects its
 * uiState. It then draws translated labels next to the complaint's fields. Tapping the attachment
 * row sets a local isSheetOpen flag, which composes a bottom sheet that loads the document image
 * with the view model's access token. Dismissing the sheet clears the flag. The attachment row
 * uses splitAtFirstDot so the file extension stays visible while a long base name is cut short.
 */
package com.selvetia.casino.feature.complaints.complaintshistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.BaseCard
import com.selvetia.data.prefs.TranslationsPrefService
import app.format.formatIsoToPattern
import ui.components.image.ImageLoader
import resources.R
import app.authentication.base.BaseScreen
import bottomsheet.BottomSheet

/**
 * The default model comes from hiltViewModel with an assisted factory, so complaintId reaches the
 * view model through factory.create; a caller or preview can pass its own model instead.
 */
@Composable
fun ComplaintsHistoryItemDetailsScreen(
    complaintId: Int,
    model: ComplaintsHistoryDetailsViewModel =
        hiltViewModel<ComplaintsHistoryDetailsViewModel, ComplaintsHistoryDetailsViewModel.Factory> { factory ->
            factory.create(complaintId)
        },
) {
    // Until the flow emits, uiState is model.initialState. Every value below reads
    // uiState.complaint with a safe call, so while complaint is null each value text shows an
    // empty string rather than failing.
    val uiState by model.uiState.collectAsState(initial = model.initialState)
    // Only the attachment row's click sets this flag and only the sheet's onDismiss clears it.
    // With plain remember it starts false again whenever this screen re-enters composition.
    var isSheetOpen by remember { mutableStateOf(false) }
    BaseScreen(Modifier.fillMaxSize()) {
        // There is no top padding here; the first text supplies its own 9 dp top gap.
        Column(
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 32.dp),
        ) {
            // Label texts come from TranslationsPrefService, not from string resources, so their
            // wording follows the stored translations.
            Text(
                text = TranslationsPrefService.forms.complaintFormDescriptionHistory,
                modifier = Modifier.padding(top = 9.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
            )
            // A missing description is drawn as an empty text of the same style, so the layout
            // below keeps its position.
            Text(
                text = uiState.complaint?.description ?: "",
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = TranslationsPrefService.general.details,
                modifier = Modifier.padding(top = 18.dp, bottom = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
            // All label/value rows sit inside one card using the surfaceContainer color.
            BaseCard(Modifier, MaterialTheme.colorScheme.surfaceContainer) {
                Column(modifier = Modifier.padding(12.dp)) {
                    // In each row the label is measured first with a 24 dp end gap. The value then
                    // gets the remaining width through fillMaxWidth and is right-aligned with
                    // TextAlign.End.
                    Row {
                        Text(
                            text = TranslationsPrefService.forms.complaintCategoryHistory,
                            modifier = Modifier.padding(end = 24.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = uiState.complaint?.category ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.End,
                        )
                    }
                    // Every row after the first adds 8 dp of top padding, which spaces the rows
                    // evenly.
                    Row(modifier = Modifier.padding(top = 8.dp)) {
                        Text(
                            text = TranslationsPrefService.forms.complaintFormFullName,
                            modifier = Modifier.padding(end = 24.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = uiState.complaint?.fullName ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.End,
                        )
                    }
                    // The value side passes "dd.MM.yy" as the target pattern, asking for two-digit
                    // day, month and year joined by dots.
                    Row(modifier = Modifier.padding(top = 8.dp)) {
                        Text(
                            text = TranslationsPrefService.forms.complaintFormDOB,
                            modifier = Modifier.padding(end = 24.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        // A null date of birth shows as an empty string.
                        Text(
                            text = formatIsoToPattern(uiState.complaint?.birthDate, toPattern = "dd.MM.yy"),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.End,
                        )
                    }
                    Row(modifier = Modifier.padding(top = 8.dp)) {
                        Text(
                            text = TranslationsPrefService.forms.complaintFormAddress,
                            modifier = Modifier.padding(end = 24.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = uiState.complaint?.address ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.End,
                        )
                    }
                    Row(modifier = Modifier.padding(top = 8.dp)) {
                        Text(
                            text = TranslationsPrefService.forms.complaintFormEmailAddress,
                            modifier = Modifier.padding(end = 24.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = uiState.complaint?.email ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.End,
                        )
                    }
                    // The reply channel is shown exactly as stored on the complaint, with no
                    // translation step.
                    Row(modifier = Modifier.padding(top = 8.dp)) {
                        Text(
                            text = TranslationsPrefService.forms.complaintFormReply,
                            modifier = Modifier.padding(end = 24.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = uiState.complaint?.replyChannel ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.End,
                        )
                    }
                }
            }
            // The heading above the attachment reuses the attachFileButton translation.
            Text(
                text = TranslationsPrefService.general.attachFileButton,
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
            )
            // The row gets originalFileName, or "" when there is no complaint. Its click only sets
            // isSheetOpen; the sheet itself is composed by the condition below.
            FileRowWithConstraintLayout(Modifier, uiState.complaint?.originalFileName ?: "") {
                isSheetOpen = true
            }
            // The sheet exists only while the flag is true, so dismissing it removes the sheet and
            // its image loader from composition.
            if (isSheetOpen) {
                // The URL falls back to "" when no complaint is loaded. The token is read from
                // model.accessToken each time this block recomposes.
                DocumentWithToken(
                    url = uiState.complaint?.documentUrl ?: "",
                    token = model.accessToken,
                    onDismiss = { isSheetOpen = false },
                )
            }
        }
    }
}

/**
 * Wraps the document viewer in a full-size BottomSheet with skipPartiallyExpanded set to true. The
 * sheet's dismissal is passed straight back to the caller's onDismiss.
 */
@Composable
private fun DocumentWithToken(
    url: String,
    token: String,
    onDismiss: () -> Unit,
) {
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        skipPartiallyExpanded = true,
        onDismiss = onDismiss,
    ) {
        // The centered box and ContentScale.Fit scale the whole image uniformly to fit the sheet
        // without cropping. Any leftover space is split evenly around it. The request header is
        // built as "Authorization" with "bearer " followed by the token.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The document is protected, so the image request carries the user's token
            ImageLoader(
                model = url,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                headers = mapOf("Authorization" to "bearer $token"),
            )
        }
    }
}

/**
 * onClick is nullable and defaults to null. It is handed to BaseCard unchanged, and the card's
 * modifier is the only modifier the caller controls.
 */
@Composable
private fun FileRowWithConstraintLayout(
    modifier: Modifier = Modifier,
    name: String,
    onClick: (() -> Unit)? = null,
) {
    BaseCard(modifier, MaterialTheme.colorScheme.surfaceContainer, onClick = onClick) {
        // ConstraintLayout lets the base name shrink and ellipsize while the extension text keeps
        // its full width at the right edge.
        ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            // There is one reference each for the icon, the base name and the extension, used by
            // the constrainAs blocks below.
            val (icon, nameText, extensionText) = createRefs()
            Image(
                painter = painterResource(R.drawable.ic_attachment),
                contentDescription = null,
                modifier = Modifier.size(24.dp).constrainAs(icon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            )
            // The split is at the first dot, so "report.final.pdf" gives "report" and
            // ".final.pdf", and an empty name gives two empty strings.
            val (baseName, extension) = splitAtFirstDot(name)
            Text(
                text = baseName,
                modifier = Modifier.constrainAs(nameText) {
                    start.linkTo(icon.end, margin = 8.dp)
                    end.linkTo(extensionText.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Without fillToConstraints the text would wrap its content and could run
                    // under the extension instead of being cut short.
                    width = Dimension.fillToConstraints
                },
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = extension,
                modifier = Modifier.constrainAs(extensionText) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                maxLines = 1,
            )
        }
    }
}

// Splits "name.ext" into ("name", ".ext"); without a dot the second part is empty
private fun splitAtFirstDot(str: String): Pair<String, String> {
    // indexOf returns the first dot's index, or -1 when there is none.
    val firstDotIndex = str.indexOf('.')
    // The second substring starts at the dot, so the dot stays with the extension. A leading dot,
    // as in ".env", gives "" and ".env".
    return if (firstDotIndex == -1) str to "" else str.substring(0, firstDotIndex) to str.substring(firstDotIndex)
}
