/*
 * Describes a selectable item; idString is built from id, so defaults give -1 and "-1".
 */
package app.settings.model

data class ChooserItemEntity(
    val id: Int = -1,
    val idString: String? = id.toString(),
    val name: String? = null,
    val code: String? = null,
    val isoCode: String? = null,
    val isDefault: Boolean = false,
    val nameResId: Int? = null
)
