package app.ui.forms

/** One input's name, its current text and whether that text passes the field's checks. */
data class FormFieldValue(val name: String, val value: String, val isValid: Boolean)
