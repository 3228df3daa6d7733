/*
 * Shows a scrollable list of declarations from a DeclarationsState inside a loading layout. With a
 * non-empty list, it shows an HTML prompt with tappable links, then a stacked "declare all"
 * summary card when there are two or more items, then one card per item. An empty list shows a
 * no-result view instead. Taps go up through the onDeclareAllClick and onItemClick callbacks, and
 * the only state the screen keeps is the remembered scroll position. LabeledTextRow lays out the
 * label and value pairs on both kinds of card.
 */
package app.declaration.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.zIndex
import androidx.core.net.toUri
import app.casino.lobby.NoResultView
import app.common.CurrencySymbols
import app.extensions.getHostActivity
import app.promo.AppColors
import app.ui.loading.LoadingLayout
import buttonkit.TextOutlinedButton as Button
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import declaration.DeclarationEntity
import app.util4.formatFlooredWithUnit
import app.util4.htmlToAnnotated
import app.util4.isWebUrl
import dimens.cardPadding
import casino.ui.texts.ClickableText

@Composable
fun DeclarationsListScreen(
    state: DeclarationsState,
    modifier: Modifier = Modifier,
    onDeclareAllClick: () -> Unit = {},
    onItemClick: (DeclarationEntity.DeclarationItem) -> Unit = {},
) {
    LoadingLayout(
        modifier = modifier.padding(AppColors.contentPadding),
        isLoading = state.showLoading,
        contentAlignment = Alignment.Center,
    ) {
        // When declarationData is null nothing is drawn inside the loading layout.
        state.declarationData?.let {
            val items = it.items
            if (items.isEmpty()) {
               NoResultView(emptyState = EmptyState.EmptyDeclaration)
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                ) {
                    DeclarationInfoText(text = it.promptMessage)
                    // The summary card needs at least two items, because a single item is declared
                    // through its own card.
                    if (items.count() > 1) {
                        // layersCount is capped at 4. For example, 7 items give 4 (three layers
                        // behind plus the front card) and 2 items give 2.
                        DeclareAllCard(
                            amount = it.totalAmount,
                            startDate = it.startDate,
                            endDate = it.endDate,
                            onDeclareAllClick = onDeclareAllClick,
                            layersCount = 4.coerceAtMost(items.size)
                        )
                    }
                    items.forEach { item ->
                        DeclarationItemCard(item = item, onItemClick = onItemClick)
                    }
                }
            }
        }
    }
}

@Composable
private fun DeclarationInfoText(text: String) {
    // The context is read here during composition so the click lambda can capture it, since that
    // lambda cannot read composition locals itself.
    val context = LocalContext.current
    // Taps only act on spans that carry a "link" annotation in the returned annotated string.
    val annotatedText = htmlToAnnotated(
        text,
        MaterialTheme.colorScheme.secondary,
        MaterialTheme.colorScheme.onBackground
    )
    // A tap takes the first "link" annotation covering the tapped character. If its target is not
    // a web URL, one leading slash is removed and the rest is appended to Config.originUrl, so
    // "/promo" becomes the origin followed by "/promo".
    ClickableText(
        text = annotatedText,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.colorScheme.onBackground,
            letterSpacing = 0.15.em
        ),
        onClick = { offset ->
            annotatedText.getStringAnnotations("link", offset, offset)
                .firstOrNull()?.let { annotation ->
                    // Relative links are resolved against the origin URL
                    val url = if (annotation.item.isWebUrl()) annotation.item
                    else Config.originUrl?.toUri()?.buildUpon()
                        ?.appendEncodedPath(annotation.item.removePrefix("/"))
                        ?.build().toString()
                    // If no host activity is found the tap is ignored. Otherwise the URL is passed
                    // with two null arguments.
                    context.getHostActivity()?.resolveAction(url, null, null)
                }
        }
    )
}

@Composable
private fun DeclarationItemCard(
    item: DeclarationEntity.DeclarationItem,
    onItemClick: (DeclarationEntity.DeclarationItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(8.dp))
            .padding(cardPadding),
    ) {
        // The amount is formatted with the current currency code, while the date string is shown
        // exactly as received.
        LabeledTextRow(TranslationsPrefService.cashier.amount, item.amount.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode()))
        LabeledTextRow(TranslationsPrefService.cashier.date, item.date)

        Spacer(modifier = Modifier.height(8.dp))

        Button(
            modifier = Modifier.fillMaxWidth(),
            text = TranslationsPrefService.cashier.declare,
            borderColor = MaterialTheme.colorScheme.onSurface,
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
            onClick = { onItemClick(item) },
        )
    }
}

@Composable
private fun DeclareAllCard(
    amount: Double,
    startDate: String,
    endDate: String,
    onDeclareAllClick: () -> Unit,
    layersCount: Int
) {
    // The layers use matchParentSize, so they take the size of the front Column, and BottomCenter
    // aligns everything to its bottom edge. With layersCount 4, three layers are drawn at offsets
    // 0, 8 and 16 dp with zIndex 0, -1 and -2.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Stacked layers drawn behind the front card, each shifted further down
        repeat(layersCount - 1) { index ->
            Surface(
                modifier = Modifier
                    .matchParentSize()
                    .offset(y = (index * 8).dp)
                    .zIndex(-index.toFloat())
                    .shadow(6.dp, RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceContainer)
                    .padding(cardPadding),
            ) {}
        }

        // The front card comes after the layers, so it draws over layer 0, which has the same
        // zIndex of 0.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(6.dp, RoundedCornerShape(16.dp), clip = true)
                .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(8.dp))
                .padding(cardPadding)
        ) {
            LabeledTextRow(
                label = TranslationsPrefService.cashier.totalAmount,
                value = amount.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode())
            )

            // The two dates are joined with " - " as given, with no parsing.
            LabeledTextRow(
                label = TranslationsPrefService.general.dateRange,
                value = "$startDate - $endDate"
            )

            Spacer(modifier = Modifier.height(8.dp))

            Button(
                modifier = Modifier.fillMaxWidth(),
                text = TranslationsPrefService.cashier.declareAll,
                borderColor = MaterialTheme.colorScheme.onSurface,
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                onClick = onDeclareAllClick,
            )
        }
    }

    // Offsets do not change layout size, so this spacer reserves room below for the shifted
    // layers. With 4 layers it adds 32 dp, which covers the 16 dp shift of the deepest layer. It
    // is placed in the caller's Column after the Box.
    Spacer(modifier = Modifier.height((layersCount * 8).dp))
}

@Composable
private fun LabeledTextRow(
    label: String,
    value: String
) {
    // The label takes weight 1f and fills the spare width, which pushes the value to the end at
    // its natural width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppColors.contentPadding),
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )

        Text(
            text = value,
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
