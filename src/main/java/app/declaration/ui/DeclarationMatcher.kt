/*
 * Treats two source options as the same only when both their sourceId and title match.
 */
package app.declaration.ui

import declaration.DeclarationEntity

fun isSameDeclaration(
    a: DeclarationEntity.SourceOption,
    b: DeclarationEntity.SourceOption
): Boolean {

    // Απλό key check
    if (!hasSameKeyFields(a, b)) return false

    return true
}

/**
 * Σύγκριση sourceId και title
 */
private fun hasSameKeyFields(
    a: DeclarationEntity.SourceOption,
    b: DeclarationEntity.SourceOption
): Boolean {

    // No other fields are compared, so options differing elsewhere still count as the same.
    if (a.sourceId != b.sourceId) return false
    if (a.title != b.title) return false

    return true
}
