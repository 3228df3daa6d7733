package melnoria

import app.navigation3.ActionListener
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.promo.AppColors
import bottomsheet.BottomSheet
import o40.ChooserBottomSheetMenuContent
import o40.ChooserItem
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.ChooserItemNew
import themeconfig.ThemeConfig
import app.util4.activity
import spacer.ColumnSpacer

/**
 * Composable screen for the self-exclusion reason step.
 *
 * Displays a chooser input (dropdown) for reason selection and a text area
 * for optional comments. Includes a bottom sheet for selecting from a list
 * of preset reasons.
 *
 * @param modifier UI modifier
 * @param selectedItem initially chosen reason
 * @param commentText initially entered comment
 * @param items list of reason options
 * @param onItemSelected callback when a reason is selected
 * @param onTextChanged callback when comment text changes
 * @param onNextClick callback when user taps NEXT
 */
@Composable
fun ElroRoReasonScreen(
    modifier: Modifier = Modifier,
    selectedItem: ChooserItemNew<*>? = null,
    commentText: String? = null,
    items: List<ChooserItemNew<*>> = emptyList(),
    onItemSelected: (ChooserItemNew<*>) -> Unit = {},
    onTextChanged: (String) -> Unit = {},
    onNextClick: () -> Unit = {},
) {
    /** Currently selected reason item */
    var selectedState by remember(selectedItem) { mutableStateOf(selectedItem) }

    /** Whether the reason picker bottom sheet is visible */
    var isSheetOpen by remember { mutableStateOf(false) }

    /** User-entered comment text */
    var commentState by remember(commentText) { mutableStateOf(commentText) }

    // Reason selection bottom sheet
    if (isSheetOpen) {
        // The sheet is declared ahead of the Column and fills the screen apart from a 48 dp top
        // gap. It is shown only while isSheetOpen is true and closes on its own close action or
        // after a selection.
        BottomSheet(
            modifier = Modifier
                .padding(top = 48.dp)
                .fillMaxSize(),
            title = TranslationsPrefService.account.selectReason,
            showTitle = true,
            onDismiss = { isSheetOpen = false }
        ) {
            // The shared chooser lists ChooserItem; each carries its reason as data.
            ChooserBottomSheetMenuContent(
                menu = items.map { ChooserItem(it.id, it.text, it) },
                current = selectedState?.let { ChooserItem(it.id, it.text, it) }
            ) {
                // The local selection is updated before the callback, so the chooser and the NEXT
                // state reflect the pick at once. The sheet closes only after the caller has been
                // notified.
                selectedState = it.data as? ChooserItemNew<*>
                selectedState?.let(onItemSelected)
                isSheetOpen = false
            }
        }
    }

    Column(
        modifier = modifier
            .padding(
                horizontal = AppColors.horizontalPadding(),
                vertical = AppColors.verticalPadding,
            )
            .fillMaxSize(),
        horizontalAlignment = Alignment.Start
    ) {
        // The keyboard and focus are read here so the picker can hide the keyboard and clear focus
        // from the comment field before the sheet opens.
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        /** Derived CTA enabled state: requires both reason and comment */
        val isNextEnable by remember(selectedState, commentState) {
            // The remember keys rebuild this derived state whenever either the reason or the
            // comment changes. Both are also reset whenever the caller passes a new selectedItem
            // or commentText.
            derivedStateOf {
                // NEXT is enabled only when a reason is chosen and the comment has at least one
                // non-whitespace character. A null comment or one like "   " keeps it disabled.
                selectedState != null && commentState?.trim().isNullOrBlank().not()
            }
        }

        // Instructional text
        Text(
            text = TranslationsPrefService.account.elroRoText3,
            modifier = Modifier
                .padding(vertical = AppColors.spacingMedium())
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
        )

        // Reason picker (ChooserInput → opens BottomSheet)
        if (items.isNotEmpty()) {
            // The picker is hidden when items is empty. A reason can then come only from
            // selectedItem, and without one NEXT stays disabled.
            app.forms.inputs.ChooserInput(
                text = selectedState?.text ?: "",
                placeholder = TranslationsPrefService.account.selectReason,
                onClick = {
                    keyboardController?.hide()
                    isSheetOpen = true
                    focusManager.clearFocus()
                },
                modifier = Modifier
                    .padding(top = AppColors.spacingSmall())
                    .fillMaxWidth()
            )
        }

        // Comment section title
        Text(
            text = TranslationsPrefService.account.elroRoCommentTitle,
            modifier = Modifier.padding(top = AppColors.verticalPadding),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onBackground,
        )

        // Comment text area
        app.forms.inputs.TextArea(
            modifier = Modifier
                .fillMaxWidth()
                .height(184.dp)
                .padding(top = AppColors.spacingMedium()),
            placeholder = TranslationsPrefService.account.elroRoCommentPlaceholder,
            text = commentState.orEmpty(),
            onValueChange = {
                commentState = it
                onTextChanged(commentState.orEmpty())
            },
            maxLength = 350,
            showCounter = true
        )

        // The activity is looked up once per composition. A link click resolves only if it
        // implements ActionListener and otherwise does nothing.
        val activity = androidx.compose.ui.platform.LocalContext.current.activity

        // Attention block with link
        garririo.components.LimitAttentionText(
            text = TranslationsPrefService.account.elroRoText2,
            modifier = Modifier
                .padding(
                    top = AppColors.spacingLarge,
                    bottom = AppColors.spacingMedium()
                )
                .fillMaxWidth(),
            attentionTitle = TranslationsPrefService.account.elroRoAttention,
            onLinkClick = { link ->
                val actionListener = activity as? ActionListener
                actionListener?.resolveAction(link, null, null)
            },
        )

        ColumnSpacer()

        // NEXT button – enabled only when reason + comment are filled
        ThemeConfig.current().buttons().PrimaryButton(
            TranslationsPrefService.general.nextButton,
            Modifier.fillMaxWidth(),
            isNextEnable,
            null,
            onNextClick
        )
    }
}
