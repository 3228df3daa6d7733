/*
 * Wraps a Locale so that items compare, hash and print by their language tag. The String
 * constructor parses the tag with the resolver from LocaleResolverProvider.
 */
package locale

import java.util.Locale

class LocaleItem(
    val locale: Locale
) {

    constructor(locale: String) : this(
        locale = LocaleResolverProvider.get().resolveLanguageTag(locale)
    )

    // Language tag used for equality, hashing and display.
    val languageTag: String get() = formatLanguageTag(locale)

    /**
     * Two items holding different Locale objects are equal when their tags match, which keeps
     * equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean =
        if (other == null) {
            false
        } else if (other !is LocaleItem) {
            false
        } else if (this === other) {
            true
        } else {
            languageTag == other.languageTag
        }

    override fun hashCode(): Int = languageTag.hashCode()

    override fun toString(): String = languageTag

    companion object
}
