/*
 * Pairs a responsible-gaming settings response with a list of reasons of any type.
 */
package pelrenix

import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioSettingsResponse

data class GarriRioSettingsWrapper(
    val garriRioSettings: CUGarriRioSettingsResponse,
    val garriRioReasons: MutableList<*>
)
