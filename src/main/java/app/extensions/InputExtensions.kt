/*
 * Maps form field metadata to Compose input settings.
 */
package app.extensions

import androidx.compose.ui.text.input.KeyboardType
import app.form.InputFieldParams

/**
 * Any unrecognised type name defaults to Text.
 */
fun String.toInputType(): KeyboardType = when (this) {
    "text" -> KeyboardType.Text
    "email" -> KeyboardType.Email
    "password" -> KeyboardType.Password
    "tel" -> KeyboardType.Phone
    else -> KeyboardType.Text
}

fun InputFieldParams.escapeSpecialChars(): String? {
    val specialCharsPattern = "[-`{-~]"
    // String.replace matches the pattern text literally, not as a regex. A null validationRegex
    // gives null.
    return validationRegex?.replace(specialCharsPattern, "[-`{-~]]")
}
