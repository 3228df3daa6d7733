/*
 * Sport entry read from short JSON keys, holding its list of championships.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults: null for name, gId and championships, and 0 for order and id.
 */
@Serializable
data class Sport(
    @SerialName("NM")
    val name: String? = null,
    @SerialName("ORD")
    val order: Int = 0,
    @SerialName("GID")
    val gId: String? = null,
    @SerialName("ID")
    val id: Int = 0,
    @SerialName("IES")
    val isExcludeESport: Boolean = false,
    @SerialName("CHMPS")
    val championships: List<Championship>? = null
)
