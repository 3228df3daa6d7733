/*
 * Shows a modal bottom sheet summarising an AlraDor session: a reminder line naming the period, a
 * card with won, lost and result amounts that are masked until the user taps an eye icon, and
 * optional logout and change-limit buttons. AlraDorInfoSheet unpacks the session entity into
 * AlraDorInfoSheetContent, which lays out each amount through LabelValueRow and the logout action
 * through AlraDorLogoutButton. Every callback is passed straight through to the caller, and the
 * visibility toggle is the only state this code keeps. Several spacing names are import aliases of
 * just dimens.screenPadding or dimens.itemSpacing, so changing one of those values moves every
 * alias.
 */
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
import app.ui.components.BaseCard
import com.selvetia.casino.domain.entity.profile.alrador.AlraDorSessionInfoEntity
import com.selvetia.data.enums.CDAlraDorPeriod
import com.selvetia.data.prefs.TranslationsPrefService
import app.common.CurrencySymbols
import app.util4.fillPlaceholders
import app.util4.formatGroupedMaxTwo
import app.util4.orZero
import com.selvetia.data.enums.CDAlraDorPeriod.Companion.text
import com.selvetia.melbetgh.R
import dimens.itemSpacing as buttonsSpacing
import dimens.itemSpacing as rowSpacing
import dimens.screenPadding as buttonsVerticalPadding
import dimens.screenPadding as cardContentPadding
import dimens.screenPadding as contentHorizontalPadding
import dimens.screenPadding as reminderTextSpacing
import icons.iconPainter as painterFromResource
import sizes.buttonMinSize as buttonMinHeight
import themeconfig.ThemeConfig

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
    // When showSheet is false nothing is composed, so the remembered sheet state is dropped and a
    // reopened sheet starts with new state.
    if (showSheet) {
        // skipPartiallyExpanded makes the sheet open straight to full height with no half-open
        // stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // The app bar is placed in the dragHandle slot so it sits above the content as the sheet
        // header, and zero content insets keep system bar padding off the content. The caller's
        // modifier is applied to the inner content column, not to the sheet itself.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            containerColor = MaterialTheme.colorScheme.background,
            tonalElevation = 0.dp,
            dragHandle = {
                BottomSheetAppBar(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = contentHorizontalPadding),
                    TranslationsPrefService.account.alraDorSection,
                    showBackButton = false,
                    showDivider = false,
                    onClose = onCloseClick,
                )
            },
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            AlraDorInfoSheetContent(
                period = alraDorInfo.period,
                modifier = modifier,
                wonAmount = alraDorInfo.wonAmount,
                betAmount = alraDorInfo.betAmount,
                sessionResultAmount = alraDorInfo.sessionResultAmount,
                showChangeLimitButton = alraDorInfo.showChangeButton,
                showLogoutButton = alraDorInfo.showLogoutButton,
                onChangeClick = onChangeClick,
                onLogoutClick = onLogoutClick,
            )
        }
    }
}

/**
 * The label takes all leftover width through weight(1f), so the value keeps its natural width at
 * the end of the row and a long label wraps rather than pushing the value out. Being
 * non-restartable, it recomposes only together with its caller.
 */
@Composable
@NonRestartableComposable
private fun LabelValueRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    labelColor: Color = MaterialTheme.colorScheme.outline,
    valueColor: Color = MaterialTheme.colorScheme.onSurface,
    textStyle: TextStyle = MaterialTheme.typography.bodySmall,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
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

