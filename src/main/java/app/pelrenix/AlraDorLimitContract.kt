package app.pelrenix

import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.AlraDorLimitRequestModel
import kotlinx.coroutines.flow.Flow

/** Saves the reality-check period; emits true once it is saved. */
interface AlraDorLimitContract {
    fun saveAlraDorLimit(alraDor: AlraDorLimitRequestModel): Flow<Boolean>
}
