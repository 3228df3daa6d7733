/*
 * The save flow may emit a null response object. TimeOutLimitsFlow turns each emission into true
 * whatever its value.
 */
package app.pelrenix

import com.telbelia.universalapi.data.request.player.timeout.SaveTimeOutRequest
import com.telbelia.universalapi.data.response.player.responsible.gaming.timeout.GalmeLioResponseObject
import kotlinx.coroutines.flow.Flow

/** Saves a time-out on the universal API. */
interface TimeOutSaveContract {
    fun saveTimeOut(request: SaveTimeOutRequest): Flow<GalmeLioResponseObject?>
}
