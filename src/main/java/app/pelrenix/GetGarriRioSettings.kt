package app.pelrenix

import kotlinx.coroutines.flow.Flow
import pelrenix.GarriRioSettingsWrapper

/** The universal back end's responsible-gaming settings. */
interface GetGarriRioSettings {
    operator fun invoke(): Flow<GarriRioSettingsWrapper>
}
