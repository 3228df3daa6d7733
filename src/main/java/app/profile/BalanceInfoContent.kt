/*
 * Renders a full-screen balance help page: a closable app bar, a divider, then a scrolling column
 * with one titled hint section per requested wallet type. All texts come from the translation
 * preferences, read from the account and general groups. A when maps each wallet type in the list
 * to a title and hint. InfoSection lays each pair out with TitleText and ContentText and skips
 * empty strings. The list's order sets the section order, and a duplicated type repeats its
 * section.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.selvetia.data.enums.WalletType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.translations.casinotranslations.Account
import com.selvetia.data.response.translations.casinotranslations.General
import app.ui.appbar.SimpleAppBar
import resources.icons.IconDrawables
import ui.dividers.AppDivider
import dimens.itemSpacing
import dimens.screenPadding
import dimens.sectionSpacing

/**
 * onClick is passed only to the app bar's back action, and its default does nothing, so closing
 * needs a caller-supplied handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BalanceInfoContent(
    modifier: Modifier = Modifier,
    balanceInfoTypes: List<WalletType>,
    onClick: () -> Unit = {},
) {
    // Both translation groups are read again whenever this function recomposes, since nothing here
    // remembers them.
    val translations: Account = TranslationsPrefService.account
    val generalTranslations: General = TranslationsPrefService.general
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        // The title reads the balance text from the service directly instead of through the local
        // translations value.
        SimpleAppBar(
            title = TranslationsPrefService.account.balance,
            navIcon = IconDrawables.getCloseIcon(),
            tint = MaterialTheme.colorScheme.background,
            titleAlignment = Alignment.Start,
            onBack = onClick,
        )
        AppDivider(modifier = Modifier)
        // Only this inner column scrolls, so the app bar and divider stay fixed; sectionSpacing
        // sits between sections, which add their own itemSpacing padding.
        Column(
            modifier = Modifier
                .padding(screenPadding)
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(sectionSpacing),
        ) {
            // For example, a list of Bonus then Withdrawal shows the bonus section above the
            // withdrawable one.
            balanceInfoTypes.forEach {
                when (it) {
                    WalletType.TotalWithBonus -> InfoSection(
                        title = translations.realBalance,
                        content = translations.realBalanceHint,
                    )

                    WalletType.Withdrawal -> InfoSection(
                        title = translations.withdrawable,
                        content = translations.withdrawableHint,
                    )

                    WalletType.TotalNetBalance -> InfoSection(
                        title = translations.totalNetBalance,
                        content = translations.totalNetBalanceHint,
                    )

                    // Rollover and Unused take their titles from the general group, but their
                    // hints still come from the account group.
                    WalletType.Rollover -> InfoSection(
                        title = generalTranslations.rollover,
                        content = translations.rolloverHint,
                    )

                    WalletType.Unused -> InfoSection(
                        title = generalTranslations.unused,
                        content = translations.unusedHint,
                    )

                    WalletType.Used -> InfoSection(
                        title = translations.used,
                        content = translations.usedHint,
                    )

                    WalletType.Bonus -> InfoSection(
                        title = translations.bonus,
                        content = translations.bonusHint,
                    )

                    WalletType.SportTournament -> InfoSection(
                        title = translations.sportTournamentBalance,
                        content = translations.sportTournamentBalanceHint,
                    )

                    // Any wallet type not matched by these cases reaches the empty else branch and
                    // renders nothing.
                    WalletType.TaxAmount -> InfoSection(
                        title = translations.casinoTax,
                        content = translations.casinoTaxHint,
                    )

                    else -> {}
                }
            }
        }
    }
}

/**
 * Bold title in onSurface color; the explicit lineHeight, weight and letterSpacing override the
 * values in titleMedium.
 */
@Composable
private fun TitleText(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        color = MaterialTheme.colorScheme.onSurface,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.em,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Uses the same line height, weight and spacing as TitleText, but with the onSurfaceVariant color
 * and the bodyMedium style.
 */
@Composable
private fun ContentText(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.em,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
private fun InfoSection(
    title: String,
    content: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(vertical = itemSpacing)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        // Empty strings are skipped, so a missing translation drops that line; if both are empty,
        // only the vertical padding remains.
        if (title.isNotEmpty()) {
            TitleText(
                text = title,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        if (content.isNotEmpty()) {
            ContentText(
                text = content,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
