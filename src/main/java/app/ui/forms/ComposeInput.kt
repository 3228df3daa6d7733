/*
 * Turns one FormField into its Compose control and reports edits back to the owner. The field's
 * kind picks one of three branches, and each branch ends in a return, so only one is drawn: a
 * Switch becomes a check box beside HTML text, the two menu-item kinds become a clickable row with
 * nested fields drawn by recursion, and any other kind becomes a one-line text field. Each control
 * reads and writes the field's own isChecked and value holders, while the callbacks report every
 * change.
 */
package app.ui.forms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.KeyboardOptions
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormInputType
import androidx.compose.ui.unit.dp

/**
 * Renders one form field: a check box with its (HTML) text for a Switch, a row that opens its url
 * (and lists its submenu) for a menu item, a text field otherwise. Links in the HTML text go to
 * openUrl with the link and the field's text as title.
 */
@Composable
fun composeInput(
    inputType: FormField,
    modifier: Modifier = Modifier,
    onValueChanged: (FormFieldValue) -> Unit,
    openUrl: (String, String) -> Unit,
    updateTermsCheck: (String, String, Boolean) -> Unit,
) {
    val params = inputType.params
    if (inputType is FormInputType.Switch) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // Both holders are written before the callback: isChecked drives the box, and value
            // keeps the text form "true" or "false". The last argument says whether the field is
            // acceptable, meaning checked or not required; an unchecked required box passes false.
            Checkbox(
                checked = inputType.isChecked.value,
                enabled = params.enabled,
                onCheckedChange = { checked ->
                    inputType.isChecked.value = checked
                    inputType.value.value = checked.toString()
                    updateTermsCheck(params.name, checked.toString(), checked || !params.required)
                },
            )
            // The text falls back from htmlContent to text to hint, each fallback taken only when
            // the previous one is empty.
            val html = params.htmlContent.ifEmpty { params.text.ifEmpty { params.hint } }
            val onLink = object : LinkInteractionListener {
                override fun onClick(link: LinkAnnotation) {
                    // Only URL annotations are forwarded; link annotations of any other kind do
                    // nothing here.
                    if (link is LinkAnnotation.Url) openUrl(link.url, params.text)
                }
            }
            Text(text = AnnotatedString.fromHtml(html, linkInteractionListener = onLink))
        }
        return
    }
    if (inputType is FormInputType.CollapsableMenuItem || inputType is FormInputType.InfoMenuItem) {
        // The row's title is the hint, or the field's name when the hint is empty.
        val title = params.hint.ifEmpty { params.name }
        val info = (inputType as? FormInputType.InfoMenuItem)?.info
        val submenu = (inputType as? FormInputType.CollapsableMenuItem)?.submenu.orEmpty()
        val url = params.url.orEmpty()
        Column(modifier = modifier) {
            // The row is clickable only when a url exists, so an empty or null url gives a plain
            // row.
            Row(
                modifier = Modifier.fillMaxWidth().clickable(enabled = url.isNotEmpty()) { openUrl(url, title) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = title, modifier = Modifier.weight(1f))
                info?.let { Text(text = it) }
            }
            // Submenu fields get the same callbacks and 16 dp more start padding per level, so
            // deeper nesting indents further.
            submenu.forEach { composeInput(it, Modifier.fillMaxWidth().padding(start = 16.dp), onValueChanged, openUrl, updateTermsCheck) }
        }
        return
    }
    // A pattern that fails to compile is dropped, so the field skips the pattern check instead of
    // throwing.
    val regex = params.validationRegex?.let { runCatching { Regex(it) }.getOrNull() }
    val isPassword = inputType is FormInputType.Password || inputType is FormInputType.CurrentPassword
    // A text is valid when it is not blank (if required) and matches the whole pattern (if one is
    // set). Empty text passes the pattern check, so an optional field with pattern \d+ is valid
    // when empty but not as "12a". The keyboard type is Text when the field names none.
    OutlinedTextField(
        value = inputType.value.value,
        onValueChange = { text ->
            inputType.value.value = text
            val isValid = (!params.required || text.isNotBlank()) &&
                (regex == null || text.isEmpty() || regex.matches(text))
            onValueChanged(FormFieldValue(params.name, text, isValid))
        },
        modifier = modifier,
        enabled = params.enabled,
        readOnly = params.readOnly,
        label = { Text(params.hint) },
        placeholder = { params.placeHolder?.let { Text(it) } },
        singleLine = true,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = params.type ?: KeyboardType.Text),
    )
}
