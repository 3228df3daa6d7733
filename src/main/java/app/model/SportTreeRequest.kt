/*
 * Outgoing command message with a list of ints under DATA, a command code and a message id.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the fields has a default, so each must be given at construction.
 */
@Serializable
class SportTreeRequest(
    @SerialName("DATA")
    private val data: List<Int>,
    @SerialName("CMD")
    private val commandCode: Int,
    @SerialName("MID")
    private val messageId: Int
)
