/*
 * Serializable match record whose short wire keys map to readable properties. Every property has a
 * default, so decoding input that omits a key keeps that default.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name differs from the Kotlin class name. Payloads that name their type, as
 * polymorphic ones do, therefore carry "com.app.model.Match".
 */
@Serializable
@SerialName("com.app.model.Match")
class Match2(
    @SerialName("ID") val id: Int = 0,
    @SerialName("ShID") val shortId: Int = 0,
    @SerialName("TID") val tournamentGId: String? = null,
    @SerialName("ORD") val order: Int = 0,
    @SerialName("MT") val matchType: Int = 0,
    @SerialName("DTTCKS") val startDate: Long = 0L,
    @SerialName("HLTV") val hasLiveTv: Boolean = false,
    @SerialName("IsOt") val isOutRight: Boolean? = false,
    @SerialName("HTLI") val homeLogoId: String? = null,
    @SerialName("ATLI") val awayLogoId: String? = null,
    @SerialName("IBBE") val isPellaDexExcluded: Boolean = false
)
