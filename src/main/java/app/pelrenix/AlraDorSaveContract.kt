package app.pelrenix

import com.telbelia.universalapi.data.request.player.alrador.SaveClientAlraDorRequest
import kotlinx.coroutines.flow.Flow

/** Saves the reality check on the universal API (true once it is stored). */
interface AlraDorSaveContract {
    operator fun invoke(isFirstSet: Boolean, request: SaveClientAlraDorRequest): Flow<Boolean>
}
