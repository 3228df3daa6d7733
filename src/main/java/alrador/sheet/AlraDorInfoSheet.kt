package alrador.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.appbar.BottomSheetAppBar
import cards.AppCard
import com.selvetia.casino.domain.entity.profile.alrador.AlraDorSessionInfoEntity
import com.selvetia.data.enums.CDAlraDorPeriod
import com.selvetia.data.prefs.TranslationsPrefService
import app.common.CurrencySymbols
import formatting.formatTranslation
import formatting.getCurrencyFormattedValue
import icons.painterFromResource
import resources.R
import sizes.buttonMinHeight
import spacing.buttonsSpacing
import spacing.buttonsVerticalPadding
import spacing.cardContentPadding
import spacing.contentHorizontalPadding
import spacing.reminderTextSpacing
import spacing.rowSpacing
import uikit.uiKit
import x1.b

/**
 * Bottom sheet displaying reality check information
 *
 * @param alraDorInfo Reality check session info entity
 * @param onDismissRequest Lambda to dismiss the sheet
 * @param modifier Modifier for the sheet content
 * @param showSheet Whether the sheet is shown
 * @param onCloseClick Callback for the close action of the sheet's top bar
 * @param onChangeClick Callback for change limit button click
 * @param onLogoutClick Callback for logout button click
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlraDorInfoSheet(
    alraDorInfo: AlraDorSessionInfoEntity,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    showSheet: Boolean = false,
    onCloseClick: () -> Unit = {},
    onChangeClick: () -> Unit = {},
    onLogoutClick: () -> Unit = {},
) {
    // Nothing is composed while showSheet is false, so the caller must set it to false from
    // onDismissRequest or onCloseClick to hide the sheet.
    if (showSheet) {
        // The sheet opens fully expanded with no half-height stop. Because this state is created
        // inside the if, each showing starts from a fresh state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            containerColor = MaterialTheme.colorScheme.a(),
            tonalElevation = 0.dp,
            dragHandle = {
                BottomSheetAppBar(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = contentHorizontalPadding),
                    TranslationsPrefService.account.alraDorSection,
                    showBackButton = false,
                    showDivider = false,
                    showCloseButton = true,
                    isTitleCentered = true,
                    onClose = onCloseClick,
                )
            },
            contentWindowInsets = { WindowInsets.b },
        ) {
            // The caller's modifier is applied to the content column, not to ModalBottomSheet
            // itself.
            AlraDorInfoSheetContent(
                period = alraDorInfo.period,
                modifier = modifier,
                wonAmount = alraDorInfo.wonAmount,
                betAmount = alraDorInfo.betAmount,
                sessionResultAmount = alraDorInfo.sessionResultAmount,
                showChangeLimitButton = alraDorInfo.canChangeLimit,
                showLogoutButton = alraDorInfo.canLogout,
                onChangeClick = onChangeClick,
                onLogoutClick = onLogoutClick,
            )
        }
    }
}

/**
 * Marked non-restartable, so this row recomposes only together with its caller and is never
 * restarted on its own.
 */
@Composable
@NonRestartableComposable
private fun LabelValueRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    labelColor: Color = MaterialTheme.colorScheme.E(),
    valueColor: Color = MaterialTheme.colorScheme.u(),
    textStyle: TextStyle = MaterialTheme.typography.c(),
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the label take the leftover width, which pushes the value to the end edge
        // at its natural width.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = labelColor,
            style = textStyle,
        )
        Text(
            text = value,
            color = valueColor,
            style = textStyle,
        )
    }
}