/**
 * Lays out the reminder text, the amounts card and the button row from top to bottom. All amount
 * strings depend on the local visibility flag.
 */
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
    // Plain remember, not rememberSaveable, so amounts are hidden again whenever this content is
    // first composed, including after the sheet is closed and reopened.
    val (isAmountVisible, setAmountVisible) = remember { mutableStateOf(false) }

    // The icon shows the action a tap would take: the hide icon while amounts are visible and the
    // show icon while they are masked.
    val eyeIcon = if (isAmountVisible) {
        painterFromResource(R.drawable.ic_eye_hide)
    } else {
        painterFromResource(R.drawable.ic_eye_show)
    }

    // Amounts are masked until the user reveals them with the eye icon
    val wonText by remember(isAmountVisible) {
        // Keyed on isAmountVisible, this string is rebuilt each time the eye icon flips
        // visibility. When masked it is eight asterisks plus the currency code, so the currency
        // stays readable while the figure is hidden.
        mutableStateOf(
            if (isAmountVisible) {
                "${wonAmount.orZero().formatGroupedMaxTwo()} ${CurrencySymbols.getCurrencyCode()}"
            } else {
                "******** ${CurrencySymbols.getCurrencyCode()}"
            }
        )
    }
    // Built the same way as wonText, but from betAmount, and shown in the row labelled
    // alraDorLost.
    val lostText by remember(isAmountVisible) {
        mutableStateOf(
            if (isAmountVisible) {
                "${betAmount.orZero().formatGroupedMaxTwo()} ${CurrencySymbols.getCurrencyCode()}"
            } else {
                "******** ${CurrencySymbols.getCurrencyCode()}"
            }
        )
    }
    // Built the same way from sessionResultAmount for the result row.
    val resultText by remember(isAmountVisible) {
        mutableStateOf(
            if (isAmountVisible) {
                "${sessionResultAmount.orZero().formatGroupedMaxTwo()} ${CurrencySymbols.getCurrencyCode()}"
            } else {
                "******** ${CurrencySymbols.getCurrencyCode()}"
            }
        )
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = contentHorizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(reminderTextSpacing))

        // The reminder template gets two values in this order: the period's text, then the section
        // title that the header bar also shows.
        Text(
            text = TranslationsPrefService.account.realtyCheckedPopupReminderText.fillPlaceholders(
                period.text(),
                TranslationsPrefService.account.alraDorSection,
            ),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
            ),
        )

        Spacer(Modifier.height(reminderTextSpacing))

        BaseCard(
            Modifier.fillMaxWidth(),
            MaterialTheme.colorScheme.surfaceContainer,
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
                    Text(
                        text = TranslationsPrefService.account.alraDorActivity,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // Tapping flips the flag, which swaps the icon and rekeys all three remembered
                    // amount strings in one recomposition. The icon has no content description.
                    Icon(
                        painter = eyeIcon,
                        contentDescription = null,
                        modifier = Modifier.clickable { setAmountVisible(!isAmountVisible) },
                        tint = MaterialTheme.colorScheme.outline,
                    )
                }

                Spacer(Modifier.height(cardContentPadding))

                // The divider uses the page background colour, so it shows as a thin line in that
                // colour across the surfaceContainer card.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.background,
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

                Spacer(Modifier.height(rowSpacing))
            }
        }

        // With no buttons there is only bottom padding, so the card is not followed by a doubled
        // empty gap. If either button shows, it gets padding above and below. For example, with
        // showLogoutButton false and showChangeLimitButton true, vertical padding applies.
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
            // Each button has weight(1f), so two buttons split the row evenly with buttonsSpacing
            // between them, and a single button takes the full width. Logout always comes first,
            // on the left.
            if (showLogoutButton) {
                AlraDorLogoutButton(
                    modifier = Modifier.weight(1f),
                    isEnabled = false,
                    onClick = onLogoutClick,
                )
            }

            if (showChangeLimitButton) {
                // Arguments are passed by position, in the same order that AlraDorLogoutButton
                // uses for SecondaryButton: label, modifier, a boolean, null, then the click
                // callback.
                ThemeConfig.current().buttons().PrimaryButton(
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
 * Width fill and minimum height are added after the caller's modifier, so inside a weighted row
 * the button fills its share of the width and is never shorter than buttonMinHeight. It uses the
 * general logout label, not an AlraDor-specific one.
 */
@Composable
@NonRestartableComposable
fun AlraDorLogoutButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    ThemeConfig.current().buttons().SecondaryButton(
        TranslationsPrefService.general.logout,
        modifier
            .fillMaxWidth()
            .sizeIn(minHeight = buttonMinHeight),
        isEnabled,
        null,
        onClick,
    )
}
