package app.mapping

import app.mapper.Mapper
import app.theme.parseColor
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.telbelia.universalapi.data.response.lobby.CUBadgeResponse

/**
 * Maps raw badge objects from the network/API to [BadgeEntity].
 *
 * - Resolve a human-readable `name` using:
 *   1) localized `names` (matched by [languageCode]) → else
 *   2) explicit `name` → else
 *   3) [BadgeType] default text.
 * - Preserve IDs and non-color metadata, and map optional [iconUrl] to an absolute URL.
 * - Parse color strings via [parseColor]; if absent, use defaults from [BadgeType].
 *
 * @param languageCode Active language code (e.g., "en", "el"). Used to pick a localized name.
 * @param imagePath Base URL used to resolve a relative [iconUrl] (e.g., "https://cdn.example.com/path/").
 */
class BadgeMapper(
    private val languageCode: String,
    private val imagePath: String,
) : Mapper<CUBadgeResponse, BadgeEntity> {

    /** Delegates to [toBadgeEntity]. */
    override fun map(from: CUBadgeResponse): BadgeEntity = toBadgeEntity(from)

    /**
     * Converts a single [CUBadgeResponse] into a [BadgeEntity].
     *
     * Business logic:
     * - `text` ← first non-null from: localized `names[languageCode]`, `from.name`, `BadgeType.text`.
     * - `backgroundColorInt/textColorInt/iconColorInt` ← parsed color strings or defaults stored in [BadgeType].
     * - `iconUrl` ← `${imagePath}${from.iconUrl}` when [iconUrl] is not null.
     * - `type`, `id`, and other fields are preserved as-is.
     *
     * @param from The badge DTO from the backend.
     * @return A [BadgeEntity] containing resolved values for the domain layer.
     */
    fun toBadgeEntity(from: CUBadgeResponse): BadgeEntity {
        // The badge type is resolved first because its text and colors are the fallbacks for the
        // name and for every color below.
        val badgeType = BadgeType.getBadgesById(from.badgeType)

        // The language match ignores case, so "EN" matches "en". If the first matching entry has a
        // null name, the mapper falls back to `from.name` without checking any other entry.
        val name =
            from.names
                ?.firstOrNull { it.languageCode.equals(languageCode, ignoreCase = true) }
                ?.name
                ?: from.name
                ?: badgeType.text

        // Each color falls back on its own. The URL is built by plain concatenation, so
        // `imagePath` must end with a separator: "base/" + "a.png" gives "base/a.png". A null
        // `iconUrl` gives a null `iconUrl`.
        return BadgeEntity(
            type = from.badgeType,
            id = from.id,
            text = name,
            backgroundColorInt = from.backgroundColor?.parseColor() ?: badgeType.backgroundColorInt,
            textColorInt = from.textColor?.parseColor() ?: badgeType.textColorInt,
            iconColorInt = from.iconColor?.parseColor() ?: badgeType.iconColorInt,
            iconUrl = from.iconUrl?.let { imagePath + it },
        )
    }
}
