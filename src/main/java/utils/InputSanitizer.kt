package utils

/** Drops control characters and emoji (surrogate pairs) from typed or pasted text. */
fun sanitizeInput(input: String): String =
    input.filterNot { it.isISOControl() || it.isSurrogate() }
