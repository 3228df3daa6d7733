/*
 * Maps a stored language entry onto a chooser item, copying its fields across.
 */
package app.mapper2

import app.settings.model.ChooserItemEntity
import com.selvetia.data.store.entity.LanguagesItem

/**
 * idString holds the ISO code's toString text, so items can be keyed by it.
 */
fun LanguagesItem.toLanguageModel(): ChooserItemEntity =
    ChooserItemEntity(
        id = id,
        idString = iso.toString(),
        name = name,
        isoCode = iso,
        isDefault = isIsDefault
    )
