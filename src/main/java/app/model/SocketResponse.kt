/*
 * Generic envelope for socket replies, with the payload of type T under DATA.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isSuccessful defaults to true only when RR equals 1, so a missing RR leaves -1 and gives false.
 */
@Serializable
class SocketResponse<T>(
    @SerialName("MID")
    private val mid: Int = -1,
    @SerialName("RT")
    private val responseType: Int = -1,
    @SerialName("RR")
    private val responseError: Int = -1,
    @SerialName("INF")
    private val information: String? = null,
    @SerialName("DATA")
    val body: T? = null,
    val isSuccessful: Boolean = responseError == 1
)
