/*
 * Builds the introduction screen as a Scaffold with a close-icon app bar above a scrollable
 * column. The column holds a header image and title, three section entries and a button at the
 * bottom. Flags from BuildConfigApp choose the icons, whether the first entry is an icon row or
 * plain centered text, and whether a warning is shown. All text comes from
 * TranslationsPrefService.general. The app bar's back action and the bottom button both receive
 * the same onDismiss callback.
 */
package introduction

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.appbar.SimpleAppBar
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.common.ui.contentPadding
import app.common.ui.itemSpacing
import casino.ui.buttons.PrimaryButtonFilled
import design.descriptionBottomPadding
import design.firstItemTopPadding
import design.rowVerticalPadding
import design.textSpacing
import design.warningTopPadding
import resources.icons.IconDrawables
import casino.ui.texts.WarningText

/**
 * onDismiss defaults to a no-op, so the screen can be shown without a handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun introductionScreen(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = ::emptyClick
) {
    // Applying Scaffold's paddingValues to the content reserves space for the top bar, so the
    // column does not draw under the app bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            SimpleAppBar(
                navIcon = IconDrawables.getCloseIcon(),
                tint = MaterialTheme.colorScheme.background,
                titleAlignment = Alignment.End,
                onBack = { onDismiss() }
            )
        },
        content = { paddingValues ->
            introductionScreenContent(
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
                onDismiss = onDismiss
            )
        }
    )
}

private fun emptyClick() = Unit

@Composable
private fun introductionScreenContent(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = ::emptyDefault
) {

    // Because padding comes after verticalScroll, contentPadding belongs to the scrolled content
    // and moves with it instead of staying fixed as a frame.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(

            painter = painterResource(id = R.drawable.ic_introduction),
            contentDescription = "Your Image", // Content description for accessibility
            modifier = Modifier
        )
        // The title sits 64dp below the header image and fills the width, so its centered
        // alignment spans the screen.
        Text(
            text = TranslationsPrefService.general.introduction,
            modifier = Modifier.padding(top = 64.dp).fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        // With isTotoAM off, the first section is an icon row like the others. With it on, the
        // same two strings appear as centered, stacked texts with no icon.
        if (!BuildConfigApp.isTotoAM) {
            textWithImage(
                imageRes = R.drawable.ic_more_menu_casino_selected,
                title = TranslationsPrefService.general.introductionDescription1,
                description = TranslationsPrefService.general.iIntroductionDescription1Details,
                spacing = firstItemTopPadding)
        } else {
            // Uses the same style as the row titles in textWithImage, but centered. itemSpacing
            // goes above it and descriptionBottomPadding goes before the details text.
            Text(
                text = TranslationsPrefService.general.introductionDescription1,
                modifier = Modifier.padding(top = itemSpacing, bottom = descriptionBottomPadding),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = TranslationsPrefService.general.iIntroductionDescription1Details,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // This row always appears, and isToto only picks which icon it uses.
        textWithImage(
            imageRes = if(BuildConfigApp.isToto) R.drawable.ic_introduction_sport else R.drawable.ic_more_menu_sport_selected,
            title = TranslationsPrefService.general.introductionDescription2,
            description = TranslationsPrefService.general.introductionDescription2Details,
            spacing = contentPadding)
        // Both branches use the same third-section strings and spacing, and they differ only in
        // the icon drawable.
        if (!BuildConfigApp.isTotoAM) {
            textWithImage(
                imageRes = R.drawable.ic_more_menu_e_sport_selected,
                title = TranslationsPrefService.general.introductionDescription3,
                description = TranslationsPrefService.general.introductionDescription3Details,
                spacing = contentPadding
            )
        } else {
            textWithImage(
                imageRes = R.drawable.ic_more_menu_virtual_sport_selected,
                title = TranslationsPrefService.general.introductionDescription3,
                description = TranslationsPrefService.general.introductionDescription3Details,
                spacing = contentPadding
            )
        }
        Spacer(modifier = Modifier.weight(1f))

        // The warning appears only with isTotoAM, placed between the sections and the button.
        if (BuildConfigApp.isTotoAM) {
            WarningText(
                modifier = Modifier.padding(bottom = itemSpacing, top = warningTopPadding),
            )
        }
        // Always enabled and without an icon, the button runs onDismiss through invokeAction when
        // tapped.
        PrimaryButtonFilled(
            text = TranslationsPrefService.general.introductionButton,
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            icon = null,
            onClick = {
                invokeAction(onDismiss)
            }
        )
    }
}

private fun emptyDefault() = Unit

private fun invokeAction(onDismiss: () -> Unit) {
    onDismiss()
}

/**
 * Lays out one section: an icon, and beside it a title above a smaller description, both
 * start-aligned. spacing sets the gap above the row, so the first row gets firstItemTopPadding and
 * later rows get contentPadding.
 */
@Composable
private fun textWithImage(
    imageRes: Int,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    spacing: Dp
) {
    // The caller's top spacing is applied outside fillMaxWidth, and rowVerticalPadding is added
    // inside it. itemSpacing separates the icon from the text column.
    Row(
        modifier = modifier.padding(top = spacing).fillMaxWidth().padding(vertical = rowVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = "Your Image" // Content description for accessibility
        )

        // The Row measures the image first, so the text column fills the remaining width, with
        // textSpacing between the title and the description.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(textSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
