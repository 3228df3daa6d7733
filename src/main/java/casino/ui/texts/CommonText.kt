/*
 * Small Compose building blocks for ID labels, a user-name row and a compact category button. The
 * ID and user-name rows follow one pattern: the whole row is the click target, and a click copies
 * the raw value (not the shown label) to the clipboard and shows a translated toast. The copy icon
 * is only a visual hint inside that row. IdHeaderText and IdText differ only in where their label
 * text comes from. NewStatButton turns a category ResponseObject into a small pill button,
 * choosing its label, colours and optional CDN icon from that object.
 */
package casino.ui.texts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.universalapi.data.response.zalvovik.channels.ResponseObject
import config.AppConfigHolder
import app.format.copyToClipboard
import app.util4.fillPlaceholders
import app.util4.noHighlightClick
import app.util4.showToast
import app.theme.ThemeWrapper
import repository.WidgetRepository
import app.resources.DrawableResources
import app.resources.StringIds
import app.promo.AppColors

/**
 * Has no click handler of its own; clicks are handled by the enclosing row's noHighlightClick, so
 * the icon must stay inside that row to be tappable.
 */
@Composable
private fun CopyIcon(
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(DrawableResources.ic_copy_icon),
        contentDescription = "Copy",
        modifier = modifier,
        tint = MaterialTheme.colorScheme.onSurface
    )
}

@Composable
fun IdHeaderText(
    id: String,
    modifier: Modifier = Modifier,
    showCopyIcon: Boolean = false,
    style: TextStyle = MaterialTheme.typography.bodySmall,
) {
    val context = LocalContext.current
    // Copies the bare id, so a label such as "ID: 123" still puts only "123" on the clipboard.
    val onCopyClick = {
        copyToClipboard(context, id, id)
        context.showToast(TranslationsPrefService.account.copy, 1)
    }

    // The click is tied to showCopyIcon, so an ID row without the icon gives no copy action.
    Row(
        modifier = modifier.noHighlightClick(enabled = showCopyIcon) { onCopyClick() }
    ) {
        // The label comes from one of two string resources, picked by BuildConfigApp.isTotoAM,
        // with id passed as the format argument.
        Text(
            text = stringResource(if (BuildConfigApp.isTotoAM) StringIds.toto_id else StringIds.id, id),
            color = Color(ThemeWrapper.sportColors.textColor),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
        if (showCopyIcon) {
            CopyIcon(
                modifier = Modifier.padding(start = 4.dp)
            )
        }
    }
}

@Composable
fun IdText(
    id: String,
    modifier: Modifier = Modifier,
    showCopyIcon: Boolean = false,
    style: TextStyle = MaterialTheme.typography.bodySmall
) {
    val context = LocalContext.current
    val onCopyClick = {
        copyToClipboard(context, id, id)
        context.showToast(TranslationsPrefService.account.copy, 1)
    }

    // Same click wiring as IdHeaderText: copying works only while showCopyIcon is true.
    Row(
        modifier = modifier.noHighlightClick(enabled = showCopyIcon) { onCopyClick() }
    ) {
        // Unlike IdHeaderText, the label is a translated template filled by fillPlaceholders
        // instead of an Android string resource.
        Text(
            text = TranslationsPrefService.offers.cardBonusId.fillPlaceholders(id),
            color = Color(ThemeWrapper.sportColors.textColor),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
        if (showCopyIcon) {
            CopyIcon(
                modifier = Modifier.padding(start = 4.dp)
            )
        }
    }
}

@Composable
fun NewStatButton(
    modifier: Modifier = Modifier,
    responseObject: ResponseObject? = null,
    widgetRepository: WidgetRepository? = null,
    onCategoryClick: () -> Unit,
) {
    val lang = BuildConfigApp.LANGUAGE_CODE

    // A translation counts only if its languageId matches the build language ignoring case and its
    // text is not blank. For example, with lang "en" and a translation ("EN", " "), the blank text
    // is skipped and categoryName is used; with a null responseObject the label is "".
    val displayName = responseObject
        ?.translations
        ?.firstOrNull { it.languageId.equals(lang, ignoreCase = true) }
        ?.text
        ?.takeIf { it.isNotBlank() }
        ?: responseObject?.categoryName
        ?: ""

    // parseColor needs a colour string such as "#1E88E5" or "#801E88E5", so backgroundColour must
    // hold one for the button to render.
    val background = Color(android.graphics.Color.parseColor(responseObject?.backgroundColour))
    // A null or blank textColor falls back to the theme background colour; any other value must
    // also be a string parseColor accepts.
    val textColor = responseObject?.textColor.let {
        if (it.isNullOrBlank()) MaterialTheme.colorScheme.background else Color(android.graphics.Color.parseColor(it))
    }

    // Both container and content colours are the background, so the label only stays readable
    // because the Text below sets textColor explicitly.
    Button(
        onClick = onCategoryClick,
        modifier = modifier.height(16.dp),
        shape = RoundedCornerShape(AppColors.spacing()),
        colors = ButtonDefaults.buttonColors(
            containerColor = background,
            contentColor = background,
        ),
        contentPadding = PaddingValues(AppColors.spacing(), 0.dp)
    ) {
        // Inside this branch responseObject is known to be non-null, so the icon path can be read
        // directly. The image URL is the repository's cdnUrl with the icon path appended, for
        // example "base/" + "a.png" gives "base/a.png".
        if (responseObject?.mobileIcon != null) {
            AsyncImage(
                contentDescription = "SportCategory",
                model = "${widgetRepository?.cdnUrl}${responseObject.mobileIcon}",
                modifier = Modifier.size(16.dp)
            )
            // The spacer is added only together with the icon, so a button without an icon has no
            // leading gap.
            Spacer(Modifier.width(AppColors.spacing()))
        }
        Text(
            text = displayName,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
    }
}


@Composable
fun UserNameText(
    modifier: Modifier = Modifier,
    userName: String? = null,
) {
    val context = LocalContext.current

    // A null userName is copied as an empty string, so the copy action still runs.
    val onCopyClick = {
        val text = userName ?: ""
        copyToClipboard(context, text, text)
        context.showToast(TranslationsPrefService.account.copy, 1)
    }

    // Unlike the ID rows, this click has no enabled flag, so the full-width row is always
    // tappable.
    Row(
        modifier.fillMaxWidth().noHighlightClick { onCopyClick() }
    ) {
        Text(
            text = userName ?: "",
            modifier = Modifier.padding(end = AppColors.spacing()),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
        // The copy icon is always shown here, whether or not userName is null.
        CopyIcon()
    }
}
