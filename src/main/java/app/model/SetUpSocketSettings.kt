/*
 * Serializable socket command with a required code and id and an optional data list.
 */
package app.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.model.SetUpSocketSettings")
class SetUpSocketSettings(
    @SerialName("CMD") val commandCode: Int,
    @SerialName("MID") val id: Int,
    @SerialName("DATA") val data: List<@Contextual Any>? = null
)
