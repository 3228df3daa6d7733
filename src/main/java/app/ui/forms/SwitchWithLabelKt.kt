package app.ui.forms

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import casino.ui.texts.ClickableText
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import app.form.InputFieldParams
import app.ui.controls.Switch
import app.ui.dimens.SwitchHorizontalPadding
import app.util4.isHttpUrl
import app.util4.htmlToAnnotated
import app.casino.menu.MenuLabel

/**
 * A composable function that displays a text label alongside a `Switch` toggle component.
 * The text label is clickable and can trigger a callback when clicked, with support for annotated strings.
 *
 * In case of no text for [InputFieldParams.text] then [InputFieldParams.placeHolder] will be used.
 *
 * @param params Configuration object for the switch field.
 * @param modifier Modifier for styling and layout configuration.
 * @param checked Initial checked state of the switch.
 * @param color Color to use for the text.
 * @param onLinkClick Lambda that handles clicks on links within the text.
 * @param onCheckedChange Lambda that handles switch state changes.
 */
@Composable
fun SwitchWithLabel(
    params: InputFieldParams,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    color: Color = MaterialTheme.colorScheme.K(),
    onLinkClick: (String, String) -> Unit = { _, _ -> Unit },
    onCheckedChange: ((FormFieldResult) -> Unit)? = null
) {
    // Keyed on checked, so a new checked value from the caller replaces the local toggle state.
    val checkedState = remember(checked) { mutableStateOf(checked) }
    val isValid = remember(checkedState.value) {
        derivedStateOf {
            // A field that is not required is always valid; a required one is valid only while
            // switched on.
            if (params.required) checkedState.value else true
        }
    }
    val annotatedString1 = htmlToAnnotated(
        params.text,
        color,
        MaterialTheme.colorScheme.u()
    )

    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text the remaining width so the switch keeps its own size.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            params.label?.takeIf { it.isNotEmpty() }?.let {
                MenuLabel(it)
            }
            // With empty text, the placeholder is shown as plain text, without link handling.
            if (params.text.isNotEmpty()) {
                ClickableText(
                    text = annotatedString1,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.j(),
                    color = MaterialTheme.colorScheme.u(),
                    onClick = { offset ->
                        onLinkClickHandler(annotatedString1, offset, callback = onLinkClick)
                    }
                )
            } else {
                CheckBoxText(
                    text = params.placeHolder,
                    Modifier.fillMaxWidth()
                )
            }
        }
        // The result passed to onCheckedChange carries the value just written to checkedState.
        Switch(
            modifier = Modifier.padding(horizontal = SwitchHorizontalPadding),
            checked = checkedState.value,
            enabled = params.enabled,
            onCheckedChange = { checked ->
                checkedState.value = checked
                onCheckedChange?.invoke(
                    FormFieldResult(
                        params.key,
                        isValid = isValid.value,
                        value = checkedState.value
                    )
                )
            },
        )
    }

    // Reports the current state once for every new set of params
    LaunchedEffect(params) {
        // Runs once per new params, so the parent gets the initial value and validity before any
        // toggle.
        onCheckedChange?.invoke(
            FormFieldResult(
                params.key,
                isValid = isValid.value,
                value = checkedState.value
            )
        )
    }
}

@Composable
private fun CheckBoxText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.u(),
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        maxLines = 3
    )
}

private fun onLinkClickHandler(
    annotatedString: AnnotatedString,
    offset: Int,
    callback: (String, String) -> Unit
) {
    // Start and end both equal the tapped offset, so only "link" annotations covering the tapped
    // character match; each match calls the callback once, with the terms-and-conditions text as
    // the second argument.
    annotatedString.getStringAnnotations(
        tag = "link",
        start = offset,
        end = offset
    ).forEach { url ->
        callback(
            with(url.item) {
                // Absolute HTTP links pass through unchanged. Other links are resolved against
                // Config.originUrl, with the leading "/" removed so "/terms" is appended as
                // "terms" and not as a second slash.
                if (isHttpUrl) this
                else Config.originUrl?.let { Uri.parse(it) }?.buildUpon()?.appendEncodedPath(removePrefix("/"))?.build().toString()
            }.trim(),
            TranslationsPrefService.general.termsAndConditionsText
        )
    }
}
