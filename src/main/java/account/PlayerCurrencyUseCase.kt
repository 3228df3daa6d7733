/*
 * Loads currencies, orders them by orderNumber and converts each to a chooser option; a null
 * response yields an empty list.
 */
package account

import com.telbelia.universalapi.data.response.configuration.CurrencyResponse
import app.data.configuration.CurrencyApi
import app.mapper.toOption
import app.settings.model.ChooserItemEntity

class PlayerCurrencyUseCase(
    private val playerCurrencyRepository: CurrencyApi
) : SuspendAction {

    override suspend fun run(): List<ChooserItemEntity> =
        playerCurrencyRepository.getCurrencies()?.sortedWith(OrderNumberComparator())
            ?.map { it.toOption() } ?: emptyList()

    private class OrderNumberComparator : Comparator<CurrencyResponse> {

        // sortedWith is stable, so currencies with equal orderNumber keep their response order.
        override fun compare(c1: CurrencyResponse, c2: CurrencyResponse): Int =
            compareValues(
                c1.orderNumber,
                c2.orderNumber
            )
    }
}