@Composable
private fun AlraDorInfoSheetContent(
    period: CDAlraDorPeriod,
    modifier: Modifier = Modifier,
    wonAmount: Double? = null,
    betAmount: Double? = null,
    sessionResultAmount: Double? = null,
    showChangeLimitButton: Boolean = true,
    showLogoutButton: Boolean = false,
    onChangeClick: () -> Unit = {},
    onLogoutClick: () -> Unit = {},
) {
    // This state lives inside the sheet content. Hiding the sheet removes it from composition, so
    // every new showing starts with the amounts masked.
    val (isAmountVisible, setAmountVisible) = remember { mutableStateOf(false) }

    // The icon shows the action a tap will perform: "hide" while the amounts are visible and
    // "show" while they are masked.
    val eyeIcon = if (isAmountVisible) {
        painterFromResource(R.drawable.ic_eye_hide)
    } else {
        painterFromResource(R.drawable.ic_eye_show)
    }

    // Amounts are masked until the user reveals them with the eye icon
    val wonText by remember(isAmountVisible) {
        // The masked form keeps the currency code, e.g. "******** " followed by the code, so each
        // row keeps its label, mask and unit layout.
        mutableStateOf(
            if (isAmountVisible) {
                "${wonAmount.getCurrencyFormattedValue()} ${CurrencySymbols.getCurrencyCode()}"
            } else {
                "******** ${CurrencySymbols.getCurrencyCode()}"
            }
        )
    }
    val lostText by remember(isAmountVisible) {
        mutableStateOf(
            if (isAmountVisible) {
                "${betAmount.getCurrencyFormattedValue()} ${CurrencySymbols.getCurrencyCode()}"
            } else {
                "******** ${CurrencySymbols.getCurrencyCode()}"
            }
        )
    }
    val resultText by remember(isAmountVisible) {
        mutableStateOf(
            if (isAmountVisible) {
                "${sessionResultAmount.getCurrencyFormattedValue()} ${CurrencySymbols.getCurrencyCode()}"
            } else {
                "******** ${CurrencySymbols.getCurrencyCode()}"
            }
        )
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.a())
            .padding(horizontal = contentHorizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Equal spacing sits above and below the reminder text, separating it from the app bar and
        // from the card.
        Spacer(Modifier.height(reminderTextSpacing))

        Text(
            text = formatTranslation(
                TranslationsPrefService.account.realtyCheckedPopupReminderText,
                CDAlraDorPeriod.text(period),
                TranslationsPrefService.account.alraDorSection,
            ),
            style = MaterialTheme.typography.a().copy(
                color = MaterialTheme.colorScheme.u(),
                textAlign = TextAlign.a(),
            ),
        )

        Spacer(Modifier.height(reminderTextSpacing))

        AppCard(
            Modifier.fillMaxWidth(),
            MaterialTheme.colorScheme.I(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(cardContentPadding),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With weight 1f the title fills the row and keeps the eye icon at the end
                    // edge.
                    Text(
                        text = TranslationsPrefService.account.alraDorActivity,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.u(),
                        style = MaterialTheme.typography.a(),
                    )
                    // Tapping the icon flips visibility. That flip re-keys the three remembered
                    // amount texts above, so they are rebuilt together.
                    Icon(
                        painter = eyeIcon,
                        contentDescription = null,
                        modifier = Modifier.clickable { setAmountVisible(!isAmountVisible) },
                        tint = MaterialTheme.colorScheme.E(),
                    )
                }

                Spacer(Modifier.height(cardContentPadding))

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.a(),
                )

                Spacer(Modifier.height(contentHorizontalPadding))

                LabelValueRow(
                    TranslationsPrefService.account.alraDorWon,
                    wonText,
                )

                Spacer(Modifier.height(rowSpacing))

                LabelValueRow(
                    TranslationsPrefService.account.alraDorLost,
                    lostText,
                )

                Spacer(Modifier.height(rowSpacing))

                LabelValueRow(
                    TranslationsPrefService.account.alraDorResult,
                    resultText,
                )

                // This trailing spacer adds to the card's own padding below the last row.
                Spacer(Modifier.height(rowSpacing))
            }
        }

        // If neither button is shown, the row below is empty and gets only bottom padding, so no
        // extra gap appears under the card. Otherwise the padding is applied above and below the
        // buttons.
        val buttonsPadding = if (!showChangeLimitButton && !showLogoutButton) {
            PaddingValues(bottom = buttonsVerticalPadding)
        } else {
            PaddingValues(vertical = buttonsVerticalPadding)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(buttonsPadding),
            horizontalArrangement = Arrangement.spacedBy(buttonsSpacing),
        ) {
            // Logout comes first and change limit second. Each takes weight 1f, so two buttons
            // split the width equally and a single button fills the row.
            if (showLogoutButton) {
                AlraDorLogoutButton(
                    modifier = Modifier.weight(1f),
                    isEnabled = false,
                    onClick = onLogoutClick,
                )
            }

            if (showChangeLimitButton) {
                uiKit().buttons.PrimaryButton(
                    TranslationsPrefService.account.changeLimitButton,
                    Modifier.weight(1f),
                    true,
                    null,
                    onChangeClick,
                )
            }
        }
    }
}

/**
 * Fills the width it is given and is never shorter than buttonMinHeight. Inside a weighted Row
 * slot, the fill applies to that slot only.
 */
@Composable
@NonRestartableComposable
fun AlraDorLogoutButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    uiKit().buttons.SecondaryButton(
        TranslationsPrefService.general.logout,
        modifier
            .fillMaxWidth()
            .sizeIn(minHeight = buttonMinHeight),
        isEnabled,
        null,
        onClick,
    )
}
