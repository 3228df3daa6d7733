/*
 * Builds a fixed-height Compose header row for a section, laid out left to right: a leading
 * network image or icon, the trimmed title, an optional count, a label badge and the see-all
 * controls. The onSeeAll callback is shared by the row's own click and by whichever trailing
 * see-all control is shown. BuildConfigApp.isProjectX picks one of two places for the label badge:
 * inline after the count and shifted upward, or at the far end of the row. Colors come from
 * ThemeWrapper and MaterialTheme, and the see-all label comes from TranslationsPrefService.
 */
package jackpot

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import badge.LabelBadge
import buttons.ButtonForward
import buttons.SeeAllIcon
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import config.AppConfigHolder
import app.icons.IconType
import dimens.BadgeSpacing
import dimens.CountSpacing
import dimens.SectionHorizontalPadding
import dimens.SectionItemSpacing
import icons.seeAllArrowPainter
import images.NetworkImage
import spacer.RowSpacer
import app.theme.ThemeWrapper
import androidx.compose.runtime.Composable as ComposableAlias

/**
 * Count shown next to a section title.
 */
@ComposableAlias
private fun countText(value: Int, modifier: Modifier = Modifier) {
    // The count is drawn at a fixed 14sp with a 22.4sp line height, a ratio of 1.6, in ExtraLight
    // on a single ellipsized line.
    Text(
        modifier = modifier,
        text = value.toString(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        color = Color(ThemeWrapper.sportColors.textColor),
        fontSize = 14.sp,
        lineHeight = 22.4.sp,
        style = MaterialTheme.typography.bodyMedium
            .copy(fontWeight = FontWeight.ExtraLight),
    )
}

/**
 * Single-line, non-clickable header text.
 */
@ComposableAlias
fun headerText(
    header: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.ExtraLight,
) {
    // The explicit fontSize and fontWeight replace the size and weight of the labelMedium style,
    // so callers control both without changing the rest of the style.
    Text(
        text = header,
        modifier = modifier,
        color = Color(ThemeWrapper.sportColors.textColor),
        fontSize = fontSize,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.labelMedium
            .copy(fontWeight = fontWeight),
        maxLines = 1,
    )
}

/**
 * Section header row: optional image or icon, title, count, label badge and see-all actions.
 *
 * The whole row is clickable when [seeAllEnabled] is set and [onSeeAll] is provided.
 */
@ComposableAlias
fun sectionHeader(
    modifier: Modifier = Modifier,
    title: String? = null,
    icon: Painter? = null,
    imageUrl: String? = null,
    showSeeAll: Boolean = false,
    seeAllEnabled: Boolean = true,
    labelBadgeEntity: BadgeEntity? = null,
    labelBadgeCount: Int = 0,
    showSeeAllIcon: Boolean = false,
    showCountBadge: Boolean = false,
    titleFontWeight: FontWeight = FontWeight.ExtraLight,
    contentPadding: PaddingValues = PaddingValues(
        start = SectionHorizontalPadding,
        top = 0.dp,
        end = SectionHorizontalPadding,
        bottom = SectionItemSpacing,
    ),
    iconTint: Color = MaterialTheme.colorScheme.primary,
    onSeeAll: (() -> Unit)? = null,
) {
    // The row accepts clicks only when both hold; with seeAllEnabled true but onSeeAll null, the
    // click is disabled rather than left as an empty handler.
    val isSeeAllClickable = seeAllEnabled && onSeeAll != null
    // The chevron also needs a callback; when it is shown, it excludes the ButtonForward branch
    // below, so at most one of those two appears.
    val showChevronIconAtTheEnd = showSeeAllIcon && onSeeAll != null
    // Because padding comes before clickable in the chain, the padded margin lies outside the
    // click area, and the 40dp height includes that padding.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier = modifier
            .height(40.dp)
            .padding(contentPadding)
            .fillMaxWidth()
            .clickable(enabled = isSeeAllClickable) { onSeeAll?.invoke() },
    ) {
        // Start content (image or icon)
        if (imageUrl?.isNotEmpty() == true) {
            // A non-empty image URL wins over icon; a null or empty URL falls through to the icon
            // branch. The title doubles as the content description.
            NetworkImage(
                imageUrl,
                Modifier
                    .padding(start = SectionHorizontalPadding)
                    .size(24.dp),
                title,
                MaterialTheme.shapes.extraSmall,
                ContentScale.Fit,
            )
        } else if (icon != null) {
            // When the configured icon type is Colored, LightGray replaces the caller's iconTint.
            Icon(
                painter = icon,
                contentDescription = title,
                modifier = Modifier
                    .padding(start = SectionHorizontalPadding),
                tint = if (AppConfigHolder.iconType == IconType.Colored) Color.LightGray else iconTint,
            )
        }

        // Title
        title?.takeIf { it.isNotEmpty() }?.let {
            // Emptiness is tested before trimming, so a title of only spaces still yields a Text,
            // empty after the trim, with its start padding.
            headerText(
                header = it.trim(),
                modifier = Modifier
                    .padding(start = SectionHorizontalPadding),
                fontSize = 16.sp,
                fontWeight = titleFontWeight,
            )
        }

        // Optional count
        if (showCountBadge && labelBadgeCount > 0) {
            // A count of zero or less hides it even when showCountBadge is true; for example,
            // showCountBadge = true with labelBadgeCount = 0 draws nothing.
            countText(
                value = labelBadgeCount,
                modifier = Modifier
                    .padding(start = CountSpacing),
            )
        }

        // Optional label badge
        if (!BuildConfigApp.isProjectX && labelBadgeEntity != null) {
            // This condition is the exact opposite of the ProjectX branch at the end, so a
            // non-null badge is placed exactly once; here it is raised 16dp.
            LabelBadge(
                labelBadgeEntity,
                Modifier
                    .padding(start = BadgeSpacing)
                    .offset(y = (-16).dp),
                false,
            )
        }

        // For example, seeAllEnabled = true, showSeeAllIcon = false and a non-null onSeeAll give a
        // forward button; setting showSeeAllIcon = true swaps it for the chevron.
        if (isSeeAllClickable && !showChevronIconAtTheEnd) {
            ButtonForward(
                showArrow = true,
                onClick = { onSeeAll() },
            )
        }

        // seeAllEnabled is not checked here, so the chevron can appear on a row whose click is
        // disabled.
        if (showChevronIconAtTheEnd) {
            SeeAllIcon()
        }

        // This flag is independent of the others; with onSeeAll null, the safe call makes the
        // button's click do nothing.
        if (showSeeAll) {
            seeAllButton(onClick = { onSeeAll?.invoke() })
        }

        // ProjectX: the label badge is pushed to the end of the row.
        if (BuildConfigApp.isProjectX && labelBadgeEntity != null) {
            RowSpacer()
            LabelBadge(
                labelBadgeEntity,
                Modifier
                    .padding(end = SectionHorizontalPadding),
                false,
            )
        }
    }
}

/**
 * Clickable "see all" text followed by an arrow icon.
 */
@ComposableAlias
private fun seeAllButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // This clickable is separate from the header row's, so it invokes onClick even when
    // seeAllEnabled has turned the row's click off.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier
            .clickable { onClick() }
    ) {
        seeAllText()
        // The arrow reuses the translated see-all string as its content description and sits
        // SectionItemSpacing after the text.
        Icon(
            painter = seeAllArrowPainter(),
            contentDescription = TranslationsPrefService.lobby.seeAll,
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(start = SectionItemSpacing)
        )
    }
}

@ComposableAlias
private fun seeAllText() {
    // The translation is read on each composition of this text.
    val lobbyTranslations = TranslationsPrefService.lobby
    Text(
        text = lobbyTranslations.seeAll,
        color = MaterialTheme.colorScheme.primary,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.labelMedium,
        maxLines = 1,
    )
}
