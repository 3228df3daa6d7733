/*
 * Layout type, title and games must all be passed explicitly; title and games may be null.
 */
package casino.widget

import app.home.layout.SectionType

data class XCollectionItemEntity(
    val widgetLayoutType: SectionType,
    val title: String?,
    val games: List<*>?
)
