package app.talsavo

import app.network.result.Result2
import app.promotions.PromotionData
import com.selvetia.app.model.rest.data.request.BasePayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pritedor.ThunkSupplier

/**
 * The multi bets of the day as promotion cards, loaded on each collection; a failed load gives
 * none.
 */
class TalsaVoOfTheDayUseCase(private val repository: RequestMapper) : ThunkSupplier {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Flow<List<PromotionData.TalsaVoOfTheDayData>> =
        repository.map(BasePayload()).map { result ->
            ((result as? Result2.Success<*>)?.data as? List<PromotionData.TalsaVoOfTheDayData>).orEmpty()
        }
}
