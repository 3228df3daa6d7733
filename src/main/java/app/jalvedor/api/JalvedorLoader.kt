/*
 * Suspend source of bonus rules; the list and its entries may each be null.
 */
package app.jalvedor.api

import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.bet.bonus.BonusRule

interface JalvedorLoader {
    /**
     * load has no request parameter.
     */
    suspend fun load(): ResponseData<List<BonusRule?>?>
}
