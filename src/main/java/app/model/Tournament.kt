/*
 * Describes a tournament as a serializable record whose properties are stored under short serial
 * keys; every property has a default, so decoding accepts input that omits any key.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the type's serial name independently of the Kotlin class name,
 * so renaming the class keeps that name unchanged.
 */
@Serializable
@SerialName("com.app.model.Tournament")
data class Tournament(
    @SerialName("NM") val name: String? = null,
    @SerialName("ORD") val order: Int = 0,
    @SerialName("GID") val gId: String? = null,
    @SerialName("ID") val id: Int = 0,
    @SerialName("MTCHS") val matches: List<Match2>? = null,
    @SerialName("CHID") val championshipGId: String? = null,
    @SerialName("CHIID") val championshipId: Int = 0,
    @SerialName("CMNT") val comments: String? = null,
    @SerialName("LORD") val liveOrder: Int = 0,
    @SerialName("LI") val logoId: String? = null,
    @SerialName("AP") val pellaDexActivePeriod: Long? = null,
    @SerialName("LAP") val pellaDexLiveActivePeriod: Long? = null
)
