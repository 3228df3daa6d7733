/*
 * Shows a card with a translated title above a list of document history rows, each with a title,
 * an optional date and a colored status label. KycDocumentHistory walks the list, gets a corner
 * shape for each row from paddingForIndex and passes it to KycHistoryItem. Rows whose
 * showUploadHint is true are wrapped in a swipe that reveals a remove action. Swiping or tapping
 * remove closes the swipe and opens a confirmation dialog, and onDocumentClick runs only when the
 * user confirms. Other rows render through MenuItem without any swipe.
 */
package kyc.documents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.BaseCard
import app.ui.revealswipe.RevealSwipe
import app.ui.revealswipe.SlideDirection
import app.ui.revealswipe.closeSwipe
import app.ui.revealswipe.rememberRevealState
import dimens.itemSpacing as DPDefault
import designtokens.DefaultPadding
import dimens.sectionSpacing as GamePadding
import app.promo.paddingForIndex
import casino.ui.buttons.RemoveButton
import casino.ui.texts.MenuGroupTitle
import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.coroutines.launch
import kyc.entity.KycDocumentHistoryItemEntity
import ui.datepicker.showContextDialog
import ui.label.LabelStatusView

@Composable
fun KycDocumentHistory(
    historyData: List<KycDocumentHistoryItemEntity>,
    modifier: Modifier = Modifier,
    onDocumentClick: (KycDocumentHistoryItemEntity) -> Unit = {}
) {
    // This is the last index, not the count: for three items it is 2, and for an empty list it is
    // -1, where the loop below never runs. paddingForIndex receives it together with each row's
    // index.
    val historyDataSize = historyData.lastIndex
    // The context is read here because LocalContext can only be read during composition, while the
    // dialog is shown later from a swipe or tap callback.
    val context = LocalContext.current
    BaseCard(modifier = modifier
        .padding(vertical = DPDefault)
        .fillMaxWidth(),
        containerColor = Color.Transparent
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            MenuGroupTitle(
                title = TranslationsPrefService.general.kycHistory,
                modifier = Modifier.padding(
                    PaddingValues(
                        top = GamePadding,
                        bottom = DefaultPadding
                    )
                )
            )
            Column(
                modifier = Modifier
                    .padding(bottom = DPDefault)
                    .fillMaxWidth()
            ) {

                historyData.forEachIndexed { index, historyItem ->
                    val padding = paddingForIndex(index, historyDataSize)

                    // The positive button dismisses the dialog and then passes the document to
                    // onDocumentClick. The negative button only dismisses it, so cancelling leaves
                    // the list unchanged.
                    KycHistoryItem(
                        doc = historyItem,
                        padding = padding,
                        onSwipeDelete = { doc ->
                            context.showContextDialog(
                                title = doc.titleText,
                                message = TranslationsPrefService.account.deleteDocumentMessage,
                                positiveText = TranslationsPrefService.account.deleteDocumentButton,
                                negativeText = TranslationsPrefService.general.cancelButton,
                                positiveButtonAction = { dialog ->
                                    dialog.dismiss()
                                    onDocumentClick(doc)
                                },
                                negativeButtonAction = { dialog ->
                                    dialog.dismiss()
                                })
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun KycHistoryItem(
    doc: KycDocumentHistoryItemEntity,
    modifier: Modifier = Modifier,
    padding: CornerBasedShape = RoundedCornerShape(0.dp),
    onSwipeDelete: (KycDocumentHistoryItemEntity) -> Unit = {}
) {
    // Only these items get the swipe-to-reveal remove action.
    if (doc.showUploadHint) {
        // The state is remembered per row so the reveal offset survives recomposition. RevealSwipe
        // and closeSwipe share it, so closing acts on this row only.
        val swipeState = rememberRevealState()
        val scope = rememberCoroutineScope()

        // The same lambda handles both the swipe gesture and the RemoveButton tap. Closing is
        // launched in a coroutine, so onSwipeDelete runs at once without waiting for the close to
        // finish.
        val onSwipeActionDelete = {
            scope.launch {
                // This runs in the composition's coroutine scope, which is cancelled if the row
                // leaves composition.
                closeSwipe(swipeState)
            }
            onSwipeDelete(doc)
            Unit
        }

        // The swipe moves only from end to start, by at most 72 dp, over an error-colored
        // background. It uses the row's shape, so the revealed area has the same corners as the
        // row.
        RevealSwipe(
            modifier = modifier.padding(bottom = 1.dp),
            onSwipe = onSwipeActionDelete,
            shape = padding,
            maxRevealDp = 72.dp,
            directions = setOf(SlideDirection.EndToStart),
            backgroundColor = MaterialTheme.colorScheme.error,
            state = swipeState,
            swipeableContent = {
                RemoveButton(
                    onRemove = onSwipeActionDelete
                )
            }) {
            MenuItem(doc, shape = padding)
        }
    } else {
        MenuItem(doc, shape = padding)
    }
}

@Composable
private fun MenuItem(
    doc: KycDocumentHistoryItemEntity,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(0.dp)
) {
    // The 1 dp bottom padding leaves a gap between stacked rows. Swipeable rows get this gap plus
    // the 1 dp that RevealSwipe adds.
    BaseCard(
        modifier = modifier.padding(bottom = 1.dp).fillMaxWidth(),
        containerColor = MaterialTheme.colorScheme.surface,
        shape = shape
    ) {
        // The ListItem container is transparent, and clip plus background draw the surface color
        // in the given shape, so the row's corners follow that shape. Each row is at least 56 dp
        // tall.
        ListItem(
            headlineContent = {
                DocumentTypeText(doc.titleText)
            },
            modifier = Modifier
                .heightIn(min = 56.dp)
                .clip(shape)
                .background(color = MaterialTheme.colorScheme.surface, shape = shape),
            supportingContent = {
                doc.date?.let {
                    // When the date is null, the supporting line is left out and the row shows
                    // only the title and the status.
                    DocumentUploadDateText(it)
                }
            },
            trailingContent = {
                LabelStatusView(doc.text, doc.getColor())
            },
            colors = ListItemDefaults.colors(
                containerColor = Color.Transparent
            )
        )
    }
}

@Composable
private fun DocumentTypeText(text: String, modifier: Modifier = Modifier) {
    // A long title is cut to two lines and ends with an ellipsis.
    Text(
        text = text,
        modifier = modifier.padding(vertical = DefaultPadding),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun DocumentUploadDateText(text: String, modifier: Modifier = Modifier) {
    // The date uses the secondary text color and a smaller style than the title, with no line
    // limit.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Left,
        style = MaterialTheme.typography.bodySmall
    )
}
