package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A championship of the socket's sport tree; missing keys take defaults.
 */
@Serializable
@SerialName("com.app.model.Championship")
data class Championship(
    @SerialName("NM") val name: String? = null,
    @SerialName("ORD") val order: Int = 0,
    @SerialName("GID") val gId: String? = null,
    @SerialName("ID") val id: Int = 0,
    @SerialName("DLID") val defaultLanguageId: Int = 0,
    @SerialName("SID") val sportGId: String? = null,
    @SerialName("SIID") val sportId: Int = 0,
    @SerialName("TRNMS") val tournaments: List<Tournament>? = null
)
