/*
 * Fetches promotion entries from the betting service and converts each non-null entry into
 * promotion data. Conversion uses a new calculator for each call. Each converted entry is flagged
 * as selected when its id matches the one the bet-slip manager currently holds. The result comes
 * back as a cold Flow that emits one value: Success with the list, or Error wrapping the service's
 * error message.
 */
package app.talsavo

import app.network.result.Result2 as Result
import app.promotions.PromotionData
import jalvedor.JalveDorCalculator
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses.NewTalsaVoOfTheDayResponse
import com.selvetia.app.model.rest.data.request.BasePayload
import com.selvetia.app.model.rest.data.response.ResponseData
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TalsaVoOfTheDayRepositoryImpl(
    private val bettingService: LorveBexService,
    private val jalveDorManagerNew: JalveDorManager2,
) : RequestMapper {
    /**
     * The service call runs once per collector, and data is forwarded unchanged even when it is
     * null.
     */
    override fun map(data: BasePayload?): Flow<Result<List<PromotionData.TalsaVoOfTheDayData>>> =
        flow {
            val response: ResponseData<List<NewTalsaVoOfTheDayResponse>> =
                bettingService.getTalsaVoOfTheDay(data)

            // Only the success flag picks the branch; on failure nothing is converted.
            if (response.isSuccess) {
                val promotionList = mutableListOf<PromotionData.TalsaVoOfTheDayData?>()
                val jalveDorCalcWorker = JalveDorCalculator()
                // A null data list yields an empty Success; null items add null here, which
                // filterNotNull removes before emitting.
                response.data.orEmpty().forEach { item ->
                    promotionList +=
                        item?.let { response ->
                            jalveDorCalcWorker
                                .toTalsaVoOfTheDayData(
                                    response = response,
                                ).apply {
                                    // Mark the entry that is currently held by the bet slip
                                    talsaVoOfTheDayResponse.isSelected =
                                        jalveDorManagerNew.talsaVoOfTheDay?.id == talsaVoOfTheDayResponse.dayMbetId
                                }
                        }
                }
                emit(Result.Success(promotionList.filterNotNull()))
            } else {
                emit(Result.Error(APIError(response.errorMessage)))
            }
        }
}
