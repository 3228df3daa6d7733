/*
 * Serializable response header whose success and subscription flags are derived from the decoded
 * codes.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.model.MessageMetaData")
internal class MessageMetaData(
    @SerialName("MID") val mid: Int = -1,
    @SerialName("RT") val responseType: Int = -1,
    @SerialName("RR") private val responseError: Int = -1,
    @SerialName("INF") private val information: String? = null,
    val isSuccessful: Boolean = responseError == 1,
    val isSubscribeType: Boolean = mid == 0
)
